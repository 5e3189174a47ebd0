package com.pelvatix.data.model.place;

import com.pelvatix.data.entity.BaseModifyBanquetOrderResponse;

import java.util.List;

/**
 * 宴会单 更改宴会单子
 */

@lombok.Data
public class ModifyBanquetOrderResModel extends BaseModifyBanquetOrderResponse<ModifyBanquetOrderResModel.Data, BanquetOrderDetailResModel.BanquetDepositModel> {

    // Fully qualified: the nested class below shadows the simple name Data.
    @lombok.Data
    public static class Data{
        private int modCount;
        private int id;

        private int orderChange;
        /**
         * Uses the same deposit type passed as the second type argument to
         * BaseModifyBanquetOrderResponse.
         */
        private List<BanquetOrderDetailResModel.BanquetDepositModel> chargeItemListReq;

    }


}
