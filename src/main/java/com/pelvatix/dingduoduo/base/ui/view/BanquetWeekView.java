/*
 * Draws each day cell of a week row for the calendar library's WeekView. A selected day gets a
 * rounded highlight behind it, a day with a scheme gets a small colored badge, and every cell
 * shows its day number and lunar text. When the delegate turns on table summary, the cell also
 * stacks one line per enabled meal period with its order count, padded to a common width by
 * addSpaceLeft. The constructor builds all the paints and derives sizes from screen density once,
 * and the draw callbacks reuse them, recoloring the special-day paints on each onDrawText call.
 */
package com.pelvatix.dingduoduo.base.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.core.content.ContextCompat;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarViewDelegate;
import com.haibin.calendarview.Util;
import com.haibin.calendarview.WeekView;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.app.App;

/**
 * 描述：自定义周日历显示
 */
public class BanquetWeekView extends WeekView {
    /**
     * Text colors for the four meal-period lines of unselected cells; selected cells draw these
     * lines with the base class's selected lunar paint instead.
     */
    private final int BREAKFAST_COLOR = 0xFFE0BAB0;  //早宴
    private final int LUNCH_COLOR = 0xFF89C997;  //午宴
    private final int DINNER_COLOR = 0xFFFFBD0B;  //晚宴
    private final int SUPPER_COLOR = 0xFF00BAFF;  //夜宵


    /**
     * Paint for the scheme badge text; it keeps the default left alignment, so the x passed to
     * drawText is where the text starts.
     */
    private Paint mTextPaint;
    private Paint mBreakfastPaint;
    private Paint mLunchPaint;
    private Paint mDinnerPaint;
    private Paint mSupperPaint;
    /**
     * Fill for the scheme circle; onDrawScheme replaces its color for each day, and its font
     * metrics feed mSchemeBaseLine.
     */
    private Paint mSchemeBasicPaint;

    /**
     * Together with mSpecialDayPaint, used for ordinary usable days; onDrawText resets both colors
     * on every call.
     */
    private Paint mSpecialDayLunarPaint ;//特殊农历字体

    private Paint mSpecialDayPaint;//特殊数字字体

    /**
     * Radius of the scheme circle in pixels (7dp).
     */
    private float mRadio;

    /**
     * Insets of the selected-day rectangle inside the cell: 1dp top and bottom, 5dp left and
     * right; the top/bottom value also offsets the scheme badge from the cell's top-right corner.
     */
    private int mPaddingTopDown;
    private int mPaddingLeftRight;

    /**
     * Vertical offset from the cell top padding to the scheme text baseline, computed once in the
     * constructor.
     */
    private float mSchemeBaseLine;

    public BanquetWeekView(Context context) {
        super(context);

        mTextPaint = new Paint();
        mBreakfastPaint = new Paint();
        mLunchPaint = new Paint();
        mDinnerPaint = new Paint();
        mSupperPaint = new Paint();
        mSchemeBasicPaint = new Paint();

        mSpecialDayPaint = new Paint();

        mSpecialDayLunarPaint = new Paint();

        // All sizes go through dipToPx, so text and spacing scale with screen density; for
        // example, 9dp at density 3 gives 27px.
        mTextPaint.setTextSize(dipToPx(context, 9));
        mTextPaint.setColor(0xFF111111);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setFakeBoldText(true);

        //特殊天数字体画笔
        mSpecialDayPaint.setColor(0xFF111111);
        mSpecialDayPaint.setAntiAlias(true);
        mSpecialDayPaint.setFakeBoldText(true);
        mSpecialDayPaint.setTextSize(dipToPx(context, 15));

        mSpecialDayLunarPaint.setAntiAlias(true);
        mSpecialDayLunarPaint.setColor(0xFFE1E1E1);
        mSpecialDayLunarPaint.setTextAlign(Paint.Align.CENTER);
        mSpecialDayLunarPaint.setTextSize(dipToPx(context, 9));


        mBreakfastPaint.setTextSize(dipToPx(context, 9));
        mBreakfastPaint.setColor(BREAKFAST_COLOR);
        mBreakfastPaint.setAntiAlias(true);
        mBreakfastPaint.setTextAlign(Paint.Align.CENTER);

        mLunchPaint.setTextSize(dipToPx(context, 9));
        mLunchPaint.setColor(LUNCH_COLOR);
        mLunchPaint.setAntiAlias(true);
        mLunchPaint.setTextAlign(Paint.Align.CENTER);

        mDinnerPaint.setTextSize(dipToPx(context, 9));
        mDinnerPaint.setColor(DINNER_COLOR);
        mDinnerPaint.setAntiAlias(true);
        mDinnerPaint.setTextAlign(Paint.Align.CENTER);

        mSupperPaint.setTextSize(dipToPx(context, 9));
        mSupperPaint.setColor(SUPPER_COLOR);
        mSupperPaint.setAntiAlias(true);
        mSupperPaint.setTextAlign(Paint.Align.CENTER);

        mSchemeBasicPaint.setAntiAlias(true);
        mSchemeBasicPaint.setStyle(Paint.Style.FILL);
        mSchemeBasicPaint.setTextAlign(Paint.Align.CENTER);
        mSchemeBasicPaint.setColor(0xffed5353);
        mSchemeBasicPaint.setFakeBoldText(true);

        mRadio = dipToPx(getContext(), 7);
        mPaddingTopDown = dipToPx(getContext(), 1);
        mPaddingLeftRight = dipToPx(getContext(), 5);
        Paint.FontMetrics metrics = mSchemeBasicPaint.getFontMetrics();
        // Puts the baseline half a text height below mRadio, less the descent, plus 1dp; with
        // mRadio 21px, top -28, bottom 7, descent 6 and 1dp = 3px, that is 21 - 6 + 17.5 + 3 =
        // 35.5px.
        mSchemeBaseLine = mRadio - metrics.descent + (metrics.bottom - metrics.top) / 2 + dipToPx(getContext(), 1);
    }


    /**
     * Fills a rounded rectangle with a 20px corner radius, inset by the padding fields within the
     * cell that starts at x, in the theme accent color; the return value goes back to the WeekView
     * base class that calls this method.
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(ContextCompat.getColor(App.getContext(), R.color.theme_accent));
        RectF rect = new RectF(x + mPaddingLeftRight, mPaddingTopDown,
                x + mItemWidth - mPaddingLeftRight, mItemHeight - mPaddingTopDown);
        canvas.drawRoundRect(rect, 20, 20, mSelectedPaint);
        return true;
    }


    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        // Recolors the shared fill paint for each day, so each scheme's badge uses its own color.
        mSchemeBasicPaint.setColor(calendar.getSchemeColor());
        // Circle of radius mRadio, centered mPaddingTopDown + mRadio/2 in from the cell's right
        // edge and mRadio below the top padding.
        canvas.drawCircle(x + mItemWidth - mPaddingTopDown - mRadio / 2, mPaddingTopDown + mRadio, mRadio, mSchemeBasicPaint);
        // The scheme text starts mRadio left of the cell's right edge minus padding, on the
        // baseline computed in the constructor.
        canvas.drawText(calendar.getScheme(), x + mItemWidth - mPaddingTopDown - mRadio, mPaddingTopDown + mSchemeBaseLine, mTextPaint);
    }

    /**
     * @param canvas
     * @param calendar 日历
     * @param x        日历的x起点坐标
     */
    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected, CalendarViewDelegate calendarViewDelegate) {
        // The special-day colors are reset on every call, so a day without a special color does
        // not pick up the previous day's color from these shared paints.
        mSpecialDayPaint.setColor(calendar.isUseSpecialDayColor()?calendar.getSpecialDayColor():0xFF111111);
        mSpecialDayLunarPaint .setColor(calendar.isUseSpecialDayColor()?calendar.getSpecialDayColor():0xFFE1E1E1);
        // Summary mode stacks the day, lunar and meal lines; the other branch draws only the day
        // and lunar lines.
        if (calendarViewDelegate.isOpenTableSummary()){
            int cx = x + mItemWidth / 2;
            // Raises the first baseline by a third of the cell height; for example, mItemHeight
            // 180 gives top -60.
            int top = -mItemHeight / 3;

            //获取台桌的统计数量
            int breakfastCount=calendar.getBreakfastOrderSum();
            int  lunchCount=calendar.getLunchOrderSum();
            int dinnerCount=calendar.getDinnerOrderSum();
            int supperCount=calendar.getSupperOrderSum();

            StringBuilder myContent1=new StringBuilder();
            StringBuilder myContent2=new StringBuilder();
            StringBuilder myContent3=new StringBuilder();
            StringBuilder myContent4=new StringBuilder();


            // Each line is a meal label plus its left-padded count; a count of 7 becomes four
            // spaces and 7, so the centered lines keep similar widths.
            myContent1.append("早宴 ").append(addSpaceLeft(String.valueOf(breakfastCount)));
            myContent2.append("午宴 ").append(addSpaceLeft(String.valueOf(lunchCount)));
            myContent3.append("晚宴 ").append(addSpaceLeft(String.valueOf(dinnerCount)));
            myContent4.append("夜宵 ").append(addSpaceLeft(String.valueOf(supperCount)));

            float curY =  mTextBaseLine + top;
            // Row step: the cell height split into textRowNum + 1 slots, for example 180 / (5 + 1)
            // = 30px between baselines.
            float addY= mItemHeight/(calendarViewDelegate.getTextRowNum()+1);

            // Branch order matters: selection wins over scheme, scheme wins over the past-day
            // check, and only the last branch uses the special-day paints.
            if (isSelected) {
                canvas.drawText(String.valueOf(calendar.getDay()),
                        cx,
                        curY,
                        mSelectTextPaint);
                curY=curY+addY;
                canvas.drawText(calendar.getLunar(),
                        cx,
                        curY,
                        mSelectedLunarTextPaint);

                // Each enabled meal moves curY down before drawing, so disabled meals leave no
                // gap; with only lunch and supper on, they land two and three steps below the day
                // number.
                if (calendarViewDelegate.getIsHaveBreakfast()) {
                    curY=curY+addY;
                    canvas.drawText(myContent1.toString(), cx,curY, mSelectedLunarTextPaint);
                }
                if (calendarViewDelegate.getIsHaveLunch()){
                    curY=curY+addY;
                    canvas.drawText(myContent2.toString(), cx,curY, mSelectedLunarTextPaint);

                }
                if (calendarViewDelegate.getIsHaveDinner()){
                    curY=curY+addY;
                    canvas.drawText(myContent3.toString(), cx, curY, mSelectedLunarTextPaint);
                }
                if (calendarViewDelegate.getIsHaveSupper()){
                    curY=curY+addY;
                    canvas.drawText(myContent4.toString(), cx, curY, mSelectedLunarTextPaint);
                }

            } else if (hasScheme) {
                // Scheme days use the scheme text paint in the current month and the other-month
                // paint otherwise, with the meal lines in their own colors.
                canvas.drawText(String.valueOf(calendar.getDay()), cx,curY,
                        calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);

                curY=curY+addY;
                canvas.drawText(calendar.getLunar(),cx, curY, mCurMonthLunarTextPaint);
                if (calendarViewDelegate.getIsHaveBreakfast()) {
                    curY=curY+addY;
                    canvas.drawText(myContent1.toString(),cx,curY, mBreakfastPaint);
                }
                if (calendarViewDelegate.getIsHaveLunch()){
                    curY=curY+addY;
                    canvas.drawText(myContent2.toString(), cx,curY, mLunchPaint);
                }
                if (calendarViewDelegate.getIsHaveDinner()){
                    curY=curY+addY;
                    canvas.drawText(myContent3.toString(), cx, curY, mDinnerPaint);
                }
                if (calendarViewDelegate.getIsHaveSupper()){
                    curY=curY+addY;
                    canvas.drawText(myContent4.toString(), cx, curY, mSupperPaint);
                }
            } else if (!calendarViewDelegate.isTodayBeforeCanUse()
                    && Util.isCalendarBeforeToday(calendar, calendarViewDelegate.createCurrentDate())) {
                // When the delegate disallows days before today, past days show only the day and
                // lunar lines in the other-month paints, with no meal counts.
                canvas.drawText(String.valueOf(calendar.getDay()), cx, curY,
                        mOtherMonthTextPaint);
                canvas.drawText(calendar.getLunar(),cx, curY+addY, mOtherMonthLunarTextPaint);
            } else {
                // The special-day paint is left aligned, so the day number starts 8dp left of the
                // center instead of being centered; its y equals curY's starting value.
                canvas.drawText(String.valueOf(calendar.getDay()), cx- dipToPx(getContext(),8), mTextBaseLine + top,
                        mSpecialDayPaint);
                curY=curY+addY;
                canvas.drawText(calendar.getLunar(),cx, curY, mSpecialDayLunarPaint);
                if (calendarViewDelegate.getIsHaveBreakfast()) {
                    curY=curY+addY;
                    canvas.drawText(myContent1.toString(), cx, curY, mBreakfastPaint);
                }
                if (calendarViewDelegate.getIsHaveLunch()){
                    curY=curY+addY;
                    canvas.drawText(myContent2.toString(), cx,curY, mLunchPaint);
                }
                if (calendarViewDelegate.getIsHaveDinner()){
                    curY=curY+addY;
                    canvas.drawText(myContent3.toString(), cx, curY, mDinnerPaint);
                }
                if (calendarViewDelegate.getIsHaveSupper()){
                    curY=curY+addY;
                    canvas.drawText(myContent4.toString(), cx, curY, mSupperPaint);
                }
            }


        }else {
            //没有台桌统计
            int cx = x + mItemWidth / 2;
            // Without the summary, the day sits a sixth of the cell height above mTextBaseLine,
            // for example -30 for a 180px cell.
            int top = -mItemHeight / 6;
            // The lunar baseline is mTextBaseLine plus the cell height over textRowNum + 5, for
            // example 180 / (5 + 5) = 18px.
            float aa = mTextBaseLine + mItemHeight/(calendarViewDelegate.getTextRowNum()+5);
            if (isSelected) {
                canvas.drawText(String.valueOf(calendar.getDay()),
                        cx,
                        mTextBaseLine + top,
                        mSelectTextPaint);
                canvas.drawText(calendar.getLunar(),
                        cx,
                        aa,
                        mSelectedLunarTextPaint);
            } else if (hasScheme) {
                canvas.drawText(String.valueOf(calendar.getDay()), cx,
                        mTextBaseLine + top,
                        calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);

                canvas.drawText(calendar.getLunar(),cx, aa, mCurMonthLunarTextPaint);
            } else if (!calendarViewDelegate.isTodayBeforeCanUse()
                    && Util.isCalendarBeforeToday(calendar, calendarViewDelegate.createCurrentDate())) {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top,
                        mOtherMonthTextPaint);
                canvas.drawText(calendar.getLunar(),cx, aa, mOtherMonthLunarTextPaint);
            } else {
                canvas.drawText(String.valueOf(calendar.getDay()), cx- dipToPx(getContext(),8), mTextBaseLine + top,
                        mSpecialDayPaint);

                canvas.drawText(calendar.getLunar(),cx, aa, mSpecialDayLunarPaint);
            }

        }

    }

    /**
     * Converts dp to pixels and rounds to the nearest pixel by adding 0.5 before truncating; 9dp
     * at density 2.75 is 24.75 + 0.5 = 25.25, giving 25.
     */
    private static int dipToPx(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    //保持字符串长度一致
    private String addSpaceLeft(String str) {
        // Pads one-digit counts with four spaces and two-digit counts with two, and leaves
        // three-digit counts as they are; any longer count, such as 1000, is shown as 999.
        if (str.length() == 1) {
            str = "    " + str;
        } else if (str.length() == 2) {
            str = "  " + str;
        }else if (str.length()>3){
            str="999";
        }

        return str;
    }

}
