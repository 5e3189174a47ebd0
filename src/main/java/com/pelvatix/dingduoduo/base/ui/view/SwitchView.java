/*
 * Draws a pill-shaped track with a white knob at its left or right end, depending on mOpened. The
 * click listener turns a tap into a request to the state listener, which decides whether to call
 * toggleSwitch. setOpened and toggleSwitch only store the flag and redraw; neither one calls the
 * listener back, so a listener that toggles does not trigger itself again.
 */
package com.pelvatix.dingduoduo.base.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * On/off switch. A tap only reports the wish to the listener (toggleToOn / toggleToOff); the
 * listener changes the state with toggleSwitch. Without a listener a tap toggles directly.
 */
public class SwitchView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private boolean mOpened;
    private OnStateChangedListener mListener;

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(v -> {
            if (mListener == null) {
                toggleSwitch(!mOpened);
            } else if (mOpened) {
                mListener.toggleToOff(this);
            } else {
                mListener.toggleToOn(this);
            }
        });
    }

    public boolean isOpened() {
        return mOpened;
    }

    /** Sets the state without telling the listener. */
    public void setOpened(boolean opened) {
        mOpened = opened;
        invalidate();
    }

    public void toggleSwitch(boolean opened) {
        setOpened(opened);
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Asks for 50 by 30 dp, adjusted to the parent's specs by resolveSize; at density 3 that
        // is 150 by 90 px.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec), resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The track's ends are half-circles of radius h/2, and the knob's radius is that minus
        // h/15, which leaves a rim. At h = 90, r is 45 and the knob radius is 39, centred at x =
        // 45 when off or at w - 45 when on.
        float h = getHeight(), w = getWidth(), r = h / 2;
        mPaint.setColor(mOpened ? 0xFF4CD964 : 0xFFDDDDDD);
        mRect.set(0, 0, w, h);
        canvas.drawRoundRect(mRect, r, r, mPaint);
        mPaint.setColor(0xFFFFFFFF);
        canvas.drawCircle(mOpened ? w - r : r, r, r - h / 15, mPaint);
    }

    public interface OnStateChangedListener {
        void toggleToOn(SwitchView view);

        void toggleToOff(SwitchView view);
    }
}
