/*
 * Describes a monthly chart payload that reuses the daily board types. DataDTO holds one SumDTO
 * from BanquetDataDayModel and a list of per-month ResModelsDTO entries. Each month entry has its
 * own SumDTO and a list of table entries, and each table entry holds daily board rows of
 * BanquetDataDayModel's ResModelsDTO type. None of these classes overrides equals or hashCode, so
 * they compare by identity.
 */
package com.pelvatix.data.model.place;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelvatix.data.entity.BaseResponse;

import java.util.List;

/**
 * 月度图表数据对象
 *
 */
public class BanquetDataYearModel extends BaseResponse<BanquetDataYearModel.DataDTO> {

    /**
     * Payload root. sum and resModels are set independently, and either stays null if it is absent
     * from the input.
     */
    public static class DataDTO {
        private List<ResModelsDTO> resModels;
        private BanquetDataDayModel.DataDTO.SumDTO sum;

        public void setResModels(List<ResModelsDTO> resModels) {
            this.resModels = resModels;
        }

        public void setSum(BanquetDataDayModel.DataDTO.SumDTO sum) {
            this.sum = sum;
        }

        public List<ResModelsDTO> getResModels() {
            return resModels;
        }

        public BanquetDataDayModel.DataDTO.SumDTO getSum() {
            return sum;
        }

        /**
         * One month keyed by statMonth. It carries its own SumDTO apart from DataDTO's, and
         * nothing here recomputes either sum from the table lists.
         */
        public static class ResModelsDTO implements MultiItemEntity {
            private int statMonth;
            private BanquetDataDayModel.DataDTO.SumDTO sum;
            private List<TableBoardItemListDTO> tableBoardItemList;

            public void setStatMonth(int statMonth) {
                this.statMonth = statMonth;
            }

            public void setSum(BanquetDataDayModel.DataDTO.SumDTO sum) {
                this.sum = sum;
            }

            public void setTableBoardItemList(List<TableBoardItemListDTO> tableBoardItemList) {
                this.tableBoardItemList = tableBoardItemList;
            }

            public int getStatMonth() {
                return statMonth;
            }

            public BanquetDataDayModel.DataDTO.SumDTO getSum() {
                return sum;
            }

            public List<TableBoardItemListDTO> getTableBoardItemList() {
                return tableBoardItemList;
            }

            /**
             * Always item type 1, for use by a multi-type list adapter.
             */
            @Override
            public int getItemType() {
                return 1;
            }


            /**
             * One table in one month. Unlike the daily row it has no tableID field, so areaID,
             * areaName and tableName are its only identifying data.
             */
            public static class TableBoardItemListDTO {
                private int areaID;
                private String areaName;
                /**
                 * The daily rows reuse BanquetDataDayModel's expandable ResModelsDTO, which
                 * reports item type 0 and level 0 wherever it is shown.
                 */
                private List<BanquetDataDayModel.DataDTO.ResModelsDTO> dayBoardItemList;
                private int peopleMax;
                private int peopleMin;
                private int statMonth;
                private String tableName;


                public void setAreaID(int areaID) {
                    this.areaID = areaID;
                }

                public void setAreaName(String areaName) {
                    this.areaName = areaName;
                }

                public void setDayBoardItemList(List<BanquetDataDayModel.DataDTO.ResModelsDTO> dayBoardItemList) {
                    this.dayBoardItemList = dayBoardItemList;
                }

                public void setPeopleMax(int peopleMax) {
                    this.peopleMax = peopleMax;
                }

                public void setPeopleMin(int peopleMin) {
                    this.peopleMin = peopleMin;
                }

                public void setStatMonth(int statMonth) {
                    this.statMonth = statMonth;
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

                public String getTableName() {
                    return tableName;
                }

                public int getPeopleMax() {
                    return peopleMax;
                }

                public int getPeopleMin() {
                    return peopleMin;
                }

                public List<BanquetDataDayModel.DataDTO.ResModelsDTO> getDayBoardItemList() {
                    return dayBoardItemList;
                }


                public int getStatMonth() {
                    return statMonth;
                }


            }
        }
    }
}
