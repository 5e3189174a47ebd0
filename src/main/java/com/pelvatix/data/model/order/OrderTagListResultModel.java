/*
 * Models a response that lists order tags, each holding booker, group, label, shop and order ids
 * plus a flag. Lombok generates getters, setters and toString here but no equals or hashCode.
 */
package com.pelvatix.data.model.order;

import com.pelvatix.data.entity.BaseResponse;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
public class OrderTagListResultModel extends BaseResponse<OrderTagListResultModel.Data> {


    @ToString
    @Getter
    @Setter
    public static class Data {
        private List<OrderTagModel> resModels;
    }

    @ToString
    @Getter
    @Setter
    public static class OrderTagModel {
        private int bookerID;
        private int groupID;
        private int labelID;
        private int orderFlag;
        /**
         * orderID is a long here, unlike the int order ids in the other models of this package.
         */
        private long orderID;
        private int shopID;
    }
}
