/*
 * Binds each ticket of an activity detail to a list row: its name, its type name, a value figure
 * chosen by gift type, and a validity subtitle. convert first clears the value views, then picks a
 * gift-type branch to show one of three things: an amount after a currency symbol, a discount rate
 * followed by 折, or a bare number. The subtitle wording depends on the mFrom value given to the
 * constructor. When it is 0 the effect type decides the wording; otherwise it depends on whether
 * an effect time is set. The mIsShowNoMoreData flag, set from outside, decides whether the last
 * row shows the v_no_data view.
 */
package com.pelvatix.dingduoduo.module.market.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.data.model.market.ActivityDetailWrapModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.TextFormatUtil;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.Calendar;

public class TicketAdapter extends BaseQuickAdapter<ActivityDetailWrapModel.DataDTO.ResModelDTO.Ticket, BaseViewHolder> {
    /**
     * Fixed at construction; 0 selects the effect-type based subtitle in convert, and any other
     * value selects the effect-time based subtitle.
     */
    private int mFrom;
    /**
     * When true, only the row at the last data index shows v_no_data; every other row hides it.
     */
    private boolean mIsShowNoMoreData;


    public TicketAdapter(int layoutResId, int from) {
        super(layoutResId);
        this.mFrom = from;
    }

    /**
     * Only stores the flag and does not refresh anything, so rows already bound keep their
     * v_no_data state until they are bound again.
     */
    public void setIsShowNoMoreData(boolean isShowNoMoreData) {
        this.mIsShowNoMoreData = isShowNoMoreData;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ActivityDetailWrapModel.DataDTO.ResModelDTO.Ticket item) {
        helper.setText(R.id.tv_tickets_title, item.getGiftName());
        helper.setText(R.id.tv_tickets_text, item.getGiftTypeName());
        int giftType = item.getGiftType();
        String giftValue = item.getGiftValue();
        item.getPointValue();
        String discountRate = item.getDiscountRate();
        String deductToValue = item.getDeductToValue();
        String giftValueCurrencyType = item.getGiftValueCurrencyType();
        // Rows are recycled, so the symbol, after-price tag and number are cleared first; a gift
        // type outside the branches below, or an empty value, leaves them hidden and blank.
        helper.setVisible(R.id.tv_money_symbol, false);
        helper.setVisible(R.id.im_after_price_tag, false);
        helper.setText(R.id.tv_tickets_number, "");
        // Types 10 and 40 show the gift value after the currency symbol, type 42 shows it without
        // the symbol, and each branch passes the parsed double to formatDoubleNoZero.
        if (giftType == 10) {
            if (!TextUtils.isEmpty(giftValue)) {
                helper.setVisible(R.id.tv_money_symbol, true);
                helper.setText(R.id.tv_money_symbol, giftValueCurrencyType);
                helper.setText(R.id.tv_tickets_number, TextFormatUtil.formatDoubleNoZero(Double.parseDouble(giftValue)));
            }
        } else if (giftType == 111) {
            // The discount rate is shown without the currency symbol and with 折 appended to the
            // formatted number.
            if (!TextUtils.isEmpty(discountRate)) {
                helper.setVisible(R.id.tv_money_symbol, false);
                helper.setText(R.id.tv_tickets_number, TextFormatUtil.formatDoubleNoZero(Double.parseDouble(discountRate)) + "折");
            }
        } else if (giftType == 22) {
            if (!TextUtils.isEmpty(deductToValue)) {
                // The after-price tag shows only when deductValueType is 1; the symbol and the
                // deduct-to value show either way.
                int deductValueType = item.getDeductValueType();
                helper.setVisible(R.id.im_after_price_tag, deductValueType == 1);
                helper.setVisible(R.id.tv_money_symbol, true);
                helper.setText(R.id.tv_money_symbol, giftValueCurrencyType);
                helper.setText(R.id.tv_tickets_number, TextFormatUtil.formatDoubleNoZero(Double.parseDouble(deductToValue)));
            }
        } else if (giftType == 42) {
            if (!TextUtils.isEmpty(giftValue)) {
                helper.setVisible(R.id.tv_money_symbol, false);
                helper.setText(R.id.tv_tickets_number, TextFormatUtil.formatDoubleNoZero(Double.parseDouble(giftValue)));
            }

        } else if (giftType == 40) {
            if (!TextUtils.isEmpty(giftValue)) {
                helper.setVisible(R.id.tv_money_symbol, true);
                helper.setText(R.id.tv_money_symbol, giftValueCurrencyType);
                helper.setText(R.id.tv_tickets_number, TextFormatUtil.formatDoubleNoZero(Double.parseDouble(giftValue)));
            }

        }
        int effectType = item.getEffectType();
        long effectTime = item.getEffectTime();
        String validUntilDate = item.getValidUntilDate();
        // Stays 0 when validUntilDate is empty, so endTimeCalendar is then built from 0.
        long endTime = 0;
        if (!TextUtils.isEmpty(validUntilDate)) {
            endTime = Long.parseLong(validUntilDate);
        }
        int giftValidUntilDayCount = item.getGiftValidUntilDayCount();
        Calendar systemRealNowTimeCalendar = TimeUtil.getSystemRealNowTimeCalendar();
        // Effect and end times are long numbers whose digits follow the yyyyMMddHHmmss pattern;
        // they are turned into calendars for the day arithmetic below.
        Calendar effectTimeCalendar = TimeUtil.getCalendarByLongDateFormater(effectTime, "yyyyMMddHHmmss");
        Calendar endTimeCalendar = TimeUtil.getCalendarByLongDateFormater(endTime, "yyyyMMddHHmmss");

        if (mFrom == 0) {
            if (effectType == 1) {
                // Dividing the millisecond difference by 86,400,000 truncates toward zero, so an
                // effect time 36 hours ahead gives 1 day and one 20 hours ahead gives 0.
                long betweenDay = (effectTimeCalendar.getTimeInMillis() - systemRealNowTimeCalendar.getTimeInMillis()) / (1000 * 3600 * 24);
                // An effect time of 0 or less gives the immediate-effect text with the valid day
                // count; otherwise the text starts with the days until effect.
                if (effectTime <= 0) {
                    helper.setText(R.id.tv_tickets_sub_title, "立即生效，有效天数" + giftValidUntilDayCount + "天");
                } else {
                    helper.setText(R.id.tv_tickets_sub_title, betweenDay + "天后生效，有效天数" + giftValidUntilDayCount + "天");
                }
            } else if (effectType == 2) {
                long betweenDay = (endTimeCalendar.getTimeInMillis() - effectTimeCalendar.getTimeInMillis()) / (1000 * 3600 * 24);
                // Shows the effect and valid-until dates converted from yyyyMMddHHmmss to
                // yyyy/MM/dd, joined by a dash.
                helper.setText(R.id.tv_tickets_sub_title, "有效期：" + TimeUtil.getDateTextByFormatTransform(String.valueOf(item.getEffectTime()), "yyyyMMddHHmmss", "yyyy/MM/dd") + " - " + TimeUtil.getDateTextByFormatTransform(String.valueOf(item.getValidUntilDate()), "yyyyMMddHHmmss", "yyyy/MM/dd"));
            }
        } else {
            // With no effect time, the days left run from now to the end time using the same
            // truncating division; a set effect time gets the date-range text instead.
            if (effectTime == 0) {
                long betweenDay = (endTimeCalendar.getTimeInMillis() - systemRealNowTimeCalendar.getTimeInMillis()) / (1000 * 3600 * 24);
                helper.setText(R.id.tv_tickets_sub_title, "立即生效，" + betweenDay + "天后到期");
            } else {
                helper.setText(R.id.tv_tickets_sub_title, "有效期：" + TimeUtil.getDateTextByFormatTransform(String.valueOf(item.getEffectTime()), "yyyyMMddHHmmss", "yyyy/MM/dd") + " - " + TimeUtil.getDateTextByFormatTransform(String.valueOf(item.getValidUntilDate()), "yyyyMMddHHmmss", "yyyy/MM/dd"));
            }

        }
        int layoutPosition = helper.getAdapterPosition();
        // With five data items, only the row whose adapter position is 4 can show v_no_data, and
        // only while the flag is true.
        helper.setGone(R.id.v_no_data, mIsShowNoMoreData && layoutPosition == getData().size() - 1);
    }
}
