/*
 * Shared view helpers with no state of their own: screen ratio and dp, sp and px conversions,
 * ready-made message and error dialogs, a camera-permission check, HTML rendering across API
 * levels, a full-screen popup, label-style check boxes and radio buttons built in code, solid
 * backgrounds with optional corners and border, and a page-size routine that rewrites display
 * density. Most conversions read the application context's display metrics, so if initPageSize has
 * rewritten those same metrics, later dp and sp results follow the page density rather than the
 * device's.
 */
package com.pelvatix.dingduoduo.base.ui.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.google.android.flexbox.FlexboxLayout;
import com.pelvatix.data.model.order.AreaTableModel;
import com.pelvatix.data.model.order.StorelabelListModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.ui.dialog.ErrorDialog;
import com.pelvatix.dingduoduo.base.ui.dialog.MessageDialog;

public class ViewUtil {

    /**
     * Long side divided by short side; 1.6 is a 16:10 screen, which already counts as long.
     */
    public static final float LONG_SCREEN_RATIO = 1.6f;

    private ViewUtil() {

    }

    public static boolean isLongScreen(Activity activity) {
        return getScreenRatio(activity) >= LONG_SCREEN_RATIO;
    }

    /**
     * Divides the larger by the smaller dimension, so the result is at least 1 in either
     * orientation: 1080 by 2340 gives about 2.17.
     */
    public static float getScreenRatio(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        if (dm.heightPixels > dm.widthPixels) {
            return ((float)dm.heightPixels) / dm.widthPixels;
        }
        return ((float)dm.widthPixels) / dm.heightPixels;
    }

    /**
     * Float result with no rounding; dpToPxInt gives a truncated whole number instead.
     */
    public static float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, App.getContext().getResources().getDisplayMetrics());
    }

    /**
     * Same conversion through the given context's resources, which may carry a different density
     * from the application's.
     */
    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Adds 0.5 before the cast to round to nearest for positive input: at density 3, 46 px gives
     * 15 and 47 px gives 16.
     */
    public static int px2Dp(float pxValue) {
        final float scale = App.getContext().getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Uses scaledDensity, so the user's font scale applies, and the cast truncates any fraction.
     */
    public static int spToPx(float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                sp, App.getContext().getResources().getDisplayMetrics());
    }

    /**
     * Truncates rather than rounds: 0.5 dp at density 2.75 is 1.375 px and becomes 1.
     */
    public static int dpToPxInt(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, App.getContext().getResources().getDisplayMetrics());
    }

    /**
     * Each showMessage overload builds a new dialog and shows it at once, returning nothing, so
     * the caller cannot keep or dismiss it; the overloads differ only in whether title and message
     * are resource ids or strings.
     */
    public static void showMessage(Context context, int title, int message) {
        new MessageDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .show();
    }

    public static void showMessage(Context context, String title, String message) {
        new MessageDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .show();
    }

    public static void showMessage(Context context, int title, String message) {
        new MessageDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .show();
    }

    /**
     * Same pattern as showMessage, built with ErrorDialog instead.
     */
    public static void showError(Context context, int title, int message) {
        new ErrorDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .show();
    }

    public static void showError(Context context, String title, String message) {
        new ErrorDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .show();
    }

    public static void showError(Context context, int title, String message) {
        new ErrorDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .show();
    }

    /**
     * Only the message is set; no title is given to the builder.
     */
    public static void showError(Context context, int resId) {
        new ErrorDialog.Builder(context)
                .setMessage(resId)
                .show();
    }

    /**
     * Below API 23 permissions are granted at install, so this returns true there; it only checks
     * and never requests.
     */
    public static boolean checkCameraPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                context.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    public static void renderHtml(TextView textView, String text) {
        // API 24 and up take an explicit mode; LEGACY matches what the one-argument form did on
        // older releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
        } else {
            textView.setText(Html.fromHtml(text));
        }
    }

    /**
     * Same version split as renderHtml, returning the Spanned for callers that place it
     * themselves.
     */
    public static Spanned getHtml(String text) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(text);
        }
    }

    public static PopupWindow getBottomPopupWindow(View contentView) {
        PopupWindow popupWindow = new PopupWindow();
        popupWindow.setContentView(contentView);
        // Full width and height make the popup cover the window, so the 0x33000000 background,
        // black at about 20% opacity, dims everything around the content view.
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.popupwindow_anim);
        // Focusable so the popup takes key input, including back, while it is open.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        ColorDrawable colorDrawable = new ColorDrawable(0x33000000);
        popupWindow.setBackgroundDrawable(colorDrawable);
        return popupWindow;
    }

    public static CheckBox getLabelCheckBox(Context context) {
        CheckBox btn = new CheckBox(context);
        btn.setGravity(Gravity.CENTER);
        // A null-shaped button drawable hides the check mark, so the selector background alone
        // shows the checked state.
        btn.setButtonDrawable(context.getResources().getDrawable(R.drawable.shape_rb_bg_null));
        // getDimension already returns pixels, so the size is passed as PX to avoid scaling it a
        // second time.
        btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_10));
        btn.setTextColor(context.getResources().getColorStateList(R.color.selector_tab_text_white_content));
        btn.setBackgroundResource(R.drawable.selector_bg_common_label);
        return btn;
    }

    public static CheckBox getRemarkTagCheckBox(Context context, StorelabelListModel.StoreLabelModel tagModel) {
        CheckBox btn = new CheckBox(context);
        btn.setGravity(Gravity.CENTER);
        btn.setButtonDrawable(context.getResources().getDrawable(R.drawable.shape_rb_bg_null));
        btn.setText(tagModel.getName());
        btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_10));
        btn.setTextColor(context.getResources().getColorStateList(R.color.selector_tab_text_white_content));
        btn.setBackgroundResource(R.drawable.selector_bg_common_label);
        // The model rides on the view tag so a listener can read the chosen label back from the
        // view.
        btn.setTag(tagModel);
        return btn;
    }

    public static CheckBox getRemarkTagCheckBoxNoColor(Context context, StorelabelListModel.StoreLabelModel tagModel) {
        CheckBox btn = new CheckBox(context);
        btn.setGravity(Gravity.CENTER);
        btn.setButtonDrawable(context.getResources().getDrawable(R.drawable.shape_rb_bg_null));
        btn.setText(tagModel.getName());
        btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_10));
        // A single color rather than a state list, so the text does not change when checked; only
        // the no-color background selector reacts.
        btn.setTextColor(context.getResources().getColor(R.color.theme_text_content));
        btn.setBackgroundResource(R.drawable.selector_bg_common_label_no_color);
        btn.setTag(tagModel);
        return btn;
    }

    public static CheckBox getAreaTagCheckBox(Context context, AreaTableModel.AreaModel tagModel) {
        CheckBox btn = new CheckBox(context);
        btn.setGravity(Gravity.CENTER);
        btn.setButtonDrawable(context.getResources().getDrawable(R.drawable.shape_rb_bg_null));
        btn.setText(tagModel.getAreaName());
        btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_small));
        btn.setTextColor(context.getResources().getColorStateList(R.color.selector_tab_text_white_content));
        btn.setBackgroundResource(R.drawable.selector_bg_common_label);
        btn.setTag(tagModel);
        // One line ending in an ellipsis keeps long area names from widening the chip.
        btn.setLines(1);
        btn.setEllipsize(TextUtils.TruncateAt.END);
        int paddingX = context.getResources().getDimensionPixelSize(R.dimen.padding_15);
        int paddingY = context.getResources().getDimensionPixelSize(R.dimen.padding_13);
        // Relative padding puts paddingX at the start and end, which swap in right-to-left
        // layouts.
        ViewCompat.setPaddingRelative(btn, paddingX, paddingY, paddingX, paddingY);
        // Flexbox params suit a FlexboxLayout parent; setMargins puts margin_7 on the left and
        // margin_12 on the bottom only.
        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(
                FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
        int margin7 = context.getResources().getDimensionPixelSize(R.dimen.margin_7);
        int margin12 = context.getResources().getDimensionPixelSize(R.dimen.margin_12);
        layoutParams.setMargins(margin7, 0, 0, margin12);
        btn.setLayoutParams(layoutParams);
        return btn;
    }

    public static RadioButton getFlowRadioButton(Context context){
        RadioButton rb = new RadioButton(context);
        // The one-argument setTextSize is in sp.
        rb.setTextSize(12);
        rb.setButtonDrawable(ContextCompat.getDrawable(context, R.drawable.shape_rb_bg_null));
        // Each dp value goes through the application-context dpToPx and is truncated, e.g. 5 dp at
        // density 2.75 gives 13 px.
        rb.setPadding((int) dpToPx(8), (int) dpToPx(5), (int) dpToPx(8), (int) dpToPx(5));
        rb.setTextColor(ContextCompat.getColorStateList(context, R.color.selector_text_common_radio_button_contentr));
        return rb;
    }

    public static RadioButton getFollowFlowRadioButton(Context context) {
        RadioButton rb = new RadioButton(context);
        rb.setTextSize(14);
        rb.setGravity(Gravity.CENTER_VERTICAL);
        // Unlike the other builders this one shows a radio indicator, with 20 dp of right padding
        // after the text.
        rb.setButtonDrawable(ContextCompat.getDrawable(context, R.drawable.selector_ic_radio_select));
        rb.setPadding((int)  dpToPx(10), (int)  dpToPx(8), (int) dpToPx(20), (int) dpToPx(8));
        rb.setTextColor(context.getResources().getColor(R.color.theme_text_title));
        return rb;
    }

    public static RadioButton getNewUserServiceRadioButton(Context context) {
        RadioButton rb = new RadioButton(context);
        rb.setButtonDrawable(ContextCompat.getDrawable(context, R.drawable.shape_rb_bg_null));
        rb.setPadding((int) dpToPx(6), (int) dpToPx(10), (int) dpToPx(6), (int) dpToPx(10));
        rb.setTextColor(ContextCompat.getColorStateList(context, R.color.selector_text_common_radio_button_accent));
        rb.setTextSize(12);

        return rb;
    }

    /**
     * solidColor and strokeColor are color resource ids; the radii apply only when exactly 8
     * values are given (x and y for top-left, top-right, bottom-right, bottom-left), otherwise
     * corners stay square; stroke width is in pixels and 0 or less draws no border.
     */
    public static void initBackground(View view, int solidColor, float[] cornerRadius, int strokeWidth, int strokeColor) {
        Context context = view.getContext();
        GradientDrawable cardDrawable=new GradientDrawable();
        cardDrawable.setColor(ContextCompat.getColor(context, solidColor));
        if(null != cornerRadius && cornerRadius.length == 8) {
            cardDrawable.setCornerRadii(cornerRadius);
        }
        if(strokeWidth > 0) {
            cardDrawable.setStroke(strokeWidth, ContextCompat.getColor(context, strokeColor));
        }
        // A new drawable is built on each call, so views do not share one mutable background.
        view.setBackground(cardDrawable);
    }

    public static void initBackground(View view, String solidColor, float[] cornerRadius, int strokeWidth, int strokeColor) {
        Context context = view.getContext();
        GradientDrawable cardDrawable=new GradientDrawable();
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException on text it cannot read; the stroke color here is still a
        // resource id.
        cardDrawable.setColor(Color.parseColor(solidColor));
        if(null != cornerRadius && cornerRadius.length == 8) {
            cardDrawable.setCornerRadii(cornerRadius);
        }
        if(strokeWidth > 0) {
            cardDrawable.setStroke(strokeWidth, ContextCompat.getColor(context, strokeColor));
        }
        view.setBackground(cardDrawable);
    }
    /**
     * 页面尺寸，dp
     */
    public static void initPageSize(Context context, float pageWidth, float pageHeight) {
        // getDisplayMetrics hands back the live object held by these Resources, so the writes
        // below change every later dp and sp conversion made through them.
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float widthPixels = displayMetrics.widthPixels;
        float heightPixels = displayMetrics.heightPixels;
        // Density becomes screen width over page width, so pageWidth dp spans the full width: 1080
        // px over 360 gives 3.0, and densityDpi 480 on the 160 baseline.
        displayMetrics.density = widthPixels / pageWidth;
        // Matching scaledDensity to density drops the user's font scale, so sp and dp convert
        // alike.
        displayMetrics.scaledDensity = displayMetrics.density;
        displayMetrics.densityDpi = (int) (displayMetrics.density * 160);
        // xdpi is derived from height instead: 2340 px over 780 times 72 gives 216.
        displayMetrics.xdpi = heightPixels / pageHeight * 72;
    }
}
