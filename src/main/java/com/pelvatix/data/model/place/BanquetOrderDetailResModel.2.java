package com.pelvatix.data.model.place;

import com.pelvatix.data.entity.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

public class BanquetOrderDetailResModel extends BaseResponse<BanquetOrderDetailResModel.Data> {

    /**
     * Equality and hash code cover every field, lists included. Changing a field after adding an
     * instance to a hashed collection means that collection can no longer find it.
     */
    @Getter
    @Setter
    @ToString
    @EqualsAndHashCode
    public static class BanquetContractModel implements Serializable {
        private String contractName;
        private int signDate;
        private String signer;
        private int userServiceID;
        private String userServiceMobile;
        private String userServiceName;
        private String contractNo;
        private String remark;
        private ArrayList<AccessoryModel> attachments;
        private List<ContractAttachmentsDTO> contractAttachments;
        private String identity;
        private String signerMobile;
        private int amount;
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
         * Two deposits with the same id are equal even when their amounts differ. Since id
         * defaults to 0, deposits that never got an id all match one another in sets and list
         * lookups.
         */
        private int id;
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
        private String uuid;
        private int isConfirm;
    }

    @Getter
    @Setter
    @ToString
    @EqualsAndHashCode
    public static class BanquetCelebrateTimeModel implements Serializable {
        private String id;
        private long bookStartDate;
        private long bookEndDate;
        /**
         * Both lists start empty, so a new instance can be added to without a null check. A setter
         * can still put null here.
         */
        private ArrayList<BanquetCelebrateListResModel.Facility> riteListReq = new ArrayList<>();
        private ArrayList<BanquetCelebrateListResModel.PackageTree> treeVOList = new ArrayList<>();
    }

    @Getter
    @Setter
    @ToString
    @EqualsAndHashCode
    public static class BanquetRoomTimeModel implements Serializable {
        private String id;
        private long bookStartDate;
        private long bookEndDate;
        /**
         * Unlike the celebrate lists, this list stays null until it is set.
         */
        private ArrayList<BanquetRoomListResModel.BanquetRoomModel> roomListReq;
    }
}
