/*
 * Response model with an untyped payload, for replies whose data is not read.
 */
package com.pelvatix.data.model.order;

import com.pelvatix.data.entity.BaseResponse;

public class CommonModel extends BaseResponse<Object> {

}
