/*
 * Shows one ticket's details in a popup: title, validity text, a code image with its number, usage
 * rules and a description. All content is filled once during construction from the ticket passed
 * in, so later changes to that object are not reflected. Each optional section hides both its
 * title and body when its source text is empty. As with the success popup, showAtLocation dims the
 * host activity's window and dismissing restores it, so the content context must be an Activity.
 */
package com.pelvatix.dingduoduo.module.market.popup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.market.ActivityDetailWrapModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.ScreenUtil;
import com.pelvatix.dingduoduo.base.ui.util.ViewUtil;
import com.pelvatix.dingduoduo.util.QrCodeUtils;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.Calendar;

public class TicketDetailPopupWindow extends PopupWindow {
    @BindView(R.id.tv_ticket_title)
    TextView tvTicketTitle;
    @BindView(R.id.tv_ticket_date_limits)
    TextView tvTicketDateLimits;
    @BindView(R.id.im_ticket_qr_code)
    ImageView imTicketQrCode;
    @BindView(R.id.tv_ticket_code_number)
    TextView tvTicketCodeNumber;
    @BindView(R.id.tv_ticket_rules)
    TextView tvTicketRules;
    @BindView(R.id.tv_ticket_details_title)
    TextView tvTicketDetailsTitle;
    @BindView(R.id.tv_ticket_details)
    TextView tvTicketDetails;
    @BindView(R.id.tv_ticket_rules_title)
    TextView tvTicketRulesTitle;

    private ActivityDetailWrapModel.DataDTO.ResModelDTO.Ticket ticket;

    public TicketDetailPopupWindow(Context context, ActivityDetailWrapModel.DataDTO.ResModelDTO.Ticket ticket) {
        super(context);
        this.ticket = ticket;
        init(context);
    }

    private void init(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_ticket_detail, null);
        ButterKnife.bind(this, contentView);

        setContentView(contentView);
        //设置窗口宽度
        int width = (ScreenUtil.getScreenWidth(context) - (ViewUtil.dpToPxInt(15f) * 2)); //左右各空出15dp,即30dp
        setWidth(width);
        //设置窗口高度
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置焦点
        setFocusable(true);
        setOutsideTouchable(false);

        //设置弹窗背景透明
        setBackgroundDrawable(new ColorDrawable());
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(1f);
            }
        });
        initViewState();
    }

    @SuppressLint("SetTextI18n")
    private void initViewState() {
        tvTicketTitle.setText(ticket.getGiftName());
        Calendar now = TimeUtil.getSystemRealNowTimeCalendar();
        String validUntilDate = ticket.getValidUntilDate();
        // The valid-until string is parsed as a yyyyMMddHHmmss number; an empty value becomes 0,
        // and a non-numeric one makes Long.parseLong throw.
        Calendar time = TimeUtil.getCalendarByLongDateFormater(!TextUtils.isEmpty(validUntilDate) ? Long.parseLong(validUntilDate) : 0, "yyyyMMddHHmmss");

        // An effect time of 0 means valid right away, so the text shows the days left instead of a
        // date range.
        if (ticket.getEffectTime() == 0) {
            // Integer division truncates: 129,600,000 ms (36 hours) left gives 1 day, and a past
            // expiry gives 0 or a negative count.
            long days = (time.getTimeInMillis() - now.getTimeInMillis()) / (24 * 60 * 60 * 1000);
            tvTicketDateLimits.setText("立即生效，" + days + "天后到期");
        } else {
            // Otherwise both ends are converted from yyyyMMddHHmmss to yyyy.MM.dd and shown as a
            // range.
            String start = TimeUtil.getDateTextByFormatTransform(String.valueOf(ticket.getEffectTime()), "yyyyMMddHHmmss", "yyyy.MM.dd");
            String end = TimeUtil.getDateTextByFormatTransform(String.valueOf(ticket.getValidUntilDate()), "yyyyMMddHHmmss", "yyyy.MM.dd");
            tvTicketDateLimits.setText("有效期：" + start + " ~ " + end);
        }

        // Without a code, both the image and the number are hidden.
        if (TextUtils.isEmpty(ticket.getGiftPWD())) {
            imTicketQrCode.setVisibility(View.GONE);
            tvTicketCodeNumber.setVisibility(View.GONE);
        } else {
            imTicketQrCode.setVisibility(View.VISIBLE);
            tvTicketCodeNumber.setVisibility(View.VISIBLE);
            // The image spans the screen minus 50 dp per side, with height width / 3.7 truncated:
            // 800 px wide gives 216 px high.
            int qrCodeWidth = ScreenUtil.getScreenWidth(imTicketQrCode.getContext()) - ViewUtil.dpToPxInt(50f) * 2;
            imTicketQrCode.setImageBitmap(QrCodeUtils.createOneCode(ticket.getGiftPWD(), qrCodeWidth, (int) (qrCodeWidth / 3.7f)));
            tvTicketCodeNumber.setText(ticket.getGiftPWD());
        }

        // The rules title and body are shown or hidden together.
        if (TextUtils.isEmpty(ticket.getShowUsingRemark())) {
            tvTicketRulesTitle.setVisibility(View.GONE);
            tvTicketRules.setVisibility(View.GONE);
        } else {
            tvTicketRulesTitle.setVisibility(View.VISIBLE);
            tvTicketRules.setVisibility(View.VISIBLE);
            tvTicketRules.setText(ticket.getShowUsingRemark());
        }

        // The details title and body follow the same rule as the rules section.
        if (TextUtils.isEmpty(ticket.getGiftRemark())) {
            tvTicketDetailsTitle.setVisibility(View.GONE);
            tvTicketDetails.setVisibility(View.GONE);
        } else {
            tvTicketDetailsTitle.setVisibility(View.VISIBLE);
            tvTicketDetails.setVisibility(View.VISIBLE);
            tvTicketDetails.setText(ticket.getGiftRemark());
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Dims only after the popup is shown; the dismiss listener set in init restores alpha 1.
        super.showAtLocation(parent, gravity, x, y);
        darkenBackground(0.4f);
    }

    /**
     * Sets the activity window's alpha and adds FLAG_DIM_BEHIND on every call, including the
     * restore to 1.
     */
    private void darkenBackground(float alpha) {
        Activity activity = (Activity) getContentView().getContext();
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }
}
