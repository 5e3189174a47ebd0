/*
 * Full-screen popup for picking one day: a month calendar view holds the selection, while a
 * year-month wheel picker, opened from the header, scrolls that calendar to another month. The
 * constructor stores optional start, end and initial calendars, then init inflates the layout,
 * binds the views and sets up both widgets, replacing null bounds with fixed defaults.
 * initCalendarView seeds the selected day as a yyyyMMdd integer, and each calendar selection
 * replaces it and the header text. Confirm hands that integer to the confirm listener and clear
 * calls the clear listener; both then close the popup.
 */
package com.pelvatix.dingduoduo.module.manager.popup;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.haibin.calendarview.CalendarView;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.Calendar;
import java.util.Date;

public class CommonCalendarPopupWindow extends PopupWindow implements TimePickerView.OnTimeSelectListener, CalendarView.OnCalendarSelectListener {

    /**
     * Taps outside the configured range are ignored, so mSelectDate and the header stay as they
     * were.
     */
    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

    }

    private View viewPopup;
    private TimePickerView pvTimePickerView;
    private String TAG = CommonCalendarPopupWindow.class.getSimpleName();
    /**
     * Initial selection. It may be null, and then the current time from TimeUtil is used in its
     * place.
     */
    private Calendar mSelectCalendar;
    private OnDateConfirmListener mOnDateConfirmListener;
    private OnDateClearListener mOnDateClearListener;
    /**
     * Selected day as an int whose digits read yyyyMMdd; this is the value the confirm button
     * reports.
     */
    private int mSelectDate;
    /**
     * Bounds of the selectable range. Either may be null and is then replaced, locally in each
     * init method, by a fixed default.
     */
    private Calendar mEndCalendar;
    private Calendar mStartCalendar;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_today)
    TextView tvToday;
    @BindView(R.id.tv_year_month)
    TextView tvYearMonth;
    @BindView(R.id.cv_date)
    CalendarView cvDate;

    /**
     * Any of the three calendars may be null. They are stored before init runs, because
     * initCalendarView and initTimePickerDialog read these fields.
     */
    public CommonCalendarPopupWindow(Context context, OnDateConfirmListener dateConfirmListener,
                                     Calendar startCalendar, Calendar endCalendar, Calendar selectCalendar) {
        super(context);
        this.mOnDateConfirmListener = dateConfirmListener;
        this.mStartCalendar = startCalendar;
        this.mEndCalendar = endCalendar;
        this.mSelectCalendar = selectCalendar;
        init(context);
    }


    private void init(Context context) {
        viewPopup = LayoutInflater.from(context).inflate(R.layout.popup_common_calendar, null);
        this.setContentView(viewPopup);
        // Binding has to come before the init calls below, which use cvDate and tvYearMonth. The
        // calendar is set up before the picker because the picker is attached to cvDate.
        ButterKnife.bind(this, viewPopup);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setAnimationStyle(R.style.popupwindow_anim);
        this.setFocusable(true);
        this.setOutsideTouchable(false);
        this.setBackgroundDrawable(new ColorDrawable(0x33000000));
        initCalendarView(context);
        initTimePickerDialog(context);
    }

    /**
     * A single handler for the five header buttons, dispatched by view id.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_clear, R.id.tv_confirm, R.id.tv_today, R.id.tv_year_month})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel: {
                this.dismiss();
                break;
            }
            // Clear notifies only when a clear listener was set; setOnDateClearListener is also
            // what makes this button visible.
            case R.id.tv_clear: {
                if (null != mOnDateClearListener) {
                    mOnDateClearListener.onDateClear();
                }
                this.dismiss();
                break;
            }
            case R.id.tv_confirm: {
                // Confirm reports mSelectDate even if the user never tapped a day, because
                // initCalendarView already seeded it. The listener runs before dismiss.
                if (null != mOnDateConfirmListener) {
                    mOnDateConfirmListener.onDateSelect(mSelectDate);
                }
                this.dismiss();
                break;
            }
            case R.id.tv_today: {
                // Updates the view's idea of today and scrolls to it. mSelectDate changes only if
                // the calendar reports the move through onCalendarSelect.
                cvDate.refreshDate();
                cvDate.scrollToCurrent();
                break;
            }
            case R.id.tv_year_month: {
                // Starts the wheel on the selected day. A zero value skips this, and the picker
                // keeps the date it was last given.
                if (0 != mSelectDate) {
                    pvTimePickerView.setDate(TimeUtil.getCalendarByStrDate(String.valueOf(mSelectDate)));
                }
                pvTimePickerView.show();
                break;
            }
            default:
                break;
        }
    }

    private void initCalendarView(Context context) {
        // Defaults are local only; the fields keep their constructor values
        Calendar startCalendar = mStartCalendar;
        // Missing bounds fall back to fixed early and late limits, built from the current time
        // with only year, month and day overwritten.
        if (null == startCalendar) {
            startCalendar = Calendar.getInstance();
            startCalendar.set(1901, Calendar.JANUARY, 1);
        }
        Calendar endCalendar = mEndCalendar;
        if (null == endCalendar) {
            endCalendar = Calendar.getInstance();
            endCalendar.set(2098, Calendar.DECEMBER, 31);
        }
        Calendar selectCalendar = mSelectCalendar;
        if (null == selectCalendar) {
            selectCalendar = TimeUtil.getSystemRealNowTimeCalendar();
        }
        // The pattern gives year, two-digit month and two-digit day. For example, day 5 of month 3
        // ends in 0305, and the whole string is parsed to an int before any user tap.
        mSelectDate = Integer.parseInt(TimeUtil.getStringByCalendar(selectCalendar, "yyyyMMdd"));
        Log.d(TAG, "startDate: " + TimeUtil.getStringByCalendar(startCalendar, "yyyy年M月d日"));
        Log.d(TAG, "endDate: " + TimeUtil.getStringByCalendar(endCalendar, "yyyy年M月d日"));
        Log.d(TAG, "selectDate: " + TimeUtil.getStringByCalendar(selectCalendar, "yyyy年M月d日"));
        // java.util.Calendar months are zero-based, so each +1 gives the 1-based month passed
        // here. For example, Calendar.MARCH (2) becomes 3.
        cvDate.setRange(startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH) + 1, startCalendar.get(Calendar.DAY_OF_MONTH),
                endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH) + 1, endCalendar.get(Calendar.DAY_OF_MONTH));
        // Days before today stay selectable, so only the range set above limits the choice.
        cvDate.setBeforeTodayCanUse(true);
        // The listener is registered before the scroll below, so any selection the scroll reports
        // reaches onCalendarSelect.
        cvDate.setOnCalendarSelectListener(this);
        cvDate.scrollToCalendar(selectCalendar.get(Calendar.YEAR), selectCalendar.get(Calendar.MONTH) + 1, selectCalendar.get(Calendar.DAY_OF_MONTH));
        // The header shows the year and 1-based month of the initial selection through the
        // caption_year_month format string.
        tvYearMonth.setText(String.format(context.getResources().getString(R.string.caption_year_month), selectCalendar.get(Calendar.YEAR), selectCalendar.get(Calendar.MONTH) + 1));
    }

    private void initTimePickerDialog(Context context) {
        // Repeats the null-bound defaults of initCalendarView, so the wheel and the calendar offer
        // the same range.
        Calendar startCalendar = mStartCalendar;
        if (null == startCalendar) {
            startCalendar = Calendar.getInstance();
            startCalendar.set(1901, Calendar.JANUARY, 1);
        }
        Calendar endCalendar = mEndCalendar;
        if (null == endCalendar) {
            endCalendar = Calendar.getInstance();
            endCalendar.set(2098, Calendar.DECEMBER, 31);
        }
        // The first two type flags keep only the year and month wheels, and the labels apply to
        // those two. setDate falls back to now when no initial calendar was given, as the calendar
        // view does. setDecorView attaches the picker to cvDate.
        pvTimePickerView = new TimePickerView.Builder(context, this)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "", "", "", "")
                .isCenterLabel(false)
                .setSubCalSize(15)
                .setContentSize(18)
                .setSubmitColor(context.getResources().getColor(R.color.theme_accent))
                .setCancelColor(context.getResources().getColor(R.color.theme_text_light))
                .setDividerColor(context.getResources().getColor(R.color.theme_text_light))
                .setTitleBgColor(context.getResources().getColor(R.color.white))
                .setDate(null == mSelectCalendar ? TimeUtil.getSystemRealNowTimeCalendar() : mSelectCalendar)
                .setRangDate(startCalendar, endCalendar)
                .setDecorView(cvDate)
                .build();
    }

    @Override
    public void onTimeSelect(Date date, View view) {
        // The wheel's Date is turned into a string by TimeUtil and split back into year, month and
        // day, so the calendar can scroll to that month.
        String workMonthStr = TimeUtil.getStringByDate(date);
        cvDate.scrollToCalendar(TimeUtil.getYearByString(workMonthStr), TimeUtil.getMonthByString(workMonthStr), TimeUtil.getDayByString(workMonthStr));
        // Closes only the wheel picker; the popup stays open.
        pvTimePickerView.dismiss();
    }

    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        // Resources come from the content view's context, because no Context is kept in a field.
        Resources resources = getContentView().getContext().getResources();
        // The library calendar's string form is parsed as the new selected-day int that confirm
        // will report.
        mSelectDate = Integer.valueOf(calendar.toString());
        // The library's month is used as it is, unlike the +1 applied to java.util.Calendar months
        // in initCalendarView.
        tvYearMonth.setText(String.format(resources.getString(R.string.caption_year_month), calendar.getYear(), calendar.getMonth()));
    }

    /**
     * Call this after construction, because tvClear is bound during init. Setting a listener also
     * shows the clear button.
     */
    public void setOnDateClearListener(OnDateClearListener onDateClearListener) {
        tvClear.setVisibility(View.VISIBLE);
        this.mOnDateClearListener = onDateClearListener;
    }

    public interface OnDateConfirmListener {
        /**
         * Receives mSelectDate when confirm is tapped.
         */
        void onDateSelect(int selectDate);
    }

    public interface OnDateClearListener {
        /**
         * Notified when clear is tapped; no date is passed.
         */
        void onDateClear();
    }

}
