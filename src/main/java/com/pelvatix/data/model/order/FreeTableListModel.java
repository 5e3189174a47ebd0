/*
 * Response model whose payload is a list of table entries, reusing the nested TableModel type from
 * AreaTableModel.
 */
package com.pelvatix.data.model.order;

import com.pelvatix.data.entity.BaseResponse;

import java.util.List;

/**
 * <p>
 * 空桌列表返回参数
 */
public class FreeTableListModel extends BaseResponse<FreeTableListModel.Data> {
    @lombok.Data
    public static class Data {
        private List<AreaTableModel.TableModel> tableModels;
    }
}
