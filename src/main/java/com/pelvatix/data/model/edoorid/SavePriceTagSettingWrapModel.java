/*
 * Subclasses BaseResponse with an untyped Object data payload and no members of its own.
 */
package com.pelvatix.data.model.edoorid;

import com.pelvatix.data.entity.BaseResponse;

public class SavePriceTagSettingWrapModel extends BaseResponse<Object> {

}
