/*
 * Shows one welfare card: its pictures, tickets, descriptions and validity dates, loaded by id
 * through the presenter and delivered back to showGetMarketingActivityDetails. Tapping take or
 * records opens a phone and SMS-code popup; its confirm either joins the activity for that number
 * or checks the code, and the presenter answers through showJoinActivity or
 * showCheckSmsVerifyCode, both of which close the popup. A successful take shows a success popup
 * that reloads the details, and a successful check opens the customer's history. The loaded detail
 * is kept in mModel and read later by share and records.
 */
package com.pelvatix.dingduoduo.module.market.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvatix.data.model.market.ActivityDetailWrapModel;
import com.pelvatix.data.model.mine.PersonalMsgModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.module.market.action.ActivityDetailAction;
import com.pelvatix.dingduoduo.module.market.adapter.PictureAdapter;
import com.pelvatix.dingduoduo.module.market.adapter.TicketAdapter;
import com.pelvatix.dingduoduo.module.market.popup.ConfirmTakePopupWindow;
import com.pelvatix.dingduoduo.module.market.popup.TakeSuccessPopupWindow;
import com.pelvatix.dingduoduo.module.market.presenter.WelfareDetailPresenter;
import com.pelvatix.dingduoduo.module.market.view.ActivityDetailView;
import com.pelvatix.dingduoduo.module.market.view.WelfareDetailView;
import com.pelvatix.dingduoduo.util.DataCacheUtil;

/**
 * 福利卡详情：图片、券和说明；为客人领券（手机号 + 短信验证码），查看客人的领取记录（先验证手机号），分享。
 */
public class WelfareDetailActivity extends MarketDetailActivity implements HasPresenter<WelfareDetailPresenter>,
        WelfareDetailView, ActivityDetailView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_pictures)
    RecyclerView rvPictures;
    @BindView(R.id.rv_tickets)
    RecyclerView rvTickets;
    @BindView(R.id.nsv_container)
    View nsvContainer;
    @BindView(R.id.ll_welfare_simple_desc)
    View llSimpleDesc;
    @BindView(R.id.tv_welfare_simple_desc)
    TextView tvSimpleDesc;
    @BindView(R.id.ll_welfare_desc)
    View llDesc;
    @BindView(R.id.tv_welfare_desc)
    TextView tvDesc;
    @BindView(R.id.tv_take_ticket)
    TextView tvTake;
    @BindView(R.id.tv_date_limits)
    TextView tvDateLimits;
    @BindView(R.id.ll_tickets_action)
    View llTicketsAction;

    /**
     * Created in onCreate with the detail action and the share actions attached; every request on
     * this screen goes through it.
     */
    private WelfareDetailPresenter mPresenter;
    private PictureAdapter mPictureAdapter;
    private TicketAdapter mTicketAdapter;
    /**
     * Latest loaded detail, null until the first details callback; share and the records flow read
     * it.
     */
    private ActivityDetailWrapModel.DataDTO.ResModelDTO mModel;
    /**
     * Popup for the current take or records tap, replaced on each tap and dismissed by the success
     * callbacks.
     */
    private ConfirmTakePopupWindow mPhoneDialog;
    /**
     * Activity id from the launch intent, 0 when the extra is missing; reused by the join request
     * and every reload.
     */
    private long mId;

    /**
     * The extra key must match the one onCreate reads, or mId falls back to 0.
     */
    public static void start(Activity activity, long id) {
        activity.startActivity(new Intent(activity, WelfareDetailActivity.class).putExtra("intent_marketing_activity_id", id));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welfare_detail);
        ButterKnife.bind(this);
        tvTitle.setText(R.string.caption_market_welfare_title);
        // Both adapters start empty and are filled when the details arrive.
        mPictureAdapter = new PictureAdapter(R.layout.item_market_picture);
        rvPictures.setAdapter(mPictureAdapter);
        mTicketAdapter = new TicketAdapter(R.layout.item_ticket_history, 0);
        rvTickets.setAdapter(mTicketAdapter);

        mId = getIntent().getLongExtra("intent_marketing_activity_id", 0);
        mPresenter = new WelfareDetailPresenter();
        // Detail loading is handled by an ActivityDetailAction that reports straight to this
        // activity as its ActivityDetailView.
        ActivityDetailAction action = new ActivityDetailAction();
        action.setView(this);
        mPresenter.addAction(action);
        // The inherited addShareActions registers share handling on the same presenter.
        addShareActions(mPresenter);
        mPresenter.setView(this);
        // Initial load by id; showJoinActivity repeats the same call after a successful take.
        mPresenter.requestGetMarketingActivityDetails("", mId);
    }

    /**
     * Fills every section from one model; TextUtils.isEmpty counts null as empty, so a missing
     * description or remark hides its whole block.
     */
    @Override
    public void showGetMarketingActivityDetails(ActivityDetailWrapModel.DataDTO.ResModelDTO model) {
        mModel = model;
        tvTitle.setText(model.getActivityName());
        tvDateLimits.setText(dateLimits(model));
        mPictureAdapter.setNewData(model.getMarketingActivityImgsList());
        mTicketAdapter.setNewData(model.getEventDetailList());
        tvSimpleDesc.setText(model.getActivityDesc());
        llSimpleDesc.setVisibility(TextUtils.isEmpty(model.getActivityDesc()) ? View.GONE : View.VISIBLE);
        tvDesc.setText(model.getEventRemark());
        llDesc.setVisibility(TextUtils.isEmpty(model.getEventRemark()) ? View.GONE : View.VISIBLE);
        // The button keeps its layout text unless the server sends a label.
        if (!TextUtils.isEmpty(model.getButtonName())) {
            tvTake.setText(model.getButtonName());
        }
    }

    @OnClick({R.id.tv_take_ticket, R.id.tv_left, R.id.tv_share_now, R.id.tv_records, R.id.tv_share})
    public void onViewClicked(View view) {
        // The logged-in user is read once per click and captured by the popup listener, so its
        // group, shop and user ids go with the code and join requests.
        PersonalMsgModel.LoginUserBean user = DataCacheUtil.getInstance().getLoginUserBean();
        switch (view.getId()) {
            case R.id.tv_left:
                finishView();
                break;
            case R.id.tv_share:
            case R.id.tv_share_now:
                showShare(mModel, view, mPresenter);
                break;
            case R.id.tv_take_ticket:
            case R.id.tv_records:
                // 0: take the ticket for the customer; 1: check the customer's phone, then show the records
                boolean take = view.getId() == R.id.tv_take_ticket;
                // take is effectively final, so the anonymous listener can capture it and send its
                // confirm to the matching request.
                mPhoneDialog = new ConfirmTakePopupWindow(this, take ? 0 : 1, new ConfirmTakePopupWindow.OnActionClickListener() {
                    @Override
                    public void onConfirm(String number, String sms) {
                        if (take) {
                            // Join sends the entered phone, the user's group, the activity id, the
                            // user id, the shop and the SMS code.
                            mPresenter.requestJoinActivity(number, user.getGroupID(), mId, user.getId(), user.getShopID(), sms);
                        } else {
                            mPresenter.requestCheckSmsVerifyCode(number, sms);
                        }
                    }

                    @Override
                    public void onGetCode(String number) {
                        // Sending a code needs only the phone plus the user's group and shop, in
                        // both modes.
                        mPresenter.requestSendSmsVerifyCode(number, user.getGroupID(), user.getShopID());
                    }
                });
                mPhoneDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void showSendSmsVerifyCode() {
        // Only a toast; the popup stays open so the code can be entered.
        showToast(getStringRes(R.string.caption_market_code_sent));
    }

    @Override
    public void showJoinActivity(String phone) {
        // Closes the phone popup before showing the success popup centred over the scroll
        // container.
        mPhoneDialog.dismiss();
        // Its callback reloads the details so the screen shows the state after the take.
        new TakeSuccessPopupWindow(this, phone, () -> mPresenter.requestGetMarketingActivityDetails("", mId))
                .showAtLocation(nsvContainer, Gravity.CENTER, 0, 0);
    }

    @Override
    public void showCheckSmsVerifyCode(String phone) {
        // Closes the popup and opens the history for the verified phone; the area id falls back to
        // the fixed value 2 when no details have loaded yet.
        mPhoneDialog.dismiss();
        MarketHistoryActivity.start(this, phone, mModel == null ? 2 : mModel.getMarketingAreaID());
    }

    @Override
    protected void requestShareCount(int sharingUserID, long marketingActivityID) {
        mPresenter.requestShareCount(sharingUserID, marketingActivityID);
    }

    @Override
    public WelfareDetailPresenter getPresenter() {
        return mPresenter;
    }
}
