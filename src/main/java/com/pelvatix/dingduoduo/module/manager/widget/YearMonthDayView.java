/*
 * Compound view with a year label, a horizontal month strip and a horizontal day strip, starting
 * at today's date with a year range of one year either side. Taps on a month or day item and the
 * previous/next year buttons update mYear, mMonth and mDay, refresh the two adapters, then report
 * the new date to the OnDateChangeListener. Changing the year, or switching to a different month,
 * resets the day to the adapter's first position and scrolls the day strip toward it. Callers can
 * narrow the range with setMinYear, setMaxYear and setMaxMonth, and can feed completion-rate data
 * to the day adapter.
 */
package com.pelvatix.dingduoduo.module.manager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pelvatix.data.model.manage.TaskFinishRateListModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.module.manager.adapter.MonthAdapter;
import com.pelvatix.dingduoduo.module.manager.adapter.MonthDayAdapter;
import com.pelvatix.dingduoduo.module.manager.listener.OnDateChangeListener;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.List;

public class YearMonthDayView extends LinearLayout {

    //日期显示
    @BindView(R.id.tv_year)
    TextView tvYear;

    @BindView(R.id.rv_month)
    RecyclerView rvMonth;

    @BindView(R.id.rv_month_day)
    RecyclerView rvMonthDay;

    //缓存LayoutManager
    private LinearLayoutManager mMonthDayLayoutManager;

    //当前年月日
    private int mYear;
    /**
     * Month is 1-based: the month strip is scrolled to position mMonth - 1.
     */
    private int mMonth;
    /**
     * Day holds a day-adapter position; in show-all-month mode the first day is position 0,
     * otherwise 1.
     */
    private int mDay;

    //选择范围年、月
    private int mMinYear;
    private int mMaxYear;
    /**
     * Highest month offered in mMaxYear; 12 unless setMaxMonth narrows it, and re-applied when the
     * next-year button reaches mMaxYear.
     */
    private int mMaxMonth = 12;

    MonthAdapter monthAdapter = new MonthAdapter();
    /**
     * Released in onDetachedFromWindow, which nulls the bound views and removes the button
     * listeners.
     */
    private Unbinder mUnbinder;

    /**
     * Only one listener is kept; passing null turns callbacks off, since every use checks for
     * null.
     */
    public void setOnDateChangeListener(OnDateChangeListener onDateChangeListener) {
        this.mOnDateChangeListener = onDateChangeListener;
    }

    private OnDateChangeListener mOnDateChangeListener;

    /**
     * Inflation must finish before ButterKnife.bind, and binding before initView, because initView
     * uses tvYear and both RecyclerViews; listeners are attached last.
     */
    public YearMonthDayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.setOrientation(LinearLayout.VERTICAL);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_year_month_day, this, true);
        mUnbinder = ButterKnife.bind(this, view);
        initView(context);
        initListener();
    }

    /**
     * Field initialisers run before the constructor body, so this adapter exists when initView
     * attaches it.
     */
    private MonthDayAdapter mMonthDayAdapter = new MonthDayAdapter();

    private void initView(Context context) {
        mYear = TimeUtil.getRealNowTimeYear();

        // Default range is the current year plus or minus one: a current year Y allows Y-1 to Y+1.
        mMinYear = mYear - 1;
        mMaxYear = mYear + 1;
        tvYear.setText(String.valueOf(mYear));

        mMonth = TimeUtil.getRealNowTimeMonth();
        mDay = TimeUtil.getRealNowTimeDay();

        monthAdapter.setMonth(mMonth);
        monthAdapter.setMaxMonth(mMaxMonth);

        rvMonth.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        rvMonth.setAdapter(monthAdapter);
        // Positions are 0-based while mMonth is 1-based, so month 3 sits at position 2.
        rvMonth.scrollToPosition(mMonth - 1);

        mMonthDayLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        rvMonthDay.setLayoutManager(mMonthDayLayoutManager);
        rvMonthDay.setAdapter(mMonthDayAdapter);
        // Selects today's day position without scrolling; scrollToDay runs only on later year or
        // month changes.
        setDay(mDay);
    }

    private void initListener() {
        // The clicked position goes straight to setMonth as the month; re-tapping the current
        // month changes nothing but still notifies the listener.
        monthAdapter.setOnMonthClickListener((itemView, position) -> {
            setMonth(position);
            if (mOnDateChangeListener != null) {
                mOnDateChangeListener.onChange(mYear, mMonth, mDay);
            }
        });
        // The clicked position becomes mDay directly, with no scrolling, before the listener is
        // told.
        mMonthDayAdapter.setOnMonthDayClickListener((itemView, position) -> {
            //更新当前选中日期
            setDay(position);
            if (mOnDateChangeListener != null) {
                mOnDateChangeListener.onChange(mYear, mMonth, mDay);
            }

        });
    }

    /**
     * Year buttons step mYear within mMinYear to mMaxYear; a tap at a bound does nothing and fires
     * no callback.
     */
    @OnClick({R.id.iv_next_year, R.id.iv_pre_year})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_pre_year:
                if (mYear > mMinYear) {
                    mYear--;
                    setYear(mYear);

                    if (mYear < mMinYear) {
                        monthAdapter.setMaxMonth(0);
                    } else {
                        monthAdapter.setMaxMonth(12);
                    }

                    // setMonth(1) acts only when the month is not already 1; setYear has already
                    // reset the day either way.
                    setMonth(1);
                    if (mOnDateChangeListener != null) {
                        mOnDateChangeListener.onChange(mYear, mMonth, mDay);
                    }
                }
                break;
            case R.id.iv_next_year:
                if (mYear < mMaxYear) {
                    mYear++;
                    setYear(mYear);

                    // Below mMaxYear all twelve months are offered; in mMaxYear only up to
                    // mMaxMonth, e.g. mMaxMonth 6 offers months 1 to 6.
                    if (mYear < mMaxYear) {
                        monthAdapter.setMaxMonth(12);
                    } else {
                        monthAdapter.setMaxMonth(mMaxMonth);
                    }
                    setMonth(1);
                    if (mOnDateChangeListener != null) {
                        mOnDateChangeListener.onChange(mYear, mMonth, mDay);
                    }
                }
                break;
            default:
        }
    }

    /**
     * Binding happens only in the constructor, so after detaching the bound view fields are null.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    public int getYear() {
        return mYear;
    }

    /**
     * The value is not checked against the year bounds and the month limit is left as is; it
     * resets the day and scrolls, but does not notify the listener.
     */
    public void setYear(int year) {
        this.mYear = year;
        tvYear.setText(String.valueOf(mYear));

        int firstDay = mMonthDayAdapter.isShowAllMonth() ? 0 : 1;
        setDay(firstDay);
        scrollToDay();
    }

    /**
     * Only the year buttons read these bounds; setting them does not move the current year.
     */
    public void setMinYear(int minYear) {
        this.mMinYear = minYear;
    }

    public void setMaxYear(int mMaxYear) {
        this.mMaxYear = mMaxYear;
    }

    /**
     * Applied to the month adapter at once, whatever year is showing.
     */
    public void setMaxMonth(int maxMonth) {
        this.mMaxMonth = maxMonth;
        monthAdapter.setMaxMonth(mMaxMonth);
    }

    public int getMonth() {
        return mMonth;
    }

    /**
     * Repeating the current month does nothing, so the day is not reset.
     */
    public void setMonth(int month) {
        if (mMonth != month) {
            this.mMonth = month;
            monthAdapter.setMonth(mMonth);

            rvMonth.scrollToPosition(mMonth - 1);

            int firstDay = mMonthDayAdapter.isShowAllMonth() ? 0 : 1;
            setDay(firstDay);
            scrollToDay();
        }
    }

    public int getDay() {
        return mDay;
    }

    /**
     * Highlights the position without scrolling; call scrollToDay to bring it into view.
     */
    public void setDay(int day) {
        this.mDay = day;
        mMonthDayAdapter.setSelectedPosition(mDay);
    }


    /**
     * Puts the selected day near the middle of the strip. With positions 3 to 9 visible, itemNum
     * is 6; in show-all-month mode with mDay 15, scrollDay is 15 - 3 = 12, placed at the left
     * edge. With nothing laid out both finders return NO_POSITION, so itemNum is 0.
     */
    public void scrollToDay() {
        if (mMonthDayLayoutManager != null) {
            int begin = mMonthDayLayoutManager.findFirstVisibleItemPosition();
            int end = mMonthDayLayoutManager.findLastVisibleItemPosition();
            int itemNum = end - begin;

            int scrollDay = mMonthDayAdapter.isShowAllMonth() ? mDay : mDay - 1;
            scrollDay = scrollDay - itemNum / 2;
            // Clamped at 0, so mDay 2 with itemNum 6 scrolls to the first item rather than a
            // negative position.
            scrollDay = scrollDay < 0 ? 0 : scrollDay;
            mMonthDayLayoutManager.scrollToPositionWithOffset(scrollDay, 0);
        }
    }

    public void setIsShowProgress(boolean isShowProgress) {
        mMonthDayAdapter.setShowProgress(isShowProgress);
    }

    /**
     * Also changes which position counts as the first day in setYear, setMonth and scrollToDay;
     * the current mDay is not adjusted.
     */
    public void setIsShowAllMonth(boolean isShowAllMonth) {
        mMonthDayAdapter.setShowAllMonth(isShowAllMonth);
    }

    public void setTaskFinishRateModelList(List<TaskFinishRateListModel.TaskFinishRateModel> taskFinishRateModelList) {
        mMonthDayAdapter.setTaskFinishRateModelList(taskFinishRateModelList);
    }

    private boolean mIsShowDay = true;

    /**
     * GONE hides the day strip and frees its space; mDay and the adapter are kept.
     */
    public void setShowDay(boolean showDay) {
        mIsShowDay = showDay;
        if (mIsShowDay) {
            rvMonthDay.setVisibility(VISIBLE);
        } else {
            rvMonthDay.setVisibility(GONE);
        }
    }
}
