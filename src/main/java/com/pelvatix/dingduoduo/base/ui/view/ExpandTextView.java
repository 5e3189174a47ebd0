package com.pelvatix.dingduoduo.base.ui.view;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that shows a long text collapsed to its maximum lines, ending in "…展开".
 */
public class ExpandTextView extends AppCompatTextView {
    private static final String EXPAND = "…展开";
    private int mWidth;

    public ExpandTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /** The view's width in px, used to lay the text out before the view is measured. */
    public void initWidth(int width) {
        mWidth = width;
    }

    /** Shows the text, cut to the maximum lines with the expand mark when it is longer. */
    public void setCloseText(CharSequence text) {
        CharSequence content = text == null ? "" : text;
        int width = (mWidth > 0 ? mWidth : getWidth()) - getPaddingLeft() - getPaddingRight();
        int maxLines = getMaxLines();
        if (width <= 0 || maxLines <= 0 || maxLines == Integer.MAX_VALUE) {
            setText(content);
            return;
        }
        StaticLayout layout = new StaticLayout(content, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        if (layout.getLineCount() <= maxLines) {
            setText(content);
            return;
        }
        int lineStart = layout.getLineStart(maxLines - 1);
        int end = layout.getLineEnd(maxLines - 1);
        while (end > lineStart && getPaint().measureText(content, lineStart, end) + getPaint().measureText(EXPAND) > width) {
            end--;
        }
        while (end > lineStart && (content.charAt(end - 1) == '\n')) {
            end--;
        }
        setText(content.subSequence(0, end) + EXPAND);
    }
}
