/*
 * Holds the response for a paged list of member consumption orders: Data pairs PageInfo with a
 * list of order summaries. Each summary has a subset of the detail model's amount fields and also
 * has a saasOrderKey field.
 */
package com.pelvatix.data.model.mine;

import com.pelvatix.data.entity.BaseResponse;
import com.pelvatix.data.model.base.PageInfo;

import java.util.List;

/**
 * @file PosOrderListResModel
 * @brief 会员消费订单列表- 请求返回model
 */
public class PosOrderListResModel extends BaseResponse<PosOrderListResModel.Data> {
    @lombok.Data
    public static class Data {
        private PageInfo pageInfo;
        private List<PosOrderModel> resModelList;
    }

    @lombok.Data
    public static class PosOrderModel {
        private int reportDate;     //订单日期
        private String tableName;   //桌位名称
        private int person;         //人数

        private double billAmount;  //消费金额
        private double promotionAmount; //优惠金额
        private double paidAmount;  //实付金额
        private String saasOrderKey;
        private String userMobile;
    }

}
