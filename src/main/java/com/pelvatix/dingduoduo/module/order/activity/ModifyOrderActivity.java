/*
 * Edits an existing order record from the intent and submits it through one of three presenter
 * calls: opening the table on the POS, modifying a reserve order, or modifying a normal order.
 * onCreate fills the form from the record and wires selectable lists whose adapters share Boolean
 * selection lists with this activity. It then asks the presenter for service staff and banquet
 * types. If the record has a phone, it also asks for the customer's profile, tags and liked
 * dishes. These answers come back through the view callbacks and refill the lists. Deposits and
 * anniversaries are edited in dialogs that change the local lists, and submit sends those lists
 * later. Results from the contact and company pickers come back in onActivityResult. Every success
 * path ends in modifyOrderDetailSuccess.
 */
package com.pelvatix.dingduoduo.module.order.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.data.model.base.FrontModel;
import com.pelvatix.data.model.manage.AnniversaryMsgListResModel;
import com.pelvatix.data.model.mine.PersonalMsgModel;
import com.pelvatix.data.model.order.AreaTableModel;
import com.pelvatix.data.model.order.BanquetTypeListResModel;
import com.pelvatix.data.model.order.CustomerMsgModel;
import com.pelvatix.data.model.order.ModifyOrderResModel;
import com.pelvatix.data.model.order.ResModelsRecord;
import com.pelvatix.data.model.order.StoreUserServiceListModel;
import com.pelvatix.data.model.order.StorelabelListModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.order.adapter.AnniversaryListAdapter;
import com.pelvatix.dingduoduo.module.order.adapter.CustomerCardRecyAdapter;
import com.pelvatix.dingduoduo.module.order.adapter.ModifyDepositAdapter;
import com.pelvatix.dingduoduo.module.order.adapter.OrderBanquetTypeRecyAdapter;
import com.pelvatix.dingduoduo.module.order.adapter.OrderUserServiceRecyAdapter;
import com.pelvatix.dingduoduo.module.order.listener.OnAnniversaryClickListener;
import com.pelvatix.dingduoduo.module.order.presenter.ModifyOrderPresenter;
import com.pelvatix.dingduoduo.module.order.utils.FoodOrderUtils;
import com.pelvatix.dingduoduo.module.order.view.ModifyOrderView;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.DeviceInfoUtil;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 修改订单：客户（姓名、性别、手机，可从通讯录选）、单位（可选协议单位）、人数、车牌、服务人员、宴会类型、定金和纪念日；
 * 带 order_pos_open_table 时为开台（把订单开到 POS）。预留单（is_reserve_order）走预留单的修改接口。成功后 RESULT_OK。
 */
public class ModifyOrderActivity extends BaseActivity implements ModifyOrderView, HasPresenter<ModifyOrderPresenter> {

    private ModifyOrderPresenter mPresenter;
    /**
     * The order being edited. Fields the form does not show are taken from it unchanged on submit.
     */
    private ResModelsRecord mRecord;
    /**
     * When set, submit opens the table, even if mIsReserve is also true.
     */
    private boolean mIsOpenTable;
    private boolean mIsReserve;
    private EditText etName, etPhone, etCompany, etPeople, etChildren, etLicensePlate;
    private RadioGroup rgGender, rgBanquetClassify;
    private OrderUserServiceRecyAdapter mUserServiceAdapter;
    /**
     * Same order as the service-staff list; selectOnly keeps at most one entry true. submit uses
     * the index of the true entry to read the chosen staff.
     */
    private final List<Boolean> mUserServiceSelect = new ArrayList<>();
    private OrderBanquetTypeRecyAdapter mBanquetTypeAdapter;
    /**
     * Same order as the children of the classify now shown. showBanquetTypes rebuilds it whenever
     * the classify changes.
     */
    private final List<Boolean> mBanquetTypeSelect = new ArrayList<>();
    /**
     * Index i matches the i-th RadioButton in rgBanquetClassify, because getBanquetTypeList adds
     * one button per item in list order.
     */
    private List<BanquetTypeListResModel.BanquetTypeModel> mBanquetClassifyList = new ArrayList<>();
    /**
     * The classify whose types are shown. Set only by showBanquetTypes, before any type can be
     * tapped.
     */
    private BanquetTypeListResModel.BanquetTypeModel mBanquetClassify;
    /**
     * The "classify,type" string sent on submit. It starts from the record and changes only when a
     * type is tapped.
     */
    private String mBanquetTypeName;
    private ModifyDepositAdapter mDepositAdapter;
    /**
     * Filled with addAll, so adding or removing entries leaves the record's own list alone.
     * Deposits edited in place are the same objects the record holds.
     */
    private final List<ResModelsRecord.DepositModel> mDepositList = new ArrayList<>();
    private AnniversaryListAdapter mAnniversaryAdapter;
    /**
     * Shared by reference with its adapter. Dialog edits, deletes and profile reloads change this
     * list, and submit sends it.
     */
    private final List<CustomerMsgModel.AnniversaryModel> mAnniversaryList = new ArrayList<>();
    /**
     * The last profile from getCustomerMsg, or null. getCard and the important-customer flag in
     * submit read it.
     */
    private CustomerMsgModel.CustomerModel mCustomer;
    private CustomerCardRecyAdapter mCardAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_order);
        mRecord = (ResModelsRecord) getIntent().getSerializableExtra(Const.IntentDataTag.ORDER_DETAIL_ITEM);
        mIsOpenTable = getIntent().getBooleanExtra(Const.IntentDataTag.ORDER_POS_OPEN_TABLE, false);
        mIsReserve = getIntent().getBooleanExtra(Const.IntentDataTag.IS_RESERVE_ORDER, false);
        findViewById(R.id.tv_left).setOnClickListener(v -> finishView());
        ((TextView) findViewById(R.id.tv_title)).setText(mIsOpenTable ? R.string.caption_modify_open_table : R.string.caption_modify_order_title);
        etName = findViewById(R.id.et_name);
        etPhone = findViewById(R.id.et_phone);
        etCompany = findViewById(R.id.et_company);
        etPeople = findViewById(R.id.et_people);
        etChildren = findViewById(R.id.et_children);
        etLicensePlate = findViewById(R.id.et_license_plate);
        rgGender = findViewById(R.id.rg_gender);
        rgBanquetClassify = findViewById(R.id.rg_banquet_classify);

        etName.setText(mRecord.getBookerName());
        etPhone.setText(mRecord.getBookerTel());
        etCompany.setText(mRecord.getBookerCompany());
        // People and children are shown as numbers, so a 0 in the record appears as "0".
        etPeople.setText(String.valueOf(mRecord.getPeople()));
        etChildren.setText(String.valueOf(mRecord.getChildrenNum()));
        etLicensePlate.setText(mRecord.getLicensePlate());
        // Any gender value other than SEX_FEMALE shows as male.
        rgGender.check(mRecord.getBookerGender() == Const.SexType.SEX_FEMALE ? R.id.rb_female : R.id.rb_male);
        FrontModel front = DataCacheUtil.getInstance().getFrontModel();
        // The children row is shown only when the cached front settings exist and their flag is 1.
        findViewById(R.id.ll_children).setVisibility(front != null && front.getIsShowChildrenNum() == 1 ? View.VISIBLE : View.GONE);
        mBanquetTypeName = mRecord.getBanquetTypeName();

        mUserServiceAdapter = new OrderUserServiceRecyAdapter(this);
        mUserServiceAdapter.setIsSelectList(mUserServiceSelect);
        mUserServiceAdapter.setStoreUserServiceList(new ArrayList<>());
        // Tapping a staff member selects only that one; there is no way to clear the choice.
        mUserServiceAdapter.setOnItemClickedListener((view, pos) -> selectOnly(mUserServiceSelect, pos, mUserServiceAdapter));
        initList(R.id.rv_user_service, mUserServiceAdapter, new GridLayoutManager(this, 4));

        mBanquetTypeAdapter = new OrderBanquetTypeRecyAdapter(this);
        mBanquetTypeAdapter.setIsSelectList(mBanquetTypeSelect);
        mBanquetTypeAdapter.setBanquetTypeList(new ArrayList<>());
        mBanquetTypeAdapter.setOnItemClickedListener((view, pos) -> {
            selectOnly(mBanquetTypeSelect, pos, mBanquetTypeAdapter);
            // Builds e.g. "A,B" from classify value A and type B. mBanquetClassify is always set
            // here, because the adapter starts empty and only showBanquetTypes fills it.
            mBanquetTypeName = mBanquetClassify.getValue() + "," + mBanquetTypeAdapter.getBanquetTypeName(pos);
        });
        initList(R.id.rv_banquet_type, mBanquetTypeAdapter, new GridLayoutManager(this, 4));
        rgBanquetClassify.setOnCheckedChangeListener((group, checkedId) -> {
            // The index is the checked button's position in the group; it is -1 when the group is
            // cleared. The matching classify's types are shown with none selected.
            int index = group.indexOfChild(group.findViewById(checkedId));
            if (index >= 0) showBanquetTypes(mBanquetClassifyList.get(index), null);
        });

        if (mRecord.getDepositList() != null) {
            mDepositList.addAll(mRecord.getDepositList());
        }
        mDepositAdapter = new ModifyDepositAdapter();
        // Deposits can be edited until the presenter calls disableDeposit.
        mDepositAdapter.setIsCanModify(true);
        mDepositAdapter.setDepositList(mDepositList);
        mDepositAdapter.setOnModifyDepositClicketListener(this::editDeposit);
        initList(R.id.rv_deposit, mDepositAdapter, new LinearLayoutManager(this));
        findViewById(R.id.tv_add_deposit).setOnClickListener(v -> editDeposit(null));

        mAnniversaryAdapter = new AnniversaryListAdapter(this);
        mAnniversaryAdapter.setAnniversaryList(mAnniversaryList);
        mAnniversaryAdapter.setOnAnniversaryClickedListener(new OnAnniversaryClickListener() {
            @Override
            public void onModifyClick(View view, int position) {
                // The tapped anniversary goes along with the request, so onAnniversaryMsgList
                // edits that object in place.
                mPresenter.requestAnniversaryMsgList(mAnniversaryAdapter.getItem(position));
            }

            @Override
            public void onDeleteClick(View view, int position) {
                // Deleting is local only; the change reaches the server through the list sent on
                // submit.
                mAnniversaryList.remove(position);
                mAnniversaryAdapter.notifyDataSetChanged();
            }
        });
        initList(R.id.rv_anniversary, mAnniversaryAdapter, new LinearLayoutManager(this));
        // A null model tells onAnniversaryMsgList to create and append a new anniversary.
        findViewById(R.id.tv_add_anniversary).setOnClickListener(v -> mPresenter.requestAnniversaryMsgList(null));
        mCardAdapter = new CustomerCardRecyAdapter(this);
        initList(R.id.rv_customer_card, mCardAdapter, new LinearLayoutManager(this));

        // Each request code matches a branch in onActivityResult: REQUEST_CONTACT for
        // ContactListActivity and REQUEST_UNIT_NAME for CompanySearchActivity.
        findViewById(R.id.tv_contact).setOnClickListener(v ->
                startActivityForResult(new Intent(this, ContactListActivity.class), Const.JumpRequestCode.REQUEST_CONTACT));
        findViewById(R.id.tv_company_search).setOnClickListener(v ->
                startActivityForResult(new Intent(this, CompanySearchActivity.class), Const.JumpRequestCode.REQUEST_UNIT_NAME));
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit());

        mPresenter = new ModifyOrderPresenter();
        mPresenter.setView(this);
        mPresenter.requestStoreUserServiceList();
        mPresenter.requestBanquetTypeList();
        // With no phone on the record, no profile is requested, so mCustomer stays null and no
        // card or important flag is sent.
        if (!TextUtils.isEmpty(mRecord.getBookerTel())) {
            mPresenter.requestCustomerMsgByPhone(mRecord.getBookerTel());
            mPresenter.requestCustomerTag(mRecord.getBookerTel());
            mPresenter.requestCustomerDishesLike(mRecord.getBookerTel());
        }
    }

    /**
     * Shared setup for the five lists. Nested scrolling is turned off for each one.
     */
    private void initList(int id, RecyclerView.Adapter<?> adapter, RecyclerView.LayoutManager manager) {
        RecyclerView rv = findViewById(id);
        rv.setLayoutManager(manager);
        rv.setNestedScrollingEnabled(false);
        rv.setAdapter(adapter);
    }

    /**
     * Sets exactly one entry to true, e.g. size 3 and pos 1 gives [false, true, false]. If pos is
     * outside the list, all entries become false.
     */
    private static void selectOnly(List<Boolean> select, int pos, RecyclerView.Adapter<?> adapter) {
        for (int i = 0; i < select.size(); i++) {
            select.set(i, i == pos);
        }
        adapter.notifyDataSetChanged();
    }

    /** 改或加一笔定金（金额和备注）；新定金记为现金、今天、当前用户收取。 */
    private void editDeposit(ResModelsRecord.DepositModel deposit) {
        View content = getLayoutInflater().inflate(R.layout.dialog_modify_deposit, null);
        EditText etAmount = content.findViewById(R.id.et_deposit_amount);
        EditText etRemark = content.findViewById(R.id.et_deposit_remark);
        if (deposit != null) {
            etAmount.setText(String.valueOf(deposit.getAmount()));
            etRemark.setText(deposit.getDepositRemark());
        }
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle(R.string.caption_modify_deposit).setView(content)
                .setPositiveButton(R.string.caption_common_confirm, null)
                .setNegativeButton(R.string.caption_common_cancel, null).show();
        // Replacing the positive button's listener after show() stops the dialog's automatic
        // dismiss. An invalid amount keeps the dialog open; only a valid one reaches dismiss
        // below.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            double amount;
            try {
                // "12.5" parses. Empty or non-numeric text shows the deposit-error toast and
                // changes nothing.
                amount = Double.parseDouble(etAmount.getText().toString().trim());
            } catch (NumberFormatException e) {
                showToast(getStringRes(R.string.hint_order_deposit_error));
                return;
            }
            // An existing deposit is edited in place. A new one is appended only after its amount
            // has parsed.
            ResModelsRecord.DepositModel model = deposit;
            if (model == null) {
                PersonalMsgModel.LoginUserBean user = DataCacheUtil.getInstance().getLoginUserBean();
                model = new ResModelsRecord.DepositModel();
                model.setOrderID(mRecord.getOrderID());
                model.setPayWay(Const.PayWayType.TYPE_PAY_IN_CASH);
                // The receive date is today's date formatted with TYPE_FORMATER8 and parsed to an
                // int.
                model.setReceiveDate(Integer.parseInt(TimeUtil.getRealNowTimeString(Const.DateFormaterType.TYPE_FORMATER8)));
                // With no cached login user, the new deposit has no receiving user set.
                if (user != null) {
                    model.setReceiveUserID(user.getId());
                    model.setReceiveUserName(user.getRealName());
                }
                mDepositList.add(model);
            }
            model.setAmount(amount);
            model.setDepositRemark(etRemark.getText().toString().trim());
            mDepositAdapter.notifyDataSetChanged();
            dialog.dismiss();
        });
    }

    @Override
    public void onAnniversaryMsgList(CustomerMsgModel.AnniversaryModel anniversaryModel, AnniversaryMsgListResModel.Data data) {
        List<AnniversaryMsgListResModel.AnniversaryTypeModel> types = data.getAnniversayWorkBookModels();
        // With no anniversary types returned, no dialog opens.
        if (types == null || types.isEmpty()) return;
        String[] names = new String[types.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = types.get(i).getAnniversaryTypeName();
        }
        // The user picks a type first, then a date; the date picker opens on today.
        new AlertDialog.Builder(this).setTitle(R.string.caption_modify_anniversary_type).setItems(names, (d, which) -> {
            Calendar calendar = Calendar.getInstance();
            new DatePickerDialog(this, (picker, year, month, day) -> {
                // A new anniversary is created and appended only when a date is set. Cancelling
                // either dialog adds nothing.
                CustomerMsgModel.AnniversaryModel model = anniversaryModel;
                if (model == null) {
                    model = new CustomerMsgModel.AnniversaryModel();
                    model.setAnniversaryFlag(0);
                    model.setBookerID(mRecord.getBookerID());
                    mAnniversaryList.add(model);
                }
                model.setAnniversaryTypeID(types.get(which).getAnniversaryTypeID());
                model.setAnniversaryTypeName(types.get(which).getAnniversaryTypeName());
                // DatePickerDialog months are zero-based, so +1. year*10000 + month*100 + day
                // gives a yyyyMMdd integer; picker month 0 becomes 01.
                model.setAnniversaryDate(year * 10000 + (month + 1) * 100 + day);
                mAnniversaryAdapter.notifyDataSetChanged();
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
        }).show();
    }

    /**
     * Checks run in order: a non-empty name, a phone matching REGULAR_PHONE_INTERNATION, then a
     * positive head count. The first failure shows its toast and stops the submit.
     */
    private void submit() {
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast(getStringRes(R.string.hint_order_input_name));
            return;
        }
        if (!phone.matches(Const.REGULAR_PHONE_INTERNATION)) {
            showToast(getStringRes(R.string.hint_order_phone_error));
            return;
        }
        // Empty or non-numeric text parses to 0 and fails the people check.
        int people = parseInt(etPeople.getText().toString());
        if (people <= 0) {
            showToast(getStringRes(R.string.hint_order_choose_people));
            return;
        }
        int gender = rgGender.getCheckedRadioButtonId() == R.id.rb_female ? Const.SexType.SEX_FEMALE : Const.SexType.SEX_MALE;
        String company = etCompany.getText().toString().trim();
        String licensePlate = etLicensePlate.getText().toString().trim();
        int children = parseInt(etChildren.getText().toString());
        // indexOf(true) is -1 when no staff is selected. In that case every service field below
        // falls back to the record's current values.
        int service = mUserServiceSelect.indexOf(true);
        StoreUserServiceListModel.StoreUserServiceModel user = service < 0 ? null : mUserServiceAdapter.getUserService(service);
        // A non-numeric meal time becomes 0.
        int mealTime = parseInt(mRecord.getMealTime());
        // A single table is built from the record's table id and name, and all three submit paths
        // use it.
        AreaTableModel.TableModel table = new AreaTableModel.TableModel();
        table.setId(mRecord.getTableID());
        table.setTableID(mRecord.getTableID());
        table.setTableName(mRecord.getTableName());
        if (mIsOpenTable) {
            mPresenter.requestOpenTable(mRecord.getMealDate(), mRecord.getMealTimeTypeID(), mealTime, mRecord, name, phone, company,
                    table, mRecord.getRequirement(), new ArrayList<>(), 0, mRecord.getPriceStandard(), mRecord.getPriceStandardType(), licensePlate);
        } else if (mIsReserve) {
            List<AreaTableModel.TableModel> tables = new ArrayList<>();
            tables.add(table);
            // The reserve path sends anniversaries but not the deposit list or the member card.
            mPresenter.requestModifyReserveOrderDetail(mRecord, mRecord.getMealDate(), mRecord.getMealTimeTypeID(), mBanquetTypeName, gender,
                    user == null ? mRecord.getUserSeviceID() : user.getId(), user == null ? mRecord.getUserSeviceName() : mUserServiceAdapter.getUserServiceName(service),
                    user == null ? mRecord.getUserSeviceMobile() : user.getMobile(), user == null ? mRecord.getUserSevicePosition() : user.getPosition(),
                    user == null ? mRecord.getShopID() : user.getShopID(), user == null ? mRecord.getShopName() : user.getShopName(),
                    mRecord.getOrderFollowUser(), mRecord.getOrderReceiveUser(), people, mRecord.getMealDate(), mRecord.getMealTimeTypeID(), mealTime,
                    name, phone, company, tables, mRecord.getWaterLabel(), new ArrayList<>(), mRecord.getPriceStandard(), mRecord.getPriceStandardType(),
                    mRecord.getSetTableCount(), children, licensePlate, mAnniversaryList);
        } else {
            // The normal path creates a new UUID for each submit. It sends the deposits, the
            // anniversaries, the important flag (the profile's isImportant equals 1), and the
            // first card's level and number, or "" for each when there is no card.
            mPresenter.requestModifyOrderDetail(DeviceInfoUtil.getNewUUID(), String.valueOf(mRecord.getMealDate()), mRecord.getMealTimeTypeID(),
                    mRecord.getOrderID(), mRecord.getId(), String.valueOf(mRecord.getMealDate()), String.valueOf(mealTime), mRecord.getMealTimeTypeID(),
                    mBanquetTypeName, name, gender, phone, company, people,
                    user == null ? mRecord.getUserSeviceID() : user.getId(), user == null ? mRecord.getUserSeviceName() : mUserServiceAdapter.getUserServiceName(service),
                    user == null ? mRecord.getUserSeviceMobile() : user.getMobile(), user == null ? mRecord.getUserSevicePosition() : user.getPosition(),
                    user == null ? mRecord.getShopID() : user.getShopID(), user == null ? mRecord.getShopName() : user.getShopName(), 0,
                    mRecord.getOrderFollowUser(), mRecord.getOrderReceiveUser(), mRecord.getWaterLabel(), mDepositList,
                    mCustomer != null && mCustomer.getIsImportant() == 1, mRecord.getSetTableCount(), mRecord.getPriceStandard(), mRecord.getPriceStandardType(),
                    mRecord.getBookerTags(), mRecord.getBookerRemark(), mRecord.getBirthday(), mRecord.getBirthdayFlag(), mAnniversaryList,
                    table, children, licensePlate, getCard() == null ? "" : getCard().getCardLevelName(), getCard() == null ? "" : getCard().getCardNO());
        }
    }

    /**
     * null or blank gives 0; " 12 " gives 12; "12a" gives 0.
     */
    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s == null ? "" : s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Rebuilds the selection list to the same length as the children, so the adapter's indexes
     * line up. A type is selected only where its value equals selectName; null selects none.
     */
    private void showBanquetTypes(BanquetTypeListResModel.BanquetTypeModel classify, String selectName) {
        mBanquetClassify = classify;
        List<BanquetTypeListResModel.ChildrenEntity> children = classify.getChildren() == null ? new ArrayList<>() : classify.getChildren();
        mBanquetTypeSelect.clear();
        for (BanquetTypeListResModel.ChildrenEntity child : children) {
            mBanquetTypeSelect.add(child.getValue() != null && child.getValue().equals(selectName));
        }
        mBanquetTypeAdapter.setBanquetTypeList(children);
        mBanquetTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void getBanquetTypeList(List<BanquetTypeListResModel.BanquetTypeModel> list) {
        mBanquetClassifyList = list;
        // The presenter picks the classify that matches the current name. The result may be null,
        // and it is compared by identity below, so it must be an element of list.
        BanquetTypeListResModel.BanquetTypeModel selected = mPresenter.getSelectBanquetClassify(mBanquetTypeName, list);
        rgBanquetClassify.removeAllViews();
        for (BanquetTypeListResModel.BanquetTypeModel classify : list) {
            RadioButton button = new RadioButton(this);
            button.setId(View.generateViewId());
            button.setText(classify.getValue());
            rgBanquetClassify.addView(button);
            if (classify == selected) {
                // Checking a button fires the group listener, which shows that classify's types
                // with nothing selected. The call below then shows them again with the saved type
                // selected.
                button.setChecked(true);
            }
        }
        if (selected != null && list.contains(selected)) {
            showBanquetTypes(selected, mPresenter.getSelectBanquetName(mBanquetTypeName));
        } else if (!list.isEmpty() && selected == null) {
            ((RadioButton) rgBanquetClassify.getChildAt(0)).setChecked(true);
        }
    }

    @Override
    public void getStoreUserServiceList(List<StoreUserServiceListModel.StoreUserServiceModel> list) {
        mUserServiceSelect.clear();
        for (StoreUserServiceListModel.StoreUserServiceModel model : list) {
            // The staff member whose id equals the record's service id starts selected; if none
            // matches, none is selected.
            mUserServiceSelect.add(model.getId() == mRecord.getUserSeviceID());
        }
        mUserServiceAdapter.setStoreUserServiceList(list);
        mUserServiceAdapter.setIsSelectList(mUserServiceSelect);
    }

    @Override
    public void getCustomerMsg(CustomerMsgModel.CustomerModel customerModel) {
        mCustomer = customerModel;
        // With no profile, the anniversaries and cards are cleared and the card title is hidden,
        // so submit sends an empty anniversary list.
        if (customerModel == null) {
            mAnniversaryList.clear();
            mAnniversaryAdapter.notifyDataSetChanged();
            findViewById(R.id.tv_customer_card_title).setVisibility(View.GONE);
            mCardAdapter.setBookerCardList(new ArrayList<>());
            return;
        }
        // The profile replaces the anniversary list, dropping any local edits made before it
        // arrived.
        mAnniversaryList.clear();
        if (customerModel.getBookerAnniversaryModels() != null) {
            mAnniversaryList.addAll(customerModel.getBookerAnniversaryModels());
        }
        mAnniversaryAdapter.notifyDataSetChanged();
        List<CustomerMsgModel.CustomerCardModel> cards = customerModel.getCardList() == null ? new ArrayList<>() : customerModel.getCardList();
        findViewById(R.id.tv_customer_card_title).setVisibility(cards.isEmpty() ? View.GONE : View.VISIBLE);
        mCardAdapter.setBookerCardList(cards);
    }

    /** 客户的第一张会员卡随订单提交（没有卡时为空）。 */
    private CustomerMsgModel.CustomerCardModel getCard() {
        return mCustomer == null || mCustomer.getCardList() == null || mCustomer.getCardList().isEmpty() ? null : mCustomer.getCardList().get(0);
    }

    @Override
    public void showCustomerTagList(List<String> data) {
        ((TextView) findViewById(R.id.tv_customer_tag)).setText(data == null || data.isEmpty() ? ""
                : String.format(getStringRes(R.string.caption_detail_customer_tag), TextUtils.join(" ", data)));
    }

    @Override
    public void showCustomerDishesLikeList(List<String> data) {
        ((TextView) findViewById(R.id.tv_dish_like)).setText(data == null || data.isEmpty() ? ""
                : String.format(getStringRes(R.string.caption_detail_customer_like), TextUtils.join(" ", data)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or one that returned no data, leaves the form unchanged.
        if (resultCode != RESULT_OK || data == null) return;
        if (requestCode == Const.JumpRequestCode.REQUEST_CONTACT) {
            etName.setText(data.getStringExtra(Const.IntentDataTag.CUSTOMER_NAME));
            etPhone.setText(data.getStringExtra(Const.IntentDataTag.CUSTOMER_PHONE));
            // Only the profile is fetched again for the new phone; the tags and liked dishes still
            // show the earlier customer's.
            mPresenter.requestCustomerMsgByPhone(etPhone.getText().toString());
        } else if (requestCode == Const.JumpRequestCode.REQUEST_UNIT_NAME) {
            // The company picker returns the unit name as a string under RETURN_MODEL.
            etCompany.setText(data.getStringExtra(Const.IntentDataTag.RETURN_MODEL));
        }
    }

    @Override
    public void modifyOrderDetailSuccess() {
        showToast(getStringRes(R.string.hint_detail_modify_success));
        setResult(RESULT_OK);
        finishView();
    }

    @Override
    public void modifyOrderDetailFailed(ModifyOrderResModel.PosOpenTableModel msg) {
        hidePosLoading();
        showToast(getStringRes(R.string.hint_modify_pos_failed));
    }

    @Override
    public void getPosOpenTableMessage() {
        hidePosLoading();
        modifyOrderDetailSuccess();
    }

    @Override
    public void onChangePosResponse() {
        hidePosLoading();
        modifyOrderDetailSuccess();
    }

    @Override
    public void requestPosError(String msg) {
        hidePosLoading();
        // An empty error message hides the POS loading without a toast.
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        }
    }

    @Override
    public void disableDeposit() {
        // Deposits become read-only and the add link is hidden. The existing deposits are still
        // sent on submit.
        mDepositAdapter.setIsCanModify(false);
        mDepositAdapter.notifyDataSetChanged();
        findViewById(R.id.tv_add_deposit).setVisibility(View.GONE);
    }

    @Override
    public void resetDepositList(List<ResModelsRecord.DepositModel> depoistList) {
        // The contents are replaced in place, so the adapter keeps the same list object; a null
        // list empties it.
        mDepositList.clear();
        if (depoistList != null) {
            mDepositList.addAll(depoistList);
        }
        mDepositAdapter.notifyDataSetChanged();
    }

    @Override
    public void onStorelabel(List<StorelabelListModel.StoreLabelModel> data) {
    }

    @Override
    public void refreshShopSetting(List<FrontModel.ShopSettingRecord> data) {
        FoodOrderUtils.refreshShopSetting(data);
    }

    @Override
    public ResModelsRecord getOrderDetailModel() {
        // The same record object the form was filled from, mutated by deposit edits in place.
        return mRecord;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public ModifyOrderPresenter getPresenter() {
        return mPresenter;
    }
}
