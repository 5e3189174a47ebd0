/*
 * Draws each day cell of a week row for the calendar library's WeekView: a rounded highlight
 * behind the selected day, a small filled circle with text for days that carry a scheme mark, and
 * the day number with its lunar text. When the delegate turns on table summary, each cell also
 * lists one row per enabled meal period with its order count, in the order breakfast, lunch,
 * afternoon tea, dinner, supper. The base view calls onDrawSelected, onDrawScheme and onDrawText
 * for each cell, passing the cell's left edge x, and supplies sizes such as mItemWidth,
 * mItemHeight and mTextBaseLine. Paints are built once in the constructor and shared by all cells,
 * so any color that varies by cell is set again before each use.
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
import com.pelvatix.dingduoduo.module.order.utils.FoodOrderUtils;

public class SimpleWeekView extends WeekView {

    /**
     * Opaque ARGB colors, one per meal period, used for the meal name and count of unselected
     * cells in summary mode; a selected cell uses the selected lunar text color for every meal
     * instead.
     */
    private final int BREAKFAST_COLOR = 0xFFE0BAB0;
    private final int LUNCH_COLOR = 0xFF89C997;
    private final int DINNER_COLOR = 0xFFFFBD0B;
    private final int SUPPER_COLOR = 0xFF00BAFF;
    private final int AFTERNOON_TEA_COLOR = 0xFFFFA259;

    /**
     * Bold 9dp dark paint for the scheme text beside the circle; its alignment is never set, so it
     * keeps the default left alignment.
     */
    private Paint mTextPaint = new Paint();
    /**
     * Meal names are left-aligned and counts right-aligned, so each meal row runs from 16% to 84%
     * of the cell width and the two texts stay apart whatever their lengths.
     */
    private Paint mMealTypePaint = new Paint();
    private Paint mOrderNumPaint = new Paint();

    private Paint mSchemeBasicPaint = new Paint();
    /**
     * Day number and lunar paints for ordinary cells; their colors are rewritten at the top of
     * onDrawText for each cell to honour a day's special color.
     */
    private Paint mSpecialDayPaint = new Paint();
    private Paint mSpecialDayLunarPaint = new Paint();

    /**
     * Radius of the scheme circle, 7dp, converted to pixels in the constructor.
     */
    private float mRadio;
    private int mPaddingTopDown;
    private int mPaddingLeftRight;
    /**
     * Vertical offset from the cell top to the scheme text baseline, computed once from font
     * metrics so the text sits centred on the circle.
     */
    private float mSchemeBaseLine;

    public SimpleWeekView(Context context) {
        super(context);
        // Every size goes through dipToPx so the cell layout scales with screen density.
        mTextPaint.setTextSize(dipToPx(context, 9));
        mTextPaint.setColor(0xFF111111);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setFakeBoldText(true);

        mSpecialDayPaint.setColor(0xFF111111);
        mSpecialDayPaint.setAntiAlias(true);
        mSpecialDayPaint.setFakeBoldText(true);
        mSpecialDayPaint.setTextSize(dipToPx(context, 15));

        mSpecialDayLunarPaint.setAntiAlias(true);
        mSpecialDayLunarPaint.setColor(0xFFE1E1E1);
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
        mSchemeBasicPaint.setColor(0xffed5353);
        mSchemeBasicPaint.setFakeBoldText(true);

        mRadio = dipToPx(getContext(), 7);
        mPaddingTopDown = dipToPx(getContext(), 1);
        mPaddingLeftRight = dipToPx(getContext(), 5);
        Paint.FontMetrics metrics = mSchemeBasicPaint.getFontMetrics();
        // Baseline = circle centre offset (mRadio) plus half the full font height minus the
        // descent, plus 1dp; mSchemeBasicPaint has no text size set here, so these metrics come
        // from its default size.
        mSchemeBaseLine = mRadio - metrics.descent + (metrics.bottom - metrics.top) / 2 + dipToPx(getContext(), 1);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme/*选中是否有事件标记*/) {
        // mSelectedPaint belongs to the base view, so its style and color are reset on every call
        // before drawing.
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(ContextCompat.getColor(App.getContext(), R.color.theme_accent));
        // The highlight is inset by 5dp left and right and 1dp top and bottom; the corner radius
        // of 20 is in raw pixels, not dp, so the curve looks smaller on denser screens.
        canvas.drawRoundRect(new RectF(x + mPaddingLeftRight, mPaddingTopDown, x + mItemWidth - mPaddingLeftRight, mItemHeight - mPaddingTopDown), 20, 20, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        mSchemeBasicPaint.setColor(calendar.getSchemeColor());
        // Circle centre sits near the top-right corner: with mItemWidth 100px and density 2
        // (mRadio 14, padding 2) the centre is at x+91, y 16.
        canvas.drawCircle(x + mItemWidth - mPaddingTopDown - mRadio / 2, mPaddingTopDown + mRadio, mRadio, mSchemeBasicPaint);
        canvas.drawText(calendar.getScheme(), x + mItemWidth - mPaddingTopDown - mRadio, mPaddingTopDown + mSchemeBaseLine, mTextPaint);
    }

    /**
     * 绘制日期、农历，开启台位汇总时绘制各餐段订单数
     */
    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected, CalendarViewDelegate delegate) {
        // Both paints are shared by every cell, so the default colors must be restored here;
        // otherwise a previous day's special color would carry over to the next cell.
        mSpecialDayPaint.setColor(calendar.isUseSpecialDayColor() ? calendar.getSpecialDayColor() : 0xFF111111);
        mSpecialDayLunarPaint.setColor(calendar.isUseSpecialDayColor() ? calendar.getSpecialDayColor() : 0xFFE1E1E1);
        if (delegate.isOpenTableSummary()) {
            int cx = x + mItemWidth / 2;
            float timeTypeX = x + mItemWidth * 0.16F; //餐段显示X坐标
            float orderNumX = x + mItemWidth * 0.84F; //台位显示X坐标
            // Integer division: for mItemHeight 300 the day text is lifted 100px above
            // mTextBaseLine to leave room for the meal rows below.
            int top1 = -mItemHeight / 3;
            float baseLine1 = mTextBaseLine + top1;  //日期显示Y坐标
            // The extra row added to getTextRowNum in the row-height divisor.
            int row = 1; //标记显示行数
            // Counts above 999 are clamped so a count never takes more than three digits; below
            // that the raw value is shown, zero included.
            int breakfastNum = calendar.getBreakfastOrderSum() > 999 ? 999 : calendar.getBreakfastOrderSum();
            int lunchNum = calendar.getLunchOrderSum() > 999 ? 999 : calendar.getLunchOrderSum();
            int dinnerNum = calendar.getDinnerOrderSum() > 999 ? 999 : calendar.getDinnerOrderSum();
            int supperNum = calendar.getSupperOrderSum() > 999 ? 999 : calendar.getSupperOrderSum();
            int afternoonNum = calendar.getAfternoonTeaOrderSum() > 999 ? 999 : calendar.getAfternoonTeaOrderSum();
            // Each line (lunar and every enabled meal) moves down by one itemH; for mItemHeight
            // 300 and a row number of 5, itemH is 50, so lunar lands at mTextBaseLine - 50 and the
            // first meal at mTextBaseLine.
            int itemH = mItemHeight / (delegate.getTextRowNum() + row);
            // 餐段类型：1早餐 2午餐 3晚餐 4夜宵 5下午茶
            String breakfastStr = FoodOrderUtils.getMealTimeTypeNameSingle(1);
            String lunchStr = FoodOrderUtils.getMealTimeTypeNameSingle(2);
            String dinnerStr = FoodOrderUtils.getMealTimeTypeNameSingle(3);
            String supperStr = FoodOrderUtils.getMealTimeTypeNameSingle(4);
            String afternoonTeaTypeStr = FoodOrderUtils.getMealTimeTypeNameSingle(5);
            // Branch order decides the style: selected beats scheme, and scheme beats the past-day
            // and plain cases.
            if (isSelected) {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine1, mSelectTextPaint);
                baseLine1 += itemH;
                canvas.drawText(calendar.getLunar(), cx, baseLine1, mSelectedLunarTextPaint);
                // On a selected cell all meal rows take the selected lunar text color so they read
                // against the highlight.
                mMealTypePaint.setColor(mSelectedLunarTextPaint.getColor());
                mOrderNumPaint.setColor(mSelectedLunarTextPaint.getColor());
                if (delegate.getIsHaveBreakfast()) {
                    baseLine1 += itemH;
                    canvas.drawText(breakfastStr, timeTypeX, baseLine1, mMealTypePaint);
                    canvas.drawText(String.valueOf(breakfastNum), orderNumX, baseLine1, mOrderNumPaint);
                }
                if (delegate.getIsHaveLunch()) {
                    baseLine1 += itemH;
                    canvas.drawText(lunchStr, timeTypeX, baseLine1, mMealTypePaint);
                    canvas.drawText(String.valueOf(lunchNum), orderNumX, baseLine1, mOrderNumPaint);
                }
                // Afternoon tea is drawn between lunch and dinner, not in its type-number order,
                // and a row is consumed only when its meal is enabled, so disabled meals leave no
                // gap.
                if (delegate.getIsHaveAfternoonTea()) {
                    baseLine1 += itemH;
                    canvas.drawText(afternoonTeaTypeStr, timeTypeX, baseLine1, mMealTypePaint);
                    canvas.drawText(String.valueOf(afternoonNum), orderNumX, baseLine1, mOrderNumPaint);
                }
                if (delegate.getIsHaveDinner()) {
                    baseLine1 += itemH;
                    canvas.drawText(dinnerStr, timeTypeX, baseLine1, mMealTypePaint);
                    canvas.drawText(String.valueOf(dinnerNum), orderNumX, baseLine1, mOrderNumPaint);
                }
                if (delegate.getIsHaveSupper()) {
                    baseLine1 += itemH;
                    canvas.drawText(supperStr, timeTypeX, baseLine1, mMealTypePaint);
                    canvas.drawText(String.valueOf(supperNum), orderNumX, baseLine1, mOrderNumPaint);
                }
            } else if (hasScheme) {
                // Days outside the current month keep the other-month paint even when they carry a
                // scheme.
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine1, calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
                baseLine1 += itemH;
                canvas.drawText(calendar.getLunar(), cx, baseLine1, mCurMonthLunarTextPaint);
                if (delegate.getIsHaveBreakfast()) {
                    baseLine1 += itemH;
                    mMealTypePaint.setColor(BREAKFAST_COLOR);
                    mOrderNumPaint.setColor(BREAKFAST_COLOR);
                    canvas.drawText(breakfastStr, timeTypeX, baseLine1, mMealTypePaint);
                    canvas.drawText(String.valueOf(breakfastNum), orderNumX, baseLine1, mOrderNumPaint);
                }
                if (delegate.getIsHaveLunch()) {
                    baseLine1 += itemH;
                    mMealTypePaint.setColor(LUNCH_COLOR);
                    mOrderNumPaint.setColor(LUNCH_COLOR);
                    canvas.drawText(lunchStr, timeTypeX, baseLine1, mMealTypePaint);
                    canvas.drawText(String.valueOf(lunchNum), orderNumX, baseLine1, mOrderNumPaint);
                }
                if (delegate.getIsHaveAfternoonTea()) {
                    baseLine1 += itemH;
                    mMealTypePaint.setColor(AFTERNOON_TEA_COLOR);
                    mOrderNumPaint.setColor(AFTERNOON_TEA_COLOR);
                    canvas.drawText(afternoonTeaTypeStr, timeTypeX, baseLine1, mMealTypePaint);
                    canvas.drawText(String.valueOf(afternoonNum), orderNumX, baseLine1, mOrderNumPaint);
                }
                if (delegate.getIsHaveDinner()) {
                    baseLine1 += itemH;
                    mMealTypePaint.setColor(DINNER_COLOR);
                    mOrderNumPaint.setColor(DINNER_COLOR);
                    canvas.drawText(dinnerStr, timeTypeX, baseLine1, mMealTypePaint);
                    canvas.drawText(String.valueOf(dinnerNum), orderNumX, baseLine1, mOrderNumPaint);
                }
                if (delegate.getIsHaveSupper()) {
                    baseLine1 += itemH;
                    mMealTypePaint.setColor(SUPPER_COLOR);
                    mOrderNumPaint.setColor(SUPPER_COLOR);
                    canvas.drawText(supperStr, timeTypeX, baseLine1, mMealTypePaint);
                    canvas.drawText(String.valueOf(supperNum), orderNumX, baseLine1, mOrderNumPaint);
                }
            } else {
                // Days before today, when past days are not usable, show only the greyed day and
                // lunar text and never any meal rows.
                if (!delegate.isTodayBeforeCanUse() && Util.isCalendarBeforeToday(calendar, delegate.createCurrentDate())) {
                    canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine1, mOtherMonthTextPaint);
                    canvas.drawText(calendar.getLunar(), cx, baseLine1 + itemH, mOtherMonthLunarTextPaint);
                } else {
                    // mSpecialDayPaint keeps default left alignment, so the day number starts 8dp
                    // left of the cell centre instead of being centred like the lunar text.
                    canvas.drawText(String.valueOf(calendar.getDay()), cx - dipToPx(getContext(), 8), mTextBaseLine + top1, mSpecialDayPaint);
                    baseLine1 += itemH;
                    canvas.drawText(calendar.getLunar(), cx, baseLine1, mSpecialDayLunarPaint);
                    if (delegate.getIsHaveBreakfast()) {
                        baseLine1 += itemH;
                        mMealTypePaint.setColor(BREAKFAST_COLOR);
                        mOrderNumPaint.setColor(BREAKFAST_COLOR);
                        canvas.drawText(breakfastStr, timeTypeX, baseLine1, mMealTypePaint);
                        canvas.drawText(String.valueOf(breakfastNum), orderNumX, baseLine1, mOrderNumPaint);
                    }
                    if (delegate.getIsHaveLunch()) {
                        baseLine1 += itemH;
                        mMealTypePaint.setColor(LUNCH_COLOR);
                        mOrderNumPaint.setColor(LUNCH_COLOR);
                        canvas.drawText(lunchStr, timeTypeX, baseLine1, mMealTypePaint);
                        canvas.drawText(String.valueOf(lunchNum), orderNumX, baseLine1, mOrderNumPaint);
                    }
                    if (delegate.getIsHaveAfternoonTea()) {
                        baseLine1 += itemH;
                        mMealTypePaint.setColor(AFTERNOON_TEA_COLOR);
                        mOrderNumPaint.setColor(AFTERNOON_TEA_COLOR);
                        canvas.drawText(afternoonTeaTypeStr, timeTypeX, baseLine1, mMealTypePaint);
                        canvas.drawText(String.valueOf(afternoonNum), orderNumX, baseLine1, mOrderNumPaint);
                    }
                    if (delegate.getIsHaveDinner()) {
                        baseLine1 += itemH;
                        mMealTypePaint.setColor(DINNER_COLOR);
                        mOrderNumPaint.setColor(DINNER_COLOR);
                        canvas.drawText(dinnerStr, timeTypeX, baseLine1, mMealTypePaint);
                        canvas.drawText(String.valueOf(dinnerNum), orderNumX, baseLine1, mOrderNumPaint);
                    }
                    if (delegate.getIsHaveSupper()) {
                        baseLine1 += itemH;
                        mMealTypePaint.setColor(SUPPER_COLOR);
                        mOrderNumPaint.setColor(SUPPER_COLOR);
                        canvas.drawText(supperStr, timeTypeX, baseLine1, mMealTypePaint);
                        canvas.drawText(String.valueOf(supperNum), orderNumX, baseLine1, mOrderNumPaint);
                    }
                }
            }
        } else {
            int cx = x + mItemWidth / 2;
            int top = -mItemHeight / 6;
            // Without table summary the layout has just two lines: the day lifted by a sixth of
            // the cell height, and the lunar text below mTextBaseLine by mItemHeight divided by
            // (row number + 5), using integer division; for mItemHeight 120 and a row number of 1
            // that offset is 20.
            float baseLine2 = mTextBaseLine + mItemHeight / (delegate.getTextRowNum() + 5);
            if (isSelected) {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top,
                        mSelectTextPaint);
                canvas.drawText(calendar.getLunar(), cx, baseLine2,
                        mSelectedLunarTextPaint);
            } else if (hasScheme) {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top,
                        calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
                canvas.drawText(calendar.getLunar(), cx, baseLine2,
                        mCurMonthLunarTextPaint);

            } else {
                // Same past-day rule as in summary mode: greyed text when days before today cannot
                // be used.
                if (!delegate.isTodayBeforeCanUse() && Util.isCalendarBeforeToday(calendar, delegate.createCurrentDate())) {
                    canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top, mOtherMonthTextPaint);
                    canvas.drawText(calendar.getLunar(), cx, baseLine2, mOtherMonthLunarTextPaint);
                } else {
                    canvas.drawText(String.valueOf(calendar.getDay()), cx - dipToPx(getContext(), 8), mTextBaseLine + top,
                            mSpecialDayPaint);
                    canvas.drawText(calendar.getLunar(), cx, baseLine2,
                            mSpecialDayLunarPaint);
                }
            }
        }
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncation: 9dp at density 2.75 is 24.75 +
     * 0.5 = 25.25, giving 25px.
     */
    private static int dipToPx(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private String addSpaceLeft(String seatNum) {
        String retNum = seatNum;
        if (seatNum.length() == 1) {
            retNum = "    " + seatNum;
        } else if (seatNum.length() == 2) {
            retNum = "  " + seatNum;
        } else if (seatNum.length() > 3) {
            retNum = "999";
        }
        return retNum;
    }
}
