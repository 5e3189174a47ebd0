/*
 * Response wrapper with an Object payload and no fields of its own.
 */
package com.pelvatix.data.model.banquet;

import com.pelvatix.data.entity.BaseResponse;

public class SendEsigningSmsModel extends BaseResponse<Object> {
}
