/*
 * Describes one share option: a label, an icon given as a string or a drawable resource, and a
 * share target; Lombok generates the accessors.
 */
package com.pelvatix.data.model.othre;

import androidx.annotation.DrawableRes;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class ShareModel {
    private String text;
    private String icon;
    @DrawableRes
    private int iconResId;

    private ShareType type;

    /**
     * Leaves icon null, so the icon comes from the drawable id.
     */
    public ShareModel(String text, int iconResId, ShareType type) {
        this.text = text;
        this.iconResId = iconResId;
        this.type = type;
    }

    public enum ShareType{
        WECHAT_FRIEND_CIRCLE,//微信朋友圈
        WECHAT_FRIEND,//微信好友
        WEWORK, //企业微信好友
        SAVE_TO_PICTURE,//保存相册
        CREATE_PICTURE, //生成海报
    }
}
