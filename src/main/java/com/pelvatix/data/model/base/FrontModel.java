package com.pelvatix.data.model.base;

import com.pelvatix.data.entity.BaseResponse;
import com.pelvatix.data.model.manage.ShopOrderSummaryModel;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Shop front settings (getFront): the switches of the shop, its meal periods and the server time.
 * The values sit next to code and msg, so the payload type stays raw. Switches are 0/1 unless said
 * otherwise.
 */
@Getter
@Setter
@ToString
public class FrontModel extends BaseResponse {

    private String shopID;
    private String shopName;
    /**
     * Server time as yyyyMMddHHmmss.
     */
    private long dateTime;
    /**
     * Server time minus device time in ms; set after the answer arrives, not sent by the server.
     */
    private long differentTime;
    /**
     * End (HHmm) of today's supper period; -1 until it is taken from the meal periods.
     */
    private int supperEndTime = -1;
    /**
     * Whether the supper of the day before is still running, so it is lit first.
     */
    private boolean beforeDaySupper;
    private int isOpenPos;
    /**
     * Mode handed to the default meal time lookup.
     */
    private int isOutSale;
    private int upgradeToBanquetList;
    /**
     * 0 asks whether to send the cancel SMS, 2 never sends it, other values always send it.
     */
    private int isCancelOrderSmsAskTag;
    /**
     * Comma separated ids of the areas offered for banquet tables; empty offers all.
     */
    private String isNeedFeastTableArea;
    private int isUseThirdMenu;
    private int isSendInternationalSms;
    private int sendMsgType;
    private int oneTableToOrder;
    private int isShowTableOrderMsg;
    private int isShowTableNum;
    private int isShowCustomerInformation;
    private int isShowChildrenNum;
    private int isSendCheckOrderSms;
    private int isOpenStoreWineAudit;
    private int isOpenHotel;
    private int isOpenFeastResAssign;
    private int isOpenAfterMealVisitSms;
    private int isNotModFeastMenu;
    private int isOpenLineUpMode;
    private int openBanquetCateringTotal;
    /**
     * Most queue orders per table; 0 means no limit.
     */
    private int queueOrderNum;
    private List<MealtimeEntity> mealtimes;
    private List<MealtimeType> mealtimeTypes;
    private List<ShopOrderSummaryModel.MealTimeSummary> mealTimeSummaryList;
    private List<ShopSettingRecord> shopSetting;

    /**
     * One meal period on one weekday (1 = Monday … 7 = Sunday); times are HHmm.
     */
    @Data
    public static class MealtimeEntity implements Serializable {
        private int weekday;
        private int mealtimeTypeID;
        private int startTime;
        private int endTime;
    }

    @Data
    public static class MealtimeType implements Serializable {
        private int mealtimeTypeID;
        private String mealTimeTypeName;
    }

    /**
     * One shop switch by name, its value as text.
     */
    @Data
    public static class ShopSettingRecord implements Serializable {
        private String name;
        private String value;
    }
}
