/*
 * Response whose BaseResponse payload is left untyped as Object; adds no members of its own.
 */
package com.pelvatix.data.model.edoorid;

import com.pelvatix.data.entity.BaseResponse;

public class CallServiceWrapModel extends BaseResponse<Object> {

}
