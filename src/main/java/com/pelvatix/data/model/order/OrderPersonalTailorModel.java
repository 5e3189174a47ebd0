/*
 * Models a response that carries one personal-tailor record for an order. The record and its media
 * entries implement Serializable, so the whole graph can be passed in serialized form. Images and
 * videos share the ImagePaths element type.
 */
package com.pelvatix.data.model.order;

import com.pelvatix.data.entity.BaseResponse;

import java.io.File;
import java.io.Serializable;
import java.util.List;

import lombok.experimental.Accessors;

public class OrderPersonalTailorModel extends BaseResponse<OrderPersonalTailorModel.Data> {

    @lombok.Data
    public static class Data{
        private OrderPersonalTailor resModel;
    }

    @lombok.Data
    public static class OrderPersonalTailor implements Serializable{
        private int bookerID;
        private String createTime;
        private String createUser;
        private String doorplate;
        private int groupID;
        private int id;
        private int isActive;
        private String modTime;
        private String modUser;
        private int orderID;
        private String sandTable;
        private int shopID;

        private String theme;
        private int sourceWay;
        private String welcomeScreen;
        /**
         * Videos reuse ImagePaths, so each video entry has the same url and File pair as an image
         * entry.
         */
        private List<ImagePaths> imagePaths;
        private List<ImagePaths> videoPaths;
    }

    @lombok.Data
    @Accessors(chain = true)
    public static class ImagePaths implements Serializable {
        private String url;
        private File file;
    }
}
