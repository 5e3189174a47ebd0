/*
 * Holds app-wide shared data in one instance: login user, shop front settings, base URLs, tokens,
 * cancel reasons, printer state and a draft place order. getInstance supplies that instance. On
 * first use it takes whatever SpUtil.getObject returns for a fixed key, or builds an empty one. A
 * place order is drafted in three steps: initCreatePlaceOrderCache, then the delegating setters
 * that fill the CreatePlaceOrderReqModel, then clearCreatePlaceOrderCache. The remaining lookups
 * read mFrontModel to derive meal-period data, such as a weighted sum of open meal types, the
 * period entity for a weekday, and a default meal time as an HHmm number for a date.
 */
package com.pelvatix.dingduoduo.util;

import com.pelvatix.core.core.DingduoduoConfig;
import com.pelvatix.data.model.banquet.BanquetCancelReasonWrapModel;
import com.pelvatix.data.model.base.CancelOrderReasonModel;
import com.pelvatix.data.model.base.FrontModel;
import com.pelvatix.data.model.manage.ShopOrderSummaryModel;
import com.pelvatix.data.model.mine.PersonalMsgModel;
import com.pelvatix.data.model.order.StorelabelListModel;
import com.pelvatix.data.model.place.BanquetOrderDetailResModel;
import com.pelvatix.data.model.place.CreatePlaceOrderReqModel;
import com.pelvatix.data.model.place.PlaceOrderListModel;
import com.pelvatix.data.model.place.PlaceReserveMoenyListModel;
import com.pelvatix.dingduoduo.common.Const;

import java.util.ArrayList;
import java.util.List;

/**
 * Getters return the stored lists and models themselves, not copies, so a caller that edits one
 * changes what every other caller sees.
 */
public class DataCacheUtil {
    private FrontModel mFrontModel;
    private PersonalMsgModel.LoginUserBean mLoginUserBean;
    private String mBaseApiUrl;
    private String mBaseWebSocketUrl;
    /**
     * Starts as an empty list when the private constructor builds the instance, so it is non-null
     * until a setter replaces it.
     */
    private List<PlaceOrderListModel.PlaceOrderModel> mChosedPlaceOrderList;
    /**
     * Null until initCreatePlaceOrderCache runs, and null again after clearCreatePlaceOrderCache;
     * the order setters further down need it non-null.
     */
    private CreatePlaceOrderReqModel mCreatePlaceOrderReqModel;
    private DingduoduoConfig mDingduoduoConfig;
    private String mAccessToken;
    private String mAuthToken;
    private String mMpID;
    /**
     * The constructor sets this to an empty detail model rather than leaving it null.
     */
    private BanquetOrderDetailResModel.BanquetOrderDetailModel mCurrentBanquetOrderModel;
    private List<CancelOrderReasonModel.Data.CancelOrderReason> mCancelOrderReasonList;
    private List<BanquetCancelReasonWrapModel.DataDTO.BanquetCancelReason> mBanquetCancelOrderReasonList;
    /**
     * Starts false and changes only through setBluePrinterConnect.
     */
    private boolean mIsBluePrinterConnect = false;

    // 消息通知数
    private int mMessageNum;

    public void setAccessToken(String accessToken) {
        this.mAccessToken = accessToken;
    }

    public void setAuthToken(String authToken) {
        this.mAuthToken = authToken;
    }

    public void setBanquetCancelOrderReasonList(List<BanquetCancelReasonWrapModel.DataDTO.BanquetCancelReason> banquetCancelOrderReasonList) {
        this.mBanquetCancelOrderReasonList = banquetCancelOrderReasonList;
    }

    public void setBaseApiUrl(String baseApiUrl) {
        this.mBaseApiUrl = baseApiUrl;
    }

    public void setBaseWebSocketUrl(String baseWebSocketUrl) {
        this.mBaseWebSocketUrl = baseWebSocketUrl;
    }

    public void setBluePrinterConnect(boolean mIsBluePrinterConnect) {
        this.mIsBluePrinterConnect = mIsBluePrinterConnect;
    }

    public void setCancelOrderReasonList(List<CancelOrderReasonModel.Data.CancelOrderReason> cancelOrderReasonList) {
        this.mCancelOrderReasonList = cancelOrderReasonList;
    }

    public void setChosedPlaceOrderList(List<PlaceOrderListModel.PlaceOrderModel> chosedPlaceOrderList) {
        this.mChosedPlaceOrderList = chosedPlaceOrderList;
    }

    public void setCreatePlaceOrderReqModel(CreatePlaceOrderReqModel createPlaceOrderReqModel) {
        this.mCreatePlaceOrderReqModel = createPlaceOrderReqModel;
    }

    public void setCurrentBanquetOrderModel(BanquetOrderDetailResModel.BanquetOrderDetailModel currentBanquetOrderModel) {
        this.mCurrentBanquetOrderModel = currentBanquetOrderModel;
    }

    public void setDingduoduoConfig(DingduoduoConfig dingduoduoConfig) {
        this.mDingduoduoConfig = dingduoduoConfig;
    }

    public void setFrontModel(FrontModel frontModel) {
        this.mFrontModel = frontModel;
    }

    public void setLoginUserBean(PersonalMsgModel.LoginUserBean loginUserBean) {
        this.mLoginUserBean = loginUserBean;
    }

    public void setMessageNum(int messageNum) {
        this.mMessageNum = messageNum;
    }

    public void setMpID(String mpID) {
        this.mMpID = mpID;
    }

    @Override
    public String toString() {
        // Reads every field through its getter, in declaration order; list and model values print
        // through their own toString.
        return "DataCacheUtil(mFrontModel=" + this.getFrontModel() + ", mLoginUserBean=" + this.getLoginUserBean() + ", mBaseApiUrl=" + this.getBaseApiUrl() + ", mBaseWebSocketUrl=" + this.getBaseWebSocketUrl() + ", mChosedPlaceOrderList=" + this.getChosedPlaceOrderList() + ", mCreatePlaceOrderReqModel=" + this.getCreatePlaceOrderReqModel() + ", mDingduoduoConfig=" + this.getDingduoduoConfig() + ", mAccessToken=" + this.getAccessToken() + ", mAuthToken=" + this.getAuthToken() + ", mMpID=" + this.getMpID() + ", mCurrentBanquetOrderModel=" + this.getCurrentBanquetOrderModel() + ", mCancelOrderReasonList=" + this.getCancelOrderReasonList() + ", mBanquetCancelOrderReasonList=" + this.getBanquetCancelOrderReasonList() + ", mIsBluePrinterConnect=" + this.isBluePrinterConnect() + ", mMessageNum=" + this.getMessageNum() + ")";
    }

    // region 构造函数

    // 单例
    private static class SingleHolder {
        /**
         * Built when SingleHolder is first touched, which is the first getInstance call; class
         * initialization runs once, so every caller shares this one object.
         */
        private static final DataCacheUtil INSTANCE = getInstance();

        private static DataCacheUtil getInstance(){
            // A non-null object from SpUtil under this fixed key is used as is; null falls back to
            // a fresh instance from the private constructor.
            final DataCacheUtil instance = SpUtil.getObject("com.pelvatix.dingduoduo.misc.config.data_cache_util", DataCacheUtil.class);
            return instance == null ? new DataCacheUtil() : instance;
        }
    }

    public static DataCacheUtil getInstance() {
        return SingleHolder.INSTANCE;
    }

    /**
     * Private so that instances come only through SingleHolder.
     */
    private DataCacheUtil(){
        this.mChosedPlaceOrderList = new ArrayList<>();
        this.mCurrentBanquetOrderModel = new BanquetOrderDetailResModel.BanquetOrderDetailModel();
    }

    // endregion

    // region getter

    public FrontModel getFrontModel() {
        return mFrontModel;
    }

    public PersonalMsgModel.LoginUserBean getLoginUserBean() {
        return mLoginUserBean;
    }

    public String getBaseApiUrl() {
        return mBaseApiUrl;
    }

    public String getBaseWebSocketUrl() {
        return mBaseWebSocketUrl;
    }

    public List<PlaceOrderListModel.PlaceOrderModel> getChosedPlaceOrderList() {
        return mChosedPlaceOrderList;
    }

    public CreatePlaceOrderReqModel getCreatePlaceOrderReqModel() {
        return mCreatePlaceOrderReqModel;
    }

    public DingduoduoConfig getDingduoduoConfig() {
        return mDingduoduoConfig;
    }

    public String getAccessToken() {
        return mAccessToken;
    }

    public String getAuthToken() {
        return mAuthToken;
    }

    public String getMpID() {
        return mMpID;
    }

    public BanquetOrderDetailResModel.BanquetOrderDetailModel getCurrentBanquetOrderModel() {
        return mCurrentBanquetOrderModel;
    }

    public List<CancelOrderReasonModel.Data.CancelOrderReason> getCancelOrderReasonList() {
        return mCancelOrderReasonList;
    }

    public List<BanquetCancelReasonWrapModel.DataDTO.BanquetCancelReason> getBanquetCancelOrderReasonList() {
        return mBanquetCancelOrderReasonList;
    }

    public boolean isBluePrinterConnect() {
        return mIsBluePrinterConnect;
    }

    public int getMessageNum() {
        return mMessageNum;
    }

    // endregion

    // region 订单创建

    public void initCreatePlaceOrderCache(){
        // Starts a new draft with a fresh request model and drops any earlier one; call this
        // before the order setters below.
        this.mCreatePlaceOrderReqModel = new CreatePlaceOrderReqModel();
    }

    public List<BanquetCancelReasonWrapModel.DataDTO.BanquetCancelReason>
                           getActiveBanquetCancelReasonList(){
        // A null or empty source gives null, not an empty list. Otherwise a new list holds only
        // entries whose isActive equals 1, and it can itself be empty. The cached list is left as
        // it was.
        if (mBanquetCancelOrderReasonList != null && !mBanquetCancelOrderReasonList.isEmpty()){
            List<BanquetCancelReasonWrapModel.DataDTO.BanquetCancelReason> list =
                    new ArrayList<>();
            for (BanquetCancelReasonWrapModel.DataDTO.BanquetCancelReason cancelOrderReason : mBanquetCancelOrderReasonList){
                if (cancelOrderReason.getIsActive() == 1){
                    list.add(cancelOrderReason);
                }
            }
            return list;
        }
        return null;
    }

    public void clearCreatePlaceOrderCache(){
        // After this, the order setters throw NullPointerException until initCreatePlaceOrderCache
        // runs again.
        this.mCreatePlaceOrderReqModel = null;
    }

    /**
     * This setter and each one after it write straight into the draft request model, so
     * initCreatePlaceOrderCache must have run first.
     */
    public void setPurpose(int purpose) {
        this.mCreatePlaceOrderReqModel.setPurpose(purpose);
    }

    public void setBookerTel(String bookerTel) {
        this.mCreatePlaceOrderReqModel.setBookerTel(bookerTel);
    }

    public void setBookerName(String bookerName) {
        this.mCreatePlaceOrderReqModel.setBookerName(bookerName);
    }

    public void setBookerGender(int bookerGender) {
        this.mCreatePlaceOrderReqModel.setBookerGender(bookerGender);
    }

    public void setPeoples(int peoples) {
        this.mCreatePlaceOrderReqModel.setPeoples(peoples);
    }

    public void setUserSeviceID(int userSeviceID) {
        this.mCreatePlaceOrderReqModel.setUserSeviceID(userSeviceID);
    }

    public void setUserSeviceName(String userSeviceName) {
        this.mCreatePlaceOrderReqModel.setUserSeviceName(userSeviceName);
    }

    public void setUserSeviceMobile(String userSeviceMobile) {
        this.mCreatePlaceOrderReqModel.setUserSeviceMobile(userSeviceMobile);
    }

    public void setSubject(String subject) {
        this.mCreatePlaceOrderReqModel.setSubject(subject);
    }

    public void setOfferEndDate(long offerEndDate) {
        this.mCreatePlaceOrderReqModel.setOfferEndDate(offerEndDate);
    }

    public void setFieldBudget(String fieldBudget) {
        this.mCreatePlaceOrderReqModel.setFieldBudget(fieldBudget);
    }

    public void setFieldRemark(String fieldRemark) {
        this.mCreatePlaceOrderReqModel.setFieldRemark(fieldRemark);
    }

    public void setFoodBudget(String foodBudget) {
        this.mCreatePlaceOrderReqModel.setFoodBudget(foodBudget);
    }

    public void setFoodRemark(String foodRemark) {
        this.mCreatePlaceOrderReqModel.setFoodRemark(foodRemark);
    }

    public void setRoomBudget(String roomBudget) {
        this.mCreatePlaceOrderReqModel.setRoomBudget(roomBudget);
    }

    public void setRoomRemark(String roomRemark) {
        this.mCreatePlaceOrderReqModel.setRoomRemark(roomRemark);
    }

    public void setRequirement(String requirement) {
        this.mCreatePlaceOrderReqModel.setRequirement(requirement);
    }

    public void setPlaceReserveMoneyList(List<PlaceReserveMoenyListModel.PlaceReserveMoneyModel> placeReserveMoneyList) {
        this.mCreatePlaceOrderReqModel.setPlaceReserveMoneyList(placeReserveMoneyList);
    }

    public void setStoreLabelList(List<StorelabelListModel.StoreLabelModel> storeLabelList) {
        this.mCreatePlaceOrderReqModel.setStoreLabelList(storeLabelList);
    }

    // endregion

    // region 获取对应数据

    public String getJpushAlias() {
        // Joins shop id and user id with an underscore, so shop 12 and user 34 give "12_34"; with
        // no login user the result is the empty string.
        StringBuilder stringBuilder = new StringBuilder();
        if (mLoginUserBean != null) {
            stringBuilder.append(mLoginUserBean.getShopID())
                    .append("_")
                    .append(mLoginUserBean.getId());
        }
        return stringBuilder.toString();
    }

    public int getOpenMealTimeType() {
        // Each listed meal type adds a fixed weight (id 1 adds 16, 2 adds 8, 5 adds 4, 3 adds 2, 4
        // adds 1), so types 1 and 3 give 16 + 2 = 18; other ids add nothing.
        int result = 0;
        // mFrontModel must already be set; a null meal type list gives 0.
        if (mFrontModel.getMealtimeTypes() != null) {
            for (FrontModel.MealtimeType mealtimeType : mFrontModel.getMealtimeTypes()) {
                int id = mealtimeType.getMealtimeTypeID();
                if (id == 1) {
                    result = result + 16;
                }
                if (id == 2) {
                    result = result + 8;
                }
                if (id == 5) {
                    result = result + 4;
                }
                if (id == 3) {
                    result = result + 2;
                }
                if (id == 4) {
                    result = result + 1;
                }
            }
        }
        return result;
    }

    public String getMealTimeTypeNameById(int id) {
        return TimeUtil.getMealTimeType(id);
    }

    public FrontModel.MealtimeEntity getMealtimeEntity(int date, int type) {

        // Returns the first entity whose weekday and meal type both match.
        if (mFrontModel.getMealtimes() != null) {
            for (FrontModel.MealtimeEntity entity : mFrontModel.getMealtimes()) {
                if ((entity.getWeekday() == date) && (entity.getMealtimeTypeID() == type)) {
                    return entity;
                }
            }
        }

        // With no match or no meal times, a new entity covering 0 to 2359 for the requested type
        // is returned, so callers always get a usable range; its weekday is left unset.
        FrontModel.MealtimeEntity entity = new FrontModel.MealtimeEntity();
        entity.setMealtimeTypeID(type);
        entity.setStartTime(0);
        entity.setEndTime(2359);
        return entity;
    }

    public List<FrontModel.MealtimeEntity> getMealtimeEntityList(int date) {
        List<FrontModel.MealtimeEntity> list = new ArrayList<>();
        // Precondition: mFrontModel and its meal time list are non-null. The result keeps their
        // order and is empty when no entry has this weekday.
        for (FrontModel.MealtimeEntity entity : mFrontModel.getMealtimes()) {
            if (entity.getWeekday() == date) {
                list.add(entity);
            }
        }
        return list;
    }

    public int getDefaultMealTime(int mealday, int mealtimetype) {
        // Uses mode 0, so for today's date the result snaps to a 15-minute slot instead of
        // returning the current time.
        return getDefaultMealTime(mealday, mealtimetype, 0);
    }

    public int getDefaultMealTime(int mealday, int mealtimetype, int mode) {
        // mealday is a date written as a yyyyMMdd number, and every time here is an HHmm number,
        // so 21:45 is 2145. defMealtime stays 0 when no summary matches the meal type.
        int defMealtime = 0;
        boolean isToDay = TimeUtil.isToday(String.valueOf(mealday));
        int weekDay = TimeUtil.getWeekDay(String.valueOf(mealday), "yyyyMMdd");
        List<ShopOrderSummaryModel.MealTimeSummary> mealTime = mFrontModel.getMealTimeSummaryList();
        // Falls back to the whole-day 0 to 2359 entity when the shop has no period for this
        // weekday and type.
        FrontModel.MealtimeEntity entity = getMealtimeEntity(weekDay, mealtimetype);
        if (mealTime != null) {
            for (ShopOrderSummaryModel.MealTimeSummary item : mealTime) {//餐段
                if (item.getMealTimeTypeID() == mealtimetype) {
                    defMealtime = item.getDefMealtime();
                    break;
                }
            }
        }
        // Current time as an HHmm number, compared below against the period bounds and the
        // default.
        int currentTime = TimeUtil.getRealNowTimeHourMinute();
        int startTime = entity.getStartTime();
        int endTime = entity.getEndTime();
        if (isToDay) {
            if (mealtimetype == Const.MealtimeType.TYPE_SUPPER) {
                // 餐段可能跨过零点，0:00-4:00 的时间按 24:00 之后比较
                int nightDefMealtime = defMealtime;
                // For example 130 becomes 2530, which then orders after a 2200 start.
                if (nightDefMealtime >= 0 && nightDefMealtime <= 400) {
                    nightDefMealtime = nightDefMealtime + 2400;
                }
                int nightCurrentTime = currentTime;
                if (nightCurrentTime >= 0 && nightCurrentTime <= 400) {
                    nightCurrentTime = nightCurrentTime + 2400;
                }
                int nightStartTime = startTime;
                // The start is shifted only when the end is also after midnight, so a 2200 to 0200
                // period keeps 2200, while a 0030 to 0300 period becomes 2430 to 2700.
                if (nightStartTime >= 0 && nightStartTime <= 400 && endTime >= 0 && endTime <= 400) {
                    nightStartTime = nightStartTime + 2400;
                }
                int nightEndTime = endTime;
                if (nightEndTime >= 0 && nightEndTime <= 400) {
                    nightEndTime = nightEndTime + 2400;
                }
                // Taken when comPareTime(def, start) holds and comPareTime(def, end) does not; the
                // shifted values let a default such as 0030 (tested as 2430) be checked against a
                // 2200 start.
                if (TimeUtil.comPareTime(nightDefMealtime, nightStartTime) && !TimeUtil.comPareTime(nightDefMealtime, nightEndTime)) {
                    if (TimeUtil.comPareTime(nightStartTime, nightCurrentTime) || TimeUtil.comPareTime(nightCurrentTime, nightEndTime)
                            || !TimeUtil.comPareTime(nightCurrentTime, nightDefMealtime)) {
                        // Any one of these three checks returns the default unchanged; only
                        // otherwise does the current time shape the result.
                        return defMealtime;
                    }
                    // Mode 1 returns the current time itself; any other mode snaps it to a slot.
                    if (mode != 1) {
                        // A 2400 bound is passed as "0000"; TimeUtil builds the slots 15 minutes
                        // apart for this meal type.
                        List<String> dataList = TimeUtil.getTimeList(startTime == 2400 ? "0000" : String.valueOf(startTime),
                                endTime == 2400 ? "0000" : String.valueOf(endTime),
                                15,
                                mealtimetype);
                        for (String item : dataList) {
                            // A slot such as "21:45" parses to 2145.
                            int itemTime = Integer.valueOf(item.replace(":",""));
                            int nightItemTime = itemTime;
                            if (nightItemTime >= 0 && nightItemTime <= 400) {
                                nightItemTime = nightItemTime + 2400;
                            }
                            // Slots are tested in shifted form but returned unshifted, so slot
                            // 00:30 is tested as 2430 and returned as 30; if no slot matches, the
                            // default is returned.
                            if (TimeUtil.comPareTime(nightItemTime, nightCurrentTime) || nightItemTime == nightCurrentTime) {
                                return itemTime;
                            }
                        }
                        return defMealtime;
                    }
                    return currentTime;
                } else {
                    // The default is outside the period: either of these checks returns the period
                    // start instead.
                    if (TimeUtil.comPareTime(nightStartTime, nightCurrentTime) || TimeUtil.comPareTime(nightCurrentTime, nightEndTime)) {
                        return startTime;
                    }
                    // Same slot snapping as the branch above, with the same mode 1 shortcut.
                    if (mode != 1) {
                        List<String> dataList = TimeUtil.getTimeList(startTime == 2400 ? "0000" : String.valueOf(startTime),
                                endTime == 2400 ? "0000" : String.valueOf(endTime),
                                15,
                                mealtimetype);
                        for (String item : dataList) {
                            int itemTime = Integer.valueOf(item.replace(":",""));
                            int nightItemTime = itemTime;
                            if (nightItemTime >= 0 && nightItemTime <= 400) {
                                nightItemTime = nightItemTime + 2400;
                            }
                            if (TimeUtil.comPareTime(nightItemTime, nightCurrentTime) || nightItemTime == nightCurrentTime) {
                                return itemTime;
                            }
                        }
                        return defMealtime;
                    }
                    return currentTime;
                }
            }
            // Non-supper periods today use the raw HHmm values, with the same three outcomes as
            // the supper branch: default, snapped slot or current time.
            if (TimeUtil.comPareTime(defMealtime, startTime) && !TimeUtil.comPareTime(defMealtime, endTime)) {
                if (TimeUtil.comPareTime(startTime, currentTime) || TimeUtil.comPareTime(currentTime, endTime)
                        || !TimeUtil.comPareTime(currentTime, defMealtime)) {
                    return defMealtime;
                }
                if (mode != 1) {
                    List<String> dataList = TimeUtil.getTimeList(startTime == 2400 ? "0000" : String.valueOf(startTime),
                            endTime == 2400 ? "0000" : String.valueOf(endTime),
                            15,
                            mealtimetype);
                    for (String item : dataList) {
                        int itemTime = Integer.valueOf(item.replace(":",""));
                        if (TimeUtil.comPareTime(itemTime, currentTime) || itemTime == currentTime) {
                            return itemTime;
                        }
                    }
                    return defMealtime;
                }
                return currentTime;
            }
            // The default is outside the period but the current time passes the period checks:
            // snap the current time to a slot, or return it as is in mode 1.
            if (TimeUtil.comPareTime(currentTime, startTime) && !TimeUtil.comPareTime(currentTime, endTime)) {
                if (mode != 1) {
                    List<String> dataList = TimeUtil.getTimeList(startTime == 2400 ? "0000" : String.valueOf(startTime),
                            endTime == 2400 ? "0000" : String.valueOf(endTime),
                            15,
                            mealtimetype);
                    for (String item : dataList) {
                        int itemTime = Integer.valueOf(item.replace(":",""));
                        if (TimeUtil.comPareTime(itemTime, currentTime) || itemTime == currentTime) {
                            return itemTime;
                        }
                    }
                    return defMealtime;
                }
                return currentTime;
            }
        } else {
            // For any other date the current time plays no part; only the default or the period
            // start can be returned.
            if (mealtimetype == Const.MealtimeType.TYPE_SUPPER) {
                int nightDefMealtime = defMealtime;
                if (nightDefMealtime >= 0 && nightDefMealtime <= 400) {
                    nightDefMealtime = nightDefMealtime + 2400;
                }
                int nightEndTime = endTime;
                if (nightEndTime >= 0 && nightEndTime <= 400) {
                    nightEndTime = nightEndTime + 2400;
                }
                int nightStartTime = startTime;
                // Unlike the today branch, the start is shifted whenever it falls after midnight,
                // whatever the end is.
                if (nightStartTime >= 0 && nightStartTime <= 400) {
                    nightStartTime = nightStartTime + 2400;
                }
                if (!TimeUtil.comPareTime(nightStartTime, nightDefMealtime) && !TimeUtil.comPareTime(nightDefMealtime, nightEndTime)) {
                    return defMealtime;
                }
                return startTime;
            }
            if (!TimeUtil.comPareTime(startTime, defMealtime) && !TimeUtil.comPareTime(defMealtime, endTime)) {
                return defMealtime;
            }
        }
        // Every path that has not returned above ends at the period start, for example today when
        // neither the default nor the current time passes the period checks.
        return startTime;
    }

    // endregion
}
