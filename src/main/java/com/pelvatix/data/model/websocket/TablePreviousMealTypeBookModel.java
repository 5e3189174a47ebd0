/*
 * Renewed-reservation push that carries a single table status entry in beans, next to the
 * inherited tableStatus list of the same type.
 */
package com.pelvatix.data.model.websocket;

import com.pelvatix.data.model.order.ModifyOrderStatusModel;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 续订的预留单推送
 */
@Getter
@Setter
@ToString
public class TablePreviousMealTypeBookModel extends TableBasePushModel {

    private ModifyOrderStatusModel.TableStatusEntity beans;//桌台推送
}
