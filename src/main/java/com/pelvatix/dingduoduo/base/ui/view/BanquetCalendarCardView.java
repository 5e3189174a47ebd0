/*
 * Draws each cell of a month grid for a calendar widget: a rounded highlight behind the selected
 * day, a small colored badge with scheme text in the top-right corner, and the day number with
 * lunar text under it, optionally followed by up to four colored order-count rows for meals. Each
 * overridden hook gets a cell's left x and top y. The constructor sets up every paint and the
 * badge geometry once, so the draw methods only recolor those shared paints. Whether the meal rows
 * appear, and which ones, comes from delegate flags that are read again on every draw.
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

public class BanquetCalendarCardView extends MonthView {
    private Paint mTextPaint = new Paint();
    private Paint mBreakfastPaint = new Paint();
    private Paint mLunchPaint = new Paint();
    private Paint mDinnerPaint = new Paint();
    private Paint mSupperPaint = new Paint();
    private Paint mSchemeBasicPaint = new Paint();
    private Paint mSpecialDayPaint = new Paint();
    private Paint mSpecialDayLunarPaint = new Paint();

    /**
     * Radius of the scheme badge circle, 7dp converted to pixels.
     */
    private float mRadio;
    private int mPaddingTopDown;
    private int mPaddingLeftRight;
    /**
     * Vertical distance from the padded cell top to the badge text baseline, so the text sits
     * inside the circle.
     */
    private float mSchemeBaseLine;
    /**
     * ARGB values with full alpha; each meal row is drawn in its own color when the cell is not
     * selected.
     */
    private final int BREAKFAST_COLOR = 0xffe0bab0;
    private final int LUNCH_COLOR = 0xff89c997;
    private final int DINNER_COLOR = 0xffffbd0b;
    private final int SUPPER_COLOR = 0xff00baff;
    public BanquetCalendarCardView(Context context) {
        super(context);

        // Text sizes are converted from dp at construction; at density 2.0, 9dp gives (int)(18 +
        // 0.5) = 18px.
        mTextPaint.setTextSize(dipToPx(context, 9));
        mTextPaint.setColor(0xffffffff);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setFakeBoldText(true);

        mSpecialDayPaint.setTextSize(dipToPx(context, 15));
        mSpecialDayPaint.setColor(0xff111111);
        mSpecialDayPaint.setAntiAlias(true);
        mSpecialDayPaint.setFakeBoldText(true);

        mSpecialDayLunarPaint.setAntiAlias(true);
        mSpecialDayLunarPaint.setColor(0xffe1e1e1);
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
        mSchemeBasicPaint.setFakeBoldText(true);

        mRadio = dipToPx(getContext(), 7);
        mPaddingTopDown = dipToPx(getContext(), 1);
        mPaddingLeftRight = dipToPx(getContext(), 5);

        Paint.FontMetrics metrics = mSchemeBasicPaint.getFontMetrics();
        // Radius minus descent plus half the font's full height plus 1dp. The metrics come from
        // mSchemeBasicPaint, whose text size is left at its default here.
        mSchemeBaseLine = mRadio - metrics.descent + (metrics.bottom - metrics.top) / 2 + dipToPx(getContext(), 1);
    }


    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {

        // 选中状态
        mSelectedPaint.setStyle(Paint.Style.FILL);
        // The accent color is resolved through the application context on every draw rather than
        // cached.
        mSelectedPaint.setColor(ContextCompat.getColor(App.getContext(), R.color.theme_accent));
        // Inset by 5dp on the sides and 1dp on the top and bottom; the corner radius of 20 is in
        // raw pixels, not dp.
        canvas.drawRoundRect(new RectF(x + mPaddingLeftRight,
                        y + mPaddingTopDown,
                        x + mItemWidth - mPaddingLeftRight,
                        y + mItemHeight - mPaddingTopDown),
                20, 20, mSelectedPaint);
        return true;

    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {

        mSchemeBasicPaint.setColor(calendar.getSchemeColor());
        // The circle center sits 1dp plus half a radius in from the cell's right edge and one
        // radius below the top padding.
        canvas.drawCircle(x + mItemWidth - mPaddingTopDown - mRadio / 2, y + mPaddingTopDown + mRadio, mRadio, mSchemeBasicPaint);
        // mTextPaint keeps the default left alignment, so the text starts one radius left of the
        // right inset, half a radius left of the circle center.
        canvas.drawText(calendar.getScheme(), x + mItemWidth - mPaddingTopDown - mRadio, y + mPaddingTopDown + mSchemeBaseLine, mTextPaint);

    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,boolean isSelected,CalendarViewDelegate mDelegate) {
        // Paints are shared by all cells, so both colors are reset on each draw; otherwise a
        // special-day color would carry over to the next cell.
        mSpecialDayPaint.setColor(calendar.isUseSpecialDayColor() ? calendar.getSpecialDayColor() : 0xff111111);
        mSpecialDayLunarPaint.setColor(calendar.isUseSpecialDayColor() ? calendar.getSpecialDayColor() : 0xffe1e1e1);


        // Summary mode stacks lunar text and meal rows, so the day number is raised by a third of
        // the cell height instead of the sixth used in the plain branch.
        if(mDelegate.isOpenTableSummary()){
            int cx = x + mItemWidth / 2;
            int cy = y - mItemHeight / 3;
            int breakfast =calendar.getBreakfastOrderSum();
            int lunch =calendar.getLunchOrderSum();
            int dinner =calendar.getDinnerOrderSum();
            int supper =calendar.getSupperOrderSum();

            StringBuilder stringBuilder = new StringBuilder();
            StringBuilder stringBuilder_1 = new StringBuilder();
            StringBuilder stringBuilder_2 = new StringBuilder();
            StringBuilder stringBuilder_3 = new StringBuilder();

            // Row labels for the four meals, each followed by its count, left-padded by
            // addSpaceLeft.
            stringBuilder.append("早宴 ");
            stringBuilder.append(addSpaceLeft(String.valueOf(breakfast)));

            stringBuilder_1.append("午宴 ");
            stringBuilder_1.append(addSpaceLeft(String.valueOf(lunch)));

            stringBuilder_2.append("晚宴 ");
            stringBuilder_2.append(addSpaceLeft(String.valueOf(dinner)));

            stringBuilder_3.append("夜宵 ");
            stringBuilder_3.append(addSpaceLeft(String.valueOf(supper)));

            // Baseline of the lunar row: one row height below the day baseline, where row height
            // is mItemHeight / (textRowNum + 1) in integer division. With mItemHeight 120 and 5
            // rows, that is 20px.
            float top = (cy + mTextBaseLine) + (mItemHeight / (mDelegate.getTextRowNum() + 1));

            int cellHeight =mItemHeight / (mDelegate.getTextRowNum() + 1) ;
            // each enabled meal row moves one cell further down
            if (isSelected) {
                canvas.drawText(String.valueOf(calendar.getDay()),
                        cx,
                        cy + mTextBaseLine, mSelectTextPaint);
                canvas.drawText(calendar.getLunar(),
                        cx,
                        top,
                        mSelectedLunarTextPaint);
                if(mDelegate.getIsHaveBreakfast()) {
                    top += cellHeight;
                    canvas.drawText(stringBuilder.toString(),
                            cx,
                            top,
                            mSelectedLunarTextPaint);
                }
                if(mDelegate.getIsHaveLunch()) {
                    top += cellHeight;
                    canvas.drawText(stringBuilder_1.toString(),
                            cx,
                            top,
                            mSelectedLunarTextPaint);
                }

                if(mDelegate.getIsHaveDinner()) {
                    top += cellHeight;
                    canvas.drawText(stringBuilder_2.toString(),
                            cx,
                            top,
                            mSelectedLunarTextPaint);
                }
                // Supper is the last row, so it is drawn one cell below the current top without
                // updating top.
                if(mDelegate.getIsHaveSupper()) {

                    canvas.drawText(stringBuilder_3.toString(),
                            cx,
                            top + cellHeight,
                            mSelectedLunarTextPaint);
                }


            } else if (hasScheme) {
                // Current-month days use the scheme text paint; days from adjacent months use the
                // other-month paint.
                canvas.drawText(String.valueOf(calendar.getDay()), cx,
                        cy + mTextBaseLine,
                        calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);

                canvas.drawText(calendar.getLunar(),
                        cx,
                        top,
                mCurMonthLunarTextPaint);


                if(mDelegate.getIsHaveBreakfast()) {
                    top += cellHeight;
                    canvas.drawText(stringBuilder.toString(),
                            cx,
                            top,
                            mBreakfastPaint);
                }
                if(mDelegate.getIsHaveLunch()) {
                    top += cellHeight;
                    canvas.drawText(stringBuilder_1.toString(),
                            cx,
                            top,
                            mLunchPaint);
                }

                if(mDelegate.getIsHaveDinner()) {
                    top += cellHeight;
                    canvas.drawText(stringBuilder_2.toString(),
                            cx,
                            top,
                            mDinnerPaint);
                }
                if(mDelegate.getIsHaveSupper()) {
                    canvas.drawText(stringBuilder_3.toString(), cx,
                            top + cellHeight,
                            mSupperPaint);
                }

            } else if (!mDelegate.isTodayBeforeCanUse() && Util.isCalendarBeforeToday(calendar, mDelegate.createCurrentDate())  || !Util.isCalendarInRangeDay(calendar, mDelegate)) {//判断选择的日期小于当前日期 或者 判断选中的日期不在指定的起始范围内
                canvas.drawText(String.valueOf(calendar.getDay()), cx, cy + mTextBaseLine, mOtherMonthTextPaint);
                // This works out to the same position as top: one row height below the day
                // baseline.
                canvas.drawText(calendar.getLunar(), cx, cy + mTextBaseLine + (mItemHeight / (mDelegate.getTextRowNum() + 1)), mOtherMonthLunarTextPaint);

            } else {
                // mSpecialDayPaint is left-aligned, so the number starts 8dp left of the cell
                // center rather than being centered.
                canvas.drawText(String.valueOf(calendar.getDay()),
                        cx-dipToPx(getContext(), 8),
                        cy + mTextBaseLine, mSpecialDayPaint);

                canvas.drawText(calendar.getLunar(),
                        cx,
                        top,
                        mSpecialDayLunarPaint);


                if(mDelegate.getIsHaveBreakfast()) {
                    top += cellHeight;
                    canvas.drawText(stringBuilder.toString(),
                            cx,
                            top,
                            mBreakfastPaint);
                }
                if(mDelegate.getIsHaveLunch()) {
                    top += cellHeight;
                    canvas.drawText(stringBuilder_1.toString(),
                            cx,
                            top,
                            mLunchPaint);
                }

                if(mDelegate.getIsHaveDinner()) {
                    top += cellHeight;
                    canvas.drawText(stringBuilder_2.toString(),
                            cx,
                            top,
                            mDinnerPaint);
                }
                if(mDelegate.getIsHaveSupper()) {
                    canvas.drawText(stringBuilder_3.toString(), cx,
                            top + cellHeight,
                            mSupperPaint);
                }
            }


        }else{
            int cx = x + mItemWidth / 2;
            int cy = y - mItemHeight / 6;
            // Measured from y rather than cy, with the row height divided by textRowNum + 5. With
            // mItemHeight 120 and 5 rows, the lunar text is 12px below y + mTextBaseLine, while
            // the day number is 20px above it.
            float top = (y + mTextBaseLine) + (mItemHeight / (mDelegate.getTextRowNum() + 5));
            if (isSelected) {
                canvas.drawText(String.valueOf(calendar.getDay()),
                        cx,
                        cy + mTextBaseLine, mSelectTextPaint);
                canvas.drawText(calendar.getLunar(),
                        cx,
                        top,
                        mSelectedLunarTextPaint);

            } else if (hasScheme) {
                canvas.drawText(String.valueOf(calendar.getDay()), cx,
                        cy + mTextBaseLine,
                        calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);

                canvas.drawText(calendar.getLunar(),
                        cx,
                        top,
                        mCurMonthLunarTextPaint);

            } else if (!mDelegate.isTodayBeforeCanUse() && Util.isCalendarBeforeToday(calendar, mDelegate.createCurrentDate()) || !Util.isCalendarInRangeDay(calendar, mDelegate)) {//判断选择的日期小于当前日期 或者 判断选中的日期不在指定的起始范围内
                // Past or out-of-range days use the other-month paints, like days outside the
                // shown month.
                canvas.drawText(String.valueOf(calendar.getDay()), cx, cy + mTextBaseLine, mOtherMonthTextPaint);
                canvas.drawText(calendar.getLunar(), cx, top, mOtherMonthLunarTextPaint);
            } else {

                // Same 8dp left shift as in summary mode, because this paint is not center-aligned
                // either.
                canvas.drawText(String.valueOf(calendar.getDay()),
                        cx-dipToPx(getContext(), 8),
                        cy + mTextBaseLine, mSpecialDayPaint);

                canvas.drawText(calendar.getLunar(),
                        cx,
                        top,
                        mSpecialDayLunarPaint);
            }

        }

    }

    /**
     * dp转px
     *
     * @param context context
     * @param dpVal   dpVal
     * @return px
     */
    private static int dipToPx(Context context, float dpVal) {
        // Adds 0.5 before truncating, which rounds to the nearest pixel for positive values. At
        // density 1.5, 7dp gives (int)(10.5 + 0.5) = 11.
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Left-pads a count so that the centered meal rows line up: one character gets four spaces
     * ("7" becomes "    7"), two characters get two ("42" becomes "  42"). Three characters are
     * returned unchanged, and more than three are replaced by "999". The check is on string
     * length, so "-5" is padded like a two-digit number.
     */
    private String addSpaceLeft(String stringValue) {
        String afterAddSpce = "";
        if(stringValue.length() == 1){
            afterAddSpce = "    " + stringValue;
        }else if(stringValue.length() == 2){
            afterAddSpce = "  " + stringValue;
        }else if (stringValue.length() > 3){
            afterAddSpce =  "999";
        }else{
            afterAddSpce = stringValue;
        }

        return afterAddSpce;
    }
}
