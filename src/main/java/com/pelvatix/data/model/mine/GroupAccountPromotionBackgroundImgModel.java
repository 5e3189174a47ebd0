/*
 * Response wrapper whose payload carries the promotion image URLs, QR-code URL, group name and
 * display flags for the group restaurant promotion page; Lombok generates accessors for the nested
 * Data class.
 */
package com.pelvatix.data.model.mine;

import com.pelvatix.data.entity.BaseResponse;

import java.io.Serializable;

/**
 * 集团号餐厅推广页面的背景图
 */
public class GroupAccountPromotionBackgroundImgModel extends BaseResponse<GroupAccountPromotionBackgroundImgModel.Data>{
    @lombok.Data
    public static class Data implements Serializable{
        private String customizedPromotionImgUrl;
        private String defaultPromotionImgUrl;
        private int promotionImgShowType;
        private String promotionQRCodeUrl;
        private String groupName;
        //是否有小程序产品
        private int isHaveWxAppletProduct;
    }
}
