/*
 * Wraps a ticket-list response: a list of the shared Ticket type alongside isHashNextPage, which
 * is stored as an int rather than a boolean.
 */
package com.pelvatix.data.model.market;

import com.pelvatix.data.entity.BaseResponse;
import com.pelvatix.data.model.market.ActivityDetailWrapModel.DataDTO.ResModelDTO.Ticket;

import java.util.List;

import lombok.Data;

public class TicketWrapModel extends BaseResponse<TicketWrapModel.DataDTO> {

    @Data
    public static class DataDTO {

        private int isHashNextPage;

        private List<Ticket> resModels;

    }

}
