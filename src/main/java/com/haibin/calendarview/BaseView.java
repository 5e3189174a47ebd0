/*
 * Shared base of the month grid and the week row. setup configures the paints and links the view
 * to its delegate and owning CalendarView, and must run before measuring or drawing, since
 * onMeasure and prepareDraw read the delegate's cell height. Subclasses fill mItems in cell order
 * and map points to days through getIndex. Touches become one of three outcomes sent to the
 * CalendarView: a tap on a cell, a long press on a cell, or a horizontal swipe.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * Common part of the month grid and the week row: the paints the cell drawers use, cell size,
 * and taps, long presses and horizontal swipes.
 */
public abstract class BaseView extends View {
    protected CalendarViewDelegate mDelegate;
    protected Paint mCurMonthTextPaint = newTextPaint();
    protected Paint mOtherMonthTextPaint = newTextPaint();
    protected Paint mCurMonthLunarTextPaint = newTextPaint();
    protected Paint mOtherMonthLunarTextPaint = newTextPaint();
    protected Paint mSchemeTextPaint = newTextPaint();
    protected Paint mSelectTextPaint = newTextPaint();
    protected Paint mSelectedLunarTextPaint = newTextPaint();
    protected Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;
    /**
     * Days in cell order, row by row, seven per row; subclasses fill it, and getLineCount and
     * getIndex read it.
     */
    final List<Calendar> mItems = new ArrayList<>();
    CalendarView mCalendarView;

    private float mDownX, mDownY;
    private boolean mMoved, mLongPressed;
    private final int mTouchSlop;
    /**
     * Runs after the long-press timeout unless a move beyond the slop, an up or a cancel removes
     * it first; setting mLongPressed stops the following up from also counting as a tap or swipe.
     */
    private final Runnable mLongPress = new Runnable() {
        @Override
        public void run() {
            Calendar calendar = getIndex(mDownX, mDownY);
            if (calendar != null && mCalendarView != null) {
                mLongPressed = true;
                mCalendarView.onCellLongClick(calendar);
            }
        }
    };

    public BaseView(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private static Paint newTextPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        return paint;
    }

    void setup(CalendarViewDelegate delegate, CalendarView calendarView) {
        mDelegate = delegate;
        mCalendarView = calendarView;
        setTextPaint(mCurMonthTextPaint, delegate.curMonthTextColor, delegate.dayTextSize);
        setTextPaint(mOtherMonthTextPaint, delegate.otherMonthTextColor, delegate.dayTextSize);
        setTextPaint(mSchemeTextPaint, delegate.schemeTextColor, delegate.dayTextSize);
        setTextPaint(mSelectTextPaint, delegate.selectedTextColor, delegate.dayTextSize);
        setTextPaint(mCurMonthLunarTextPaint, delegate.curMonthLunarTextColor, delegate.lunarTextSize);
        setTextPaint(mOtherMonthLunarTextPaint, delegate.otherMonthLunarTextColor, delegate.lunarTextSize);
        setTextPaint(mSelectedLunarTextPaint, delegate.selectedLunarTextColor, delegate.lunarTextSize);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(delegate.selectedThemeColor);
    }

    private static void setTextPaint(Paint paint, int color, float size) {
        paint.setColor(color);
        paint.setTextSize(size);
    }

    /** Number of cell rows drawn. */
    abstract int getLineCount();

    /** The day under the point, or null. */
    abstract Calendar getIndex(float x, float y);

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is the row count times the delegate's cell height, and 0 before setup; e.g. 6
        // rows of 143px give 858px. The width is taken from the spec as given.
        int height = mDelegate == null ? 0 : getLineCount() * mDelegate.itemHeight;
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    /** Cell size and text baseline, taken before each draw. */
    void prepareDraw() {
        // The width is divided by 7 with truncation, so up to 6 pixels at the right edge fall
        // outside the last column.
        mItemWidth = getWidth() / 7;
        mItemHeight = mDelegate.itemHeight;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        // Places the text near the middle of the cell; e.g. a 52px cell with descent 4 and a 20px
        // font box gives 26 - 4 + 10 = 32.
        mTextBaseLine = mItemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                mMoved = false;
                mLongPressed = false;
                // Returning true on down is what makes the view receive the move and up events
                // that follow.
                postDelayed(mLongPress, ViewConfiguration.getLongPressTimeout());
                return true;
            case MotionEvent.ACTION_MOVE:
                // Movement on either axis beyond the touch slop turns the gesture into a drag and
                // cancels the pending long press.
                if (Math.abs(event.getX() - mDownX) > mTouchSlop || Math.abs(event.getY() - mDownY) > mTouchSlop) {
                    mMoved = true;
                    removeCallbacks(mLongPress);
                }
                return true;
            case MotionEvent.ACTION_UP:
                removeCallbacks(mLongPress);
                float dx = event.getX() - mDownX;
                // A gesture that already fired a long press ends here, so it is not also taken as
                // a tap or swipe.
                if (mLongPressed || mCalendarView == null) {
                    return true;
                }
                if (!mMoved) {
                    // A tap is resolved from the down position, not the up position.
                    Calendar calendar = getIndex(mDownX, mDownY);
                    if (calendar != null) {
                        mCalendarView.onCellClick(calendar);
                    }
                } else if (Math.abs(dx) > mTouchSlop * 3 && Math.abs(dx) > Math.abs(event.getY() - mDownY)) {
                    mCalendarView.onSwipe(dx < 0 ? 1 : -1);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(mLongPress);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
