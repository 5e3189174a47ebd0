/*
 * Response wrapper whose payload stays an untyped Object.
 */
package com.pelvatix.data.model.banquet;

import com.pelvatix.data.entity.BaseResponse;

public class StatFeastPredictModel extends BaseResponse<Object> {
}
