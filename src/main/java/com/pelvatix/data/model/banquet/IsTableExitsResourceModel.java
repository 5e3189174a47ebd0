/*
 * Response wrapper whose payload is one public int field, read directly without accessors.
 */
package com.pelvatix.data.model.banquet;

import com.pelvatix.data.entity.BaseResponse;

public class IsTableExitsResourceModel extends BaseResponse<IsTableExitsResourceModel.IsTableExitsResource> {

    public static class IsTableExitsResource {
        public int whetherToGray;   // 是否置灰1为是，0为否
    }

}
