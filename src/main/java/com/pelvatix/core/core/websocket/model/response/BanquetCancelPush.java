/*
 * A banquet cancel push, shaped like the business push with a BaseBanquetMqPush body.
 */
package com.pelvatix.core.core.websocket.model.response;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class BanquetCancelPush extends BasePushData {
    private BaseBanquetMqPush mqData;
}
