/*
 * Typed response for a menu summary. Data holds one totals object whose list gives each item's
 * name, type, price, quantity and unit.
 */
package com.pelvatix.data.model.order;

import com.pelvatix.data.entity.BaseResponse;

import java.util.List;

public class ReserveMenuSummaryModel extends BaseResponse<ReserveMenuSummaryModel.Data> {

  @lombok.Data public static class Data {
    private MenuItemSkuTotalVO menuItemSkuTotalVO;

  }

  @lombok.Data public static class MenuItemSkuTotalVO {
    private List<MenuItemSkuSum> menuItemSkuSumList;

  }

  @lombok.Data public static class MenuItemSkuSum {
    private String menuItemName;
    private String menuTypeName;
    /**
     * Price and quantity arrive as strings, so any arithmetic on them needs parsing first.
     */
    private String skuPrice;
    private String skuQty;
    private String skuUnit;

  }
}
