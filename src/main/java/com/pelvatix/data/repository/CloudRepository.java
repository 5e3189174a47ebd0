/*
 * Wraps one injected CloudService and exposes a pass-through method per endpoint. Each method
 * hands the caller's own parameter map, unchanged and uncopied, to the CloudService method of the
 * same name and returns that Observable as is. No caching, retry, threading or error mapping is
 * added here. Parameters are either Map<String, String> or Map<String, Integer>, as each
 * CloudService method declares, so callers build the map type asked for. Headers and tokens depend
 * on how the injected service was built. Several endpoints share a response model, noted below, so
 * one parser or screen can serve each group.
 */
package com.pelvatix.data.repository;

import com.pelvatix.data.model.banquet.ApplyCancelOrderModel;
import com.pelvatix.data.model.banquet.BanquetCancelReasonWrapModel;
import com.pelvatix.data.model.banquet.BanquetProgressWrapModel;
import com.pelvatix.data.model.banquet.CustomerFromListModel;
import com.pelvatix.data.model.banquet.DeleteElectronContractModel;
import com.pelvatix.data.model.banquet.ElectronContractSettingWrapModel;
import com.pelvatix.data.model.banquet.ElectronContractWrapModel;
import com.pelvatix.data.model.banquet.EnterShopWayListModel;
import com.pelvatix.data.model.banquet.EsigningSettingWrapModel;
import com.pelvatix.data.model.banquet.FeasOrderLogWrapModel;
import com.pelvatix.data.model.banquet.GetSalesLabelListModel;
import com.pelvatix.data.model.banquet.GetUserSmsShopsModel;
import com.pelvatix.data.model.banquet.IntentionHotelListModel;
import com.pelvatix.data.model.banquet.IsTableExitsResourceModel;
import com.pelvatix.data.model.banquet.ModStatusModel;
import com.pelvatix.data.model.banquet.SaveClueByGroupModel;
import com.pelvatix.data.model.banquet.SendEsigningSmsModel;
import com.pelvatix.data.model.banquet.StatFeastPermitPayDepositCountModel;
import com.pelvatix.data.model.banquet.TableBoardWrapModel;
import com.pelvatix.data.model.banquet.TableDateWrapModel;
import com.pelvatix.data.model.banquet.UndertakeWayListModel;
import com.pelvatix.data.model.banquet.ValidatePersonEsigningModel;
import com.pelvatix.data.model.base.CancelOrderReasonModel;
import com.pelvatix.data.model.base.CheckVisionModel;
import com.pelvatix.data.model.base.CommonModel;
import com.pelvatix.data.model.base.FrontModel;
import com.pelvatix.data.model.base.SystemTimeModel;
import com.pelvatix.data.model.base.WeworkShareWrapModel;
import com.pelvatix.data.model.edoorid.CallServiceWrapModel;
import com.pelvatix.data.model.edoorid.EScreenDefaultSettingModel;
import com.pelvatix.data.model.edoorid.QueryScreenWrapModel;
import com.pelvatix.data.model.edoorid.ReplyListWrapModel;
import com.pelvatix.data.model.edoorid.ReplyWrapModel;
import com.pelvatix.data.model.edoorid.SavePriceTagSettingWrapModel;
import com.pelvatix.data.model.edoorid.SaveScreenSettingWrapModel;
import com.pelvatix.data.model.edoorid.ScreenSettingWrapModel;
import com.pelvatix.data.model.edoorid.ScreenStateListWrapModel;
import com.pelvatix.data.model.edoorid.UpdateScreenStateWrapModel;
import com.pelvatix.data.model.login.AuthModel;
import com.pelvatix.data.model.login.CompanyLoginModel;
import com.pelvatix.data.model.login.LoginModel;
import com.pelvatix.data.model.manage.AfterMealVisitSmsContentModel;
import com.pelvatix.data.model.manage.AnniversaryListResModel;
import com.pelvatix.data.model.manage.AnniversaryMsgListResModel;
import com.pelvatix.data.model.manage.CustomerArchiveModel;
import com.pelvatix.data.model.manage.CustomerControlDayReportModel;
import com.pelvatix.data.model.manage.CustomerControlPatrolListModel;
import com.pelvatix.data.model.manage.CustomerControlReturnListModel;
import com.pelvatix.data.model.manage.CustomerControlTrackOneListModel;
import com.pelvatix.data.model.manage.CustomerControlTrackThreeListModel;
import com.pelvatix.data.model.manage.CustomerControlTrackTwoListModel;
import com.pelvatix.data.model.manage.CustomerEvaluationListModel;
import com.pelvatix.data.model.manage.CustomerMemoListModel;
import com.pelvatix.data.model.manage.ExcutorListModel;
import com.pelvatix.data.model.manage.ManageChannelListModel;
import com.pelvatix.data.model.manage.ManageCustomeListModel;
import com.pelvatix.data.model.manage.ManageCustomerDayReportModel;
import com.pelvatix.data.model.manage.ManageCustomerMonthReportModel;
import com.pelvatix.data.model.manage.ManageCustomerNumReportModel;
import com.pelvatix.data.model.manage.ManageFoodOrderMonthReportModel;
import com.pelvatix.data.model.manage.ManageOrderYearReportListModel;
import com.pelvatix.data.model.manage.ManagePlaceOrderMonthReportModel;
import com.pelvatix.data.model.manage.MonthRevenueModel;
import com.pelvatix.data.model.manage.OrderStatisticsListReqModel;
import com.pelvatix.data.model.manage.OrderYearReportReqModel;
import com.pelvatix.data.model.manage.PersonMonthTargetModel;
import com.pelvatix.data.model.manage.SaleDaySummaryModel;
import com.pelvatix.data.model.manage.SaleMonthSummaryModel;
import com.pelvatix.data.model.manage.SaleYearRankModel;
import com.pelvatix.data.model.manage.SaleYearSummaryModel;
import com.pelvatix.data.model.manage.ShopOrderSummaryModel;
import com.pelvatix.data.model.manage.TaskFinishRateListModel;
import com.pelvatix.data.model.manage.TaskListModel;
import com.pelvatix.data.model.manage.TaskMonthDaySummaryModel;
import com.pelvatix.data.model.manage.TaskMonthSummaryModel;
import com.pelvatix.data.model.manage.TaskYearSummaryModel;
import com.pelvatix.data.model.manage.TodayTaskModel;
import com.pelvatix.data.model.manage.UserStatisticsReportModel;
import com.pelvatix.data.model.manage.WorkerMonthSummaryModel;
import com.pelvatix.data.model.market.ActivityAreaWrapModel;
import com.pelvatix.data.model.market.ActivityDetailWrapModel;
import com.pelvatix.data.model.market.MarketActivityJoinedWrapModel;
import com.pelvatix.data.model.market.MarketActivityListModel;
import com.pelvatix.data.model.market.MarketActivityWrapModel;
import com.pelvatix.data.model.market.MarketSharePosterWrapModel;
import com.pelvatix.data.model.market.ObjectModel;
import com.pelvatix.data.model.market.TicketDetailWrapModel;
import com.pelvatix.data.model.market.TicketWrapModel;
import com.pelvatix.data.model.message.MessageCountResModel;
import com.pelvatix.data.model.message.MessageListResModel;
import com.pelvatix.data.model.mine.AddCustomerModel;
import com.pelvatix.data.model.mine.CustomerAnniversaryListModel;
import com.pelvatix.data.model.mine.GroupAccountPromotionBackgroundImgModel;
import com.pelvatix.data.model.mine.MyBonusDetailListResModel;
import com.pelvatix.data.model.mine.MyBonusRankingListResModel;
import com.pelvatix.data.model.mine.MyCustomerIncreaseReportModel;
import com.pelvatix.data.model.mine.MyCustomerListModel;
import com.pelvatix.data.model.mine.MyCustomerReportModel;
import com.pelvatix.data.model.mine.MyCustomerResourceLogListModel;
import com.pelvatix.data.model.mine.MyOrderDayReportOrderListModel;
import com.pelvatix.data.model.mine.MyOrderMonthReportModel;
import com.pelvatix.data.model.mine.MyOrderYearReportListModel;
import com.pelvatix.data.model.mine.MyResourceArrangeListModel;
import com.pelvatix.data.model.mine.MyResourceReportModel;
import com.pelvatix.data.model.mine.PersonalMsgModel;
import com.pelvatix.data.model.mine.PosOrderDetailResModel;
import com.pelvatix.data.model.mine.PosOrderListResModel;
import com.pelvatix.data.model.mine.PosShopMessageResModel;
import com.pelvatix.data.model.mine.UntreatedOrderListResModel;
import com.pelvatix.data.model.order.ActvieTableListModel;
import com.pelvatix.data.model.order.AddTableToWxModel;
import com.pelvatix.data.model.order.AppletConfigModel;
import com.pelvatix.data.model.order.AreaListReqModel;
import com.pelvatix.data.model.order.AreaTableModel;
import com.pelvatix.data.model.order.BanquetTypeListResModel;
import com.pelvatix.data.model.order.CalendarGooddaysResModel;
import com.pelvatix.data.model.order.CheckTakeOrderModel;
import com.pelvatix.data.model.order.ClassifyListResultModel;
import com.pelvatix.data.model.order.ClassifyResultModel;
import com.pelvatix.data.model.order.CompanyWrapModel;
import com.pelvatix.data.model.order.CreateOrderModel;
import com.pelvatix.data.model.order.CreatePreOrderModel;
import com.pelvatix.data.model.order.CreateRemainOrderModel;
import com.pelvatix.data.model.order.CustomerFeedBackListModel;
import com.pelvatix.data.model.order.CustomerMsgModel;
import com.pelvatix.data.model.order.DishMenuSettingWrapModel;
import com.pelvatix.data.model.order.DishesLikeModel;
import com.pelvatix.data.model.order.DishesUnitModel;
import com.pelvatix.data.model.order.FreeTableListModel;
import com.pelvatix.data.model.order.GroupStoreUserServiceListModel;
import com.pelvatix.data.model.order.InvitationCardTempModel;
import com.pelvatix.data.model.order.InvitationTempListModel;
import com.pelvatix.data.model.order.IsHaveAProductPackageModel;
import com.pelvatix.data.model.order.LineUpBookedTimeListReqModel;
import com.pelvatix.data.model.order.LineUpOrderListModel;
import com.pelvatix.data.model.order.MakeMethodListModel;
import com.pelvatix.data.model.order.ModifyOrderResModel;
import com.pelvatix.data.model.order.ModifyOrderStatusModel;
import com.pelvatix.data.model.order.OnlineOrderListModel;
import com.pelvatix.data.model.order.OrderChangeToMtModel;
import com.pelvatix.data.model.order.OrderItemDetailListModel;
import com.pelvatix.data.model.order.OrderItemDetailModel;
import com.pelvatix.data.model.order.OrderItemsModel;
import com.pelvatix.data.model.order.OrderLocalSmsModel;
import com.pelvatix.data.model.order.OrderMemberListModel;
import com.pelvatix.data.model.order.OrderPersonalTailorModel;
import com.pelvatix.data.model.order.OrderReserveDetailModel;
import com.pelvatix.data.model.order.OrderTagListResultModel;
import com.pelvatix.data.model.order.PayCodeModel;
import com.pelvatix.data.model.order.ReserveMenuSummaryModel;
import com.pelvatix.data.model.order.ReserveOrdersModel;
import com.pelvatix.data.model.order.SendSystemSmsResModel;
import com.pelvatix.data.model.order.ShopNoticeListModel;
import com.pelvatix.data.model.order.SmsPreviewReqModel;
import com.pelvatix.data.model.order.StoreReceptPersonListModel;
import com.pelvatix.data.model.order.StoreUserServiceListModel;
import com.pelvatix.data.model.order.StorelabelListModel;
import com.pelvatix.data.model.order.TableColorReqModel;
import com.pelvatix.data.model.order.TableOrderListReqModel;
import com.pelvatix.data.model.order.TagModel;
import com.pelvatix.data.model.order.TemporaryDishesListModel;
import com.pelvatix.data.model.order.UnpayBillListModel;
import com.pelvatix.data.model.order.UpdateOrderMealTimeModel;
import com.pelvatix.data.model.order.WechatBindCodeModel;
import com.pelvatix.data.model.order.WineListModel;
import com.pelvatix.data.model.order.WinesQrCodeModel;
import com.pelvatix.data.model.order.WxMiniProShareContentWrapModel;
import com.pelvatix.data.model.place.BanquetCelebrateListResModel;
import com.pelvatix.data.model.place.BanquetDataDayModel;
import com.pelvatix.data.model.place.BanquetDataYearModel;
import com.pelvatix.data.model.place.BanquetEoOrderResModel;
import com.pelvatix.data.model.place.BanquetFollowListResModel;
import com.pelvatix.data.model.place.BanquetFollowPlanListResModel;
import com.pelvatix.data.model.place.BanquetGiftListResModel;
import com.pelvatix.data.model.place.BanquetHomeOrderListResModel;
import com.pelvatix.data.model.place.BanquetMonthSummaryModel;
import com.pelvatix.data.model.place.BanquetOrderDetailResModel;
import com.pelvatix.data.model.place.BanquetOrderListResModel;
import com.pelvatix.data.model.place.BanquetOrderSummaryModel;
import com.pelvatix.data.model.place.BanquetPlaceListModel;
import com.pelvatix.data.model.place.BanquetRoomListResModel;
import com.pelvatix.data.model.place.BanquetRoomPriceListResModel;
import com.pelvatix.data.model.place.DepartmentListResMode;
import com.pelvatix.data.model.place.DepartmentUserListResModel;
import com.pelvatix.data.model.place.GrabOrderListModel;
import com.pelvatix.data.model.place.GrabPlaceOrderListModel;
import com.pelvatix.data.model.place.GroupBusinessNumberModel;
import com.pelvatix.data.model.place.ModifyBanquetOrderResModel;
import com.pelvatix.data.model.place.PlaceOrderDetailReqModel;
import com.pelvatix.data.model.place.PlaceOrderListModel;
import com.pelvatix.data.model.place.PlaceReserveMoenyListModel;
import com.pelvatix.data.model.place.TableListModel;
import com.pelvatix.data.model.place.TaskOrderDetailReqModel;
import com.pelvatix.data.model.place.TaskOrderListReqModel;
import com.pelvatix.data.model.preorder.PackageClassifyDetailResModel;
import com.pelvatix.data.model.preorder.PreOrderDishesClassifyResModel;
import com.pelvatix.data.model.rank.BanquetDashboardModel;
import com.pelvatix.data.model.rank.BanquetReportListModel;
import com.pelvatix.data.model.rank.BookerRankListModel;
import com.pelvatix.data.model.rank.FoodDashboardModel;
import com.pelvatix.data.model.rank.OrderAnalysisModel;
import com.pelvatix.data.model.rank.SalesRankListModel;
import com.pelvatix.data.model.rank.SourceAnalysisModel;
import com.pelvatix.data.model.rank.TableAnalysisModel;
import com.pelvatix.data.net.CloudService;

import java.util.Map;

import io.reactivex.Observable;

/**
 * 云端数据仓库：每个方法请求 CloudService 中的同名接口
 */
public class CloudRepository {

    /**
     * Set once in the constructor and read by every method, so a repository stays bound to the
     * service, and therefore the base URL, it was created with.
     */
    private final CloudService mCloudService;

    /**
     * The service is stored as given; a null one only fails, with a NullPointerException, when a
     * method is first called.
     */
    public CloudRepository(CloudService cloudService) {
        mCloudService = cloudService;
    }

    /**
     * CommonModel is the shared result for the many simple write calls here, so one success check
     * serves them all.
     */
    public Observable<CommonModel> addAnniversary(Map<String, String> params) { return mCloudService.addAnniversary(params); }
    /**
     * Unlike addCustomerMemo and addCustomerFeedBack, this add call has its own result model,
     * AddCustomerModel.
     */
    public Observable<AddCustomerModel> addCustomer(Map<String, String> params) { return mCloudService.addCustomer(params); }
    public Observable<CommonModel> addCustomerFeedBack(Map<String, String> params) { return mCloudService.addCustomerFeedBack(params); }
    /**
     * Works with deleteCustomerMemo and getCustomerMemoList, which also take String maps.
     */
    public Observable<CommonModel> addCustomerMemo(Map<String, String> params) { return mCloudService.addCustomerMemo(params); }
    public Observable<CommonModel> addServiceEvaluate(Map<String, String> params) { return mCloudService.addServiceEvaluate(params); }
    /**
     * batchAddTable returns the same CommonModel, so single and batch table creation are checked
     * alike.
     */
    public Observable<CommonModel> addTable(Map<String, String> params) { return mCloudService.addTable(params); }
    /**
     * Has its own AddTableToWxModel result, whereas its counterpart cancelOrderToWx answers with
     * CommonModel.
     */
    public Observable<AddTableToWxModel> addTableToWx(Map<String, String> params) { return mCloudService.addTableToWx(params); }
    /**
     * Temporary dishes are also handled by deleteTemporaryDishes, modifyTemporaryDishes and
     * getTemporaryDishesList, and all four take String maps.
     */
    public Observable<CommonModel> addTemporaryDishes(Map<String, String> params) { return mCloudService.addTemporaryDishes(params); }
    /**
     * Wine calls are spread over addWineList, deleteWine, takeWineList, getWineList,
     * getWinesQrCode and sendTakeWineCode; only getWineList and getWinesQrCode have their own
     * models.
     */
    public Observable<CommonModel> addWineList(Map<String, String> params) { return mCloudService.addWineList(params); }
    /**
     * Answers with ApplyCancelOrderModel, while cancelOrder and cancelPreReserveOrder answer with
     * CommonModel.
     */
    public Observable<ApplyCancelOrderModel> applyCancelOrder(Map<String, String> params) { return mCloudService.applyCancelOrder(params); }
    /**
     * Same CommonModel result as addTable.
     */
    public Observable<CommonModel> batchAddTable(Map<String, String> params) { return mCloudService.batchAddTable(params); }
    /**
     * The screen group, which includes this call, uses a separate wrap model for each endpoint.
     */
    public Observable<CallServiceWrapModel> callServicer(Map<String, String> params) { return mCloudService.callServicer(params); }
    /**
     * Cancellation result is only a CommonModel; cancelOrderToWx and cancelPosOperate return the
     * same type.
     */
    public Observable<CommonModel> cancelOrder(Map<String, String> params) { return mCloudService.cancelOrder(params); }
    public Observable<CommonModel> cancelOrderToWx(Map<String, String> params) { return mCloudService.cancelOrderToWx(params); }
    public Observable<CommonModel> cancelPosOperate(Map<String, String> params) { return mCloudService.cancelPosOperate(params); }
    /**
     * Counterpart of createPreReserveOrder, which has its own CreatePreOrderModel result.
     */
    public Observable<CommonModel> cancelPreReserveOrder(Map<String, String> params) { return mCloudService.cancelPreReserveOrder(params); }
    public Observable<CommonModel> changeAvator(Map<String, String> params) { return mCloudService.changeAvator(params); }
    /**
     * One of only four write calls taking an Integer-valued map; the others are confirmTask,
     * deleteTask and orderMemberSignIn.
     */
    public Observable<CommonModel> changeCustomerTag(Map<String, Integer> params) { return mCloudService.changeCustomerTag(params); }
    /**
     * updateGroupLoginUserPassword is a separate endpoint with the same String map and CommonModel
     * result.
     */
    public Observable<CommonModel> changePassword(Map<String, String> params) { return mCloudService.changePassword(params); }
    /**
     * exchangeTable is a separate endpoint with the same String map and CommonModel result.
     */
    public Observable<CommonModel> changeTable(Map<String, String> params) { return mCloudService.changeTable(params); }
    /**
     * Checks a code sent by sendSmsVerifyCode, which answers with ObjectModel rather than
     * CommonModel.
     */
    public Observable<CommonModel> checkSmsVerifyCode(Map<String, String> params) { return mCloudService.checkSmsVerifyCode(params); }
    public Observable<CheckTakeOrderModel> checkTakeOrder(Map<String, String> params) { return mCloudService.checkTakeOrder(params); }
    public Observable<CheckVisionModel> checkVision(Map<String, String> params) { return mCloudService.checkVision(params); }
    /**
     * Has its own CompanyLoginModel, separate from the LoginModel that login returns.
     */
    public Observable<CompanyLoginModel> companyLogin(Map<String, String> params) { return mCloudService.companyLogin(params); }
    public Observable<CommonModel> confirmOrderChangeToMt(Map<String, String> params) { return mCloudService.confirmOrderChangeToMt(params); }
    /**
     * Takes an Integer map, while createTask and executeTask take String maps.
     */
    public Observable<CommonModel> confirmTask(Map<String, Integer> params) { return mCloudService.confirmTask(params); }
    /**
     * createSeparateOrder shares this CreateOrderModel result, so one handler reads both.
     */
    public Observable<CreateOrderModel> createNormalOrder(Map<String, String> params) { return mCloudService.createNormalOrder(params); }
    public Observable<CommonModel> createPlaceEnquiryOrder(Map<String, String> params) { return mCloudService.createPlaceEnquiryOrder(params); }
    /**
     * Pre-reserve orders get their own CreatePreOrderModel rather than CreateOrderModel.
     */
    public Observable<CreatePreOrderModel> createPreReserveOrder(Map<String, String> params) { return mCloudService.createPreReserveOrder(params); }
    /**
     * CreateRemainOrderModel types its payload as Object, so callers get no typed data fields from
     * this call.
     */
    public Observable<CreateRemainOrderModel> createRemainOrder(Map<String, String> params) { return mCloudService.createRemainOrder(params); }
    public Observable<CreateOrderModel> createSeparateOrder(Map<String, String> params) { return mCloudService.createSeparateOrder(params); }
    public Observable<CommonModel> createTask(Map<String, String> params) { return mCloudService.createTask(params); }
    /**
     * Part of the screen calls with queryScreen, queryScreenSetting, saveScreenSetting,
     * savePriceTagSetting, screenStateList and updateScreenState.
     */
    public Observable<EScreenDefaultSettingModel> defaultSetting(Map<String, String> params) { return mCloudService.defaultSetting(params); }
    public Observable<CommonModel> deleteAnniversary(Map<String, String> params) { return mCloudService.deleteAnniversary(params); }
    public Observable<CommonModel> deleteCustomerMemo(Map<String, String> params) { return mCloudService.deleteCustomerMemo(params); }
    /**
     * Pairs with generateElectronContract, which returns ElectronContractWrapModel.
     */
    public Observable<DeleteElectronContractModel> deleteElectronContract(Map<String, String> params) { return mCloudService.deleteElectronContract(params); }
    /**
     * Takes an Integer map, like confirmTask.
     */
    public Observable<CommonModel> deleteTask(Map<String, Integer> params) { return mCloudService.deleteTask(params); }
    public Observable<CommonModel> deleteTemporaryDishes(Map<String, String> params) { return mCloudService.deleteTemporaryDishes(params); }
    public Observable<CommonModel> deleteWine(Map<String, String> params) { return mCloudService.deleteWine(params); }
    /**
     * Shares its String map and CommonModel result shape with changeTable.
     */
    public Observable<CommonModel> exchangeTable(Map<String, String> params) { return mCloudService.exchangeTable(params); }
    public Observable<CommonModel> executeTask(Map<String, String> params) { return mCloudService.executeTask(params); }
    /**
     * Lower-case name kept as declared in CloudService, since the repository method mirrors it.
     */
    public Observable<FeasOrderLogWrapModel> feastorderlog(Map<String, String> params) { return mCloudService.feastorderlog(params); }
    public Observable<ElectronContractWrapModel> generateElectronContract(Map<String, String> params) { return mCloudService.generateElectronContract(params); }
    /**
     * Name spelled as in CloudService; renaming one side alone breaks the pass-through.
     */
    public Observable<ActvieTableListModel> getActvieTableList(Map<String, String> params) { return mCloudService.getActvieTableList(params); }
    public Observable<AfterMealVisitSmsContentModel> getAfterMealVisitSmsContent(Map<String, String> params) { return mCloudService.getAfterMealVisitSmsContent(params); }
    /**
     * getAllAreaTable returns AreaTableModel, whose TableModel also fills the tables of each meal
     * period in the banquet sheet.
     */
    public Observable<AreaListReqModel> getAllAreaList(Map<String, String> params) { return mCloudService.getAllAreaList(params); }
    public Observable<AreaTableModel> getAllAreaTable(Map<String, String> params) { return mCloudService.getAllAreaTable(params); }
    /**
     * Shares CustomerMsgModel with getCustomesMsgByPhone, while getCustomesMsgByID takes an
     * Integer map and returns CustomerArchiveModel.
     */
    public Observable<CustomerMsgModel> getAllCustomesMsgByPhone(Map<String, String> params) { return mCloudService.getAllCustomesMsgByPhone(params); }
    /**
     * The response's resModel is a list of menu types; for list display, menu types report item
     * type 0, dishes 1 and set meal dishes 2.
     */
    public Observable<PreOrderDishesClassifyResModel> getAllPreOrderDishClassifyList(Map<String, Integer> params) { return mCloudService.getAllPreOrderDishClassifyList(params); }
    /**
     * Returns AuthModel but does not store the token; under a RestClient service, any request sent
     * while no auth token is stored, or after a refetch flag, carries Basic credentials.
     */
    public Observable<AuthModel> getAuth(Map<String, String> params) { return mCloudService.getAuth(params); }
    /**
     * Integer map, unlike most banquet list calls, which take String maps.
     */
    public Observable<BanquetCelebrateListResModel> getBanquetCelebrateList(Map<String, Integer> params) { return mCloudService.getBanquetCelebrateList(params); }
    public Observable<BanquetDashboardModel> getBanquetDashboard(Map<String, String> params) { return mCloudService.getBanquetDashboard(params); }
    /**
     * getBanquetMonthBoard returns the same BanquetDataDayModel, while getBanquetYearMonthBoard
     * uses BanquetDataYearModel.
     */
    public Observable<BanquetDataDayModel> getBanquetDataDay(Map<String, String> params) { return mCloudService.getBanquetDataDay(params); }
    /**
     * data.resModel is the event order sheet; its dates are yyyyMMdd, its times HHmm and its
     * booking spans yyyyMMddHHmm.
     */
    public Observable<BanquetEoOrderResModel> getBanquetEoOrderDetail(Map<String, Integer> params) { return mCloudService.getBanquetEoOrderDetail(params); }
    /**
     * groupListFollow shares BanquetFollowListResModel and the Integer map type.
     */
    public Observable<BanquetFollowListResModel> getBanquetFollowList(Map<String, Integer> params) { return mCloudService.getBanquetFollowList(params); }
    public Observable<BanquetFollowPlanListResModel> getBanquetFollowPlanList(Map<String, String> params) { return mCloudService.getBanquetFollowPlanList(params); }
    /**
     * Its gift model is the element type of the banquet sheet's giftList.
     */
    public Observable<BanquetGiftListResModel> getBanquetGiftList(Map<String, Integer> params) { return mCloudService.getBanquetGiftList(params); }
    /**
     * BanquetHomeOrderListResModel is shared by six calls: this one, getGroupBusinessList,
     * groupStatFeastDetermine, groupStatFeastPredict, statFeastPermitPayDeposit and
     * statFeastPredict.
     */
    public Observable<BanquetHomeOrderListResModel> getBanquetHomeOrderList(Map<String, String> params) { return mCloudService.getBanquetHomeOrderList(params); }
    /**
     * Month board reuses the day board's BanquetDataDayModel.
     */
    public Observable<BanquetDataDayModel> getBanquetMonthBoard(Map<String, String> params) { return mCloudService.getBanquetMonthBoard(params); }
    public Observable<BanquetMonthSummaryModel> getBanquetMonthSummary(Map<String, String> params) { return mCloudService.getBanquetMonthSummary(params); }
    /**
     * Four detail calls share BanquetOrderDetailResModel: this one, getGroupBanquetOrderDetail,
     * getGroupBanquetOrderDetailEmptyShop and getHisBanquetOrderDetail, and all take Integer maps.
     */
    public Observable<BanquetOrderDetailResModel> getBanquetOrderDetail(Map<String, Integer> params) { return mCloudService.getBanquetOrderDetail(params); }
    public Observable<BanquetOrderListResModel> getBanquetOrderList(Map<String, String> params) { return mCloudService.getBanquetOrderList(params); }
    /**
     * Same BanquetOrderListResModel as getBanquetOrderList, so one list adapter serves both.
     */
    public Observable<BanquetOrderListResModel> getBanquetOrderListByPhone(Map<String, String> params) { return mCloudService.getBanquetOrderListByPhone(params); }
    /**
     * Integer map, whereas getShopOrderSummary takes a String map.
     */
    public Observable<BanquetOrderSummaryModel> getBanquetOrderSummary(Map<String, Integer> params) { return mCloudService.getBanquetOrderSummary(params); }
    public Observable<BanquetPlaceListModel> getBanquetPlaceList(Map<String, String> params) { return mCloudService.getBanquetPlaceList(params); }
    public Observable<BanquetReportListModel> getBanquetReportList(Map<String, Integer> params) { return mCloudService.getBanquetReportList(params); }
    public Observable<BanquetRoomListResModel> getBanquetRoomList(Map<String, String> params) { return mCloudService.getBanquetRoomList(params); }
    /**
     * Returns TableListModel from the place package, not a banquet-specific list model.
     */
    public Observable<TableListModel> getBanquetTableList(Map<String, String> params) { return mCloudService.getBanquetTableList(params); }
    /**
     * Double "List" in the name matches CloudService.
     */
    public Observable<BanquetTypeListResModel> getBanquetTypeListList(Map<String, Integer> params) { return mCloudService.getBanquetTypeListList(params); }
    /**
     * Year board has its own BanquetDataYearModel.
     */
    public Observable<BanquetDataYearModel> getBanquetYearMonthBoard(Map<String, String> params) { return mCloudService.getBanquetYearMonthBoard(params); }
    public Observable<BookerRankListModel> getBookerRank(Map<String, String> params) { return mCloudService.getBookerRank(params); }
    public Observable<CalendarGooddaysResModel> getCalendarGooddays(Map<String, String> params) { return mCloudService.getCalendarGooddays(params); }
    /**
     * A separate endpoint and model, CancelOrderReasonModel, from getOrderCancelReasons.
     */
    public Observable<CancelOrderReasonModel> getCancelOrderReason(Map<String, String> params) { return mCloudService.getCancelOrderReason(params); }
    public Observable<ClassifyListResultModel> getClassifyModelList(Map<String, Integer> params) { return mCloudService.getClassifyModelList(params); }
    public Observable<EsigningSettingWrapModel> getCompanyEsigningSettingOfShop(Map<String, String> params) { return mCloudService.getCompanyEsigningSettingOfShop(params); }
    public Observable<CustomerControlDayReportModel> getCustomerControlDayReport(Map<String, Integer> params) { return mCloudService.getCustomerControlDayReport(params); }
    /**
     * The only customer control report taking a String map; the day, return and track reports take
     * Integer maps.
     */
    public Observable<CustomerControlPatrolListModel> getCustomerControlPatrolList(Map<String, String> params) { return mCloudService.getCustomerControlPatrolList(params); }
    public Observable<CustomerControlReturnListModel> getCustomerControlReturnList(Map<String, Integer> params) { return mCloudService.getCustomerControlReturnList(params); }
    /**
     * The three track lists have separate One, Two and Three models, each with its own parser.
     */
    public Observable<CustomerControlTrackOneListModel> getCustomerControlTrackOneList(Map<String, Integer> params) { return mCloudService.getCustomerControlTrackOneList(params); }
    public Observable<CustomerControlTrackThreeListModel> getCustomerControlTrackThreeList(Map<String, Integer> params) { return mCloudService.getCustomerControlTrackThreeList(params); }
    public Observable<CustomerControlTrackTwoListModel> getCustomerControlTrackTwoList(Map<String, Integer> params) { return mCloudService.getCustomerControlTrackTwoList(params); }
    public Observable<CustomerEvaluationListModel> getCustomerEvaluationList(Map<String, String> params) { return mCloudService.getCustomerEvaluationList(params); }
    public Observable<CustomerFeedBackListModel> getCustomerFeedBack(Map<String, Integer> params) { return mCloudService.getCustomerFeedBack(params); }
    public Observable<CustomerFromListModel> getCustomerFromList(Map<String, Integer> params) { return mCloudService.getCustomerFromList(params); }
    public Observable<CustomerMemoListModel> getCustomerMemoList(Map<String, String> params) { return mCloudService.getCustomerMemoList(params); }
    public Observable<CustomerAnniversaryListModel> getCustomesAnniversaryList(Map<String, String> params) { return mCloudService.getCustomesAnniversaryList(params); }
    /**
     * Keyed by Integer and answering with CustomerArchiveModel, unlike the phone lookups.
     */
    public Observable<CustomerArchiveModel> getCustomesMsgByID(Map<String, Integer> params) { return mCloudService.getCustomesMsgByID(params); }
    public Observable<CustomerMsgModel> getCustomesMsgByPhone(Map<String, String> params) { return mCloudService.getCustomesMsgByPhone(params); }
    /**
     * Result type name DepartmentListResMode is used as declared.
     */
    public Observable<DepartmentListResMode> getDepartmentList(Map<String, Integer> params) { return mCloudService.getDepartmentList(params); }
    public Observable<DepartmentUserListResModel> getDepartmentUserList(Map<String, Integer> params) { return mCloudService.getDepartmentUserList(params); }
    public Observable<DishesUnitModel> getDishesUnit(Map<String, String> params) { return mCloudService.getDishesUnit(params); }
    public Observable<ElectronContractSettingWrapModel> getElectronContractSetting(Map<String, String> params) { return mCloudService.getElectronContractSetting(params); }
    public Observable<EnterShopWayListModel> getEnterShopWayList(Map<String, Integer> params) { return mCloudService.getEnterShopWayList(params); }
    /**
     * Method and model names differ in spelling (Executor, Excutor) and are used as declared.
     */
    public Observable<ExcutorListModel> getExecutorList(Map<String, Integer> params) { return mCloudService.getExecutorList(params); }
    public Observable<FoodDashboardModel> getFoodDashboard(Map<String, String> params) { return mCloudService.getFoodDashboard(params); }
    public Observable<FreeTableListModel> getFreeTableList(Map<String, Integer> params) { return mCloudService.getFreeTableList(params); }
    public Observable<FrontModel> getFront(Map<String, String> params) { return mCloudService.getFront(params); }
    public Observable<GrabOrderListModel> getGrabOrderList(Map<String, Integer> params) { return mCloudService.getGrabOrderList(params); }
    public Observable<GrabPlaceOrderListModel> getGrabPlaceOrderList(Map<String, Integer> params) { return mCloudService.getGrabPlaceOrderList(params); }
    public Observable<GroupAccountPromotionBackgroundImgModel> getGroupAccountPromotionBackgroundImg(Map<String, Integer> params) { return mCloudService.getGroupAccountPromotionBackgroundImg(params); }
    /**
     * Shares the detail model with getBanquetOrderDetail.
     */
    public Observable<BanquetOrderDetailResModel> getGroupBanquetOrderDetail(Map<String, Integer> params) { return mCloudService.getGroupBanquetOrderDetail(params); }
    /**
     * Same model as the group detail call.
     */
    public Observable<BanquetOrderDetailResModel> getGroupBanquetOrderDetailEmptyShop(Map<String, Integer> params) { return mCloudService.getGroupBanquetOrderDetailEmptyShop(params); }
    /**
     * Group business list reuses the banquet home list model.
     */
    public Observable<BanquetHomeOrderListResModel> getGroupBusinessList(Map<String, String> params) { return mCloudService.getGroupBusinessList(params); }
    public Observable<GroupBusinessNumberModel> getGroupBusinessNumber(Map<String, String> params) { return mCloudService.getGroupBusinessNumber(params); }
    /**
     * listShopReceiptUsers shares GroupStoreUserServiceListModel.
     */
    public Observable<GroupStoreUserServiceListModel> getGroupStoreUserServiceList(Map<String, String> params) { return mCloudService.getGroupStoreUserServiceList(params); }
    /**
     * History detail shares the same detail model.
     */
    public Observable<BanquetOrderDetailResModel> getHisBanquetOrderDetail(Map<String, Integer> params) { return mCloudService.getHisBanquetOrderDetail(params); }
    public Observable<IntentionHotelListModel> getIntentionHotelList(Map<String, Integer> params) { return mCloudService.getIntentionHotelList(params); }
    public Observable<InvitationCardTempModel> getInvitationCardTemp(Map<String, Integer> params) { return mCloudService.getInvitationCardTemp(params); }
    public Observable<WxMiniProShareContentWrapModel> getInvitationCustomizeSharing(Map<String, String> params) { return mCloudService.getInvitationCustomizeSharing(params); }
    public Observable<InvitationTempListModel> getInvitationTempList(Map<String, Integer> params) { return mCloudService.getInvitationTempList(params); }
    public Observable<PosShopMessageResModel> getIsBindPosShop(Map<String, String> params) { return mCloudService.getIsBindPosShop(params); }
    /**
     * The response type is named ...ReqModel, as are getTableColors, getTableOrderList,
     * getOrderStatisticsList and getPlaceOrderDetail.
     */
    public Observable<LineUpBookedTimeListReqModel> getLineUpBookedMealTimeList(Map<String, String> params) { return mCloudService.getLineUpBookedMealTimeList(params); }
    public Observable<LineUpOrderListModel> getLineUpOrderList(Map<String, Integer> params) { return mCloudService.getLineUpOrderList(params); }
    public Observable<OrderLocalSmsModel> getLocalSms(Map<String, String> params) { return mCloudService.getLocalSms(params); }
    public Observable<IsTableExitsResourceModel> getLockTableByResourceAllocation(Map<String, String> params) { return mCloudService.getLockTableByResourceAllocation(params); }
    public Observable<MakeMethodListModel> getMakeMethodList(Map<String, String> params) { return mCloudService.getMakeMethodList(params); }
    public Observable<ManageChannelListModel> getManageChannelList(Map<String, Integer> params) { return mCloudService.getManageChannelList(params); }
    public Observable<ManageCustomeListModel> getManageCustomerList(Map<String, String> params) { return mCloudService.getManageCustomerList(params); }
    public Observable<ManageCustomerNumReportModel> getManageCustomerNumReport(Map<String, Integer> params) { return mCloudService.getManageCustomerNumReport(params); }
    public Observable<ManageFoodOrderMonthReportModel> getManageFoodOrderMonthReportList(Map<String, Integer> params) { return mCloudService.getManageFoodOrderMonthReportList(params); }
    /**
     * Food, place-banquet and place year reports all return ManageOrderYearReportListModel.
     */
    public Observable<ManageOrderYearReportListModel> getManageFoodOrderYearReportList(Map<String, Integer> params) { return mCloudService.getManageFoodOrderYearReportList(params); }
    /**
     * The place-banquet and place month reports share ManagePlaceOrderMonthReportModel, while the
     * food month report has its own.
     */
    public Observable<ManagePlaceOrderMonthReportModel> getManagePlaceBanquetOrderMonthReportList(Map<String, Integer> params) { return mCloudService.getManagePlaceBanquetOrderMonthReportList(params); }
    public Observable<ManageOrderYearReportListModel> getManagePlaceBanquetOrderYearReportList(Map<String, Integer> params) { return mCloudService.getManagePlaceBanquetOrderYearReportList(params); }
    public Observable<ManagePlaceOrderMonthReportModel> getManagePlaceOrderMonthReportList(Map<String, Integer> params) { return mCloudService.getManagePlaceOrderMonthReportList(params); }
    public Observable<ManageOrderYearReportListModel> getManagePlaceOrderYearReportList(Map<String, Integer> params) { return mCloudService.getManagePlaceOrderYearReportList(params); }
    /**
     * Day and month customer reports use the getManager prefix, unlike the getManage calls above.
     */
    public Observable<ManageCustomerDayReportModel> getManagerCustomerDayReport(Map<String, Integer> params) { return mCloudService.getManagerCustomerDayReport(params); }
    public Observable<ManageCustomerMonthReportModel> getManagerCustomerMonthReport(Map<String, Integer> params) { return mCloudService.getManagerCustomerMonthReport(params); }
    public Observable<MarketActivityListModel> getMarketActivityList(Map<String, String> params) { return mCloudService.getMarketActivityList(params); }
    /**
     * getTakeoutMarketingActivityDetail returns the same ActivityDetailWrapModel.
     */
    public Observable<ActivityDetailWrapModel> getMarketingActivityDetails(Map<String, String> params) { return mCloudService.getMarketingActivityDetails(params); }
    public Observable<DishesLikeModel> getMemberDishPreference(Map<String, String> params) { return mCloudService.getMemberDishPreference(params); }
    public Observable<TagModel> getMemberLabel(Map<String, String> params) { return mCloudService.getMemberLabel(params); }
    public Observable<MessageCountResModel> getMessageCount(Map<String, String> params) { return mCloudService.getMessageCount(params); }
    /**
     * Integer map, while getMessageCount takes a String map.
     */
    public Observable<MessageListResModel> getMessageList(Map<String, Integer> params) { return mCloudService.getMessageList(params); }
    public Observable<MonthRevenueModel> getMonthRevenue(Map<String, Integer> params) { return mCloudService.getMonthRevenue(params); }
    public Observable<MyBonusDetailListResModel> getMyBonusDetailList(Map<String, Integer> params) { return mCloudService.getMyBonusDetailList(params); }
    public Observable<MyBonusRankingListResModel> getMyBonusRankingList(Map<String, Integer> params) { return mCloudService.getMyBonusRankingList(params); }
    /**
     * getMyCreateTaskList, getMyTaskList and getWorkerTaskList all return TaskListModel.
     */
    public Observable<TaskListModel> getMyCreateTaskList(Map<String, Integer> params) { return mCloudService.getMyCreateTaskList(params); }
    public Observable<MyCustomerIncreaseReportModel> getMyCustomerIncreaseReport(Map<String, Integer> params) { return mCloudService.getMyCustomerIncreaseReport(params); }
    public Observable<MyCustomerListModel> getMyCustomerList(Map<String, String> params) { return mCloudService.getMyCustomerList(params); }
    public Observable<MyCustomerReportModel> getMyCustomerReport(Map<String, Integer> params) { return mCloudService.getMyCustomerReport(params); }
    public Observable<MyCustomerResourceLogListModel> getMyCustomerResourceLogList(Map<String, String> params) { return mCloudService.getMyCustomerResourceLogList(params); }
    /**
     * The day lists for food, place-banquet and place orders share MyOrderDayReportOrderListModel.
     */
    public Observable<MyOrderDayReportOrderListModel> getMyFoodOrderDayReportOrderList(Map<String, Integer> params) { return mCloudService.getMyFoodOrderDayReportOrderList(params); }
    /**
     * The three month reports share MyOrderMonthReportModel.
     */
    public Observable<MyOrderMonthReportModel> getMyFoodOrderMonthReportList(Map<String, Integer> params) { return mCloudService.getMyFoodOrderMonthReportList(params); }
    /**
     * The three year reports share MyOrderYearReportListModel.
     */
    public Observable<MyOrderYearReportListModel> getMyFoodOrderYearReportList(Map<String, Integer> params) { return mCloudService.getMyFoodOrderYearReportList(params); }
    public Observable<MyOrderDayReportOrderListModel> getMyPlaceBanquetOrderDayReportOrderList(Map<String, Integer> params) { return mCloudService.getMyPlaceBanquetOrderDayReportOrderList(params); }
    public Observable<MyOrderMonthReportModel> getMyPlaceBanquetOrderMonthReportList(Map<String, Integer> params) { return mCloudService.getMyPlaceBanquetOrderMonthReportList(params); }
    public Observable<MyOrderYearReportListModel> getMyPlaceBanquetOrderYearReportList(Map<String, Integer> params) { return mCloudService.getMyPlaceBanquetOrderYearReportList(params); }
    public Observable<MyOrderDayReportOrderListModel> getMyPlaceOrderDayReportOrderList(Map<String, Integer> params) { return mCloudService.getMyPlaceOrderDayReportOrderList(params); }
    public Observable<MyOrderMonthReportModel> getMyPlaceOrderMonthReportList(Map<String, Integer> params) { return mCloudService.getMyPlaceOrderMonthReportList(params); }
    public Observable<MyOrderYearReportListModel> getMyPlaceOrderYearReportList(Map<String, Integer> params) { return mCloudService.getMyPlaceOrderYearReportList(params); }
    public Observable<MyResourceArrangeListModel> getMyResourceArrangeReport(Map<String, Integer> params) { return mCloudService.getMyResourceArrangeReport(params); }
    public Observable<MyResourceReportModel> getMyResourceReport(Map<String, Integer> params) { return mCloudService.getMyResourceReport(params); }
    public Observable<TaskListModel> getMyTaskList(Map<String, Integer> params) { return mCloudService.getMyTaskList(params); }
    public Observable<OnlineOrderListModel> getOnlineOrderList(Map<String, Integer> params) { return mCloudService.getOnlineOrderList(params); }
    public Observable<OrderAnalysisModel> getOrderAnalysis(Map<String, String> params) { return mCloudService.getOrderAnalysis(params); }
    /**
     * Answers with BanquetCancelReasonWrapModel, not the CancelOrderReasonModel of
     * getCancelOrderReason.
     */
    public Observable<BanquetCancelReasonWrapModel> getOrderCancelReasons(Map<String, String> params) { return mCloudService.getOrderCancelReasons(params); }
    public Observable<OrderChangeToMtModel> getOrderChangeToMt(Map<String, String> params) { return mCloudService.getOrderChangeToMt(params); }
    /**
     * getOrderItemDetail returns the same OrderItemDetailModel but takes a String map.
     */
    public Observable<OrderItemDetailModel> getOrderDetail(Map<String, Integer> params) { return mCloudService.getOrderDetail(params); }
    /**
     * Same result model as getOrderDetail, with String values.
     */
    public Observable<OrderItemDetailModel> getOrderItemDetail(Map<String, String> params) { return mCloudService.getOrderItemDetail(params); }
    /**
     * List counterpart, using OrderItemDetailListModel.
     */
    public Observable<OrderItemDetailListModel> getOrderItemList(Map<String, String> params) { return mCloudService.getOrderItemList(params); }
    public Observable<OrderItemsModel> getOrderItems(Map<String, String> params) { return mCloudService.getOrderItems(params); }
    public Observable<OrderMemberListModel> getOrderMemberList(Map<String, Integer> params) { return mCloudService.getOrderMemberList(params); }
    public Observable<OrderStatisticsListReqModel> getOrderStatisticsList(Map<String, Integer> params) { return mCloudService.getOrderStatisticsList(params); }
    public Observable<OrderTagListResultModel> getOrderTagList(Map<String, Integer> params) { return mCloudService.getOrderTagList(params); }
    public Observable<OrderYearReportReqModel> getOrderYearReport(Map<String, Integer> params) { return mCloudService.getOrderYearReport(params); }
    public Observable<PackageClassifyDetailResModel> getPackageClassifyDetail(Map<String, String> params) { return mCloudService.getPackageClassifyDetail(params); }
    public Observable<PayCodeModel> getPayCode(Map<String, String> params) { return mCloudService.getPayCode(params); }
    public Observable<PersonMonthTargetModel> getPersonMonthTarget(Map<String, Integer> params) { return mCloudService.getPersonMonthTarget(params); }
    public Observable<PersonalMsgModel> getPersonalMsg(Map<String, String> params) { return mCloudService.getPersonalMsg(params); }
    public Observable<OrderPersonalTailorModel> getPersonalTailor(Map<String, Integer> params) { return mCloudService.getPersonalTailor(params); }
    /**
     * Integer map, while getPlaceOrderList takes a String map.
     */
    public Observable<PlaceOrderDetailReqModel> getPlaceOrderDetail(Map<String, Integer> params) { return mCloudService.getPlaceOrderDetail(params); }
    public Observable<PlaceOrderListModel> getPlaceOrderList(Map<String, String> params) { return mCloudService.getPlaceOrderList(params); }
    /**
     * Result model spelled PlaceReserveMoenyListModel, as declared.
     */
    public Observable<PlaceReserveMoenyListModel> getPlaceReserveMoneyList(Map<String, String> params) { return mCloudService.getPlaceReserveMoneyList(params); }
    /**
     * getStoreUserServiceList returns the same StoreUserServiceListModel.
     */
    public Observable<StoreUserServiceListModel> getPlaceStoreUserServiceList(Map<String, String> params) { return mCloudService.getPlaceStoreUserServiceList(params); }
    public Observable<PosOrderDetailResModel> getPosOrderDetail(Map<String, String> params) { return mCloudService.getPosOrderDetail(params); }
    public Observable<PosOrderListResModel> getPosOrderList(Map<String, String> params) { return mCloudService.getPosOrderList(params); }
    public Observable<BanquetProgressWrapModel> getProgress(Map<String, String> params) { return mCloudService.getProgress(params); }
    public Observable<WeworkShareWrapModel> getQywxShareConfig(Map<String, String> params) { return mCloudService.getQywxShareConfig(params); }
    public Observable<ReserveMenuSummaryModel> getReserveMenuSummary(Map<String, String> params) { return mCloudService.getReserveMenuSummary(params); }
    /**
     * Reserve detail has its own OrderReserveDetailModel, separate from OrderItemDetailModel.
     */
    public Observable<OrderReserveDetailModel> getReserveOrderItemDetail(Map<String, String> params) { return mCloudService.getReserveOrderItemDetail(params); }
    public Observable<ReserveOrdersModel> getReserveOrders(Map<String, String> params) { return mCloudService.getReserveOrders(params); }
    public Observable<BanquetRoomPriceListResModel> getRoomPriceList(Map<String, String> params) { return mCloudService.getRoomPriceList(params); }
    /**
     * The day, month and year sale summaries and the year rank all take Integer maps.
     */
    public Observable<SaleDaySummaryModel> getSaleDaySummary(Map<String, Integer> params) { return mCloudService.getSaleDaySummary(params); }
    public Observable<SaleMonthSummaryModel> getSaleMonthSummary(Map<String, Integer> params) { return mCloudService.getSaleMonthSummary(params); }
    public Observable<SaleYearRankModel> getSaleYearRank(Map<String, Integer> params) { return mCloudService.getSaleYearRank(params); }
    public Observable<SaleYearSummaryModel> getSaleYearSummary(Map<String, Integer> params) { return mCloudService.getSaleYearSummary(params); }
    public Observable<GetSalesLabelListModel> getSalesLabelList(Map<String, String> params) { return mCloudService.getSalesLabelList(params); }
    public Observable<SalesRankListModel> getSalesRank(Map<String, String> params) { return mCloudService.getSalesRank(params); }
    public Observable<ShopNoticeListModel> getShopNoticeList(Map<String, Integer> params) { return mCloudService.getShopNoticeList(params); }
    public Observable<ShopOrderSummaryModel> getShopOrderSummary(Map<String, String> params) { return mCloudService.getShopOrderSummary(params); }
    public Observable<WechatBindCodeModel> getShopWechatBindCode(Map<String, String> params) { return mCloudService.getShopWechatBindCode(params); }
    public Observable<DishMenuSettingWrapModel> getShopWxArrangeMenu(Map<String, String> params) { return mCloudService.getShopWxArrangeMenu(params); }
    public Observable<SmsPreviewReqModel> getSmsPreview(Map<String, String> params) { return mCloudService.getSmsPreview(params); }
    public Observable<SourceAnalysisModel> getSourceAnalysis(Map<String, String> params) { return mCloudService.getSourceAnalysis(params); }
    /**
     * The count model here is separate from the list model that statFeastPermitPayDeposit returns.
     */
    public Observable<StatFeastPermitPayDepositCountModel> getStatFeastPermitPayDepositCount(Map<String, String> params) { return mCloudService.getStatFeastPermitPayDepositCount(params); }
    public Observable<StorelabelListModel> getStoreLabelList(Map<String, String> params) { return mCloudService.getStoreLabelList(params); }
    public Observable<StoreReceptPersonListModel> getStoreReceptPersonList(Map<String, String> params) { return mCloudService.getStoreReceptPersonList(params); }
    /**
     * Same model as getPlaceStoreUserServiceList.
     */
    public Observable<StoreUserServiceListModel> getStoreUserServiceList(Map<String, String> params) { return mCloudService.getStoreUserServiceList(params); }
    public Observable<SystemTimeModel> getSystemTime(Map<String, String> params) { return mCloudService.getSystemTime(params); }
    public Observable<TableAnalysisModel> getTableAnalysis(Map<String, String> params) { return mCloudService.getTableAnalysis(params); }
    public Observable<TableColorReqModel> getTableColors(Map<String, String> params) { return mCloudService.getTableColors(params); }
    public Observable<TableOrderListReqModel> getTableOrderList(Map<String, String> params) { return mCloudService.getTableOrderList(params); }
    /**
     * Takeout detail shares ActivityDetailWrapModel with getMarketingActivityDetails.
     */
    public Observable<ActivityDetailWrapModel> getTakeoutMarketingActivityDetail(Map<String, String> params) { return mCloudService.getTakeoutMarketingActivityDetail(params); }
    public Observable<TaskFinishRateListModel> getTaskFinishRateList(Map<String, Integer> params) { return mCloudService.getTaskFinishRateList(params); }
    public Observable<TaskMonthDaySummaryModel> getTaskMonthDaySummary(Map<String, Integer> params) { return mCloudService.getTaskMonthDaySummary(params); }
    public Observable<TaskMonthSummaryModel> getTaskMonthSummary(Map<String, Integer> params) { return mCloudService.getTaskMonthSummary(params); }
    /**
     * Task order detail and list both take Integer maps.
     */
    public Observable<TaskOrderDetailReqModel> getTaskOrderDetail(Map<String, Integer> params) { return mCloudService.getTaskOrderDetail(params); }
    public Observable<TaskOrderListReqModel> getTaskOrderList(Map<String, Integer> params) { return mCloudService.getTaskOrderList(params); }
    public Observable<TaskYearSummaryModel> getTaskYearSummary(Map<String, Integer> params) { return mCloudService.getTaskYearSummary(params); }
    public Observable<TemporaryDishesListModel> getTemporaryDishesList(Map<String, String> params) { return mCloudService.getTemporaryDishesList(params); }
    public Observable<TodayTaskModel> getTodayTask(Map<String, String> params) { return mCloudService.getTodayTask(params); }
    public Observable<UndertakeWayListModel> getUndertakeWayList(Map<String, Integer> params) { return mCloudService.getUndertakeWayList(params); }
    public Observable<UnpayBillListModel> getUnpayBillList(Map<String, Integer> params) { return mCloudService.getUnpayBillList(params); }
    public Observable<UntreatedOrderListResModel> getUntreatedOrderList(Map<String, String> params) { return mCloudService.getUntreatedOrderList(params); }
    public Observable<GetUserSmsShopsModel> getUserSmsShops(Map<String, String> params) { return mCloudService.getUserSmsShops(params); }
    /**
     * Integer map, like most report calls.
     */
    public Observable<UserStatisticsReportModel> getUserStatisticsReport(Map<String, Integer> params) { return mCloudService.getUserStatisticsReport(params); }
    public Observable<WineListModel> getWineList(Map<String, String> params) { return mCloudService.getWineList(params); }
    public Observable<WinesQrCodeModel> getWinesQrCode(Map<String, String> params) { return mCloudService.getWinesQrCode(params); }
    public Observable<WorkerMonthSummaryModel> getWorkerMonthSummary(Map<String, Integer> params) { return mCloudService.getWorkerMonthSummary(params); }
    /**
     * Worker task list shares TaskListModel.
     */
    public Observable<TaskListModel> getWorkerTaskList(Map<String, Integer> params) { return mCloudService.getWorkerTaskList(params); }
    /**
     * Group follow list shares BanquetFollowListResModel.
     */
    public Observable<BanquetFollowListResModel> groupListFollow(Map<String, Integer> params) { return mCloudService.groupListFollow(params); }
    /**
     * Group determine and predict stats reuse BanquetHomeOrderListResModel.
     */
    public Observable<BanquetHomeOrderListResModel> groupStatFeastDetermine(Map<String, String> params) { return mCloudService.groupStatFeastDetermine(params); }
    public Observable<BanquetHomeOrderListResModel> groupStatFeastPredict(Map<String, String> params) { return mCloudService.groupStatFeastPredict(params); }
    /**
     * increaseSharingCount, joinActivity and sendSmsVerifyCode share ObjectModel.
     */
    public Observable<ObjectModel> increaseSharingCount(Map<String, String> params) { return mCloudService.increaseSharingCount(params); }
    public Observable<IsHaveAProductPackageModel> isHaveAProductPackage(Map<String, String> params) { return mCloudService.isHaveAProductPackage(params); }
    public Observable<AppletConfigModel> isShowAppletOrderAddress(Map<String, String> params) { return mCloudService.isShowAppletOrderAddress(params); }
    public Observable<ObjectModel> joinActivity(Map<String, String> params) { return mCloudService.joinActivity(params); }
    /**
     * Returns TableBoardWrapModel, while queryAppScheduleKanBan returns TableDateWrapModel.
     */
    public Observable<TableBoardWrapModel> kanBanTableList(Map<String, String> params) { return mCloudService.kanBanTableList(params); }
    public Observable<MarketActivityJoinedWrapModel> listActivitiesHaveJoined(Map<String, String> params) { return mCloudService.listActivitiesHaveJoined(params); }
    public Observable<CompanyWrapModel> listAgreementUnit(Map<String, String> params) { return mCloudService.listAgreementUnit(params); }
    public Observable<TicketWrapModel> listCouponHaveReceived(Map<String, String> params) { return mCloudService.listCouponHaveReceived(params); }
    public Observable<ActivityAreaWrapModel> listMarketingActivityArea(Map<String, String> params) { return mCloudService.listMarketingActivityArea(params); }
    public Observable<MarketActivityWrapModel> listMarketingActivityForMarketing(Map<String, String> params) { return mCloudService.listMarketingActivityForMarketing(params); }
    /**
     * Shares its model with getGroupStoreUserServiceList.
     */
    public Observable<GroupStoreUserServiceListModel> listShopReceiptUsers(Map<String, String> params) { return mCloudService.listShopReceiptUsers(params); }
    /**
     * lockTable, modifyOrderStatus, releaseTable and releaseTableList all return
     * ModifyOrderStatusModel.
     */
    public Observable<ModifyOrderStatusModel> lockTable(Map<String, String> params) { return mCloudService.lockTable(params); }
    /**
     * login and logout are separate endpoints; only login returns a typed LoginModel.
     */
    public Observable<LoginModel> login(Map<String, String> params) { return mCloudService.login(params); }
    public Observable<CommonModel> logout(Map<String, String> params) { return mCloudService.logout(params); }
    /**
     * modGroupCheckStatus, modGroupStatus and modStatus share ModStatusModel.
     */
    public Observable<ModStatusModel> modGroupCheckStatus(Map<String, String> params) { return mCloudService.modGroupCheckStatus(params); }
    public Observable<ModStatusModel> modGroupStatus(Map<String, String> params) { return mCloudService.modGroupStatus(params); }
    public Observable<ModStatusModel> modStatus(Map<String, String> params) { return mCloudService.modStatus(params); }
    public Observable<CommonModel> modifyAnniversary(Map<String, String> params) { return mCloudService.modifyAnniversary(params); }
    public Observable<CommonModel> modifyBanquetFollow(Map<String, String> params) { return mCloudService.modifyBanquetFollow(params); }
    /**
     * Same String map and CommonModel result as modifyBanquetFollow.
     */
    public Observable<CommonModel> modifyBanquetFollowEmptyShop(Map<String, String> params) { return mCloudService.modifyBanquetFollowEmptyShop(params); }
    /**
     * Banquet order changes have their own ModifyBanquetOrderResModel.
     */
    public Observable<ModifyBanquetOrderResModel> modifyBanquetOrder(Map<String, String> params) { return mCloudService.modifyBanquetOrder(params); }
    public Observable<CommonModel> modifyBusinessOrder(Map<String, String> params) { return mCloudService.modifyBusinessOrder(params); }
    public Observable<CommonModel> modifyCustomerClassify(Map<String, String> params) { return mCloudService.modifyCustomerClassify(params); }
    public Observable<CommonModel> modifyCustomerFeedBack(Map<String, String> params) { return mCloudService.modifyCustomerFeedBack(params); }
    public Observable<CommonModel> modifyCustomerHobbies(Map<String, String> params) { return mCloudService.modifyCustomerHobbies(params); }
    public Observable<CommonModel> modifyCustomerMsg(Map<String, String> params) { return mCloudService.modifyCustomerMsg(params); }
    public Observable<CommonModel> modifyGroupBusiness(Map<String, String> params) { return mCloudService.modifyGroupBusiness(params); }
    public Observable<CommonModel> modifyNormalOrderPreDishes(Map<String, String> params) { return mCloudService.modifyNormalOrderPreDishes(params); }
    public Observable<CommonModel> modifyOrderCustomerClassify(Map<String, String> params) { return mCloudService.modifyOrderCustomerClassify(params); }
    /**
     * modifyOrderDetail, modifyReserveOrderDetail and openTable return ModifyOrderResModel.
     */
    public Observable<ModifyOrderResModel> modifyOrderDetail(Map<String, String> params) { return mCloudService.modifyOrderDetail(params); }
    public Observable<CommonModel> modifyOrderRequirement(Map<String, String> params) { return mCloudService.modifyOrderRequirement(params); }
    public Observable<ModifyOrderStatusModel> modifyOrderStatus(Map<String, String> params) { return mCloudService.modifyOrderStatus(params); }
    public Observable<CommonModel> modifyPlaceOrderStatus(Map<String, String> params) { return mCloudService.modifyPlaceOrderStatus(params); }
    /**
     * Writes a preparation confirm status; on the banquet sheet, 1 means confirmed.
     */
    public Observable<CommonModel> modifyPrepareConfirmStatus(Map<String, String> params) { return mCloudService.modifyPrepareConfirmStatus(params); }
    public Observable<CommonModel> modifyReserveCustomerClassify(Map<String, String> params) { return mCloudService.modifyReserveCustomerClassify(params); }
    /**
     * Reserve detail changes return ModifyOrderResModel, like modifyOrderDetail.
     */
    public Observable<ModifyOrderResModel> modifyReserveOrderDetail(Map<String, String> params) { return mCloudService.modifyReserveOrderDetail(params); }
    public Observable<CommonModel> modifyReserveOrderPreDishes(Map<String, String> params) { return mCloudService.modifyReserveOrderPreDishes(params); }
    public Observable<CommonModel> modifyReserveOrderRequirement(Map<String, String> params) { return mCloudService.modifyReserveOrderRequirement(params); }
    public Observable<CommonModel> modifyTemporaryDishes(Map<String, String> params) { return mCloudService.modifyTemporaryDishes(params); }
    /**
     * Opening a table returns ModifyOrderResModel, not ModifyOrderStatusModel.
     */
    public Observable<ModifyOrderResModel> openTable(Map<String, String> params) { return mCloudService.openTable(params); }
    /**
     * Integer map, like changeCustomerTag.
     */
    public Observable<CommonModel> orderMemberSignIn(Map<String, Integer> params) { return mCloudService.orderMemberSignIn(params); }
    public Observable<CommonModel> permitPayDeposit(Map<String, String> params) { return mCloudService.permitPayDeposit(params); }
    public Observable<TableDateWrapModel> queryAppScheduleKanBan(Map<String, String> params) { return mCloudService.queryAppScheduleKanBan(params); }
    public Observable<TicketDetailWrapModel> queryCouponDetail(Map<String, String> params) { return mCloudService.queryCouponDetail(params); }
    public Observable<ClassifyResultModel> queryCustomerClassify(Map<String, String> params) { return mCloudService.queryCustomerClassify(params); }
    public Observable<MarketSharePosterWrapModel> queryMarketingSharePoster(Map<String, String> params) { return mCloudService.queryMarketingSharePoster(params); }
    public Observable<QueryScreenWrapModel> queryScreen(Map<String, String> params) { return mCloudService.queryScreen(params); }
    public Observable<ScreenSettingWrapModel> queryScreenSetting(Map<String, String> params) { return mCloudService.queryScreenSetting(params); }
    public Observable<CommonModel> receiveGroupBusiness(Map<String, String> params) { return mCloudService.receiveGroupBusiness(params); }
    public Observable<CommonModel> rejectOrderToMt(Map<String, String> params) { return mCloudService.rejectOrderToMt(params); }
    /**
     * releaseTableList returns the same ModifyOrderStatusModel.
     */
    public Observable<ModifyOrderStatusModel> releaseTable(Map<String, String> params) { return mCloudService.releaseTable(params); }
    public Observable<ModifyOrderStatusModel> releaseTableList(Map<String, String> params) { return mCloudService.releaseTableList(params); }
    public Observable<ReplyWrapModel> reply(Map<String, String> params) { return mCloudService.reply(params); }
    public Observable<ReplyListWrapModel> replyList(Map<String, String> params) { return mCloudService.replyList(params); }
    /**
     * Integer map for the anniversary list and message list calls.
     */
    public Observable<AnniversaryListResModel> requestAnniversaryList(Map<String, Integer> params) { return mCloudService.requestAnniversaryList(params); }
    public Observable<AnniversaryMsgListResModel> requestAnniversaryMsgList(Map<String, Integer> params) { return mCloudService.requestAnniversaryMsgList(params); }
    public Observable<SaveClueByGroupModel> saveClueByGroup(Map<String, String> params) { return mCloudService.saveClueByGroup(params); }
    public Observable<SavePriceTagSettingWrapModel> savePriceTagSetting(Map<String, String> params) { return mCloudService.savePriceTagSetting(params); }
    public Observable<SaveScreenSettingWrapModel> saveScreenSetting(Map<String, String> params) { return mCloudService.saveScreenSetting(params); }
    public Observable<ScreenStateListWrapModel> screenStateList(Map<String, String> params) { return mCloudService.screenStateList(params); }
    public Observable<CommonModel> sendAfterMealVisitSms(Map<String, String> params) { return mCloudService.sendAfterMealVisitSms(params); }
    public Observable<CommonModel> sendCheckMealSms(Map<String, String> params) { return mCloudService.sendCheckMealSms(params); }
    public Observable<SendEsigningSmsModel> sendEsigningSms(Map<String, String> params) { return mCloudService.sendEsigningSms(params); }
    /**
     * sendFeastTableImgSms, sendSystemSms and sendTableImgSms share SendSystemSmsResModel, while
     * other send calls return CommonModel or their own models.
     */
    public Observable<SendSystemSmsResModel> sendFeastTableImgSms(Map<String, String> params) { return mCloudService.sendFeastTableImgSms(params); }
    public Observable<CommonModel> sendInvitationLetterToAddLogo(Map<String, String> params) { return mCloudService.sendInvitationLetterToAddLogo(params); }
    /**
     * Answers with ObjectModel; checkSmsVerifyCode answers with CommonModel.
     */
    public Observable<ObjectModel> sendSmsVerifyCode(Map<String, String> params) { return mCloudService.sendSmsVerifyCode(params); }
    public Observable<SendSystemSmsResModel> sendSystemSms(Map<String, String> params) { return mCloudService.sendSystemSms(params); }
    public Observable<SendSystemSmsResModel> sendTableImgSms(Map<String, String> params) { return mCloudService.sendTableImgSms(params); }
    public Observable<CommonModel> sendTakeWineCode(Map<String, String> params) { return mCloudService.sendTakeWineCode(params); }
    /**
     * Permit-pay-deposit and predict stats return the banquet home list model.
     */
    public Observable<BanquetHomeOrderListResModel> statFeastPermitPayDeposit(Map<String, String> params) { return mCloudService.statFeastPermitPayDeposit(params); }
    public Observable<BanquetHomeOrderListResModel> statFeastPredict(Map<String, String> params) { return mCloudService.statFeastPredict(params); }
    public Observable<CommonModel> takeWineList(Map<String, String> params) { return mCloudService.takeWineList(params); }
    /**
     * updateAllReadStatus and updateReadStatus both return CommonModel.
     */
    public Observable<CommonModel> updateAllReadStatus(Map<String, String> params) { return mCloudService.updateAllReadStatus(params); }
    public Observable<CommonModel> updateCheckTime(Map<String, String> params) { return mCloudService.updateCheckTime(params); }
    public Observable<CommonModel> updateGroupLoginUserPassword(Map<String, String> params) { return mCloudService.updateGroupLoginUserPassword(params); }
    /**
     * Name spelled as declared in CloudService.
     */
    public Observable<CommonModel> updateInvestigateBefroMeal(Map<String, String> params) { return mCloudService.updateInvestigateBefroMeal(params); }
    /**
     * Meal time changes return their own UpdateOrderMealTimeModel.
     */
    public Observable<UpdateOrderMealTimeModel> updateOrderMealTime(Map<String, String> params) { return mCloudService.updateOrderMealTime(params); }
    public Observable<CommonModel> updatePersonalTailor(Map<String, String> params) { return mCloudService.updatePersonalTailor(params); }
    public Observable<CommonModel> updatePlaceOrderAdministrator(Map<String, String> params) { return mCloudService.updatePlaceOrderAdministrator(params); }
    public Observable<CommonModel> updateReadStatus(Map<String, String> params) { return mCloudService.updateReadStatus(params); }
    /**
     * Screen state update has its own UpdateScreenStateWrapModel.
     */
    public Observable<UpdateScreenStateWrapModel> updateScreenState(Map<String, String> params) { return mCloudService.updateScreenState(params); }
    public Observable<CommonModel> updateShopUserMobile(Map<String, String> params) { return mCloudService.updateShopUserMobile(params); }
    public Observable<CommonModel> updateTrackResult(Map<String, String> params) { return mCloudService.updateTrackResult(params); }
    public Observable<CommonModel> updateTrackTime(Map<String, String> params) { return mCloudService.updateTrackTime(params); }
    /**
     * Part of the e-signing calls with getCompanyEsigningSettingOfShop and sendEsigningSms, each
     * with its own model.
     */
    public Observable<ValidatePersonEsigningModel> validatePersonEsigning(Map<String, String> params) { return mCloudService.validatePersonEsigning(params); }
}
