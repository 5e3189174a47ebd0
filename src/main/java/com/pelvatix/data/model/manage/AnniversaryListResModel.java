package com.pelvatix.data.model.manage;

import com.pelvatix.data.entity.BaseResponse;
import com.pelvatix.data.model.order.CustomerMsgModel;

import java.util.List;

/**
 * 获取宾客纪念日列表返回model
 */
public class AnniversaryListResModel extends BaseResponse<AnniversaryListResModel.Data> {
    /**
     * 业务数据
     */
    @lombok.Data
    public static class Data {
        /**
         * 宾客纪念日列表
         */
        private List<CustomerMsgModel.AnniversaryModel> resModels;
    }
}
