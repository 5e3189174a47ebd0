/*
 * Response wrapper for an SMS preview, whose payload carries the message text in smsContent.
 */
package com.pelvatix.data.model.order;

import com.pelvatix.data.entity.BaseResponse;

/**
 * @Description: 短信预览
 */
public class SmsPreviewReqModel extends BaseResponse<SmsPreviewReqModel.SmsPreviewModel> {
  @lombok.Data public static class SmsPreviewModel {
    public String smsContent;
  }
}
