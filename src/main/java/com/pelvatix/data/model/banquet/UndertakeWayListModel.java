/*
 * Response whose payload wraps a list of entries, each holding one underTake string.
 */
package com.pelvatix.data.model.banquet;

import com.pelvatix.data.entity.BaseResponse;

import java.util.List;

public class UndertakeWayListModel extends BaseResponse<UndertakeWayListModel.Data> {
    /**
     * The fully qualified annotation keeps it distinct from this nested class named Data.
     */
    @lombok.Data
    public static class Data {
        private List<UndertakeWayModel> undertakeDOs;

    }

    @lombok.Data
    public static class UndertakeWayModel {
        private String underTake;
    }
}
