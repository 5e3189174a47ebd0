/*
 * Response wrapper typed to Object, used where only the base response matters.
 */
package com.pelvatix.data.model.banquet;

import com.pelvatix.data.entity.BaseResponse;

public class SaveClueByGroupModel extends BaseResponse<Object> {
}
