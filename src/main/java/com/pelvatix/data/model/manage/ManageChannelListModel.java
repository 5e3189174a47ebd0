/*
 * Response wrapper that groups users by role name, where each role holds the id and real name of
 * its users; Lombok @Data supplies accessors, equals and hashCode for all three nested classes.
 */
package com.pelvatix.data.model.manage;

import com.pelvatix.data.entity.BaseResponse;

import java.util.List;

public class ManageChannelListModel extends BaseResponse<ManageChannelListModel.Data> {

    @lombok.Data
    public static class Data {

        private List<ChannelUsers> channelUsers;
    }

    @lombok.Data
    public static class ChannelUsers {

        private String roleName;
        private List<BookerChannelUserBeans> bookerChannelUserBeans;
    }

    @lombok.Data
    public static class BookerChannelUserBeans {

        private int id;
        private String realName;
    }
}
