/*
 * Push payload for adding a table, whose nested Beans pairs one order dish record with a list of
 * order-link entities. Unlike its siblings, Beans writes out its accessors, equals, hashCode and
 * toString by hand in Lombok's style. All three derive from the same two fields in the same order.
 */
package com.pelvatix.data.model.websocket;

import com.pelvatix.data.model.order.ModifyOrderStatusModel;
import com.pelvatix.data.model.order.ResModelsRecord;

import java.util.List;

import lombok.Getter;
import lombok.ToString;

/**
 * 说明：加台推送实体
 */
@ToString
@Getter
public class TableAddPushModel extends TableBasePushModel {
    private Beans beans;

    public void setBeans(Beans beans) {
        this.beans = beans;
    }

    /**
     * Beans has no Lombok annotations, so every accessor and object method below is hand-written.
     * A new field must be added by hand to equals, hashCode and toString, or the three will drift
     * apart.
     */
    public static class Beans {
        /**
         * 订单菜品列表
         */
        private ResModelsRecord bookOrderItemModel;
        /**
         * 加台的供剩信息
         */
        private List<ModifyOrderStatusModel.OrderLinkTableMqBeansEntity> orderLinkTableMqBeans;

        public void setBookOrderItemModel(ResModelsRecord bookOrderItemModel) {
            this.bookOrderItemModel = bookOrderItemModel;
        }

        /**
         * Keeps equals symmetric, because a subclass that overrides this can refuse to equal a
         * plain Beans.
         */
        protected boolean canEqual(Object other) {
            return other instanceof Beans;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof Beans)) return false;
            Beans other = (Beans) o;
            // The check asks the other object rather than this one, so a subclass on either side
            // can veto the match.
            if (!other.canEqual(this)) return false;
            final Object this$bookOrderItemModel = this.getBookOrderItemModel();
            final Object other$bookOrderItemModel = other.getBookOrderItemModel();
            // A null field matches only a null field; otherwise the field's own equals decides.
            if (this$bookOrderItemModel == null ? other$bookOrderItemModel != null : !this$bookOrderItemModel.equals(other$bookOrderItemModel))
                return false;
            final Object this$orderLinkTableMqBeans = this.getOrderLinkTableMqBeans();
            final Object other$orderLinkTableMqBeans = other.getOrderLinkTableMqBeans();
            return this$orderLinkTableMqBeans == null ? other$orderLinkTableMqBeans == null : this$orderLinkTableMqBeans.equals(other$orderLinkTableMqBeans);
        }

        @Override
        public int hashCode() {
            // Each field is mixed in as result*59 plus its hash, using 43 for null. With both
            // fields null: (1*59+43)*59+43 = 6061.
            final int PRIME = 59;
            int result = 1;
            final Object $bookOrderItemModel = this.getBookOrderItemModel();
            result = result * PRIME + ($bookOrderItemModel == null ? 43 : $bookOrderItemModel.hashCode());
            final Object $orderLinkTableMqBeans = this.getOrderLinkTableMqBeans();
            result = result * PRIME + ($orderLinkTableMqBeans == null ? 43 : $orderLinkTableMqBeans.hashCode());
            return result;
        }

        public void setOrderLinkTableMqBeans(List<ModifyOrderStatusModel.OrderLinkTableMqBeansEntity> orderLinkTableMqBeans) {
            this.orderLinkTableMqBeans = orderLinkTableMqBeans;
        }

        @Override
        public String toString() {
            // With both fields unset this prints TableAddPushModel.Beans(bookOrderItemModel=null,
            // orderLinkTableMqBeans=null).
            final StringBuffer sb = new StringBuffer("TableAddPushModel.Beans(");
            sb.append("bookOrderItemModel=").append(getBookOrderItemModel());
            sb.append(", orderLinkTableMqBeans=").append(getOrderLinkTableMqBeans());
            sb.append(')');
            return sb.toString();
        }

        public ResModelsRecord getBookOrderItemModel() {
            return this.bookOrderItemModel;
        }

        public List<ModifyOrderStatusModel.OrderLinkTableMqBeansEntity> getOrderLinkTableMqBeans() {
            return this.orderLinkTableMqBeans;
        }
    }
}
