/*
 * Binds ShareMarketingContentActivity's root layout, title, text input and two image views by id.
 * Clicks from both image views, the back button and the confirm button are routed through
 * debouncing listeners to the activity's OnClick. unbind clears the five fields and all four
 * listeners, and it can run only once.
 */
package com.pelvatix.dingduoduo.module.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class ShareMarketingContentActivity_ViewBinding implements Unbinder {

    /**
     * Nulled by unbind, and used as the marker that the bindings were already cleared.
     */
    private ShareMarketingContentActivity target;

    /**
     * Each clickable view is kept so unbind can detach its listener. Two of them also fill
     * activity fields; tv_left and btn_confirm do not.
     */
    private View ivTakePhotoView;
    private View ivDeleteView;
    private View tvLeftView;
    private View btnConfirmView;

    @UiThread
    public ShareMarketingContentActivity_ViewBinding(ShareMarketingContentActivity target) {
        // Resolves all views under the window's decor view, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShareMarketingContentActivity_ViewBinding(ShareMarketingContentActivity target, View sourse) {
        this.target = target;
        target.rlRoot = Utils.findRequiredViewAsType(sourse, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(sourse, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etContent = Utils.findRequiredViewAsType(sourse, R.id.et_content, "field 'etContent'", EditText.class);

        // For a view that is both a field and a click target, the lookup happens once and castView
        // then checks its type. The same object therefore fills the field and receives the
        // listener.
        View view = Utils.findRequiredView(sourse, R.id.iv_take_photo, "field 'ivTakePhoto' and method 'OnClick'");
        target.ivTakePhoto = Utils.castView(view, R.id.iv_take_photo, "field 'ivTakePhoto'", ImageView.class);
        ivTakePhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });

        view = Utils.findRequiredView(sourse, R.id.iv_delete, "field 'ivDelete' and method 'OnClick'");
        target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        ivDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });

        // tv_left and btn_confirm are bound only for clicks, so missing either id throws here even
        // though the activity has no field for it.
        view = Utils.findRequiredView(sourse, R.id.tv_left, "method 'OnClick'");
        tvLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });

        view = Utils.findRequiredView(sourse, R.id.btn_confirm, "method 'OnClick'");
        btnConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareMarketingContentActivity target = this.target;
        // Throws on a second call, because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlRoot = null;
        target.tvTitle = null;
        target.etContent = null;
        target.ivTakePhoto = null;
        target.ivDelete = null;

        // Removing each listener drops that listener's reference to the activity.
        ivTakePhotoView.setOnClickListener(null);
        ivTakePhotoView = null;
        ivDeleteView.setOnClickListener(null);
        ivDeleteView = null;
        tvLeftView.setOnClickListener(null);
        tvLeftView = null;
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
    }
}
