package com.pelvatix.dingduoduo.util;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;

import com.pelvatix.data.model.othre.ShareModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.app.App;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.ArrayList;
import java.util.List;

/**
 * Sharing to WeChat (web pages and mini programs, through the WeChat SDK) and to WeCom (handed to
 * the WeCom app as a shared text with the link).
 */
public final class WechatShareUtil {
    private static final String WEWORK_PACKAGE = "com.tencent.wework";

    private WechatShareUtil() {
    }

    public static boolean isInstallWechat() {
        IWXAPI api = App.getWechatApi();
        return api != null && api.isWXAppInstalled();
    }

    /** Shares a web page; scene 0 is a chat (friend), 1 the moments. */
    public static boolean shareWebToWechatFriend(String title, String description, Bitmap thumb, String url, int scene) {
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(page);
        message.title = title;
        message.description = description;
        return send(message, thumb, "webpage", scene);
    }

    /** Shares the shop's mini program page to a chat. */
    public static boolean shareWxMiniProgramToWechatFriend(String title, Bitmap thumb, String path) {
        return shareWxMiniProgramToWechat(title, thumb, path, SendMessageToWX.Req.WXSceneSession);
    }

    /** Shares the shop's mini program page; scene as in shareWebToWechatFriend. */
    public static boolean shareWxMiniProgramToWechat(String title, Bitmap thumb, String path, int scene) {
        WXMiniProgramObject program = new WXMiniProgramObject();
        program.webpageUrl = EnvironmentUtil.getInstance().getCurrentEnvironmentModel().getBaseWechatShareUrl();
        program.userName = EnvironmentUtil.getInstance().getCurrentEnvironmentModel().getWechatMiniId();
        program.path = path;
        program.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        WXMediaMessage message = new WXMediaMessage(program);
        message.title = title;
        message.description = "";
        return send(message, thumb, "miniProgram", scene);
    }

    private static boolean send(WXMediaMessage message, Bitmap thumb, String type, int scene) {
        IWXAPI api = App.getWechatApi();
        if (api == null) {
            return false;
        }
        if (thumb != null && !thumb.isRecycled()) {
            message.setThumbImage(thumb);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = type + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        return api.sendReq(req);
    }

    /** A copy of the picture scaled down to at most 120 px a side (WeChat thumbnails stay under 32 KB). */
    public static Bitmap createBitmapThumbnail(Bitmap bitmap, boolean needRecycle) {
        float scale = Math.min(1f, 120f / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        if (needRecycle && thumb != bitmap) {
            bitmap.recycle();
        }
        return thumb;
    }

    /** A 5:4 mini program cover (250 x 200) with the picture fitted in the middle on white. */
    public static Bitmap createWxMiniBitmapThumbNew2(Bitmap bitmap) {
        Bitmap cover = Bitmap.createBitmap(250, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(cover);
        canvas.drawColor(Color.WHITE);
        float scale = Math.min(250f / bitmap.getWidth(), 200f / bitmap.getHeight());
        int w = Math.round(bitmap.getWidth() * scale), h = Math.round(bitmap.getHeight() * scale);
        canvas.drawBitmap(bitmap, null, new Rect((250 - w) / 2, (200 - h) / 2, (250 + w) / 2, (200 + h) / 2), null);
        return cover;
    }

    /** A WeCom link message. */
    public static WWMessage getWWMediaLink(String title, String description, String url, Bitmap thumb, String corpId, String agentId) {
        return new WWMessage(title, description, url, corpId, agentId);
    }

    /** A WeCom message pointing at the shop's mini program page. */
    public static WWMessage getWWMediaMiniProgram(String title, String description, Bitmap thumb, String corpId,
                                                  String schema, String agentId, String path) {
        String url = EnvironmentUtil.getInstance().getCurrentEnvironmentModel().getBaseWechatShareUrl()
                + (path == null ? "" : path);
        return new WWMessage(title, description, url, corpId, agentId);
    }

    /** Hands the message to the WeCom app; false (and the callback told so) when WeCom is missing. */
    public static boolean sendMessageToWorkWx(WWMessage message, String schema, ShareCallback callback) {
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .setPackage(WEWORK_PACKAGE)
                .putExtra(Intent.EXTRA_SUBJECT, message.title)
                .putExtra(Intent.EXTRA_TEXT, message.toText())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PackageManager pm = App.getContext().getPackageManager();
        boolean sent = intent.resolveActivity(pm) != null;
        if (sent) {
            App.getContext().startActivity(intent);
        }
        if (callback != null) {
            callback.onResult(sent);
        }
        return sent;
    }

    /**
     * The share entries of a marketing activity's channel list ("1" WeChat chat, "2" moments,
     * "3" WeCom, comma separated); all three for an empty list.
     */
    public static List<ShareModel> createShareModelsFromChannels(String channels) {
        List<ShareModel> models = new ArrayList<>();
        boolean all = TextUtils.isEmpty(channels);
        List<String> codes = new ArrayList<>();
        if (!all) {
            for (String code : channels.split(",")) {
                codes.add(code.trim());
            }
        }
        if (all || codes.contains("1")) {
            models.add(new ShareModel("微信好友", R.drawable.ic_share_wechat, ShareModel.ShareType.WECHAT_FRIEND));
        }
        if (all || codes.contains("2")) {
            models.add(new ShareModel("微信朋友圈", R.drawable.ic_share_friend_circle, ShareModel.ShareType.WECHAT_FRIEND_CIRCLE));
        }
        if (all || codes.contains("3")) {
            models.add(new ShareModel("企业微信", R.drawable.ic_share_wework, ShareModel.ShareType.WEWORK));
        }
        return models;
    }

    /** A message for WeCom. */
    public static class WWMessage {
        final String title;
        final String description;
        final String url;
        final String corpId;
        final String agentId;

        WWMessage(String title, String description, String url, String corpId, String agentId) {
            this.title = title;
            this.description = description;
            this.url = url;
            this.corpId = corpId;
            this.agentId = agentId;
        }

        String toText() {
            return (title == null ? "" : title) + (TextUtils.isEmpty(description) ? "" : "\n" + description)
                    + (TextUtils.isEmpty(url) ? "" : "\n" + url);
        }
    }

    public interface ShareCallback {
        void onResult(boolean sent);
    }
}
