/*
 * Holds a list filter made of a screen code, a date-type code and start and end date strings, with
 * the screen codes defined in Where. Lombok @Data generates accessors, equals and hashCode over
 * all four fields, and the explicit constructors replace any generated one.
 */
package com.pelvatix.data.model.banquet;

import lombok.Data;

@Data
public class LocalSelection {
    private int where;
    /**
     * The initializer 0 survives only through the two-date constructor, because the other two
     * constructors overwrite it.
     */
    private int dateType = 0;
    private String startDate;
    private String endDate;

    public LocalSelection(int where, int dateType, String startDate, String endDate) {
        this.where = where;
        this.dateType = dateType;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public LocalSelection(int where, String startDate, String endDate) {
        // Fills dateType with -1, so new LocalSelection(5, a, b) differs from the two-date form,
        // which keeps dateType at 0.
        this(where, -1, startDate, endDate);
    }

    /**
     * Leaves where at 0, which matches none of the Where codes.
     */
    public LocalSelection(String startDate, String endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public static final class Where {
        public static final int WHERE_BUSINESS = 1;
        public static final int WHERE_FOLLOW = 2;
        public static final int WHERE_SIGN = 3;
        public static final int WHERE_ALREADY = 4;
        public static final int WHERE_ALREADY_MINE = 5;
        public static final int WHERE_FOLLOW_PLAN = 6;
        public static final int WHERE_BUSINESS_CANCEL_CHECK = 7;//商家取消
        public static final int WHERE_RESOURCE_CHECK = 8;//资源取消单审核
        public static final int WHERE_SALE_CHECK = 9;//销售取消单审核
        public static final int WHERE_SHOP_CHECK = 10;//门店取消单审核
        public static final int WHERE_GROUP_BUSINESS_OF_RECEIVE = 11;
        public static final int WHERE_GROUP_BUSINESS_OF_SHOP = 12;
        public static final int WHERE_GROUP_DAY_VISIT_OF_RECEIVE = 13;
        public static final int WHERE_GROUP_DAY_VISIT_OF_SHOP = 14;
        public static final int WHERE_GROUP_FEAST_PREDICT = 15;
        // 集团酒席统计审核
        public static final int WHERE_GROUP_CHECK = 16;
    }
}
