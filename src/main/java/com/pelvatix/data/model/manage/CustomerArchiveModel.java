package com.pelvatix.data.model.manage;

import com.pelvatix.data.entity.BaseResponse;
import com.pelvatix.data.model.order.CustomerMsgModel;

/**
 * 宾客档案信息模型
 */
public class CustomerArchiveModel extends BaseResponse<CustomerArchiveModel.Data> {
    /**
     * 业务数据
     */
    @lombok.Getter
    @lombok.Setter
    @lombok.ToString
    public static class Data {
        /**
         * 宾客档案信息
         */
        private CustomerMsgModel.CustomerModel bookerInfoBean;
    }
}
