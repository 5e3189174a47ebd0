/*
 * Response wrapper whose payload pairs the list of area models, taken from the order package's
 * area-table model, with a summary of table counts by status and overall totals.
 */
package com.pelvatix.data.model.banquet;

import com.pelvatix.data.entity.BaseResponse;
import com.pelvatix.data.model.order.AreaTableModel;

import java.util.List;

import lombok.Data;

public class TableBoardWrapModel extends BaseResponse<TableBoardWrapModel.DataDTO> {

    @Data
    public static class DataDTO {

        private List<AreaTableModel.AreaModel> areas;
        private SumModelDTO sumModel;

        /**
         * The counts are plain ints filled from the response, and nothing here makes the status
         * counts add up to total.
         */
        @Data
        public static class SumModelDTO {
            private int audited; // 已审核
            private int auditing; // 审核中
            private int clue;  //线索
            private int food; // 在吃
            private int free; // 空闲
            private int total; // 总桌数
            private int totalNumberAndTableCountSum; // 桌数/人数
            private int totalNumberOfTablesSum;  // 桌数/人数
            private int totalSetTableCountSum; // 做过桌数/人数

        }
    }
}
