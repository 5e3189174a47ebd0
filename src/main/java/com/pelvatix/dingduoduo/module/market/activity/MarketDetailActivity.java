/*
 * Base class for marketing activity detail screens that share a link. showShare builds the share
 * URL and opens a popup of the channels the activity allows. A pick loads the thumbnail through
 * Glide, and share() then records the share count and either sends to WeChat or asks for the WeCom
 * configuration, which onGetWeworkShareConfig uses to finish. Subclasses must call addShareActions
 * on their presenter before sharing and must implement requestShareCount. mShareModel, mShareUrl
 * and mShareBitmap carry state from the popup click to these asynchronous callbacks.
 */
package com.pelvatix.dingduoduo.module.market.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pelvatix.data.model.base.WeworkShareWrapModel;
import com.pelvatix.data.model.market.ActivityDetailWrapModel;
import com.pelvatix.data.model.mine.PersonalMsgModel;
import com.pelvatix.data.model.othre.ShareModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.module.common.action.WeworkShareConfigAction;
import com.pelvatix.dingduoduo.module.common.view.WeworkShareConfigView;
import com.pelvatix.dingduoduo.module.market.action.ShareCountAction;
import com.pelvatix.dingduoduo.module.market.popup.SharePopupWindow;
import com.pelvatix.dingduoduo.module.market.view.ShareCountView;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.EnvironmentUtil;
import com.pelvatix.dingduoduo.util.TimeUtil;
import com.pelvatix.dingduoduo.util.WechatShareUtil;

/**
 * A marketing activity's detail screen: shares the activity through the channels it allows (WeChat
 * chat or moments, WeCom), with the same link and share count as the market list.
 */
public abstract class MarketDetailActivity extends BaseActivity implements ShareCountView, WeworkShareConfigView {
    /**
     * URL path segment for each marketing area id from 1 to 3; index 0 is never used, because
     * out-of-range ids fall back to 1.
     */
    private static final String[] CENTERS = {"", "marketcenter", "welfarecenter", "takeoutcenter"};

    private ActivityDetailWrapModel.DataDTO.ResModelDTO mShareModel;
    private SharePopupWindow mSharePopupWindow;
    private String mShareUrl;
    private Bitmap mShareBitmap;

    /** The presenter's share count goes out before each share. */
    protected abstract void requestShareCount(int sharingUserID, long marketingActivityID);

    /** Registers the share count and WeCom actions on the screen's presenter. */
    protected void addShareActions(BasePresenter<?> presenter) {
        // share() finds the WeCom action by its class, so it must be registered on the same
        // presenter passed to showShare.
        ShareCountAction shareCountAction = new ShareCountAction();
        shareCountAction.setView(this);
        presenter.addAction(shareCountAction);
        WeworkShareConfigAction weworkAction = new WeworkShareConfigAction();
        weworkAction.setView(this);
        presenter.addAction(weworkAction);
    }

    protected void showShare(ActivityDetailWrapModel.DataDTO.ResModelDTO model, View anchor, BasePresenter<?> presenter) {
        // A null model means the details have not loaded yet, so the tap is ignored.
        if (model == null) {
            return;
        }
        mShareModel = model;
        PersonalMsgModel.LoginUserBean user = DataCacheUtil.getInstance().getLoginUserBean();
        // Area id 3 selects "takeoutcenter"; id 0, a negative id, or 4 and above fall back to 1,
        // "marketcenter".
        int area = model.getMarketingAreaID() > 0 && model.getMarketingAreaID() < CENTERS.length ? model.getMarketingAreaID() : 1;
        // Needs a cached login user. The link carries the user's group, shop and id, along with
        // the activity id, as query parameters.
        mShareUrl = EnvironmentUtil.getInstance().getCurrentEnvironmentModel().getBaseWechatShareUrl() + CENTERS[area]
                + "?groupID=" + user.getGroupID() + "&shopID=" + user.getShopID()
                + "&marketingActivityID=" + model.getId() + "&sharingUserID=" + user.getId();
        // The popup closes first; the chosen channel is sent only after the thumbnail load
        // finishes.
        mSharePopupWindow = new SharePopupWindow(this, (adapter, view, position) -> {
            ShareModel item = (ShareModel) adapter.getItem(position);
            mSharePopupWindow.dismiss();
            Glide.with(this).asBitmap().load(model.getThumbnailUrl()).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                    mShareBitmap = WechatShareUtil.createBitmapThumbnail(resource, false);
                    share(item, presenter);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    // A failed thumbnail load still shares, with a null bitmap instead of an
                    // image.
                    mShareBitmap = null;
                    share(item, presenter);
                }
            });
        });
        mSharePopupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        // The channel buttons come from the activity's sharing channel string after the popup is
        // shown.
        mSharePopupWindow.updateShareModel(WechatShareUtil.createShareModelsFromChannels(model.getSharingChannel()));
    }

    private void share(ShareModel item, BasePresenter<?> presenter) {
        // A share count request goes out for every channel before the message is sent.
        requestShareCount(DataCacheUtil.getInstance().getLoginUserBean().getId(), mShareModel.getId());
        if (item.getType() == ShareModel.ShareType.WEWORK) {
            presenter.getActionByType(WeworkShareConfigAction.class).requestGetWeworkShareConfig();
        } else {
            // The last argument is 1 for WeChat moments and 0 for a chat.
            WechatShareUtil.shareWebToWechatFriend(mShareModel.getSharingTheme(), mShareModel.getSharingContent(), mShareBitmap,
                    mShareUrl, item.getType() == ShareModel.ShareType.WECHAT_FRIEND_CIRCLE ? 1 : 0);
        }
    }

    @Override
    public void onGetWeworkShareConfig(WeworkShareWrapModel.WeworkShareConfig data) {
        // A missing configuration, or one not active on Android, ends with a toast and nothing is
        // sent.
        if (data == null || !data.isActiveOfAndroid()) {
            showToast(getStringRes(R.string.no_supoort_wework_share));
            return;
        }
        WeworkShareWrapModel.WeworkShareConfig.ModelDTO model = data.getModel();
        // Builds the WeCom link from the stored share model, URL and thumbnail, plus the
        // configuration's corp and agent ids.
        WechatShareUtil.sendMessageToWorkWx(WechatShareUtil.getWWMediaLink(mShareModel.getSharingTheme(), mShareModel.getSharingContent(),
                mShareUrl, mShareBitmap, model.getCorpID(), model.getAgentID()), model.getSchema(), null);
    }

    /** "yyyy/MM/dd - yyyy/MM/dd" from the activity's yyyyMMdd start and end. */
    protected static String dateLimits(ActivityDetailWrapModel.DataDTO.ResModelDTO model) {
        return TimeUtil.getDateTextByFormatTransform(String.valueOf(model.getStartDate()), "yyyyMMdd", "yyyy/MM/dd")
                + " - " + TimeUtil.getDateTextByFormatTransform(String.valueOf(model.getEndDate()), "yyyyMMdd", "yyyy/MM/dd");
    }

    /**
     * The share count result needs no screen update.
     */
    @Override
    public void showIncreaseSharingCount() {
    }

    @Override
    public android.content.Context getContext() {
        return this;
    }
}
