/*
 * Paged response model whose payload pairs a list of task order detail entries with page
 * information for that list.
 */
package com.pelvatix.data.model.place;

import com.pelvatix.data.entity.BaseResponse;
import com.pelvatix.data.model.base.PageInfo;

import java.util.List;

public class TaskOrderListReqModel extends BaseResponse<TaskOrderListReqModel.Data> {

    @lombok.Data
    public static class Data {
        private List<TaskOrderDetailReqModel.TaskOrderDetailModel> resModels;
        private PageInfo pageInfo;
    }
}
