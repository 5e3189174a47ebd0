/*
 * Carries a push whose payload groups one orderDate with three lists of
 * PlaceOrderListModel.PlaceOrderModel items, named for added, modified and removed entries. The
 * outer class only stores, returns and prints its MqDataEntity. The entity compares and hashes by
 * orderDate and the three lists, so its equality relies on List equality and on whatever equals
 * and hashCode PlaceOrderModel defines. Setters keep the caller's list references, so later
 * changes to those lists show through the getters.
 */
package com.pelvatix.core.core.websocket.model.response;

import com.pelvatix.data.model.place.PlaceOrderListModel;

import java.util.List;

public class PlaceOrderChangePush extends BasePushData {

    private MqDataEntity mqData;

    public void setMqData(MqDataEntity mqData) {
        this.mqData = mqData;
    }

    public MqDataEntity getMqData() {
        return mqData;
    }

    @Override
    public String toString() {
        return "PlaceOrderChangePush(mqData=" + this.getMqData() + ")";
    }

    /**
     * Any of the three lists may be null. A null list and an empty list are treated as different
     * in both equals and hashCode.
     */
    public static class MqDataEntity {

        private int orderDate;
        private List<PlaceOrderListModel.PlaceOrderModel> addItemList;
        private List<PlaceOrderListModel.PlaceOrderModel> modItemList;
        private List<PlaceOrderListModel.PlaceOrderModel> removeItemList;

        @Override
        public String toString() {
            return "PlaceOrderChangePush.MqDataEntity(orderDate=" + this.getOrderDate() + ", addItemList=" + this.getAddItemList() + ", modItemList=" + this.getModItemList() + ", removeItemList=" + this.getRemoveItemList() + ")";
        }

        public void setOrderDate(int orderDate) {
            this.orderDate = orderDate;
        }

        public void setAddItemList(List<PlaceOrderListModel.PlaceOrderModel> addItemList) {
            this.addItemList = addItemList;
        }

        public void setModItemList(List<PlaceOrderListModel.PlaceOrderModel> modItemList) {
            this.modItemList = modItemList;
        }

        public void setRemoveItemList(List<PlaceOrderListModel.PlaceOrderModel> removeItemList) {
            this.removeItemList = removeItemList;
        }

        public int getOrderDate() {
            return orderDate;
        }

        public List<PlaceOrderListModel.PlaceOrderModel> getAddItemList() {
            return addItemList;
        }

        public List<PlaceOrderListModel.PlaceOrderModel> getModItemList() {
            return modItemList;
        }

        public List<PlaceOrderListModel.PlaceOrderModel> getRemoveItemList() {
            return removeItemList;
        }

        protected boolean canEqual(Object other) {
            return other instanceof MqDataEntity;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof MqDataEntity)) return false;
            MqDataEntity other = (MqDataEntity) o;
            if (!other.canEqual(this)) return false;
            // orderDate, the only int, is compared before any list.
            if (this.getOrderDate() != other.getOrderDate()) return false;
            final Object this$addItemList = this.getAddItemList();
            final Object other$addItemList = other.getAddItemList();
            // List.equals compares element by element in order, so the same items in a different
            // order make two entities unequal.
            if (this$addItemList == null ? other$addItemList != null : !this$addItemList.equals(other$addItemList))
                return false;
            final Object this$modItemList = this.getModItemList();
            final Object other$modItemList = other.getModItemList();
            if (this$modItemList == null ? other$modItemList != null : !this$modItemList.equals(other$modItemList))
                return false;
            final Object this$removeItemList = this.getRemoveItemList();
            final Object other$removeItemList = other.getRemoveItemList();
            if (this$removeItemList == null ? other$removeItemList != null : !this$removeItemList.equals(other$removeItemList))
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Under the List contract an empty list hashes to 1, while a null list adds 43 here.
            // With orderDate 0, three empty lists give 59, 3482, 205439, 12120902, and three null
            // lists give 59, 3524, 207959, 12269624.
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getOrderDate();
            final Object $addItemList = this.getAddItemList();
            result = result * PRIME + ($addItemList == null ? 43 : $addItemList.hashCode());
            final Object $modItemList = this.getModItemList();
            result = result * PRIME + ($modItemList == null ? 43 : $modItemList.hashCode());
            final Object $removeItemList = this.getRemoveItemList();
            result = result * PRIME + ($removeItemList == null ? 43 : $removeItemList.hashCode());
            return result;
        }
    }
}
