/*
 * Response whose payload is left untyped as a plain Object.
 */
package com.pelvatix.data.model.market;

import com.pelvatix.data.entity.BaseResponse;

public class ObjectModel extends BaseResponse<Object> {

}
