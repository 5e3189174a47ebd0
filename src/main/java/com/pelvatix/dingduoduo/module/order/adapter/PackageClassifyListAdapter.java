/*
 * Feeds an expandable list in which each group is a package category and each child is one of its
 * dishes, taken from mPackageClassifyList. The int set by setDishesSource picks which controls
 * each row shows: 2 reveals a category's add button and drops the quantity suffix from dish names,
 * and any non-zero value shows the cooking-method button and its price. Row taps leave the adapter
 * through three listeners: quantity minus/plus report group and child positions, while the add and
 * method buttons pass the model held in their view tag. Text typed into a dish's remark box is
 * written straight back onto that dish's model.
 */
package com.pelvatix.dingduoduo.module.order.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.preorder.PreOrderDishesClassifyResModel.DishesPackageClassifyModel;
import com.pelvatix.data.model.preorder.PreOrderDishesClassifyResModel.DishesPackageDetailModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.TextFormatUtil;
import com.pelvatix.dingduoduo.module.order.listener.OnAddDishesClickListener;
import com.pelvatix.dingduoduo.module.order.listener.OnMakeMethodClickListener;

import java.util.List;

public class PackageClassifyListAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Display mode: 0 hides method button and price; 2 enables per-category adding. Stays 0 until
     * set.
     */
    private int mDishesSource;
    private OnNumEditListener mOnNumEditListener;
    private OnMakeMethodClickListener mOnMakeMethodClickListener;
    private OnAddDishesClickListener mOnAddDishesClickListener;
    /**
     * Null until setPackageClassifyList runs; the count and get methods read it directly, so data
     * must be set before the list asks for rows.
     */
    private List<DishesPackageClassifyModel> mPackageClassifyList;

    /**
     * Fired by a dish row's minus and plus icons with the positions captured when that row was
     * last bound.
     */
    public interface OnNumEditListener {

        void onNumDelete(int groupPosition, int childPosition);

        void onNumAdd(int groupPosition, int childPosition);
    }

    public PackageClassifyListAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setOnNumEditListener(OnNumEditListener onNumEditListener) {
        mOnNumEditListener = onNumEditListener;
    }

    public void setPackageClassifyList(List<DishesPackageClassifyModel> data) {
        mPackageClassifyList = data;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return mPackageClassifyList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mPackageClassifyList.get(groupPosition).getItems().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mPackageClassifyList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mPackageClassifyList.get(groupPosition).getItems().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions; children in different groups share ids, since only
        // childPosition is returned.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ClassifyViewHolder holder;
        // A new row is inflated only when there is no view to reuse; its holder rides in the
        // view's tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_package_classify, parent, false);
            holder = new ClassifyViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ClassifyViewHolder) convertView.getTag();
        }

        DishesPackageClassifyModel item = mPackageClassifyList.get(groupPosition);
        // The arrow starts as "down" and is switched to "right" below when the group is collapsed,
        // so a reused row never keeps a stale arrow.
        holder.ivClassifyArrow.setImageResource(R.drawable.ic_dishes_arrow_down);
        holder.tvClassifyName.setText(TextUtils.isEmpty(item.getMatchGroupName()) ? "" : item.getMatchGroupName());

        // Default summary; it is replaced when isChoosed is 1 or 2.
        holder.tvClassifySum.setText(String.format(getStringRes(R.string.caption_package_classify_sum_enable), item.getChooseCountMore(), item.getChooseCountMore()));
        if (item.getIsChoosed() == 1) {
            // Remaining picks = allowed minus already chosen; e.g. 5 allowed, 3 chosen gives 2.
            int personNum = item.getChooseCountMore() - item.getAlreadyChoosedNum();//可选数量
            // A negative remainder is shown as 0, e.g. 3 allowed with 5 chosen displays 0.
            SpannableString selectNum = new SpannableString(String.format(getStringRes(R.string.caption_package_classify_sum), personNum < 0 ? 0 : personNum, item.getAlreadyChoosedNum(), item.getChooseCountMore()));
            if (personNum < 0) {
                // Over-chosen case: colours the single character at offset 2, the displayed 0.
                selectNum.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorAccent)), 2, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } else if (personNum > 0) {
                // Colours the remainder's digits from offset 2; e.g. 12 spans offsets 2 to 4. A
                // remainder of exactly 0 gets no colour.
                selectNum.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorAccent)), 2, String.valueOf(personNum).length() + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            holder.tvClassifySum.setText(selectNum);
            if( mDishesSource == 2){  //套餐加菜
                holder.tvAdd.setVisibility(View.VISIBLE);
                // The tag lets the add button's click handler find this category's model.
                holder.tvAdd.setTag(item);
            }
        } else if (item.getIsChoosed() == 2) {
            // Range categories show the dish count (0 when items is null) with the minimum and
            // maximum choice counts.
            holder.tvClassifySum.setText(String.format(getStringRes(R.string.caption_package_range_sum), item.getItems() == null ? 0 : item.getItems().size(), item.getMinChooseCountMore(), item.getMaxChooseCountMore()));
            if( mDishesSource == 2){  //套餐加菜
                holder.tvAdd.setVisibility(View.VISIBLE);
                holder.tvAdd.setTag(item);
            }
        } else {
            holder.tvAdd.setVisibility(View.GONE);
        }

        // Collapsed groups override the arrow set above.
        if (!isExpanded) {
            holder.ivClassifyArrow.setImageResource(R.drawable.ic_dishes_arrow_right);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        DetailViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_package_detail, parent, false);
            holder = new DetailViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (DetailViewHolder) convertView.getTag();
        }

        DishesPackageDetailModel item = (DishesPackageDetailModel) getChild(groupPosition, childPosition);
        // Cleared first because the price text is only set when addPrice is non-zero.
        holder.tvAdditionalPrice.setText("");
        holder.tvDishesName.setText(String.format(getStringRes(R.string.caption_package_detail_name), item.getMenuItemName(),item.getSkuUnit()));

        // Controls are reset to their defaults before this dish's state is applied, since the row
        // may be reused.
        holder.ivDeleteDishes.setVisibility(View.GONE);
        holder.ivAddDishes.setVisibility(View.GONE);
        holder.ivAddDishes.setEnabled(true);
        //菜品数量没有小数点
        holder.tvDishesNum.setText(String.format(getStringRes(R.string.caption_package_detail_num), item.getSkuQtyMore() > 9999 ? 9999 : (int) item.getSkuQtyMore()));
        if (mDishesSource != 2) {
            // Outside mode 2, a non-zero number is appended to the name, replacing the text set
            // above.
            if (item.getNumber() != 0) {
                holder.tvDishesName.setText(String.format(getStringRes(R.string.caption_package_detail_name_msg), item.getMenuItemName(),item.getSkuUnit(), TextFormatUtil.formatDouble(item.getNumber())));
            }
        }

        if(item.getAddPrice() != 0) {
            holder.tvAdditionalPrice.setText(String.format(getStringRes(R.string.caption_pre_dishes_price_sum), TextFormatUtil.formatDouble(item.getAddPrice())));
        }
        // In choosable categories (isChoosed 1 or 2) the quantity comes from getSkuQty instead of
        // getSkuQtyMore, with the same cap.
        if (mPackageClassifyList.get(groupPosition).getIsChoosed() == 1||mPackageClassifyList.get(groupPosition).getIsChoosed() == 2) {
            holder.ivDeleteDishes.setVisibility(View.VISIBLE);
            holder.ivAddDishes.setVisibility(View.VISIBLE);
            //菜品数量没有小数点
            holder.tvDishesNum.setText(String.valueOf(item.getSkuQty() > 9999 ? 9999 : (int) item.getSkuQty()));
        }

        //启用/停用菜品
        if(!item.isCanChoose()){
            // Only adding is blocked; the minus icon stays active.
            holder.ivAddDishes.setEnabled(false);
        }

        // Listeners are reassigned on every bind so a reused row reports its current positions.
        holder.ivDeleteDishes.setOnClickListener(v -> {
            if (mOnNumEditListener != null) {
                mOnNumEditListener.onNumDelete(groupPosition, childPosition);
            }
        });
        holder.ivAddDishes.setOnClickListener(v -> {
            if (mOnNumEditListener != null) {
                mOnNumEditListener.onNumAdd(groupPosition, childPosition);
            }
        });

        // The tag must be set before setText: the holder's TextWatcher fires on setText and writes
        // into whichever model the tag holds, so the reverse order would copy this dish's remark
        // onto the row's previous dish.
        holder.etDishesRequirement.setTag(item);
        holder.etDishesRequirement.setText(item.getMenuRemark());
        if (mDishesSource != 0) {
            holder.btMakeMethod.setTag(item);
            holder.btMakeMethod.setVisibility(View.VISIBLE);
            holder.tvAddPrice.setVisibility(View.VISIBLE);
            // Shows the summed extra price with a "+" prefix, formatted by formatDoubleNoZero.
            holder.tvAddPrice.setText("+" + TextFormatUtil.formatDoubleNoZero(item.getAddPriceValueSum()));
        } else {
            holder.btMakeMethod.setVisibility(View.GONE);
            holder.tvAddPrice.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children must be selectable for the list to deliver child clicks.
        return true;
    }

    private String getStringRes(int id) {
        return mContext.getResources().getString(id);
    }

    public DishesPackageClassifyModel getClassifyItem(int position) {
        // Negative positions give null; a position past the end still throws from List.get.
        if (position >= 0) {
            return mPackageClassifyList.get(position);
        }
        return null;
    }

    public DishesPackageDetailModel getDetailItem(int groupPosition, int childPosition) {
        // A negative group or child position gives null; out-of-range positive positions throw.
        if (groupPosition >= 0 && childPosition >= 0) {
            return mPackageClassifyList.get(groupPosition).getItems().get(childPosition);
        }
        return null;
    }

    /**
     * Read only when rows are bound, so set it before data is shown or refresh the list
     * afterwards.
     */
    public void setDishesSource(int dishesSource) {
        this.mDishesSource = dishesSource;
    }

    public void setOnMakeMethodClickListener(OnMakeMethodClickListener onMakeMethodClickListener) {
        this.mOnMakeMethodClickListener = onMakeMethodClickListener;
    }

    public void setOnAddDishesClickListener(OnAddDishesClickListener onAddDishesClickListener) {
        this.mOnAddDishesClickListener = onAddDishesClickListener;
    }

    class ClassifyViewHolder {
        @BindView(R.id.tv_classify_name)
        TextView tvClassifyName;
        @BindView(R.id.tv_classify_sum)
        TextView tvClassifySum;
        @BindView(R.id.iv_classify_arrow)
        ImageView ivClassifyArrow;
        @BindView(R.id.tv_add)
        TextView tvAdd;
        /**
         * The add button's listener is installed once per inflated row and reads the tag at click
         * time, so it always acts on the category most recently bound to it.
         */
        private ClassifyViewHolder(final View rootView) {
            ButterKnife.bind(this, rootView);
            tvAdd.setOnClickListener( v -> {
                // The adapter's listener is read at click time, so setting it after rows exist
                // still takes effect.
                if(getOuterAdapter().mOnAddDishesClickListener != null){
                    getOuterAdapter().mOnAddDishesClickListener.onClick((DishesPackageClassifyModel) v.getTag());
                }
            });

        }
        private PackageClassifyListAdapter getOuterAdapter(){
            return PackageClassifyListAdapter.this;
        }
    }

    class DetailViewHolder {
        @BindView(R.id.tv_dishes_name)
        TextView tvDishesName;
        @BindView(R.id.tv_additional_price)
        TextView tvAdditionalPrice;
        @BindView(R.id.iv_delete_dishes)
        ImageView ivDeleteDishes;
        @BindView(R.id.tv_dishes_num)
        TextView tvDishesNum;
        @BindView(R.id.iv_add_dishes)
        ImageView ivAddDishes;
        @BindView(R.id.et_dishes_requirement)
        EditText etDishesRequirement;
        @BindView(R.id.bt_make_method)
        Button btMakeMethod;
        @BindView(R.id.tv_addPrice)
        TextView tvAddPrice;

        private DetailViewHolder(final View rootView) {
            ButterKnife.bind(this, rootView);
            // Installed once per row; every edit is saved onto the dish model held in the field's
            // tag.
            etDishesRequirement.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) { }

                @Override
                public void afterTextChanged(Editable s) {
                    // Skips edits made before the row has been bound to a dish.
                    if (etDishesRequirement.getTag() != null) {
                        ((DishesPackageDetailModel) etDishesRequirement.getTag()).setMenuRemark(s.toString());
                    }
                }
            });
            btMakeMethod.setOnClickListener(v -> {
                // Needs both a listener and a bound dish before it forwards the click with the
                // button view.
                if (getOuterAdapter().mOnMakeMethodClickListener != null && v.getTag()!= null) {
                    getOuterAdapter().mOnMakeMethodClickListener.onClick(v,(DishesPackageDetailModel) v.getTag());
                }
            });
        }
        private PackageClassifyListAdapter getOuterAdapter(){
            return PackageClassifyListAdapter.this;
        }
    }
}
