/*
 * Response model whose payload turns the share feature on or off separately for Android and iOS.
 * It also carries a ModelDTO with the agent id, corp id and schema strings.
 */
package com.pelvatix.data.model.base;

import com.pelvatix.data.entity.BaseResponse;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

public class WeworkShareWrapModel extends BaseResponse<WeworkShareWrapModel.WeworkShareConfig> {


    @Data
    @ToString
    public static class WeworkShareConfig {
        /**
         * For a boolean field that already starts with "is", Lombok names the getter after the
         * field, so it is isActiveOfAndroid() and the setter is setActiveOfAndroid().
         */
        private boolean isActiveOfAndroid;
        private boolean isActiveOfIos;
        private ModelDTO model;

        @NoArgsConstructor
        @Data
        public static class ModelDTO implements Serializable {
            private String agentID;
            private String corpID;
            private String schema;
        }
    }
}
