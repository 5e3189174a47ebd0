/*
 * Holds one booking line item, with its dates, amount, unit and type, plus a nested list that
 * makes it a tree of items.
 */
package com.pelvatix.dingduoduo.base.ui.view;

import java.util.List;

import lombok.Data;

/**
 * Lombok generates accessors, equals, hashCode and toString, and these also walk the children
 * list.
 */
@Data
public class Children {

    /**
     * 预定开始日期
     */
    private String bookStartDate;

    /**
     * 预定结束日期
     */
    private String bookEndDate ;


    private double amount;

    /**
     * 单位
     */
    private String unit;

    /**
     * 类型
     */
    private int type;

    /**
     * 收费项目/设施设备ID
     */
    private int itemID;


    /**
     * 收费项目/设施设备名称
     */
    private String iteamName;

    /**
     * 收费项目/设施设备类型
     */
    private int itemType;

    /**
     * 设备使用数
     */
    private int facilityCount;

    /**
     * 赠送服务费
     */
    private String  giftService ;

    /**
     * 提示信息
     */
    private String tips;
    /**
     * 备注
     */
    private String remark ;


    /**
     * 子项
     */
    private List<Children> children;

}
