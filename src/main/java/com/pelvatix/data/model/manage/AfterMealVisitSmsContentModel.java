package com.pelvatix.data.model.manage;

import com.pelvatix.data.entity.BaseResponse;

/**
 * 就餐后回访短信内容
 */
public class AfterMealVisitSmsContentModel extends BaseResponse<AfterMealVisitSmsContentModel.Data> {
    /**
     * 业务数据
     */
    @lombok.Data
    public static class Data {
        /**
         * 短信模板内容
         */
        private String content;
    }
}
