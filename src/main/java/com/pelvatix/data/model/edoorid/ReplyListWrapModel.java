/*
 * Response model for a page of reply records. BaseResponse is typed with DataDTO, which pairs a
 * PageInfo with a list of ReplyListDTO rows. Each row carries booker, call, reply, table and
 * service fields, plus a nested ShowTelRuleDTO. Lombok's @Data on the nested classes generates
 * their getters, setters, equals, hashCode and toString, while the outer class adds no members of
 * its own.
 */
package com.pelvatix.data.model.edoorid;

import com.pelvatix.data.entity.BaseResponse;
import com.pelvatix.data.model.base.PageInfo;

import java.util.List;

import lombok.Data;

public class ReplyListWrapModel extends BaseResponse<ReplyListWrapModel.DataDTO> {

    @Data
    public static class DataDTO {
        private PageInfo pageInfo;

        /**
         * This list has no initialiser, so it stays null until something sets it.
         */
        private List<ReplyListDTO> replyList;

        @Data
        public static class ReplyListDTO {
            private String bookerMobile;
            /**
             * bookerMobile : string
             * bookerName : string
             * callTime : string
             * callTimeStr : string
             * gapTime : 0
             * id : 0
             * isImportant : 0
             * mealTimeTypeID : 0
             * mealTypeName : string
             * replyState : 0
             * replyTime : string
             * replyTimeStr : string
             * replyUserName : string
             * tableID : 0
             * tableName : string
             * userSeviceID : 0
             * userSeviceName : string
             */

            private String bookerName;
            private String callTimeStr;
            private String callTime;
            private int gapTime;
            /**
             * This is the only long among the numeric fields, so only this field holds values
             * beyond the int range.
             */
            private long id;
            private int isImportant;
            private int mealTimeTypeID;
            private String mealTypeName;
            private int replyState;
            private String replyTimeStr;
            private String replyUserName;
            private String replyTime;
            private int tableID;
            private String tableName;
            private int userSeviceID;
            private String userSeviceName;
            /**
             * userSeviceID : 0
             * orderFollowUser : 0
             * orderReceiveUser : 0
             */

            private ShowTelRuleDTO showTelRule;

            /**
             * Its userSeviceID field is separate from the row's own userSeviceID, and no code here
             * links the two.
             */
            @Data
            public static class ShowTelRuleDTO {
                private int userSeviceID;
                private int orderFollowUser;
                private int orderReceiveUser;
            }
        }
    }
}
