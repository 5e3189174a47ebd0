/*
 * Collapses or expands a TextView: expanded shows the whole text, collapsed fits it into
 * widthMultiple lines' worth of width and adds a coloured suffix only when the text had to be cut.
 * The measuring runs inside post, after layout, when the view's width is known.
 */
package com.pelvatix.dingduoduo.util;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class TextUtil {

    public static void toggleEllipsize(TextView tv, int widthMultiple, String fullText, String suffix, int colorId, boolean expand) {
        // Null or empty text leaves the view unchanged.
        if (TextUtils.isEmpty(fullText)) return;
        if (expand) {
            tv.setText(fullText);
        } else {
            tv.post(() -> {
                int padding = tv.getPaddingLeft() + tv.getPaddingRight();
                TextPaint paint = tv.getPaint();
                // Treats N lines as N times one line's width, e.g. width 300, padding 20 and
                // widthMultiple 2 give 560 px.
                float avail = (tv.getWidth() - padding) * widthMultiple;
                // ellipsize returns shorter text only when fullText does not fit in avail;
                // otherwise the whole text is shown without a suffix.
                if (TextUtils.ellipsize(fullText, paint, avail, TextUtils.TruncateAt.END).length() < fullText.length()) {
                    // Measures the suffix plus one extra character, so the space kept free is
                    // slightly wider than the suffix itself.
                    float suffixLen = paint.measureText("占" + suffix);
                    // Cuts the text to leave room for the suffix; ellipsize adds its own ellipsis
                    // at the end.
                    String smallFull = TextUtils.ellipsize(fullText, paint, avail - suffixLen, TextUtils.TruncateAt.END).toString();
                    smallFull = smallFull.substring(0, smallFull.length()) + suffix;
                    SpannableStringBuilder builder = new SpannableStringBuilder(smallFull);
                    int color = tv.getContext().getResources().getColor(colorId);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
                    // The span covers only the suffix's last suffix.length() characters, so only
                    // the suffix is coloured.
                    builder.setSpan(colorSpan, smallFull.length() - suffix.length(), smallFull.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tv.setText(builder);
                } else {
                    tv.setText(fullText);
                }
            });
        }
    }
}
