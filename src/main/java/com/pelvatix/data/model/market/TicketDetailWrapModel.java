/*
 * Wraps a single-ticket response, reusing the Ticket class nested in ActivityDetailWrapModel as
 * the payload's resModel.
 */
package com.pelvatix.data.model.market;

import com.pelvatix.data.entity.BaseResponse;
import com.pelvatix.data.model.market.ActivityDetailWrapModel.DataDTO.ResModelDTO.Ticket;

import lombok.Data;

public class TicketDetailWrapModel extends BaseResponse<TicketDetailWrapModel.DataDTO> {

    @Data
    public static class DataDTO {

        private Ticket resModel;

    }
}
