/*
 * Response wrapper with an untyped Object payload, so callers must cast any data.
 */
package com.pelvatix.data.model.banquet;

import com.pelvatix.data.entity.BaseResponse;

public class ResouceApplyWrapModel extends BaseResponse<Object> {
}
