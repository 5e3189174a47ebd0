/*
 * Binds the cached order's customer fields to a form and writes each edit straight back through
 * text watchers, radio and popup callbacks. Choice lists are fetched lazily through the presenter.
 * pick records the wanted list in mPendingPick, and the matching view callback stores the answer
 * and opens it only while that pick is still pending. Budget, count and subject edits are also
 * forwarded to a host that implements ModifyCustomerBudgetListener. A phone number of exactly 11
 * characters starts a customer lookup, whose answer fills only blank fields. It also asks a
 * BanquetOrderActivity host for the booker's orders, which return through showBookerBanquets.
 */
package com.pelvatix.dingduoduo.module.banquet.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvatix.data.model.banquet.CustomerFromListModel;
import com.pelvatix.data.model.banquet.EnterShopWayListModel;
import com.pelvatix.data.model.banquet.EnteringSituation;
import com.pelvatix.data.model.banquet.FollowStage;
import com.pelvatix.data.model.banquet.GetSalesLabelListModel;
import com.pelvatix.data.model.banquet.GetUserSmsShopsModel;
import com.pelvatix.data.model.banquet.IntentionHotelListModel;
import com.pelvatix.data.model.banquet.UndertakeWayListModel;
import com.pelvatix.data.model.order.BanquetTypeListResModel;
import com.pelvatix.data.model.order.CustomerMsgModel;
import com.pelvatix.data.model.order.StoreUserServiceListModel;
import com.pelvatix.data.model.place.BanquetOrderDetailResModel;
import com.pelvatix.data.model.place.BanquetOrderListResModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.fragment.BaseFragment;
import com.pelvatix.dingduoduo.module.banquet.activity.BanquetOrderActivity;
import com.pelvatix.dingduoduo.module.banquet.adapter.BanquetOrderListAdapter;
import com.pelvatix.dingduoduo.module.banquet.listener.ModifyCustomerBudgetListener;
import com.pelvatix.dingduoduo.module.banquet.popup.BusinessUserServicePopupWindow;
import com.pelvatix.dingduoduo.module.banquet.popup.EnterShopCountPopupWindow;
import com.pelvatix.dingduoduo.module.banquet.popup.FollowStatePopupWindow;
import com.pelvatix.dingduoduo.module.banquet.popup.GuestTypeSelectPopupWindow;
import com.pelvatix.dingduoduo.module.banquet.popup.MultiSelectPopupWindow;
import com.pelvatix.dingduoduo.module.banquet.popup.SalesLabelPopupWindow;
import com.pelvatix.dingduoduo.module.banquet.popup.ShopsMultiSelectPopupWindow;
import com.pelvatix.dingduoduo.module.banquet.presenter.BanquetCustomerPresenter;
import com.pelvatix.dingduoduo.module.banquet.view.BanquetCustomerView;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The customer tab of the banquet order: the booker (a full phone number looks the customer and
 * the booker's earlier banquets up), the banquet's kind, source, ways, intention hotel, sales
 * label, staff, shops, visits, follow stage and guest type, and the budgets, which the host passes
 * on to the food and venue tabs. Every change goes straight into the cached order.
 */
public class BanquetCustomerFragment extends BaseFragment implements BanquetCustomerView, HasPresenter<BanquetCustomerPresenter> {

    /**
     * Identify which choice list pick is waiting for. None of them is 0, which mPendingPick uses
     * to mean nothing is pending.
     */
    private static final int PICK_BANQUET_TYPE = 1, PICK_SOURCE = 2, PICK_UNDERTAKE = 3, PICK_ENTER_WAY = 4,
            PICK_HOTEL = 5, PICK_SALES_LABEL = 6, PICK_USER_SERVICE = 7, PICK_SHOPS = 8;

    /**
     * Created anew with each view and bound to this fragment, whose BanquetCustomerView callbacks
     * receive its answers.
     */
    private BanquetCustomerPresenter mPresenter;
    /**
     * The order shared through DataCacheUtil; every watcher and popup callback writes into it
     * directly.
     */
    private BanquetOrderDetailResModel.BanquetOrderDetailModel mModel;
    /**
     * Stays null when the host does not implement the interface. Each forwarding watcher checks it
     * first.
     */
    private ModifyCustomerBudgetListener mBudgetListener;
    private View mRoot;
    /**
     * The latest pick whose list was requested. A later pick overwrites it, so only the list asked
     * for last opens when its answer arrives.
     */
    private int mPendingPick;
    private boolean mIsCanModify;

    /**
     * A null list makes pick request it from the presenter. Once an answer is stored, later picks
     * reuse it without asking again.
     */
    private List<BanquetTypeListResModel.BanquetTypeModel> mBanquetTypes;
    private List<String> mSources, mUndertakeWays, mEnterWays, mHotels;
    private List<GetSalesLabelListModel.SalesLabelModel> mSalesLabels;
    private List<StoreUserServiceListModel.StoreUserServiceModel> mUserServices;
    private List<GetUserSmsShopsModel.DataDTO.UserShopsDTO.ShopListDTO> mShops;

    /**
     * Stores the modify flag under the same literal key that onCreate reads.
     */
    public static BanquetCustomerFragment newInstance(boolean isCanModify) {
        BanquetCustomerFragment fragment = new BanquetCustomerFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_can_modify_banquet", isCanModify);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once in onCreate, so it is kept when only the view is recreated.
        mIsCanModify = getArguments() != null && getArguments().getBoolean("is_can_modify_banquet");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.fragment_banquet_customer, container, false);
        mPresenter = new BanquetCustomerPresenter();
        mPresenter.setView(this);
        mModel = DataCacheUtil.getInstance().getCurrentBanquetOrderModel();
        // The listener is optional; a host without it only misses the forwarded budget, count and
        // subject changes.
        if (getActivity() instanceof ModifyCustomerBudgetListener) {
            mBudgetListener = (ModifyCustomerBudgetListener) getActivity();
        }
        // Fields are filled before the watchers are attached. Loading the order therefore neither
        // writes back into it nor, for a stored 11-character phone number, starts a lookup.
        initData();
        initListener();
        // The cover is shown when modification is not allowed.
        mRoot.findViewById(R.id.btn_cover).setVisibility(mIsCanModify ? View.GONE : View.VISIBLE);
        return mRoot;
    }

    /**
     * Works for EditText fields too, since they are TextViews.
     */
    private TextView text(int id) {
        return mRoot.findViewById(id);
    }

    /**
     * Maps null to an empty string, so a missing value never prints as "null", for example inside
     * the history line format.
     */
    private static String str(String s) {
        return s == null ? "" : s;
    }

    /**
     * Shows zero as an empty field. toInt turns an empty field back into 0, so an unset count
     * survives loading and editing unchanged.
     */
    private static String num(int i) {
        return i == 0 ? "" : String.valueOf(i);
    }

    private void initData() {
        text(R.id.et_booker_tel).setText(str(mModel.getBookerTel()));
        text(R.id.et_booker_name).setText(str(mModel.getBookerName()));
        ((RadioGroup) mRoot.findViewById(R.id.rg_gender)).check(mModel.getBookerGender() == 1 ? R.id.rb_female : R.id.rb_male);
        text(R.id.et_booker_company).setText(str(mModel.getBookerCompany()));
        text(R.id.tv_guest_type).setText(str(mModel.getBookerTypeName()));
        text(R.id.et_subject).setText(str(mModel.getSubject()));
        // A banquet time of 0 counts as unset and shows nothing.
        text(R.id.tv_banquet_time).setText(mModel.getBanquetTime() == 0 ? ""
                : TimeUtil.getBanquetFoodFormatTime(String.valueOf(mModel.getBanquetTime())));
        text(R.id.tv_banquet_type).setText(str(mModel.getBanquetType()));
        text(R.id.tv_booker_source).setText(str(mModel.getBookerSource()));
        text(R.id.tv_under_take).setText(str(mModel.getUnderTake()));
        text(R.id.tv_enter_shop).setText(str(mModel.getEnterShop()));
        text(R.id.tv_intention_hotel).setText(str(mModel.getOtherIntentionHotel()));
        text(R.id.tv_sales_label).setText(str(mModel.getSalesLabel()));
        text(R.id.tv_user_service).setText(str(mModel.getUserSeviceName()));
        text(R.id.tv_shops).setText(shopNames(mModel.getStoreNameList()));
        // The shop row appears only for users whose group type is 1.
        mRoot.findViewById(R.id.ll_shops).setVisibility(DataCacheUtil.getInstance().getLoginUserBean().getGroupType()
                == 1 ? View.VISIBLE : View.GONE);
        // Shows the name of the constant whose type equals the stored value. With no match the
        // text is left as it was.
        for (EnteringSituation es : EnteringSituation.values()) {
            if (es.getType() == mModel.getEnteringSituation()) text(R.id.tv_entering_situation).setText(es.getName());
        }
        for (FollowStage fs : FollowStage.values()) {
            if (fs.getType() == mModel.getFollowStage()) text(R.id.tv_follow_stage).setText(fs.getName());
        }
        text(R.id.et_food_budget).setText(str(mModel.getFoodBudget()));
        // Counts pass through num and budgets through str, so a zero count or a null budget shows
        // as blank.
        text(R.id.et_food_table_nums).setText(num(mModel.getFoodPlanTableCount()));
        text(R.id.et_place_budget).setText(str(mModel.getFieldBudget()));
        text(R.id.et_place_attendance).setText(num(mModel.getFieldPlanPersonCount()));
        text(R.id.et_room_budget).setText(str(mModel.getRoomBudget()));
        text(R.id.et_room_nums).setText(num(mModel.getRoomNum()));
        text(R.id.et_celebrate_budget).setText(str(mModel.getRiteBudget()));
        text(R.id.et_requirement).setText(str(mModel.getRequirement()));
    }

    private void initListener() {
        // The trimmed number is stored on every edit, but the lookups fire only at exactly 11
        // characters. Typing a 12th character and deleting it fires them again.
        watch(R.id.et_booker_tel, s -> {
            mModel.setBookerTel(s);
            if (s.length() == 11) {
                mPresenter.requestCustomerMsgByPhone(s);
                // The history request is made only when the host is BanquetOrderActivity.
                if (getActivity() instanceof BanquetOrderActivity) {
                    ((BanquetOrderActivity) getActivity()).requestBanquetOrderListByPhone(s);
                }
            }
        });
        watch(R.id.et_booker_name, s -> mModel.setBookerName(s));
        watch(R.id.et_booker_company, s -> mModel.setBookerCompany(s));
        watch(R.id.et_requirement, s -> mModel.setRequirement(s));
        watch(R.id.et_subject, s -> {
            mModel.setSubject(s);
            // The subject is forwarded as the venue banquet theme.
            if (mBudgetListener != null) mBudgetListener.onPlaceBanquetThemeModified(s);
        });
        watch(R.id.et_food_budget, s -> {
            mModel.setFoodBudget(s);
            if (mBudgetListener != null) mBudgetListener.onFoodBudgetModified(s);
        });
        watch(R.id.et_food_table_nums, s -> {
            // Text that is not a valid int is stored as 0, while the listener still receives the
            // raw text.
            mModel.setFoodPlanTableCount(toInt(s));
            if (mBudgetListener != null) mBudgetListener.onFoodTableNumsModified(s);
        });
        watch(R.id.et_place_budget, s -> {
            mModel.setFieldBudget(s);
            if (mBudgetListener != null) mBudgetListener.onPlaceBudgetModified(s);
        });
        watch(R.id.et_place_attendance, s -> {
            mModel.setFieldPlanPersonCount(toInt(s));
            if (mBudgetListener != null) mBudgetListener.onPlaceAttendanceModified(s);
        });
        watch(R.id.et_room_budget, s -> {
            mModel.setRoomBudget(s);
            if (mBudgetListener != null) mBudgetListener.onRoomBudgetModified(s);
        });
        watch(R.id.et_room_nums, s -> {
            mModel.setRoomNum(toInt(s));
            if (mBudgetListener != null) mBudgetListener.onRoomNumsModified(s);
        });
        watch(R.id.et_celebrate_budget, s -> {
            mModel.setRiteBudget(s);
            if (mBudgetListener != null) mBudgetListener.onCelebrateBudgetModified(s);
        });
        ((RadioGroup) mRoot.findViewById(R.id.rg_gender)).setOnCheckedChangeListener((group, checkedId) ->
                mModel.setBookerGender(checkedId == R.id.rb_female ? 1 : 0));
        mRoot.findViewById(R.id.tv_banquet_type).setOnClickListener(v -> pick(PICK_BANQUET_TYPE));
        mRoot.findViewById(R.id.tv_booker_source).setOnClickListener(v -> pick(PICK_SOURCE));
        mRoot.findViewById(R.id.tv_under_take).setOnClickListener(v -> pick(PICK_UNDERTAKE));
        mRoot.findViewById(R.id.tv_enter_shop).setOnClickListener(v -> pick(PICK_ENTER_WAY));
        mRoot.findViewById(R.id.tv_intention_hotel).setOnClickListener(v -> pick(PICK_HOTEL));
        mRoot.findViewById(R.id.tv_sales_label).setOnClickListener(v -> pick(PICK_SALES_LABEL));
        mRoot.findViewById(R.id.tv_user_service).setOnClickListener(v -> pick(PICK_USER_SERVICE));
        mRoot.findViewById(R.id.tv_shops).setOnClickListener(v -> pick(PICK_SHOPS));
        // A null item from the popup clears the stored type to 0 and the shown text to empty.
        mRoot.findViewById(R.id.tv_entering_situation).setOnClickListener(v -> {
            EnterShopCountPopupWindow popup = new EnterShopCountPopupWindow(getActivity(), item -> {
                mModel.setEnteringSituation(item == null ? 0 : item.getType());
                text(R.id.tv_entering_situation).setText(item == null ? "" : item.getName());
            });
            popup.setData(Arrays.asList(EnteringSituation.values()));
            popup.showAtLocation(mRoot, Gravity.BOTTOM, 0, 0);
        });
        mRoot.findViewById(R.id.tv_follow_stage).setOnClickListener(v -> {
            FollowStatePopupWindow popup = new FollowStatePopupWindow(getActivity(), item -> {
                mModel.setFollowStage(item == null ? 0 : item.getType());
                text(R.id.tv_follow_stage).setText(item == null ? "" : item.getName());
            });
            popup.setData(Arrays.asList(FollowStage.values()));
            popup.showAtLocation(mRoot, Gravity.BOTTOM, 0, 0);
        });
        // The guest type ID is the list position plus one, so the third row stores ID 3. This
        // matches only while the popup lists types in ID order.
        mRoot.findViewById(R.id.tv_guest_type).setOnClickListener(v -> new GuestTypeSelectPopupWindow(getActivity(),
                mModel.getBookerTypeName(), (adapter, view, position) -> {
            mModel.setBookerTypeName((String) adapter.getItem(position));
            mModel.setBookerTypeID(position + 1);
            text(R.id.tv_guest_type).setText(mModel.getBookerTypeName());
        }).showAtLocation(mRoot, Gravity.BOTTOM, 0, 0));
    }

    /**
     * Receives the trimmed text of a field or the string chosen in a dialog.
     */
    private interface OnText {
        void on(String s);
    }

    /**
     * The watcher also fires on programmatic setText, so getCustomerMsg filling a blank name or
     * company writes that value into the order through it.
     */
    private void watch(int id, OnText onText) {
        ((EditText) mRoot.findViewById(id)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text is trimmed before it is passed on, so "  5 " arrives as "5".
                onText.on(s.toString().trim());
            }
        });
    }

    /**
     * Empty text and anything Integer.parseInt rejects give 0. For example, "12" gives 12, while
     * "12a" and "99999999999", which is beyond int range, both give 0.
     */
    private static int toInt(String s) {
        try {
            return TextUtils.isEmpty(s) ? 0 : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Shows the choice list, first loading it when it has not come yet. */
    private void pick(int what) {
        // Recorded before any request, so the answering callback knows to open this list.
        mPendingPick = what;
        switch (what) {
            case PICK_BANQUET_TYPE:
                if (mBanquetTypes == null) mPresenter.requestBanquetTypeList(); else showPick();
                break;
            case PICK_SOURCE:
                if (mSources == null) mPresenter.requestCustomerFromList(); else showPick();
                break;
            case PICK_UNDERTAKE:
                if (mUndertakeWays == null) mPresenter.requestUndertakeList(); else showPick();
                break;
            case PICK_ENTER_WAY:
                if (mEnterWays == null) mPresenter.requestEnterShopWayList(); else showPick();
                break;
            case PICK_HOTEL:
                if (mHotels == null) mPresenter.requestIntentionHotelList(); else showPick();
                break;
            case PICK_SALES_LABEL:
                if (mSalesLabels == null) mPresenter.requestSalesLabelList(); else showPick();
                break;
            case PICK_USER_SERVICE:
                if (mUserServices == null) mPresenter.requestStoreUserServiceList(); else showPick();
                break;
            case PICK_SHOPS:
                if (mShops == null) mPresenter.requestGetUserSmsShops(); else showPick();
                break;
            default:
                break;
        }
    }

    private void showPick() {
        // The pending pick is cleared before showing, so a later answer for the same list does not
        // open a second popup.
        int what = mPendingPick;
        mPendingPick = 0;
        switch (what) {
            case PICK_BANQUET_TYPE:
                List<String> types = new ArrayList<>();
                // The dialog lists type labels, and the chosen label is what the order stores.
                for (BanquetTypeListResModel.BanquetTypeModel t : mBanquetTypes) types.add(t.getLabel());
                choose(R.string.caption_banquet_customer_banquet_type, types, s -> {
                    mModel.setBanquetType(s);
                    text(R.id.tv_banquet_type).setText(s);
                });
                break;
            case PICK_SOURCE:
                choose(R.string.caption_banquet_customer_source, mSources, s -> {
                    mModel.setBookerSource(s);
                    text(R.id.tv_booker_source).setText(s);
                });
                break;
            case PICK_UNDERTAKE:
                choose(R.string.caption_banquet_customer_under_take, mUndertakeWays, s -> {
                    mModel.setUnderTake(s);
                    text(R.id.tv_under_take).setText(s);
                });
                break;
            case PICK_ENTER_WAY:
                choose(R.string.caption_banquet_customer_enter_shop, mEnterWays, s -> {
                    mModel.setEnterShop(s);
                    text(R.id.tv_enter_shop).setText(s);
                });
                break;
            case PICK_HOTEL:
                choose(R.string.caption_banquet_customer_intention_hotel, mHotels, s -> {
                    mModel.setOtherIntentionHotel(s);
                    text(R.id.tv_intention_hotel).setText(s);
                });
                break;
            case PICK_SALES_LABEL:
                // A null item clears the sales label to ID 0 and an empty name.
                SalesLabelPopupWindow labelPopup = new SalesLabelPopupWindow(getActivity(), item -> {
                    mModel.setSalesLabeID(item == null ? 0 : item.getId());
                    mModel.setSalesLabel(item == null ? "" : item.getSalesLabel());
                    text(R.id.tv_sales_label).setText(mModel.getSalesLabel());
                });
                labelPopup.setData(mSalesLabels);
                labelPopup.showAtLocation(mRoot, Gravity.BOTTOM, 0, 0);
                break;
            case PICK_USER_SERVICE:
                // In single-select mode, ids holds the chosen id as text. The staff member whose
                // id matches has id, name, mobile and position copied into the order. The field
                // shows result whether or not a match was found.
                BusinessUserServicePopupWindow userPopup = new BusinessUserServicePopupWindow(getActivity(), mUserServices,
                        BusinessUserServicePopupWindow.MODE_SINGLE_SELECT);
                userPopup.setOnSelectFinishListener((result, ids) -> {
                    for (StoreUserServiceListModel.StoreUserServiceModel user : mUserServices) {
                        if (String.valueOf(user.getId()).equals(ids)) {
                            mModel.setUserSeviceID(user.getId());
                            mModel.setUserSeviceName(user.getRealName());
                            mModel.setUserSeviceMobile(user.getMobile());
                            mModel.setUserSevicePosition(user.getPosition());
                        }
                    }
                    text(R.id.tv_user_service).setText(result);
                });
                userPopup.showAtLocation(mRoot, Gravity.BOTTOM, 0, 0);
                break;
            case PICK_SHOPS:
                ShopsMultiSelectPopupWindow shopPopup = new ShopsMultiSelectPopupWindow(getActivity(), mShops);
                // Names reach the field in onSelectFinish, while the selected items reach the
                // order in onSelectItems.
                shopPopup.setOnSelectFinishListener(new MultiSelectPopupWindow.OnSelectFinishListener<GetUserSmsShopsModel.DataDTO.UserShopsDTO.ShopListDTO>() {
                    @Override
                    public void onSelectFinish(String selectName, String selectId) {
                        text(R.id.tv_shops).setText(selectName);
                    }

                    @Override
                    public void onSelectItems(List<GetUserSmsShopsModel.DataDTO.UserShopsDTO.ShopListDTO> selectedItems) {
                        // Stores a new list of the selected shops. The shop ID changes only when
                        // exactly one shop is chosen; otherwise it keeps its earlier value.
                        mModel.setStoreNameList(new ArrayList<>(selectedItems));
                        if (selectedItems.size() == 1) {
                            mModel.setShopID(selectedItems.get(0).getShopID());
                        }
                    }
                });
                shopPopup.showAtLocation(mRoot, Gravity.BOTTOM, 0, 0);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the items as a plain list dialog. A tap passes array[which] to the callback, and
     * cancel passes nothing, leaving the order as it was.
     */
    private void choose(int title, List<String> items, OnText onText) {
        String[] array = items.toArray(new String[0]);
        new AlertDialog.Builder(getActivity()).setTitle(title)
                .setItems(array, (dialog, which) -> onText.on(array[which]))
                .setNegativeButton(R.string.caption_common_cancel, null)
                .show();
    }

    /**
     * Joins shop names with "、", so shops A and B give "A、B". A null list gives "".
     */
    private static String shopNames(List<GetUserSmsShopsModel.DataDTO.UserShopsDTO.ShopListDTO> shops) {
        StringBuilder sb = new StringBuilder();
        if (shops != null) {
            for (GetUserSmsShopsModel.DataDTO.UserShopsDTO.ShopListDTO shop : shops) {
                sb.append(sb.length() == 0 ? "" : "、").append(shop.getShopName());
            }
        }
        return sb.toString();
    }

    /** The booker's earlier banquets, one line each. */
    public void showBookerBanquets(List<BanquetOrderListResModel.BanquetOrderListModel> orderList) {
        StringBuilder sb = new StringBuilder();
        for (BanquetOrderListResModel.BanquetOrderListModel order : orderList) {
            // The order being edited is skipped by id. Each other order adds one line with its
            // time, type text and subject. An empty result shows the no-history text instead.
            if (order.getId() == mModel.getId()) continue;
            sb.append(sb.length() == 0 ? "" : "\n").append(getString(R.string.caption_banquet_customer_history_item,
                    TimeUtil.getBanquetFoodFormatTime(String.valueOf(order.getBanquetTime())), BanquetOrderListAdapter.getBanquetTypeStr(str(order.getBanquetType())), str(order.getSubject())));
        }
        text(R.id.tv_history_banquet).setText(sb.length() == 0 ? getString(R.string.caption_banquet_customer_no_history) : sb.toString());
    }

    @Override
    public void getCustomerMsg(CustomerMsgModel.CustomerModel customerModel) {
        // Ignores a null answer. Name, company and guest type are filled only when their fields
        // are blank, so typed values stay, while gender and booker ID are always overwritten.
        if (customerModel == null) return;
        if (TextUtils.isEmpty(text(R.id.et_booker_name).getText())) {
            text(R.id.et_booker_name).setText(str(customerModel.getBookerName()));
        }
        if (TextUtils.isEmpty(text(R.id.et_booker_company).getText())) {
            text(R.id.et_booker_company).setText(str(customerModel.getBookerCompany()));
        }
        if (TextUtils.isEmpty(text(R.id.tv_guest_type).getText())) {
            // The guest type field is a plain TextView with no watcher, so the order is updated
            // directly here.
            mModel.setBookerTypeName(customerModel.getBookerTypeName());
            mModel.setBookerTypeID(customerModel.getBookerTypeID());
            text(R.id.tv_guest_type).setText(str(customerModel.getBookerTypeName()));
        }
        ((RadioGroup) mRoot.findViewById(R.id.rg_gender)).check(customerModel.getBookerGender() == 1 ? R.id.rb_female : R.id.rb_male);
        mModel.setBookerID(customerModel.getId());
    }

    @Override
    public void getBanquetTypeList(List<BanquetTypeListResModel.BanquetTypeModel> typeList) {
        // Stored even when nothing is pending; the list opens only if banquet types are still the
        // pending pick.
        mBanquetTypes = typeList;
        if (mPendingPick == PICK_BANQUET_TYPE) showPick();
    }

    @Override
    public void getCustomerFromList(List<CustomerFromListModel.CustomerFromModel> customerFromList) {
        // Only the names are kept. A null answer yields an empty list, so the next pick shows an
        // empty dialog instead of requesting again.
        mSources = new ArrayList<>();
        if (customerFromList != null) for (CustomerFromListModel.CustomerFromModel m : customerFromList) mSources.add(m.getBookerSource());
        if (mPendingPick == PICK_SOURCE) showPick();
    }

    @Override
    public void getUndertakeWayList(List<UndertakeWayListModel.UndertakeWayModel> undertakeWayList) {
        mUndertakeWays = new ArrayList<>();
        if (undertakeWayList != null) for (UndertakeWayListModel.UndertakeWayModel m : undertakeWayList) mUndertakeWays.add(m.getUnderTake());
        if (mPendingPick == PICK_UNDERTAKE) showPick();
    }

    @Override
    public void getEnterShopWayList(List<EnterShopWayListModel.EnterShopWayModel> enterShopWayList) {
        mEnterWays = new ArrayList<>();
        if (enterShopWayList != null) for (EnterShopWayListModel.EnterShopWayModel m : enterShopWayList) mEnterWays.add(m.getEnterShop());
        if (mPendingPick == PICK_ENTER_WAY) showPick();
    }

    @Override
    public void getIntentionHotelList(List<IntentionHotelListModel.IntentionHotelModel> intentionHotelList) {
        mHotels = new ArrayList<>();
        if (intentionHotelList != null) for (IntentionHotelListModel.IntentionHotelModel m : intentionHotelList) mHotels.add(m.getOtherIntentionHotel());
        if (mPendingPick == PICK_HOTEL) showPick();
    }

    @Override
    public void getSalesLabelList(List<GetSalesLabelListModel.SalesLabelModel> salesLabels) {
        // A null answer becomes an empty list and counts as loaded.
        mSalesLabels = salesLabels == null ? new ArrayList<>() : salesLabels;
        if (mPendingPick == PICK_SALES_LABEL) showPick();
    }

    @Override
    public void getStoreUserServiceList(List<StoreUserServiceListModel.StoreUserServiceModel> storeUserService) {
        // A null answer becomes an empty list, so later picks open an empty popup without a new
        // request.
        mUserServices = storeUserService == null ? new ArrayList<>() : storeUserService;
        if (mPendingPick == PICK_USER_SERVICE) showPick();
    }

    @Override
    public void showGetUserSmsShops(GetUserSmsShopsModel model) {
        // Null steps inside the nested data give an empty shop list, but the model argument itself
        // is used without a check.
        mShops = new ArrayList<>();
        if (model.getData() != null && model.getData().getUserShops() != null && model.getData().getUserShops().getShopList() != null) {
            mShops.addAll(model.getData().getUserShops().getShopList());
        }
        if (mPendingPick == PICK_SHOPS) showPick();
    }

    @Override
    public BanquetCustomerPresenter getPresenter() {
        return mPresenter;
    }
}
