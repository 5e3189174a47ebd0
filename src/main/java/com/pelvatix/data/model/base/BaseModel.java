package com.pelvatix.data.model.base;

import lombok.Data;

/**
 * Envelope of the answers that carry returnCode / returnMsg instead of code / msg.
 */
@Data
public class BaseModel {
    private String returnCode;
    private String returnMsg;
}
