package com.pelvatix.data.model.order;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelvatix.data.entity.BaseResponse;
import com.pelvatix.data.model.banquet.TableDateWrapModel;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * The shop's areas, each with its tables (getAllAreaTable and the table lists).
 */
public class AreaTableModel extends BaseResponse<AreaTableModel.Data> {

    /**
     * Written as lombok.Data because this nested class is itself named Data.
     */
    @lombok.Data
    public static class Data {
        private List<AreaModel> areaModels;
    }

    /**
     * One area; a list row of item type 1 (area header) ahead of its tables.
     */
    @Getter
    @Setter
    @ToString
    @NoArgsConstructor
    public static class AreaModel implements MultiItemEntity, Serializable {
        private String areaName;
        private String createTime;
        private String createUser;
        private int id;
        private String modTime;
        private String modUser;
        private int sequence;
        private List<TableModel> tableBeans;

        public AreaModel(String areaName) {
            this.areaName = areaName;
        }

        public AreaModel(String areaName, String createTime, String createUser, int id, String modTime, String modUser, int sequence) {
            this.areaName = areaName;
            this.createTime = createTime;
            this.createUser = createUser;
            this.id = id;
            this.modTime = modTime;
            this.modUser = modUser;
            this.sequence = sequence;
        }

        @Override
        public int getItemType() {
            return 1;
        }
    }

    /**
     * One table with the order booked on it for the asked meal period; a list row of item type 2.
     * Equality is by identity.
     */
    @Getter
    @Setter
    @ToString
    public static class TableModel implements MultiItemEntity, Serializable {
        private int id;
        private int tableID;
        private String tableName;
        private int areaID;
        private String areaName;
        private int status;
        private int screenState;
        private int people;
        private int peopleMax;
        private int peopleMin;
        private int orderCount;
        private int orderID;
        private int orderItemID;
        private int placeOrderID;
        private int bookPeople;
        private int setTableCount;
        private int priceStandard;
        private int standardTableCount;
        private int actualTableCount;
        private double deposit;
        private int bookerID;
        private String bookerName;
        private String bookerTel;
        private int bookerGender;
        private String bookerSource;
        private String banquetType;
        private int isContainFoodMenu;
        private int isContainRite;
        private int isHaveOrderPersonalize;
        private int isImportant;
        private int isNewBooker;
        private int isPreviousMealTypeBook;
        private int isSendInvitation;
        private int lastVisitStatus;
        private int rfmTypeID;
        private String orderFollowUserName;
        private String orderReceiveUserName;
        private String planUserName;
        private String supervisorName;
        private String userServiceName;
        private String salesLabelColor;
        private String lockTableReason;
        /**
         * The table's days in a schedule board answer (queryAppScheduleKanBan), each with its meal slots.
         */
        private List<TableDateWrapModel.DataDTO.MealDateDTO> mealDateList;
        /**
         * List state only, never sent by the server.
         */
        private boolean bottomOccupy;
        private boolean lineUpMode;

        @Override
        public int getItemType() {
            return 2;
        }
    }
}
