/*
 * Response models for a table order listing: the payload Data wraps one TableOrderListModel, which
 * gathers a list of MealDateModel entries, a list of AreaTableModel.TableModel entries, a list of
 * TableOrderModel status entries, one TableColorReqModel.TableColorModel and a PageInfo. All types
 * are mutable holders filled through setters and read through getters; none checks or copies what
 * it is given. Equality is deep: Data compares its TableOrderListModel, which compares each list
 * with List.equals and so each element's own equals, in order. Each equals uses a canEqual call
 * for subclass symmetry, and each hashCode starts at 1, multiplies by 59 per field, adds 43 for a
 * null reference and 79 or 97 for true or false.
 */
package com.pelvatix.data.model.order;

import com.pelvatix.data.entity.BaseResponse;
import com.pelvatix.data.model.base.PageInfo;

import java.io.Serializable;
import java.util.List;

/**
 * Typed response carrying Data as its payload; the rest of the envelope comes from BaseResponse.
 */
public class TableOrderListReqModel extends BaseResponse<TableOrderListReqModel.Data> {

    /**
     * Payload holding one TableOrderListModel and nothing else.
     */
    public static class Data {

        /**
         * Single nested result; may be null, which equals and hashCode treat as a value of its
         * own.
         */
        private TableOrderListModel resModel;

        public void setResModel(TableOrderListModel resModel) {
            this.resModel = resModel;
        }

        public TableOrderListModel getResModel() {
            return resModel;
        }

        @Override
        public String toString() {
            return "TableOrderListReqModel.Data(resModel=" + this.getResModel() + ")";
        }

        protected boolean canEqual(Object other) {
            return other instanceof Data;
        }

        /**
         * Delegates to TableOrderListModel.equals after the canEqual call, so two Data objects are
         * equal exactly when their result models are equal or both are null.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof Data)) return false;
            final Data other = (Data) o;
            if (!other.canEqual(this)) return false;
            final Object this$resModel = this.getResModel();
            final Object other$resModel = other.getResModel();
            if (this$resModel == null ? other$resModel != null : !this$resModel.equals(other$resModel))
                return false;
            return true;
        }

        /**
         * A null resModel gives 1 * 59 + 43 = 102; otherwise the nested model's hash is added to
         * 59.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $resModel = this.getResModel();
            result = result * PRIME + ($resModel == null ? 43 : $resModel.hashCode());
            return result;
        }
    }

    /**
     * Groups the five parts of one listing result; setters are declared first and getters and
     * fields last, and that order changes nothing.
     */
    public static class TableOrderListModel {
        /**
         * Stores the caller's list reference without copying, so later changes to that list show
         * through getBookDateList; the other setters store their arguments the same way.
         */
        public void setBookDateList(List<MealDateModel> bookDateList) {
            this.bookDateList = bookDateList;
        }

        public void setTableList(List<AreaTableModel.TableModel> tableList) {
            this.tableList = tableList;
        }

        public void setTableStatusList(List<TableOrderModel> tableStatusList) {
            this.tableStatusList = tableStatusList;
        }

        /**
         * Takes the same TableColorModel type that TableColorReqModel entries hold, so a group
         * read from there can be passed here directly.
         */
        public void setTableColor(TableColorReqModel.TableColorModel tableColor) {
            this.tableColor = tableColor;
        }

        public void setPageInfo(PageInfo pageInfo) {
            this.pageInfo = pageInfo;
        }

        /**
         * Prints each part through its getter; nested lists use their elements' own toString, so a
         * long status list makes a long string.
         */
        @Override
        public String toString() {
            return "TableOrderListReqModel.TableOrderListModel(bookDateList=" + this.getBookDateList() + ", tableList=" + this.getTableList() + ", tableStatusList=" + this.getTableStatusList() + ", tableColor=" + this.getTableColor() + ", pageInfo=" + this.getPageInfo() + ")";
        }

        protected boolean canEqual(Object other) {
            return other instanceof TableOrderListModel;
        }

        /**
         * Compares the five parts in order: book dates, tables, status entries, colour group, page
         * info. Each list must match element by element in the same order, so the same entries in
         * another order make the models unequal, and table entries and page info compare by
         * whatever equals their own types define.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof TableOrderListModel)) return false;
            final TableOrderListModel other = (TableOrderListModel) o;
            if (!other.canEqual(this)) return false;
            final Object this$bookDateList = this.getBookDateList();
            final Object other$bookDateList = other.getBookDateList();
            if (this$bookDateList == null ? other$bookDateList != null : !this$bookDateList.equals(other$bookDateList))
                return false;
            final Object this$tableList = this.getTableList();
            final Object other$tableList = other.getTableList();
            if (this$tableList == null ? other$tableList != null : !this$tableList.equals(other$tableList))
                return false;
            final Object this$tableStatusList = this.getTableStatusList();
            final Object other$tableStatusList = other.getTableStatusList();
            if (this$tableStatusList == null ? other$tableStatusList != null : !this$tableStatusList.equals(other$tableStatusList))
                return false;
            final Object this$tableColor = this.getTableColor();
            final Object other$tableColor = other.getTableColor();
            if (this$tableColor == null ? other$tableColor != null : !this$tableColor.equals(other$tableColor))
                return false;
            final Object this$pageInfo = this.getPageInfo();
            final Object other$pageInfo = other.getPageInfo();
            if (this$pageInfo == null ? other$pageInfo != null : !this$pageInfo.equals(other$pageInfo)) return false;
            return true;
        }

        /**
         * Five steps of result * 59 plus the part's hash or 43; with every part null the value
         * runs 1, 102, 6061, 357642, 21100921, 1244954382.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $bookDateList = this.getBookDateList();
            result = result * PRIME + ($bookDateList == null ? 43 : $bookDateList.hashCode());
            final Object $tableList = this.getTableList();
            result = result * PRIME + ($tableList == null ? 43 : $tableList.hashCode());
            final Object $tableStatusList = this.getTableStatusList();
            result = result * PRIME + ($tableStatusList == null ? 43 : $tableStatusList.hashCode());
            final Object $tableColor = this.getTableColor();
            result = result * PRIME + ($tableColor == null ? 43 : $tableColor.hashCode());
            final Object $pageInfo = this.getPageInfo();
            result = result * PRIME + ($pageInfo == null ? 43 : $pageInfo.hashCode());
            return result;
        }

        public List<MealDateModel> getBookDateList() {
            return bookDateList;
        }

        public List<AreaTableModel.TableModel> getTableList() {
            return tableList;
        }

        public List<TableOrderModel> getTableStatusList() {
            return tableStatusList;
        }

        public TableColorReqModel.TableColorModel getTableColor() {
            return tableColor;
        }

        public PageInfo getPageInfo() {
            return pageInfo;
        }

        /**
         * Each field stays null until its setter runs, and the getters above return these
         * references as stored.
         */
        private List<MealDateModel> bookDateList;
        private List<AreaTableModel.TableModel> tableList;
        private List<TableOrderModel> tableStatusList;
        private TableColorReqModel.TableColorModel tableColor;
        private PageInfo pageInfo;
    }

    /**
     * Value holder of four ints and one flag; primitives default to 0 and false, so a fresh
     * instance equals any other untouched instance.
     */
    public static class MealDateModel {
        private int mealDate;
        private int mealTimeTypeID;
        private int defaultTime;
        private int mealTimeTypeNum;
        /**
         * The accessors are isStartMealDate and setStartMealDate, so under JavaBeans naming this
         * property is startMealDate, not isStartMealDate.
         */
        private boolean isStartMealDate;

        public void setMealDate(int mealDate) {
            this.mealDate = mealDate;
        }

        public void setMealTimeTypeID(int mealTimeTypeID) {
            this.mealTimeTypeID = mealTimeTypeID;
        }

        public void setDefaultTime(int defaultTime) {
            this.defaultTime = defaultTime;
        }

        public void setMealTimeTypeNum(int mealTimeTypeNum) {
            this.mealTimeTypeNum = mealTimeTypeNum;
        }

        public void setStartMealDate(boolean isStartMealDate) {
            this.isStartMealDate = isStartMealDate;
        }

        @Override
        public String toString() {
            return "TableOrderListReqModel.MealDateModel(mealDate=" + this.getMealDate() + ", mealTimeTypeID=" + this.getMealTimeTypeID() + ", defaultTime=" + this.getDefaultTime() + ", mealTimeTypeNum=" + this.getMealTimeTypeNum() + ", isStartMealDate=" + this.isStartMealDate() + ")";
        }

        protected boolean canEqual(Object other) {
            return other instanceof MealDateModel;
        }

        /**
         * Compares the five primitives with != in field order and returns false at the first
         * difference; no null case arises because none of the fields is a reference.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof MealDateModel)) return false;
            final MealDateModel other = (MealDateModel) o;
            if (!other.canEqual(this)) return false;
            if (this.getMealDate() != other.getMealDate()) return false;
            if (this.getMealTimeTypeID() != other.getMealTimeTypeID()) return false;
            if (this.getDefaultTime() != other.getDefaultTime()) return false;
            if (this.getMealTimeTypeNum() != other.getMealTimeTypeNum()) return false;
            if (this.isStartMealDate() != other.isStartMealDate()) return false;
            return true;
        }

        /**
         * With all ints 0 and the flag false: 1, 59, 3481, 205379, 12117361, then 12117361 * 59 +
         * 97 = 714924396; a true flag adds 79 instead of 97.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getMealDate();
            result = result * PRIME + this.getMealTimeTypeID();
            result = result * PRIME + this.getDefaultTime();
            result = result * PRIME + this.getMealTimeTypeNum();
            result = result * PRIME + (this.isStartMealDate() ? 79 : 97);
            return result;
        }

        public int getMealDate() {
            return mealDate;
        }

        public int getMealTimeTypeID() {
            return mealTimeTypeID;
        }

        public int getDefaultTime() {
            return defaultTime;
        }

        public int getMealTimeTypeNum() {
            return mealTimeTypeNum;
        }

        public boolean isStartMealDate() {
            return isStartMealDate;
        }
    }

    /**
     * One status entry for a table: booker details, ids, meal date and meal time type, party size,
     * a status code, and the four layout fields documented below.
     */
    public static class TableOrderModel implements Serializable {
        private int bookerGender;
        private int bookerID;
        private String bookerName;
        private String bookerTel;
        private int id;
        private int mealDate;
        private int mealTimeTypeID;
        private int orderID;
        private int people;
        private int shopID;
        private int status;
        private int tableID;
        private String tableName;
        private int userServiceID;
        private String userServiceName;
        /**
         * The three flags drop the is prefix in their setters (setOccupied, setGray,
         * setBottomOccupy) but keep it in their getters.
         */
        private boolean isOccupied;//是否将餐位占满
        private boolean isGray;//当前时间段是否置灰
        private boolean isBottomOccupy;//是否只占满下半格
        private int defaultTime;//开台时间

        /**
         * Assigns without this. because the parameter name differs from the field name; the next
         * two setters do the same.
         */
        public void setOccupied(boolean occupied) {
            isOccupied = occupied;
        }

        public void setGray(boolean gray) {
            isGray = gray;
        }

        public void setBottomOccupy(boolean bottomOccupy) {
            isBottomOccupy = bottomOccupy;
        }

        public void setDefaultTime(int defaultTime) {
            this.defaultTime = defaultTime;
        }

        public boolean isOccupied() {
            return isOccupied;
        }

        public boolean isGray() {
            return isGray;
        }

        public boolean isBottomOccupy() {
            return isBottomOccupy;
        }

        public int getDefaultTime() {
            return defaultTime;
        }

        public void setBookerGender(int bookerGender) {
            this.bookerGender = bookerGender;
        }

        public void setBookerID(int bookerID) {
            this.bookerID = bookerID;
        }

        public void setBookerName(String bookerName) {
            this.bookerName = bookerName;
        }

        public void setBookerTel(String bookerTel) {
            this.bookerTel = bookerTel;
        }

        /**
         * id and orderID are separate fields, and both take part in equals and hashCode.
         */
        public void setId(int id) {
            this.id = id;
        }

        public void setMealDate(int mealDate) {
            this.mealDate = mealDate;
        }

        public void setMealTimeTypeID(int mealTimeTypeID) {
            this.mealTimeTypeID = mealTimeTypeID;
        }

        public void setOrderID(int orderID) {
            this.orderID = orderID;
        }

        public void setPeople(int people) {
            this.people = people;
        }

        public void setShopID(int shopID) {
            this.shopID = shopID;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTableID(int tableID) {
            this.tableID = tableID;
        }

        public void setTableName(String tableName) {
            this.tableName = tableName;
        }

        public void setUserServiceID(int userServiceID) {
            this.userServiceID = userServiceID;
        }

        public void setUserServiceName(String userServiceName) {
            this.userServiceName = userServiceName;
        }

        /**
         * Lists all nineteen fields, including bookerName and bookerTel as stored, so this text
         * carries whatever the booker values hold.
         */
        @Override
        public String toString() {
            return "TableOrderListReqModel.TableOrderModel(bookerGender=" + this.getBookerGender() + ", bookerID=" + this.getBookerID() + ", bookerName=" + this.getBookerName() + ", bookerTel=" + this.getBookerTel() + ", id=" + this.getId() + ", mealDate=" + this.getMealDate() + ", mealTimeTypeID=" + this.getMealTimeTypeID() + ", orderID=" + this.getOrderID() + ", people=" + this.getPeople() + ", shopID=" + this.getShopID() + ", status=" + this.getStatus() + ", tableID=" + this.getTableID() + ", tableName=" + this.getTableName() + ", userServiceID=" + this.getUserServiceID() + ", userServiceName=" + this.getUserServiceName() + ", isOccupied=" + this.isOccupied() + ", isGray=" + this.isGray() + ", isBottomOccupy=" + this.isBottomOccupy() + ", defaultTime=" + this.getDefaultTime() + ")";
        }

        protected boolean canEqual(Object other) {
            return other instanceof TableOrderModel;
        }

        /**
         * All nineteen fields must match: ints and flags with !=, the four strings null-safely
         * with equals. A change in any single field, such as isGray, makes two entries unequal,
         * which also decides List.equals over tableStatusList in TableOrderListModel.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof TableOrderModel)) return false;
            final TableOrderModel other = (TableOrderModel) o;
            if (!other.canEqual(this)) return false;
            if (this.getBookerGender() != other.getBookerGender()) return false;
            if (this.getBookerID() != other.getBookerID()) return false;
            final Object this$bookerName = this.getBookerName();
            final Object other$bookerName = other.getBookerName();
            if (this$bookerName == null ? other$bookerName != null : !this$bookerName.equals(other$bookerName))
                return false;
            final Object this$bookerTel = this.getBookerTel();
            final Object other$bookerTel = other.getBookerTel();
            if (this$bookerTel == null ? other$bookerTel != null : !this$bookerTel.equals(other$bookerTel))
                return false;
            if (this.getId() != other.getId()) return false;
            if (this.getMealDate() != other.getMealDate()) return false;
            if (this.getMealTimeTypeID() != other.getMealTimeTypeID()) return false;
            if (this.getOrderID() != other.getOrderID()) return false;
            if (this.getPeople() != other.getPeople()) return false;
            if (this.getShopID() != other.getShopID()) return false;
            if (this.getStatus() != other.getStatus()) return false;
            if (this.getTableID() != other.getTableID()) return false;
            final Object this$tableName = this.getTableName();
            final Object other$tableName = other.getTableName();
            if (this$tableName == null ? other$tableName != null : !this$tableName.equals(other$tableName))
                return false;
            if (this.getUserServiceID() != other.getUserServiceID()) return false;
            final Object this$userServiceName = this.getUserServiceName();
            final Object other$userServiceName = other.getUserServiceName();
            if (this$userServiceName == null ? other$userServiceName != null : !this$userServiceName.equals(other$userServiceName))
                return false;
            if (this.isOccupied() != other.isOccupied()) return false;
            if (this.isGray() != other.isGray()) return false;
            if (this.isBottomOccupy() != other.isBottomOccupy()) return false;
            if (this.getDefaultTime() != other.getDefaultTime()) return false;
            return true;
        }

        /**
         * Adds the ints as they are, 43 for a null string and 79 or 97 per flag, all in field
         * order; the value is built with int arithmetic and wraps on overflow, so it stays
         * deterministic for equal entries.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getBookerGender();
            result = result * PRIME + this.getBookerID();
            final Object $bookerName = this.getBookerName();
            result = result * PRIME + ($bookerName == null ? 43 : $bookerName.hashCode());
            final Object $bookerTel = this.getBookerTel();
            result = result * PRIME + ($bookerTel == null ? 43 : $bookerTel.hashCode());
            result = result * PRIME + this.getId();
            result = result * PRIME + this.getMealDate();
            result = result * PRIME + this.getMealTimeTypeID();
            result = result * PRIME + this.getOrderID();
            result = result * PRIME + this.getPeople();
            result = result * PRIME + this.getShopID();
            result = result * PRIME + this.getStatus();
            result = result * PRIME + this.getTableID();
            final Object $tableName = this.getTableName();
            result = result * PRIME + ($tableName == null ? 43 : $tableName.hashCode());
            result = result * PRIME + this.getUserServiceID();
            final Object $userServiceName = this.getUserServiceName();
            result = result * PRIME + ($userServiceName == null ? 43 : $userServiceName.hashCode());
            result = result * PRIME + (this.isOccupied() ? 79 : 97);
            result = result * PRIME + (this.isGray() ? 79 : 97);
            result = result * PRIME + (this.isBottomOccupy() ? 79 : 97);
            result = result * PRIME + this.getDefaultTime();
            return result;
        }

        /**
         * The getters for the first fifteen fields return the stored values with no conversion;
         * ints read 0 and strings read null when their setter has never run.
         */
        public int getBookerGender() {
            return bookerGender;
        }

        public int getBookerID() {
            return bookerID;
        }

        public String getBookerName() {
            return bookerName;
        }

        public String getBookerTel() {
            return bookerTel;
        }

        public int getId() {
            return id;
        }

        public int getMealDate() {
            return mealDate;
        }

        public int getMealTimeTypeID() {
            return mealTimeTypeID;
        }

        public int getOrderID() {
            return orderID;
        }

        public int getPeople() {
            return people;
        }

        public int getShopID() {
            return shopID;
        }

        public int getStatus() {
            return status;
        }

        public int getTableID() {
            return tableID;
        }

        public String getTableName() {
            return tableName;
        }

        public int getUserServiceID() {
            return userServiceID;
        }

        public String getUserServiceName() {
            return userServiceName;
        }
    }
}
