/*
 * Carries sales labels as the typed data part of a BaseResponse and adds one filter over them.
 * Data holds the label list under the field name enterShopDOs, and getActiveSalesLabelList walks
 * that list to return only the labels whose isActive is 1. SalesLabelModel pairs an int id and
 * active flag with a label name. Like Data, it defines equals, hashCode and toString over all its
 * fields.
 */
package com.pelvatix.data.model.banquet;

import com.pelvatix.data.entity.BaseResponse;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

public class GetSalesLabelListModel extends BaseResponse<GetSalesLabelListModel.Data> {
    /**
     * Builds a new list on each call, so adding to or removing from the result leaves the stored
     * list untouched, though the items are the same objects. Reads the inherited data field
     * directly and needs it to be non-null. A null enterShopDOs yields an empty list.
     */
    public List<SalesLabelModel> getActiveSalesLabelList(){
        List<SalesLabelModel> list = new ArrayList<>();
        if(data.enterShopDOs != null){
            for(SalesLabelModel item: data.enterShopDOs){
                // Only the exact value 1 passes; 0 and any other number are dropped. For labels
                // with isActive 1, 0, 1 the result holds the first and third, in their original
                // order.
                if(item.isActive == 1){
                    list.add(item);
                }
            }
        }
        return list;
    }

    public static class SalesLabelModel {
        protected boolean canEqual(final Object other) {
            return other instanceof SalesLabelModel;
        }

        @Override
        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof SalesLabelModel)) return false;
            final SalesLabelModel other = (SalesLabelModel) o;
            if (!other.canEqual(this)) return false;
            // id and isActive are ints compared by value, before the null-safe comparison of the
            // label name.
            if (this.getId() != other.getId()) return false;
            if (this.getIsActive() != other.getIsActive()) return false;
            final Object this$salesLabel = this.getSalesLabel();
            final Object other$salesLabel = other.getSalesLabel();
            if (this$salesLabel == null ? other$salesLabel != null : !this$salesLabel.equals(other$salesLabel))
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            // The int id is added directly, with no folding as there is for long ids. For id 3,
            // isActive 1 and a null label the hash is ((59+3)*59+1)*59+43 = 215924.
            result = result * PRIME + this.getId();
            result = result * PRIME + this.getIsActive();
            final Object $salesLabel = this.getSalesLabel();
            result = result * PRIME + ($salesLabel == null ? 43 : $salesLabel.hashCode());
            return result;
        }

        @Getter
        @Setter
        private int id; //销售标签ID
        @Setter
        @Getter
        private int isActive; //1：生效   0：失效
        @Setter
        @Getter
        private String salesLabel; //销售标签名称

        @Override
        public java.lang.String toString() {
            return "GetSalesLabelListModel.SalesLabelModel(id=" + this.getId() + ", isActive=" + this.getIsActive() + ", salesLabel=" + this.getSalesLabel() + ")";
        }
    }

    public static class Data {
        protected boolean canEqual(final Object other) {
            return other instanceof Data;
        }

        @Override
        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof Data)) return false;
            final Data other = (Data) o;
            if (!other.canEqual(this)) return false;
            final Object this$enterShopDOs = this.getEnterShopDOs();
            final Object other$enterShopDOs = other.getEnterShopDOs();
            if (this$enterShopDOs == null ? other$enterShopDOs != null : !this$enterShopDOs.equals(other$enterShopDOs))
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $enterShopDOs = this.getEnterShopDOs();
            result = result * PRIME + ($enterShopDOs == null ? 43 : $enterShopDOs.hashCode());
            return result;
        }

        /**
         * Named enterShopDOs like the list in EnterShopWayListModel, but holds SalesLabelModel
         * items; getActiveSalesLabelList reads it directly.
         */
        @Getter
        @Setter
        private List<SalesLabelModel> enterShopDOs;

        @Override
        public java.lang.String toString() {
            return "GetSalesLabelListModel.Data(enterShopDOs=" + this.getEnterShopDOs() + ")";
        }
    }
}
