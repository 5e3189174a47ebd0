/*
 * Carries a banquet order detail response: Data holds one BanquetOrderDetailModel, which gathers
 * place, room, rite, food time slot, deposit, preparation and guest lists, plus one contract and
 * one sign-bill record. Equality differs by type and passes upward through nested equals calls:
 * most types compare every field, BanquetDepositModel compares only its id, and
 * BanquetSignParamsModel keeps Object identity. The only logic is in BanquetFoodTimeModel, whose
 * methods normalize the table mode, count guests from table rows, and rewrite or filter package
 * item quantities in place. The two package methods give the same outcome in either order, because
 * the quantity rule they share gives the same answer before and after initSkuQty runs.
 */
package com.pelvatix.data.model.place;

import com.pelvatix.data.entity.BaseResponse;
import com.pelvatix.data.model.banquet.GetUserSmsShopsModel;
import com.pelvatix.data.model.order.AreaTableModel;
import com.pelvatix.data.model.preorder.PreOrderDishesClassifyResModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 宴会单信息
 *
 * A response whose payload type is the nested Data class. The static nested models below are the
 * parts an order detail is built from.
 *
 * Typed response envelope: BaseResponse is parameterized with the nested Data type.
 *
 * Response wrapper whose payload type is the nested Data class. BanquetOrderDetailModel below is a
 * plain holder: its getters and setters only read and write fields, with no checks.
 */
public class BanquetOrderDetailResModel extends BaseResponse<BanquetOrderDetailResModel.Data> {

    /**
     * Flat sign-bill record holding guarantor details, invoice details and, for each of six charge
     * groups (field, setmeal, wine, other, room, rite), a discount type, a rate, a subtracted
     * amount and a real amount. No method derives one of these values from another, so a caller
     * that changes a rate must also set the matching amounts itself. The class declares no equals
     * or hashCode, so two instances with identical fields are still unequal, and
     * BanquetOrderDetailModel compares its signbillReq by reference.
     */
    public static class BanquetSignParamsModel implements Serializable {
        /**
         * Totals are stored exactly as given. Nothing here checks that feeTotal, realAmount or
         * totalAmount agree with the per-group real amounts, so the record can hold a total that
         * differs from the sum of its parts.
         */
        private double feeTotal;
        private double fieldDiscountRate;
        /**
         * Discount types are bare ints with no named constants in this class, so their meaning
         * rests with whoever sets them. A fresh instance reads 0 here, and that cannot be told
         * apart from a type that was explicitly set to 0.
         */
        private int fieldDiscountType;
        private double fieldRealAmount;
        private double fieldSubtractAmount;
        private String guaranteeRemark;
        /**
         * The guarantor is described by an id, a name, a shop id and a shop name, each with its
         * own setter. Nothing keeps the name in step with the id, so updating one does not update
         * the other.
         */
        private int guarantorID;
        private String guarantorName;
        private int guarantorShopID;
        private String guarantorShopName;
        /**
         * id names this sign-bill record and orderID names the order it belongs to. Neither setter
         * checks these against the id held by the enclosing BanquetOrderDetailModel.
         */
        private int id;
        /**
         * The invoice amount is a double and the invoice contact fields are plain strings. Nothing
         * validates their format, and an unset string prints as null in toString.
         */
        private double invoiceAmount;
        private String invoiceCompany;
        private String invoiceMailAddr;
        private String invoicePayee;
        private String invoiceTaxpayerNo;
        private String invoiceTel;
        private String invoiceZipCode;
        /**
         * The lock flag is an int, not a boolean, so any int value is accepted and stored. A fresh
         * instance reads 0.
         */
        private int isLockOrder;
        private int orderID;
        private double otherDiscountRate;
        private int otherDiscountType;
        private double otherRealAmount;
        private double otherSubtractAmount;
        /**
         * preAmount, price, realAmount and totalAmount are four independent doubles. None is
         * computed from the others in this class.
         */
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
        /**
         * serviceFeeAmount, serviceFeeRate and serviceFeeDiscountRate sit side by side, and no
         * code here computes the amount from the rates. A caller that changes a rate must also
         * recompute the amount.
         */
        private double serviceFeeRate;
        /**
         * serviceType is an int code with no named constants here. Any value, including negative
         * ones, is stored as given.
         */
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

        /**
         * Every setter in this class stores its argument with no range or null check. Negative
         * amounts, NaN rates and null strings are all kept as passed.
         */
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

        /**
         * Stores any int. Code that reads the flag as a boolean must decide for itself how values
         * other than 0 and 1 are treated.
         */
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

        @Override
        public String toString() {
            // Reads each field through its getter in grouped order rather than declaration order:
            // ids, then guarantor, then each charge group, then totals, then invoice data. A field
            // added to the class appears here only if it is appended by hand.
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

        /**
         * Getters return the stored values unchanged. Because this class has no value equality,
         * comparing two records for the same content means comparing these getters one by one.
         */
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

        /**
         * Returns the raw int. Callers decide whether any nonzero value counts as locked.
         */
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

        /**
         * Returns the stored total, not a sum of the group amounts. It can disagree with them if
         * the caller set them inconsistently.
         */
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
     * stored there, or it will be looked up under the wrong hash. No nested class here declares
     * serialVersionUID, so Java derives one from the class shape. Adding, removing or retyping a
     * field changes that number, and forms serialized before the change no longer read back.
     */
    public static class ContractAttachmentsDTO implements Serializable {

        /**
         * The electronic file id and id are longs, while placeOrderID and the other int fields are
         * not. hashCode folds each long to an int before adding it.
         */
        private long electroncFileID;
        private String fileName;
        private String filePath;
        private int fileType;
        private long id;
        private int linkEsigningContract;
        /**
         * placeOrderID is an int, so it matches the int id of BanquetOrderDetailModel, not the
         * long ids of this class.
         */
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

        @Override
        public String toString() {
            // Builds the text from getters in declaration order. Unset file names and paths print
            // as null.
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
         * Tests identity, then type, then canEqual, then each field in declaration order, and
         * returns false at the first mismatch. Strings are compared null-safely, so two
         * attachments whose fileName is null on both sides count as equal on that field.
         */
        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof ContractAttachmentsDTO)) return false;
            final ContractAttachmentsDTO other = (ContractAttachmentsDTO) o;
            // Asks other.canEqual(this) rather than the reverse. A subclass that narrows canEqual
            // to its own type then refuses equality with a plain instance from either side, which
            // keeps equals symmetric.
            if (!other.canEqual(this)) return false;
            if (this.getElectroncFileID() != other.getElectroncFileID()) return false;
            final Object this$fileName = this.getFileName();
            final Object other$fileName = other.getFileName();
            // Null is equal only to null. A null name and an empty name are therefore unequal.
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
         * Protected so that a subclass can override it. Here it accepts any
         * ContractAttachmentsDTO, subclass instances included.
         */
        protected boolean canEqual(final Object other) {
            return other instanceof ContractAttachmentsDTO;
        }

        /**
         * Starts at 1, then for each field in the equals order multiplies by 59 and adds that
         * field's term. 43 stands for a null string. The int arithmetic wraps on overflow, which a
         * hash tolerates. An attachment with every field 0 or null always gives the same number,
         * so such instances share one bucket.
         */
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final long $electroncFileID = this.getElectroncFileID();
            // Folding the upper 32 bits into the lower keeps both halves of the long in the hash.
            // For electroncFileID 0x100000002 the term is 1 ^ 2 = 3.
            result = result * PRIME + (int) ($electroncFileID >>> 32 ^ $electroncFileID);
            final Object $fileName = this.getFileName();
            // A null name adds 43, so a null name and a name whose own hash is 43 give the same
            // term. equals still tells the two apart.
            result = result * PRIME + ($fileName == null ? 43 : $fileName.hashCode());
            final Object $filePath = this.getFilePath();
            result = result * PRIME + ($filePath == null ? 43 : $filePath.hashCode());
            result = result * PRIME + this.getFileType();
            final long $id = this.getId();
            // The long id is folded the same way as electroncFileID. An id of 5 contributes 5,
            // because its upper half is zero.
            result = result * PRIME + (int) ($id >>> 32 ^ $id);
            result = result * PRIME + this.getLinkEsigningContract();
            result = result * PRIME + this.getPlaceOrderID();
            return result;
        }
    }

    /**
     * Contract header whose accessors, toString, equals and hashCode are generated by Lombok over
     * every field. Two contracts are equal only when all fields match, including both attachment
     * lists compared element by element in order. Because BanquetOrderDetailModel compares
     * contractReq with equals, this value equality carries up to the detail model.
     */
    @Getter
    @Setter
    @ToString
    @EqualsAndHashCode
    public static class BanquetContractModel implements Serializable {
        private String contractName;
        /**
         * signDate and incomeEndDate are ints. Nothing in this class fixes their unit or format.
         */
        private int signDate;
        private String signer;
        private int userServiceID;
        private String userServiceMobile;
        private String userServiceName;
        private String contractNo;
        private String remark;
        /**
         * Two attachment lists coexist. attachments holds AccessoryModel entries that carry only a
         * path, while contractAttachments holds ContractAttachmentsDTO entries with file ids and a
         * type. They are set independently, either may be null, and a null list is unequal to an
         * empty one.
         */
        private ArrayList<AccessoryModel> attachments;
        private List<ContractAttachmentsDTO> contractAttachments;
        private String identity;
        private String signerMobile;
        /**
         * amount is an int, unlike the double amounts elsewhere in this class set, so a fractional
         * contract amount cannot be stored here.
         */
        private int amount;
        /**
         * contractStatus and saveAndChangeStatus are int codes with no named constants here. Both
         * enter equality, so a status change makes the contract unequal to its earlier copy.
         */
        private int contractStatus;
        private int id;
        private int incomeEndDate;
        private int placeOrderID;
        private String refuseRemark;
        private int saveAndChangeStatus;
    }

    /**
     * Equality and hash code depend on the id only.
     */
    @Getter
    @Setter
    @ToString
    @EqualsAndHashCode(of = "id")
    public static class BanquetDepositModel implements Serializable {
        /**
         * Because equality is keyed on id alone, deposits with id 7 and amounts 100 and 200 are
         * equal. A chargeItemListReq comparison in BanquetOrderDetailModel therefore ignores
         * amounts, payers and dates whenever the ids line up in the same order.
         */
        private int id;
        /**
         * amount is a double, while BanquetOrderDetailModel.depositAmount is an int. A deposit of
         * 99.5 has no exact counterpart there.
         */
        private double amount;
        private String chargeName;
        private int chargeID;
        private String payMethod;
        private int payDate;
        private String payUser;
        private int receiveUser;
        private String receiveUserName;
        private String receiptNo;
        private String remark;
        /**
         * uuid is a second identifier but plays no part in equality, so two deposits with the same
         * id and different uuids are equal. In a HashSet the second one is rejected as a
         * duplicate.
         */
        private String uuid;
        /**
         * isConfirm is an int flag stored as given. It does not affect equality.
         */
        private int isConfirm;
    }

    /**
     * A booked rite time slot: a start and an end as longs, plus two lists that start empty
     * instead of null. Lombok compares and hashes all five fields, so an instance whose lists are
     * still empty differs from one whose lists were set to null.
     */
    @Getter
    @Setter
    @ToString
    @EqualsAndHashCode
    public static class BanquetCelebrateTimeModel implements Serializable {
        private String id;
        /**
         * Start and end are independent longs. Nothing checks that the start comes before the end.
         */
        private long bookStartDate;
        private long bookEndDate;
        /**
         * Initialized to an empty list so callers can add without a null check. That holds only
         * until a setter stores null in its place.
         */
        private ArrayList<BanquetCelebrateListResModel.Facility> riteListReq = new ArrayList<>();
        private ArrayList<BanquetCelebrateListResModel.PackageTree> treeVOList = new ArrayList<>();
    }

    /**
     * A room time slot with the same shape as the rite slot. Its room list has no initializer and
     * stays null until set, so callers must check it before iterating.
     */
    @Getter
    @Setter
    @ToString
    @EqualsAndHashCode
    public static class BanquetRoomTimeModel implements Serializable {
        /**
         * The slot id is a String here, while the detail model and most nested ids are ints.
         */
        private String id;
        private long bookStartDate;
        private long bookEndDate;
        private ArrayList<BanquetRoomListResModel.BanquetRoomModel> roomListReq;
    }

    @lombok.Data
    public static class BanquetFoodTimeModel implements Serializable {
        private int id; //宴会单信息id
        private int orderStatus; //宴会订单状态
        private int isOrderPosOpenTable; // 选中时间段是否单点桌台,1:是
        /**
         * mealDate and mealTime are ints with no unit fixed here. They are compared and hashed
         * like the other fields.
         */
        private int mealDate; //加餐时间
        private int mealTime; //加餐时间段数
        private int mealTimeTypeID;//加餐时间段ID
        private int menuSource; //加餐订单来源
        private String tableMode;//加餐桌台班型
        /**
         * totalNumberOfTables is stored independently of tableItemModels and of tableCount.
         * Nothing here keeps these three in step.
         */
        private int totalNumberOfTables;//桌台总数
        private int foodSetMealType; //设置大套餐
        private int wineSetMealType; //设置酒水套餐
        /**
         * The food and wine standards are per-slot doubles. Nothing copies them to or from
         * BanquetOrderDetailModel.foodPriceStandard.
         */
        private double foodPriceStandard; //套餐定额
        private double winePriceStandard; //酒水定额
        private String menuRemark; //菜式备注（单独显示）
        private String setMealRemark; //套餐备注（单独显示）
        private String wineRemark; //酒水备注（单独显示）
        private String giftRemark; //礼品备注（单独显示）
        private String requirement; //要求
        /**
         * Source for getMealPerson. It may be null, which that method treats as zero guests.
         */
        private ArrayList<AreaTableModel.TableModel> tableItemModels;
        private ArrayList<PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel> setMealList; //套餐
        /**
         * The picture lists are separate from the dish lists they illustrate. They are neither
         * filtered nor updated by the package methods below.
         */
        private ArrayList<PicturePackageModel> setMealImgList;
        /**
         * Walked the same way as setMealList by both package methods, except that initSkuQty does
         * not recompute skuAmount for these dishes.
         */
        private ArrayList<PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel> wineList; //酒水
        private ArrayList<PicturePackageModel> wineImgList;
        /**
         * Gift entries are carried as received. No method here totals or filters them.
         */
        private ArrayList<BanquetGiftListResModel.BanquetGiftModel> orderGiftList; //宴会礼品单信息
        private int orderID;//订单id
        private String linkTableNames; //主单联桌的桌台信息
        private int tableCount; //桌位数

        /**
         * Rewrites the stored field when read: each of the two listed short labels becomes its
         * longer form, and any other value, null included, is returned unchanged. The rewrite
         * stays in the field, so every later read sees the long form. The long forms match neither
         * test, so repeated calls are stable.
         */
        public String getTableMode() {
            // Putting the literal first makes a null tableMode yield false instead of throwing.
            if ("中餐".equals(tableMode)) {
                tableMode = "中式餐";
            } else if ("西餐".equals(tableMode)) {
                tableMode = "西式餐";
            }
            return tableMode;
        }

        /**
         * Sums people times setTableCount over the table rows. Rows of 10 people on 3 tables and 8
         * people on 1 table give 30 + 8 = 38. Nothing is cached, so each call recounts from the
         * current rows.
         */
        public int getMealPerson() {
            int num = 0;
            ArrayList<AreaTableModel.TableModel> tableModels = getTableItemModels();
            // The early return covers a missing list. For an empty list the loop would also give
            // 0.
            if (tableModels == null || tableModels.isEmpty()) {
                return 0;
            }
            for (AreaTableModel.TableModel tableModel : tableModels) {
                // Each row counts its people per table times its number of tables. A row of 12
                // people with setTableCount 0 adds nothing.
                num += tableModel.getPeople() * tableModel.getSetTableCount();
            }
            return num;
        }

        /**
         * 处理SkuQty的数据为0的情况。
         */
        public void initSkuQty() {
            // A null setMealList is skipped, and wineList below is handled whether or not this
            // list was null.
            if (setMealList != null) {
                for (PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel dishModel : setMealList) {
                    // Only isSetFood values 1, 2 and 3 are treated as packages. A dish with any
                    // other value keeps its amount and its items as they are.
                    if (dishModel.getIsSetFood() == 1 || dishModel.getIsSetFood() == 2 || dishModel.getIsSetFood() == 3) {
                        // The dish amount is recomputed from the dish's own quantity and price, so
                        // 2 × 88.0 gives 176.0. The item loop below changes only item quantities,
                        // so it does not affect this amount.
                        dishModel.setSkuAmount(dishModel.getSkuQty() * dishModel.getSkuPrice());
                        // The package list of a dish and the item list of each package may be
                        // null. Either one is skipped.
                        if (dishModel.getSetFoodList() != null) {
                            for (PreOrderDishesClassifyResModel.DishesPackageClassifyModel packageModel : dishModel.getSetFoodList()) {
                                if (packageModel.getItems() != null) {
                                    // For each item, skuQtyMore wins when it is nonzero:
                                    // skuQtyMore 3 with skuQty 1 sets 3, and skuQtyMore 0 with
                                    // skuQty 1 keeps 1. skuQtyMore is never written, so running
                                    // this method twice gives the same result.
                                    for (PreOrderDishesClassifyResModel.DishesPackageDetailModel detailModel : packageModel.getItems()) {
                                        //如果实际的数量为0，则显示原始数量
                                        detailModel.setSkuQty(detailModel.getSkuQtyMore() == 0 ? detailModel.getSkuQty() : detailModel.getSkuQtyMore());

                                    }
                                }

                            }

                        }

                    }

                }
            }
            // Wine dishes get the same item quantity rewrite, but their skuAmount stays as
            // received.
            if (wineList != null) {
                for (PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel dishModel : wineList) {

                    if (dishModel.getIsSetFood() == 1 || dishModel.getIsSetFood() == 2 || dishModel.getIsSetFood() == 3) {
                        if (dishModel.getSetFoodList() != null) {
                            for (PreOrderDishesClassifyResModel.DishesPackageClassifyModel packageModel : dishModel.getSetFoodList()) {
                                if (packageModel.getItems() != null) {
                                    for (PreOrderDishesClassifyResModel.DishesPackageDetailModel detailModel : packageModel.getItems()) {
                                        //如果实际的数量为0，则显示原始数量
                                        detailModel.setSkuQty(detailModel.getSkuQtyMore() == 0 ? detailModel.getSkuQty() : detailModel.getSkuQtyMore());

                                    }
                                }

                            }

                        }

                    }
                }
            }

        }

        /**
         * Drops package items whose effective quantity is not positive, using the same rule as
         * initSkuQty: skuQtyMore when nonzero, else skuQty. It writes no quantities, and the rule
         * gives the same answer before and after initSkuQty, so the two can run in either order.
         * Only package items are removed; the dishes and packages themselves stay.
         */
        public void removeZeroDishes() {
            if (setMealList != null) {
                for (PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel dishModel : setMealList) {
                    // Dishes whose isSetFood is not 1, 2 or 3 keep their items unfiltered, even
                    // items with zero quantity.
                    if (dishModel.getIsSetFood() == 1 || dishModel.getIsSetFood() == 2 || dishModel.getIsSetFood() == 3) {

                        if (dishModel.getSetFoodList() != null) {
                            for (PreOrderDishesClassifyResModel.DishesPackageClassifyModel packageModel : dishModel.getSetFoodList()) {
                                if (packageModel.getItems() != null) {
                                    // Builds a new list and assigns it instead of removing from
                                    // the old one, which avoids changing a list while iterating
                                    // over it. Any code still holding the old list keeps seeing
                                    // every item.
                                    List<PreOrderDishesClassifyResModel.DishesPackageDetailModel> list = new ArrayList<>();
                                    for (PreOrderDishesClassifyResModel.DishesPackageDetailModel detailModel : packageModel.getItems()) {
                                        //如果实际的数量为0，则取原始数量
                                        double skuQty = detailModel.getSkuQtyMore() == 0 ? detailModel.getSkuQty() : detailModel.getSkuQtyMore();
                                        // The test is strictly greater than zero, so negative
                                        // quantities are dropped as well. Items with effective
                                        // quantities 0, 2 and -1 leave only the item with 2.
                                        if (skuQty > 0) {
                                            list.add(detailModel);
                                        }

                                    }
                                    // A package whose items all fail ends up with an empty list,
                                    // not null, and the package itself stays in setFoodList.
                                    packageModel.setItems(list);

                                }

                            }

                        }

                    }

                }
            }
            // The wine pass repeats the set meal filter exactly. Unlike initSkuQty, the two passes
            // here do not differ.
            if (wineList != null) {
                for (PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel dishModel : wineList) {
                    if (dishModel.getIsSetFood() == 1 || dishModel.getIsSetFood() == 2 || dishModel.getIsSetFood() == 3) {
                        if (dishModel.getSetFoodList() != null) {
                            for (PreOrderDishesClassifyResModel.DishesPackageClassifyModel packageModel : dishModel.getSetFoodList()) {
                                if (packageModel.getItems() != null) {
                                    List<PreOrderDishesClassifyResModel.DishesPackageDetailModel> list = new ArrayList<>();
                                    for (PreOrderDishesClassifyResModel.DishesPackageDetailModel detailModel : packageModel.getItems()) {
                                        //如果实际的数量为0，则取原始数量
                                        double skuQty = detailModel.getSkuQtyMore() == 0 ? detailModel.getSkuQty() : detailModel.getSkuQtyMore();
                                        if (skuQty > 0) {
                                            list.add(detailModel);
                                        }

                                    }
                                    packageModel.setItems(list);

                                }

                            }

                        }

                    }


                }
            }

        }

    }

    /**
     * One booked place with its time slot, layout, prices and pictures. equals, hashCode and
     * toString are written out by hand over all 22 fields in the same order, so a field added here
     * must be added to all three to keep equality and hashing in agreement.
     */
    public static class BanquetPlaceModel implements Serializable {

        /**
         * fieldID and originFieldID are separate fields and both count in equality, so the same
         * place with a different origin compares unequal.
         */
        private int fieldID;
        private int timeID;
        private String fieldName;
        /**
         * arriveDate, beginTime and endTime are ints with no unit fixed here. Nothing checks that
         * beginTime is at or before endTime.
         */
        private int arriveDate;
        private int beginTime;
        private int endTime;
        /**
         * referencePrice and agreePrice are two independent doubles. Neither is derived from the
         * other, and both are compared with Double.compare.
         */
        private double referencePrice;
        private String fieldLayout;
        private int fieldLayoutOfPeoples;
        /**
         * entryTime is the only long field of this class. hashCode folds it to an int before
         * adding it.
         */
        private long entryTime;
        private int peoples;
        private double agreePrice;
        private String remark;
        private int fieldSortKey;
        private int useTime;
        /**
         * Compared and hashed element by element. AccessoryModel compares by filePath, so two
         * lists of the same paths in the same order are equal.
         */
        private ArrayList<AccessoryModel> imgListReq;

        /**
         * The tag list is declared as List, so any List implementation with equal elements in the
         * same order compares equal here.
         */
        private List<PlaceOrderListModel.PlaceLayoutModel> placeFieldTags;

        private int putTableNum;
        private int id;
        private int orderStatus;

        private String subject;

        private int originFieldID;

        /**
         * Accepts any BanquetPlaceModel. A subclass can override it so that plain instances are
         * not equal to subclass ones.
         */
        protected boolean canEqual(Object o) {
            return o instanceof BanquetPlaceModel;
        }

        @Override
        public boolean equals(Object o) {
            // The identity test returns early, so comparing an instance with itself never reaches
            // the field checks.
            if (o == this) {
                return true;
            }
            if (!(o instanceof BanquetPlaceModel)) {
                return false;
            }
            BanquetPlaceModel other = (BanquetPlaceModel) o;
            // Calls canEqual on the other object, so a subclass that narrows canEqual refuses
            // equality from either side.
            if (!other.canEqual(this)) {
                return false;
            }
            // Fields are tested in declaration order, and the method returns at the first one that
            // differs.
            if (getFieldID() != other.getFieldID()) {
                return false;
            }
            if (getTimeID() != other.getTimeID()) {
                return false;
            }
            String thisFieldName = getFieldName();
            String otherFieldName = other.getFieldName();
            // A null name equals only a null name, so null and an empty string are unequal.
            if (thisFieldName == null ? otherFieldName != null : !thisFieldName.equals(otherFieldName)) {
                return false;
            }
            if (getArriveDate() != other.getArriveDate()) {
                return false;
            }
            if (getBeginTime() != other.getBeginTime()) {
                return false;
            }
            if (getEndTime() != other.getEndTime()) {
                return false;
            }
            // Double.compare is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0.
            // This matches the bit-based hash in hashCode below, so equal objects always hash alike.
            if (Double.compare(getReferencePrice(), other.getReferencePrice()) != 0) {
                return false;
            }
            String thisFieldLayout = getFieldLayout();
            String otherFieldLayout = other.getFieldLayout();
            if (thisFieldLayout == null ? otherFieldLayout != null : !thisFieldLayout.equals(otherFieldLayout)) {
                return false;
            }
            if (getFieldLayoutOfPeoples() != other.getFieldLayoutOfPeoples()) {
                return false;
            }
            if (getEntryTime() != other.getEntryTime()) {
                return false;
            }
            if (getPeoples() != other.getPeoples()) {
                return false;
            }
            // agreePrice follows the same Double.compare rule as referencePrice, so agreePrice 0.0
            // and -0.0 make two places unequal.
            if (Double.compare(getAgreePrice(), other.getAgreePrice()) != 0) {
                return false;
            }
            String thisRemark = getRemark();
            String otherRemark = other.getRemark();
            if (thisRemark == null ? otherRemark != null : !thisRemark.equals(otherRemark)) {
                return false;
            }
            if (getFieldSortKey() != other.getFieldSortKey()) {
                return false;
            }
            if (getUseTime() != other.getUseTime()) {
                return false;
            }
            ArrayList<AccessoryModel> thisImgListReq = getImgListReq();
            ArrayList<AccessoryModel> otherImgListReq = other.getImgListReq();
            // ArrayList.equals compares size and then each element in order, so the same pictures
            // in a different order are unequal.
            if (thisImgListReq == null ? otherImgListReq != null : !thisImgListReq.equals(otherImgListReq)) {
                return false;
            }
            List<PlaceOrderListModel.PlaceLayoutModel> thisPlaceFieldTags = getPlaceFieldTags();
            List<PlaceOrderListModel.PlaceLayoutModel> otherPlaceFieldTags = other.getPlaceFieldTags();
            if (thisPlaceFieldTags == null ? otherPlaceFieldTags != null : !thisPlaceFieldTags.equals(otherPlaceFieldTags)) {
                return false;
            }
            if (getPutTableNum() != other.getPutTableNum()) {
                return false;
            }
            if (getId() != other.getId()) {
                return false;
            }
            if (getOrderStatus() != other.getOrderStatus()) {
                return false;
            }
            String thisSubject = getSubject();
            String otherSubject = other.getSubject();
            if (thisSubject == null ? otherSubject != null : !thisSubject.equals(otherSubject)) {
                return false;
            }
            // The last field's comparison is returned directly, so true means every one of the 22
            // fields matched.
            return getOriginFieldID() == other.getOriginFieldID();
        }

        @Override
        public int hashCode() {
            // Starts at 1, then for each field in the equals order multiplies by 59 and adds the
            // field's term, with 43 for a null reference. With fieldID 1 and timeID 2, the first
            // two steps give 1 × 59 + 1 = 60 and 60 × 59 + 2 = 3542. The int arithmetic wraps on
            // overflow.
            final int prime = 59;
            int result = 1;
            result = result * prime + getFieldID();
            result = result * prime + getTimeID();
            String thisFieldName = getFieldName();
            result = result * prime + (thisFieldName == null ? 43 : thisFieldName.hashCode());
            result = result * prime + getArriveDate();
            result = result * prime + getBeginTime();
            result = result * prime + getEndTime();
            // Doubles are hashed through their bit pattern to match Double.compare in equals. For
            // 1.0 the bits are 0x3FF0000000000000, and the folded term is 0x3FF00000.
            long referencePriceBits = Double.doubleToLongBits(getReferencePrice());
            result = result * prime + (int) (referencePriceBits ^ (referencePriceBits >>> 32));
            String thisFieldLayout = getFieldLayout();
            result = result * prime + (thisFieldLayout == null ? 43 : thisFieldLayout.hashCode());
            result = result * prime + getFieldLayoutOfPeoples();
            long thisEntryTime = getEntryTime();
            // The long entryTime is folded by XOR-ing its upper and lower halves. An entryTime
            // below 2^32 contributes its own value, cast to int.
            result = result * prime + (int) (thisEntryTime ^ (thisEntryTime >>> 32));
            result = result * prime + getPeoples();
            long agreePriceBits = Double.doubleToLongBits(getAgreePrice());
            result = result * prime + (int) (agreePriceBits ^ (agreePriceBits >>> 32));
            String thisRemark = getRemark();
            result = result * prime + (thisRemark == null ? 43 : thisRemark.hashCode());
            result = result * prime + getFieldSortKey();
            result = result * prime + getUseTime();
            ArrayList<AccessoryModel> thisImgListReq = getImgListReq();
            // A null picture list adds 43, while an empty list adds the hash of an empty List,
            // which is 1. Null and empty lists therefore hash apart, as they also compare apart.
            result = result * prime + (thisImgListReq == null ? 43 : thisImgListReq.hashCode());
            List<PlaceOrderListModel.PlaceLayoutModel> thisPlaceFieldTags = getPlaceFieldTags();
            result = result * prime + (thisPlaceFieldTags == null ? 43 : thisPlaceFieldTags.hashCode());
            result = result * prime + getPutTableNum();
            result = result * prime + getId();
            result = result * prime + getOrderStatus();
            String thisSubject = getSubject();
            result = result * prime + (thisSubject == null ? 43 : thisSubject.hashCode());
            result = result * prime + getOriginFieldID();
            return result;
        }

        /**
         * Each setter changes a field that equals and hashCode read. An instance must not be
         * changed while it sits in a HashSet or serves as a HashMap key, or later lookups miss it.
         */
        public void setAgreePrice(double agreePrice) {
            this.agreePrice = agreePrice;
        }

        public void setArriveDate(int arriveDate) {
            this.arriveDate = arriveDate;
        }

        public void setBeginTime(int beginTime) {
            this.beginTime = beginTime;
        }

        public void setEndTime(int endTime) {
            this.endTime = endTime;
        }

        public void setEntryTime(long entryTime) {
            this.entryTime = entryTime;
        }

        public void setFieldID(int fieldID) {
            this.fieldID = fieldID;
        }

        public void setFieldLayout(String fieldLayout) {
            this.fieldLayout = fieldLayout;
        }

        public void setFieldLayoutOfPeoples(int fieldLayoutOfPeoples) {
            this.fieldLayoutOfPeoples = fieldLayoutOfPeoples;
        }

        public void setFieldName(String fieldName) {
            this.fieldName = fieldName;
        }

        public void setFieldSortKey(int fieldSortKey) {
            this.fieldSortKey = fieldSortKey;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Stores the caller's list itself, not a copy, so later changes to that list show up in
         * this place's equality and hash.
         */
        public void setImgListReq(ArrayList<AccessoryModel> imgListReq) {
            this.imgListReq = imgListReq;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setOriginFieldID(int originFieldID) {
            this.originFieldID = originFieldID;
        }

        public void setPeoples(int peoples) {
            this.peoples = peoples;
        }

        /**
         * Stores the caller's list itself, so whoever built it can still change it, and with it
         * this place's hash.
         */
        public void setPlaceFieldTags(List<PlaceOrderListModel.PlaceLayoutModel> placeFieldTags) {
            this.placeFieldTags = placeFieldTags;
        }

        public void setPutTableNum(int putTableNum) {
            this.putTableNum = putTableNum;
        }

        public void setReferencePrice(double referencePrice) {
            this.referencePrice = referencePrice;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public void setTimeID(int timeID) {
            this.timeID = timeID;
        }

        public void setUseTime(int useTime) {
            this.useTime = useTime;
        }

        @Override
        public String toString() {
            // Reads each field through its getter in the same order as equals. The nested lists
            // print through their own toString.
            return "BanquetOrderDetailResModel.BanquetPlaceModel(fieldID=" + getFieldID() + ", timeID=" + getTimeID()
                    + ", fieldName=" + getFieldName() + ", arriveDate=" + getArriveDate() + ", beginTime="
                    + getBeginTime() + ", endTime=" + getEndTime() + ", referencePrice=" + getReferencePrice()
                    + ", fieldLayout=" + getFieldLayout() + ", fieldLayoutOfPeoples=" + getFieldLayoutOfPeoples()
                    + ", entryTime=" + getEntryTime() + ", peoples=" + getPeoples() + ", agreePrice=" + getAgreePrice()
                    + ", remark=" + getRemark() + ", fieldSortKey=" + getFieldSortKey() + ", useTime=" + getUseTime()
                    + ", imgListReq=" + getImgListReq() + ", placeFieldTags=" + getPlaceFieldTags() + ", putTableNum="
                    + getPutTableNum() + ", id=" + getId() + ", orderStatus=" + getOrderStatus() + ", subject="
                    + getSubject() + ", originFieldID=" + getOriginFieldID() + ")";
        }

        public int getFieldID() {
            return fieldID;
        }

        public int getTimeID() {
            return timeID;
        }

        public String getFieldName() {
            return fieldName;
        }

        public int getArriveDate() {
            return arriveDate;
        }

        public int getBeginTime() {
            return beginTime;
        }

        public int getEndTime() {
            return endTime;
        }

        public double getReferencePrice() {
            return referencePrice;
        }

        public String getFieldLayout() {
            return fieldLayout;
        }

        public int getFieldLayoutOfPeoples() {
            return fieldLayoutOfPeoples;
        }

        public long getEntryTime() {
            return entryTime;
        }

        public int getPeoples() {
            return peoples;
        }

        public double getAgreePrice() {
            return agreePrice;
        }

        public String getRemark() {
            return remark;
        }

        public int getFieldSortKey() {
            return fieldSortKey;
        }

        public int getUseTime() {
            return useTime;
        }

        /**
         * Returns the held list, not a copy. Adding to it changes this place's equality and hash.
         */
        public ArrayList<AccessoryModel> getImgListReq() {
            return imgListReq;
        }

        /**
         * Returns the held list. Callers that only read it should not change it while the place is
         * stored in a hash-based collection.
         */
        public List<PlaceOrderListModel.PlaceLayoutModel> getPlaceFieldTags() {
            return placeFieldTags;
        }

        public int getPutTableNum() {
            return putTableNum;
        }

        public int getId() {
            return id;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public String getSubject() {
            return subject;
        }

        public int getOriginFieldID() {
            return originFieldID;
        }
    }

    /**
     * The order detail payload, holding the nested place, room, rite, deposit and guest lists.
     * Equality is by value, since equals and hashCode below cover every field.
     *
     * Serializable detail model whose equals compares scalar fields by value, text and object
     * fields null-safely, totals with Double.compare, and nested lists in order. Changing a
     * field's type means updating its comparison below to match.
     *
     * Serializable order detail. Every field can be changed through a setter and hashCode reads
     * them all, so an instance must not change while it sits in a HashMap or HashSet. Otherwise it
     * stays filed under its old bucket and lookups miss it.
     *
     * Implements Serializable but declares no serialVersionUID, so Java computes one from the
     * class structure. Adding, removing or retyping a field changes that value, and instances
     * serialized before the change then fail to deserialize.
     */
    public static class BanquetOrderDetailModel implements Serializable {

        /**
         * Compared first in equals, so detail models with different ids are rejected before any
         * string or list is compared.
         */
        private int id;
        /**
         * taskorderID is separate from id, and both enter equality. A change to either makes the
         * model unequal to its earlier copy.
         */
        private int taskorderID;
        /**
         * The list fields may be null. The equals below treats a null list and an empty list as
         * different values.
         *
         * List fields count in hashCode by content. A null list adds 43 and an empty ArrayList
         * adds 1, so null and empty lists hash differently.
         */
        private ArrayList<BanquetFoodTimeModel> bookOrderModels;
        private String userFeastCard;
        private int bookerGender;
        /**
         * The booker's phone number is a plain string with no format check. Two models that differ
         * only in spacing within the number are unequal.
         */
        private String bookerTel;
        /**
         * bookerID is the only long field. hashCode folds it as (int) (v ^ v >>> 32), so 1L << 32
         * contributes 1 and 1L contributes 1 too.
         *
         * bookerID is the only identifier held as long; the other IDs are int. Values above
         * 2147483647 fit here but would overflow if copied into one of the int ID fields.
         */
        private long bookerID;
        private String bookerName;
        /**
         * peoples is stored as given. Nothing ties it to getMealPerson of the food slots or to the
         * peoples of each place entry.
         */
        private int peoples;
        /**
         * Place entries compare with BanquetPlaceModel's own equals over all its fields, so any
         * changed place makes two detail models unequal.
         */
        private ArrayList<BanquetPlaceModel> placeItemListReq;
        /**
         * Preparation entries compare by all six of their fields under Lombok, in list order.
         */
        private ArrayList<BanquetPrepareModel> prepareListReq;
        private int planUser;
        private String planUserName;
        /**
         * fieldPlanPersonCount and foodPlanTableCount are planned figures stored independently of
         * the place and table lists. No method recomputes them.
         */
        private int fieldPlanPersonCount;
        private int foodPlanTableCount;
        private int orderReceiveUser;
        private String orderReceiveUserName;
        private int orderFollowUser;
        private String orderFollowUserName;
        /**
         * cardNO is a string and is compared exactly, so leading zeros and letter case matter.
         */
        private String cardNO;
        private int lockPositionSeviceID;
        private String sourceRemark;
        private String taskOrderRemark;
        private String roomRemark;
        private String fieldRemark;
        /**
         * orderStartDate and orderEndDate are ints with no unit fixed here. Nothing checks that
         * the start is at or before the end.
         */
        private int orderStartDate;
        private int orderEndDate;
        private int clientType;
        private String banquetType;
        private String userSeviceName;
        private String userSevicePosition;
        private String userSeviceMobile;
        private String bookerCompany;
        private int contactTime;
        private String cardLevelName;
        private int banquetTime;
        private String contractRefuseRemark;
        /**
         * Compared element by element in order with GuestModel's equals, and hashed through the
         * list's own hashCode.
         */
        private ArrayList<GuestModel> vipguestListReq;
        /**
         * Deposit entries compare by id only, so a list whose entries differ only in amount or
         * payer still equals the original.
         */
        private ArrayList<BanquetDepositModel> chargeItemListReq;
        /**
         * Compared by value through the Lombok equals of BanquetContractModel, which includes both
         * of its attachment lists.
         */
        private BanquetContractModel contractReq;
        /**
         * BanquetSignParamsModel declares no equals or hashCode, so this field compares and hashes
         * by reference. Two detail models built from separate but identical sign-bill records are
         * unequal, and assigning a new record object changes the hash.
         */
        private BanquetSignParamsModel signbillReq;
        /**
         * Room slots compare with the Lombok equals of BanquetRoomTimeModel, so a room list inside
         * a slot that is null differs from one that is empty.
         */
        private ArrayList<BanquetRoomTimeModel> roomListReq;
        /**
         * Rite slots start with empty inner lists, so a slot created here and never filled still
         * differs from one whose lists were set to null.
         */
        private ArrayList<BanquetCelebrateTimeModel> riteListReq;
        /**
         * Each fee total is stored separately, and nothing in this class sums them into an order
         * total or checks them against the nested entries.
         */
        private double riteFeeTotal;
        private double setMenuFeeTotal;
        private double foodFeeTotal;
        private double roomFeeTotal;
        /**
         * Fee totals are doubles and are hashed by their bit pattern, not their numeric value, so
         * 0.0 and -0.0 hash differently.
         *
         * Fee totals are double, so sums carry binary rounding: 0.1 + 0.2 yields
         * 0.30000000000000004. Round before displaying or comparing for equality.
         */
        private double fieldFeeTotal;
        private double wineFeeTotal;
        private double giftFeeTotal;
        /**
         * isSendSms is an int flag stored as given. Its value enters both equality and hash.
         */
        private int isSendSms;
        private String requirement;
        private String waterLabel;
        private int waterLabelIsArrived;
        private int waterLabelIsDo;
        private int isBringIntoCourt;
        /**
         * eatType is an int code with no named constants here.
         */
        private int eatType;
        private int isChangeRoom;
        private String jieqinAddress;
        private String photographCompany; //摄影公司
        private int plannerID; //策划师 id
        private String plannerName; //策划师名字
        private int orderStatus; //预订状态

        private int isOpenHotel;
        private String otherIntentionHotel;
        private String reasonForArraignment;
        private String enterShop;  //进入门店
        /**
         * The shop id, phone and name are set independently. Nothing keeps the name matching the
         * id.
         */
        private int shopID;
        private String shopTel;
        private String shopName;

        /**
         * The three rfm fields are independent int ids. Equality tests them in the order rfmID,
         * rfmSubTypeID, rfmTypeID, not in declaration order.
         */
        private int rfmTypeID;
        private int rfmSubTypeID;
        private int rfmID;
        private int goodDayLevel;

        private String userServiceShopName;

        private String subject;

        /**
         * cityID is compared in the block of int checks near the end of equals, after the nested
         * lists.
         */
        private int cityID;
        /**
         * This is the only field with an initializer: a new instance starts at 1, while every
         * other int field starts at 0.
         *
         * Starts at 1 while every other int field starts at 0, so a fresh instance does not hash
         * like one with all ints at zero.
         *
         * isTargetCustomer is the only field with an explicit initializer. A newly constructed
         * instance reports 1 here while every other int field starts at 0.
         */
        private int isTargetCustomer = 1;

        private String bookerSource;
        private int salesLabeID;
        /**
         * salesLabeID and salesLabel are stored separately, so the label text can drift from the
         * id if only one is set.
         */
        private String salesLabel;

        private int isNeedSalesAudit;

        private int purpose;

        private String auditRemark;

        /**
         * The order-level food standard is separate from each
         * BanquetFoodTimeModel.foodPriceStandard, and nothing copies one into the other.
         */
        private double foodPriceStandard;

        private String riteCompany;
        /**
         * Budgets are strings, not numbers, so they compare as text: "1000" and "1000.0" are
         * unequal.
         */
        private String riteBudget;

        private String fieldBudget;

        private String foodBudget;

        private String roomBudget;

        private String riteRemark;

        private String foodRemark;

        private int bookerTypeID;

        private String bookerTypeName;
        /**
         * outsideChannelUserName and outsideChannelID are set independently and both enter
         * equality.
         */
        private String outsideChannelUserName; //外部渠道
        private int outsideChannelID; //外部渠道

        private int supervisorID;
        private String supervisorName;
        private int isImportant;

        /**
         * followStage is an int code compared near the end of equals.
         */
        private int followStage;

        /**
         * The flag is an int, so values other than 0 and 1 are stored and compared as given.
         */
        private int isChekced;

        private int orderTag;
        private int cancelOrderType;

        private int isApplyCancelOrder;
        /**
         * isDisAbleDeposit and isDisAbleGuarantor are compared right after the rite list and
         * before the deposit list in equals.
         */
        private int isDisAbleDeposit;

        private int isDisAbleGuarantor;

        private int userServiceShopID;

        /**
         * roomNum is stored independently of roomListReq. Nothing counts the room slots into it.
         */
        private int roomNum;

        private int userSeviceID;
        /**
         * depositAmount is an int, while each BanquetDepositModel amount is a double. Nothing here
         * sums the deposits into this field.
         */
        private int depositAmount;
        private String underTake;
        private int enteringSituation;
        /**
         * offerEndDate is an int with no unit fixed here. It is compared among the trailing int
         * checks.
         */
        private int offerEndDate;

        /**
         * A list field with no initializer stays null until assigned, as do all the ArrayList
         * fields above.
         *
         * Declared as List rather than ArrayList, so its comparison relies on the List equals
         * contract. That contract matches any List implementation holding equal elements in the
         * same order.
         *
         * Declared as List rather than ArrayList; it still hashes by element content under the
         * List contract.
         *
         * The element type is nested inside GetUserSmsShopsModel. Renaming or moving any class in
         * that chain breaks this field, its setter and its getter.
         */
        private List<GetUserSmsShopsModel.DataDTO.UserShopsDTO.ShopListDTO> storeNameList;

        /**
         * Accepts any BanquetOrderDetailModel. A subclass can override it to keep equality
         * symmetric when it adds fields.
         */
        protected boolean canEqual(Object o) {
            return o instanceof BanquetOrderDetailModel;
        }

        /**
         * Compares fields in a grouped order, returning false at the first difference: ids and
         * booker data first, then staff and vendors, then budgets, totals and nested lists, then
         * flags and labels. Each nested list or object uses its own equals, so the result also
         * depends on the rules of the place, food slot, deposit, contract and sign-bill types.
         */
        @Override         public boolean equals(final Object o) {             if (o == this) return true;
            if (!(o instanceof BanquetOrderDetailModel)) return false;
            final BanquetOrderDetailModel other = (BanquetOrderDetailModel) o;
            if (!other.canEqual(this)) return false;
            // id, orderStatus and clientType come first because int tests are cheap and most
            // unequal models differ in id.
            if (this.getId() != other.getId()) return false;
            if (this.getOrderStatus() != other.getOrderStatus()) return false;
            if (this.getClientType() != other.getClientType()) return false;
            final Object this$bookerTel = this.getBookerTel();
            final Object other$bookerTel = other.getBookerTel();
            if (this$bookerTel == null ? other$bookerTel != null : !this$bookerTel.equals(other$bookerTel)) return false;
            final Object this$bookerName = this.getBookerName();
            final Object other$bookerName = other.getBookerName();
            if (this$bookerName == null ? other$bookerName != null : !this$bookerName.equals(other$bookerName))
                return false;
            // bookerID is a long compared with !=, which is exact for longs.
            if (this.getBookerID() != other.getBookerID()) return false;
            if (this.getBookerGender() != other.getBookerGender()) return false;
            final Object this$bookerCompany = this.getBookerCompany();
            final Object other$bookerCompany = other.getBookerCompany();
            if (this$bookerCompany == null ? other$bookerCompany != null : !this$bookerCompany.equals(other$bookerCompany))
                return false;
            final Object this$bookerSource = this.getBookerSource();
            final Object other$bookerSource = other.getBookerSource();
            if (this$bookerSource == null ? other$bookerSource != null : !this$bookerSource.equals(other$bookerSource))
                return false;
            final Object this$sourceRemark = this.getSourceRemark();
            final Object other$sourceRemark = other.getSourceRemark();
            if (this$sourceRemark == null ? other$sourceRemark != null : !this$sourceRemark.equals(other$sourceRemark))
                return false;
            final Object this$underTake = this.getUnderTake();
            final Object other$underTake = other.getUnderTake();
            if (this$underTake == null ? other$underTake != null : !this$underTake.equals(other$underTake))
                return false;
            final Object this$enterShop = this.getEnterShop();
            final Object other$enterShop = other.getEnterShop();
            if (this$enterShop == null ? other$enterShop != null : !this$enterShop.equals(other$enterShop))
                return false;
            final Object this$subject = this.getSubject();
            final Object other$subject = other.getSubject();
            if (this$subject == null ? other$subject != null : !this$subject.equals(other$subject)) return false;
            final Object this$waterLabel = this.getWaterLabel();
            final Object other$waterLabel = other.getWaterLabel();
            if (this$waterLabel == null ? other$waterLabel != null : !this$waterLabel.equals(other$waterLabel))
                return false;
            if (this.getWaterLabelIsArrived() != other.getWaterLabelIsArrived()) return false;
            if (this.getWaterLabelIsDo() != other.getWaterLabelIsDo()) return false;
            final Object this$userFeastCard = this.getUserFeastCard();
            final Object other$userFeastCard = other.getUserFeastCard();
            if (this$userFeastCard == null ? other$userFeastCard != null : !this$userFeastCard.equals(other$userFeastCard))
                return false;
            if (this.getContactTime() != other.getContactTime()) return false;
            if (this.getBanquetTime() != other.getBanquetTime()) return false;
            if (this.getEatType() != other.getEatType()) return false;
            final Object this$banquetType = this.getBanquetType();
            final Object other$banquetType = other.getBanquetType();
            if (this$banquetType == null ? other$banquetType != null : !this$banquetType.equals(other$banquetType))
                return false;
            if (this.getUserSeviceID() != other.getUserSeviceID()) return false;
            final Object this$userSeviceName = this.getUserSeviceName();
            final Object other$userSeviceName = other.getUserSeviceName();
            if (this$userSeviceName == null ? other$userSeviceName != null : !this$userSeviceName.equals(other$userSeviceName))
                return false;
            final Object this$userSeviceMobile = this.getUserSeviceMobile();
            final Object other$userSeviceMobile = other.getUserSeviceMobile();
            if (this$userSeviceMobile == null ? other$userSeviceMobile != null : !this$userSeviceMobile.equals(other$userSeviceMobile))
                return false;
            final Object this$userSevicePosition = this.getUserSevicePosition();
            final Object other$userSevicePosition = other.getUserSevicePosition();
            if (this$userSevicePosition == null ? other$userSevicePosition != null : !this$userSevicePosition.equals(other$userSevicePosition))
                return false;
            if (this.getUserServiceShopID() != other.getUserServiceShopID()) return false;
            final Object this$userServiceShopName = this.getUserServiceShopName();
            final Object other$userServiceShopName = other.getUserServiceShopName();
            if (this$userServiceShopName == null ? other$userServiceShopName != null : !this$userServiceShopName.equals(other$userServiceShopName))
                return false;
            if (this.getOrderFollowUser() != other.getOrderFollowUser()) return false;
            final Object this$orderFollowUserName = this.getOrderFollowUserName();
            final Object other$orderFollowUserName = other.getOrderFollowUserName();
            if (this$orderFollowUserName == null ? other$orderFollowUserName != null : !this$orderFollowUserName.equals(other$orderFollowUserName))
                return false;
            if (this.getOrderReceiveUser() != other.getOrderReceiveUser()) return false;
            final Object this$orderReceiveUserName = this.getOrderReceiveUserName();
            final Object other$orderReceiveUserName = other.getOrderReceiveUserName();
            if (this$orderReceiveUserName == null ? other$orderReceiveUserName != null : !this$orderReceiveUserName.equals(other$orderReceiveUserName))
                return false;
            if (this.getPlanUser() != other.getPlanUser()) return false;
            final Object this$planUserName = this.getPlanUserName();
            final Object other$planUserName = other.getPlanUserName();
            if (this$planUserName == null ? other$planUserName != null : !this$planUserName.equals(other$planUserName))
                return false;
            if (this.getPlannerID() != other.getPlannerID()) return false;
            final Object this$plannerName = this.getPlannerName();
            final Object other$plannerName = other.getPlannerName();
            if (this$plannerName == null ? other$plannerName != null : !this$plannerName.equals(other$plannerName))
                return false;
            if (this.getSupervisorID() != other.getSupervisorID()) return false;
            final Object this$supervisorName = this.getSupervisorName();
            final Object other$supervisorName = other.getSupervisorName();
            if (this$supervisorName == null ? other$supervisorName != null : !this$supervisorName.equals(other$supervisorName))
                return false;
            final Object this$photographCompany = this.getPhotographCompany();
            final Object other$photographCompany = other.getPhotographCompany();
            if (this$photographCompany == null ? other$photographCompany != null : !this$photographCompany.equals(other$photographCompany))
                return false;
            final Object this$riteCompany = this.getRiteCompany();
            final Object other$riteCompany = other.getRiteCompany();
            if (this$riteCompany == null ? other$riteCompany != null : !this$riteCompany.equals(other$riteCompany))
                return false;
            final Object this$requirement = this.getRequirement();
            final Object other$requirement = other.getRequirement();
            if (this$requirement == null ? other$requirement != null : !this$requirement.equals(other$requirement))
                return false;
            final Object this$vipguestListReq = this.getVipguestListReq();
            final Object other$vipguestListReq = other.getVipguestListReq();
            if (this$vipguestListReq == null ? other$vipguestListReq != null : !this$vipguestListReq.equals(other$vipguestListReq))
                return false;
            final Object this$otherIntentionHotel = this.getOtherIntentionHotel();
            final Object other$otherIntentionHotel = other.getOtherIntentionHotel();
            if (this$otherIntentionHotel == null ? other$otherIntentionHotel != null : !this$otherIntentionHotel.equals(other$otherIntentionHotel))
                return false;
            final Object this$jieqinAddress = this.getJieqinAddress();
            final Object other$jieqinAddress = other.getJieqinAddress();
            if (this$jieqinAddress == null ? other$jieqinAddress != null : !this$jieqinAddress.equals(other$jieqinAddress))
                return false;
            final Object this$fieldBudget = this.getFieldBudget();
            final Object other$fieldBudget = other.getFieldBudget();
            if (this$fieldBudget == null ? other$fieldBudget != null : !this$fieldBudget.equals(other$fieldBudget))
                return false;
            if (this.getFieldPlanPersonCount() != other.getFieldPlanPersonCount()) return false;
            // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which
            // keeps equals consistent with the bit-based hash. A total that arrives as -0.0 is
            // therefore unequal to one stored as 0.0.
            if (Double.compare(this.getFieldFeeTotal(), other.getFieldFeeTotal()) != 0) return false;
            final Object this$fieldRemark = this.getFieldRemark();
            final Object other$fieldRemark = other.getFieldRemark();
            if (this$fieldRemark == null ? other$fieldRemark != null : !this$fieldRemark.equals(other$fieldRemark))
                return false;
            final Object this$placeItemListReq = this.getPlaceItemListReq();
            final Object other$placeItemListReq = other.getPlaceItemListReq();
            if (this$placeItemListReq == null ? other$placeItemListReq != null : !this$placeItemListReq.equals(other$placeItemListReq))
                return false;
            final Object this$foodBudget = this.getFoodBudget();
            final Object other$foodBudget = other.getFoodBudget();
            if (this$foodBudget == null ? other$foodBudget != null : !this$foodBudget.equals(other$foodBudget))
                return false;
            if (this.getFoodPlanTableCount() != other.getFoodPlanTableCount()) return false;
            // The five food-related doubles are compared one after another, in the same order that
            // hashCode folds them.
            if (Double.compare(this.getFoodPriceStandard(), other.getFoodPriceStandard()) != 0) return false;
            if (Double.compare(this.getSetMenuFeeTotal(), other.getSetMenuFeeTotal()) != 0) return false;
            if (Double.compare(this.getWineFeeTotal(), other.getWineFeeTotal()) != 0) return false;
            if (Double.compare(this.getGiftFeeTotal(), other.getGiftFeeTotal()) != 0) return false;
            if (Double.compare(this.getFoodFeeTotal(), other.getFoodFeeTotal()) != 0) return false;
            final Object this$foodRemark = this.getFoodRemark();
            final Object other$foodRemark = other.getFoodRemark();
            if (this$foodRemark == null ? other$foodRemark != null : !this$foodRemark.equals(other$foodRemark))
                return false;
            final Object this$bookOrderModels = this.getBookOrderModels();
            final Object other$bookOrderModels = other.getBookOrderModels();
            // Food slots compare through the Lombok equals of BanquetFoodTimeModel, so the whole
            // slot, including its dish lists, must match.
            if (this$bookOrderModels == null ? other$bookOrderModels != null : !this$bookOrderModels.equals(other$bookOrderModels))
                return false;
            final Object this$roomBudget = this.getRoomBudget();
            final Object other$roomBudget = other.getRoomBudget();
            if (this$roomBudget == null ? other$roomBudget != null : !this$roomBudget.equals(other$roomBudget))
                return false;
            if (this.getRoomNum() != other.getRoomNum()) return false;
            if (Double.compare(this.getRoomFeeTotal(), other.getRoomFeeTotal()) != 0) return false;
            final Object this$roomRemark = this.getRoomRemark();
            final Object other$roomRemark = other.getRoomRemark();
            if (this$roomRemark == null ? other$roomRemark != null : !this$roomRemark.equals(other$roomRemark))
                return false;
            final Object this$roomListReq = this.getRoomListReq();
            final Object other$roomListReq = other.getRoomListReq();
            if (this$roomListReq == null ? other$roomListReq != null : !this$roomListReq.equals(other$roomListReq))
                return false;
            final Object this$riteBudget = this.getRiteBudget();
            final Object other$riteBudget = other.getRiteBudget();
            if (this$riteBudget == null ? other$riteBudget != null : !this$riteBudget.equals(other$riteBudget))
                return false;
            if (Double.compare(this.getRiteFeeTotal(), other.getRiteFeeTotal()) != 0) return false;
            final Object this$riteRemark = this.getRiteRemark();
            final Object other$riteRemark = other.getRiteRemark();
            if (this$riteRemark == null ? other$riteRemark != null : !this$riteRemark.equals(other$riteRemark))
                return false;
            final Object this$riteListReq = this.getRiteListReq();
            final Object other$riteListReq = other.getRiteListReq();
            if (this$riteListReq == null ? other$riteListReq != null : !this$riteListReq.equals(other$riteListReq))
                return false;
            if (this.getIsDisAbleDeposit() != other.getIsDisAbleDeposit()) return false;
            if (this.getIsDisAbleGuarantor() != other.getIsDisAbleGuarantor()) return false;
            final Object this$chargeItemListReq = this.getChargeItemListReq();
            final Object other$chargeItemListReq = other.getChargeItemListReq();
            if (this$chargeItemListReq == null ? other$chargeItemListReq != null : !this$chargeItemListReq.equals(other$chargeItemListReq))
                return false;
            final Object this$signbillReq = this.getSignbillReq();
            final Object other$signbillReq = other.getSignbillReq();
            // With no equals declared on BanquetSignParamsModel, this test is true only when both
            // models hold the same record object or both hold null.
            if (this$signbillReq == null ? other$signbillReq != null : !this$signbillReq.equals(other$signbillReq))
                return false;
            final Object this$contractReq = this.getContractReq();
            final Object other$contractReq = other.getContractReq();
            if (this$contractReq == null ? other$contractReq != null : !this$contractReq.equals(other$contractReq))
                return false;
            final Object this$prepareListReq = this.getPrepareListReq();
            final Object other$prepareListReq = other.getPrepareListReq();
            if (this$prepareListReq == null ? other$prepareListReq != null : !this$prepareListReq.equals(other$prepareListReq))
                return false;
            if (this.getCityID() != other.getCityID()) return false;
            if (this.getPeoples() != other.getPeoples()) return false;
            if (this.getDepositAmount() != other.getDepositAmount()) return false;
            if (this.getGoodDayLevel() != other.getGoodDayLevel()) return false;
            if (this.getIsChekced() != other.getIsChekced()) return false;
            if (this.getIsImportant() != other.getIsImportant()) return false;
            if (this.getIsSendSms() != other.getIsSendSms()) return false;
            if (this.getLockPositionSeviceID() != other.getLockPositionSeviceID()) return false;
            if (this.getOfferEndDate() != other.getOfferEndDate()) return false;
            if (this.getOrderEndDate() != other.getOrderEndDate()) return false;
            if (this.getOrderStartDate() != other.getOrderStartDate()) return false;
            if (this.getOrderTag() != other.getOrderTag()) return false;
            if (this.getOutsideChannelID() != other.getOutsideChannelID()) return false;
            final Object this$outsideChannelUserName = this.getOutsideChannelUserName();
            final Object other$outsideChannelUserName = other.getOutsideChannelUserName();
            if (this$outsideChannelUserName == null ? other$outsideChannelUserName != null : !this$outsideChannelUserName.equals(other$outsideChannelUserName))
                return false;
            if (this.getPurpose() != other.getPurpose()) return false;
            if (this.getBookerTypeID() != other.getBookerTypeID()) return false;
            final Object this$bookerTypeName = this.getBookerTypeName();
            final Object other$bookerTypeName = other.getBookerTypeName();
            if (this$bookerTypeName == null ? other$bookerTypeName != null : !this$bookerTypeName.equals(other$bookerTypeName))
                return false;
            if (this.getRfmID() != other.getRfmID()) return false;
            if (this.getRfmSubTypeID() != other.getRfmSubTypeID()) return false;
            if (this.getRfmTypeID() != other.getRfmTypeID()) return false;
            final Object this$shopName = this.getShopName();
            final Object other$shopName = other.getShopName();
            if (this$shopName == null ? other$shopName != null : !this$shopName.equals(other$shopName)) return false;
            final Object this$shopTel = this.getShopTel();
            final Object other$shopTel = other.getShopTel();
            if (this$shopTel == null ? other$shopTel != null : !this$shopTel.equals(other$shopTel)) return false;
            if (this.getShopID() != other.getShopID()) return false;
            final Object this$taskOrderRemark = this.getTaskOrderRemark();
            final Object other$taskOrderRemark = other.getTaskOrderRemark();
            if (this$taskOrderRemark == null ? other$taskOrderRemark != null : !this$taskOrderRemark.equals(other$taskOrderRemark))
                return false;
            if (this.getTaskorderID() != other.getTaskorderID()) return false;
            final Object this$contractRefuseRemark = this.getContractRefuseRemark();
            final Object other$contractRefuseRemark = other.getContractRefuseRemark();
            if (this$contractRefuseRemark == null ? other$contractRefuseRemark != null : !this$contractRefuseRemark.equals(other$contractRefuseRemark))
                return false;
            final Object this$storeNameList = this.getStoreNameList();
            final Object other$storeNameList = other.getStoreNameList();
            if (this$storeNameList == null ? other$storeNameList != null : !this$storeNameList.equals(other$storeNameList))
                return false;
            // isTargetCustomer starts at 1, so a fresh model and an otherwise identical one whose
            // value was set to 0 are unequal.
            if (this.getIsTargetCustomer() != other.getIsTargetCustomer()) return false;
            if (this.getCancelOrderType() != other.getCancelOrderType()) return false;
            final Object this$auditRemark = this.getAuditRemark();
            final Object other$auditRemark = other.getAuditRemark();
            if (this$auditRemark == null ? other$auditRemark != null : !this$auditRemark.equals(other$auditRemark))
                return false;
            if (this.getIsOpenHotel() != other.getIsOpenHotel()) return false;
            if (this.getIsChangeRoom() != other.getIsChangeRoom()) return false;
            if (this.getIsBringIntoCourt() != other.getIsBringIntoCourt()) return false;
            if (this.getIsNeedSalesAudit() != other.getIsNeedSalesAudit()) return false;
            final Object this$reasonForArraignment = this.getReasonForArraignment();
            final Object other$reasonForArraignment = other.getReasonForArraignment();
            if (this$reasonForArraignment == null ? other$reasonForArraignment != null : !this$reasonForArraignment.equals(other$reasonForArraignment))
                return false;
            if (this.getIsApplyCancelOrder() != other.getIsApplyCancelOrder()) return false;
            if (this.getEnteringSituation() != other.getEnteringSituation()) return false;
            if (this.getFollowStage() != other.getFollowStage()) return false;
            final Object this$cardLevelName = this.getCardLevelName();
            final Object other$cardLevelName = other.getCardLevelName();
            if (this$cardLevelName == null ? other$cardLevelName != null : !this$cardLevelName.equals(other$cardLevelName))
                return false;
            final Object this$cardNO = this.getCardNO();
            final Object other$cardNO = other.getCardNO();
            if (this$cardNO == null ? other$cardNO != null : !this$cardNO.equals(other$cardNO)) return false;
            if (this.getSalesLabeID() != other.getSalesLabeID()) return false;
            final Object this$salesLabel = this.getSalesLabel();
            final Object other$salesLabel = other.getSalesLabel();
            if (this$salesLabel == null ? other$salesLabel != null : !this$salesLabel.equals(other$salesLabel))
                return false;
            // Reached only when every compared field has matched.
            return true;
        }

        // Lombok-style hash over all fields: prime 59, 43 for null values
        @Override
        public int hashCode() {
            // The nested form ((id + 59) × 59 + orderStatus) × 59 + clientType is the usual start
            // of 1, times 59, plus each field, written out. With all three at zero it gives 59 ×
            // 59 × 59 = 205379. Fields are folded in the same order that equals compares them, and
            // the int arithmetic wraps on overflow.
            int hash1 = ((getId() + 59) * 59 + getOrderStatus()) * 59 + getClientType();
            String bookerTel = getBookerTel();
            // Holds 43, the term for a null reference. Only the final step reads it and the other
            // steps write 43 inline, so changing this variable alone would change only the
            // salesLabel term.
            int nullHash = 43;
            int hash2 = hash1 * 59 + (bookerTel == null ? 43 : bookerTel.hashCode());
            String bookerName = getBookerName();
            int hash3 = hash2 * 59 + (bookerName == null ? 43 : bookerName.hashCode());
            long bookerID = getBookerID();
            // The long bookerID is folded to an int by XOR-ing its halves, and bookerGender is
            // then added in the same expression.
            int hash4 = (hash3 * 59 + (int) (bookerID ^ bookerID >>> 32)) * 59 + getBookerGender();
            String bookerCompany = getBookerCompany();
            int hash5 = hash4 * 59 + (bookerCompany == null ? 43 : bookerCompany.hashCode());
            String bookerSource = getBookerSource();
            int hash6 = hash5 * 59 + (bookerSource == null ? 43 : bookerSource.hashCode());
            String sourceRemark = getSourceRemark();
            int hash7 = hash6 * 59 + (sourceRemark == null ? 43 : sourceRemark.hashCode());
            String underTake = getUnderTake();
            int hash8 = hash7 * 59 + (underTake == null ? 43 : underTake.hashCode());
            String enterShop = getEnterShop();
            int hash9 = hash8 * 59 + (enterShop == null ? 43 : enterShop.hashCode());
            String subject = getSubject();
            int hash10 = hash9 * 59 + (subject == null ? 43 : subject.hashCode());
            String waterLabel = getWaterLabel();
            // Several ints are folded inside one parenthesized expression. Reordering them changes
            // the hash, though not equality.
            int hash11 = ((hash10 * 59 + (waterLabel == null ? 43 : waterLabel.hashCode())) * 59 + getWaterLabelIsArrived())
                    * 59 + getWaterLabelIsDo();
            String userFeastCard = getUserFeastCard();
            int hash12 = (((hash11 * 59 + (userFeastCard == null ? 43 : userFeastCard.hashCode())) * 59 + getContactTime())
                    * 59 + getBanquetTime()) * 59 + getEatType();
            String banquetType = getBanquetType();
            int hash13 = (hash12 * 59 + (banquetType == null ? 43 : banquetType.hashCode())) * 59 + getUserSeviceID();
            String userSeviceName = getUserSeviceName();
            int hash14 = hash13 * 59 + (userSeviceName == null ? 43 : userSeviceName.hashCode());
            String userSeviceMobile = getUserSeviceMobile();
            int hash15 = hash14 * 59 + (userSeviceMobile == null ? 43 : userSeviceMobile.hashCode());
            String userSevicePosition = getUserSevicePosition();
            int hash16 = (hash15 * 59 + (userSevicePosition == null ? 43 : userSevicePosition.hashCode())) * 59
                    + getUserServiceShopID();
            String userServiceShopName = getUserServiceShopName();
            int hash17 = (hash16 * 59 + (userServiceShopName == null ? 43 : userServiceShopName.hashCode())) * 59
                    + getOrderFollowUser();
            String orderFollowUserName = getOrderFollowUserName();
            int hash18 = (hash17 * 59 + (orderFollowUserName == null ? 43 : orderFollowUserName.hashCode())) * 59
                    + getOrderReceiveUser();
            String orderReceiveUserName = getOrderReceiveUserName();
            int hash19 = (hash18 * 59 + (orderReceiveUserName == null ? 43 : orderReceiveUserName.hashCode())) * 59
                    + getPlanUser();
            String planUserName = getPlanUserName();
            int hash20 = (hash19 * 59 + (planUserName == null ? 43 : planUserName.hashCode())) * 59 + getPlannerID();
            String plannerName = getPlannerName();
            int hash21 = (hash20 * 59 + (plannerName == null ? 43 : plannerName.hashCode())) * 59 + getSupervisorID();
            String supervisorName = getSupervisorName();
            int hash22 = hash21 * 59 + (supervisorName == null ? 43 : supervisorName.hashCode());
            String photographCompany = getPhotographCompany();
            int hash23 = hash22 * 59 + (photographCompany == null ? 43 : photographCompany.hashCode());
            String riteCompany = getRiteCompany();
            int hash24 = hash23 * 59 + (riteCompany == null ? 43 : riteCompany.hashCode());
            String requirement = getRequirement();
            int hash25 = hash24 * 59 + (requirement == null ? 43 : requirement.hashCode());
            ArrayList<GuestModel> vipguestListReq = getVipguestListReq();
            int hash26 = hash25 * 59 + (vipguestListReq == null ? 43 : vipguestListReq.hashCode());
            String otherIntentionHotel = getOtherIntentionHotel();
            int hash27 = hash26 * 59 + (otherIntentionHotel == null ? 43 : otherIntentionHotel.hashCode());
            String jieqinAddress = getJieqinAddress();
            int hash28 = hash27 * 59 + (jieqinAddress == null ? 43 : jieqinAddress.hashCode());
            String fieldBudget = getFieldBudget();
            int hash29 = (hash28 * 59 + (fieldBudget == null ? 43 : fieldBudget.hashCode())) * 59 + getFieldPlanPersonCount();
            // The field fee total is turned into its bit pattern first, and its folded term is
            // added before fieldRemark, just as equals tests the double before the remark.
            long doubleToLongBits = Double.doubleToLongBits(getFieldFeeTotal());
            String fieldRemark = getFieldRemark();
            int hash30 = (hash29 * 59 + (int) (doubleToLongBits ^ doubleToLongBits >>> 32)) * 59
                    + (fieldRemark == null ? 43 : fieldRemark.hashCode());
            ArrayList<BanquetPlaceModel> placeItemListReq = getPlaceItemListReq();
            int hash31 = hash30 * 59 + (placeItemListReq == null ? 43 : placeItemListReq.hashCode());
            String foodBudget = getFoodBudget();
            int hash32 = (hash31 * 59 + (foodBudget == null ? 43 : foodBudget.hashCode())) * 59 + getFoodPlanTableCount();
            long doubleToLongBits1 = Double.doubleToLongBits(getFoodPriceStandard());
            long doubleToLongBits2 = Double.doubleToLongBits(getSetMenuFeeTotal());
            long doubleToLongBits3 = Double.doubleToLongBits(getWineFeeTotal());
            long doubleToLongBits4 = Double.doubleToLongBits(getGiftFeeTotal());
            long doubleToLongBits5 = Double.doubleToLongBits(getFoodFeeTotal());
            String foodRemark = getFoodRemark();
            // The five double terms and then foodRemark are folded in one nested expression.
            // Swapping any two terms changes the result.
            int hash33 = (((((hash32 * 59 + (int) (doubleToLongBits1 ^ doubleToLongBits1 >>> 32)) * 59
                    + (int) (doubleToLongBits2 ^ doubleToLongBits2 >>> 32)) * 59
                    + (int) (doubleToLongBits3 ^ doubleToLongBits3 >>> 32)) * 59
                    + (int) (doubleToLongBits4 ^ doubleToLongBits4 >>> 32)) * 59
                    + (int) (doubleToLongBits5 ^ doubleToLongBits5 >>> 32)) * 59
                    + (foodRemark == null ? 43 : foodRemark.hashCode());
            ArrayList<BanquetFoodTimeModel> bookOrderModels = getBookOrderModels();
            // A null food slot list adds 43 and an empty list adds 1, matching the
            // null-versus-empty distinction in equals.
            int hash34 = hash33 * 59 + (bookOrderModels == null ? 43 : bookOrderModels.hashCode());
            String roomBudget = getRoomBudget();
            int hash35 = (hash34 * 59 + (roomBudget == null ? 43 : roomBudget.hashCode())) * 59 + getRoomNum();
            long doubleToLongBits6 = Double.doubleToLongBits(getRoomFeeTotal());
            String roomRemark = getRoomRemark();
            int hash36 = (hash35 * 59 + (int) (doubleToLongBits6 ^ doubleToLongBits6 >>> 32)) * 59
                    + (roomRemark == null ? 43 : roomRemark.hashCode());
            ArrayList<BanquetRoomTimeModel> roomListReq = getRoomListReq();
            int hash37 = hash36 * 59 + (roomListReq == null ? 43 : roomListReq.hashCode());
            String riteBudget = getRiteBudget();
            int hash38 = hash37 * 59 + (riteBudget == null ? 43 : riteBudget.hashCode());
            long doubleToLongBits7 = Double.doubleToLongBits(getRiteFeeTotal());
            String riteRemark = getRiteRemark();
            int hash39 = (hash38 * 59 + (int) (doubleToLongBits7 ^ doubleToLongBits7 >>> 32)) * 59
                    + (riteRemark == null ? 43 : riteRemark.hashCode());
            ArrayList<BanquetCelebrateTimeModel> riteListReq = getRiteListReq();
            int hash40 = ((hash39 * 59 + (riteListReq == null ? 43 : riteListReq.hashCode())) * 59 + getIsDisAbleDeposit())
                    * 59 + getIsDisAbleGuarantor();
            ArrayList<BanquetDepositModel> chargeItemListReq = getChargeItemListReq();
            int hash41 = hash40 * 59 + (chargeItemListReq == null ? 43 : chargeItemListReq.hashCode());
            BanquetSignParamsModel signbillReq = getSignbillReq();
            // With no hashCode declared on BanquetSignParamsModel, signbillReq contributes its
            // identity hash, which matches the reference comparison in equals.
            int hash42 = hash41 * 59 + (signbillReq == null ? 43 : signbillReq.hashCode());
            BanquetContractModel contractReq = getContractReq();
            int hash43 = hash42 * 59 + (contractReq == null ? 43 : contractReq.hashCode());
            ArrayList<BanquetPrepareModel> prepareListReq = getPrepareListReq();
            // The prepare list term and then thirteen int fields are folded in one expression, in
            // the same order as the run of int checks in equals.
            int hash44 = (((((((((((((hash43 * 59 + (prepareListReq == null ? 43 : prepareListReq.hashCode())) * 59
                    + getCityID()) * 59 + getPeoples()) * 59 + getDepositAmount()) * 59 + getGoodDayLevel()) * 59
                    + getIsChekced()) * 59 + getIsImportant()) * 59 + getIsSendSms()) * 59 + getLockPositionSeviceID())
                    * 59 + getOfferEndDate()) * 59 + getOrderEndDate()) * 59 + getOrderStartDate()) * 59 + getOrderTag())
                    * 59 + getOutsideChannelID();
            String outsideChannelUserName = getOutsideChannelUserName();
            int hash45 = ((hash44 * 59 + (outsideChannelUserName == null ? 43 : outsideChannelUserName.hashCode())) * 59
                    + getPurpose()) * 59 + getBookerTypeID();
            String bookerTypeName = getBookerTypeName();
            int hash46 = (((hash45 * 59 + (bookerTypeName == null ? 43 : bookerTypeName.hashCode())) * 59 + getRfmID()) * 59
                    + getRfmSubTypeID()) * 59 + getRfmTypeID();
            String shopName = getShopName();
            int hash47 = hash46 * 59 + (shopName == null ? 43 : shopName.hashCode());
            String shopTel = getShopTel();
            int hash48 = (hash47 * 59 + (shopTel == null ? 43 : shopTel.hashCode())) * 59 + getShopID();
            String taskOrderRemark = getTaskOrderRemark();
            int hash49 = (hash48 * 59 + (taskOrderRemark == null ? 43 : taskOrderRemark.hashCode())) * 59 + getTaskorderID();
            String contractRefuseRemark = getContractRefuseRemark();
            int hash50 = hash49 * 59 + (contractRefuseRemark == null ? 43 : contractRefuseRemark.hashCode());
            List<GetUserSmsShopsModel.DataDTO.UserShopsDTO.ShopListDTO> storeNameList = getStoreNameList();
            // isTargetCustomer starts at 1, so a fresh model's hash already differs from that of a
            // model with every int at zero.
            int hash51 = ((hash50 * 59 + (storeNameList == null ? 43 : storeNameList.hashCode())) * 59 + getIsTargetCustomer())
                    * 59 + getCancelOrderType();
            String auditRemark = getAuditRemark();
            int hash52 = ((((hash51 * 59 + (auditRemark == null ? 43 : auditRemark.hashCode())) * 59 + getIsOpenHotel()) * 59
                    + getIsChangeRoom()) * 59 + getIsBringIntoCourt()) * 59 + getIsNeedSalesAudit();
            String reasonForArraignment = getReasonForArraignment();
            int hash53 = (((hash52 * 59 + (reasonForArraignment == null ? 43 : reasonForArraignment.hashCode())) * 59
                    + getIsApplyCancelOrder()) * 59 + getEnteringSituation()) * 59 + getFollowStage();
            String cardLevelName = getCardLevelName();
            int hash54 = hash53 * 59 + (cardLevelName == null ? 43 : cardLevelName.hashCode());
            String cardNO = getCardNO();
            int hash55 = (hash54 * 59 + (cardNO == null ? 43 : cardNO.hashCode())) * 59 + getSalesLabeID();
            String salesLabel = getSalesLabel();
            // The ternary is inverted compared with the other steps and reads nullHash, but the
            // result is the same: 43 for null, otherwise the string's hash.
            return hash55 * 59 + (salesLabel != null ? salesLabel.hashCode() : nullHash);
        }

        public void setAuditRemark(String auditRemark) {
            this.auditRemark = auditRemark;
        }

        public void setBanquetTime(int banquetTime) {
            this.banquetTime = banquetTime;
        }

        public void setBanquetType(String banquetType) {
            this.banquetType = banquetType;
        }

        /**
         * Stores the caller's list itself, so the food slots stay shared with the caller. Helpers
         * such as removeZeroDishes affect both sides whichever reference they are called through.
         */
        public void setBookOrderModels(ArrayList<BanquetFoodTimeModel> bookOrderModels) {
            this.bookOrderModels = bookOrderModels;
        }

        public void setBookerCompany(String bookerCompany) {
            this.bookerCompany = bookerCompany;
        }

        public void setBookerGender(int bookerGender) {
            this.bookerGender = bookerGender;
        }

        /**
         * Takes a long, so any int id widens without loss. hashCode folds it back to 32 bits.
         */
        public void setBookerID(long bookerID) {
            this.bookerID = bookerID;
        }

        public void setBookerName(String bookerName) {
            this.bookerName = bookerName;
        }

        public void setBookerSource(String bookerSource) {
            this.bookerSource = bookerSource;
        }

        public void setBookerTel(String bookerTel) {
            this.bookerTel = bookerTel;
        }

        public void setBookerTypeID(int bookerTypeID) {
            this.bookerTypeID = bookerTypeID;
        }

        public void setBookerTypeName(String bookerTypeName) {
            this.bookerTypeName = bookerTypeName;
        }

        public void setCancelOrderType(int cancelOrderType) {
            this.cancelOrderType = cancelOrderType;
        }

        public void setCardLevelName(String cardLevelName) {
            this.cardLevelName = cardLevelName;
        }

        public void setCardNO(String cardNO) {
            this.cardNO = cardNO;
        }

        /**
         * Stores the list as passed. Because deposits compare by id only, swapping in a list with
         * the same ids in the same order leaves equality unchanged.
         */
        public void setChargeItemListReq(ArrayList<BanquetDepositModel> chargeItemListReq) {
            this.chargeItemListReq = chargeItemListReq;
        }

        public void setCityID(int cityID) {
            this.cityID = cityID;
        }

        public void setClientType(int clientType) {
            this.clientType = clientType;
        }

        public void setContactTime(int contactTime) {
            this.contactTime = contactTime;
        }

        public void setContractRefuseRemark(String contractRefuseRemark) {
            this.contractRefuseRemark = contractRefuseRemark;
        }

        public void setContractReq(BanquetContractModel contractReq) {
            this.contractReq = contractReq;
        }

        /**
         * Takes an int, so a deposit total with cents must be rounded or scaled by the caller
         * before it is stored here.
         */
        public void setDepositAmount(int depositAmount) {
            this.depositAmount = depositAmount;
        }

        public void setEatType(int eatType) {
            this.eatType = eatType;
        }

        public void setEnterShop(String enterShop) {
            this.enterShop = enterShop;
        }

        public void setEnteringSituation(int enteringSituation) {
            this.enteringSituation = enteringSituation;
        }

        public void setFieldBudget(String fieldBudget) {
            this.fieldBudget = fieldBudget;
        }

        public void setFieldFeeTotal(double fieldFeeTotal) {
            this.fieldFeeTotal = fieldFeeTotal;
        }

        public void setFieldPlanPersonCount(int fieldPlanPersonCount) {
            this.fieldPlanPersonCount = fieldPlanPersonCount;
        }

        public void setFieldRemark(String fieldRemark) {
            this.fieldRemark = fieldRemark;
        }

        public void setFollowStage(int followStage) {
            this.followStage = followStage;
        }

        public void setFoodBudget(String foodBudget) {
            this.foodBudget = foodBudget;
        }

        public void setFoodFeeTotal(double foodFeeTotal) {
            this.foodFeeTotal = foodFeeTotal;
        }

        public void setFoodPlanTableCount(int foodPlanTableCount) {
            this.foodPlanTableCount = foodPlanTableCount;
        }

        public void setFoodPriceStandard(double foodPriceStandard) {
            this.foodPriceStandard = foodPriceStandard;
        }

        public void setFoodRemark(String foodRemark) {
            this.foodRemark = foodRemark;
        }

        public void setGiftFeeTotal(double giftFeeTotal) {
            this.giftFeeTotal = giftFeeTotal;
        }

        public void setGoodDayLevel(int goodDayLevel) {
            this.goodDayLevel = goodDayLevel;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsApplyCancelOrder(int isApplyCancelOrder) {
            this.isApplyCancelOrder = isApplyCancelOrder;
        }

        public void setIsBringIntoCourt(int isBringIntoCourt) {
            this.isBringIntoCourt = isBringIntoCourt;
        }

        public void setIsChangeRoom(int isChangeRoom) {
            this.isChangeRoom = isChangeRoom;
        }

        public void setIsChekced(int isChekced) {
            this.isChekced = isChekced;
        }

        public void setIsDisAbleDeposit(int isDisAbleDeposit) {
            this.isDisAbleDeposit = isDisAbleDeposit;
        }

        public void setIsDisAbleGuarantor(int isDisAbleGuarantor) {
            this.isDisAbleGuarantor = isDisAbleGuarantor;
        }

        public void setIsImportant(int isImportant) {
            this.isImportant = isImportant;
        }

        public void setIsNeedSalesAudit(int isNeedSalesAudit) {
            this.isNeedSalesAudit = isNeedSalesAudit;
        }

        public void setIsOpenHotel(int isOpenHotel) {
            this.isOpenHotel = isOpenHotel;
        }

        public void setIsSendSms(int isSendSms) {
            this.isSendSms = isSendSms;
        }

        /**
         * The only way to move this field away from its initial value of 1.
         */
        public void setIsTargetCustomer(int isTargetCustomer) {
            this.isTargetCustomer = isTargetCustomer;
        }

        public void setJieqinAddress(String jieqinAddress) {
            this.jieqinAddress = jieqinAddress;
        }

        public void setLockPositionSeviceID(int lockPositionSeviceID) {
            this.lockPositionSeviceID = lockPositionSeviceID;
        }

        public void setOfferEndDate(int offerEndDate) {
            this.offerEndDate = offerEndDate;
        }

        public void setOrderEndDate(int orderEndDate) {
            this.orderEndDate = orderEndDate;
        }

        public void setOrderFollowUser(int orderFollowUser) {
            this.orderFollowUser = orderFollowUser;
        }

        public void setOrderFollowUserName(String orderFollowUserName) {
            this.orderFollowUserName = orderFollowUserName;
        }

        public void setOrderReceiveUser(int orderReceiveUser) {
            this.orderReceiveUser = orderReceiveUser;
        }

        public void setOrderReceiveUserName(String orderReceiveUserName) {
            this.orderReceiveUserName = orderReceiveUserName;
        }

        public void setOrderStartDate(int orderStartDate) {
            this.orderStartDate = orderStartDate;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setOrderTag(int orderTag) {
            this.orderTag = orderTag;
        }

        public void setOtherIntentionHotel(String otherIntentionHotel) {
            this.otherIntentionHotel = otherIntentionHotel;
        }

        public void setOutsideChannelID(int outsideChannelID) {
            this.outsideChannelID = outsideChannelID;
        }

        public void setOutsideChannelUserName(String outsideChannelUserName) {
            this.outsideChannelUserName = outsideChannelUserName;
        }

        public void setPeoples(int peoples) {
            this.peoples = peoples;
        }

        public void setPhotographCompany(String photographCompany) {
            this.photographCompany = photographCompany;
        }

        /**
         * Stores the caller's list itself. Changes to the places inside it change this model's
         * equality and hash.
         */
        public void setPlaceItemListReq(ArrayList<BanquetPlaceModel> placeItemListReq) {
            this.placeItemListReq = placeItemListReq;
        }

        public void setPlanUser(int planUser) {
            this.planUser = planUser;
        }

        public void setPlanUserName(String planUserName) {
            this.planUserName = planUserName;
        }

        public void setPlannerID(int plannerID) {
            this.plannerID = plannerID;
        }

        public void setPlannerName(String plannerName) {
            this.plannerName = plannerName;
        }

        public void setPrepareListReq(ArrayList<BanquetPrepareModel> prepareListReq) {
            this.prepareListReq = prepareListReq;
        }

        public void setPurpose(int purpose) {
            this.purpose = purpose;
        }

        public void setReasonForArraignment(String reasonForArraignment) {
            this.reasonForArraignment = reasonForArraignment;
        }

        public void setRequirement(String requirement) {
            this.requirement = requirement;
        }

        public void setRfmID(int rfmID) {
            this.rfmID = rfmID;
        }

        public void setRfmSubTypeID(int rfmSubTypeID) {
            this.rfmSubTypeID = rfmSubTypeID;
        }

        public void setRfmTypeID(int rfmTypeID) {
            this.rfmTypeID = rfmTypeID;
        }

        public void setRiteBudget(String riteBudget) {
            this.riteBudget = riteBudget;
        }

        public void setRiteCompany(String riteCompany) {
            this.riteCompany = riteCompany;
        }

        public void setRiteFeeTotal(double riteFeeTotal) {
            this.riteFeeTotal = riteFeeTotal;
        }

        public void setRiteListReq(ArrayList<BanquetCelebrateTimeModel> riteListReq) {
            this.riteListReq = riteListReq;
        }

        public void setRiteRemark(String riteRemark) {
            this.riteRemark = riteRemark;
        }

        public void setRoomBudget(String roomBudget) {
            this.roomBudget = roomBudget;
        }

        public void setRoomFeeTotal(double roomFeeTotal) {
            this.roomFeeTotal = roomFeeTotal;
        }

        public void setRoomListReq(ArrayList<BanquetRoomTimeModel> roomListReq) {
            this.roomListReq = roomListReq;
        }

        public void setRoomNum(int roomNum) {
            this.roomNum = roomNum;
        }

        public void setRoomRemark(String roomRemark) {
            this.roomRemark = roomRemark;
        }

        public void setSalesLabeID(int salesLabeID) {
            this.salesLabeID = salesLabeID;
        }

        public void setSalesLabel(String salesLabel) {
            this.salesLabel = salesLabel;
        }

        public void setSetMenuFeeTotal(double setMenuFeeTotal) {
            this.setMenuFeeTotal = setMenuFeeTotal;
        }

        public void setShopID(int shopID) {
            this.shopID = shopID;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public void setShopTel(String shopTel) {
            this.shopTel = shopTel;
        }

        /**
         * Assigning a new record object, even one with the same contents, changes this model's
         * equality and hash.
         */
        public void setSignbillReq(BanquetSignParamsModel signbillReq) {
            this.signbillReq = signbillReq;
        }

        public void setSourceRemark(String sourceRemark) {
            this.sourceRemark = sourceRemark;
        }

        /**
         * Stores the list as passed. A null list and an empty list compare and hash differently.
         */
        public void setStoreNameList(List<GetUserSmsShopsModel.DataDTO.UserShopsDTO.ShopListDTO> storeNameList) {
            this.storeNameList = storeNameList;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public void setSupervisorID(int supervisorID) {
            this.supervisorID = supervisorID;
        }

        public void setSupervisorName(String supervisorName) {
            this.supervisorName = supervisorName;
        }

        public void setTaskOrderRemark(String taskOrderRemark) {
            this.taskOrderRemark = taskOrderRemark;
        }

        public void setTaskorderID(int taskorderID) {
            this.taskorderID = taskorderID;
        }

        public void setUnderTake(String underTake) {
            this.underTake = underTake;
        }

        public void setUserFeastCard(String userFeastCard) {
            this.userFeastCard = userFeastCard;
        }

        public void setUserServiceShopID(int userServiceShopID) {
            this.userServiceShopID = userServiceShopID;
        }

        public void setUserServiceShopName(String userServiceShopName) {
            this.userServiceShopName = userServiceShopName;
        }

        public void setUserSeviceID(int userSeviceID) {
            this.userSeviceID = userSeviceID;
        }

        public void setUserSeviceMobile(String userSeviceMobile) {
            this.userSeviceMobile = userSeviceMobile;
        }

        public void setUserSeviceName(String userSeviceName) {
            this.userSeviceName = userSeviceName;
        }

        public void setUserSevicePosition(String userSevicePosition) {
            this.userSevicePosition = userSevicePosition;
        }

        public void setVipguestListReq(ArrayList<GuestModel> vipguestListReq) {
            this.vipguestListReq = vipguestListReq;
        }

        public void setWaterLabel(String waterLabel) {
            this.waterLabel = waterLabel;
        }

        public void setWaterLabelIsArrived(int waterLabelIsArrived) {
            this.waterLabelIsArrived = waterLabelIsArrived;
        }

        public void setWaterLabelIsDo(int waterLabelIsDo) {
            this.waterLabelIsDo = waterLabelIsDo;
        }

        public void setWineFeeTotal(double wineFeeTotal) {
            this.wineFeeTotal = wineFeeTotal;
        }

        @Override
        public String toString() {
            // Lists fields in the same grouped order as equals, reading each through its getter.
            // Nested lists and models print through their own toString, so the sign-bill record
            // appears in full.
            return "BanquetOrderDetailResModel.BanquetOrderDetailModel(id=" + this.getId() + ", orderStatus=" + this.getOrderStatus() + ", clientType=" + this.getClientType() + ", bookerTel=" + this.getBookerTel() + ", bookerName=" + this.getBookerName() + ", bookerID=" + this.getBookerID() + ", bookerGender=" + this.getBookerGender() + ", bookerCompany=" + this.getBookerCompany() + ", bookerSource=" + this.getBookerSource() + ", sourceRemark=" + this.getSourceRemark() + ", underTake=" + this.getUnderTake() + ", enterShop=" + this.getEnterShop() + ", subject=" + this.getSubject() + ", waterLabel=" + this.getWaterLabel() + ", waterLabelIsArrived=" + this.getWaterLabelIsArrived() + ", waterLabelIsDo=" + this.getWaterLabelIsDo() + ", userFeastCard=" + this.getUserFeastCard() + ", contactTime=" + this.getContactTime() + ", banquetTime=" + this.getBanquetTime() + ", eatType=" + this.getEatType() + ", banquetType=" + this.getBanquetType() + ", userSeviceID=" + this.getUserSeviceID() + ", userSeviceName=" + this.getUserSeviceName() + ", userSeviceMobile=" + this.getUserSeviceMobile() + ", userSevicePosition=" + this.getUserSevicePosition() + ", userServiceShopID=" + this.getUserServiceShopID() + ", userServiceShopName=" + this.getUserServiceShopName() + ", orderFollowUser=" + this.getOrderFollowUser() + ", orderFollowUserName=" + this.getOrderFollowUserName() + ", orderReceiveUser=" + this.getOrderReceiveUser() + ", orderReceiveUserName=" + this.getOrderReceiveUserName() + ", planUser=" + this.getPlanUser() + ", planUserName=" + this.getPlanUserName() + ", plannerID=" + this.getPlannerID() + ", plannerName=" + this.getPlannerName() + ", supervisorID=" + this.getSupervisorID() + ", supervisorName=" + this.getSupervisorName() + ", photographCompany=" + this.getPhotographCompany() + ", riteCompany=" + this.getRiteCompany() + ", requirement=" + this.getRequirement() + ", vipguestListReq=" + this.getVipguestListReq() + ", otherIntentionHotel=" + this.getOtherIntentionHotel() + ", jieqinAddress=" + this.getJieqinAddress() + ", fieldBudget=" + this.getFieldBudget() + ", fieldPlanPersonCount=" + this.getFieldPlanPersonCount() + ", fieldFeeTotal=" + this.getFieldFeeTotal() + ", fieldRemark=" + this.getFieldRemark() + ", placeItemListReq=" + this.getPlaceItemListReq() + ", foodBudget=" + this.getFoodBudget() + ", foodPlanTableCount=" + this.getFoodPlanTableCount() + ", foodPriceStandard=" + this.getFoodPriceStandard() + ", setMenuFeeTotal=" + this.getSetMenuFeeTotal() + ", wineFeeTotal=" + this.getWineFeeTotal() + ", giftFeeTotal=" + this.getGiftFeeTotal() + ", foodFeeTotal=" + this.getFoodFeeTotal() + ", foodRemark=" + this.getFoodRemark() + ", bookOrderModels=" + this.getBookOrderModels() + ", roomBudget=" + this.getRoomBudget() + ", roomNum=" + this.getRoomNum() + ", roomFeeTotal=" + this.getRoomFeeTotal() + ", roomRemark=" + this.getRoomRemark() + ", roomListReq=" + this.getRoomListReq() + ", riteBudget=" + this.getRiteBudget() + ", riteFeeTotal=" + this.getRiteFeeTotal() + ", riteRemark=" + this.getRiteRemark() + ", riteListReq=" + this.getRiteListReq() + ", isDisAbleDeposit=" + this.getIsDisAbleDeposit() + ", isDisAbleGuarantor=" + this.getIsDisAbleGuarantor() + ", chargeItemListReq=" + this.getChargeItemListReq() + ", signbillReq=" + this.getSignbillReq() + ", contractReq=" + this.getContractReq() + ", prepareListReq=" + this.getPrepareListReq() + ", cityID=" + this.getCityID() + ", peoples=" + this.getPeoples() + ", depositAmount=" + this.getDepositAmount() + ", goodDayLevel=" + this.getGoodDayLevel() + ", isChekced=" + this.getIsChekced() + ", isImportant=" + this.getIsImportant() + ", isSendSms=" + this.getIsSendSms() + ", lockPositionSeviceID=" + this.getLockPositionSeviceID() + ", offerEndDate=" + this.getOfferEndDate() + ", orderEndDate=" + this.getOrderEndDate() + ", orderStartDate=" + this.getOrderStartDate() + ", orderTag=" + this.getOrderTag() + ", outsideChannelID=" + this.getOutsideChannelID() + ", outsideChannelUserName=" + this.getOutsideChannelUserName() + ", purpose=" + this.getPurpose() + ", bookerTypeID=" + this.getBookerTypeID() + ", bookerTypeName=" + this.getBookerTypeName() + ", rfmID=" + this.getRfmID() + ", rfmSubTypeID=" + this.getRfmSubTypeID() + ", rfmTypeID=" + this.getRfmTypeID() + ", shopName=" + this.getShopName() + ", shopTel=" + this.getShopTel() + ", shopID=" + this.getShopID() + ", taskOrderRemark=" + this.getTaskOrderRemark() + ", taskorderID=" + this.getTaskorderID() + ", contractRefuseRemark=" + this.getContractRefuseRemark() + ", storeNameList=" + this.getStoreNameList() + ", isTargetCustomer=" + this.getIsTargetCustomer() + ", cancelOrderType=" + this.getCancelOrderType() + ", auditRemark=" + this.getAuditRemark() + ", isOpenHotel=" + this.getIsOpenHotel() + ", isChangeRoom=" + this.getIsChangeRoom() + ", isBringIntoCourt=" + this.getIsBringIntoCourt() + ", isNeedSalesAudit=" + this.getIsNeedSalesAudit() + ", reasonForArraignment=" + this.getReasonForArraignment() + ", isApplyCancelOrder=" + this.getIsApplyCancelOrder() + ", enteringSituation=" + this.getEnteringSituation() + ", followStage=" + this.getFollowStage() + ", cardLevelName=" + this.getCardLevelName() + ", cardNO=" + this.getCardNO() + ", salesLabeID=" + this.getSalesLabeID() + ", salesLabel=" + this.getSalesLabel() + ")";
        }

        public int getId() {
            return this.id;
        }

        public int getOrderStatus() {
            return this.orderStatus;
        }

        public int getClientType() {
            return this.clientType;
        }

        public String getBookerTel() {
            return this.bookerTel;
        }

        public String getBookerName() {
            return this.bookerName;
        }

        /**
         * Returns the full long value. Copying it into an int id field would truncate values above
         * 2147483647.
         */
        public long getBookerID() {
            return this.bookerID;
        }

        public int getBookerGender() {
            return this.bookerGender;
        }

        public String getBookerCompany() {
            return this.bookerCompany;
        }

        public String getBookerSource() {
            return this.bookerSource;
        }

        public String getSourceRemark() {
            return this.sourceRemark;
        }

        public String getUnderTake() {
            return this.underTake;
        }

        public String getEnterShop() {
            return this.enterShop;
        }

        public String getSubject() {
            return this.subject;
        }

        public String getWaterLabel() {
            return this.waterLabel;
        }

        public int getWaterLabelIsArrived() {
            return this.waterLabelIsArrived;
        }

        public int getWaterLabelIsDo() {
            return this.waterLabelIsDo;
        }

        public String getUserFeastCard() {
            return this.userFeastCard;
        }

        public int getContactTime() {
            return this.contactTime;
        }

        public int getBanquetTime() {
            return this.banquetTime;
        }

        public int getEatType() {
            return this.eatType;
        }

        public String getBanquetType() {
            return this.banquetType;
        }

        public int getUserSeviceID() {
            return this.userSeviceID;
        }

        public String getUserSeviceName() {
            return this.userSeviceName;
        }

        public String getUserSeviceMobile() {
            return this.userSeviceMobile;
        }

        public String getUserSevicePosition() {
            return this.userSevicePosition;
        }

        public int getUserServiceShopID() {
            return this.userServiceShopID;
        }

        public String getUserServiceShopName() {
            return this.userServiceShopName;
        }

        public int getOrderFollowUser() {
            return this.orderFollowUser;
        }

        public String getOrderFollowUserName() {
            return this.orderFollowUserName;
        }

        public int getOrderReceiveUser() {
            return this.orderReceiveUser;
        }

        public String getOrderReceiveUserName() {
            return this.orderReceiveUserName;
        }

        public int getPlanUser() {
            return this.planUser;
        }

        public String getPlanUserName() {
            return this.planUserName;
        }

        public int getPlannerID() {
            return this.plannerID;
        }

        public String getPlannerName() {
            return this.plannerName;
        }

        public int getSupervisorID() {
            return this.supervisorID;
        }

        public String getSupervisorName() {
            return this.supervisorName;
        }

        public String getPhotographCompany() {
            return this.photographCompany;
        }

        public String getRiteCompany() {
            return this.riteCompany;
        }

        public String getRequirement() {
            return this.requirement;
        }

        /**
         * Returns the held list, not a copy. Changes made through it alter this model's equality
         * and hash.
         */
        public ArrayList<GuestModel> getVipguestListReq() {
            return this.vipguestListReq;
        }

        public String getOtherIntentionHotel() {
            return this.otherIntentionHotel;
        }

        public String getJieqinAddress() {
            return this.jieqinAddress;
        }

        public String getFieldBudget() {
            return this.fieldBudget;
        }

        public int getFieldPlanPersonCount() {
            return this.fieldPlanPersonCount;
        }

        /**
         * Returns the raw double. Callers that format it for display must round it themselves.
         */
        public double getFieldFeeTotal() {
            return this.fieldFeeTotal;
        }

        public String getFieldRemark() {
            return this.fieldRemark;
        }

        public ArrayList<BanquetPlaceModel> getPlaceItemListReq() {
            return this.placeItemListReq;
        }

        public String getFoodBudget() {
            return this.foodBudget;
        }

        public int getFoodPlanTableCount() {
            return this.foodPlanTableCount;
        }

        public double getFoodPriceStandard() {
            return this.foodPriceStandard;
        }

        public double getSetMenuFeeTotal() {
            return this.setMenuFeeTotal;
        }

        public double getWineFeeTotal() {
            return this.wineFeeTotal;
        }

        public double getGiftFeeTotal() {
            return this.giftFeeTotal;
        }

        public double getFoodFeeTotal() {
            return this.foodFeeTotal;
        }

        public String getFoodRemark() {
            return this.foodRemark;
        }

        /**
         * Returns the held list of food slots. Calling initSkuQty or removeZeroDishes on its
         * elements changes this model in place.
         */
        public ArrayList<BanquetFoodTimeModel> getBookOrderModels() {
            return this.bookOrderModels;
        }

        public String getRoomBudget() {
            return this.roomBudget;
        }

        public int getRoomNum() {
            return this.roomNum;
        }

        public double getRoomFeeTotal() {
            return this.roomFeeTotal;
        }

        public String getRoomRemark() {
            return this.roomRemark;
        }

        public ArrayList<BanquetRoomTimeModel> getRoomListReq() {
            return this.roomListReq;
        }

        public String getRiteBudget() {
            return this.riteBudget;
        }

        public double getRiteFeeTotal() {
            return this.riteFeeTotal;
        }

        public String getRiteRemark() {
            return this.riteRemark;
        }

        public ArrayList<BanquetCelebrateTimeModel> getRiteListReq() {
            return this.riteListReq;
        }

        public int getIsDisAbleDeposit() {
            return this.isDisAbleDeposit;
        }

        public int getIsDisAbleGuarantor() {
            return this.isDisAbleGuarantor;
        }

        /**
         * Returns the deposit list as held. Equality on it depends only on the deposit ids and
         * their order.
         */
        public ArrayList<BanquetDepositModel> getChargeItemListReq() {
            return this.chargeItemListReq;
        }

        /**
         * Returns the stored record itself. Changing its fields does not change this model's hash,
         * because that hash uses identity.
         */
        public BanquetSignParamsModel getSignbillReq() {
            return this.signbillReq;
        }

        public BanquetContractModel getContractReq() {
            return this.contractReq;
        }

        public ArrayList<BanquetPrepareModel> getPrepareListReq() {
            return this.prepareListReq;
        }

        public int getCityID() {
            return this.cityID;
        }

        public int getPeoples() {
            return this.peoples;
        }

        /**
         * Returns the int total as stored. It is not recomputed from chargeItemListReq.
         */
        public int getDepositAmount() {
            return this.depositAmount;
        }

        public int getGoodDayLevel() {
            return this.goodDayLevel;
        }

        public int getIsChekced() {
            return this.isChekced;
        }

        public int getIsImportant() {
            return this.isImportant;
        }

        public int getIsSendSms() {
            return this.isSendSms;
        }

        public int getLockPositionSeviceID() {
            return this.lockPositionSeviceID;
        }

        public int getOfferEndDate() {
            return this.offerEndDate;
        }

        public int getOrderEndDate() {
            return this.orderEndDate;
        }

        public int getOrderStartDate() {
            return this.orderStartDate;
        }

        public int getOrderTag() {
            return this.orderTag;
        }

        public int getOutsideChannelID() {
            return this.outsideChannelID;
        }

        public String getOutsideChannelUserName() {
            return this.outsideChannelUserName;
        }

        public int getPurpose() {
            return this.purpose;
        }

        public int getBookerTypeID() {
            return this.bookerTypeID;
        }

        public String getBookerTypeName() {
            return this.bookerTypeName;
        }

        public int getRfmID() {
            return this.rfmID;
        }

        public int getRfmSubTypeID() {
            return this.rfmSubTypeID;
        }

        public int getRfmTypeID() {
            return this.rfmTypeID;
        }

        public String getShopName() {
            return this.shopName;
        }

        public String getShopTel() {
            return this.shopTel;
        }

        public int getShopID() {
            return this.shopID;
        }

        public String getTaskOrderRemark() {
            return this.taskOrderRemark;
        }

        public int getTaskorderID() {
            return this.taskorderID;
        }

        public String getContractRefuseRemark() {
            return this.contractRefuseRemark;
        }

        /**
         * Returns the held list, which may be null.
         */
        public List<GetUserSmsShopsModel.DataDTO.UserShopsDTO.ShopListDTO> getStoreNameList() {
            return this.storeNameList;
        }

        /**
         * Returns 1 unless something has assigned another value, because of the field initializer.
         */
        public int getIsTargetCustomer() {
            return this.isTargetCustomer;
        }

        public int getCancelOrderType() {
            return this.cancelOrderType;
        }

        /**
         * From here on the getters read fields without this, which makes no difference in
         * behavior.
         */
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
     * Payload holder with one slot, used as the type argument of the outer BaseResponse. It does
     * not implement Serializable, so Java serialization of a Data instance throws
     * NotSerializableException, though the BanquetOrderDetailModel it holds can be serialized on
     * its own.
     */
    public static class Data {
        /**
         * May be null. equals and hashCode below treat null as a valid value.
         */
        private BanquetOrderDetailModel resModel;

        public BanquetOrderDetailModel getResModel() {
            return resModel;
        }

        /**
         * Replacing the model changes this holder's hash, since the hash is taken from the model.
         */
        public void setResModel(BanquetOrderDetailModel resModel) {
            this.resModel = resModel;
        }

        /**
         * Accepts any Data, including subclasses. A subclass can override it to refuse equality
         * with plain instances.
         */
        protected boolean canEqual(Object o) {
            return o instanceof Data;
        }

        @Override
        public boolean equals(Object o) {
            // The identity and type tests run before canEqual, so a non-Data argument, null
            // included, returns false without reading any field.
            if (o == this) {
                return true;
            }
            if (!(o instanceof Data)) {
                return false;
            }
            Data other = (Data) o;
            if (!other.canEqual(this)) {
                return false;
            }
            BanquetOrderDetailModel thisResModel = getResModel();
            BanquetOrderDetailModel otherResModel = other.getResModel();
            // BanquetOrderDetailModel compares by value, so two Data objects are equal when both
            // models are null or both hold equal field values.
            if (thisResModel == null ? otherResModel != null : !thisResModel.equals(otherResModel)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            BanquetOrderDetailModel thisResModel = getResModel();
            // This must agree with equals. A null model hashes to 59 + 43 = 102; otherwise the
            // model's value-based hashCode is used.
            return 59 + (thisResModel == null ? 43 : thisResModel.hashCode());
        }

        @Override
        public String toString() {
            // Embeds the model's full toString, so the output includes every nested list and
            // record.
            return "BanquetOrderDetailResModel.Data(resModel=" + getResModel() + ")";
        }
    }

    /**
     * One attached file (image or document) of a contract or a place booking.
     */
    @Getter
    @Setter
    @ToString
    @EqualsAndHashCode
    public static class AccessoryModel implements Serializable {
        /**
         * The only field, so two AccessoryModel objects are equal exactly when their paths are
         * equal, and two null paths count as equal.
         */
        private String filePath;
    }

    /**
     * One named picture of a set meal or of the wine list.
     */
    @Getter
    @Setter
    @ToString
    @EqualsAndHashCode
    public static class PicturePackageModel implements Serializable {
        /**
         * Both name and URL enter Lombok equality, so the same URL under a different name is a
         * different picture.
         */
        private String imgName;
        private String imgUrl;
    }

    /**
     * One preparation task of a department before the banquet; sent back in full in prepareListReq.
     */
    @Getter
    @Setter
    @ToString
    @EqualsAndHashCode
    public static class BanquetPrepareModel implements Serializable {
        /**
         * Lombok equality covers all six fields, so the same department with a changed remark or
         * day count compares unequal within prepareListReq.
         */
        private int departmentID;
        private String departmentName;
        private int leaderID;
        private String leaderUserName;
        /**
         * An int with no range check, so negative day counts are stored as given.
         */
        private int beforePrepareDays;
        private String remark;
    }
}
