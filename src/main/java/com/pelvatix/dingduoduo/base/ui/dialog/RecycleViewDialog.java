/*
 * Shows a dialog holding a title, two RecyclerViews and close controls. Getters expose these views
 * so that callers fill the lists themselves. The constructor sets the content view, binds the
 * views through ButterKnife and makes the dialog non-cancelable, so it closes only through the
 * close controls or caller code. show sizes the window either to the given width and height or,
 * when the height is -2, to the laid-out content.
 */
package com.pelvatix.dingduoduo.base.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.view.MaxHeightRecyclerView;

public class RecycleViewDialog extends Dialog {
    @BindView(R.id.rl_parent)
    RelativeLayout rlParent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_label)
    RecyclerView rvLabel;
    @BindView(R.id.rv_contents)
    MaxHeightRecyclerView rvContents;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_close)
    TextView tvClose;
    private int mHeight;
    private int mWidth;
    private OnClicketListener mOnClicketListener;

    /**
     * Views are bound here, so the getters return the views as soon as the object exists, before
     * show is called.
     */
    public RecycleViewDialog(@NonNull Context context,int width,int heigth) {
        super(context, R.style.common_dialog);
        this.mHeight=heigth;
        this.mWidth=width;
        setContentView(R.layout.dialog_recycleview);
        ButterKnife.bind(this);
        setCancelable(false);
    }

    public TextView getTitle() {
        return tvTitle;
    }

    public RecyclerView getRvLabel() {
        return rvLabel;
    }

    public MaxHeightRecyclerView getRvContents() {
        return rvContents;
    }

    public ImageView getIvClose() {
        return ivClose;
    }

    public TextView getTvClose() {
        return tvClose;
    }

    /**
     * When a listener is set, closing is left to it: the dialog stays open unless the listener
     * calls dismiss.
     */
    @OnClick({R.id.iv_close, R.id.tv_close})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_close || id == R.id.tv_close) {
            if(mOnClicketListener!=null){
                mOnClicketListener.onClick(view);
            }else {
                dismiss();
            }
        }
    }
    public  void setOnClicketListener(OnClicketListener l){
        this.mOnClicketListener=l;
    }

    public interface OnClicketListener{
        void onClick(View view);
    }

    @Override
    public void show() {
        super.show();
        // Example: new RecycleViewDialog(ctx, 600, -2) first shows a 600 by 10000 window; after
        // layout, the posted runnable resizes it to rlParent's measured width and height.
        if(mHeight==-2){
            setWindowSize(mWidth,10000);
            rlParent.post(() -> {
                setWindowSize(rlParent.getMeasuredWidth(),rlParent.getMeasuredHeight());
            });
        }else {
            setWindowSize(mWidth,mHeight);
        }

    }

    //设置窗口的大小
    public void setWindowSize(int width, int hegiht) {
        // Writes the size back through setAttributes so that the change applies to the window
        // already shown.
        Window window = this.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = width;
        layoutParams.height = hegiht;
        window.setAttributes(layoutParams);
    }
}
