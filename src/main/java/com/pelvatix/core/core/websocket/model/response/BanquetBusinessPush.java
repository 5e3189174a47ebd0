/*
 * A banquet business push: the common trace ID and type plus a BaseBanquetMqPush body.
 */
package com.pelvatix.core.core.websocket.model.response;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class BanquetBusinessPush extends BasePushData {
    private BaseBanquetMqPush mqData;
}
