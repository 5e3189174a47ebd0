/*
 * Validates an edited banquet order and submits it through ModifyBanquetOrderUseCase, reporting to
 * a ModifyBanquetOrderView. Validation stops at the first problem with a toast and sends nothing.
 * The problems are a rite facility with a zero count, or, for an existing order when the cached
 * front model has isOpenHotel 1, a room missing any type or rate code or name. A valid order is
 * copied field by field into the use case parameters and executed, then loading is shown. The
 * observer either finishes the edit or, for one response code that carries deposit items, reports
 * the message and posts those items.
 */
package com.pelvatix.dingduoduo.module.banquet.action;

import android.text.TextUtils;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.place.ModifyBanquetOrderUseCase;
import com.pelvatix.data.model.place.BanquetCelebrateListResModel;
import com.pelvatix.data.model.place.BanquetOrderDetailResModel;
import com.pelvatix.data.model.place.BanquetRoomListResModel;
import com.pelvatix.data.model.place.ModifyBanquetOrderResModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.Action;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.banquet.event.ResetDepositListEvent;
import com.pelvatix.dingduoduo.module.banquet.fragment.BanquetSignFragment;
import com.pelvatix.dingduoduo.module.banquet.view.ModifyBanquetOrderView;
import com.pelvatix.dingduoduo.util.DataCacheUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class ModifyBanquetOrderAction extends Action<ModifyBanquetOrderView> {

    private ModifyBanquetOrderUseCase mModifyBanquetOrderUseCase;

    /**
     * Both checks run before any request, so a rejected order never creates or replaces
     * mModifyBanquetOrderUseCase. A JSONException from the try block is only printed. Because
     * showLoading is the last step, such a failure leaves the view with neither loading nor a
     * toast.
     */
    public void modifyBanquetOrder(BanquetOrderDetailResModel.BanquetOrderDetailModel model) {
        try {
            if (model.getRiteListReq() != null && !model.getRiteListReq().isEmpty()) {
                BanquetCelebrateListResModel.Facility[] facilities = null;
                for (BanquetOrderDetailResModel.BanquetCelebrateTimeModel celebrate : model.getRiteListReq()) {
                    // Rite groups with a null or empty facility list are skipped. Otherwise
                    // facilities holds only the current group's list, so each group is checked on
                    // its own.
                    if (celebrate.getRiteListReq() == null || celebrate.getRiteListReq().isEmpty()){
                        continue;
                    }else{
                        facilities = celebrate.getRiteListReq().toArray(new BanquetCelebrateListResModel.Facility[0]);
                    }
                    for (BanquetCelebrateListResModel.Facility facility : facilities) {
                        // One zero count rejects the whole submission. For example, groups with
                        // counts 2 and 0 stop at the second one, show the toast and return before
                        // any request.
                        if (facility.getFacilityCountInput() == 0) {
                            mView.showToast("请填写设备数量");
                            return;
                        }
                    }
                }
            }

            // Room checks apply only to existing orders (id not 0) when the cached front model
            // reports isOpenHotel 1; new orders skip them. Because of the short-circuit, the front
            // model is read only when id is non-zero, and a cached front model is then required.
            if (model.getId() != 0 && DataCacheUtil.getInstance().getFrontModel().getIsOpenHotel() == 1 && model.getRoomListReq() != null) {
                for (BanquetOrderDetailResModel.BanquetRoomTimeModel roomTimeModel : model.getRoomListReq()) {
                    if (roomTimeModel.getRoomListReq() != null) {
                        for (BanquetRoomListResModel.BanquetRoomModel room : roomTimeModel.getRoomListReq()) {
                            // If any one of the four type and rate fields is empty, the order is
                            // rejected and the user is asked to add the room information again.
                            if (TextUtils.isEmpty(room.getRoomTypeCode())
                                    || TextUtils.isEmpty(room.getRoomTypeName())
                                    || TextUtils.isEmpty(room.getRateCode())
                                    || TextUtils.isEmpty(room.getRateName())) {
                                mView.showToast("请重新添加客房信息");
                                return;
                            }
                        }
                    }
                }
            }
            new BanquetSignFragment().calculateConsume();
            // A new use case is created for each valid submission and replaces the field, so
            // destroy disposes only the one created last.
            mModifyBanquetOrderUseCase = App.getDingduoduoService().create(ModifyBanquetOrderUseCase.class);
            // Almost every value is copied directly from the model; clientType is the only
            // constant and is fixed at 3.
            ModifyBanquetOrderUseCase.Params params = new ModifyBanquetOrderUseCase.Params.Builder()
                    .id(model.getId())// 订单编号
                    .orderStatus(model.getOrderStatus())// 订单状态
                    .clientType(3)// 客户端类型
                    .bookerTel(model.getBookerTel())// 订餐人手机
                    .bookerName(model.getBookerName())// 订餐人姓名
                    .bookerGender(model.getBookerGender())// 订餐人性别
                    .bookerCompany(model.getBookerCompany())// 订餐人公司
                    .bookerSource(model.getBookerSource())// 订餐来源
                    .sourceRemark(model.getSourceRemark())// 订餐来源备注
                    .underTake(model.getUnderTake())// 是否承接
                    .enterShop(model.getEnterShop())// 是否进店
                    .subject(model.getSubject())// 宴会主题
                    .waterLabel(model.getWaterLabel())// 水牌
                    .waterLabelIsArrived(model.getWaterLabelIsArrived())// 水牌到店
                    .waterLabelIsDo(model.getWaterLabelIsDo())// 水牌处理
                    .userFeastCard(model.getUserFeastCard())// 喜帖资料
                    .contactTime(model.getContactTime())// 联系时间
                    .banquetTime(model.getBanquetTime())// 宴会时间
                    .eatType(model.getEatType())// 餐别
                    .banquetType(model.getBanquetType())// 宴会方式
                    .userSeviceID(model.getUserSeviceID())// 宴会服务人员
                    .userSeviceName(model.getUserSeviceName())
                    .userSeviceMobile(model.getUserSeviceMobile())
                    .userSevicePosition(model.getUserSevicePosition())
                    .userServiceShopID(model.getUserServiceShopID())
                    .userServiceShopName(model.getUserServiceShopName())
                    .orderFollowUser(model.getOrderFollowUser())// 跟单销售
                    .orderFollowUserName(model.getOrderFollowUserName())
                    .orderReceiveUser(model.getOrderReceiveUser())// 下单人员
                    .orderReceiveUserName(model.getOrderReceiveUserName())
                    .planUser(model.getPlanUser())// 策划人员
                    .planUserName(model.getPlanUserName())
                    .plannerId(model.getPlannerID())// 策划师
                    .plannerName(model.getPlannerName())// 策划师
                    .photographCompany(model.getPhotographCompany())// 摄影公司
                    .riteCompany(model.getRiteCompany())// 仪式策划公司
                    .requirement(model.getRequirement())//其他要求
                    .vipguestListReq(model.getVipguestListReq())// VIP信息
                    .fieldBudget(model.getFieldBudget())// 场地预算
                    .fieldPlanPersonCount(model.getFieldPlanPersonCount())
                    .fieldFeeTotal(model.getFieldFeeTotal())
                    .fieldRemark(model.getFieldRemark())
                    .placeItemListReq(model.getPlaceItemListReq())// 场地内容
                    .foodBudget(model.getFoodBudget())// 美食预算
                    .foodPlanTableCount(model.getFoodPlanTableCount())
                    .foodPriceStandard(model.getFoodPriceStandard())
                    .setMenuFeeTotal(model.getSetMenuFeeTotal())
                    .wineFeeTotal(model.getWineFeeTotal())
                    .giftFeeTotal(model.getGiftFeeTotal())
                    .foodFeeTotal(model.getFoodFeeTotal())
                    .foodRemark(model.getFoodRemark())
                    .bookOrderModels(model.getBookOrderModels())// 点菜信息
                    .roomBudget(model.getRoomBudget())// 客房预算
                    .roomNum(model.getRoomNum())
                    .roomFeeTotal(model.getRoomFeeTotal())
                    .roomRemark(model.getRoomRemark())
                    .roomListReq(model.getRoomListReq())// 宴会订单 房态明细
                    .isChangeRoom(model.getIsChangeRoom())// 改房
                    .isOpenHotel(model.getIsOpenHotel())// 开通酒店
                    .riteBudget(model.getRiteBudget())// 仪式预算
                    .riteFeeTotal(model.getRiteFeeTotal())
                    .riteRemark(model.getRiteRemark())
                    .riteListReq(model.getRiteListReq())// 仪式项目
                    .chargeItemListReq(model.getChargeItemListReq())// 定金信息
                    .signbillReq(model.getSignbillReq())// 签单信息
                    .contractReq(model.getContractReq())// 合同信息
                    .prepareListReq(model.getPrepareListReq())// 待办事件
                    .isBringIntoCourt(model.getIsBringIntoCourt())// 是否过案
                    .reasonForArraignment(model.getReasonForArraignment())// 过案理由
                    .auditRemark(model.getAuditRemark())// 过案审核备注
                    .isNeedSalesAudit(model.getIsNeedSalesAudit())// 是否需要销售审核过案
                    .enteringSituation(model.getEnteringSituation())// 入场情况
                    .followStage(model.getFollowStage())// 跟进阶段
                    .otherIntentionHotel(model.getOtherIntentionHotel())// 其他意向酒店
                    .jieqinAddress(model.getJieqinAddress())// 接亲地址
                    .cardLevelName(model.getCardLevelName())// 会员卡等级名称
                    .cardNO(model.getCardNO())// 会员卡号
                    .salesLabeID(model.getSalesLabeID())// 销控标签id
                    .supervisorID(model.getSupervisorID()) // 督导ID
                    .build();
            mModifyBanquetOrderUseCase.execute(new ModifyBanquetOrderObserver(), params);
            mView.showLoading();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void destroy() {
        super.destroy();
        if (mModifyBanquetOrderUseCase != null) {
            mModifyBanquetOrderUseCase.dispose();
        }
    }

    /**
     * 修改宴会订单
     */
    private final class ModifyBanquetOrderObserver extends DefaultObserver<ModifyBanquetOrderResModel> {
        @Override
        public void onNext(ModifyBanquetOrderResModel model) {
            // With mView null the result is dropped; otherwise loading is hidden before branching,
            // whichever way the response goes.
            if (mView == null) {
                return;
            }
            mView.hideLoading();
            // This branch runs only for the exact code compared here together with a non-empty
            // deposit list. The server message is shown through ErrorUtil, the returned deposit
            // items are posted in a ResetDepositListEvent, and modifyFinished is not called. Any
            // other response, including this code with no deposit items, finishes the edit.
            if (model.getCode() != null && "0017410099100151".equals(model.getCode()) && model.getChargeItemListReq() != null && !model.getChargeItemListReq().isEmpty()) {
                ErrorUtil.getInstance().handle(mView.getContext(), new Throwable(model.getMessage()));
                EventBus.getDefault().post(new ResetDepositListEvent(model.getChargeItemListReq()));
            } else {
                mView.modifyFinished();
            }
        }

        @Override
        public void onError(Throwable e) {
            // Errors hide loading and are reported through ErrorUtil; unlike the success path,
            // modifyFinished is not called.
            super.onError(e);
            if (mView == null) {
                return;
            }
            mView.hideLoading();
            ErrorUtil.getInstance().handle(mView.getContext(), e);
        }
    }
}
