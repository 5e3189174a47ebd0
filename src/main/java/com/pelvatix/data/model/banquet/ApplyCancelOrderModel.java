/*
 * Response with no fields of its own; its payload stays an untyped Object.
 */
package com.pelvatix.data.model.banquet;

import com.pelvatix.data.entity.BaseResponse;

public class ApplyCancelOrderModel extends BaseResponse<Object> {
}
