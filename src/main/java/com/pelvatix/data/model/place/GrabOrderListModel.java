/*
 * Response type whose payload, the nested Data, pairs a list of GrabOrderModel entries with one
 * GrabMonthReportModel of three counts. Lombok @Data generates the getters, setters, equals,
 * hashCode and toString for each nested class.
 */
package com.pelvatix.data.model.place;

import com.pelvatix.data.entity.BaseResponse;

import java.util.List;

/**
 * @给订单列表Model
 */
public class GrabOrderListModel extends BaseResponse<GrabOrderListModel.Data> {

    /**
     * Passed as BaseResponse's type argument, so it is the payload type of this response.
     */
    @lombok.Data
    public static class Data{
        private List<GrabOrderModel> resModel;
        private GrabMonthReportModel reportBookerMonthDO;
    }

    /**
     * Its three int counts default to 0 when never set, so 0 cannot be told apart from a missing
     * count.
     */
    @lombok.Data
    public static class GrabMonthReportModel{
        private int robOrderCount;
        private int offerOrderCount;
        private int successOrderCount;

    }

    @lombok.Data
    public static class GrabOrderModel{
        private String fieldRemark;
        private String foodRemark;
        private int id;
        private int orderStartDate;
        private int orderStatus;
        private int peoples;
        private String requirement;
        private String roomRemark;
        private String subject;
    }
}
