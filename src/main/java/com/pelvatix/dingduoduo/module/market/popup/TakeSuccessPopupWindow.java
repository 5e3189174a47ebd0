/*
 * Shows a popup that says where a ticket was sent, filling a string resource with the phone
 * number, and offers close and confirm actions. showAtLocation dims the host activity's window to
 * alpha 0.4, and the dismiss listener restores 1, so the two form a pair. Confirm dismisses first
 * and then notifies the listener, while close only dismisses. The content view's context must be
 * an Activity, because the dimming casts it to one.
 */
package com.pelvatix.dingduoduo.module.market.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.ScreenUtil;
import com.pelvatix.dingduoduo.base.ui.util.ViewUtil;

public class TakeSuccessPopupWindow extends PopupWindow {
    @BindView(R.id.tv_has_take_to)
    TextView tvHasTakeTo;

    private OnActionClickListener listener;
    private String phone;

    public TakeSuccessPopupWindow(Context context, String phone,OnActionClickListener listener) {
        super(context);
        this.listener = listener;
        // Must be assigned before init, which puts it into the text.
        this.phone = phone;
        init(context);
    }

    private void init(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_take_tickets_success, null);
        ButterKnife.bind(this, contentView);

        setContentView(contentView);
        //设置窗口宽度
        int width = (int) (ScreenUtil.getScreenWidth(context) - ViewUtil.dpToPx(20f) * 2f); //左右各空出20dp,即40dp
        setWidth(width);
        //设置窗口高度
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置焦点
        setFocusable(true);
        // Touches outside do not dismiss it; the close and confirm views do.
        setOutsideTouchable(false);

        //设置弹窗背景透明
        setBackgroundDrawable(new ColorDrawable());
        // Restores full window alpha however the popup is dismissed.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(1f);
            }
        });

        // The phone number fills the format placeholder in the taken-ticket caption.
        tvHasTakeTo.setText(String.format(context.getResources().getString(R.string.caption_ticket_has_taken),phone));
    }

    public interface OnActionClickListener {
        void onConfirm();
    }

    @OnClick({R.id.im_close, R.id.tv_confirm})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.im_close:
                this.dismiss();
                break;
            case R.id.tv_confirm:
                // Dismisses before notifying, so the listener runs with the popup already closing.
                this.dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
                break;
        }
    }

    /**
     * Only this show method dims the window; other show methods leave alpha as it is, though
     * dismiss still sets it to 1.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        darkenBackground(0.4f);
    }

    /**
     * The cast needs the content view's context to be an Activity; FLAG_DIM_BEHIND is added on
     * every call, including the restore to 1.
     */
    private void darkenBackground(float alpha) {
        Activity activity = (Activity) getContentView().getContext();
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }
}
