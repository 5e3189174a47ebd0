/*
 * Adds nothing to BaseResponse beyond fixing its payload type to plain Object.
 */
package com.pelvatix.data.model.banquet;

import com.pelvatix.data.entity.BaseResponse;

public class DateBoardWrapModel extends BaseResponse<Object> {
}
