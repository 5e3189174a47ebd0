/*
 * Holds two yyyyMMdd strings and mirrors them into two fields as yyyy-MM-dd. Tapping either field
 * opens one shared date wheel preset to that field's value; onTimeSelect writes the picked day
 * back to the tapped end, redraws both and then runs the listener.
 */
package com.pelvatix.dingduoduo.module.rank.util;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.Date;

/**
 * A screen's start and end date (yyyyMMdd), shown in two fields and picked with the date wheel; the
 * listener runs after each pick.
 */
public class DateRange implements TimePickerView.OnTimeSelectListener {
    private final TextView mStartView;
    private final TextView mEndView;
    private final Runnable mOnChange;
    private TimePickerView mPicker;
    /**
     * Set on each tap and read in onTimeSelect, since one picker serves both fields.
     */
    private boolean mPickStart;
    private String mStart;
    private String mEnd;

    /** Starts on the first day of the current month up to today. */
    public DateRange(TextView startView, TextView endView, Runnable onChange) {
        mStartView = startView;
        mEndView = endView;
        mOnChange = onChange;
        mEnd = TimeUtil.getSystemRealNowTimeString("yyyyMMdd");
        // The first six characters are yyyyMM of today, so appending 01 gives the first of this
        // month.
        mStart = mEnd.substring(0, 6) + "01";
        show();
        startView.setOnClickListener(this::pick);
        endView.setOnClickListener(this::pick);
    }

    private void pick(View view) {
        mPickStart = view == mStartView;
        // Built lazily on the first tap with year, month and day wheels only, then reused.
        if (mPicker == null) {
            mPicker = new TimePickerView.Builder(view.getContext(), this)
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setLabel("年", "月", "日", "", "", "")
                    .build();
        }
        mPicker.setDate(TimeUtil.getCalendarByStrDate(mPickStart ? mStart : mEnd));
        mPicker.show();
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        if (mPickStart) {
            mStart = TimeUtil.getStringByDate(date, "yyyyMMdd");
        } else {
            mEnd = TimeUtil.getStringByDate(date, "yyyyMMdd");
        }
        show();
        // Runs after the fields are redrawn, so the listener reads the new values through getStart
        // and getEnd.
        mOnChange.run();
    }

    private void show() {
        mStartView.setText(TimeUtil.getDateTextByFormatTransform(mStart, "yyyyMMdd", "yyyy-MM-dd"));
        mEndView.setText(TimeUtil.getDateTextByFormatTransform(mEnd, "yyyyMMdd", "yyyy-MM-dd"));
    }

    public String getStart() {
        return mStart;
    }

    public String getEnd() {
        return mEnd;
    }
}
