/*
 * Shows a modal loading indicator: an animated image loaded by Glide into a layout whose window
 * background is transparent. The two cancel flags default to false and are applied only in
 * onCreate. Their setters therefore take effect only when called before the dialog is first
 * created, which normally happens on the first show.
 */
package com.pelvatix.dingduoduo.base.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.pelvatix.dingduoduo.R;

public class LoadingDialog extends Dialog {

    /**
     * Both false by default, so the dialog ignores outside taps and the back button unless these
     * are enabled first.
     */
    private boolean mCancelOnTouchOutside;
    private boolean mCancelOnBack;
    private Context mContext;
    private ImageView mIvLoading;

    public LoadingDialog(Context context) {
        super(context, R.style.loading_dialog);
        this.mContext = context;
    }

    // Layout and loading animation depend on the client type of the build
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each condition compares two literals, so the TIANCAI branch is the one taken:
        // dialog_loading_tian here and gif_loading_tian below.
        if ("TIANCAI".equals("DINGDUODUO")) {
            setContentView(R.layout.dialog_loading);
        } else if ("TIANCAI".equals("KUAIDING")) {
            setContentView(R.layout.dialog_loading);
        } else if ("TIANCAI".equals("TIANCAI")) {
            setContentView(R.layout.dialog_loading_tian);
        } else if ("TIANCAI".equals("YANXIAOER")) {
            setContentView(R.layout.dialog_loading_tian);
        } else {
            setContentView(R.layout.dialog_loading);
        }
        // Reads the flags at creation time, so later calls to the setters do not change a dialog
        // that is already created.
        setCanceledOnTouchOutside(mCancelOnTouchOutside);
        setCancelable(mCancelOnBack);
        Window window = getWindow();
        if (window != null) {
            // Colour 0 is fully transparent, so only the layout's own content is drawn around the
            // loading image.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        // Must follow setContentView, because before that the dialog has no views to find.
        mIvLoading = findViewById(R.id.iv_loading);
        if ("TIANCAI".equals("DINGDUODUO")) {
            // DiskCacheStrategy.ALL keeps both the source data and the decoded data on disk, so
            // later loads of the same animation can reuse them.
            Glide.with(mContext).load(R.drawable.gif_loading).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(mIvLoading);
        } else if ("TIANCAI".equals("TIANCAI")) {
            Glide.with(mContext).load(R.drawable.gif_loading_tian).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(mIvLoading);
        } else if ("TIANCAI".equals("KUAIDING")) {
            Glide.with(mContext).load(R.drawable.gif_loading_kuaiding).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(mIvLoading);
        } else if ("TIANCAI".equals("YANXIAOER")) {
            Glide.with(mContext).load(R.drawable.gif_loading_tian).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(mIvLoading);
        } else {
            Glide.with(mContext).load(R.drawable.gif_loading).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(mIvLoading);
        }
    }

    public boolean isCancelOnTouchOutside() {
        return mCancelOnTouchOutside;
    }

    /**
     * Only read in onCreate; set it before the dialog is first shown.
     */
    public void setCancelOnTouchOutside(boolean cancelOnTouchOutside) {
        mCancelOnTouchOutside = cancelOnTouchOutside;
    }

    public boolean isCancelOnBack() {
        return mCancelOnBack;
    }

    public void setCancelOnBack(boolean cancelOnBack) {
        mCancelOnBack = cancelOnBack;
    }
}
