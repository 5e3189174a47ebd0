/*
 * Lets the user pick dishes for one package group and hands the choice back. show(model) stores
 * the group before the first creation binds views and fills the list. Plus and minus taps then
 * change each dish's quantities and a running chosen count that is checked against the group's
 * limits. Confirm puts the picked rows at the front of the group's items and passes the group to
 * the listener.
 */
package com.pelvatix.dingduoduo.module.order.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvatix.data.model.preorder.PreOrderDishesClassifyResModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.module.order.adapter.DishesAdapter;
import com.pelvatix.dingduoduo.module.order.listener.OnAddDishesClickListener;

import java.util.ArrayList;
import java.util.List;

public class AddDishesDialog extends Dialog {
    @BindView(R.id.tv_classify_name) TextView tvClassifyName;
    @BindView(R.id.tv_classify_sum) TextView tvClassifySum;
    @BindView(R.id.rv_dishes) RecyclerView rvDishes;
    //已选菜品数
    private int mAlreadyChoosedNum;
    private PreOrderDishesClassifyResModel.DishesPackageClassifyModel mPackageClassifyModel;
    private DishesAdapter mDishesAdapter;
    private OnAddDishesClickListener mOnAddDishesClickListener;
    /**
     * Rows given a quantity in this dialog, each listed once; confirm copies them into the group's
     * items.
     */
    private List<PreOrderDishesClassifyResModel.DishesPackageDetailModel> mSelectedPackageDetailModelList = new ArrayList<>();

    public AddDishesDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_dishes);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvClassifyName.setText(mPackageClassifyModel.getMatchGroupName());
        mAlreadyChoosedNum = mPackageClassifyModel.getAlreadyChoosedNum();
        initClassifySum();
        mDishesAdapter = new DishesAdapter(R.layout.item_package_detail);
        mDishesAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            PreOrderDishesClassifyResModel.DishesPackageDetailModel detailModel =
                    (PreOrderDishesClassifyResModel.DishesPackageDetailModel) adapter.getItem(position);
            // The row's quantity before this tap; the add and delete branches write back qty plus
            // or minus one.
            int qty = (int) detailModel.getSkuQtyMore();
            switch (view.getId()) {
                case R.id.iv_add_dishes:
                    //判断点击后是否会超出限制
                    if (mPackageClassifyModel.getIsChoosed() == 1 && mAlreadyChoosedNum < mPackageClassifyModel.getChooseCountMore()
                            || mPackageClassifyModel.getIsChoosed() == 2 && mAlreadyChoosedNum < mPackageClassifyModel.getMaxChooseCountMore()) {
                        //同一套餐中同一菜品数量
                        int sum = qty;
                        // Adds the quantities of matching dishes already in the group's items, a
                        // different list from the rows shown. For example, a row at 1 with one
                        // matching item at 1 gives sum 2, which blocks the tap when the limited
                        // quantity is 2.
                        for (PreOrderDishesClassifyResModel.DishesPackageDetailModel model : mPackageClassifyModel.getItems()) {
                            if (model.getMenuItemIDStr().equals(detailModel.getMenuItemIDStr())) {
                                sum += (int) model.getSkuQtyMore();
                            }
                        }
                        // A limited quantity of 0 means the dish has no limit of its own.
                        if (detailModel.getLimitedQty() != 0 && sum >= detailModel.getLimitedQty()) {
                            Toast.makeText(getContext(), "该菜品已达上限", Toast.LENGTH_SHORT).show();
                        } else {
                            // The chosen count moves by one with each tap, in step with the
                            // quantity, so the group limit check above sees the running total.
                            mAlreadyChoosedNum++;
                            detailModel.setSkuQtyMore(qty + 1);
                            detailModel.setSkuQty(detailModel.getSkuQtyMore());
                            // The real quantity is the chosen quantity times the dish's number;
                            // for example, quantity 3 and number 2 give 6.
                            detailModel.setSkuQtyReal(detailModel.getSkuQty() * detailModel.getNumber());
                            // A dish that is tapped several times enters the selection only once.
                            if (!mSelectedPackageDetailModelList.contains(detailModel)) {
                                mSelectedPackageDetailModelList.add(detailModel);
                            }
                            // Only a fixed-count group's caption depends on the chosen count; a
                            // range group's caption does not change here, so it is not redrawn.
                            if (mPackageClassifyModel.getIsChoosed() == 1) {
                                initClassifySum();
                            }
                            mDishesAdapter.notifyDataSetChanged();
                        }
                    } else {
                        Toast.makeText(getContext(), "菜品总量已达上限", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.iv_delete_dishes:
                    // Above one, a tap only lowers the quantity. At one, the row leaves the
                    // selection and its quantity returns to zero. A row not in the selection is left
                    // unchanged.
                    if (qty > 1) {
                        mAlreadyChoosedNum--;
                        detailModel.setSkuQtyMore(qty - 1);
                        detailModel.setSkuQty(detailModel.getSkuQtyMore());
                        detailModel.setSkuQtyReal(detailModel.getSkuQty() * detailModel.getNumber());
                        if (mPackageClassifyModel.getIsChoosed() == 1) {
                            initClassifySum();
                        }
                        mDishesAdapter.notifyDataSetChanged();
                    } else if (mSelectedPackageDetailModelList.contains(detailModel)) {
                        mAlreadyChoosedNum--;
                        mSelectedPackageDetailModelList.remove(detailModel);
                        detailModel.setSkuQtyMore(qty - 1);
                        detailModel.setSkuQty(detailModel.getSkuQtyMore());
                        detailModel.setSkuQtyReal(detailModel.getSkuQty() * detailModel.getNumber());
                        if (mPackageClassifyModel.getIsChoosed() == 1) {
                            initClassifySum();
                        }
                        mDishesAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        });
        rvDishes.setAdapter(mDishesAdapter);
        mDishesAdapter.setNewData(mPackageClassifyModel.fromItemsStr());
    }

    /**
     * Writes the caption for the group kind. A fixed-count group shows the remaining, chosen and
     * required counts, with the remaining number colored. A range group shows the item count with
     * its minimum and maximum.
     */
    private void initClassifySum() {
        if (mPackageClassifyModel.getIsChoosed() == 1) {
            // Remaining picks; this goes negative when the stored chosen count already exceeds the
            // required count.
            int sum = mPackageClassifyModel.getChooseCountMore() - mAlreadyChoosedNum;
            SpannableString spannableString = new SpannableString(String.format(
                    getContext().getResources().getString(R.string.caption_package_classify_sum),
                    sum < 0 ? 0 : sum,
                    mAlreadyChoosedNum, mPackageClassifyModel.getChooseCountMore()));
            // A negative remainder is shown as 0, so only the single character at index 2 is
            // colored; a remainder of 0 gets no color.
            if (sum < 0) {
                spannableString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.colorAccent)),
                        2, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } else if (sum > 0) {
                // The span starts at index 2 and covers as many characters as the remainder has
                // digits. With 5 required and 3 chosen, the remainder 2 colors index 2 to 3; a
                // remainder of 12 colors 2 to 4.
                spannableString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.colorAccent)),
                        2, String.valueOf(sum).length() + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            tvClassifySum.setText(spannableString);
        } else if (mPackageClassifyModel.getIsChoosed() == 2) {
            // This counts the group's items, treating null as empty, rather than the chosen count.
            tvClassifySum.setText(String.format(
                    getContext().getResources().getString(R.string.caption_package_range_sum),
                    mPackageClassifyModel.getItems() == null ? 0 : mPackageClassifyModel.getItems().size(),
                    mPackageClassifyModel.getMinChooseCountMore(), mPackageClassifyModel.getMaxChooseCountMore()));
        }
    }

    @OnClick({R.id.iv_cancel, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // With no listener or nothing picked, confirm only closes the dialog and the group
                // stays unchanged.
                if (mOnAddDishesClickListener != null && mSelectedPackageDetailModelList.size() > 0) {
                    // Inserting at index 0 puts the picked rows first; the group object itself is
                    // changed before it reaches the listener.
                    mPackageClassifyModel.getItems().addAll(0, mSelectedPackageDetailModelList);
                    mOnAddDishesClickListener.onClick(mPackageClassifyModel);
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * The model must be stored before super.show(), because the first show runs onCreate, and
     * initView reads the model without a null check.
     */
    public void show(PreOrderDishesClassifyResModel.DishesPackageClassifyModel packageClassifyModel) {
        this.mPackageClassifyModel = packageClassifyModel;
        super.show();
    }

    public void setOnAddDishesClickListener(OnAddDishesClickListener onAddDishesClickListener) {
        this.mOnAddDishesClickListener = onAddDishesClickListener;
    }
}
