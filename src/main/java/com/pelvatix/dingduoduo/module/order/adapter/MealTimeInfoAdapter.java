/*
 * Renders meal-period summary cards, each showing order, table and people counts plus four table
 * counts by status, with one card highlighted by position. Selection goes through selectPosition,
 * which stores the index, redraws all cards and notifies the OnMealTimeChangeListener.
 * selectMealType first finds a period by its type id. selectNotTodayOrNotFirst falls back to a
 * fixed order of type ids when the requested id is negative or absent.
 */
package com.pelvatix.dingduoduo.module.order.adapter;

import android.content.res.Resources;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.data.model.manage.ShopOrderSummaryModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.ViewUtil;

public class MealTimeInfoAdapter extends BaseQuickAdapter<ShopOrderSummaryModel.MealTimeSummary, BaseViewHolder> {

    private String TAG = MealTimeInfoAdapter.class.getSimpleName();
    /**
     * -1 means no card is selected. convert compares this value with each holder's adapter
     * position.
     */
    private int mSelectPosition = -1;
    private OnMealTimeChangeListener mOnMealTimeChangeListener;

    public MealTimeInfoAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * 设置状态改变监听
     */
    public void setOnMealTimeChangeListener(OnMealTimeChangeListener onMealTimeChangeListener) {
        mOnMealTimeChangeListener = onMealTimeChangeListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ShopOrderSummaryModel.MealTimeSummary item) {
        // 是否选中
        boolean selected = helper.getAdapterPosition() == mSelectPosition;

        helper.setText(R.id.tv_meal_type_name, item.getMealTimeTypeName()); // 餐段
        try {
            // Each summary supplies pairs of color and icon resources: index 0 for the normal
            // state and index 1 for selected. If the color id does not resolve, the text falls
            // back to the accent color when selected and to the 333 text color otherwise.
            helper.setTextColor(R.id.tv_meal_type_name, mContext.getResources().getColor(selected ? item.getResTextColors()[1] : item.getResTextColors()[0]));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
            helper.setTextColor(R.id.tv_meal_type_name, mContext.getResources().getColor(selected ? R.color.theme_accent : R.color.theme_text_333));
        }
        try {
            // Any exception while picking or setting the icon is printed and skipped, so the rest
            // of the card is still bound.
            helper.setImageResource(R.id.iv_meal_type, selected ? item.getResIcons()[1] : item.getResIcons()[0]); // 餐段图标
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The caption format receives the order count, table count and people count, in that
        // order.
        helper.setText(R.id.tv_info,
                (String.format(mContext.getResources().getString(R.string.caption_order_meal_summary), item.getOrderNum(), item.getTableNum(), item.getPeople()))); // 餐段订单概述：单数、台数、人数

        // 订单状态概述
        ShopOrderSummaryModel.OrderStatusSummaryModel orderSummary = item.getOrderSummary();

        // A null order summary shows 0 for all four status counts instead of failing.
        setInfoTwoText((TextView) helper.getView(R.id.tv_book_count), orderSummary == null ? 0 : orderSummary.getTableNumOfBooked(), "订");
        setInfoTwoText((TextView) helper.getView(R.id.tv_come_count), orderSummary == null ? 0 : orderSummary.getTableNumOfArrived(), "到");
        setInfoTwoText((TextView) helper.getView(R.id.tv_remain_count), orderSummary == null ? 0 : orderSummary.getTableNumOfObligated(), "留");
        setInfoTwoText((TextView) helper.getView(R.id.tv_separate_count), orderSummary == null ? 0 : orderSummary.getTableNumOfFIT(), "散");

        helper.setImageResource(R.id.im_dot, selected ? R.drawable.shape_dot_selected : R.drawable.shape_dot_normal);

        CardView card = helper.getView(R.id.card);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Elevation is applied only from Lollipop on. Below that, the selection is shown only
            // by the background and the dot.
            card.setElevation(selected ? ViewUtil.dpToPx(3.0F) : 0.0F);
        }
        card.setBackground(mContext.getResources().getDrawable(selected ? R.drawable.shape_white_theme_5 : R.drawable.shape_white_corner5));
    }

    /**
     * 设置两行文本：数字在上，单位在下
     *
     * @param view    控件
     * @param pNumber 数字
     * @param pUnil   单位
     */
    private void setInfoTwoText(TextView view, int pNumber, String pUnil) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        // On Lollipop and newer the unit is drawn in the 999 text color; older versions show it
        // uncolored. For pNumber 3 and unit "订", the text is "3", a line break, then "订".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            spannableStringBuilder
                    .append(String.valueOf(pNumber)).append("\n")
                    .append(pUnil, new ForegroundColorSpan(mContext.getResources().getColor(R.color.theme_text_999)), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            spannableStringBuilder
                    .append(String.valueOf(pNumber)).append("\n")
                    .append(pUnil);
        }
        view.setText(spannableStringBuilder);
    }

    /**
     * 选择餐段
     */
    public boolean selectMealType(int mealTypeId) {
        // A negative id is rejected and returns false without changing the selection.
        if (mealTypeId < 0) {
            Log.e(TAG, "餐段必须是有效值：" + mealTypeId);
            return false;
        }

        // 判断餐段是否在数据列表中
        int selectPosition = -1;
        // The linear scan stops at the first item with a matching id, so when ids repeat, the
        // earliest position wins.
        for (int i = 0; i < mData.size(); i++) {
            if (mealTypeId == mData.get(i).getMealTimeTypeID()) {
                selectPosition = i;
                break;
            }
        }

        // 选中餐段
        if (selectPosition != -1) {
            selectPosition(selectPosition);
        }

        // True tells the caller that a card was selected and the listener was called.
        return selectPosition != -1;
    }

    /**
     * 选择餐段
     */
    public void selectPosition(int position) {
        // Negative positions are ignored and leave both the selection and the listener untouched.
        if (position > -1) {
            mSelectPosition = position;
            // The stored index is updated before the listener fires, so the callback already sees
            // the new selection.
            notifyDataSetChanged();

            // 回调餐段变化
            if (mOnMealTimeChangeListener != null)
                mOnMealTimeChangeListener.onMealTimeChange(getItem(position));
        }
    }

    /**
     * 选中指定餐段，指定餐段无效或不在列表中时按默认顺序选择
     */
    public void selectNotTodayOrNotFirst(int mealTypeId) {
        // A negative id skips the search and goes straight to the fallback order.
        if (mealTypeId < 0) {
            noDefaultMealTypeOrNotExit();
            return;
        }

        // 判断餐段是否在数据列表中
        int selectPosition = -1;
        for (int i = 0; i < mData.size(); i++) {
            if (mealTypeId == mData.get(i).getMealTimeTypeID()) {
                selectPosition = i;
                break;
            }
        }

        // 选中餐段
        if (selectPosition == -1)
            noDefaultMealTypeOrNotExit();
        else
            selectPosition(selectPosition);
    }

    /**
     * 默认选择值没有传进来或者不在显示的餐段中
     */
    private void noDefaultMealTypeOrNotExit() {
        // 依次尝试餐段 1、2、5、3，都不存在时选 4
        if (!selectMealType(1) && !selectMealType(2) && !selectMealType(5) && !selectMealType(3)) {
            // Type 4 is the last resort. For example, if the list holds types 2 and 4, the check
            // for 1 fails, the check for 2 succeeds, and the chain stops. If none of the five ids
            // is present, nothing is selected and mSelectPosition keeps its old value.
            selectMealType(4);
        }
    }


    /**
     * 选择了某餐段后回调
     */
    public interface OnMealTimeChangeListener {
        /**
         * Called with the summary at the chosen position each time selectPosition accepts a
         * position, including when it equals the current selection.
         */
        void onMealTimeChange(ShopOrderSummaryModel.MealTimeSummary mealTimeSummary);
    }
}
