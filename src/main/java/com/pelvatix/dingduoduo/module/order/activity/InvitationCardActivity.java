/*
 * Shows an invitation card for one order and shares it to WeChat. The order record and an optional
 * image URL come from the intent. onCreate fills the order line at once and asks the presenter for
 * the store's card template. The answer, in onInvitationCardTemp, sets the invitation text and
 * background colour, and the image when no URL was passed. Sharing first fires the count action
 * attached to the presenter, then sends the order line's displayed text and the current image URL.
 */
package com.pelvatix.dingduoduo.module.order.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.pelvatix.data.model.order.InvitationCardTempModel;
import com.pelvatix.data.model.order.ResModelsRecord;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.order.action.SendInvitationCountAction;
import com.pelvatix.dingduoduo.module.order.presenter.InvitationCardPresenter;
import com.pelvatix.dingduoduo.module.order.utils.FoodOrderUtils;
import com.pelvatix.dingduoduo.module.order.view.InvitationCardView;
import com.pelvatix.dingduoduo.module.order.view.SendInvitationCountView;
import com.pelvatix.dingduoduo.util.TimeUtil;
import com.pelvatix.dingduoduo.util.WechatShareUtil;

/**
 * 邀请函：门店的请柬模板（图片、邀请语、底色）配上这张订单的桌台和时间；分享到微信时记一次邀请函发送。
 */
public class InvitationCardActivity extends BaseActivity implements InvitationCardView, SendInvitationCountView,
        HasPresenter<InvitationCardPresenter> {

    private InvitationCardPresenter mPresenter;
    private SendInvitationCountAction mCountAction;
    private ResModelsRecord mRecord;
    /**
     * The intent's URL takes priority; the template's image fills it only when it is empty.
     */
    private String mImageUrl;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation_card);
        mRecord = (ResModelsRecord) getIntent().getSerializableExtra(Const.IntentDataTag.ORDER_DETAIL_ITEM);
        mImageUrl = getIntent().getStringExtra(Const.IntentDataTag.IMAGE_URL);
        findViewById(R.id.tv_left).setOnClickListener(v -> finishView());
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.caption_detail_invitation_card);
        ((TextView) findViewById(R.id.tv_invitation_order)).setText(String.format(getStringRes(R.string.caption_invitation_order),
                mRecord.getBookerName(),
                TimeUtil.getDateTextByFormatTransform(String.valueOf(mRecord.getMealDate()), Const.DateFormaterType.TYPE_FORMATER8, Const.DateFormaterType.TYPE_FORMATER_SP1),
                FoodOrderUtils.getMealTimeTypeName(mRecord.getMealTimeTypeID()), OrderDetailActivity.formatMealTime(mRecord.getMealTime()),
                mRecord.getTableNames()));
        findViewById(R.id.btn_share).setOnClickListener(v -> share());

        mCountAction = new SendInvitationCountAction();
        mCountAction.setView(this);
        mPresenter = new InvitationCardPresenter();
        mPresenter.setView(this);
        // The count action reports through this activity as SendInvitationCountView and is sent
        // its requests through the presenter.
        mPresenter.addAction(mCountAction);
        showLoading();
        mPresenter.requestInvitationCardTemp();
    }

    private void share() {
        // Without WeChat installed, nothing is counted or shared.
        if (!WechatShareUtil.isInstallWechat()) {
            showToast(getStringRes(R.string.dialog_not_install_wechat));
            return;
        }
        // The send is counted before the share call, whether or not the user completes the share.
        mCountAction.requestCountInvitationShare(String.valueOf(mRecord.getOrderID()));
        WechatShareUtil.shareWebToWechatFriend(getStringRes(R.string.caption_detail_invitation_card),
                ((TextView) findViewById(R.id.tv_invitation_order)).getText().toString(), null, mImageUrl, 0);
    }

    @Override
    public void onInvitationCardTemp(InvitationCardTempModel invitationCardTempModel) {
        // A missing data or resModel returns early. The order line stays, but no image is loaded,
        // even if the intent gave a URL.
        InvitationCardTempModel.ResModel card = invitationCardTempModel.getData() == null ? null : invitationCardTempModel.getData().getResModel();
        if (card == null) return;
        ((TextView) findViewById(R.id.tv_invitation_content)).setText(card.getInvitationContent());
        if (!TextUtils.isEmpty(card.getBackgroundColor())) {
            // The colour string must be one Color.parseColor accepts, such as #RRGGBB or
            // #AARRGGBB; it throws IllegalArgumentException for anything else.
            findViewById(R.id.ll_invitation_card).setBackgroundColor(Color.parseColor(card.getBackgroundColor()));
        }
        // Writing the template's URL into the field means a later share sends the same image the
        // card shows.
        if (TextUtils.isEmpty(mImageUrl)) {
            mImageUrl = card.getImgUrl();
        }
        Glide.with(this).load(mImageUrl).into((ImageView) findViewById(R.id.iv_invitation));
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public InvitationCardPresenter getPresenter() {
        return mPresenter;
    }
}
