/*
 * Shows a form of venue slots, purpose, customer, staff, deadline, deposits, budgets, requests and
 * labels, either to make a new order or to show and change an existing one. mIsCreate, from
 * jump_from, picks the mode. A new order takes its slots from the intent. An existing one loads
 * its detail, and that detail's status decides whether the form can be changed and which status
 * the save button sends. The presenter loads the label, staff and deposit lists, looks up a
 * customer by an 11-digit phone, and sends the order in submit. The slots can be swapped through
 * ChangePlaceActivity, and a contact can be picked to fill name and phone.
 */
package com.pelvatix.dingduoduo.module.place.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.pickerview.TimePickerView;
import com.google.android.flexbox.FlexboxLayout;
import com.pelvatix.data.model.order.CustomerMsgModel;
import com.pelvatix.data.model.order.StoreUserServiceListModel;
import com.pelvatix.data.model.order.StorelabelListModel;
import com.pelvatix.data.model.place.PlaceOrderDetailReqModel;
import com.pelvatix.data.model.place.PlaceOrderListModel;
import com.pelvatix.data.model.place.PlaceReserveMoenyListModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.place.adapter.PlaceChosedRecyAdapter;
import com.pelvatix.dingduoduo.module.place.adapter.PlaceReserveMoneyRecyAdapter;
import com.pelvatix.dingduoduo.module.place.presenter.PlaceOrderPresenter;
import com.pelvatix.dingduoduo.module.place.view.PlaceOrderView;
import com.pelvatix.dingduoduo.util.ContactUtil;
import com.pelvatix.dingduoduo.base.ui.util.TextFormatUtil;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 宴请单: made from the venue slots chosen on the venue tab (jump_from place_create_order, select_place_list) as an
 * enquiry (2001) or a venue order (3001); or an order of the grab tab (place_order_id) priced (2002/2003 → 2003) or,
 * while it waits for its confirmation (3001), changed. Other orders are only shown.
 */
public class PlaceOrderActivity extends BaseActivity implements PlaceOrderView, HasPresenter<PlaceOrderPresenter>,
        TimePickerView.OnTimeSelectListener {
    RelativeLayout rlParent;
    TextView tvTitle;
    TextView tvRejectReason;
    RelativeLayout rlReject;
    TextView tvChangePlace;
    ImageView ivChangeArrow;
    RecyclerView rvChosedPlaceList;
    RadioGroup rgPlacePurpose;
    TextView tvCustomerMsgLine1;
    TextView tvCustomerMsgLine2;
    TextView tvCustomerMsgLine3;
    LinearLayout llCustomerHistory;
    EditText etCustomerPhone;
    EditText etCustomerName;
    RadioGroup rgSelectSex;
    EditText etCustomerNum;
    TextView tvUserService;
    TextView tvUserServiceTitle;
    RelativeLayout rlUserService;
    EditText etMeetingTheme;
    TextView tvEnrollEndTime;
    TextView tvAutoFit;
    TextView tvReserveMoneySum;
    RecyclerView rvReserveList;
    TextView tvVenueBudget;
    EditText etVenueRequest;
    TextView tvVenueRequestNum;
    TextView tvFoodBudget;
    EditText etFoodRequest;
    TextView tvFoodRequestNum;
    TextView tvRoomBudget;
    EditText etRoomRequest;
    TextView tvRoomRequestNum;
    EditText etCustomerSpecial;
    TextView tvRequirementNum;
    FlexboxLayout fblSpecial;
    Button btnCreateAsk;
    Button btnCreatePlace;
    LinearLayout llConfirm;

    private Unbinder unbinder;
    private PlaceOrderPresenter mPresenter;
    private PlaceChosedRecyAdapter mChosedAdapter;
    private PlaceReserveMoneyRecyAdapter mReserveAdapter;
    private TimePickerView mTimePicker;
    /**
     * True only when jump_from is the create tag; it sets the title and buttons, whether the
     * detail is loaded, and the first and second values submit sends.
     */
    private boolean mIsCreate;
    private int mOrderId;
    /**
     * Set from the loaded detail; stays 0 while creating.
     */
    private int mOrderStatus;
    /**
     * A yyyyMMddHHmmss number, 0 when no deadline is set.
     */
    private long mOfferEndDate;
    /**
     * Null until a staff member is picked or comes with the detail; submit then sends 0 and empty
     * strings.
     */
    private StoreUserServiceListModel.StoreUserServiceModel mUserService;
    private List<StoreUserServiceListModel.StoreUserServiceModel> mUserServices = new ArrayList<>();
    private List<PlaceOrderListModel.PlaceOrderModel> mChosePlaceOrderList = new ArrayList<>();
    /**
     * mReserveList holds the deposit kinds with the amounts typed in. mOrderCharges holds the
     * amounts stored on a loaded order, which showReserveList copies into matching kinds.
     */
    private List<PlaceReserveMoenyListModel.PlaceReserveMoneyModel> mReserveList = new ArrayList<>();
    private List<PlaceReserveMoenyListModel.PlaceReserveMoneyModel> mOrderCharges = new ArrayList<>();
    /**
     * Parallel lists: index i of mLabelViews is the view for mLabels at i. Both are appended
     * together in addSpecialLabelView, and submit and showOrderLabels rely on the match.
     */
    private final List<StorelabelListModel.StoreLabelModel> mLabels = new ArrayList<>();
    private final List<View> mLabelViews = new ArrayList<>();
    /**
     * Labels of a loaded order, marked on the views once both lists are present.
     */
    private List<StorelabelListModel.StoreLabelModel> mOrderLabels = new ArrayList<>();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_order);
        unbinder = ButterKnife.bind(this);
        mPresenter = new PlaceOrderPresenter();
        mPresenter.setView(this);
        mIsCreate = Const.IntentDataTag.PLACE_CREATE_ORDER.equals(getIntent().getStringExtra(Const.IntentDataTag.JUMP_FROM));
        mChosedAdapter = new PlaceChosedRecyAdapter(this);
        mChosedAdapter.setOnPlaceLayoutClickListener(new PlaceChosedRecyAdapter.OnPlaceLayoutChangeListener() {
            @Override
            public void onOnPLaceLayoutPeopleChanged(String people, int position) {
                // The position is checked because the callback can name a row outside the current
                // list, for example after setChosen has replaced it.
                if (position >= 0 && position < mChosePlaceOrderList.size()) {
                    mChosePlaceOrderList.get(position).getPlaceTypeModel().setPeoples(Integer.parseInt(people));
                }
            }

            @Override
            public void onOnPlaceLayoutClick(View view, int position) {
                selectPlaceLayout(mChosePlaceOrderList.get(position).getPlaceTypeModel());
            }
        });
        rvChosedPlaceList.setLayoutManager(new LinearLayoutManager(this));
        rvChosedPlaceList.setAdapter(mChosedAdapter);
        mReserveAdapter = new PlaceReserveMoneyRecyAdapter(this);
        mReserveAdapter.setOnTextChangedListener((text, position) -> {
            if (position >= 0 && position < mReserveList.size()) {
                // An empty field or a lone "." counts as 0, since Double.parseDouble would throw
                // on either; "12." parses as 12.0.
                mReserveList.get(position).setAmount(TextUtils.isEmpty(text) || ".".equals(text) ? 0 : Double.parseDouble(text));
                showReserveSum();
            }
        });
        rvReserveList.setLayoutManager(new LinearLayoutManager(this));
        rvReserveList.setAdapter(mReserveAdapter);
        countText(etVenueRequest, tvVenueRequestNum);
        countText(etFoodRequest, tvFoodRequestNum);
        countText(etRoomRequest, tvRoomRequestNum);
        countText(etCustomerSpecial, tvRequirementNum);
        etCustomerPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An 11-character number asks for the customer's history. Any other length hides
                // the history card, so a card shown for an old number never stays.
                if (s.length() == 11) {
                    mPresenter.requestCustomerMsgByPhone(s.toString());
                } else {
                    llCustomerHistory.setVisibility(View.GONE);
                }
            }
        });
        btnCreateAsk.setOnClickListener(v -> submit(Const.PlaceOrderStatus.STATUS_ENQUIRY, getStringRes(R.string.hint_place_order_ask_success)));
        // New orders save as waiting for confirmation, existing orders waiting for confirmation
        // keep that status, and any other order opened here saves as already priced.
        btnCreatePlace.setOnClickListener(v -> {
            if (mIsCreate) {
                submit(Const.PlaceOrderStatus.STATUS_WAIT_VERIFY, getStringRes(R.string.hint_place_order_place_success));
            } else if (mOrderStatus == Const.PlaceOrderStatus.STATUS_WAIT_VERIFY) {
                submit(mOrderStatus, getStringRes(R.string.hint_place_order_place_success));
            } else {
                submit(Const.PlaceOrderStatus.STATUS_ALREADY_BUDGET, getStringRes(R.string.hint_place_order_budget_success));
            }
        });
        // The deadline can be set from now up to two years on, down to the minute; the seconds
        // column is off.
        java.util.Calendar end = TimeUtil.getRealNowTimeCalendar();
        end.add(java.util.Calendar.YEAR, 2);
        mTimePicker = new TimePickerView.Builder(this, this)
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "")
                .setDate(TimeUtil.getRealNowTimeCalendar())
                .setRangDate(TimeUtil.getRealNowTimeCalendar(), end)
                .build();
        // Shows a sum of 0 until the deposit kinds arrive.
        showReserveSum();
        // All three lists are requested in both modes. showReserveList and showOrderLabels run
        // both when a list arrives and when the detail arrives, so the order's amounts and labels
        // are matched whichever comes last.
        mPresenter.requestSpecialLabelData();
        mPresenter.requestStoreUserServiceList();
        mPresenter.requestPlaceReserveMoneylist();
        if (mIsCreate) {
            tvTitle.setText(R.string.caption_place_order_title_create);
            btnCreatePlace.setText(R.string.caption_place_order_create_place);
            setChosen((List<PlaceOrderListModel.PlaceOrderModel>) getIntent().getSerializableExtra(Const.IntentDataTag.SELECT_PLACE_LIST));
        } else {
            // 0 when the extra is absent; the same id is handed to ChangePlaceActivity.
            mOrderId = getIntent().getIntExtra(Const.IntentDataTag.PLACE_ORDER_ID, 0);
            tvTitle.setText(R.string.caption_place_order_title_detail);
            // Hidden until the loaded status shows whether the order can be changed.
            llConfirm.setVisibility(View.GONE);
            mPresenter.requestPlaceOrderDetail(mOrderId);
        }
    }

    /**
     * Starts the counter at 0 and rewrites it after every edit, counting the raw characters,
     * spaces included.
     */
    private void countText(EditText editText, TextView count) {
        count.setText(getString(R.string.caption_place_order_request_num, 0));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int c, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int c) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                count.setText(getString(R.string.caption_place_order_request_num, s.length()));
            }
        });
    }

    private void setChosen(List<PlaceOrderListModel.PlaceOrderModel> list) {
        // A null list becomes empty. The adapter gets this same list, so the per-venue people and
        // layout edits made through it land on these entries.
        mChosePlaceOrderList = list == null ? new ArrayList<>() : new ArrayList<>(list);
        mChosedAdapter.setChosedPlaceOrderList(mChosePlaceOrderList);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finishView();
                break;
            case R.id.tv_change_place:
                Intent intent = new Intent(this, ChangePlaceActivity.class);
                // jump_from is passed on so the next screen can pick its banquet form; the order
                // id, 0 when creating, keeps this order's own slots choosable.
                intent.putExtra(Const.IntentDataTag.JUMP_FROM, getIntent().getStringExtra(Const.IntentDataTag.JUMP_FROM));
                intent.putExtra(Const.IntentDataTag.SELECT_PLACE_LIST, new ArrayList<>(mChosePlaceOrderList));
                intent.putExtra(Const.IntentDataTag.SELECT_PLACE_ORDER_ID, mOrderId);
                startActivityForResult(intent, Const.JumpRequestCode.REQUEST_CHANGE_PLACE_ORDER);
                break;
            case R.id.iv_contact:
                // Picks a phone entry from the contacts; onActivityResult fills name and phone
                // from it.
                startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), Const.JumpRequestCode.REQUEST_CONTACT);
                break;
            case R.id.rl_user_service:
                selectUserService();
                break;
            case R.id.rl_enroll_end_time:
                mTimePicker.show();
                break;
            case R.id.tv_auto_fit:
                // Copies the party size into every chosen venue. An empty size only shows a toast
                // and changes nothing.
                String num = etCustomerNum.getText().toString().trim();
                if (TextUtils.isEmpty(num)) {
                    showToast(getStringRes(R.string.hint_place_order_num_empty));
                    return;
                }
                for (PlaceOrderListModel.PlaceOrderModel place : mChosePlaceOrderList) {
                    place.getPlaceTypeModel().setPeoples(Integer.parseInt(num));
                }
                mChosedAdapter.notifyDataSetChanged();
                break;
            case R.id.rl_venue_budget:
                selectBudget(tvVenueBudget);
                break;
            case R.id.rl_food_budget:
                selectBudget(tvFoodBudget);
                break;
            case R.id.rl_room_budget:
                selectBudget(tvRoomBudget);
                break;
        }
    }

    private void selectBudget(TextView target) {
        // The picked option's text goes straight into the budget field, and submit sends that text
        // as it is.
        List<PlaceOrderListModel.PlaceLayoutModel> budgets = mPresenter.getPlaceBudgetList();
        String[] items = new String[budgets.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = budgets.get(i).getTag();
        }
        new AlertDialog.Builder(this).setItems(items, (dialog, which) -> target.setText(items[which])).show();
    }

    /** The venue's layouts; choosing one takes its number of people. */
    private void selectPlaceLayout(PlaceOrderListModel.PlaceTypeModel place) {
        // A venue without layout tags gets a dialog with no items.
        List<PlaceOrderListModel.PlaceLayoutModel> layouts = place.getPlaceFieldTags() == null ? new ArrayList<>() : place.getPlaceFieldTags();
        String[] items = new String[layouts.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = layouts.get(i).getTag();
        }
        new AlertDialog.Builder(this).setItems(items, (dialog, which) -> {
            place.setFieldLayout(layouts.get(which).getTag());
            place.setFieldLayoutOfPeoples(layouts.get(which).getLayoutOfPeoples());
            mChosedAdapter.notifyDataSetChanged();
        }).show();
    }

    /** The staff grouped by the first letter of their names. */
    private void selectUserService() {
        // Staff are concatenated letter by letter in the order the presenter gives the letters.
        // Each item is built from sorted at the same index, so which indexes sorted directly.
        List<StoreUserServiceListModel.StoreUserServiceModel> sorted = new ArrayList<>();
        for (String letter : mPresenter.getUserServiceFirstLetterList(mUserServices)) {
            sorted.addAll(mPresenter.getUserServiceListByFirstLetter(letter, mUserServices));
        }
        String[] items = new String[sorted.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = sorted.get(i).getFirstLetter() + "  " + sorted.get(i).getRealName();
        }
        new AlertDialog.Builder(this).setItems(items, (dialog, which) -> {
            mUserService = sorted.get(which);
            tvUserService.setText(mUserService.getRealName());
        }).show();
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // The minute-precision text gets "00" seconds appended to match the 14-digit
        // yyyyMMddHHmmss form the detail uses.
        mOfferEndDate = Long.parseLong(TimeUtil.getStringByDate(date, "yyyyMMddHHmm") + "00");
        tvEnrollEndTime.setText(TimeUtil.getStringByDate(date, "yyyy-MM-dd HH:mm"));
    }

    /**
     * Adds every kind's amount; for example 100 and 50.5 show as the formatted sum of 150.5.
     */
    private void showReserveSum() {
        double sum = 0;
        for (PlaceReserveMoenyListModel.PlaceReserveMoneyModel reserve : mReserveList) {
            sum += reserve.getAmount();
        }
        tvReserveMoneySum.setText(getString(R.string.caption_place_order_reserve_sum, TextFormatUtil.formatDouble(sum)));
    }

    /**
     * The checks run in order and only the first failing one shows a toast; nothing is sent unless
     * slots, phone, name and party size are all present.
     */
    private void submit(int orderStatus, String toast) {
        String phone = etCustomerPhone.getText().toString().trim();
        String name = etCustomerName.getText().toString().trim();
        String num = etCustomerNum.getText().toString().trim();
        if (mChosePlaceOrderList.isEmpty()) {
            showToast(getStringRes(R.string.hint_place_select_empty));
        } else if (TextUtils.isEmpty(phone)) {
            showToast(getStringRes(R.string.hint_place_order_phone_empty));
        } else if (TextUtils.isEmpty(name)) {
            showToast(getStringRes(R.string.hint_place_order_name_empty));
        } else if (TextUtils.isEmpty(num)) {
            showToast(getStringRes(R.string.hint_place_order_num_empty));
        } else {
            List<PlaceReserveMoenyListModel.PlaceReserveMoneyModel> charges = new ArrayList<>();
            for (PlaceReserveMoenyListModel.PlaceReserveMoneyModel reserve : mReserveList) {
                // Only deposits with a positive amount are sent.
                if (reserve.getAmount() > 0) {
                    charges.add(reserve);
                }
            }
            List<StorelabelListModel.StoreLabelModel> labels = new ArrayList<>();
            for (int i = 0; i < mLabelViews.size(); i++) {
                if (mLabelViews.get(i).isSelected()) {
                    labels.add(mLabels.get(i));
                }
            }
            // The fourth value is always the button's status. The second is that status when
            // creating and the order's current status otherwise. Purpose is the checked button's
            // 1-based position; with none checked, findViewById on the no-id value finds nothing
            // and the index becomes 0. Sex is the 0-based position of the checked button.
            mPresenter.requestCreatePlaceOrder(mIsCreate ? 1 : 2, mIsCreate ? orderStatus : mOrderStatus, mOrderId, orderStatus,
                    mChosePlaceOrderList, rgPlacePurpose.indexOfChild(rgPlacePurpose.findViewById(rgPlacePurpose.getCheckedRadioButtonId())) + 1,
                    phone, name, rgSelectSex.indexOfChild(rgSelectSex.findViewById(rgSelectSex.getCheckedRadioButtonId())), Integer.parseInt(num),
                    mUserService == null ? 0 : mUserService.getId(), mUserService == null ? "" : mUserService.getRealName(),
                    mUserService == null ? "" : mUserService.getMobile(), etMeetingTheme.getText().toString().trim(), mOfferEndDate, charges,
                    tvVenueBudget.getText().toString(), etVenueRequest.getText().toString().trim(),
                    tvFoodBudget.getText().toString(), etFoodRequest.getText().toString().trim(),
                    tvRoomBudget.getText().toString(), etRoomRequest.getText().toString().trim(),
                    etCustomerSpecial.getText().toString().trim(), labels, toast);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or one without data leaves the form as it was.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == Const.JumpRequestCode.REQUEST_CHANGE_PLACE_ORDER && data.hasExtra(Const.IntentDataTag.SELECT_PLACE_LIST)) {
            @SuppressWarnings("unchecked")
            List<PlaceOrderListModel.PlaceOrderModel> list = (List<PlaceOrderListModel.PlaceOrderModel>) data.getSerializableExtra(Const.IntentDataTag.SELECT_PLACE_LIST);
            setChosen(list);
        } else if (requestCode == Const.JumpRequestCode.REQUEST_CONTACT && data.getData() != null) {
            // contact[0] is the name and contact[1] the number. Spaces are taken out of the
            // number, and setting it runs the phone watcher, so an 11-digit number also looks up
            // the customer.
            String[] contact = ContactUtil.getPhoneContacts(this, data.getData());
            if (contact != null) {
                etCustomerName.setText(contact[0]);
                etCustomerPhone.setText(contact[1] == null ? "" : contact[1].replace(" ", ""));
            }
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void getCustomerMsg(CustomerMsgModel.CustomerModel customer) {
        // No customer found hides the history card.
        if (customer == null) {
            llCustomerHistory.setVisibility(View.GONE);
            return;
        }
        llCustomerHistory.setVisibility(View.VISIBLE);
        tvCustomerMsgLine1.setText(getString(R.string.caption_place_order_customer_line1, customer.getBookerName(),
                TextUtils.isEmpty(customer.getBookerTypeName()) ? "" : customer.getBookerTypeName()));
        tvCustomerMsgLine2.setText(getString(R.string.caption_place_order_customer_line2, TextUtils.isEmpty(customer.getBookerCompany()) ? "" : customer.getBookerCompany()));
        tvCustomerMsgLine3.setText(getString(R.string.caption_place_order_customer_line3, customer.getEffectiveOrderNum(),
                TextUtils.isEmpty(customer.getBookerOwnerName()) ? "" : customer.getBookerOwnerName()));
        // Name and sex are filled only while the name field is empty, so typed input is not
        // overwritten. A gender of 1 selects the second button and anything else the first.
        if (TextUtils.isEmpty(etCustomerName.getText())) {
            etCustomerName.setText(customer.getBookerName());
            rgSelectSex.check(rgSelectSex.getChildAt(customer.getBookerGender() == 1 ? 1 : 0).getId());
        }
    }

    @Override
    public void getStoreUserServiceList(List<StoreUserServiceListModel.StoreUserServiceModel> storeUserServiceModels) {
        // Kept for selectUserService, which builds its dialog on each tap.
        mUserServices = storeUserServiceModels;
    }

    @Override
    public void addSpecialLabelView(StorelabelListModel.StoreLabelModel labelModel) {
        TextView label = (TextView) getLayoutInflater().inflate(R.layout.item_place_special_label, fblSpecial, false);
        label.setText(labelModel.getName());
        // A tap flips the view's selected state, which submit reads to choose the labels.
        label.setOnClickListener(v -> v.setSelected(!v.isSelected()));
        fblSpecial.addView(label);
        mLabels.add(labelModel);
        mLabelViews.add(label);
    }

    @Override
    public void addSpecialLabelViewFinished() {
        showOrderLabels();
    }

    /**
     * Marks each label whose id is in the order's labels; it only sets the selection and never
     * clears one.
     */
    private void showOrderLabels() {
        for (int i = 0; i < mLabels.size(); i++) {
            for (StorelabelListModel.StoreLabelModel chosen : mOrderLabels) {
                if (chosen.getId() == mLabels.get(i).getId()) {
                    mLabelViews.get(i).setSelected(true);
                }
            }
        }
    }

    @Override
    public void getPlaceReserveMoneyList(List<PlaceReserveMoenyListModel.PlaceReserveMoneyModel> placeReserveMoneyModels) {
        mReserveList = placeReserveMoneyModels;
        showReserveList();
    }

    /** The deposit kinds, with the amounts the order has for them. */
    private void showReserveList() {
        // Each deposit kind takes the amount of the order charge whose chargeID equals the kind's
        // id. The kind's own id is then written as its chargeID, so the charges submit sends point
        // back to their kinds.
        for (PlaceReserveMoenyListModel.PlaceReserveMoneyModel reserve : mReserveList) {
            for (PlaceReserveMoenyListModel.PlaceReserveMoneyModel charge : mOrderCharges) {
                if (charge.getChargeID() == reserve.getId()) {
                    reserve.setAmount(charge.getAmount());
                }
            }
            reserve.setChargeID(reserve.getId());
        }
        mReserveAdapter.setPlaceReserveMoneyModelList(mReserveList);
        showReserveSum();
    }

    @Override
    public void getPlaceOrderDetail(PlaceOrderDetailReqModel.PlaceOrderDetailModel detail) {
        mOrderStatus = detail.getOrderStatus();
        // Orders waiting for a price or already priced are in pricing mode; those and orders
        // waiting for confirmation can be changed. Any other status hides the save bar and the
        // change-venue link, leaving the form for viewing.
        boolean budget = mOrderStatus == Const.PlaceOrderStatus.STATUS_WAIT_BUDGET || mOrderStatus == Const.PlaceOrderStatus.STATUS_ALREADY_BUDGET;
        boolean canModify = budget || mOrderStatus == Const.PlaceOrderStatus.STATUS_WAIT_VERIFY;
        tvTitle.setText(budget ? R.string.caption_place_order_title_budget : R.string.caption_place_order_title_detail);
        llConfirm.setVisibility(canModify ? View.VISIBLE : View.GONE);
        // Only a new order can be saved as an enquiry.
        btnCreateAsk.setVisibility(View.GONE);
        btnCreatePlace.setText(budget ? R.string.caption_place_order_save_budget : R.string.caption_place_order_create_place);
        tvChangePlace.setVisibility(canModify ? View.VISIBLE : View.GONE);
        ivChangeArrow.setVisibility(canModify ? View.VISIBLE : View.GONE);
        rlReject.setVisibility(TextUtils.isEmpty(detail.getContractRefuseRemark()) ? View.GONE : View.VISIBLE);
        tvRejectReason.setText(detail.getContractRefuseRemark());
        List<PlaceOrderListModel.PlaceOrderModel> places = new ArrayList<>();
        if (detail.getOrderItems() != null) {
            for (PlaceOrderDetailReqModel.OrderItemsModel item : detail.getOrderItems()) {
                places.add(mPresenter.getTransformPlaceOrderModel(item));
            }
        }
        setChosen(places);
        // Purpose is 1-based; a value outside the buttons leaves the group as it was.
        if (detail.getPurpose() > 0 && detail.getPurpose() <= rgPlacePurpose.getChildCount()) {
            rgPlacePurpose.check(rgPlacePurpose.getChildAt(detail.getPurpose() - 1).getId());
        }
        etCustomerName.setText(detail.getBookerName());
        etCustomerPhone.setText(detail.getBookerTel());
        rgSelectSex.check(rgSelectSex.getChildAt(detail.getBookerGender() == 1 ? 1 : 0).getId());
        // A party size of 0 or less shows an empty field.
        etCustomerNum.setText(detail.getPeoples() > 0 ? String.valueOf(detail.getPeoples()) : "");
        // The staff member is rebuilt from the detail's fields only when an id above 0 is set, so
        // a save keeps the same staff.
        if (detail.getUserSeviceID() > 0) {
            mUserService = new StoreUserServiceListModel.StoreUserServiceModel();
            mUserService.setId(detail.getUserSeviceID());
            mUserService.setRealName(detail.getUserSeviceName());
            mUserService.setMobile(detail.getUserSeviceMobile());
            tvUserService.setText(detail.getUserSeviceName());
        }
        etMeetingTheme.setText(detail.getSubject());
        mOfferEndDate = detail.getOfferEndDate();
        // The stored 14-digit value is shown to the minute; 0 shows nothing.
        tvEnrollEndTime.setText(mOfferEndDate > 0 ? TimeUtil.getDateTextByFormatTransform(String.valueOf(mOfferEndDate), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm") : "");
        tvVenueBudget.setText(detail.getFieldBudget());
        etVenueRequest.setText(detail.getFieldRemark());
        tvFoodBudget.setText(detail.getFoodBudget());
        etFoodRequest.setText(detail.getFoodRemark());
        tvRoomBudget.setText(detail.getRoomBudget());
        etRoomRequest.setText(detail.getRoomRemark());
        etCustomerSpecial.setText(detail.getRequirement());
        // Null charge or label lists become empty, so the merges below just leave amounts and
        // selections as they are.
        mOrderCharges = detail.getOrderChargeItems() == null ? new ArrayList<>() : detail.getOrderChargeItems();
        showReserveList();
        mOrderLabels = detail.getOrderItemTags() == null ? new ArrayList<>() : detail.getOrderItemTags();
        showOrderLabels();
    }

    @Override
    public void createPlaceOrderSuccess(String orderKey) {
        showToast(orderKey);
        // RESULT_OK tells the caller the order was saved.
        setResult(RESULT_OK);
        finishView();
    }

    @Override
    public PlaceOrderPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the views are unbound.
        mPresenter.destroy();
        unbinder.unbind();
        super.onDestroy();
    }
}
