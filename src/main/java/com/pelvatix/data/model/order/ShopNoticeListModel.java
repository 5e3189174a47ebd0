/*
 * Response wrapper for a shop notice list, where Data holds notices that each carry an id,
 * content, and start and end dates.
 */
package com.pelvatix.data.model.order;

import com.pelvatix.data.entity.BaseResponse;

import java.io.Serializable;
import java.util.List;

import lombok.NoArgsConstructor;

public class ShopNoticeListModel extends BaseResponse<ShopNoticeListModel.Data> {

  @lombok.Data @NoArgsConstructor public static class Data {
    public List<ShopNoticeModel> resModel;
  }

  @lombok.Data @NoArgsConstructor public static class ShopNoticeModel implements Serializable {
    private String content;
    /**
     * Start and end dates are held as plain ints, not as date objects.
     */
    private int endDate;
    private int id;
    private int startDate;
  }
}
