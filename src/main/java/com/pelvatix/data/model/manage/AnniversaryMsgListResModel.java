/*
 * Response model whose payload holds two option lists, anniversary types and relationships to the
 * customer. Each entry carries an ID, a display name and a selection flag, and both entry classes
 * are Serializable.
 */
package com.pelvatix.data.model.manage;

import com.pelvatix.data.entity.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 宾客纪念日信息返回model
 */
public class AnniversaryMsgListResModel extends BaseResponse<AnniversaryMsgListResModel.Data> {
    /**
     * 业务数据
     */
    @lombok.Data
    public static class Data {
        /**
         * 纪念日列表
         */
        private List<AnniversaryTypeModel> anniversayWorkBookModels;
        /**
         * 纪念日关系列表
         */
        private List<AnniversaryRelationModel> relationWorkBookModels;
    }

    /**
     * 纪念日信息model
     */
    @lombok.Data
    public static class AnniversaryTypeModel implements Serializable {
        private int anniversaryTypeID;// 纪念日ID
        private String anniversaryTypeName;// 纪念日名称
        /**
         * Lombok drops the is prefix on a boolean field, so the accessors are isSelected() and
         * setSelected(). The same holds for the relation flag.
         */
        private boolean isSelected;//是否被选中
    }

    /**
     * 和客户关系信息model
     */
    @lombok.Data
    public static class AnniversaryRelationModel implements Serializable {
        private String relations; // 关系
        private int relationsID;//关系id
        private boolean isSelected; // 是否被选中
    }
}
