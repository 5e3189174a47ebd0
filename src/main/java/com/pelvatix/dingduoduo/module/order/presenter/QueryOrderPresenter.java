/*
 * Loads and prepares the order list for a QueryOrderView and supplies sorting helpers for it.
 * getOrderItems requests orders filtered by the view's meal date, meal time type and order status.
 * When the status is 0, the result is held in mNormalOrderList and a second request for reserve
 * orders follows. Both lists are then merged into mAllOrderList, trimmed by the login user's area
 * permissions and sorted by create time before reaching the view. EventBus pushes about table
 * additions, order status changes and shop setting changes trigger the same reload, so the
 * presenter registers on the default bus when built and needs destroy() to unregister and dispose
 * its use cases.
 */
package com.pelvatix.dingduoduo.module.order.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.pelvatix.core.core.websocket.model.response.ManageTableModifyPush;
import com.pelvatix.core.core.websocket.model.response.OrderStatusChangePush;
import com.pelvatix.core.core.websocket.model.response.StoreSettingChangePush;
import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.order.detail.GetClassifyListUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.list.OrderItemsUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.list.ReserveOrdersUseCase;
import com.pelvatix.data.model.base.FrontModel;
import com.pelvatix.data.model.mine.PersonalMsgModel;
import com.pelvatix.data.model.order.ClassifyListResultModel;
import com.pelvatix.data.model.order.OrderItemsModel;
import com.pelvatix.data.model.order.ResModelsRecord;
import com.pelvatix.data.model.order.ReserveOrdersModel;
import com.pelvatix.data.model.websocket.TableBasePushModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.order.event.AddTableEvent;
import com.pelvatix.dingduoduo.module.order.view.QueryOrderView;
import com.pelvatix.dingduoduo.util.ChineseUtil;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.PermissionUtil;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QueryOrderPresenter extends BasePresenter<QueryOrderView>   {

    private OrderItemsUseCase mOrderItemsUseCase;
    private ReserveOrdersUseCase mReserveOrdersUseCase;
    private GetClassifyListUseCase mGetClassifyListUseCase;
    private EventBus mEventBus;
    private Gson mGson;
    /**
     * Merged normal and reserve orders from the last two-stage load. It is cleared and refilled on
     * each reserve response, and this same list object is handed to the view.
     */
    private List<ResModelsRecord> mAllOrderList = new ArrayList<ResModelsRecord>();
    /**
     * First-stage result, kept only when the view's order status is 0, until the reserve orders
     * arrive to be merged with it.
     */
    private List<ResModelsRecord> mNormalOrderList = new ArrayList<ResModelsRecord>();

    public QueryOrderPresenter() {

        // The field is always null at this point in a new instance, so every presenter registers
        // itself; destroy() is the matching unregister.
        if (mEventBus==null){
            mEventBus=EventBus.getDefault();
            mEventBus.register(this);
        }
        mGson=new Gson();
    }

    /**
     * Maps a source caption to a numeric type by comparing it with string resources read in the
     * current locale. The table-order caption gives 1, the iPad caption 8 and the last caption
     * checked 12. Any text that matches none of them, including null, gives 0.
     */
    public int getOrderType(String title) {
        if (getStringRes(R.string.caption_order_table_order).equals(title)) {
            //桌台预定
            return 1;
        } else if (getStringRes(R.string.caption_order_third_order).equals(title)) {
            //第三方
            return 2;
        } else if (getStringRes(R.string.caption_order_app_order).equals(title)) {
            //APP预定
            return 3;
        } else if (getStringRes(R.string.caption_order_native_order).equals(title)) {
            return 4;
        } else if (getStringRes(R.string.caption_order_wechat_order).equals(title)) {
            //微信预定
            return 5;
        } else if (getStringRes(R.string.caption_order_toc_order).equals(title)) {
            return 6;
        } else if (getStringRes(R.string.caption_order_smart_phone).equals(title)) {
            //智能手机
            return 7;
        } else if (getStringRes(R.string.caption_order_ipad).equals(title)) {
            //iPad
            return 8;
        } else if (getStringRes(R.string.caption_order_meituan).equals(title)) {
            //美团
            return 9;
        } else if (getStringRes(R.string.caption_order_baidu).equals(title)) {
            //百度
            return 10;
        } else if (getStringRes(R.string.caption_order_gaode).equals(title)) {
            //高德
            return 11;
        } else if (getStringRes(R.string.caption_order_zhifubao).equals(title)) {
            //支付宝
            return 12;
        }
        return 0;
    }

    /**
     * A table-add event only reloads; the filters are read from the view inside getOrderItems.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddTableEvent event) {
        getOrderItems();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OrderStatusChangePush event) {
        // Pushes that arrive after the view has detached are ignored.
        if (mView == null) return;

        int type = event.getType();
        // Only the listed push types, plus types 3 through 10, can trigger a reload; any other
        // type is ignored without parsing the payload.
        if (type == 100
                || type == 102
                || type == 108
                || (type >= 3 && type <= 10)
                || type == 105
                || type == 106
                || type == 110
                || type == 111) {

            // The push payload is JSON held in getMqData, parsed here for the meal date and meal
            // time type compared below.
            TableBasePushModel baseModel = mGson.fromJson(event.getMqData(), TableBasePushModel.class);

            // 是否是当前筛选条件
            int mealDate = Integer.valueOf(mView.getMealDate()).intValue();
            int mealTimeTypeID = mView.getMealTimeTypeID();

            // Reloads only when the push belongs to the meal date and meal time type the view
            // currently shows, so changes to other sessions cost no request.
            if (mealDate == baseModel.getMealDate() && mealTimeTypeID == baseModel.getMealTimeTypeID()) {
                getOrderItems();
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ManageTableModifyPush event) {
        event.getUserID();
        DataCacheUtil.getInstance().getLoginUserBean().getId();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StoreSettingChangePush event) {
        // Nothing happens until a front model has been cached.
        if (DataCacheUtil.getInstance().getFrontModel() != null) {
            List<FrontModel.ShopSettingRecord> list = event.getSettingBeans();
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    // Each matching entry reloads, so a push naming both settings calls
                    // getOrderItems twice, and the second call disposes the first request.
                    if (list.get(i).getName().equals("notAllowFollowUser") || list.get(i).getName().equals("notAllowReceiveUser")) {
                        getOrderItems();
                    }
                }
            }
        }
    }


    public void getOrderItems() {
        // A new use case is created on each call. The previous one is disposed first, and the
        // field keeps only the latest one, which destroy() disposes.
        if (mOrderItemsUseCase != null) {
            mOrderItemsUseCase.dispose();
        }
        mOrderItemsUseCase = App.getDingduoduoService().create(OrderItemsUseCase.class);
        // The filters are read from the view on every call, so the request reflects what the view
        // shows at that moment.
        OrderItemsUseCase.Params params = new OrderItemsUseCase.Params.Builder()
                .mealDate(mView.getMealDate())
                .mealTimeTypeID(mView.getMealTimeTypeID())
                .orderStatus(mView.getOrderStatus())
                .build();
        mOrderItemsUseCase.execute(new OrderItemsOberserver(), params);
        // When the status is 0, the loading state stays up across both stages; only the final
        // observer hides it.
        mView.showLoading();
    }

    /**
     * Second stage of the status-0 load, called only from OrderItemsOberserver. It sends meal date
     * and meal time type but no order status, and like getOrderItems it disposes the previous
     * request before replacing it.
     */
    private void getReserveOrders() {
        if (mReserveOrdersUseCase != null) {
            mReserveOrdersUseCase.dispose();
        }
        mReserveOrdersUseCase = App.getDingduoduoService().create(ReserveOrdersUseCase.class);
        ReserveOrdersUseCase.Params params = new ReserveOrdersUseCase.Params.Builder()
                .mealDate(mView.getMealDate())
                .mealTimeTypeID(mView.getMealTimeTypeID())
                .build();
        mReserveOrdersUseCase.execute(new ReserveOrderOberserver(), params);
        mView.showLoading();
    }

    public void requestClassifyList() {
        // onlySearchShop(0) is the only parameter sent; GetClassifyResultModelObserver delivers
        // the result to the view.
        mGetClassifyListUseCase = App.getDingduoduoService().create(GetClassifyListUseCase.class);
        mGetClassifyListUseCase.execute(new GetClassifyResultModelObserver(),
                new GetClassifyListUseCase.Params.Builder().onlySearchShop(0).build());
    }

    /**
     * Removes from mAllOrderList the orders this user may not see. Nothing is filtered when the
     * list is empty, no login user is cached, the user's group type is 1, no module permission
     * exists, or permissManageArea is not 1.
     */
    private void verifyManageAreaPermission() {

        if (mAllOrderList == null || mAllOrderList.size() == 0) {
            return;
        }

        PersonalMsgModel.LoginUserBean loginUserBean = DataCacheUtil.getInstance().getLoginUserBean();
        if (loginUserBean == null) {
            return;
        }
        if (loginUserBean.getGroupType() == 1) {
            return;
        }
        if (loginUserBean.getModulePermission() == null) {
            return;
        }
        PersonalMsgModel.ModulePermission modulePermission = loginUserBean.getModulePermission();
        if (modulePermission.getPermissManageArea() == 1) {
            // Looping over a copy lets mAllOrderList.remove run during the loop without a
            // ConcurrentModificationException; remove(Object) drops the first equal element.
            ArrayList<ResModelsRecord> tempAllList = new ArrayList(mAllOrderList);
            for (ResModelsRecord model : tempAllList) {
                // Orders with these pre-reserve statuses or with status 2004 are always kept.
                if (model.getOrderStatus() == Const.TableStatus.STATUS_PRE_RESERVE
                        || model.getOrderStatus() == Const.TableStatus.STATUS_PRE_RESERVE_ARRIVE
                        || model.getOrderStatus() == Const.TableStatus.STATUS_PRE_RESERVE_CANCEL
                        || model.getOrderStatus() == 2004) {
                    continue;
                }
                // With permissOnlyOperateMineOrder at 0, an order is dropped only when
                // PermissionUtil rejects its linked table names and its service user id differs
                // from the login user's id. With any other value, no order is removed here.
                if (modulePermission.getPermissOnlyOperateMineOrder() == 0) {
                    if (!PermissionUtil.isHaveTablePermission(model.getLinkTableNames())) {
                        if (loginUserBean.getId() != model.getUserSeviceID()) {
                            mAllOrderList.remove(model);
                        }
                    }
                }
            }

        }
    }


    /**
     * Sorts mAllOrderList in place. Records with an empty create time go first, and the rest
     * follow in descending string order of createTime, so "20" comes before "10". It runs after
     * the permission filter and before the list reaches the view.
     */
    private void sortByTime() {

        if (mAllOrderList == null || mAllOrderList.size() == 0) {
            return;
        }
        Collections.sort(this.mAllOrderList, (o1, o2) -> {

            String o1_name = o1.getCreateTime();
            String o2_name = o2.getCreateTime();
            if (TextUtils.isEmpty(o1_name) && TextUtils.isEmpty(o2_name)) {
                return 0;
            }
            if (TextUtils.isEmpty(o1_name)) {
                return -1;
            }
            if (TextUtils.isEmpty(o2_name)) {
                return 1;
            }

            return -1 * (o1_name.compareTo(o2_name));
        });
    }

    /**
     * 按首字母排序
     */
    public List<String> sortByFirstLetter(List<String> list) {
        // Sorts the caller's list in place by natural, case-sensitive String order and returns
        // that same list, so "Z" precedes "a".
        Collections.sort(list, (o1, o2) -> {
            return o1.compareTo(o2);
        });
        return list;
    }

    /**
     * Sorts a copy and leaves the input untouched. Empty or null strings go first. The rest are
     * compared only by a one-character key: an ASCII letter gives its uppercase form, a digit
     * gives itself, and anything else gives ChineseUtil.getPinYinFirstLetter. For example, "bob"
     * keys to "B" and "9x" to "9", so "9x" sorts first. "Bob" and "bill" tie, and the stable sort
     * keeps their input order.
     */
    public List<String> sortServiceNameByFirstLetter(List<String> list) {

        ArrayList<String> strings = new ArrayList(list);

        Collections.sort(strings, (o1, o2) -> {
            if (TextUtils.isEmpty(o1) && TextUtils.isEmpty(o2)) {
                return 0;
            }
            if (TextUtils.isEmpty(o1)) {
                return -1;
            }
            if (TextUtils.isEmpty(o2)) {
                return 1;
            }

            String o1_str = "";
            String o2_str = "";
            if (isLetter(o1)) {
                o1_str = o1.substring(0, 1).toUpperCase();
            } else if (isNum(o1)) {
                o1_str = o1.substring(0, 1);
            } else {
                o1_str = ChineseUtil.getPinYinFirstLetter(o1);
            }
            if (isLetter(o2)) {
                o2_str = o2.substring(0, 1).toUpperCase();
            } else if (isNum(o2)) {
                o2_str = o2.substring(0, 1);
            } else {
                o2_str = ChineseUtil.getPinYinFirstLetter(o2);
            }
            return o1_str.compareTo(o2_str);
        });
        return strings;
    }

    /**
     * Returns only the six captions checked below that occur in the input, in this fixed order.
     * Other captions, such as third-party or native, are dropped, and a caption repeated in the
     * input yields one entry.
     */
    public List<String> sortOrderSource(List<String> list) {

        List<String> temp = new ArrayList<>();

        if (list.contains(getStringRes(R.string.caption_order_table_order))) {
            temp.add(getStringRes(R.string.caption_order_table_order));
        }
        if (list.contains(getStringRes(R.string.caption_order_app_order))) {
            temp.add(getStringRes(R.string.caption_order_app_order));
        }
        if (list.contains(getStringRes(R.string.caption_order_wechat_order))) {
            temp.add(getStringRes(R.string.caption_order_wechat_order));
        }
        if (list.contains(getStringRes(R.string.caption_order_toc_order))) {
            temp.add(getStringRes(R.string.caption_order_toc_order));
        }
        if (list.contains(getStringRes(R.string.caption_order_smart_phone))) {
            temp.add(getStringRes(R.string.caption_order_smart_phone));
        }
        if (list.contains(getStringRes(R.string.caption_order_ipad))) {
            temp.add(getStringRes(R.string.caption_order_ipad));
        }

        return temp;
    }

    /**
     * Sorts a copy by area sort key descending, then table sort key descending, then meal time,
     * using the same rule as the private two-argument overload below.
     */
    public List<ResModelsRecord> sortByTableNumber(List<ResModelsRecord> list) {
        List<ResModelsRecord> listTemp = new ArrayList<>();
        listTemp.addAll(list);
        Collections.sort(listTemp, (o1, o2) -> {

            // getMealTime is parsed as an int, so a non-numeric value throws NumberFormatException
            // out of the sort.
            int mealTime1 = Integer.valueOf(o1.getMealTime()).intValue();
            int mealTime2 = Integer.valueOf(o2.getMealTime()).intValue();

            // Meal times from 0 to 400 are raised by 2400 before comparison, so 130 becomes 2530
            // and compares above 2300 rather than below it.
            if (mealTime1 >= 0 && mealTime1 <= 400) {
                mealTime1 = mealTime1 + 2400;
            }

            if (mealTime2 >= 0 && mealTime2 <= 400) {
                mealTime2 = mealTime2 + 2400;
            }

            if (o1.getAreaSortKey() == o2.getAreaSortKey()) {

                if (o1.getTableSortKey() == o2.getTableSortKey()) {

                    if (mealTime1 == mealTime2) {
                        return 0;
                    }

                    // Equal times tie; otherwise a true result from TimeUtil.comPareTime puts o1
                    // after o2.
                    return TimeUtil.comPareTime(mealTime1, mealTime2) ? 1 : -1;
                } else if (o1.getTableSortKey() > o2.getTableSortKey()) {
                    return -1;
                } else {
                    return 1;
                }
            } else if (o1.getAreaSortKey() > o2.getAreaSortKey()) {
                return -1;
            } else {
                return 1;
            }
        });
        return listTemp;
    }


    /**
     * 按资料的bookerName A-Z排序
     */
    public List<ResModelsRecord> sortModelByFirstLetter(List<ResModelsRecord> list) {
        // This system property names the legacy merge sort of java.util.Arrays. It is set for the
        // whole process, not only for this call, and stays set afterwards.
        System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");

        List<ResModelsRecord> listTemp = new ArrayList<>();
        listTemp.addAll(list);
        // Null records go first, then records with an empty booker name, then records whose
        // computed one-character key is empty. The rest compare by that key, built as in
        // sortServiceNameByFirstLetter.
        Collections.sort(listTemp, (o1, o2) -> {
            if (o1 == null && o2 == null) {
                return 0;
            }
            if (o1 == null) {
                return -1;
            }
            if (o2 == null) {
                return 1;
            }
            if (TextUtils.isEmpty(o1.getBookerName()) && TextUtils.isEmpty(o2.getBookerName())) {
                return 0;
            }
            if (TextUtils.isEmpty(o1.getBookerName())) {
                return -1;
            }
            if (TextUtils.isEmpty(o2.getBookerName())) {
                return 1;
            }
            String o1_str = "";
            String o2_str = "";
            if (isLetter(o1.getBookerName())) {
                o1_str = o1.getBookerName().substring(0, 1).toUpperCase();
            } else if (isNum(o1.getBookerName())) {
                o1_str = o1.getBookerName().substring(0, 1);
            } else {
                o1_str = ChineseUtil.getPinYinFirstLetter(o1.getBookerName());
            }
            if (isLetter(o2.getBookerName())) {
                o2_str = o2.getBookerName().substring(0, 1).toUpperCase();
            } else if (isNum(o2.getBookerName())) {
                o2_str = o2.getBookerName().substring(0, 1);
            } else {
                o2_str = ChineseUtil.getPinYinFirstLetter(o2.getBookerName());
            }

            if (TextUtils.isEmpty(o1_str) && TextUtils.isEmpty(o2_str)) {
                return 0;
            }

            if (TextUtils.isEmpty(o1_str)) {
                return -1;
            }
            if (TextUtils.isEmpty(o2_str)) {
                return 1;
            }

            return o1_str.compareTo(o2_str);
        });
        return listTemp;
    }

    /**
     * 按资料的userSeviceName排序
     */
    public List<ResModelsRecord> sortServiceModelByFirstLetter(List<ResModelsRecord> list) {

        List<ResModelsRecord> listTemp = new ArrayList<>();
        listTemp.addAll(list);
        // Uses the same key rule on the service name, but records must be non-null here, since
        // there is no null-record or empty-key check as in sortModelByFirstLetter.
        Collections.sort(listTemp, (o1, o2) -> {
            if (TextUtils.isEmpty(o1.getUserSeviceName()) && TextUtils.isEmpty(o2.getUserSeviceName())) {
                return 0;
            }
            if (TextUtils.isEmpty(o1.getUserSeviceName())) {
                return -1;
            }
            if (TextUtils.isEmpty(o2.getUserSeviceName())) {
                return 1;
            }

            String o1_str = "";
            String o2_str = "";
            if (isLetter(o1.getUserSeviceName())) {
                o1_str = o1.getUserSeviceName().substring(0, 1).toUpperCase();
            } else if (isNum(o1.getUserSeviceName())) {
                o1_str = o1.getUserSeviceName().substring(0, 1);
            } else {
                o1_str = ChineseUtil.getPinYinFirstLetter(o1.getUserSeviceName());
            }
            if (isLetter(o2.getUserSeviceName())) {
                o2_str = o2.getUserSeviceName().substring(0, 1).toUpperCase();
            } else if (isNum(o2.getUserSeviceName())) {
                o2_str = o2.getUserSeviceName().substring(0, 1);
            } else {
                o2_str = ChineseUtil.getPinYinFirstLetter(o2.getUserSeviceName());
            }

            return o1_str.compareTo(o2_str);
        });
        return listTemp;
    }


    /**
     * 按资料的bookerTypeName排序
     */
    public List<ResModelsRecord> sortModelByClassify(List<String> order, List<ResModelsRecord> list) {

        List<ResModelsRecord> listTemp = new ArrayList<>();
        listTemp.addAll(list);
        // order lists classification names by priority, and a copy of list is sorted. Null records
        // go first, then records with empty type names. A name missing from order sorts before any
        // listed one, and listed names follow their position, so with order ["A","B"] a "B" record
        // follows an "A" record. Two records at the same index, including two names both missing
        // from order, fall back to the table-number comparison.
        Collections.sort(listTemp, (o1, o2) -> {
            if (o1 == null && o2 == null) {
                return 0;
            }
            if (o1 == null) {
                return -1;
            }
            if (o2 == null) {
                return 1;
            }
            if (TextUtils.isEmpty(o1.getBookerTypeName()) && TextUtils.isEmpty(o2.getBookerTypeName())) {
                // Both names are empty, so the records are ordered by area, table and meal time
                // instead.
                return sortByTableNumber(o1, o2);
            }
            if (TextUtils.isEmpty(o1.getBookerTypeName())) {
                return -1;
            }
            if (TextUtils.isEmpty(o2.getBookerTypeName())) {
                return 1;
            }

            int index1 = order.indexOf(o1.getBookerTypeName());
            int index2 = order.indexOf(o2.getBookerTypeName());

            if (index1 == index2) {
                return sortByTableNumber(o1, o2);
            }
            if (index1 == -1) {
                return -1;
            }
            if (index2 == -1) {
                return 1;
            }

            return index1 - index2;
        });
        return listTemp;
    }

    /**
     * Comparator body used by sortModelByClassify, repeating the rule of the public
     * sortByTableNumber. A higher area key goes first, then a higher table key, then meal time
     * after the 0 to 400 adjustment. Equal keys with equal adjusted times give 0.
     */
    private int sortByTableNumber(ResModelsRecord o1, ResModelsRecord o2) {
        int mealTime1 = Integer.valueOf(o1.getMealTime()).intValue();
        int mealTime2 = Integer.valueOf(o2.getMealTime()).intValue();

        if (mealTime1 >= 0 && mealTime1 <= 400) {
            mealTime1 = mealTime1 + 2400;
        }

        if (mealTime2 >= 0 && mealTime2 <= 400) {
            mealTime2 = mealTime2 + 2400;
        }

        if (o1.getAreaSortKey() == o2.getAreaSortKey()) {

            if (o1.getTableSortKey() == o2.getTableSortKey()) {

                if (mealTime1 == mealTime2) {
                    return 0;
                }
                return TimeUtil.comPareTime(mealTime1, mealTime2) ? 1 : -1;
            } else if (o1.getTableSortKey() > o2.getTableSortKey()) {
                return -1;
            } else {
                return 1;
            }
        } else if (o1.getAreaSortKey() > o2.getAreaSortKey()) {
            return -1;
        } else {
            return 1;
        }
    }


    /**
     * True only when the first character is an ASCII letter, A to Z or a to z, so accented or
     * full-width letters return false. An empty string throws StringIndexOutOfBoundsException,
     * which is why callers check for emptiness first.
     */
    public boolean isLetter(String str) {
        char c = str.charAt(0);
        int i = (int) c;
        if ((i >= 65 && i <= 90) || (i >= 97 && i <= 122)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Character.isDigit accepts any Unicode digit, not only 0 to 9; an empty string throws, as in
     * isLetter.
     */
    public boolean isNum(String str) {
        char c = str.charAt(0);
        return Character.isDigit(c);
    }

    @Override
    public void destroy() {
        super.destroy();
        if (mEventBus!=null && mEventBus.isRegistered(this)){
            mEventBus.unregister(this);
        }
        if (mReserveOrdersUseCase != null) {
            mReserveOrdersUseCase.dispose();
        }
        if (mOrderItemsUseCase != null) {
            mOrderItemsUseCase.dispose();
        }
        if (mGetClassifyListUseCase != null) {
            mGetClassifyListUseCase.dispose();
        }
    }

    private final class OrderItemsOberserver extends DefaultObserver<OrderItemsModel> {
        @Override
        public void onNext(final OrderItemsModel model) {
            super.onNext(model);
            if (mView == null) return;

            // A status of 0 means a combined load: the result is parked, the reserve request
            // starts and the loading state stays shown. Any other status delivers the result
            // straight to the view, with no merging, permission filtering or sorting.
            if (mView.getOrderStatus() == 0) {
                mNormalOrderList.clear();
                mNormalOrderList.addAll(model.getData().getResModels());
                getReserveOrders();
            } else {
                mView.getOrderSuccess(model.getData().getResModels());
                mView.hideLoading();
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView == null) return;
            // ErrorUtil reports the error against the view's context, and loading is hidden so the
            // view is not left waiting.
            ErrorUtil.getInstance().handle(mView.getContext(), e);
            mView.hideLoading();
        }
    }

    private final class ReserveOrderOberserver extends DefaultObserver<ReserveOrdersModel> {
        @Override
        public void onNext(final ReserveOrdersModel model) {
            super.onNext(model);
            if (mView == null) return;

            mView.hideLoading();

            // Rebuilds the merged list from the parked normal orders plus the reserve orders. The
            // filter and the sort then act on this list, and the view receives the same object.
            mAllOrderList.clear();
            mAllOrderList.addAll(mNormalOrderList);
            mAllOrderList.addAll(model.getData().getResModels());
            verifyManageAreaPermission();
            sortByTime();
            mView.getOrderSuccess(model, mAllOrderList);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView == null) return;
            ErrorUtil.getInstance().handle(mView.getContext(), e);
            mView.hideLoading();
        }
    }

    /**
     * Delivers classification beans, replacing a null list with an empty one so the view always
     * receives a list.
     */
    private final class GetClassifyResultModelObserver extends DefaultObserver<ClassifyListResultModel> {

        @Override
        public void onNext(ClassifyListResultModel model) {
            if (mView == null) return;
            if (model.getData().getBookerTypeBeans() != null) {

                mView.getClassifyModelList(model.getData().getBookerTypeBeans());
            } else {
                mView.getClassifyModelList(new ArrayList<>());
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView == null) return;
            ErrorUtil.getInstance().handle(mView.getContext(), e);
        }
    }

    /**
     * Resources come from the application context, so the captions compared in getOrderType and
     * sortOrderSource follow the app's current locale.
     */
    private String getStringRes(int id) {
        return App.getContext().getResources().getString(id);
    }
}
