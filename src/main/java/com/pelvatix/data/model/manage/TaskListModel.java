/*
 * Paged task list response: BaseResponse wraps Data, pairing PageInfo paging details with that
 * page's TaskModel rows.
 */
package com.pelvatix.data.model.manage;

import com.pelvatix.data.entity.BaseResponse;
import com.pelvatix.data.model.base.PageInfo;

import java.util.List;

public class TaskListModel extends BaseResponse<TaskListModel.Data> {
    @lombok.Data
    public static class Data {
        private PageInfo pageInfo;
        private List<TaskModel> resModels;
    }
}
