/*
 * Books tables for one meal period: the user picks tables in OrderTableListFragment, a party size
 * in OrderPersonNumFragment and at most one service person, fills in customer details and submits.
 * Both fragments report back through the listener interfaces, which update mSelectTableList,
 * mQueueType and mPeople. submit checks the form, builds an OrderForm and either asks
 * OrderTablePresenter for an SMS preview, creating the order after the user confirms, or creates
 * it at once. Entering a valid phone number looks up the customer to fill in the name and gender.
 * Leaving without booking asks the server to release the selected tables and finishes only when
 * that answer arrives.
 */
package com.pelvatix.dingduoduo.module.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.base.FrontModel;
import com.pelvatix.data.model.manage.AnniversaryMsgListResModel;
import com.pelvatix.data.model.order.AreaTableModel;
import com.pelvatix.data.model.order.BanquetTypeListResModel;
import com.pelvatix.data.model.order.CustomerMsgModel;
import com.pelvatix.data.model.order.InvitationTempListModel;
import com.pelvatix.data.model.order.ResModelsRecord;
import com.pelvatix.data.model.order.StoreUserServiceListModel;
import com.pelvatix.data.model.order.StorelabelListModel;
import com.pelvatix.data.model.order.TableOrderListReqModel;
import com.pelvatix.data.model.order.WxMiniProShareContentWrapModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.base.ui.dialog.SmsPreviewDialog;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.home.HomeActivity;
import com.pelvatix.dingduoduo.module.order.adapter.OrderUserServiceRecyAdapter;
import com.pelvatix.dingduoduo.module.order.fragment.OrderPersonNumFragment;
import com.pelvatix.dingduoduo.module.order.fragment.OrderTableListFragment;
import com.pelvatix.dingduoduo.module.order.listener.GetActDataListener;
import com.pelvatix.dingduoduo.module.order.listener.OnAutoSelectTableListener;
import com.pelvatix.dingduoduo.module.order.listener.OnTableSelectedListener;
import com.pelvatix.dingduoduo.module.order.presenter.OrderTablePresenter;
import com.pelvatix.dingduoduo.module.order.utils.FoodOrderUtils;
import com.pelvatix.dingduoduo.module.order.view.OrderTableView;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 订台：选桌台（可排队），填客户、人数、服务人员、需求、定金，可先预览短信再预订。
 * 从首页按钮（带日期餐段）或订座列表（另带已锁定的桌台）进入。
 */
public class OrderTableActivity extends BaseActivity implements HasPresenter<OrderTablePresenter>, OrderTableView,
        OnTableSelectedListener, GetActDataListener, OnAutoSelectTableListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.cb_see_empty)
    CheckBox cbSeeEmpty;
    @BindView(R.id.tv_select_tables)
    TextView tvSelectTables;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.rg_gender)
    RadioGroup rgGender;
    @BindView(R.id.tv_people)
    TextView tvPeople;
    @BindView(R.id.rv_user_service)
    RecyclerView rvUserService;
    @BindView(R.id.et_requirement)
    EditText etRequirement;
    @BindView(R.id.et_deposit)
    EditText etDeposit;
    @BindView(R.id.cb_send_sms)
    CheckBox cbSendSms;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    private OrderTablePresenter mPresenter;
    private OrderTableListFragment mTableListFragment;
    private OrderPersonNumFragment mPersonNumFragment;
    private OrderUserServiceRecyAdapter mUserServiceAdapter;
    private final List<Boolean> mUserServiceSelect = new ArrayList<>();
    private final List<AreaTableModel.TableModel> mSelectTableList = new ArrayList<>();

    /**
     * The meal date as a yyyyMMdd number, parsed from the intent string; 0 when the extra is
     * missing or not numeric.
     */
    private int mMealDate;
    private int mMealTimeTypeID;
    private int mMealTime;
    private int mPeople;
    /**
     * The area type of the last table the list fragment reported; 1 marks a queued booking, and 0
     * is the only value for which leaving releases tables.
     */
    private int mQueueType;
    /**
     * Set once an order is created, so that a later back press does not try to release the booked
     * tables.
     */
    private boolean mIsCreated;
    /**
     * The last submitted form, kept for the SMS preview dialog, which creates the order from it
     * after the user confirms.
     */
    private OrderTablePresenter.OrderForm mForm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_table);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        String date = intent.getStringExtra(Const.IntentDataTag.EXTRA_DATE);
        mMealDate = parseInt(date);
        mMealTimeTypeID = intent.getIntExtra(Const.IntentDataTag.EXTRA_MEALTIMETYPEID, 0);
        // The default meal time arrives as a string and goes through the same parseInt, so a
        // missing value becomes 0.
        mMealTime = parseInt(intent.getStringExtra(Const.IntentDataTag.EXTRA_DEFAULT_MEALTIME));
        tvTitle.setText(String.format(getStringRes(R.string.caption_order_table_title),
                TimeUtil.getDateTextByFormatTransform(date, "yyyyMMdd", "M月d日"),
                FoodOrderUtils.getMealTimeTypeName(mMealTimeTypeID)));

        mPresenter = new OrderTablePresenter();
        mPresenter.setView(this);

        // Present only when coming from the booking list with tables already locked; it is null
        // when started from the home button.
        ArrayList<TableOrderListReqModel.TableOrderModel> selectList = (ArrayList<TableOrderListReqModel.TableOrderModel>)
                intent.getSerializableExtra(Const.IntentDataTag.SELECT_TABLE_LIST);
        mTableListFragment = OrderTableListFragment.newInstance(mMealDate, mMealTimeTypeID, Const.IntentDataTag.ORDER_TABLE_ACT, selectList);
        mTableListFragment.setOnTableSelectedListener(this);
        mTableListFragment.setGetActDataListener(this);
        mTableListFragment.setOnAutoSelectTableListener(this);
        mPersonNumFragment = OrderPersonNumFragment.newInstance();
        // The chosen count is stored for submit, shown in the label and written back to the
        // fragment so its own selection matches.
        mPersonNumFragment.setOnNumItemSelectedListener(num -> {
            mPeople = num;
            tvPeople.setText(String.format(getStringRes(R.string.caption_order_people_num), num));
            mPersonNumFragment.setNumber(num);
        });
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_table_list, mTableListFragment)
                .add(R.id.fl_person_num, mPersonNumFragment)
                .commit();

        // The adapter reads this activity's selection list directly, so changes to
        // mUserServiceSelect followed by a notify are what it draws.
        mUserServiceAdapter = new OrderUserServiceRecyAdapter(this);
        mUserServiceAdapter.setIsSelectList(mUserServiceSelect);
        mUserServiceAdapter.setStoreUserServiceList(new ArrayList<>());
        mUserServiceAdapter.setOnItemClickedListener((view, pos) -> {
            // Single choice that can be undone: with [false, true, false], tapping 1 clears all
            // and leaves none selected, while tapping 2 gives [false, false, true].
            boolean select = !mUserServiceSelect.get(pos);
            for (int i = 0; i < mUserServiceSelect.size(); i++) {
                mUserServiceSelect.set(i, false);
            }
            mUserServiceSelect.set(pos, select);
            mUserServiceAdapter.notifyDataSetChanged();
        });
        rvUserService.setLayoutManager(new GridLayoutManager(this, 4));
        rvUserService.setAdapter(mUserServiceAdapter);

        cbSeeEmpty.setOnCheckedChangeListener((buttonView, isChecked) -> mTableListFragment.isSeeOnlyEmpty(isChecked));
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        btnSubmit.setOnClickListener(v -> submit());
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A lookup is requested each time the text becomes a full valid phone number, not
                // on every keystroke; getCustomerMsg receives the answer.
                if (s.toString().matches(Const.REGULAR_PHONE)) {
                    mPresenter.requestCustomerMsg(s.toString());
                }
            }
        });
        // This runs after the presenter and the watcher are set up, so a phone number passed in
        // the intent starts a customer lookup straight away.
        etPhone.setText(intent.getStringExtra(Const.IntentDataTag.EXTRA_PHONE));
        String userName = intent.getStringExtra(Const.IntentDataTag.EXTRA_USERNAME);
        if (!TextUtils.isEmpty(userName)) {
            etName.setText(userName);
        }
        showSendSmsOption();
        // The service list starts empty; getStoreUserServiceList fills it together with a matching
        // selection list.
        mPresenter.requestStoreUserServiceList();
    }

    private static int parseInt(String value) {
        // Integer.parseInt throws NumberFormatException for null as well as for bad text, so both
        // come back as 0.
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 门店发送消息类型为1或3时才可发短信
     */
    private void showSendSmsOption() {
        FrontModel frontModel = DataCacheUtil.getInstance().getFrontModel();
        // With no cached store settings the type is taken as 0, which hides the SMS option.
        int msgType = frontModel == null ? 0 : frontModel.getSendMsgType();
        cbSendSms.setVisibility(msgType == 1 || msgType == 3 ? View.VISIBLE : View.GONE);
    }

    private void submit() {
        String phone = etPhone.getText().toString().trim();
        String name = etName.getText().toString().trim();
        String deposit = etDeposit.getText().toString().trim();
        // Checks run in this order and stop at the first failure, so only one toast shows: tables,
        // phone present, phone format, name, then party size.
        if (mSelectTableList.isEmpty()) {
            showToast(getStringRes(R.string.hint_booking_choose_table));
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            showToast(getStringRes(R.string.hint_order_input_phone));
            return;
        }
        if (!phone.matches(Const.REGULAR_PHONE)) {
            showToast(getStringRes(R.string.hint_order_phone_error));
            return;
        }
        if (TextUtils.isEmpty(name)) {
            showToast(getStringRes(R.string.hint_order_input_name));
            return;
        }
        if (mPeople <= 0) {
            showToast(getStringRes(R.string.hint_order_choose_people));
            return;
        }
        OrderTablePresenter.OrderForm form = new OrderTablePresenter.OrderForm();
        try {
            // An empty deposit means 0; text that is not a number stops the submit with a toast
            // instead of sending.
            form.deposit = TextUtils.isEmpty(deposit) ? 0 : Double.parseDouble(deposit);
        } catch (NumberFormatException e) {
            showToast(getStringRes(R.string.hint_order_deposit_error));
            return;
        }
        form.mealDate = mMealDate;
        form.mealTimeTypeID = mMealTimeTypeID;
        form.mealTime = mMealTime;
        // The tables are copied, so later selection changes do not alter the form already sent.
        form.tables = new ArrayList<>(mSelectTableList);
        form.phone = phone;
        form.name = name;
        // Any checked button other than female, or none at all, counts as 0.
        form.gender = rgGender.getCheckedRadioButtonId() == R.id.rb_female ? 1 : 0;
        form.people = mPeople;
        form.requirement = etRequirement.getText().toString().trim();
        form.queueType = mQueueType;
        // Only one entry can be true because of the click handler above; with none selected, the
        // form carries no service person.
        int selected = mUserServiceSelect.indexOf(true);
        form.userService = selected < 0 ? null : mUserServiceAdapter.getUserService(selected);
        mForm = form;
        // The SMS box only counts while visible, since the store setting can hide it after it was
        // checked; the preview path later creates the order with 1, the direct path with 0.
        if (cbSendSms.getVisibility() == View.VISIBLE && cbSendSms.isChecked()) {
            mPresenter.requestSmsPreview(form);
        } else {
            mPresenter.createOrder(form, 0);
        }
    }

    /**
     * 未预订就离开时释放本次锁定的桌台
     */
    @Override
    public void onBackPressed() {
        // With unbooked, non-queued tables the release request is sent instead of leaving;
        // getTableListReleased finishes the screen only once the server answers.
        if (!mIsCreated && !mSelectTableList.isEmpty() && mQueueType == 0) {
            mPresenter.requestReleaseTableList(mMealDate, mMealTimeTypeID, new ArrayList<>(mSelectTableList));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public List<AreaTableModel.TableModel> getSelectTableList() {
        return mSelectTableList;
    }

    @Override
    public void onTableSelected(boolean isSelect, AreaTableModel.TableModel table, int tableType, int areaType) {
        // Tables are matched by id, not by object, because the fragment may report a different
        // instance of a table already in the list.
        AreaTableModel.TableModel old = null;
        for (AreaTableModel.TableModel model : mSelectTableList) {
            if (model.getId() == table.getId()) {
                old = model;
            }
        }
        // Selecting a table already present or removing one not present changes nothing, so
        // repeated callbacks are harmless.
        if (isSelect && old == null) {
            mSelectTableList.add(table);
        } else if (!isSelect && old != null) {
            mSelectTableList.remove(old);
        }
        // The queue type follows every callback, including a deselect.
        mQueueType = areaType;
        // The label is rebuilt from the whole list, so the table passed in only triggers the
        // refresh.
        addTableLabelView(table);
    }

    @Override
    public void onLineUpSelected() {
        showToast(getStringRes(R.string.hint_order_line_up_selected));
    }

    @Override
    public void onAutoSelectTable() {
        addTableLabelView(null);
    }

    /**
     * 已选桌台名称依次列出
     */
    @Override
    public void addTableLabelView(AreaTableModel.TableModel data) {
        StringBuilder names = new StringBuilder();
        for (AreaTableModel.TableModel model : mSelectTableList) {
            // Example: tables A1 and A2 give "A1、A2"; a queued booking adds the line-up caption in
            // front, and an empty list shows the choose-table hint instead.
            names.append(names.length() == 0 ? "" : "、").append(model.getTableName());
        }
        tvSelectTables.setText(mSelectTableList.isEmpty() ? getStringRes(R.string.hint_booking_choose_table)
                : (mQueueType == 1 ? getStringRes(R.string.caption_order_line_up) : "") + names);
    }

    @Override
    public void getStoreUserServiceList(List<StoreUserServiceListModel.StoreUserServiceModel> data) {
        // One false entry per service person keeps the selection list the same length as the
        // adapter's list, which the click handler and submit index into.
        mUserServiceSelect.clear();
        for (int i = 0; i < data.size(); i++) {
            mUserServiceSelect.add(false);
        }
        mUserServiceAdapter.setStoreUserServiceList(data);
    }

    /**
     * 老客户带出姓名和性别，已填写的姓名不覆盖
     */
    @Override
    public void getCustomerMsg(CustomerMsgModel.CustomerModel customerModel) {
        // A name the user already typed is kept; only an empty name field is filled, and only when
        // the record has a name.
        if (TextUtils.isEmpty(etName.getText()) && !TextUtils.isEmpty(customerModel.getBookerName())) {
            etName.setText(customerModel.getBookerName());
        }
        // The gender is always set from the record: 0 selects male and any other value selects
        // female.
        rgGender.check(customerModel.getBookerGender() == 0 ? R.id.rb_male : R.id.rb_female);
    }

    @Override
    public void getSmsPreview(String data) {
        new SmsPreviewDialog.Builder(this)
                .setSendNumber(mForm.phone)
                .setSmsContent(data)
                .setPositiveButton((dialog, which) -> {
                    dialog.dismiss();
                    mPresenter.createOrder(mForm, 1);
                })
                .setNegativeButton((dialog, which) -> dialog.dismiss())
                .setCancelableMethod(false)
                .createButtonDialog()
                .show();
    }

    @Override
    public void shareAfterCreate(int share_type, int orderBillState, ResModelsRecord resModelsRecord) {
        // Marked before navigating away, so the back-press release path can no longer run for
        // these tables.
        mIsCreated = true;
        showToast(getStringRes(share_type == 1 ? R.string.hint_order_create_success_sms : R.string.hint_order_create_success));
        backToHomeActivity();
    }

    @Override
    public void backToHomeActivity() {
        startActivity(new Intent(this, HomeActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra(Const.IntentDataTag.IS_REFRESH, true));
        finish();
    }

    @Override
    public void getTableListReleased() {
        // The list is cleared so a repeated back press would not try to release the same tables
        // again before the screen closes.
        mSelectTableList.clear();
        finish();
    }

    @Override
    public void refreshShopSetting(List<FrontModel.ShopSettingRecord> data) {
        FoodOrderUtils.refreshShopSetting(data);
        // New store settings can change the SMS message type, so the checkbox visibility is
        // checked again.
        showSendSmsOption();
    }

    // 以下回调本界面不用：桌台标签、宴会类型、纪念日、邀请函、小程序与企业微信分享、POS
    @Override
    public void addSpecialLabelView(StorelabelListModel.StoreLabelModel data) {
    }

    @Override
    public void requestPosError() {
    }

    @Override
    public void getBanquetTypeList(List<BanquetTypeListResModel.BanquetTypeModel> data) {
    }

    @Override
    public void showRemarkAndServiceTag(List<StorelabelListModel.StoreLabelModel> data) {
    }

    @Override
    public void showCustomerDishesLikeList(List<String> data) {
    }

    @Override
    public void showCustomerTagList(List<String> data) {
    }

    @Override
    public void onAnniversaryMsgList(CustomerMsgModel.AnniversaryModel anniversaryModel, AnniversaryMsgListResModel.Data data) {
    }

    @Override
    public void onStorelabel(List<StorelabelListModel.StoreLabelModel> data) {
    }

    @Override
    public void onInvitationTempList(InvitationTempListModel data) {
    }

    @Override
    public void getWechatBindCode(boolean isBind) {
    }

    @Override
    public void isShowApplet(boolean isShowApplet) {
    }

    @Override
    public void showShareContent(WxMiniProShareContentWrapModel.DataDTO.ModelDTO data) {
    }

    @Override
    public void sendLocalSms(String msg, String content) {
    }

    @Override
    public void sendWechatSms(String msg) {
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public OrderTablePresenter getPresenter() {
        return mPresenter;
    }
}
