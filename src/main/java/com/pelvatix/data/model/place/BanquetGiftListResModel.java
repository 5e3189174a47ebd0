/*
 * Shapes a banquet gift list reply whose Data wraps the gift rows, with Lombok generating
 * accessors for each class.
 */
package com.pelvatix.data.model.place;

import com.pelvatix.data.entity.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class BanquetGiftListResModel extends BaseResponse<BanquetGiftListResModel.Data> {

    @lombok.Data
    public static class Data {
        private List<BanquetGiftModel> resModel;
    }
    @lombok.Data
    public static class BanquetGiftModel implements Serializable {
        private int id;
        private int giftID;
        private String giftName;
        private int giftSign;
        private int giftCount;
        private double referencePrice;
        private double agreePrice;
        private String remark;
        /**
         * For a boolean field named this way, Lombok names the accessors isSelected() and
         * setSelected().
         */
        private boolean isSelected;
    }
}
