/*
 * Maps the resource log list response: Data wraps the list of entries, and Lombok generates their
 * accessors.
 */
package com.pelvatix.data.model.mine;

import com.pelvatix.data.entity.BaseResponse;

import java.util.List;

public class MyCustomerResourceLogListModel extends BaseResponse<MyCustomerResourceLogListModel.Data> {

    // Fully qualified because the nested class Data shadows the Lombok annotation name
    @lombok.Data
    public static class Data {
        private List<BookerLogModels> bookerLogs;
    }

    @lombok.Data
    public static class BookerLogModels {
        private String operateTime;
        private String userName;
        private List<String> logContent;
        private String bookerPhone;
        private String bookerName;
        private int bookerID;

        /**
         * Appends a semicolon after every item, so ["a", "b"] gives "a;b;". A null or empty list
         * gives "".
         */
        public String getLogContentStr() {
            StringBuilder builder = new StringBuilder();
            if (logContent != null) {
                for (String content : logContent) {
                    builder.append(content);
                    builder.append(";");
                }
            }
            return builder.toString();
        }
    }
}
