/*
 * Holds one response payload (a BaseResponse typed with Data) for the banquet department table, as
 * plain mutable beans. Data carries two lists: groups (BanquetCelebrateModel), each with its own
 * Facility list, and a package tree of PackageTree items whose Children can nest to any depth. The
 * types differ in how they define equality. Facility and PackageTree are equal when a single id
 * matches, while Data, BanquetCelebrateModel and Children compare every field. Each hashCode uses
 * the same fold: start at 1, multiply by 59 and add each field's hash, adding 43 for a null.
 */
package com.pelvatix.data.model.place;

import com.pelvatix.data.entity.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 宴会部门表格列表
 */
public class BanquetCelebrateListResModel extends BaseResponse<BanquetCelebrateListResModel.Data> {

    /**
     * Payload container with no constructor logic. Both lists stay null until their setters run.
     * Equality and hash compare the two lists through List.equals and List.hashCode, so the answer
     * depends on the element types' own rules: group lists compare field by field, while tree
     * lists compare by itemID only.
     */
    public static class Data{

        /**
         * Group rows, each BanquetCelebrateModel owning its own facility list.
         */
        private List<BanquetCelebrateModel> resModels;
        /**
         * Top-level package items. Each item may hold Children, which in turn hold Children of the
         * same type.
         */
        private List<PackageTree> packageTree;

        public void setPackageTree(List<PackageTree> packageTree) {
            this.packageTree = packageTree;
        }

        public void setResModels(List<BanquetCelebrateModel> resModels) {
            this.resModels = resModels;
        }

        public List<BanquetCelebrateModel> getResModels() {
            return resModels;
        }

        public List<PackageTree> getPackageTree() {
            return packageTree;
        }

        @Override
        public String toString() {
            // Goes through the getters, so list contents print through each element's own
            // toString. That recurses through groups, facilities and the whole package tree.
            return "BanquetCelebrateListResModel.Data(resModels=" + getResModels() + ", packageTree=" + getPackageTree() + ")";
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof BanquetCelebrateListResModel.Data)) return false;
            final BanquetCelebrateListResModel.Data other = (BanquetCelebrateListResModel.Data) o;
            // Asking the other object whether it accepts this one keeps equals symmetric when a
            // subclass overrides canEqual to refuse base instances.
            if (!other.canEqual(this)) return false;
            final Object this$resModels = this.getResModels();
            final Object other$resModels = other.getResModels();
            // Null-safe comparison: two null lists are equal, but a null list and an empty list
            // are not.
            if (this$resModels == null ? other$resModels != null : !this$resModels.equals(other$resModels)) return false;
            final Object this$packageTree = this.getPackageTree();
            final Object other$packageTree = other.getPackageTree();
            // Because PackageTree.equals looks only at itemID, two payloads whose trees list the
            // same itemIDs in the same order pass this check even when children, quantities or
            // amounts differ.
            if (this$packageTree == null ? other$packageTree != null : !this$packageTree.equals(other$packageTree))
                return false;
            return true;
        }

        protected boolean canEqual(Object other) {
            return other instanceof BanquetCelebrateListResModel.Data;
        }

        @Override
        public int hashCode() {
            // Worked case with both lists null: ((1 * 59) + 43) = 102, then 102 * 59 + 43 = 6061.
            // The constant 43 takes the place of a null field's hash.
            final int PRIME = 59;
            int result = 1;
            final Object $resModels = this.getResModels();
            result = result * PRIME + ($resModels == null ? 43 : $resModels.hashCode());
            final Object $packageTree = this.getPackageTree();
            result = result * PRIME + ($packageTree == null ? 43 : $packageTree.hashCode());
            return result;
        }
    }

    /**
     * One facility entry inside a group. Equality and hash use facilityID alone, so two instances
     * with the same facilityID but different counts, prices or selection state are equal.
     * List.contains, indexOf and hash-based sets treat them as the same entry.
     */
    public static class Facility implements Serializable{

        private String deptName;
        private String code;
        private String memoryCode;
        private int facilityType;
        private int groupID;
        private String typeName;
        private int deptID;
        private String remark;
        private int facilityCount;
        private int facilityCountOri;
        private int isActive;
        private int tqlItemID;
        private String unit;
        private double referencePrice;
        private int sortKey;
        private double agreePrice;
        private double price;
        private String modUser;
        private double vipPrice;
        private String createUser;
        private int typeID;
        private int id;
        private int facilityID;
        private int shopID;
        private String facilityName;
        /**
         * Excluded from equals and hashCode, so toggling it leaves an instance's position in a
         * hash set or map unchanged.
         */
        private boolean isSelected;
        private int  facilityCountInput;

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setMemoryCode(String memoryCode) {
            this.memoryCode = memoryCode;
        }

        public void setFacilityType(int facilityType) {
            this.facilityType = facilityType;
        }

        public void setGroupID(int groupID) {
            this.groupID = groupID;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public void setDeptID(int deptID) {
            this.deptID = deptID;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setFacilityCount(int facilityCount) {
            this.facilityCount = facilityCount;
        }

        public void setFacilityCountOri(int facilityCountOri) {
            this.facilityCountOri = facilityCountOri;
        }

        public void setIsActive(int isActive) {
            this.isActive = isActive;
        }

        public void setTqlItemID(int tqlItemID) {
            this.tqlItemID = tqlItemID;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setReferencePrice(double referencePrice) {
            this.referencePrice = referencePrice;
        }

        public void setSortKey(int sortKey) {
            this.sortKey = sortKey;
        }

        public void setAgreePrice(double agreePrice) {
            this.agreePrice = agreePrice;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setModUser(String modUser) {
            this.modUser = modUser;
        }

        public void setVipPrice(double vipPrice) {
            this.vipPrice = vipPrice;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public void setTypeID(int typeID) {
            this.typeID = typeID;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setFacilityID(int facilityID) {
            this.facilityID = facilityID;
        }

        public void setShopID(int shopID) {
            this.shopID = shopID;
        }

        public void setFacilityName(String facilityName) {
            this.facilityName = facilityName;
        }

        /**
         * The getter for this field is isSelected(), so JavaBeans-style introspection sees a
         * property named selected, while the field itself is named isSelected.
         */
        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public void setFacilityCountInput(int facilityCountInput) {
            this.facilityCountInput = facilityCountInput;
        }

        public String getDeptName() {
            return deptName;
        }

        public String getCode() {
            return code;
        }

        public String getMemoryCode() {
            return memoryCode;
        }

        public int getFacilityType() {
            return facilityType;
        }

        public int getGroupID() {
            return groupID;
        }

        public String getTypeName() {
            return typeName;
        }

        public int getDeptID() {
            return deptID;
        }

        public String getRemark() {
            return remark;
        }

        public int getFacilityCount() {
            return facilityCount;
        }

        public int getFacilityCountOri() {
            return facilityCountOri;
        }

        public int getIsActive() {
            return isActive;
        }

        public int getTqlItemID() {
            return tqlItemID;
        }

        public String getUnit() {
            return unit;
        }

        public double getReferencePrice() {
            return referencePrice;
        }

        public int getSortKey() {
            return sortKey;
        }

        public double getAgreePrice() {
            return agreePrice;
        }

        public double getPrice() {
            return price;
        }

        public String getModUser() {
            return modUser;
        }

        public double getVipPrice() {
            return vipPrice;
        }

        public String getCreateUser() {
            return createUser;
        }

        public int getTypeID() {
            return typeID;
        }

        public int getId() {
            return id;
        }

        public int getFacilityID() {
            return facilityID;
        }

        public int getShopID() {
            return shopID;
        }

        public String getFacilityName() {
            return facilityName;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public int getFacilityCountInput() {
            return facilityCountInput;
        }

        @Override
        public String toString() {
            // Prints all 27 fields, including isSelected and facilityCountInput, even though
            // equality uses only facilityID.
            return "BanquetCelebrateListResModel.Facility(deptName=" + getDeptName() + ", code=" + getCode() + ", memoryCode=" + getMemoryCode() + ", facilityType=" + getFacilityType() + ", groupID=" + getGroupID() + ", typeName=" + getTypeName() + ", deptID=" + getDeptID() + ", remark=" + getRemark() + ", facilityCount=" + getFacilityCount() + ", facilityCountOri=" + getFacilityCountOri() + ", isActive=" + getIsActive() + ", tqlItemID=" + getTqlItemID() + ", unit=" + getUnit() + ", referencePrice=" + getReferencePrice() + ", sortKey=" + getSortKey() + ", agreePrice=" + getAgreePrice() + ", price=" + getPrice() + ", modUser=" + getModUser() + ", vipPrice=" + getVipPrice() + ", createUser=" + getCreateUser() + ", typeID=" + getTypeID() + ", id=" + getId() + ", facilityID=" + getFacilityID() + ", shopID=" + getShopID() + ", facilityName=" + getFacilityName() + ", isSelected=" + isSelected() + ", facilityCountInput=" + getFacilityCountInput() + ")";
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof BanquetCelebrateListResModel.Facility)) return false;
            final BanquetCelebrateListResModel.Facility other = (BanquetCelebrateListResModel.Facility) o;
            // Lets a subclass that overrides canEqual decline equality with this type, so
            // a.equals(b) and b.equals(a) keep agreeing.
            if (!other.canEqual(this)) return false;
            // The only field compared. Every other field may differ and the result is still true.
            if (this.getFacilityID() != other.getFacilityID()) return false;
            return true;
        }

        protected boolean canEqual(Object other) {
            return other instanceof BanquetCelebrateListResModel.Facility;
        }

        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            // Matches equals by hashing facilityID alone. For example, facilityID 7 gives 1 * 59 +
            // 7 = 66. Changing facilityID while the instance sits in a HashSet or HashMap key
            // leaves it filed under the old hash.
            result = result * PRIME + this.getFacilityID();
            return result;
        }
    }

    /**
     * A group row that owns a list of Facility entries. Unlike Facility, it compares every field,
     * including the list. Because that list compares its elements by facilityID only, two groups
     * whose lists hold the same facilityIDs in the same order are equal even if those facilities'
     * counts or prices differ.
     */
    public static class BanquetCelebrateModel  implements Serializable {

        private String code;
        private String memoryCode;
        private int groupID;
        private String typeName;
        private String remark;
        private int isActive;
        private int sortKey;
        private double deductRate;
        private List<Facility> facilityList;

        public void setCode(String code) {
            this.code = code;
        }

        public void setMemoryCode(String memoryCode) {
            this.memoryCode = memoryCode;
        }

        public void setGroupID(int groupID) {
            this.groupID = groupID;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setIsActive(int isActive) {
            this.isActive = isActive;
        }

        public void setSortKey(int sortKey) {
            this.sortKey = sortKey;
        }

        public void setDeductRate(double deductRate) {
            this.deductRate = deductRate;
        }

        /**
         * Stores the caller's list itself, so later changes to that list show through
         * getFacilityList and change this group's equals and hashCode results.
         */
        public void setFacilityList(List<Facility> facilityList) {
            this.facilityList = facilityList;
        }

        public String getCode() {
            return code;
        }

        public String getMemoryCode() {
            return memoryCode;
        }

        public int getGroupID() {
            return groupID;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getRemark() {
            return remark;
        }

        public int getIsActive() {
            return isActive;
        }

        public int getSortKey() {
            return sortKey;
        }

        public double getDeductRate() {
            return deductRate;
        }

        public List<Facility> getFacilityList() {
            return facilityList;
        }

        @Override
        public String toString() {
            // The facility list prints through Facility.toString, one full entry per element.
            return "BanquetCelebrateListResModel.BanquetCelebrateModel(code=" + getCode() + ", memoryCode=" + getMemoryCode() + ", groupID=" + getGroupID() + ", typeName=" + getTypeName() + ", remark=" + getRemark() + ", isActive=" + getIsActive() + ", sortKey=" + getSortKey() + ", deductRate=" + getDeductRate() + ", facilityList=" + getFacilityList() + ")";
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof BanquetCelebrateListResModel.BanquetCelebrateModel)) return false;
            final BanquetCelebrateListResModel.BanquetCelebrateModel other = (BanquetCelebrateListResModel.BanquetCelebrateModel) o;
            if (!other.canEqual(this)) return false;
            final Object this$code = this.getCode();
            final Object other$code = other.getCode();
            // Null-safe field check: null equals only null, otherwise String.equals decides.
            if (this$code == null ? other$code != null : !this$code.equals(other$code)) return false;
            final Object this$memoryCode = this.getMemoryCode();
            final Object other$memoryCode = other.getMemoryCode();
            if (this$memoryCode == null ? other$memoryCode != null : !this$memoryCode.equals(other$memoryCode))
                return false;
            if (this.getGroupID() != other.getGroupID()) return false;
            final Object this$typeName = this.getTypeName();
            final Object other$typeName = other.getTypeName();
            if (this$typeName == null ? other$typeName != null : !this$typeName.equals(other$typeName)) return false;
            final Object this$remark = this.getRemark();
            final Object other$remark = other.getRemark();
            if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) return false;
            if (this.getIsActive() != other.getIsActive()) return false;
            if (this.getSortKey() != other.getSortKey()) return false;
            // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0. This
            // agrees with the doubleToLongBits value hashed below, keeping equal objects on equal
            // hashes.
            if (Double.compare(this.getDeductRate(), other.getDeductRate()) != 0) return false;
            final Object this$facilityList = this.getFacilityList();
            final Object other$facilityList = other.getFacilityList();
            // List equality here runs Facility.equals on each pair in order, so it reduces to
            // comparing the sequence of facilityIDs.
            if (this$facilityList == null ? other$facilityList != null : !this$facilityList.equals(other$facilityList))
                return false;
            return true;
        }

        protected boolean canEqual(Object other) {
            return other instanceof BanquetCelebrateListResModel.BanquetCelebrateModel;
        }

        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $code = this.getCode();
            // Each step multiplies the running value by 59 before adding the next field, so the
            // order of fields matters. For example, swapping code and memoryCode values gives a
            // different hash.
            result = result * PRIME + ($code == null ? 43 : $code.hashCode());
            final Object $memoryCode = this.getMemoryCode();
            result = result * PRIME + ($memoryCode == null ? 43 : $memoryCode.hashCode());
            result = result * PRIME + this.getGroupID();
            final Object $typeName = this.getTypeName();
            result = result * PRIME + ($typeName == null ? 43 : $typeName.hashCode());
            final Object $remark = this.getRemark();
            result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
            result = result * PRIME + this.getIsActive();
            result = result * PRIME + this.getSortKey();
            // Takes the raw 64-bit pattern of the double, matching the Double.compare test in
            // equals.
            final long $deductRate = Double.doubleToLongBits(this.getDeductRate());
            // Folds the 64 bits into an int by XOR-ing the high half onto the low half. For 0.0
            // the pattern is all zero bits, so this field adds 0.
            result = result * PRIME + (int) ($deductRate >>> 32 ^ $deductRate);
            final Object $facilityList = this.getFacilityList();
            // Hashes the whole facility list, so editing any facilityID inside it changes this
            // group's hash as well.
            result = result * PRIME + ($facilityList == null ? 43 : $facilityList.hashCode());
            return result;
        }
    }

    /**
     * A top-level package item in the tree, carrying booking times, pricing, quantity and nested
     * Children. Equality and hash use itemID alone, so edits to any other field, including the
     * children list or selection state, never change how the item compares or hashes.
     */
    public static class PackageTree  implements Serializable {

        private int itemID;
        private int typeID;
        private String typeName;
        private int typeSortKey;
        private String tips;
        private String itemName;
        private int facilityCount;
        private double agreePrice;
        private double amount;
        private int itemType;
        private String unit;
        private String remark;
        private int sortKey;
        private int qty;
        /**
         * Nested items under this one. Each Children can hold its own children list, so the depth
         * is set by the data, not the code.
         */
        private List<Children> children;
        /**
         * Outside equals and hashCode. The accessors are setSelected and isSelected(), giving bean
         * introspection a property named selected.
         */
        private boolean isSelected;

        private long bookStartDate;//预定开始时间
        /**
         * Set and read independently of bookStartDate. Nothing in this class checks their order.
         */
        private long bookEndDate;
        private String giftService;
        private int deptID;
        private int type;

        private String theme;//主题

        public void setItemID(int itemID) {
            this.itemID = itemID;
        }

        public void setTypeID(int typeID) {
            this.typeID = typeID;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public void setTypeSortKey(int typeSortKey) {
            this.typeSortKey = typeSortKey;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public void setFacilityCount(int facilityCount) {
            this.facilityCount = facilityCount;
        }

        public void setAgreePrice(double agreePrice) {
            this.agreePrice = agreePrice;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSortKey(int sortKey) {
            this.sortKey = sortKey;
        }

        public void setQty(int qty) {
            this.qty = qty;
        }

        /**
         * Stores the given list reference as is, so changes the caller makes to that list later
         * show up in getChildren and in toString.
         */
        public void setChildren(List<Children> children) {
            this.children = children;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public void setBookStartDate(long bookStartDate) {
            this.bookStartDate = bookStartDate;
        }

        public void setBookEndDate(long bookEndDate) {
            this.bookEndDate = bookEndDate;
        }

        public void setGiftService(String giftService) {
            this.giftService = giftService;
        }

        public void setDeptID(int deptID) {
            this.deptID = deptID;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setTheme(String theme) {
            this.theme = theme;
        }

        public int getItemID() {
            return itemID;
        }

        public int getTypeID() {
            return typeID;
        }

        public String getTypeName() {
            return typeName;
        }

        public int getTypeSortKey() {
            return typeSortKey;
        }

        public String getTips() {
            return tips;
        }

        public String getItemName() {
            return itemName;
        }

        public int getFacilityCount() {
            return facilityCount;
        }

        public double getAgreePrice() {
            return agreePrice;
        }

        public double getAmount() {
            return amount;
        }

        public int getItemType() {
            return itemType;
        }

        public String getUnit() {
            return unit;
        }

        public String getRemark() {
            return remark;
        }


        /**
         * The blank line above is the only gap among the accessors. The getters keep the same
         * field order as the setters.
         */
        public int getSortKey() {
            return sortKey;
        }

        public int getQty() {
            return qty;
        }

        public List<Children> getChildren() {
            return children;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public long getBookStartDate() {
            return bookStartDate;
        }

        public long getBookEndDate() {
            return bookEndDate;
        }

        public String getGiftService() {
            return giftService;
        }

        public int getDeptID() {
            return deptID;
        }

        public int getType() {
            return type;
        }

        public String getTheme() {
            return theme;
        }

        /**
         * A node of the package tree below a PackageTree. It has most of the parent's fields but
         * lacks agreePrice, typeName, typeSortKey, deptID and isSelected. Unlike PackageTree, it
         * compares and hashes every field, including its own children list, so equals, hashCode
         * and toString each walk the entire subtree beneath a node. The structure must therefore
         * be a true tree: a node reachable from itself would make these calls recurse until the
         * stack runs out.
         */
        public static class Children  implements Serializable{

            private int itemType;
            private double amount;
            private String giftService;
            private String remark;
            private String itemName;
            private int facilityCount;
            private long bookStartDate;
            private int type;
            private String tips;
            private int itemID;
            private String unit;
            private long bookEndDate;
            private int sortKey;
            private int qty;
            private int typeID;
            private String theme;
            /**
             * Same type as the enclosing node, which is what lets the tree nest to any depth.
             */
            private List<Children> children;

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }

            public void setGiftService(String giftService) {
                this.giftService = giftService;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public void setFacilityCount(int facilityCount) {
                this.facilityCount = facilityCount;
            }

            public void setBookStartDate(long bookStartDate) {
                this.bookStartDate = bookStartDate;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setTips(String tips) {
                this.tips = tips;
            }

            public void setItemID(int itemID) {
                this.itemID = itemID;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public void setBookEndDate(long bookEndDate) {
                this.bookEndDate = bookEndDate;
            }

            public void setSortKey(int sortKey) {
                this.sortKey = sortKey;
            }

            public void setQty(int qty) {
                this.qty = qty;
            }

            public void setTypeID(int typeID) {
                this.typeID = typeID;
            }

            public void setTheme(String theme) {
                this.theme = theme;
            }

            /**
             * Stores the list reference itself, so nodes added to it later become part of this
             * node's equality and hash.
             */
            public void setChildren(List<Children> children) {
                this.children = children;
            }

            public int getItemType() {
                return itemType;
            }

            public double getAmount() {
                return amount;
            }

            public String getGiftService() {
                return giftService;
            }

            public String getRemark() {
                return remark;
            }

            public String getItemName() {
                return itemName;
            }

            public int getFacilityCount() {
                return facilityCount;
            }

            public long getBookStartDate() {
                return bookStartDate;
            }

            public int getType() {
                return type;
            }

            public String getTips() {
                return tips;
            }

            public int getItemID() {
                return itemID;
            }

            public String getUnit() {
                return unit;
            }

            public long getBookEndDate() {
                return bookEndDate;
            }

            public int getSortKey() {
                return sortKey;
            }

            public int getQty() {
                return qty;
            }

            public int getTypeID() {
                return typeID;
            }

            public String getTheme() {
                return theme;
            }

            public List<Children> getChildren() {
                return children;
            }

            @Override
            public String toString() {
                // Prints the node's children through this same method, so the output nests as deep
                // as the subtree does.
                return "BanquetCelebrateListResModel.PackageTree.Children(itemType=" + getItemType() + ", amount=" + getAmount() + ", giftService=" + getGiftService() + ", remark=" + getRemark() + ", itemName=" + getItemName() + ", facilityCount=" + getFacilityCount() + ", bookStartDate=" + getBookStartDate() + ", type=" + getType() + ", tips=" + getTips() + ", itemID=" + getItemID() + ", unit=" + getUnit() + ", bookEndDate=" + getBookEndDate() + ", sortKey=" + getSortKey() + ", qty=" + getQty() + ", typeID=" + getTypeID() + ", theme=" + getTheme() + ", children=" + getChildren() + ")";
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) return true;
                if (!(o instanceof BanquetCelebrateListResModel.PackageTree.Children)) return false;
                final BanquetCelebrateListResModel.PackageTree.Children other = (BanquetCelebrateListResModel.PackageTree.Children) o;
                if (!other.canEqual(this)) return false;
                if (this.getItemType() != other.getItemType()) return false;
                // Double.compare makes NaN equal to NaN and separates 0.0 from -0.0, matching the
                // bit-based hash of amount below.
                if (Double.compare(this.getAmount(), other.getAmount()) != 0) return false;
                final Object this$giftService = this.getGiftService();
                final Object other$giftService = other.getGiftService();
                if (this$giftService == null ? other$giftService != null : !this$giftService.equals(other$giftService))
                    return false;
                final Object this$remark = this.getRemark();
                final Object other$remark = other.getRemark();
                if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) return false;
                final Object this$itemName = this.getItemName();
                final Object other$itemName = other.getItemName();
                if (this$itemName == null ? other$itemName != null : !this$itemName.equals(other$itemName))
                    return false;
                if (this.getFacilityCount() != other.getFacilityCount()) return false;
                // The long time values are compared exactly with !=. No rounding or unit
                // conversion happens.
                if (this.getBookStartDate() != other.getBookStartDate()) return false;
                if (this.getType() != other.getType()) return false;
                final Object this$tips = this.getTips();
                final Object other$tips = other.getTips();
                if (this$tips == null ? other$tips != null : !this$tips.equals(other$tips)) return false;
                if (this.getItemID() != other.getItemID()) return false;
                final Object this$unit = this.getUnit();
                final Object other$unit = other.getUnit();
                if (this$unit == null ? other$unit != null : !this$unit.equals(other$unit)) return false;
                if (this.getBookEndDate() != other.getBookEndDate()) return false;
                if (this.getSortKey() != other.getSortKey()) return false;
                if (this.getQty() != other.getQty()) return false;
                if (this.getTypeID() != other.getTypeID()) return false;
                final Object this$theme = this.getTheme();
                final Object other$theme = other.getTheme();
                if (this$theme == null ? other$theme != null : !this$theme.equals(other$theme)) return false;
                final Object this$children = this.getChildren();
                final Object other$children = other.getChildren();
                // List.equals calls this method on each pair of child nodes, so the comparison
                // descends through every level. Two subtrees are equal only if all nodes match
                // field for field in the same order.
                if (this$children == null ? other$children != null : !this$children.equals(other$children))
                    return false;
                return true;
            }

            protected boolean canEqual(Object other) {
                return other instanceof BanquetCelebrateListResModel.PackageTree.Children;
            }

            @Override
            public int hashCode() {
                final int PRIME = 59;
                int result = 1;
                result = result * PRIME + this.getItemType();
                final long $amount = Double.doubleToLongBits(this.getAmount());
                // XOR of the high and low 32 bits of the double's bit pattern. Equal amounts, as
                // judged by Double.compare, always yield the same bits.
                result = result * PRIME + (int) ($amount >>> 32 ^ $amount);
                final Object $giftService = this.getGiftService();
                result = result * PRIME + ($giftService == null ? 43 : $giftService.hashCode());
                final Object $remark = this.getRemark();
                result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
                final Object $itemName = this.getItemName();
                result = result * PRIME + ($itemName == null ? 43 : $itemName.hashCode());
                result = result * PRIME + this.getFacilityCount();
                final long $bookStartDate = this.getBookStartDate();
                // Folds the 64-bit time into an int. For example, 1 gives (1 >>> 32) ^ 1 = 0 ^ 1 =
                // 1, and 0 contributes 0.
                result = result * PRIME + (int) ($bookStartDate >>> 32 ^ $bookStartDate);
                result = result * PRIME + this.getType();
                final Object $tips = this.getTips();
                result = result * PRIME + ($tips == null ? 43 : $tips.hashCode());
                result = result * PRIME + this.getItemID();
                final Object $unit = this.getUnit();
                result = result * PRIME + ($unit == null ? 43 : $unit.hashCode());
                final long $bookEndDate = this.getBookEndDate();
                result = result * PRIME + (int) ($bookEndDate >>> 32 ^ $bookEndDate);
                result = result * PRIME + this.getSortKey();
                result = result * PRIME + this.getQty();
                result = result * PRIME + this.getTypeID();
                final Object $theme = this.getTheme();
                result = result * PRIME + ($theme == null ? 43 : $theme.hashCode());
                final Object $children = this.getChildren();
                // List.hashCode calls this method on each child, so the hash covers the whole
                // subtree. Editing any descendant changes every ancestor node's hash.
                result = result * PRIME + ($children == null ? 43 : $children.hashCode());
                return result;
            }
        }

        @Override
        public String toString() {
            // Prints all 22 fields, including isSelected and the children list, which expands
            // recursively through Children.toString.
            return "BanquetCelebrateListResModel.PackageTree(itemType=" + getItemType() + ", amount=" + getAmount() + ", giftService=" + getGiftService() + ", remark=" + getRemark() + ", itemName=" + getItemName() + ", facilityCount=" + getFacilityCount() + ", bookStartDate=" + getBookStartDate() + ", type=" + getType() + ", tips=" + getTips() + ", itemID=" + getItemID() + ", unit=" + getUnit() + ", bookEndDate=" + getBookEndDate() + ", sortKey=" + getSortKey() + ", qty=" + getQty() + ", typeID=" + getTypeID() + ", theme=" + getTheme() + ", children=" + getChildren() + ", agreePrice=" + getAgreePrice() + ", deptID=" + getDeptID() + ", typeName=" + getTypeName() + ", typeSortKey=" + getTypeSortKey() + ", isSelected=" + isSelected() + ")";
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof BanquetCelebrateListResModel.PackageTree)) return false;
            final BanquetCelebrateListResModel.PackageTree other = (BanquetCelebrateListResModel.PackageTree) o;
            // Lets a subclass that overrides canEqual refuse equality with this type, so the check
            // gives the same answer in both directions.
            if (!other.canEqual(this)) return false;
            // The only field compared. Two items with the same itemID are equal even when their
            // children, amounts or booking times differ, which is also what makes Data comparisons
            // of trees depend on itemIDs alone.
            if (this.getItemID() != other.getItemID()) return false;
            return true;
        }

        protected boolean canEqual(Object other) {
            return other instanceof BanquetCelebrateListResModel.PackageTree;
        }

        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            // Matches equals by using itemID alone. For example, itemID 12 gives 1 * 59 + 12 = 71,
            // so edits to any other field leave an item's hash, and its place in a HashSet,
            // unchanged.
            result = result * PRIME + this.getItemID();
            return result;
        }
    }
}
