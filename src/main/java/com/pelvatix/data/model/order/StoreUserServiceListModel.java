/*
 * Response wrapper for a list of store user accounts. Each model holds contact, position and shop
 * fields, and derives a display name from them.
 */
package com.pelvatix.data.model.order;

import android.text.TextUtils;

import com.pelvatix.data.entity.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 餐厅账户列表
 */
public class StoreUserServiceListModel extends BaseResponse<StoreUserServiceListModel.Data> {

  @lombok.Data public static class Data {
    private List<StoreUserServiceModel> acceptUserBeans;

  }

  /**
   * Implements Serializable so instances can be written by Java serialization.
   */
  @lombok.Data public static class StoreUserServiceModel implements Serializable {
    private String firstLetter;
    private int id;
    private String mobile;
    private String outsideChannelName;
    private String position;
    private String realName;
    private int shopID;
    private String shopName;

    // Falls back to the outside channel name when no real name is set
    public String getServiceName() {
      // TextUtils.isEmpty treats both null and "" as empty, so a blank real name also falls back,
      // and the result is null when both names are missing.
      return TextUtils.isEmpty(realName) ? outsideChannelName : realName;
    }
  }
}
