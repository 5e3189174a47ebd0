/*
 * Paged message-list response: the BaseResponse payload pairs page info with a list of Message
 * entries. Each Message is a Serializable record of one notice, holding its read flag, title,
 * subtitle and content, type, receive time, linked order and jump type.
 */
package com.pelvatix.data.model.message;

import com.pelvatix.data.entity.BaseResponse;
import com.pelvatix.data.model.base.PageInfo;

import java.io.Serializable;
import java.util.List;

public class MessageListResModel extends BaseResponse<MessageListResModel.Data> {

    @lombok.Data
    public static class Data {

        private PageInfo pageInfo;
        private List<Message> resModels;
    }

    /**
     * Serializable, so a single message can be passed on as a serialized object; isRead, msgType
     * and toDetail are plain int codes whose values are not defined here.
     */
    @lombok.Data
    public static class Message implements Serializable {
        // 消息id
        private int id;

        // 是否已读
        private int isRead;

        // 消息内容
        private String msgContent;

        // 消息副标题
        private String msgSubTitle;

        // 消息标题
        private String msgTitle;

        // 消息类型
        private int msgType;

        // 接收该消息时间
        private long noticeDate;

        // 订单id
        private int orderID;

        // 订单类型
        private int orderType;

        // 消息跳转类型
        private int toDetail;
    }
}
