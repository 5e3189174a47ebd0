/*
 * A popup that changes an order's meal date and time. Picking a day in the calendar requests that
 * day's meal periods. Those periods become tabs, and selecting a tab fills the radio group with
 * half-hourly times across the period. The constructor and each date selection call
 * requestMealTimes, whose result goes to showMealTimes; that method selects a tab, which in turn
 * runs showTimes. confirm reads the selected tab and the checked time and passes them to the
 * listener. A new request disposes the previous use case, and dismiss disposes the last one.
 */
package com.pelvatix.dingduoduo.module.order.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.order.detail.GetShopOrderSummaryForTimePWUseCase;
import com.pelvatix.data.model.manage.MergeShopOrderSummaryAndCalendarGoodDaysModel;
import com.pelvatix.data.model.manage.ShopOrderSummaryModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.ui.view.FlowRadioGroup;
import com.pelvatix.dingduoduo.module.order.utils.FoodOrderUtils;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * 修改就餐日期和时间：日历选日期，按当天的营业餐段选餐段，再选餐段内的时间（每半小时）
 */
public class TimePopupWindow extends PopupWindow {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_today)
    TextView tvToday;
    @BindView(R.id.tv_year_and_month)
    TextView tvYearAndMonth;
    @BindView(R.id.rl_tool)
    RelativeLayout rlTool;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.tl_type)
    TabLayout tabLayout;
    @BindView(R.id.frg_condition_type)
    FlowRadioGroup frg;
    @BindView(R.id.cld_layout)
    CalendarLayout cldLayout;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.rl_container)
    RelativeLayout rlContainer;
    @BindView(R.id.rv_auspicious_day)
    RecyclerView mAuspiciousDayRv;
    @BindView(R.id.btn_date_cover)
    Button btnDateCover;
    @BindView(R.id.fl_outsale_time_container)
    FrameLayout flOutSaleTimeContainer;
    @BindView(R.id.ll_time_container)
    View llTimeContainer;

    /**
     * mealDate is mMealDate parsed as an int, newMealTime is the four-digit tag of the checked
     * time, and timeRange is the period written as HH:mm-HH:mm.
     */
    public interface OnTimeSelectedListener {
        void onTimeSelected(int mealDate, int mealTimeTypeID, String newMealTime, String timeRange);
    }

    private final Activity mActivity;
    private OnTimeSelectedListener mListener;
    private GetShopOrderSummaryForTimePWUseCase mUseCase;
    /**
     * Date string of the day being shown: the constructor's date at first, then
     * calendar.toString() after each selection. confirm passes it through Integer.parseInt, so it
     * must hold only digits.
     */
    private String mMealDate;
    /**
     * Meal period of the order being edited. It never changes here; it picks the tab to preselect
     * and decides where the old time applies.
     */
    private int mMealTimeTypeID;
    /**
     * A null old time becomes an empty string, so showTimes compares against a string rather than
     * null.
     */
    private final String mOldMealTime;
    /**
     * Whether the calendar is currently shrunk; each click on the year-and-month text flips it.
     */
    private boolean mIsShrink;

    /**
     * @param isOutSale    是否显示外卖时间区
     * @param startOffset  可选日期从今天往后的天数
     * @param monthRange   可选日期往后的月数
     */
    public TimePopupWindow(Activity activity, String mealDate, int weekDay, int mealTimeTypeId, String oldMealTime,
                           boolean isOutSale, int startOffset, int monthRange) {
        // The content view is inflated without a parent; the popup is full width, wraps its height
        // and takes focus.
        super(LayoutInflater.from(activity).inflate(R.layout.popup_time, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mActivity = activity;
        mMealDate = mealDate;
        mMealTimeTypeID = mealTimeTypeId;
        mOldMealTime = oldMealTime == null ? "" : oldMealTime;
        ButterKnife.bind(this, getContentView());
        // A transparent background together with outside touch lets a tap outside the popup close
        // it.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        flOutSaleTimeContainer.setVisibility(isOutSale ? View.VISIBLE : View.GONE);
        btnDateCover.setVisibility(View.GONE);
        mAuspiciousDayRv.setVisibility(View.GONE);

        // The selectable range runs from today plus startOffset days to today plus monthRange
        // months. For example, on 10 May with offset 1 and range 3, the range is 11 May to 10 Aug.
        // java.util.Calendar months start at 0, hence the +1.
        java.util.Calendar start = TimeUtil.getRealNowTimeCalendar();
        start.add(java.util.Calendar.DAY_OF_MONTH, startOffset);
        java.util.Calendar end = TimeUtil.getRealNowTimeCalendar();
        end.add(java.util.Calendar.MONTH, monthRange);
        calendarView.setRange(start.get(java.util.Calendar.YEAR), start.get(java.util.Calendar.MONTH) + 1, start.get(java.util.Calendar.DAY_OF_MONTH),
                end.get(java.util.Calendar.YEAR), end.get(java.util.Calendar.MONTH) + 1, end.get(java.util.Calendar.DAY_OF_MONTH));
        calendarView.setBeforeTodayCanUse(false);
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // isClick is not checked, so any selection reported here stores the date and
                // reloads that day's meal periods.
                mMealDate = calendar.toString();
                tvYearAndMonth.setText(String.format(mActivity.getString(R.string.caption_year_month), calendar.getYear(), calendar.getMonth()));
                requestMealTimes();
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tag is the MealTimeSummary attached to the tab in showMealTimes.
                showTimes((ShopOrderSummaryModel.MealTimeSummary) tab.getTag());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        tvTitle.setText(R.string.caption_time_popup_title);
        // The popup opens on the order's own date; the next call loads its periods, since
        // mMealDate still holds that date.
        calendarView.scrollToCalendar(TimeUtil.getYearByString(mealDate), TimeUtil.getMonthByString(mealDate), TimeUtil.getDayByString(mealDate));
        requestMealTimes();
    }

    public void setListener(OnTimeSelectedListener listener) {
        mListener = listener;
    }

    /**
     * Today jumps to the current date, the year-and-month text shrinks or expands the calendar,
     * confirm reports the choice, and tv_left closes the popup.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_today:
                calendarView.scrollToCurrent();
                break;
            case R.id.tv_year_and_month:
                mIsShrink = !mIsShrink;
                if (mIsShrink) {
                    calendarView.shrink();
                } else {
                    calendarView.expand();
                }
                break;
            case R.id.btn_confirm:
                confirm();
                break;
            case R.id.tv_left:
                dismiss();
                break;
            default:
                break;
        }
    }

    private void confirm() {
        // Both a selected tab and a checked time are needed. When the day has no periods,
        // showMealTimes removes every tab and time, so both are missing.
        TabLayout.Tab tab = tabLayout.getTabAt(tabLayout.getSelectedTabPosition());
        View checked = frg.findViewById(frg.getCheckedRadioButtonId());
        if (tab == null || checked == null) {
            Toast.makeText(mActivity, R.string.hint_time_popup_choose_time, Toast.LENGTH_SHORT).show();
            return;
        }
        ShopOrderSummaryModel.MealTimeSummary summary = (ShopOrderSummaryModel.MealTimeSummary) tab.getTag();
        // A period from 1100 to 1400 gives "11:00-14:00".
        String timeRange = formatTime(summary.getStartTime()) + "-" + formatTime(summary.getEndTime());
        if (mListener != null) {
            mListener.onTimeSelected(Integer.parseInt(mMealDate), summary.getMealTimeTypeID(), (String) checked.getTag(), timeRange);
        }
        dismiss();
    }

    /**
     * 取所选日期的营业餐段
     */
    private void requestMealTimes() {
        // Disposing the running request stops a late answer for an earlier date from rebuilding
        // the tabs.
        if (mUseCase != null) {
            mUseCase.dispose();
        }
        GetShopOrderSummaryForTimePWUseCase.Params.Builder builder = new GetShopOrderSummaryForTimePWUseCase.Params.Builder().mealDate(mMealDate);
        try {
            // The bounds are the first and last day of mMealDate's month. If parsing fails they
            // stay unset, and the request goes out with only mealDate.
            builder.startDate(Integer.parseInt(GetShopOrderSummaryForTimePWUseCase.getMinDateInMonth(mMealDate)))
                    .endDate(Integer.parseInt(GetShopOrderSummaryForTimePWUseCase.getMaxDateInMonth(mMealDate)));
        } catch (ParseException | NumberFormatException e) {
            e.printStackTrace();
        }
        mUseCase = App.getDingduoduoService().create(GetShopOrderSummaryForTimePWUseCase.class);
        mUseCase.execute(new DefaultObserver<MergeShopOrderSummaryAndCalendarGoodDaysModel>() {
            @Override
            public void onNext(MergeShopOrderSummaryAndCalendarGoodDaysModel model) {
                ShopOrderSummaryModel summary = model.getShopOrderSummaryModel();
                List<ShopOrderSummaryModel.MealTimeSummary> list = null;
                // A missing level at any depth gives an empty list, which shows the no-meal-time
                // hint.
                if (summary != null && summary.getData() != null && summary.getData().getResModel() != null) {
                    list = summary.getData().getResModel().getMealTimeSummary();
                }
                showMealTimes(list == null ? new ArrayList<>() : list);
            }

            @Override
            public void onError(Throwable e) {
                // On error only a toast appears; the tabs and times from the previous load stay as
                // they were.
                Toast.makeText(mActivity, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }, builder.build());
    }

    private void showMealTimes(List<ShopOrderSummaryModel.MealTimeSummary> list) {
        tabLayout.removeAllTabs();
        frg.removeAllViews();
        // The confirm button is enabled only when the day has at least one period.
        btnConfirm.setEnabled(!list.isEmpty());
        if (list.isEmpty()) {
            Toast.makeText(mActivity, R.string.hint_time_popup_no_meal_time, Toast.LENGTH_SHORT).show();
            return;
        }
        // The first tab is the default. A tab whose period matches the order's wins, and if
        // periods repeat, the last match wins.
        int selected = 0;
        for (int i = 0; i < list.size(); i++) {
            ShopOrderSummaryModel.MealTimeSummary summary = list.get(i);
            // Tabs are added unselected so that building them does not run showTimes; the single
            // select() call below does that once.
            tabLayout.addTab(tabLayout.newTab().setTag(summary).setText(FoodOrderUtils.getMealTimeTypeName(summary.getMealTimeTypeID())), false);
            if (summary.getMealTimeTypeID() == mMealTimeTypeID) {
                selected = i;
            }
        }
        tabLayout.getTabAt(selected).select();
    }

    /**
     * 餐段开始到结束每半小时一个时间，原时间在内时选中它，否则选餐段默认时间
     */
    private void showTimes(ShopOrderSummaryModel.MealTimeSummary summary) {
        frg.removeAllViews();
        if (summary == null) {
            return;
        }
        // Times arrive as HHmm ints. Converting them to minutes lets the loop step by 30.
        int start = toMinutes(summary.getStartTime());
        int end = toMinutes(summary.getEndTime());
        // A period that ends at or before its start wraps past midnight. For 2200 to 0200, start
        // is 1320 and end is 120 + 1440 = 1560, so times run from 22:00 to 02:00.
        if (end <= start) {
            end += 24 * 60;
        }
        // The old time is preselected only on the order's own period; other periods preselect
        // their default time. Both are padded to four digits to match the button tags.
        String select = TimeUtil.addZeroLeft(summary.getMealTimeTypeID() == mMealTimeTypeID ? mOldMealTime : String.valueOf(summary.getDefMealtime()), 4);
        String def = TimeUtil.addZeroLeft(String.valueOf(summary.getDefMealtime()), 4);
        int checkedId = View.NO_ID;
        int fallbackId = View.NO_ID;
        // The end is included, and steps count from the start. A period from 11:15 to 12:15 gives
        // 11:15, 11:45 and 12:15.
        for (int minutes = start; minutes <= end; minutes += 30) {
            // Minutes go back to an HHmm value that wraps at midnight. For 1530 minutes: 1530/60 =
            // 25, and 25 % 24 = 1, so 100 + 30 = 130, giving tag "0130".
            int real = (minutes / 60 % 24) * 100 + minutes % 60;
            String value = TimeUtil.addZeroLeft(String.valueOf(real), 4);
            RadioButton button = new RadioButton(mActivity);
            // Each button gets a fresh id so that frg.check can select it.
            button.setId(View.generateViewId());
            button.setTag(value);
            button.setText(formatTime(real));
            frg.addView(button);
            if (value.equals(select)) {
                checkedId = button.getId();
            }
            // The first button is the fallback until a button equal to the default time takes its
            // place.
            if (fallbackId == View.NO_ID || value.equals(def)) {
                fallbackId = button.getId();
            }
        }
        // The old or default selection wins; otherwise the default time; otherwise the first time
        // in the period.
        frg.check(checkedId != View.NO_ID ? checkedId : fallbackId);
    }

    private static int toMinutes(int time) {
        // 1130 becomes 11 * 60 + 30 = 690.
        return time / 100 * 60 + time % 100;
    }

    private static String formatTime(int time) {
        // % 2400 wraps values past midnight, so 2530 becomes "0130" and is shown as "01:30".
        String value = TimeUtil.addZeroLeft(String.valueOf(time % 2400), 4);
        return value.substring(0, 2) + ":" + value.substring(2);
    }

    @Override
    public void dismiss() {
        // Disposing after closing stops a pending request from changing the popup's views.
        super.dismiss();
        if (mUseCase != null) {
            mUseCase.dispose();
        }
    }
}
