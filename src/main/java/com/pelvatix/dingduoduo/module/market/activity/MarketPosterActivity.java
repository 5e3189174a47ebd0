/*
 * Lays out a share poster inside ll_poster: an image, the theme and content text, and a QR code of
 * the share URL. A click on any channel snapshots that view into a bitmap, then saves it to the
 * gallery or sends it as an image to a WeChat chat or moments. The channel list comes from the
 * activity's sharing channel string with WeCom removed, and "save to album" is always added last.
 */
package com.pelvatix.dingduoduo.module.market.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelvatix.data.model.market.MarketSharePosterWrapModel;
import com.pelvatix.data.model.othre.ShareModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.module.market.adapter.CommonShareAdapter;
import com.pelvatix.dingduoduo.module.market.presenter.MarketPosterPresenter;
import com.pelvatix.dingduoduo.module.market.view.MarketPosterPreviewView;
import com.pelvatix.dingduoduo.util.QrCodeUtils;
import com.pelvatix.dingduoduo.util.WechatShareUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享海报：活动海报图、分享文案和活动链接的二维码，作为图片分享到微信或保存到相册。
 */
public class MarketPosterActivity extends BaseActivity implements HasPresenter<MarketPosterPresenter>, MarketPosterPreviewView {

    private MarketPosterPresenter mPresenter;
    private View mPoster;

    /**
     * The poster must be present, because onCreate reads its fields right away.
     */
    public static void start(Context context, MarketSharePosterWrapModel.DataDTO poster, long marketingAreaID, String sharingChannel) {
        context.startActivity(new Intent(context, MarketPosterActivity.class)
                .putExtra("poster", poster)
                .putExtra("intent_marketing_area_id", marketingAreaID)
                .putExtra("sharing_channel", sharingChannel));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_poster);
        mPresenter = new MarketPosterPresenter();
        mPresenter.setView(this);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.caption_market_poster_title);
        findViewById(R.id.tv_left).setOnClickListener(v -> finishView());
        mPoster = findViewById(R.id.ll_poster);

        MarketSharePosterWrapModel.DataDTO poster = (MarketSharePosterWrapModel.DataDTO) getIntent().getSerializableExtra("poster");
        // The poster URL is preferred, and the activity poster URL is used when it is empty. When
        // both are empty, no image is loaded.
        String image = TextUtils.isEmpty(poster.getPosterUrl()) ? poster.getActivityPosterUrl() : poster.getPosterUrl();
        if (!TextUtils.isEmpty(image)) {
            Glide.with(this).load(image).into((ImageView) findViewById(R.id.iv_poster));
        }
        ((TextView) findViewById(R.id.tv_poster_theme)).setText(poster.getSharingTheme());
        ((TextView) findViewById(R.id.tv_poster_content)).setText(poster.getSharingContent());
        // The 360 by 360 QR code is drawn only when there is a share URL.
        if (!TextUtils.isEmpty(poster.getShareUrl())) {
            ((ImageView) findViewById(R.id.iv_qr_code)).setImageBitmap(QrCodeUtils.createQRCode(poster.getShareUrl(), 360, 360, 1));
        }

        // A poster is a picture: it goes to WeChat chats or moments (as the activity allows) or into the album.
        List<ShareModel> channels = new ArrayList<>();
        for (ShareModel model : WechatShareUtil.createShareModelsFromChannels(getIntent().getStringExtra("sharing_channel"))) {
            if (model.getType() != ShareModel.ShareType.WEWORK) {
                channels.add(model);
            }
        }
        // Always appended, so the list has at least this entry even if the channel string yields
        // none.
        channels.add(new ShareModel(getStringRes(R.string.caption_market_save_to_album), R.drawable.icon_save_to_album, ShareModel.ShareType.SAVE_TO_PICTURE));
        CommonShareAdapter adapter = new CommonShareAdapter(R.layout.item_share_common);
        adapter.setNewData(channels);
        // The position indexes the same list handed to the adapter.
        adapter.setOnItemClickListener((a, view, position) -> share(channels.get(position).getType()));
        ((RecyclerView) findViewById(R.id.rv_share_types)).setAdapter(adapter);
    }

    private void share(ShareModel.ShareType type) {
        // Snapshots the poster at its current laid-out size; the minimum of 1 keeps createBitmap
        // from throwing on a zero width or height before layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, mPoster.getWidth()), Math.max(1, mPoster.getHeight()), Bitmap.Config.ARGB_8888);
        mPoster.draw(new Canvas(bitmap));
        if (type == ShareModel.ShareType.SAVE_TO_PICTURE) {
            // insertImage returns null when saving fails, and then no toast is shown. The return
            // keeps a save from also being sent to WeChat.
            if (MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, getStringRes(R.string.caption_market_poster_title), null) != null) {
                showToast(getStringRes(R.string.caption_market_saved));
            }
            return;
        }
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
        message.setThumbImage(WechatShareUtil.createBitmapThumbnail(bitmap, false));
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A time-based tag that differs for each request.
        req.transaction = "img" + System.currentTimeMillis();
        req.message = message;
        // Moments go to the timeline scene; any other chosen channel goes to a chat.
        req.scene = type == ShareModel.ShareType.WECHAT_FRIEND_CIRCLE ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        // With no WeChat API instance, nothing is sent and no message is shown.
        if (App.getWechatApi() != null) {
            App.getWechatApi().sendReq(req);
        }
    }

    @Override
    public MarketPosterPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
