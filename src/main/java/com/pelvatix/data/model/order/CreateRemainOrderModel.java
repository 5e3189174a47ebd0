/*
 * Response with no fields of its own; its payload stays an untyped Object.
 */
package com.pelvatix.data.model.order;

import com.pelvatix.data.entity.BaseResponse;

public class CreateRemainOrderModel extends BaseResponse<Object> {
}
