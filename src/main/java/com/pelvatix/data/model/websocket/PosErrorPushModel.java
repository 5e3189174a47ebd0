/*
 * Carries a POS error notice made of a nested BeansEntity, with message text and an int type, plus
 * int meal date and meal time type values. Unlike the other push models here, it does not extend
 * TableBasePushModel.
 */
package com.pelvatix.data.model.websocket;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 说明：pos端异常通知推送实体
 */
@ToString
@Getter
@Data
@EqualsAndHashCode(callSuper = false)
public class PosErrorPushModel {
    private BeansEntity beans;
    private int mealDate;
    private int mealTimeTypeID;

    public void setBeans(BeansEntity beans) {
        this.beans = beans;
    }

    public void setMealDate(int mealDate) {
        this.mealDate = mealDate;
    }

    public void setMealTimeTypeID(int mealTimeTypeID) {
        this.mealTimeTypeID = mealTimeTypeID;
    }

    @Getter
    @Setter
    @Data
    @ToString
    @EqualsAndHashCode(callSuper = false)
    public static class BeansEntity {
        private String message;
        private int type;

    }
}
