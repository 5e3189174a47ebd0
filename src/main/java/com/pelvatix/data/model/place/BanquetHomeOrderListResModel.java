/*
 * Shapes one page of the banquet home order list: Data holds the order rows and the paging info
 * that comes with them.
 */
package com.pelvatix.data.model.place;

import com.pelvatix.data.entity.BaseResponse;
import com.pelvatix.data.model.base.PageInfo;

import java.util.List;

public class BanquetHomeOrderListResModel extends BaseResponse<BanquetHomeOrderListResModel.Data> {

    @lombok.Data
    public static class Data {
        private List<BanquetOrderListResModel.BanquetOrderListModel> resModels;
        private PageInfo pageInfo;
    }
}
