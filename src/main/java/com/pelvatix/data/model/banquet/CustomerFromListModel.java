/*
 * BaseResponse carries Data, a list of CustomerFromModel entries that each hold one bookerSource
 * string.
 */
package com.pelvatix.data.model.banquet;

import com.pelvatix.data.entity.BaseResponse;

import java.util.List;

public class CustomerFromListModel extends BaseResponse<CustomerFromListModel.Data> {

    /**
     * The full lombok.Data name avoids a clash with this class, itself named Data.
     */
    @lombok.Data
    public static class Data {
        private List<CustomerFromModel> bookerSourceDOs;
    }

    @lombok.Data
    public static class CustomerFromModel {
        private String bookerSource;
    }

}
