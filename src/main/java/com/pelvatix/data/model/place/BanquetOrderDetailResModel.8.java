package com.pelvatix.data.model.place;

import com.pelvatix.data.entity.BaseResponse;

import java.io.Serializable;

public class BanquetOrderDetailResModel extends BaseResponse<BanquetOrderDetailResModel.Data> {

    
    /**
     * This exposes getters only and declares no setters.
     */
    public static class BanquetOrderDetailModel implements Serializable{
        private String auditRemark;
        private int isOpenHotel;
        private int isChangeRoom;
        private int isBringIntoCourt;
        private int isNeedSalesAudit;
        private String reasonForArraignment;
        private int isApplyCancelOrder;
        private int enteringSituation;
        private int followStage;
        private String cardLevelName;
        private String cardNO;
        private int salesLabeID;
        private String salesLabel;

        public String getAuditRemark() {
            return auditRemark;
        }

        public int getIsOpenHotel() {
            return isOpenHotel;
        }

        public int getIsChangeRoom() {
            return isChangeRoom;
        }

        public int getIsBringIntoCourt() {
            return isBringIntoCourt;
        }

        public int getIsNeedSalesAudit() {
            return isNeedSalesAudit;
        }

        public String getReasonForArraignment() {
            return reasonForArraignment;
        }

        public int getIsApplyCancelOrder() {
            return isApplyCancelOrder;
        }

        public int getEnteringSituation() {
            return enteringSituation;
        }

        public int getFollowStage() {
            return followStage;
        }

        public String getCardLevelName() {
            return cardLevelName;
        }

        public String getCardNO() {
            return cardNO;
        }

        public int getSalesLabeID() {
            return salesLabeID;
        }

        public String getSalesLabel() {
            return salesLabel;
        }
    }

    /**
     * This is the payload carried by BaseResponse; its single detail model may be null.
     */
    public static class Data {
        private BanquetOrderDetailModel resModel;

        public BanquetOrderDetailModel getResModel() {
            return resModel;
        }

        public void setResModel(BanquetOrderDetailModel resModel) {
            this.resModel = resModel;
        }

        protected boolean canEqual(Object o) {
            return o instanceof Data;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Data)) {
                return false;
            }
            Data other = (Data) o;
            // Asking the other object's canEqual keeps equals symmetric, because a subclass that
            // overrides canEqual can refuse to equal a plain Data.
            if (!other.canEqual(this)) {
                return false;
            }
            BanquetOrderDetailModel thisResModel = getResModel();
            BanquetOrderDetailModel otherResModel = other.getResModel();
            // BanquetOrderDetailModel does not override equals, so two Data objects are equal only
            // when both models are null or both refer to the same instance; matching field values
            // are not enough.
            if (thisResModel == null ? otherResModel != null : !thisResModel.equals(otherResModel)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            BanquetOrderDetailModel thisResModel = getResModel();
            // This must agree with equals. A null model hashes to 59 + 43 = 102; otherwise the
            // model's identity hash is used.
            return 59 + (thisResModel == null ? 43 : thisResModel.hashCode());
        }

        @Override
        public String toString() {
            return "BanquetOrderDetailResModel.Data(resModel=" + getResModel() + ")";
        }
    }
}
