/*
 * Response whose Data payload is a list of AreaTableModel.TableModel entries, set and read through
 * one accessor pair.
 */
package com.pelvatix.data.model.order;

import com.pelvatix.data.entity.BaseResponse;

import java.util.List;

public class TableListModel extends BaseResponse<TableListModel.Data> {

    public static class Data {

        List<AreaTableModel.TableModel> tableModels;

        public void setTableModels(List<AreaTableModel.TableModel> tableModels) {
            this.tableModels = tableModels;
        }

        public List<AreaTableModel.TableModel> getTableModels() {
            return tableModels;
        }

        @Override
        public String toString() {
            return "TableListModel.Data(tableModels=" + this.getTableModels() + ")";
        }
    }

    /**
     * Prints no fields, so the Data payload never appears in this text; Data has its own toString.
     */
    @Override
    public String toString() {
        return "TableListModel()";
    }
}
