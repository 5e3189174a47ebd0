/*
 * Describes the JSON payload of a daily banquet board as nested plain objects: a DataDTO holds a
 * list of ResModelsDTO rows plus one SumDTO of totals. Each ResModelsDTO row carries area, table
 * and guest-range data and a list of meal-time entries. Each meal-time entry carries a list of
 * banquet-type entries with per-type order counts. ResModelsDTO and the meal-time entry implement
 * MultiItemEntity with item types 0 and 1, so a multi-type list adapter can show them as parent
 * and child rows. Objects are filled only through setters, hold no shared state, and only DataDTO
 * and SumDTO define value equality.
 */
package com.pelvatix.data.model.place;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelvatix.data.entity.BaseResponse;
import com.pelvatix.data.model.order.CalendarGooddaysResModel;

import java.util.List;

/**
 * 日报表对象
 *
 */
public class BanquetDataDayModel extends BaseResponse<BanquetDataDayModel.DataDTO> {
    /**
     * Payload root. There is no constructor or validation, so a field absent from the input stays
     * null; resModels and sum are set independently and either may be null.
     */
    public static class DataDTO {
        private List<ResModelsDTO> resModels;
        private SumDTO sum;

        /**
         * Value equality over resModels and sum, each compared null-safely: two nulls match, and
         * null against non-null does not. The list is compared with List.equals, which compares
         * elements pairwise in order, so row order matters and row equality rests on each
         * ResModelsDTO's own equals.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof DataDTO)) return false;
            final DataDTO other = (DataDTO) o;
            // Asking the other object's canEqual keeps equals symmetric when a subclass overrides
            // canEqual to reject plain DataDTO instances.
            if (!other.canEqual(this)) return false;
            final Object this$resModels = this.getResModels();
            final Object other$resModels = other.getResModels();
            if (this$resModels == null ? other$resModels != null : !this$resModels.equals(other$resModels))
                return false;
            final Object this$sum = this.getSum();
            final Object other$sum = other.getSum();
            if (this$sum == null ? other$sum != null : !this$sum.equals(other$sum)) return false;
            return true;
        }
        protected boolean canEqual(Object other) {
            return other instanceof DataDTO;
        }
        /**
         * Mixes the same two fields that equals compares, so equal objects hash alike; a null
         * field contributes 43. With both fields null: (1*59+43)*59+43 = 102*59+43 = 6061. Larger
         * values wrap silently on int overflow, which still gives a consistent hash.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $resModels = this.getResModels();
            result = result * PRIME + ($resModels == null ? 43 : $resModels.hashCode());
            final Object $sum = this.getSum();
            result = result * PRIME + ($sum == null ? 43 : $sum.hashCode());
            return result;
        }
        public void setResModels(List<ResModelsDTO> resModels) {
            this.resModels = resModels;
        }

        public void setSum(SumDTO sum) {
            this.sum = sum;
        }
        @Override
        public String toString() {
            // Builds the text through the getters, so the rows and the sum print with their own
            // toString, and a null field prints as "null".
            return "BanquetDataDayModel.DataDTO(resModels=" + this.getResModels() + ", sum=" + this.getSum() + ")";
        }
        public List<ResModelsDTO> getResModels() {
            return resModels;
        }

        public SumDTO getSum() {
            return sum;
        }
        /**
         * One board row for a table in an area on a given statDate. It extends
         * AbstractExpandableItem typed on the meal-time entry, so an expandable adapter can treat
         * it as a parent whose children are meal-time entries. No equals or hashCode is declared
         * in this class.
         */
        public static class ResModelsDTO extends AbstractExpandableItem<ResModelsDTO.MealTimeTypeBoardItemListDTO> implements MultiItemEntity {
            private int areaID;
            private String areaName;
            /**
             * Meal-time entries as read from the payload. The setter stores only this field and
             * adds nothing to the sub-item list inherited from AbstractExpandableItem.
             */
            private List<MealTimeTypeBoardItemListDTO> mealTimeTypeBoardItemList;
            private int statDate;
            private int tableID;
            private String tableName;
            /**
             * Both guest limits are stored as given; nothing here checks that peopleMin does not
             * exceed peopleMax.
             */
            private int peopleMax;
            private int peopleMin;

            /**
             * Filled only through setGoodday, so it stays null until that call is made.
             */
            private CalendarGooddaysResModel.Goodday goodday;



            public void setAreaID(int areaID) {
                this.areaID = areaID;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            public void setGoodday(CalendarGooddaysResModel.Goodday goodday) {
                this.goodday = goodday;
            }

            public void setMealTimeTypeBoardItemList(List<MealTimeTypeBoardItemListDTO> mealTimeTypeBoardItemList) {
                this.mealTimeTypeBoardItemList = mealTimeTypeBoardItemList;
            }

            public void setPeopleMax(int peopleMax) {
                this.peopleMax = peopleMax;
            }

            public void setPeopleMin(int peopleMin) {
                this.peopleMin = peopleMin;
            }

            public void setStatDate(int statDate) {
                this.statDate = statDate;
            }

            public void setTableID(int tableID) {
                this.tableID = tableID;
            }

            public void setTableName(String tableName) {
                this.tableName = tableName;
            }

            public int getAreaID() {
                return areaID;
            }

            public String getAreaName() {
                return areaName;
            }

            public List<MealTimeTypeBoardItemListDTO> getMealTimeTypeBoardItemList() {
                return mealTimeTypeBoardItemList;
            }

            public int getStatDate() {
                return statDate;
            }

            public int getTableID() {
                return tableID;
            }

            public String getTableName() {
                return tableName;
            }

            public int getPeopleMax() {
                return peopleMax;
            }

            public int getPeopleMin() {
                return peopleMin;
            }

            public CalendarGooddaysResModel.Goodday getGoodday() {
                return goodday;
            }

            /**
             * Type code 0 marks the parent view type. The meal-time entry returns 1, and the two
             * codes must stay distinct for a multi-type adapter to choose different layouts.
             */
            @Override
            public int getItemType() {
                return 0;
            }



            /**
             * Reports nesting level 0, the outermost level of the expandable hierarchy.
             */
            @Override
            public int getLevel() {
                return 0;
            }

            /**
             * One meal time within a row, identified by mealTimeTypeID and statDate, holding the
             * banquet-type entries for that meal time. It is the child type of ResModelsDTO. It
             * implements only MultiItemEntity, so it cannot be expanded itself.
             */
            public static class MealTimeTypeBoardItemListDTO implements MultiItemEntity {
                private List<BanquetTypeBoardItemListDTO> banquetTypeBoardItemList;
                private int mealTimeTypeID;
                /**
                 * This statDate is set independently of the parent row's statDate; nothing keeps
                 * the two in step.
                 */
                private int statDate;

                public void setBanquetTypeBoardItemList(List<BanquetTypeBoardItemListDTO> banquetTypeBoardItemList) {
                    this.banquetTypeBoardItemList = banquetTypeBoardItemList;
                }

                public void setMealTimeTypeID(int mealTimeTypeID) {
                    this.mealTimeTypeID = mealTimeTypeID;
                }

                public void setStatDate(int statDate) {
                    this.statDate = statDate;
                }

                public List<BanquetTypeBoardItemListDTO> getBanquetTypeBoardItemList() {
                    return banquetTypeBoardItemList;
                }

                public int getMealTimeTypeID() {
                    return mealTimeTypeID;
                }

                public int getStatDate() {
                    return statDate;
                }

                /**
                 * Child type code 1, kept different from the parent row's 0.
                 */
                @Override
                public int getItemType() {
                    return 1;
                }

                /**
                 * Per-banquet-type counts for one meal time. Every numeric field is an int stored
                 * as received, with no equals override. Its mealTimeTypeID repeats the enclosing
                 * entry's ID, and nothing here keeps the two in step.
                 */
                public static class BanquetTypeBoardItemListDTO {
                    private int banquetTypeIcon;
                    private String banquetTypeName;
                    private int count;
                    private int emptyOrderCount;
                    private int id;
                    /**
                     * Stored as an int flag rather than a boolean, so callers compare it with a
                     * number; no range is enforced.
                     */
                    private int isHaveMenu;
                    private int lockOrderCount;
                    private int mealTimeTypeID;
                    private int opportunityOrderCount;
                    private int setTableCount;
                    private int signOrderCount;
                    private int status;
                    private String userServiceName;


                    public void setBanquetTypeIcon(int banquetTypeIcon) {
                        this.banquetTypeIcon = banquetTypeIcon;
                    }

                    public void setBanquetTypeName(String banquetTypeName) {
                        this.banquetTypeName = banquetTypeName;
                    }

                    public void setCount(int count) {
                        this.count = count;
                    }

                    public void setEmptyOrderCount(int emptyOrderCount) {
                        this.emptyOrderCount = emptyOrderCount;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public void setIsHaveMenu(int isHaveMenu) {
                        this.isHaveMenu = isHaveMenu;
                    }

                    public void setLockOrderCount(int lockOrderCount) {
                        this.lockOrderCount = lockOrderCount;
                    }

                    public void setMealTimeTypeID(int mealTimeTypeID) {
                        this.mealTimeTypeID = mealTimeTypeID;
                    }

                    public void setOpportunityOrderCount(int opportunityOrderCount) {
                        this.opportunityOrderCount = opportunityOrderCount;
                    }

                    public void setSetTableCount(int setTableCount) {
                        this.setTableCount = setTableCount;
                    }

                    public void setSignOrderCount(int signOrderCount) {
                        this.signOrderCount = signOrderCount;
                    }

                    public void setStatus(int status) {
                        this.status = status;
                    }

                    public void setUserServiceName(String userServiceName) {
                        this.userServiceName = userServiceName;
                    }

                    public int getBanquetTypeIcon() {
                        return banquetTypeIcon;
                    }

                    public String getBanquetTypeName() {
                        return banquetTypeName;
                    }

                    public int getEmptyOrderCount() {
                        return emptyOrderCount;
                    }

                    public int getIsHaveMenu() {
                        return isHaveMenu;
                    }

                    public int getLockOrderCount() {
                        return lockOrderCount;
                    }

                    public int getMealTimeTypeID() {
                        return mealTimeTypeID;
                    }

                    public int getOpportunityOrderCount() {
                        return opportunityOrderCount;
                    }

                    public int getSetTableCount() {
                        return setTableCount;
                    }

                    public int getSignOrderCount() {
                        return signOrderCount;
                    }

                    public int getStatus() {
                        return status;
                    }

                    public String getUserServiceName() {
                        return userServiceName;
                    }

                    public int getCount() {
                        return count;
                    }

                    public int getId() {
                        return id;
                    }
                }
            }
        }
        /**
         * Totals for the board. BanquetDataYearModel also reuses this type for its overall and
         * per-month sums. All eight fields are ints and all take part in equals, hashCode and
         * toString.
         */
        public static class SumDTO {
            private int emptyOrderCount;
            private int lockOrderCount;
            private int opportunityOrderCount;
            private int signOrderCount;
            private int statMonth;
            private int totalNumberAndTableCountSum;
            private int totalNumberOfTablesSum;
            private int totalSetTableCountSum;

            /**
             * Compares all eight int fields in declaration order and returns false at the first
             * difference. There is no null case, since every field is primitive.
             */
            @Override
            public boolean equals(Object o) {
                if (o == this) return true;
                if (!(o instanceof SumDTO)) return false;
                final SumDTO other = (SumDTO) o;
                if (!other.canEqual(this)) return false;
                if (this.getEmptyOrderCount() != other.getEmptyOrderCount()) return false;
                if (this.getLockOrderCount() != other.getLockOrderCount()) return false;
                if (this.getOpportunityOrderCount() != other.getOpportunityOrderCount())
                    return false;
                if (this.getSignOrderCount() != other.getSignOrderCount()) return false;
                if (this.getStatMonth() != other.getStatMonth()) return false;
                if (this.getTotalNumberAndTableCountSum() != other.getTotalNumberAndTableCountSum())
                    return false;
                if (this.getTotalNumberOfTablesSum() != other.getTotalNumberOfTablesSum())
                    return false;
                if (this.getTotalSetTableCountSum() != other.getTotalSetTableCountSum())
                    return false;
                return true;
            }

            protected boolean canEqual(Object other) {
                return other instanceof SumDTO;
            }

            /**
             * Folds the eight fields with multiplier 59, in the same order as equals, so equal
             * sums hash alike. With emptyOrderCount = 1 and the rest 0, the first step gives
             * 1*59+1 = 60, and each later step multiplies by 59. Overflow wraps but stays
             * consistent.
             */
            @Override
            public int hashCode() {
                final int PRIME = 59;
                int result = 1;
                result = result * PRIME + this.getEmptyOrderCount();
                result = result * PRIME + this.getLockOrderCount();
                result = result * PRIME + this.getOpportunityOrderCount();
                result = result * PRIME + this.getSignOrderCount();
                result = result * PRIME + this.getStatMonth();
                result = result * PRIME + this.getTotalNumberAndTableCountSum();
                result = result * PRIME + this.getTotalNumberOfTablesSum();
                result = result * PRIME + this.getTotalSetTableCountSum();
                return result;
            }

            public void setEmptyOrderCount(int emptyOrderCount) {
                this.emptyOrderCount = emptyOrderCount;
            }

            public void setLockOrderCount(int lockOrderCount) {
                this.lockOrderCount = lockOrderCount;
            }

            public void setOpportunityOrderCount(int opportunityOrderCount) {
                this.opportunityOrderCount = opportunityOrderCount;
            }

            public void setSignOrderCount(int signOrderCount) {
                this.signOrderCount = signOrderCount;
            }

            public void setStatMonth(int statMonth) {
                this.statMonth = statMonth;
            }

            public void setTotalNumberAndTableCountSum(int totalNumberAndTableCountSum) {
                this.totalNumberAndTableCountSum = totalNumberAndTableCountSum;
            }

            public void setTotalNumberOfTablesSum(int totalNumberOfTablesSum) {
                this.totalNumberOfTablesSum = totalNumberOfTablesSum;
            }

            public void setTotalSetTableCountSum(int totalSetTableCountSum) {
                this.totalSetTableCountSum = totalSetTableCountSum;
            }

            @Override
            public String toString() {
                return "BanquetDataDayModel.DataDTO.SumDTO(emptyOrderCount=" + this.getEmptyOrderCount() + ", lockOrderCount=" + this.getLockOrderCount() + ", opportunityOrderCount=" + this.getOpportunityOrderCount() + ", signOrderCount=" + this.getSignOrderCount() + ", statMonth=" + this.getStatMonth() + ", totalNumberAndTableCountSum=" + this.getTotalNumberAndTableCountSum() + ", totalNumberOfTablesSum=" + this.getTotalNumberOfTablesSum() + ", totalSetTableCountSum=" + this.getTotalSetTableCountSum() + ")";
            }

            public int getEmptyOrderCount() {
                return emptyOrderCount;
            }


            public int getLockOrderCount() {
                return lockOrderCount;
            }


            public int getOpportunityOrderCount() {
                return opportunityOrderCount;
            }


            public int getSignOrderCount() {
                return signOrderCount;
            }


            public int getStatMonth() {
                return statMonth;
            }

            public int getTotalNumberAndTableCountSum() {
                return totalNumberAndTableCountSum;
            }

            public int getTotalNumberOfTablesSum() {
                return totalNumberOfTablesSum;
            }

            public int getTotalSetTableCountSum() {
                return totalSetTableCountSum;
            }


            /**
             * True when any of lockOrderCount, opportunityOrderCount or signOrderCount is nonzero.
             * emptyOrderCount, statMonth and the three totals are ignored, so a sum with
             * emptyOrderCount = 5 and those three at 0 returns false. A negative count also counts
             * as data.
             */
            public boolean isHasData(){
                return  lockOrderCount!=0||opportunityOrderCount!=0||signOrderCount!=0;
            }
        }
    }
}
