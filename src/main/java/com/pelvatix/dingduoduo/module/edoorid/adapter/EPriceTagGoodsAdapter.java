/*
 * A picker for choosing dishes for price tags, one category at a time. setNewDataM keeps every
 * category, removes duplicate dishes within each one, and marks dishes that are already selected.
 * selectGoodsGroup then fills the list with one category's header row and its dishes, optionally
 * filtered by part of a name. convert draws headers as type 0 and dishes as type 1. setNewDataM
 * must run before selectGoodsGroup, which does nothing while no data is stored.
 */
package com.pelvatix.dingduoduo.module.edoorid.adapter;

import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelvatix.data.model.preorder.PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel;
import com.pelvatix.data.model.preorder.PreOrderDishesClassifyResModel.PreOrderDishesClassifyModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.TextFormatUtil;

import java.util.ArrayList;
import java.util.List;

public class EPriceTagGoodsAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * All categories from the last setNewDataM call. selectGoodsGroup shows slices of it, and the
     * same model objects are changed in place through their deduplicated lists and select flags.
     */
    private List<PreOrderDishesClassifyModel> allData;

    public EPriceTagGoodsAdapter() {
        super(null);
        // Types 0 and 1 must match what the category and dish models return from getItemType,
        // because convert casts on them.
        addItemType(0, R.layout.item_eprice_goods_group_select);
        addItemType(1, R.layout.item_eprice_goods_select);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MultiItemEntity item) {
        switch (item.getItemType()) {
            case 0:
                holder.setText(R.id.tv_goods_group_name, ((PreOrderDishesClassifyModel) item).getMenuTypeName());
                break;
            case 1:
                PreOrderDishesClassifyDetailModel detailBean = (PreOrderDishesClassifyDetailModel) item;
                // Loads the dish image with a default drawable on error; dontAnimate skips Glide's
                // fade when rows are recycled.
                Glide.with(mContext).load(detailBean.getImgUrl()).apply(new RequestOptions().error(R.drawable.ic_pre_order_dishes_default).dontAnimate())
                        .into((ImageView) holder.getView(R.id.im_goods_icon));
                holder.setText(R.id.tv_goods_name, detailBean.getMenuItemName());

                // A missing unit leaves the label as the currency prefix with nothing after it.
                String labSkuUnit = "元/" + (TextUtils.isEmpty(detailBean.getSkuUnit()) ? "" : detailBean.getSkuUnit());
                holder.setText(R.id.tv_goods_unit, labSkuUnit);
                holder.setText(R.id.tv_goods_price, "￥" + TextFormatUtil.formatDouble(detailBean.getSkuPrice()));
                TextView tvGoodsSelect = (TextView) holder.getView(R.id.tv_goods_select);
                boolean isSelect = detailBean.isSelect();
                // Only unselected dishes register the select button with the adapter's child-click
                // listener. Selected dishes show a grey, already-selected button.
                if (!isSelect) {
                    holder.addOnClickListener(R.id.tv_goods_select);
                }
                tvGoodsSelect.setText(isSelect ? "已选" : "选择");
                tvGoodsSelect.setTextColor(mContext.getResources().getColor(isSelect ? R.color.theme_text_999 : R.color.theme_text_accent));
                tvGoodsSelect.setBackgroundResource(isSelect ? R.drawable.shape_bg_white_stroke_e0e0e0_corner3 : R.drawable.shape_bg_white_stroke_theme_corner3);
                break;
            default:
                break;
        }
    }

    public void setNewDataM(List<PreOrderDishesClassifyModel> data, List<PreOrderDishesClassifyDetailModel> selectData) {
        // 去除重复的商品
        if (data != null) {
            for (PreOrderDishesClassifyModel classify : data) {
                List<PreOrderDishesClassifyDetailModel> menuItemList = classify.getMenuItemList();
                List<PreOrderDishesClassifyDetailModel> newItemList = new ArrayList<>();
                if (menuItemList != null) {
                    // The first occurrence of each menuItemID wins, so IDs [5, 7, 5] become [5,
                    // 7]. A new SparseArray is made for each category, so one dish can still
                    // appear in two categories. A null item list becomes an empty list.
                    SparseArray<PreOrderDishesClassifyDetailModel> itemArray = new SparseArray<>();
                    for (PreOrderDishesClassifyDetailModel item : menuItemList) {
                        int menuItemID = item.getMenuItemID();
                        PreOrderDishesClassifyDetailModel itemInArray = itemArray.get(menuItemID);
                        if (itemInArray == null) {
                            itemArray.put(menuItemID, item);
                            newItemList.add(item);
                        }
                    }
                }
                classify.setMenuItemList(newItemList);
            }
        }

        // setNewDataM never calls setNewData itself, so nothing is shown until selectGoodsGroup
        // runs. Null or empty data is stored, and the method returns before any marking.
        allData = data;
        if (allData == null || allData.isEmpty()) {
            return;
        }
        if (selectData != null && !selectData.isEmpty()) {
            // For each selected dish, every dish with the same menuItemID in any category is
            // flagged. This method only sets flags to true and never clears one.
            for (PreOrderDishesClassifyDetailModel select : selectData) {
                for (PreOrderDishesClassifyModel classify : allData) {
                    List<PreOrderDishesClassifyDetailModel> menuItemList = classify.getMenuItemList();
                    if (menuItemList == null || menuItemList.isEmpty()) {
                        continue;
                    }
                    for (PreOrderDishesClassifyDetailModel detail : menuItemList) {
                        if (detail.getMenuItemID() == select.getMenuItemID()) {
                            detail.setSelect(true);
                        }
                    }
                }
            }
        }
    }

    /**
     * Uses the first category whose id equals groupId. It shows that category's header with all
     * its dishes, or only the dishes whose names contain goodsName; the match is case-sensitive,
     * so "beef" matches "beef noodles" but not "Beef". A matching category with no dishes leaves
     * the list empty, and a filter with no hits leaves only the header. If no category matches,
     * the current list stays as it was.
     */
    public void selectGoodsGroup(int groupId, String goodsName) {
        if (allData == null || allData.isEmpty()) {
            return;
        }

        List<MultiItemEntity> list = new ArrayList<>();
        for (PreOrderDishesClassifyModel classifyModel : allData) {
            if (classifyModel.getId() != groupId) {
                continue;
            }
            List<PreOrderDishesClassifyDetailModel> menuItemList = classifyModel.getMenuItemList();
            if (menuItemList != null && !menuItemList.isEmpty()) {
                list.add(classifyModel);
                if (TextUtils.isEmpty(goodsName)) {
                    list.addAll(menuItemList);
                } else {
                    for (PreOrderDishesClassifyDetailModel detail : menuItemList) {
                        String menuItemName = detail.getMenuItemName();
                        if (menuItemName == null) {
                            continue;
                        }
                        if (menuItemName.contains(goodsName)) {
                            list.add(detail);
                        }
                    }
                }
            }
            setNewData(list);
            break;
        }
    }

}
