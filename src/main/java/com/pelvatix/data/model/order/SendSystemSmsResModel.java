/*
 * Response wrapper for sending a system SMS. Data holds a single int time value.
 */
package com.pelvatix.data.model.order;

import com.pelvatix.data.entity.BaseResponse;

/**
 * @Description: 发送短信
 */
public class SendSystemSmsResModel extends BaseResponse<SendSystemSmsResModel.Data> {
  @lombok.Data public static class Data {
    private int time;
  }
}
