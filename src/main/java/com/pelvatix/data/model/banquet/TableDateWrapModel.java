/*
 * Response model whose payload, typed through BaseResponse's generic parameter, holds table
 * entries and a summary. Nested Lombok classes describe one meal date with its goodday info and
 * its meal-type order records.
 */
package com.pelvatix.data.model.banquet;

import com.pelvatix.data.entity.BaseResponse;
import com.pelvatix.data.model.order.AreaTableModel;
import com.pelvatix.data.model.order.CalendarGooddaysResModel;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 点位酒席 月视图
 */
public class TableDateWrapModel extends BaseResponse<TableDateWrapModel.DataDTO> {

    @Data
    public static class DataDTO {

        private List<AreaTableModel.TableModel> resModels;

        private SumModelDTO sumModel;

        /**
         * Each date entry pairs an int mealDate with goodday info and a list of meal-type records
         * carrying order IDs, status, count and a colour label.
         */
        @Data
        public static class MealDateDTO implements Serializable {
            private int mealDate;
            private CalendarGooddaysResModel.Goodday goodday;
            private List<MealTypeDTO> mealTypeList;

            @Data
            public static class MealTypeDTO implements Serializable {
                private int isClue;
                private int mealTimeTypeID;
                private int orderItemID;
                private int orderStatus;
                private int placeOrderID;
                private int orderCount;
                private String salesLabelColor;
            }
        }

        /**
         * Declares no members, so it has exactly the fields of TableBoardWrapModel's summary type
         * under this response's own nested name.
         */
        public static class SumModelDTO extends TableBoardWrapModel.DataDTO.SumModelDTO {
        }
    }
}
