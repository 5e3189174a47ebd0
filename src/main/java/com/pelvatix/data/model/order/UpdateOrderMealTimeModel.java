/*
 * Response model with no typed data; its BaseResponse type argument is Object.
 */
package com.pelvatix.data.model.order;

import com.pelvatix.data.entity.BaseResponse;

public class UpdateOrderMealTimeModel extends BaseResponse<Object> {
}
