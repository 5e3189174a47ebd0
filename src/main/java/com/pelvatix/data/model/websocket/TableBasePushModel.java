/*
 * Shared push fields (meal date, meal period ID and a list of table status entries) that the table
 * push models in this package extend.
 */
package com.pelvatix.data.model.websocket;

import com.pelvatix.data.model.order.ModifyOrderStatusModel;

import java.util.List;

import lombok.Data;

/**
 * 预留单推送基本信息
 */
@Data
public class TableBasePushModel {
    private int mealDate;//用餐日期
    private int mealTimeTypeID;//市别标识
    private List<ModifyOrderStatusModel.TableStatusEntity> tableStatus;//预留单节点信息
}
