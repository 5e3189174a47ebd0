/*
 * Lists operation log entries for a banquet order, one row per entry. Each row shows the time, the
 * operation type and the operating user. It also shows a vertical list of content lines built at
 * bind time. Each content line is a TextView with a small circle drawn on its left. Any part
 * written as <text> is shown in bold without the brackets.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.data.model.banquet.FeasOrderLogWrapModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.ViewUtil;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FeastOrderLogAdapter extends BaseQuickAdapter<FeasOrderLogWrapModel.DataDTO.LogListDTO, BaseViewHolder> {

    public FeastOrderLogAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FeasOrderLogWrapModel.DataDTO.LogListDTO item) {
        Resources res = mContext.getResources();

        // With this library's setGone, the divider is visible on every row except the last, where
        // it is gone.
        helper.setGone(R.id.dv1, helper.getAdapterPosition() < mData.size() - 1);
        helper.setText(R.id.tv_opt_time, item.getOptTime());
        // Null or empty type and user values become "" so the caption never prints "null".
        helper.setText(R.id.tv_opt_type, String.format(res.getString(R.string.caption_opt_type),
                TextUtils.isEmpty(item.getOptType()) ? "" : item.getOptType()));
        helper.setText(R.id.tv_opt_user, String.format(res.getString(R.string.caption_opt_user),
                TextUtils.isEmpty(item.getOptUser()) ? "" : item.getOptUser()));
        LinearLayout ll = helper.getView(R.id.ll_child_logs);
        // The child list is rebuilt on every bind because rows are recycled; without clearing,
        // content lines would pile up from earlier items.
        ll.removeAllViews();
        List<String> logContents = item.getLogContent();
        if (logContents != null && !logContents.isEmpty()) {
            for (String content : logContents) {
                addChildContent(content, ll);
            }
        }
    }

    private void addChildContent(String content, LinearLayout ll) {
        TextView tvContent = new TextView(mContext);
        tvContent.setText(getSpannedStringFromText(content));
        tvContent.setTextSize(12);
        tvContent.setTextColor(mContext.getResources().getColor(R.color.theme_text_content));
        tvContent.setCompoundDrawablePadding(ViewUtil.dpToPxInt(11));
        Drawable drawable = mContext.getResources().getDrawable(R.drawable.shape_circle_e0e0e0_5);
        // setCompoundDrawables uses the drawable's own bounds, so they must be set to the
        // intrinsic size or the circle would not be drawn at its proper size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        tvContent.setCompoundDrawables(drawable, null, null, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = ViewUtil.dpToPxInt(3);
        layoutParams.bottomMargin = ViewUtil.dpToPxInt(3);
        ll.addView(tvContent, layoutParams);
    }

    // Text wrapped in <...> is shown bold without the angle brackets
    private SpannableStringBuilder getSpannedStringFromText(String content) {
        // The lazy pattern matches each bracketed run separately. For example, "a <b> c <d>"
        // becomes "a " + bold "b" + " c " + bold "d", not one match from the first "<" to the last
        // ">".
        Pattern pattern = Pattern.compile("<.*?>");
        Matcher matcher = pattern.matcher(content);
        SpannableStringBuilder ssb = new SpannableStringBuilder();

        int cursor = 0;
        boolean isFind = false;
        while (matcher.find()) {
            String str = matcher.group();
            int start = matcher.start();
            int end = matcher.end();
            ssb.append(content.substring(cursor, start));
            String newStr = str.substring(1, str.length() - 1);
            // Below API 21 the inner text is appended without the bold span, so only the brackets
            // are removed.
            if (Build.VERSION.SDK_INT >= 21) {
                ssb.append(newStr, new StyleSpan(Typeface.BOLD), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            } else {
                ssb.append(newStr);
            }
            isFind = true;
            cursor = end;
        }
        // With no match the whole content is appended; otherwise only the text after the last
        // match is added, because everything before it was appended inside the loop.
        if (!isFind) {
            ssb.append(content);
        } else {
            ssb.append(content.substring(cursor));
        }
        return ssb;
    }
}
