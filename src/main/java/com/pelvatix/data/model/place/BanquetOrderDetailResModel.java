package com.pelvatix.data.model.place;

import com.pelvatix.data.entity.BaseResponse;

import java.io.Serializable;

public class BanquetOrderDetailResModel extends BaseResponse<BanquetOrderDetailResModel.Data> {

    /**
     * Holds the signing figures by category. Field, setmeal, wine, other, room and rite each carry
     * a discount type, a discount rate, a subtracted amount and a real amount. Nothing here checks
     * how these values relate, and every setter stores its argument as given. The class defines no
     * equals or hashCode, so two instances with identical values compare unequal and hash by
     * identity.
     */
    public static class BanquetSignParamsModel implements Serializable {
        /**
         * A field that no setter has touched keeps the Java default of 0, 0.0 or null. A stored 0
         * therefore cannot be told apart from a value that was never set.
         */
        private double feeTotal;
        private double fieldDiscountRate;
        private int fieldDiscountType;
        private double fieldRealAmount;
        private double fieldSubtractAmount;
        private String guaranteeRemark;
        private int guarantorID;
        private String guarantorName;
        private int guarantorShopID;
        private String guarantorShopName;
        /**
         * This id is an int, while ContractAttachmentsDTO keeps its id as a long. Moving a value
         * from that class into this one needs a cast that can drop the high bits.
         */
        private int id;
        private double invoiceAmount;
        private String invoiceCompany;
        private String invoiceMailAddr;
        private String invoicePayee;
        private String invoiceTaxpayerNo;
        private String invoiceTel;
        private String invoiceZipCode;
        private int isLockOrder;
        private int orderID;
        private double otherDiscountRate;
        private int otherDiscountType;
        private double otherRealAmount;
        private double otherSubtractAmount;
        private double preAmount;
        private double price;
        private double realAmount;
        private double riteDiscountRate;
        private int riteDiscountType;
        private double riteRealAmount;
        private double riteSubtractAmount;
        private double roomDiscountRate;
        private int roomDiscountType;
        private double roomRealAmount;
        private double roomSubtractAmount;
        private double serviceFeeAmount;
        private double serviceFeeDiscountRate;
        private double serviceFeeRate;
        private int serviceType;
        private double setmealDiscountRate;
        private int setmealDiscountType;
        private double setmealRealAmount;
        private double setmealSubtractAmount;
        private double totalAmount;
        private double wineDiscountRate;
        private int wineDiscountType;
        private double wineRealAmount;
        private double wineSubtractAmount;

        public void setFeeTotal(double feeTotal) {
            this.feeTotal = feeTotal;
        }

        public void setFieldDiscountRate(double fieldDiscountRate) {
            this.fieldDiscountRate = fieldDiscountRate;
        }

        public void setFieldDiscountType(int fieldDiscountType) {
            this.fieldDiscountType = fieldDiscountType;
        }

        public void setFieldRealAmount(double fieldRealAmount) {
            this.fieldRealAmount = fieldRealAmount;
        }

        public void setFieldSubtractAmount(double fieldSubtractAmount) {
            this.fieldSubtractAmount = fieldSubtractAmount;
        }

        public void setGuaranteeRemark(String guaranteeRemark) {
            this.guaranteeRemark = guaranteeRemark;
        }

        public void setGuarantorID(int guarantorID) {
            this.guarantorID = guarantorID;
        }

        public void setGuarantorName(String guarantorName) {
            this.guarantorName = guarantorName;
        }

        public void setGuarantorShopID(int guarantorShopID) {
            this.guarantorShopID = guarantorShopID;
        }

        public void setGuarantorShopName(String guarantorShopName) {
            this.guarantorShopName = guarantorShopName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInvoiceAmount(double invoiceAmount) {
            this.invoiceAmount = invoiceAmount;
        }

        public void setInvoiceCompany(String invoiceCompany) {
            this.invoiceCompany = invoiceCompany;
        }

        public void setInvoiceMailAddr(String invoiceMailAddr) {
            this.invoiceMailAddr = invoiceMailAddr;
        }

        public void setInvoicePayee(String invoicePayee) {
            this.invoicePayee = invoicePayee;
        }

        public void setInvoiceTaxpayerNo(String invoiceTaxpayerNo) {
            this.invoiceTaxpayerNo = invoiceTaxpayerNo;
        }

        public void setInvoiceTel(String invoiceTel) {
            this.invoiceTel = invoiceTel;
        }

        public void setInvoiceZipCode(String invoiceZipCode) {
            this.invoiceZipCode = invoiceZipCode;
        }

        public void setIsLockOrder(int isLockOrder) {
            this.isLockOrder = isLockOrder;
        }

        public void setOrderID(int orderID) {
            this.orderID = orderID;
        }

        public void setOtherDiscountRate(double otherDiscountRate) {
            this.otherDiscountRate = otherDiscountRate;
        }

        public void setOtherDiscountType(int otherDiscountType) {
            this.otherDiscountType = otherDiscountType;
        }

        public void setOtherRealAmount(double otherRealAmount) {
            this.otherRealAmount = otherRealAmount;
        }

        public void setOtherSubtractAmount(double otherSubtractAmount) {
            this.otherSubtractAmount = otherSubtractAmount;
        }

        public void setPreAmount(double preAmount) {
            this.preAmount = preAmount;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setRealAmount(double realAmount) {
            this.realAmount = realAmount;
        }

        public void setRiteDiscountRate(double riteDiscountRate) {
            this.riteDiscountRate = riteDiscountRate;
        }

        public void setRiteDiscountType(int riteDiscountType) {
            this.riteDiscountType = riteDiscountType;
        }

        public void setRiteRealAmount(double riteRealAmount) {
            this.riteRealAmount = riteRealAmount;
        }

        public void setRiteSubtractAmount(double riteSubtractAmount) {
            this.riteSubtractAmount = riteSubtractAmount;
        }

        public void setRoomDiscountRate(double roomDiscountRate) {
            this.roomDiscountRate = roomDiscountRate;
        }

        public void setRoomDiscountType(int roomDiscountType) {
            this.roomDiscountType = roomDiscountType;
        }

        public void setRoomRealAmount(double roomRealAmount) {
            this.roomRealAmount = roomRealAmount;
        }

        public void setRoomSubtractAmount(double roomSubtractAmount) {
            this.roomSubtractAmount = roomSubtractAmount;
        }

        public void setServiceFeeAmount(double serviceFeeAmount) {
            this.serviceFeeAmount = serviceFeeAmount;
        }

        public void setServiceFeeDiscountRate(double serviceFeeDiscountRate) {
            this.serviceFeeDiscountRate = serviceFeeDiscountRate;
        }

        public void setServiceFeeRate(double serviceFeeRate) {
            this.serviceFeeRate = serviceFeeRate;
        }

        public void setServiceType(int serviceType) {
            this.serviceType = serviceType;
        }

        public void setSetmealDiscountRate(double setmealDiscountRate) {
            this.setmealDiscountRate = setmealDiscountRate;
        }

        public void setSetmealDiscountType(int setmealDiscountType) {
            this.setmealDiscountType = setmealDiscountType;
        }

        public void setSetmealRealAmount(double setmealRealAmount) {
            this.setmealRealAmount = setmealRealAmount;
        }

        public void setSetmealSubtractAmount(double setmealSubtractAmount) {
            this.setmealSubtractAmount = setmealSubtractAmount;
        }

        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }

        public void setWineDiscountRate(double wineDiscountRate) {
            this.wineDiscountRate = wineDiscountRate;
        }

        public void setWineDiscountType(int wineDiscountType) {
            this.wineDiscountType = wineDiscountType;
        }

        public void setWineRealAmount(double wineRealAmount) {
            this.wineRealAmount = wineRealAmount;
        }

        public void setWineSubtractAmount(double wineSubtractAmount) {
            this.wineSubtractAmount = wineSubtractAmount;
        }

        /**
         * Lists every field in category order, not in declaration order, and a new field has to be
         * added here by hand. Null strings print as "null". Whatever logs this object also writes
         * out the full invoice details, including the taxpayer number and phone.
         */
        @Override
        public String toString() {
            return "BanquetOrderDetailResModel.BanquetSignParamsModel(id="
                    + this.getId() + ", orderID="
                    + this.getOrderID() + ", guarantorID="
                    + this.getGuarantorID() + ", guarantorName="
                    + this.getGuarantorName() + ", guarantorShopID="
                    + this.getGuarantorShopID() + ", guarantorShopName="
                    + this.getGuarantorShopName() + ", guaranteeRemark="
                    + this.getGuaranteeRemark() + ", isLockOrder="
                    + this.getIsLockOrder() + ", fieldDiscountType="
                    + this.getFieldDiscountType() + ", fieldDiscountRate="
                    + this.getFieldDiscountRate() + ", fieldSubtractAmount="
                    + this.getFieldSubtractAmount() + ", fieldRealAmount="
                    + this.getFieldRealAmount() + ", setmealDiscountType="
                    + this.getSetmealDiscountType() + ", setmealSubtractAmount="
                    + this.getSetmealSubtractAmount() + ", setmealDiscountRate="
                    + this.getSetmealDiscountRate() + ", setmealRealAmount="
                    + this.getSetmealRealAmount() + ", wineDiscountType="
                    + this.getWineDiscountType() + ", wineSubtractAmount="
                    + this.getWineSubtractAmount() + ", wineDiscountRate="
                    + this.getWineDiscountRate() + ", wineRealAmount="
                    + this.getWineRealAmount() + ", otherDiscountType="
                    + this.getOtherDiscountType() + ", otherSubtractAmount="
                    + this.getOtherSubtractAmount() + ", otherDiscountRate="
                    + this.getOtherDiscountRate() + ", otherRealAmount="
                    + this.getOtherRealAmount() + ", roomDiscountType="
                    + this.getRoomDiscountType() + ", roomSubtractAmount="
                    + this.getRoomSubtractAmount() + ", roomDiscountRate="
                    + this.getRoomDiscountRate() + ", roomRealAmount="
                    + this.getRoomRealAmount() + ", riteDiscountType="
                    + this.getRiteDiscountType() + ", riteSubtractAmount="
                    + this.getRiteSubtractAmount() + ", riteDiscountRate="
                    + this.getRiteDiscountRate() + ", riteRealAmount="
                    + this.getRiteRealAmount() + ", realAmount="
                    + this.getRealAmount() + ", serviceFeeAmount="
                    + this.getServiceFeeAmount() + ", serviceFeeRate="
                    + this.getServiceFeeRate() + ", serviceType="
                    + this.getServiceType() + ", serviceFeeDiscountRate="
                    + this.getServiceFeeDiscountRate() + ", feeTotal="
                    + this.getFeeTotal() + ", price="
                    + this.getPrice() + ", preAmount="
                    + this.getPreAmount() + ", totalAmount="
                    + this.getTotalAmount() + ", invoiceAmount="
                    + this.getInvoiceAmount() + ", invoiceCompany="
                    + this.getInvoiceCompany() + ", invoiceMailAddr="
                    + this.getInvoiceMailAddr() + ", invoicePayee="
                    + this.getInvoicePayee() + ", invoiceTaxpayerNo="
                    + this.getInvoiceTaxpayerNo() + ", invoiceTel="
                    + this.getInvoiceTel() + ", invoiceZipCode="
                    + this.getInvoiceZipCode() + ")";
        }

        public int getId() {
            return id;
        }

        public int getOrderID() {
            return orderID;
        }

        public int getGuarantorID() {
            return guarantorID;
        }

        public String getGuarantorName() {
            return guarantorName;
        }

        public int getGuarantorShopID() {
            return guarantorShopID;
        }

        public String getGuarantorShopName() {
            return guarantorShopName;
        }

        public String getGuaranteeRemark() {
            return guaranteeRemark;
        }

        public int getIsLockOrder() {
            return isLockOrder;
        }

        public int getFieldDiscountType() {
            return fieldDiscountType;
        }

        public double getFieldDiscountRate() {
            return fieldDiscountRate;
        }

        public double getFieldSubtractAmount() {
            return fieldSubtractAmount;
        }

        public double getFieldRealAmount() {
            return fieldRealAmount;
        }

        public int getSetmealDiscountType() {
            return setmealDiscountType;
        }

        public double getSetmealSubtractAmount() {
            return setmealSubtractAmount;
        }

        public double getSetmealDiscountRate() {
            return setmealDiscountRate;
        }

        public double getSetmealRealAmount() {
            return setmealRealAmount;
        }

        public int getWineDiscountType() {
            return wineDiscountType;
        }

        public double getWineSubtractAmount() {
            return wineSubtractAmount;
        }

        public double getWineDiscountRate() {
            return wineDiscountRate;
        }

        public double getWineRealAmount() {
            return wineRealAmount;
        }

        public int getOtherDiscountType() {
            return otherDiscountType;
        }

        public double getOtherSubtractAmount() {
            return otherSubtractAmount;
        }

        public double getOtherDiscountRate() {
            return otherDiscountRate;
        }

        public double getOtherRealAmount() {
            return otherRealAmount;
        }

        public int getRoomDiscountType() {
            return roomDiscountType;
        }

        public double getRoomSubtractAmount() {
            return roomSubtractAmount;
        }

        public double getRoomDiscountRate() {
            return roomDiscountRate;
        }

        public double getRoomRealAmount() {
            return roomRealAmount;
        }

        public int getRiteDiscountType() {
            return riteDiscountType;
        }

        public double getRiteSubtractAmount() {
            return riteSubtractAmount;
        }

        public double getRiteDiscountRate() {
            return riteDiscountRate;
        }

        public double getRiteRealAmount() {
            return riteRealAmount;
        }

        public double getRealAmount() {
            return realAmount;
        }

        public double getServiceFeeAmount() {
            return serviceFeeAmount;
        }

        public double getServiceFeeRate() {
            return serviceFeeRate;
        }

        public int getServiceType() {
            return serviceType;
        }

        public double getServiceFeeDiscountRate() {
            return serviceFeeDiscountRate;
        }

        public double getFeeTotal() {
            return feeTotal;
        }

        public double getPrice() {
            return price;
        }

        public double getPreAmount() {
            return preAmount;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public double getInvoiceAmount() {
            return invoiceAmount;
        }

        public String getInvoiceCompany() {
            return invoiceCompany;
        }

        public String getInvoiceMailAddr() {
            return invoiceMailAddr;
        }

        public String getInvoicePayee() {
            return invoicePayee;
        }

        public String getInvoiceTaxpayerNo() {
            return invoiceTaxpayerNo;
        }

        public String getInvoiceTel() {
            return invoiceTel;
        }

        public String getInvoiceZipCode() {
            return invoiceZipCode;
        }
    }

    /**
     * One file attached to a place order. Unlike BanquetSignParamsModel it has value equality, so
     * it can serve as a HashSet element or a map key. Its fields must not change while it is
     * stored there, or it will be looked up under the wrong hash. Neither nested class declares
     * serialVersionUID, so Java derives one from the class shape. Adding, removing or retyping a
     * field changes that number, and forms serialized before the change no longer read back.
     */
    public static class ContractAttachmentsDTO implements Serializable {

        private long electroncFileID;
        private String fileName;
        private String filePath;
        private int fileType;
        private long id;
        private int linkEsigningContract;
        private int placeOrderID;

        public void setElectroncFileID(long electroncFileID) {
            this.electroncFileID = electroncFileID;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public void setFileType(int fileType) {
            this.fileType = fileType;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setLinkEsigningContract(int linkEsigningContract) {
            this.linkEsigningContract = linkEsigningContract;
        }

        public void setPlaceOrderID(int placeOrderID) {
            this.placeOrderID = placeOrderID;
        }

        /**
         * Prints every field in declaration order. A null name or path shows as "null".
         */
        @Override
        public String toString() {
            return "BanquetOrderDetailResModel.ContractAttachmentsDTO(electroncFileID="
                    + this.getElectroncFileID() + ", fileName="
                    + this.getFileName() + ", filePath="
                    + this.getFilePath() + ", fileType="
                    + this.getFileType() + ", id="
                    + this.getId() + ", linkEsigningContract="
                    + this.getLinkEsigningContract() + ", placeOrderID="
                    + this.getPlaceOrderID() + ")";
        }

        public long getElectroncFileID() {
            return electroncFileID;
        }

        public String getFileName() {
            return fileName;
        }

        public String getFilePath() {
            return filePath;
        }

        public int getFileType() {
            return fileType;
        }

        public long getId() {
            return id;
        }

        public int getLinkEsigningContract() {
            return linkEsigningContract;
        }

        public int getPlaceOrderID() {
            return placeOrderID;
        }

        /**
         * Equal only when all seven fields match, the file path and both ids included. Fields are
         * read through the getters, so a subclass that overrides a getter also changes what is
         * compared.
         */
        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof ContractAttachmentsDTO)) return false;
            final ContractAttachmentsDTO other = (ContractAttachmentsDTO) o;
            // Lets the other object refuse this one as well. A subclass that overrides canEqual to
            // reject plain instances then keeps a.equals(b) and b.equals(a) in agreement.
            if (!other.canEqual((Object) this)) return false;
            if (this.getElectroncFileID() != other.getElectroncFileID()) return false;
            final Object this$fileName = this.getFileName();
            final Object other$fileName = other.getFileName();
            // Null-safe: two null names count as equal, but a null name and a non-null name do
            // not.
            if (this$fileName == null ? other$fileName != null : !this$fileName.equals(other$fileName))
                return false;
            final Object this$filePath = this.getFilePath();
            final Object other$filePath = other.getFilePath();
            if (this$filePath == null ? other$filePath != null : !this$filePath.equals(other$filePath))
                return false;
            if (this.getFileType() != other.getFileType()) return false;
            if (this.getId() != other.getId()) return false;
            if (this.getLinkEsigningContract() != other.getLinkEsigningContract()) return false;
            if (this.getPlaceOrderID() != other.getPlaceOrderID()) return false;
            return true;
        }

        /**
         * A subclass that adds fields to equals should override this to test for its own type, or
         * a parent instance could equal a child instance.
         */
        protected boolean canEqual(final Object other) {
            return other instanceof ContractAttachmentsDTO;
        }

        public int hashCode() {
            // Before each field is added, the running result is multiplied by 59, and int overflow
            // just wraps, so the order of fields here changes the hash. To stay consistent with
            // equals, this must cover the same seven fields as equals, and no others.
            final int PRIME = 59;
            int result = 1;
            final long $electroncFileID = this.getElectroncFileID();
            // Folds the 64-bit value into an int by XOR-ing its high half onto its low half, as
            // Long.hashCode does. For 0x0000000100000005 the high half 1 XOR the low half 5 gives
            // 4.
            result = result * PRIME + (int) ($electroncFileID >>> 32 ^ $electroncFileID);
            final Object $fileName = this.getFileName();
            // A null name adds the fixed 43 instead of calling hashCode. Two attachments with null
            // names therefore still hash alike, as equals requires.
            result = result * PRIME + ($fileName == null ? 43 : $fileName.hashCode());
            final Object $filePath = this.getFilePath();
            result = result * PRIME + ($filePath == null ? 43 : $filePath.hashCode());
            result = result * PRIME + this.getFileType();
            final long $id = this.getId();
            // Same high/low fold as for the file ID.
            result = result * PRIME + (int) ($id >>> 32 ^ $id);
            result = result * PRIME + this.getLinkEsigningContract();
            result = result * PRIME + this.getPlaceOrderID();
            return result;
        }
    }

}
