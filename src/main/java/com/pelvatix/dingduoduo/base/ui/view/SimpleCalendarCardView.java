/*
 * Draws each day cell of a month calendar grid as a MonthView subclass. It paints a rounded
 * highlight behind the selected day, a colored badge for days that carry a scheme, and the day
 * number with its lunar text. When the delegate turns on table summary, onDrawText also stacks one
 * row per enabled meal period under the date, with the period name on the left and its order
 * count, capped at 999, on the right. The paints and pixel sizes are built once in the constructor
 * and reused for every cell. onDrawText recolors the shared meal paints before drawing with them,
 * so the colors drawn depend on the order of those set calls within each branch.
 */
package com.pelvatix.dingduoduo.base.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.core.content.ContextCompat;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarViewDelegate;
import com.haibin.calendarview.MonthView;
import com.haibin.calendarview.Util;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.module.order.utils.FoodOrderUtils;

/**
 * Relies on inherited MonthView state such as mItemWidth, mItemHeight, mTextBaseLine,
 * mSelectedPaint and the selected, scheme and other-month text paints, none of which are
 * configured in this class.
 */
public class SimpleCalendarCardView extends MonthView {

    /**
     * 早餐
     */
    private final int BREAKFAST_COLOR = 0xFFE0BAB0;
    /**
     * 中餐
     */
    private final int LUNCH_COLOR = 0xFF89C997;
    /**
     * 晚餐
     */
    private final int DINNER_COLOR = 0xFFFFBD0B;
    /**
     * 夜宵
     */
    private final int SUPPER_COLOR = 0XFF00BAFF;
    /**
     * 下午茶
     */
    private final int AFTERNOON_TEA_COLOR = 0XFFFFA259;
    /**
     * 文本的画笔
     */
    private Paint mTextPaint = new Paint();

    /**
     * Left-aligned, so the x passed to drawText marks where the meal name starts; its color is
     * reassigned before meal rows are drawn.
     */
    private Paint mMealTypePaint = new Paint();

    /**
     * Right-aligned, so the x passed to drawText marks where the count ends, keeping counts of
     * different digit widths flush against the same edge.
     */
    private Paint mOrderNumPaint = new Paint();
    /**
     * 事件标记的画笔
     */
    private Paint mSchemeBasicPaint = new Paint();

    /**
     * Day-number paint for dates inside the delegate's range; onDrawText restores its dark default
     * whenever the entry does not ask for a special day color.
     */
    private Paint mSpecialDayPaint = new Paint();

    /**
     * Centered lunar-text paint paired with mSpecialDayPaint; it is light gray unless the entry
     * supplies a special day color.
     */
    private Paint mSpecialDayLunarPaint = new Paint();
    /*
     * 绘制范围
     */

    private float mRadio;
    /**
     * Vertical inset in pixels (1dp) for the selection rectangle; onDrawScheme also uses it as the
     * badge's margin from the cell's right and top edges.
     */
    private int mPaddingTopDown;
    /**
     * Horizontal inset in pixels (5dp) for the selection rectangle.
     */
    private int mPaddingLeftRight;

    /**
     * Distance from the cell top, after mPaddingTopDown, to the baseline of the scheme text, so
     * that the text lands near the badge circle's vertical middle.
     */
    private float mSchemeBaseLine;

    public SimpleCalendarCardView(Context context) {
        super(context);

        //文本
        mTextPaint.setTextSize(dipToPx(context, 9));
        // White, so scheme text stays readable on top of the colored badge circle.
        mTextPaint.setColor(0xffffffff);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setFakeBoldText(true);

        mSpecialDayPaint.setTextSize(dipToPx(context, 15));
        mSpecialDayPaint.setColor(0xff111111);
        mSpecialDayPaint.setAntiAlias(true);
        mSpecialDayPaint.setFakeBoldText(true);

        mSpecialDayLunarPaint.setAntiAlias(true);
        mSpecialDayLunarPaint.setColor(0xffE1E1E1);
        mSpecialDayLunarPaint.setTextAlign(Paint.Align.CENTER);
        mSpecialDayLunarPaint.setTextSize(dipToPx(context, 9));

        mMealTypePaint.setTextSize(dipToPx(context, 9));
        mMealTypePaint.setAntiAlias(true);
        mMealTypePaint.setTextAlign(Paint.Align.LEFT);

        mOrderNumPaint.setTextSize(dipToPx(context, 12));
        mOrderNumPaint.setAntiAlias(true);
        mOrderNumPaint.setTextAlign(Paint.Align.RIGHT);

        mSchemeBasicPaint.setAntiAlias(true);
        mSchemeBasicPaint.setStyle(Paint.Style.FILL);
        mSchemeBasicPaint.setTextAlign(Paint.Align.CENTER);
        mSchemeBasicPaint.setFakeBoldText(true);

        // Sizes are converted once here; at a density of 3.0, mRadio is 7 × 3 + 0.5 = 21.5,
        // truncated to 21 pixels.
        mRadio = SimpleCalendarCardView.dipToPx(getContext(), 7);
        mPaddingTopDown = SimpleCalendarCardView.dipToPx(getContext(), 1);
        mPaddingLeftRight = SimpleCalendarCardView.dipToPx(getContext(), 5);

        // These metrics come from mSchemeBasicPaint at its default text size, since no size is
        // ever set on it. Changing its text size later would not move this baseline.
        Paint.FontMetrics metrics = mSchemeBasicPaint.getFontMetrics();
        // The radius places the baseline at the circle center. Half the font's full height minus
        // the descent shifts it so the glyphs straddle that center, and 1dp is added as a nudge.
        mSchemeBaseLine = mRadio - metrics.descent + (metrics.bottom - metrics.top) / 2 + SimpleCalendarCardView.dipToPx(getContext(), 1);
    }

    /**
     * Fills a rounded rectangle inset 5dp left and right and 1dp top and bottom, in the theme
     * accent color. The corner radii are a fixed 20 pixels, so they do not scale with density.
     * Returns true to the base class.
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {

        mSelectedPaint.setStyle(Paint.Style.FILL);
        // The color is read from the application context on every call, so a color change is
        // picked up on the next draw.
        mSelectedPaint.setColor(ContextCompat.getColor(App.getContext(), R.color.theme_accent));
        RectF rectF = new RectF(x + mPaddingLeftRight, y + mPaddingTopDown, x + mItemWidth - mPaddingLeftRight, y + mItemHeight - mPaddingTopDown);
        canvas.drawRoundRect(rectF, 20, 20,  mSelectedPaint);
        return true;
    }

    /**
     * Draws the scheme badge: a circle of radius mRadio in the entry's scheme color near the
     * top-right corner, then the entry's scheme string in white.
     */
    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        mSchemeBasicPaint.setColor(calendar.getSchemeColor());
        // With a 100-pixel cell, a 3-pixel inset and a 21-pixel radius, the center lands at x +
        // 86.5, y + 24.
        canvas.drawCircle(x + mItemWidth - mPaddingTopDown - mRadio / 2, y + mPaddingTopDown + mRadio, mRadio, mSchemeBasicPaint);
        // mTextPaint keeps the default left alignment, so the text starts half a radius left of
        // the circle center: x + 76 in the example above.
        canvas.drawText(calendar.getScheme(), x + mItemWidth - mPaddingTopDown - mRadio, y + mPaddingTopDown + mSchemeBaseLine, mTextPaint);
    }

    /**
     * Picks one of several layouts from three things: whether summary mode is on, whether the day
     * is selected, and whether it has a scheme. When the day has neither, it also checks whether
     * the date is before today while earlier days are disabled, or inside the delegate's range.
     */
    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected, CalendarViewDelegate delegate) {

        // Both special-day paints are reset on every call because they are shared across cells;
        // otherwise a special color set for one day would carry over to the next.
        mSpecialDayPaint.setColor(calendar.isUseSpecialDayColor() ? calendar.getSpecialDayColor() : 0xff111111);
        mSpecialDayLunarPaint.setColor(calendar.isUseSpecialDayColor() ? calendar.getSpecialDayColor() : 0xffE1E1E1);

        if(delegate.isOpenTableSummary()) {  //开启餐段订单汇总时
            int cx = x + mItemWidth / 2;
            // Starts a third of a cell above y so that, once mTextBaseLine is added, the date sits
            // high and leaves room for the lunar and meal rows below.
            int top = y - mItemHeight / 3;
            // On a 100-pixel-wide cell, meal names start at x + 16 and counts end at x + 84.
            float breakfastOrderLeft = x + mItemWidth * 0.16f;  //餐段名称距离左边
            float breakfastOrderRight = x + mItemWidth * 0.84f; //订单数距离右边
            int breakfastNum;
            // Counts above 999 are shown as 999 so a count never takes more than three digits;
            // 1200 displays as 999, while 999 and below, including 0, pass through unchanged.
            if (calendar.getBreakfastOrderSum() > 999) {
                breakfastNum = 999;
            } else {
                breakfastNum = calendar.getBreakfastOrderSum();
            }
            int lunchNum;
            if (calendar.getLunchOrderSum() > 999) {
                lunchNum = 999;
            } else {
                lunchNum = calendar.getLunchOrderSum();
            }
            int dinnerNum;
            if (calendar.getDinnerOrderSum() > 999) {
                dinnerNum = 999;
            } else {
                dinnerNum = calendar.getDinnerOrderSum();
            }
            int supperNum;
            if (calendar.getSupperOrderSum() > 999) {
                supperNum = 999;
            } else {
                supperNum = calendar.getSupperOrderSum();
            }
            int afternoonTeaNum;
            if (calendar.getAfternoonTeaOrderSum() > 999) {
                afternoonTeaNum = 999;
            } else {
                afternoonTeaNum = calendar.getAfternoonTeaOrderSum();
            }
            // Running baseline: each row that is drawn adds row_height, so a disabled meal period
            // leaves no gap and later rows move up.
            float baselineY = top + mTextBaseLine;
            // Splits the cell height among the delegate's text rows plus one; for example, 120
            // pixels with 5 rows gives 20 pixels per row.
            float row_height = mItemHeight / (delegate.getTextRowNum() + 1);

            // Names are looked up by meal codes 1 to 5. Code 5 is afternoon tea, yet every branch
            // draws it third, between lunch and dinner.
            String breakfastName = FoodOrderUtils.getMealTimeTypeNameSingle(1);
            String lunchName = FoodOrderUtils.getMealTimeTypeNameSingle(2);
            String dinnerName = FoodOrderUtils.getMealTimeTypeNameSingle(3);
            String supperName = FoodOrderUtils.getMealTimeTypeNameSingle(4);
            String afternoonTeaName = FoodOrderUtils.getMealTimeTypeNameSingle(5);

            // For the selected day, every line, meal rows included, is drawn in selection paints
            // so the text reads against the highlight from onDrawSelected.
            if (isSelected) {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);
                baselineY += row_height;
                canvas.drawText(calendar.getLunar(), cx, baselineY, mSelectedLunarTextPaint);

                // Set once for the whole block, because the selected layout uses a single color
                // for every meal row.
                mMealTypePaint.setColor(mSelectedLunarTextPaint.getColor());
                mOrderNumPaint.setColor(mSelectedLunarTextPaint.getColor());

                if (delegate.getIsHaveBreakfast()) {
                    baselineY += row_height;//显示订单数
                    canvas.drawText(breakfastName, breakfastOrderLeft, baselineY, mMealTypePaint);
                    canvas.drawText(String.valueOf(breakfastNum), breakfastOrderRight, baselineY, mOrderNumPaint);
                }
                if (delegate.getIsHaveLunch()) {
                    baselineY += row_height;//显示订单数
                    canvas.drawText(lunchName, breakfastOrderLeft, baselineY, mMealTypePaint);
                    canvas.drawText(String.valueOf(lunchNum), breakfastOrderRight, baselineY, mOrderNumPaint);
                }
                if(delegate.getIsHaveAfternoonTea()) { //午茶
                    baselineY += row_height;
                    canvas.drawText(afternoonTeaName, breakfastOrderLeft, baselineY, mMealTypePaint);
                    canvas.drawText(String.valueOf(afternoonTeaNum), breakfastOrderRight, baselineY, mOrderNumPaint);
                }
                if (delegate.getIsHaveDinner()) {
                    baselineY += row_height;//显示订单数
                    canvas.drawText(dinnerName, breakfastOrderLeft, baselineY, mMealTypePaint);
                    canvas.drawText(String.valueOf(dinnerNum), breakfastOrderRight, baselineY, mOrderNumPaint);
                }
                if (delegate.getIsHaveSupper()) {
                    baselineY += row_height;//显示订单数
                    canvas.drawText(supperName, breakfastOrderLeft, baselineY, mMealTypePaint);
                    canvas.drawText(String.valueOf(supperNum), breakfastOrderRight, baselineY, mOrderNumPaint);
                }
            } else if (hasScheme) {
                // The date uses the scheme paint for days of the current month and the other-month
                // paint otherwise; each meal row below then sets its own fixed color.
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
                baselineY += row_height;
                canvas.drawText(calendar.getLunar(), cx, baselineY, mCurMonthLunarTextPaint);

                if (delegate.getIsHaveBreakfast()) {
                    baselineY += row_height;//显示订单数
                    mMealTypePaint.setColor(BREAKFAST_COLOR);
                    mOrderNumPaint.setColor(BREAKFAST_COLOR);
                    canvas.drawText(breakfastName, breakfastOrderLeft, baselineY, mMealTypePaint);
                    canvas.drawText(String.valueOf(breakfastNum), breakfastOrderRight, baselineY, mOrderNumPaint);
                }
                if (delegate.getIsHaveLunch()) {
                    baselineY += row_height;//显示订单数
                    mMealTypePaint.setColor(LUNCH_COLOR);
                    mOrderNumPaint.setColor(LUNCH_COLOR);
                    canvas.drawText(lunchName, breakfastOrderLeft, baselineY, mMealTypePaint);
                    canvas.drawText(String.valueOf(lunchNum), breakfastOrderRight, baselineY, mOrderNumPaint);
                }
                if (delegate.getIsHaveAfternoonTea()) {
                    baselineY += row_height;//显示订单数
                    mMealTypePaint.setColor(AFTERNOON_TEA_COLOR);
                    mOrderNumPaint.setColor(AFTERNOON_TEA_COLOR);
                    canvas.drawText(afternoonTeaName, breakfastOrderLeft, baselineY, mMealTypePaint);
                    canvas.drawText(String.valueOf(afternoonTeaNum), breakfastOrderRight, baselineY, mOrderNumPaint);
                }
                if (delegate.getIsHaveDinner()) {
                    baselineY += row_height;//显示订单数
                    mMealTypePaint.setColor(DINNER_COLOR);
                    mOrderNumPaint.setColor(DINNER_COLOR);
                    canvas.drawText(dinnerName, breakfastOrderLeft, baselineY, mMealTypePaint);
                    canvas.drawText(String.valueOf(dinnerNum), breakfastOrderRight, baselineY, mOrderNumPaint);
                }
                if (delegate.getIsHaveSupper()) {
                    baselineY += row_height;//显示订单数
                    mMealTypePaint.setColor(SUPPER_COLOR);
                    mOrderNumPaint.setColor(SUPPER_COLOR);
                    canvas.drawText(supperName, breakfastOrderLeft, baselineY, mMealTypePaint);
                    canvas.drawText(String.valueOf(supperNum), breakfastOrderRight, baselineY, mOrderNumPaint);
                }

            } else {

                // When earlier days are disabled and this date falls before today, only the date
                // and lunar text are drawn, in other-month paints, and the meal rows are skipped.
                if (!delegate.isTodayBeforeCanUse() && Util.isCalendarBeforeToday(calendar,delegate.createCurrentDate())) { // 单独处理不可以小于今天的情况下，今天之前的颜色
                    // mTextBaseLine + top equals the starting baselineY, so the date lands where
                    // the other branches put it.
                    canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top, mOtherMonthTextPaint);
                    canvas.drawText(calendar.getLunar(), cx, baselineY + row_height, mOtherMonthLunarTextPaint);
                } else if(Util.isCalendarInRangeDay(calendar, delegate)){
                    // Days in range draw the date 8dp left of center in mSpecialDayPaint, followed
                    // by the same colored meal rows as the scheme branch.
                    canvas.drawText(String.valueOf(calendar.getDay()), cx-dipToPx(getContext(),8), mTextBaseLine + top, mSpecialDayPaint);
                    baselineY += row_height;
                    canvas.drawText(calendar.getLunar(), cx, baselineY, mSpecialDayLunarPaint);
                    if (delegate.getIsHaveBreakfast()) {
                        baselineY += row_height;//显示订单数
                        mMealTypePaint.setColor(BREAKFAST_COLOR);
                        mOrderNumPaint.setColor(BREAKFAST_COLOR);
                        canvas.drawText(breakfastName, breakfastOrderLeft, baselineY, mMealTypePaint);
                        canvas.drawText(String.valueOf(breakfastNum), breakfastOrderRight, baselineY, mOrderNumPaint);
                    }
                    if (delegate.getIsHaveLunch()) {
                        baselineY += row_height;//显示订单数
                        mMealTypePaint.setColor(LUNCH_COLOR);
                        mOrderNumPaint.setColor(LUNCH_COLOR);
                        canvas.drawText(lunchName, breakfastOrderLeft, baselineY, mMealTypePaint);
                        canvas.drawText(String.valueOf(lunchNum), breakfastOrderRight, baselineY, mOrderNumPaint);
                    }
                    if (delegate.getIsHaveAfternoonTea()) {
                        baselineY += row_height;//显示订单数
                        mMealTypePaint.setColor(AFTERNOON_TEA_COLOR);
                        mOrderNumPaint.setColor(AFTERNOON_TEA_COLOR);
                        canvas.drawText(afternoonTeaName, breakfastOrderLeft, baselineY, mMealTypePaint);
                        canvas.drawText(String.valueOf(afternoonTeaNum), breakfastOrderRight, baselineY, mOrderNumPaint);
                    }
                    if (delegate.getIsHaveDinner()) {
                        baselineY += row_height;//显示订单数
                        mMealTypePaint.setColor(DINNER_COLOR);
                        mOrderNumPaint.setColor(DINNER_COLOR);
                        canvas.drawText(dinnerName, breakfastOrderLeft, baselineY, mMealTypePaint);
                        canvas.drawText(String.valueOf(dinnerNum), breakfastOrderRight, baselineY, mOrderNumPaint);
                    }
                    if (delegate.getIsHaveSupper()) {
                        baselineY += row_height;//显示订单数
                        mMealTypePaint.setColor(SUPPER_COLOR);
                        mOrderNumPaint.setColor(SUPPER_COLOR);
                        canvas.drawText(supperName, breakfastOrderLeft, baselineY, mMealTypePaint);
                        canvas.drawText(String.valueOf(supperNum), breakfastOrderRight, baselineY, mOrderNumPaint);
                    }
                }else{
                    // Days outside the range get only the date and lunar text, in other-month
                    // paints, with no meal rows.
                    canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top, mOtherMonthTextPaint);
                    canvas.drawText(calendar.getLunar(), cx, baselineY + row_height, mOtherMonthLunarTextPaint);
                }
            }
        }else {

            // Without summary mode, only the date and lunar text are drawn. The date sits a sixth
            // of a cell above y plus mTextBaseLine, and the lunar line sits lower, at y plus
            // mTextBaseLine plus mItemHeight / (rows + 5).
            final int cx = x + mItemWidth / 2;
            final int top = y - mItemHeight / 6;
            final float baselineY = mTextBaseLine + y + mItemHeight / (delegate.getTextRowNum() + 5);
            if (isSelected) {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top,
                        mSelectTextPaint);
                canvas.drawText(calendar.getLunar(), cx, baselineY, mSelectedLunarTextPaint);
            } else if (hasScheme) {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top,
                        calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
                canvas.drawText(calendar.getLunar(), cx, baselineY, mCurMonthLunarTextPaint);
            } else {

                // The same rule as in summary mode: when earlier days are disabled, dates before
                // today are drawn in other-month paints.
                if (!delegate.isTodayBeforeCanUse() && Util.isCalendarBeforeToday(calendar,delegate.createCurrentDate())) { // 单独处理不可以小于今天的情况下，今天之前的颜色

                    canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top,
                            mOtherMonthTextPaint);
                    canvas.drawText(calendar.getLunar(), cx, baselineY, mOtherMonthLunarTextPaint);
                } else if(Util.isCalendarInRangeDay(calendar, delegate)){

                    // Uses the same 8dp left shift as in summary mode, keeping range days aligned
                    // between the two layouts.
                    canvas.drawText(String.valueOf(calendar.getDay()), cx-dipToPx(getContext(),8), mTextBaseLine + top,
                            mSpecialDayPaint);
                    canvas.drawText(calendar.getLunar(), cx, baselineY, mSpecialDayLunarPaint);
                }else{
                    canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top,
                            mOtherMonthTextPaint);
                    canvas.drawText(calendar.getLunar(), cx, baselineY, mOtherMonthLunarTextPaint);
                }
            }

        }
    }

    /**
     * Adds 0.5 before the int cast to round to the nearest pixel; for example, 9dp at a density of
     * 2.75 gives 24.75 + 0.5 = 25.25, truncated to 25.
     */
    private static int dipToPx(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }


    /**
     * Left-pads a count string by length: one character gets four leading spaces, two characters
     * get two, and anything longer than three becomes "999". A string of exactly three characters,
     * or an empty one, is returned unchanged.
     */
    private String addSpaceLeft(String origin) {
        if(origin.length() == 1)
            return "    " + origin;
        else if(origin.length() == 2)
            return "  " + origin;
        else if(origin.length() > 3)
            return "999";
        else
            return origin;
    }


}
