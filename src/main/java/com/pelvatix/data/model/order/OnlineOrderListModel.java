/*
 * Online order list response whose Data payload holds a count of orders not yet dealt with, the
 * order records and paging info.
 */
package com.pelvatix.data.model.order;

import com.pelvatix.data.entity.BaseResponse;
import com.pelvatix.data.model.base.PageInfo;

import java.util.List;

public class OnlineOrderListModel extends BaseResponse<OnlineOrderListModel.Data> {

    @lombok.Data
    public static class Data{
       private int notBeDealedOrderCount;
       private List<ResModelsRecord> resModels;
       private PageInfo pageInfo;
    }
}
