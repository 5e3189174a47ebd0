package com.pelvatix.dingduoduo.base.ui.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Reports the soft keyboard opening and closing, from the visible height of the activity's
 * content.
 */
public class KeyboardChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final View mContentView;
    private KeyBoardListener mKeyBoardListener;
    private boolean mShowing;

    public KeyboardChangeListener(Activity activity) {
        mContentView = activity.findViewById(android.R.id.content);
        mContentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setKeyBoardListener(KeyBoardListener listener) {
        mKeyBoardListener = listener;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        mContentView.getWindowVisibleDisplayFrame(visible);
        int screenHeight = mContentView.getRootView().getHeight();
        int keyboardHeight = screenHeight - visible.bottom;
        // A covered part over a quarter of the screen is taken for the keyboard.
        boolean showing = keyboardHeight > screenHeight / 4;
        if (showing != mShowing) {
            mShowing = showing;
            if (mKeyBoardListener != null) {
                mKeyBoardListener.onKeyboardChange(showing, showing ? keyboardHeight : 0);
            }
        }
    }

    public interface KeyBoardListener {
        void onKeyboardChange(boolean isShow, int keyboardHeight);
    }
}
