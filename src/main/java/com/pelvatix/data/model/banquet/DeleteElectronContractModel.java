/*
 * Declares a BaseResponse with no typed payload, its data held as a plain Object.
 */
package com.pelvatix.data.model.banquet;

import com.pelvatix.data.entity.BaseResponse;

public class DeleteElectronContractModel extends BaseResponse<Object> {
}
