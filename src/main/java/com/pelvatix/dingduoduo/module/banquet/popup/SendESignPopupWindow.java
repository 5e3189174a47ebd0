/*
 * Shows a full-width popup with a name, an ID, a phone number and a QR code, all taken from a
 * four-element string array, and dims the host activity while the popup is open. The constructor
 * checks the array, inflates and binds the layout, fills the text views, and then queues the QR
 * drawing until after layout. showAtLocation lowers the activity window's alpha to 0.4, and the
 * dismiss listener sets it back to 1. The confirm button only forwards to an optional listener; it
 * does not dismiss the popup.
 */
package com.pelvatix.dingduoduo.module.banquet.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.ViewUtil;
import com.pelvatix.dingduoduo.util.QrCodeUtils;

public class SendESignPopupWindow extends PopupWindow {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id)
    TextView tvID;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;

    /**
     * Holds the name, ID, phone and QR content at indexes 0 to 3, in that order.
     */
    private String[] info;

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    private OnConfirmListener onConfirmListener;

    public SendESignPopupWindow(Context context,String[] info) {
        super(context);
        // Rejects null and any length other than 4 before init reads indexes 0 to 3.
        if (info==null||info.length!=4){
            throw  new RuntimeException("电子签信息异常");
        }
        this.info=info;
        init(context);
    }

    private void init(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_send_esign, null);
        // Binding has to happen before initDataAndState, because the view fields stay null until
        // then.
        ButterKnife.bind(this, contentView);
        setContentView(contentView);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable());
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(1f);
            }
        });

        initDataAndState();
    }

    private void initDataAndState() {
        tvName.setText(info[0]);
        tvID.setText(info[1]);
        tvPhone.setText(info[2]);
        // The QR code is drawn once the image view has been measured
        ivQrCode.post(()->{
            // The QR margin is 3 dp converted to pixels. The bitmap size follows the measured size
            // of the image view.
            ivQrCode.setImageBitmap(QrCodeUtils.createQRCode(info[3], ivQrCode.getMeasuredWidth(), ivQrCode.getMeasuredHeight(), ViewUtil.dpToPxInt(3)));
        });
    }

    @OnClick(R.id.tv_confirm)
    public void onClick(View view) {
        if (onConfirmListener != null) {
            onConfirmListener.onConfirm();
        }
    }

    /**
     * Only this overload dims the activity. A popup shown through showAsDropDown would not dim it,
     * but dismissing it would still set alpha to 1.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        darkenBackground(0.4f);
    }

    private void darkenBackground(float bgcolor) {
        // The cast needs the constructor's context to be an Activity; any other context throws
        // ClassCastException here.
        Activity activity = (Activity) getContentView().getContext();
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgcolor;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }


    public interface OnConfirmListener {
        void onConfirm();
    }
}
