/*
 * Response model whose payload holds a list of table entries, reusing the nested table type from
 * the order area-table model.
 */
package com.pelvatix.data.model.place;

import com.pelvatix.data.entity.BaseResponse;
import com.pelvatix.data.model.order.AreaTableModel;

import java.util.List;

import lombok.Data;

public class TableListModel extends BaseResponse<TableListModel.DataDTO>{

    @Data
    public static class DataDTO {
        private List<AreaTableModel.TableModel> resModels;
    }

}
