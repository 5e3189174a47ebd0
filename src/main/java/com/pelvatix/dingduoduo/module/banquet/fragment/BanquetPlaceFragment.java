/*
 * Edits the venue part of the banquet order held in DataCacheUtil's current order model, with a
 * list of chosen venue bookings, a bottom popup for picking a booking's layout and a date-time
 * picker for its entry time. onCreateView loads the cached order into fields and views, and wires
 * the adapter callbacks. Venue changes go through ChangePlaceActivity and come back in
 * onActivityResult. Each change to the list is followed by a recount, a re-sum of agreed prices
 * and a notice to a hosting BanquetOrderActivity. The host reads the result through
 * isSelectedPlace and verifyParams, and refreshPlaceParams writes it back to the cached model.
 */
package com.pelvatix.dingduoduo.module.banquet.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.TimePickerView;
import com.pelvatix.data.model.place.BanquetOrderDetailResModel;
import com.pelvatix.data.model.place.PlaceOrderListModel;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.dialog.RequestConfirmDialog;
import com.pelvatix.dingduoduo.base.ui.fragment.BaseFragment;
import com.pelvatix.dingduoduo.base.ui.util.EditTextUtil;
import com.pelvatix.dingduoduo.base.ui.util.TextFormatUtil;
import com.pelvatix.dingduoduo.base.ui.util.ViewUtil;
import com.pelvatix.dingduoduo.module.banquet.activity.BanquetOrderActivity;
import com.pelvatix.dingduoduo.module.banquet.adapter.BanquetPlaceRecyAdapter;
import com.pelvatix.dingduoduo.module.banquet.presenter.BanquetPlacePresenter;
import com.pelvatix.dingduoduo.module.banquet.view.BanquetPlaceView;
import com.pelvatix.dingduoduo.module.place.activity.ChangePlaceActivity;
import com.pelvatix.dingduoduo.module.place.adapter.PlaceBudgetLayoutRecyAdapter;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.TimeUtil;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BanquetPlaceFragment extends BaseFragment implements HasPresenter<BanquetPlacePresenter>, BanquetPlaceView, TimePickerView.OnTimeSelectListener {

    @BindView(R.id.tv_banquet_theme)
    TextView tvBanquetTheme;
    @BindView(R.id.tv_place_budget)
    TextView tvPlaceBudget;
    @BindView(R.id.tv_attendance)
    TextView tvAttendance;
    @BindView(R.id.btn_cover)
    Button btnCover; // 锁定
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.iv_hide_place_budget)
    ImageView ivHidePlaceBudget;
    @BindView(R.id.ll_place_budget)
    LinearLayout llPlaceBudget;
    @BindView(R.id.tv_place_msg_numbers)
    TextView tvPlaceMsgNumbers;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.rv_place_list)
    RecyclerView rvPlaceList;
    @BindView(R.id.tv_place_consume)
    TextView tvPlaceConsume;
    @BindView(R.id.et_place_remark)
    EditText etPlaceRemark;

    private String mBanquetTheme;
    private String mPlaceBudget;
    private String mPlaceAttendance;
    /**
     * Sum of every chosen booking's agreed price, kept by calculateMoney and written to the cache
     * by refreshPlaceParams.
     */
    private double mPlaceConsume;

    PopupWindow mPlaceTypeWindow;
    RecyclerView rvPlaceTypeList;
    /**
     * One flag per entry of the popup's layout list, index for index. Rebuilt with all flags false
     * whenever a row's layout button is tapped.
     */
    private List<Boolean> mIsPlaceTypeSelectedList;
    PlaceBudgetLayoutRecyAdapter mPlaceTypeRecyAdapter;
    /**
     * Null until a layout is tapped in the popup, and reset to null each time the popup opens, so
     * confirming without a tap leaves the booking unchanged.
     */
    private PlaceOrderListModel.PlaceLayoutModel mSelectPlaceLayout; // 选中的场地布局类型
    /**
     * The row last tapped for its layout or entry time. Both the popup confirm and onTimeSelect
     * write to this object, so it must be set before either opens.
     */
    BanquetOrderDetailResModel.BanquetPlaceModel mSelectPlaceOrderModel; // 选中的已订场地

    TimePickerView pvDatePicker;

    BanquetPlacePresenter mPresenter;
    BanquetPlaceRecyAdapter mBanquetPlaceRecyAdapter;
    /**
     * Replaced, not mutated, by onActivityResult. calculatePlaceCount swaps a null value for an
     * empty list so the loops elsewhere can iterate it.
     */
    ArrayList<BanquetOrderDetailResModel.BanquetPlaceModel> mChosedPlaceOrderList; // 已选中的当前宴会单的已订场地
    private boolean mIsModify;
    private boolean mIsCanModify;
    Unbinder unbinder;

    /**
     * Stores the two flags under the keys onCreate reads. If the fragment has no arguments, both
     * stay false, which shows the lock cover and makes the adapter read-only.
     */
    public static BanquetPlaceFragment newInstance(boolean isModifyBanquet, boolean isCanModifyBanquet) {
        BanquetPlaceFragment fragment = new BanquetPlaceFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_modify_banquet", isModifyBanquet);
        bundle.putBoolean("is_can_modify_banquet", isCanModifyBanquet);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mIsModify = getArguments().getBoolean("is_modify_banquet");
            mIsCanModify = getArguments().getBoolean("is_can_modify_banquet");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters: views are bound first, initView creates the adapters,
        // initStateAndData fills them, and initListener attaches callbacks to the adapter that
        // must already exist.
        View view = inflater.inflate(R.layout.fragment_banquet_place, container, false);
        unbinder = ButterKnife.bind(this, view);
        initPresenter();
        initView();
        initStateAndData();
        initListener();
        return view;
    }

    private void initPresenter() {
        mPresenter = new BanquetPlacePresenter();
        mPresenter.setView(this);
    }

    private void initView() {
        if (!mIsCanModify) {
            btnCover.setVisibility(View.VISIBLE);
        } else {
            btnCover.setVisibility(View.GONE);
        }

        // Remarks are capped at 600 characters, and EditTextUtil also blocks spaces.
        EditTextUtil.setEditTextMaxLengthAndNoSpace(etPlaceRemark, 600);
        initRecyclerView();
        initDatePicker();
        initPlaceBudgetLayoutWindow();
    }

    private void initRecyclerView() {
        // The adapter gets the modify flag so rows can disable their own edit controls.
        mBanquetPlaceRecyAdapter = new BanquetPlaceRecyAdapter(getContext(), mIsCanModify);
        rvPlaceList.setAdapter(mBanquetPlaceRecyAdapter);
        rvPlaceList.setHasFixedSize(true);
        // Nested scrolling is off so the list scrolls with its parent instead of on its own.
        rvPlaceList.setNestedScrollingEnabled(false);
        rvPlaceList.setItemAnimator(new DefaultItemAnimator());
        rvPlaceList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        // On first creation the list field is still null here, so the list starts hidden.
        // initStateAndData then sets the real visibility from the cached order.
        if (mChosedPlaceOrderList != null && mChosedPlaceOrderList.size() > 0) {
            rvPlaceList.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
            mBanquetPlaceRecyAdapter.setChosedPlaceOrderList(mChosedPlaceOrderList);
        } else {
            rvPlaceList.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        }
    }

    private void initDatePicker() {
        Calendar endDate = TimeUtil.getSystemRealNowTimeCalendar();
        // Calendar months are zero-based, so 11 is December. Selectable dates run from the current
        // real time to the end of that year.
        endDate.set(2098, 11, 31);
        pvDatePicker = new TimePickerView.Builder(getActivity(), this)
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "")
                .isCenterLabel(false)
                .setSubCalSize(15)//确定和取消文字大小
                .setContentSize(18)
                .setSubmitColor(getResources().getColor(R.color.theme_accent))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.theme_text_light))//取消按钮文字颜色
                .setDividerColor(getResources().getColor(R.color.theme_text_light))
                .setTitleBgColor(getResources().getColor(R.color.white))//标题背景颜色
                .setDate(TimeUtil.getSystemRealNowTimeCalendar())// 默认当前时间
                .setRangDate(TimeUtil.getSystemRealNowTimeCalendar(), endDate)// 时间区间
                .setDecorView(null)
                .build();
    }

    private void initPlaceBudgetLayoutWindow() {
        View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_place_budget_layout, null);
        mPlaceTypeWindow = ViewUtil.getBottomPopupWindow(popupView);
        TextView tvConfirm = popupView.findViewById(R.id.tv_confirm);
        TextView tvCancel = popupView.findViewById(R.id.tv_cancel);
        rvPlaceTypeList = popupView.findViewById(R.id.rv_budget_layout_list);

        rvPlaceTypeList.setHasFixedSize(true);
        // Layouts are shown four per row.
        rvPlaceTypeList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvPlaceTypeList.setItemAnimator(new DefaultItemAnimator());

        mPlaceTypeRecyAdapter = new PlaceBudgetLayoutRecyAdapter(getActivity());
        rvPlaceTypeList.setAdapter(mPlaceTypeRecyAdapter);
        // Single selection: every flag is cleared, then only the tapped position is set. The
        // tapped layout is kept until confirm.
        mPlaceTypeRecyAdapter.setOnItemClickedListener((view, position) -> {
            mSelectPlaceLayout = mPlaceTypeRecyAdapter.getItem(position);
            for (int i = 0; i < mIsPlaceTypeSelectedList.size(); i++) {
                mIsPlaceTypeSelectedList.set(i, false);
            }
            mIsPlaceTypeSelectedList.set(position, true);
            mPlaceTypeRecyAdapter.setIsSelectList(mIsPlaceTypeSelectedList);
        });

        addDisposable(RxView.clicks(tvConfirm)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // Confirm always closes the popup but only applies a layout if one was tapped
                    // since the popup opened.
                    if (mSelectPlaceLayout != null) {
                        changeSamePlaceLayout(mSelectPlaceLayout);
                    }
                    mPlaceTypeWindow.dismiss();
                }));
        addDisposable(RxView.clicks(tvCancel)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    mPlaceTypeWindow.dismiss();
                }));
        addDisposable(RxView.clicks(popupView.findViewById(R.id.btn_back))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    mPlaceTypeWindow.dismiss();
                }));
    }

    private void initStateAndData() {
        BanquetOrderDetailResModel.BanquetOrderDetailModel currentBanquetOrderModel = DataCacheUtil.getInstance().getCurrentBanquetOrderModel();
        // Starts from the cached order's venue list. A null or empty list is replaced by a new
        // empty one so later code can always iterate it.
        mChosedPlaceOrderList = currentBanquetOrderModel.getPlaceItemListReq();

        // 检测已选的场地列表
        if (mChosedPlaceOrderList == null || mChosedPlaceOrderList.size() == 0) {
            mChosedPlaceOrderList = new ArrayList<>();
            rvPlaceList.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        } else {
            rvPlaceList.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
        }

        // The count must be shown before the adapter gets the list. Both steps use the list as
        // normalised above.
        calculatePlaceCount();
        mBanquetPlaceRecyAdapter.setChosedPlaceOrderList(mChosedPlaceOrderList);

        mBanquetTheme = currentBanquetOrderModel.getSubject();
        mPlaceBudget = currentBanquetOrderModel.getFieldBudget();
        // The count is turned into text with String.valueOf, so a count of 0 shows as "0" and not
        // as a blank.
        mPlaceAttendance = String.valueOf(currentBanquetOrderModel.getFieldPlanPersonCount());

        tvBanquetTheme.setText(TextUtils.isEmpty(mBanquetTheme) ? "" : mBanquetTheme);
        tvPlaceBudget.setText(TextUtils.isEmpty(mPlaceBudget) ? "" : mPlaceBudget);
        tvAttendance.setText(TextUtils.isEmpty(mPlaceAttendance) ? "" : mPlaceAttendance);
        etPlaceRemark.setText(TextUtils.isEmpty(currentBanquetOrderModel.getFieldRemark()) ? "" : currentBanquetOrderModel.getFieldRemark());

        // Sets the total shown on screen from the loaded bookings before the user edits anything.
        calculateMoney();
    }

    private void initListener() {
        mBanquetPlaceRecyAdapter.setOnPlaceLayoutClickListener(new BanquetPlaceRecyAdapter.OnPlaceLayoutChangeListener() {
            @Override
            public void onDeleteItem(View view, int position) {
                // Deletion waits for the dialog. The position is the one captured when the delete
                // button was tapped.
                new RequestConfirmDialog.Builder(getContext())
                        .setType(1)
                        .setTitle(getStringRes(R.string.caption_common_confirm_delete))
                        .setPositiveButton(getStringRes(R.string.caption_common_confirm), (dialog, which) -> {
                            mChosedPlaceOrderList.remove(position);
                            mBanquetPlaceRecyAdapter.notifyDataSetChanged();

                            // Only the empty case changes visibility here, because removing an
                            // item can never make a hidden list show.
                            if (mChosedPlaceOrderList.isEmpty()) {
                                rvPlaceList.setVisibility(View.GONE);
                                viewLine.setVisibility(View.GONE);
                            }

                            // Recount, re-sum and notify the host after every removal, so the
                            // host's view of venue resources matches the list.
                            calculatePlaceCount();
                            calculateMoney();
                            onResourcesChange();

                            dialog.dismiss();
                        })
                        .setNegativeButton(getStringRes(R.string.caption_common_cancel), (dialog, which) -> dialog.dismiss())
                        .setCancelableMethod(false)
                        .createDoubleButton(true, true)
                        .show();
            }

            @Override
            public void onModifyClicked(View view, int position) {
                BanquetOrderDetailResModel.BanquetPlaceModel item = mBanquetPlaceRecyAdapter.getItem(position);
                if (item != null) {
                    Intent intent = new Intent(getActivity(), ChangePlaceActivity.class);
                    intent.putExtra("jump_from", "banquet_place_fragment");
                    // Sends the current list, converted back by the presenter into the form
                    // ChangePlaceActivity takes, plus the id of the booking to replace.
                    intent.putExtra("select_place_list", mPresenter.reTransformChosedPlaceOrderList(mChosedPlaceOrderList));
                    intent.putExtra("select_place_order_id", item.getId());
                    // Started on the activity, so Android delivers the result to the activity's
                    // onActivityResult rather than this fragment's.
                    getActivity().startActivityForResult(intent, Const.JumpRequestCode.REQUEST_CHANGE_PLACE);
                }
            }

            @Override
            public void onPlaceTypeCliced(View view, int position) {
                mSelectPlaceOrderModel = mBanquetPlaceRecyAdapter.getItem(position);
                if (mSelectPlaceOrderModel != null) {
                    List<PlaceOrderListModel.PlaceLayoutModel> placeFieldTags = mSelectPlaceOrderModel.getPlaceFieldTags();
                    // Loads this booking's layout options into the popup, then resets the flags to
                    // the same size. changeLayoutBudgetEdit indexes the flags by layout position,
                    // so the reset must come first.
                    mPlaceTypeRecyAdapter.setPlaceLayoutList(placeFieldTags);
                    initBudgetLayoutListSelectStatus(placeFieldTags);
                    mPlaceTypeRecyAdapter.setType(1);
                    changeLayoutBudgetEdit(mSelectPlaceOrderModel.getFieldLayout());
                }
            }

            @Override
            public void onEntryTimeCliced(View view, int position) {
                mSelectPlaceOrderModel = mBanquetPlaceRecyAdapter.getItem(position);
                if (mSelectPlaceOrderModel != null) {
                    // Entry times are stored as a long whose digits read yyyyMMddHHmm. The picker
                    // opens at the booking's stored time.
                    pvDatePicker.setDate(TimeUtil.getCalendarByLongDateFormater(mSelectPlaceOrderModel.getEntryTime(), "yyyyMMddHHmm"));
                    pvDatePicker.show();
                }
            }
        });
        // Row edits that change a price re-run the total.
        mBanquetPlaceRecyAdapter.setOnMoneyChangedListener(this::calculateMoney);
    }

    @OnClick({R.id.iv_hide_place_budget, R.id.tv_add_place})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_hide_place_budget:
                // Toggles the budget section and swaps the arrow: a right arrow when collapsed, a
                // down arrow when expanded.
                if (llPlaceBudget.getVisibility() == View.VISIBLE) {
                    llPlaceBudget.setVisibility(View.GONE);
                    ivHidePlaceBudget.setImageResource(R.drawable.ic_banquet_arrow_right);
                } else {
                    llPlaceBudget.setVisibility(View.VISIBLE);
                    ivHidePlaceBudget.setImageResource(R.drawable.ic_banquet_arrow_down);
                }
                break;
            case R.id.tv_add_place:
                Intent intent = new Intent(getActivity(), ChangePlaceActivity.class);
                intent.putExtra("jump_from", "banquet_place_fragment");
                // Adding a venue sends the current list without a booking id. The same request
                // code means the result is handled like a change.
                intent.putExtra("select_place_list", mPresenter.reTransformChosedPlaceOrderList(mChosedPlaceOrderList));
                getActivity().startActivityForResult(intent, Const.JumpRequestCode.REQUEST_CHANGE_PLACE);
                break;

        }
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // The time is stored only if TimeUtil.comPareTimeByDate accepts it against the current
        // real time. Otherwise a toast is shown and the booking keeps its old time.
        boolean isCanEntry = TimeUtil.comPareTimeByDate(date, TimeUtil.getRealNowTimeDate());
        if (isCanEntry) {
            // Formats the date as yyyyMMddHHmm, with 12 digits, then parses it to a long, the
            // numeric form used for entry times.
            String stringByDate = TimeUtil.getStringByDate(date, "yyyyMMddHHmm");
            mSelectPlaceOrderModel.setEntryTime(Long.parseLong(stringByDate));
            mBanquetPlaceRecyAdapter.notifyDataSetChanged();
        } else {
            showToast(getStringRes(R.string.dialog_wrong_entry_time));
        }

    }

    /**
     * Marks the booking's current layout in the popup, then opens it at the bottom of the screen.
     * For example, tags A, B, C with current tag B give flags false, true, false. An empty tag
     * leaves all flags false.
     */
    final void changeLayoutBudgetEdit(String layoutTag) {
        hideKeyboard();

        if (!TextUtils.isEmpty(layoutTag)) {
            List<PlaceOrderListModel.PlaceLayoutModel> placeLayoutList = mPlaceTypeRecyAdapter.getPlaceLayoutList();
            for (int i = 0; i < placeLayoutList.size(); i++) {
                if (placeLayoutList.get(i).getTag().equals(layoutTag)) {
                    mIsPlaceTypeSelectedList.set(i, true);
                }
            }
        }
        mPlaceTypeRecyAdapter.setIsSelectList(mIsPlaceTypeSelectedList);
        // Clears any earlier choice so that confirm only applies a layout tapped in this session.
        mSelectPlaceLayout = null;
        mPlaceTypeWindow.showAtLocation(llParent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    final void initBudgetLayoutListSelectStatus(List<PlaceOrderListModel.PlaceLayoutModel> placeLayoutList) {
        if (mIsPlaceTypeSelectedList == null) {
            mIsPlaceTypeSelectedList = new ArrayList<>();
        }

        // Clearing and refilling keeps the same list object that the adapter was given, and sizes
        // it to the new layout list.
        mIsPlaceTypeSelectedList.clear();
        for (int i = 0; i < placeLayoutList.size(); i++) {
            mIsPlaceTypeSelectedList.add(false);
        }
        mPlaceTypeRecyAdapter.setIsSelectList(mIsPlaceTypeSelectedList);
    }

    /**
     * 如果选择了相同场地，请同时修改
     */
    private void changeSamePlaceLayout(PlaceOrderListModel.PlaceLayoutModel selectPlaceLayout) {
        // Gives the chosen booking the layout tag, and uses the layout's capacity as both its
        // layout headcount and its attendance.
        if (mSelectPlaceOrderModel != null) {
            mSelectPlaceOrderModel.setFieldLayout(selectPlaceLayout.getTag());
            mSelectPlaceOrderModel.setFieldLayoutOfPeoples(selectPlaceLayout.getLayoutOfPeoples());
            mSelectPlaceOrderModel.setPeoples(selectPlaceLayout.getLayoutOfPeoples());
            // Every other booking of the same venue whose layout is still empty gets the same
            // values. Bookings that already have a layout keep it. The chosen booking also matches
            // the venue id, but its layout is no longer empty, so it is skipped.
            for (BanquetOrderDetailResModel.BanquetPlaceModel model : mChosedPlaceOrderList) {
                if (model.getFieldID() == mSelectPlaceOrderModel.getFieldID() && TextUtils.isEmpty(model.getFieldLayout())) {
                    model.setFieldLayout(selectPlaceLayout.getTag());
                    model.setFieldLayoutOfPeoples(selectPlaceLayout.getLayoutOfPeoples());
                    model.setPeoples(selectPlaceLayout.getLayoutOfPeoples());
                }
            }
            // Handing the list back to the adapter redraws every row, including the bookings
            // changed here.
            mBanquetPlaceRecyAdapter.setChosedPlaceOrderList(mChosedPlaceOrderList);
        }
    }

    /**
     * Recomputed from zero each time. For example, agreed prices of 1200 and 800 give 2000, shown
     * through TextFormatUtil.formatDouble.
     */
    final void calculateMoney() {
        mPlaceConsume = 0;
        for (BanquetOrderDetailResModel.BanquetPlaceModel model : mChosedPlaceOrderList) {
            mPlaceConsume += model.getAgreePrice();
        }
        tvPlaceConsume.setText(TextFormatUtil.formatDouble(mPlaceConsume));
    }

    final void calculatePlaceCount() {
        // Besides updating the caption, this swaps a null list for an empty one. onActivityResult
        // relies on this before it calls calculateMoney.
        if (mChosedPlaceOrderList == null || mChosedPlaceOrderList.size() == 0) {
            mChosedPlaceOrderList = new ArrayList<>();
            tvPlaceMsgNumbers.setText(getStringRes(R.string.caption_place_msg));
        } else {
            // The count goes into the caption format, so three bookings show the caption with 3.
            tvPlaceMsgNumbers.setText(String.format(getStringRes(R.string.caption_place_msg_numbers), mChosedPlaceOrderList.size()));
        }
    }

    public boolean isSelectedPlace() {
        return mChosedPlaceOrderList != null && mChosedPlaceOrderList.size() > 0;
    }

    public void modifyBanquetTheme(String banquetTheme) {
        mBanquetTheme = banquetTheme;
        tvBanquetTheme.setText(banquetTheme);
    }

    public void modifyPlaceBudget(String placeBudget) {
        mPlaceBudget = placeBudget;
        tvPlaceBudget.setText(placeBudget);
    }

    public void modifyPlaceAttendance(String placeAttendance) {
        mPlaceAttendance = placeAttendance;
        tvAttendance.setText(placeAttendance);
    }

    /**
     * Checks bookings in list order, and within each the layout, then attendance, then entry time.
     * It stops at the first gap with a toast. An empty list passes, and a value of 0 counts as
     * unset.
     */
    public boolean verifyParams() {
        for (BanquetOrderDetailResModel.BanquetPlaceModel model : mChosedPlaceOrderList) {
            if (TextUtils.isEmpty(model.getFieldLayout())) {
                showToast(getStringRes(R.string.dialog_select_place_type));
                return false;
            }

            if (model.getPeoples() == 0) {
                showToast(getStringRes(R.string.dialog_input_attendance));
                return false;
            }

            if (model.getEntryTime() == 0) {
                showToast(getStringRes(R.string.dialog_select_entry_time));
                return false;
            }
        }
        return true;
    }

    /**
     * Copies the list, the total from the last calculateMoney and the remark text into the cached
     * order model, which initStateAndData reads from.
     */
    public void refreshPlaceParams() {
        BanquetOrderDetailResModel.BanquetOrderDetailModel currentBanquetOrderModel = DataCacheUtil.getInstance().getCurrentBanquetOrderModel();
        currentBanquetOrderModel.setPlaceItemListReq(mChosedPlaceOrderList);
        currentBanquetOrderModel.setFieldFeeTotal(mPlaceConsume);
        currentBanquetOrderModel.setFieldRemark(etPlaceRemark.getText().toString());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only the venue-change request and only when the result carries a list, so a
        // cancelled pick leaves the current bookings as they are.
        if (requestCode == Const.JumpRequestCode.REQUEST_CHANGE_PLACE && data != null && data.hasExtra("select_place_list")) {
            // The returned list is sorted by the presenter, then converted into booking models.
            // The result may be null, and that case is handled below.
            mChosedPlaceOrderList = mPresenter.transformChosedPlaceOrderList(mPresenter.sortChosedPlaceOrderList((ArrayList) data.getSerializableExtra("select_place_list")));

            // 检测已选的场地列表
            if (mChosedPlaceOrderList == null || mChosedPlaceOrderList.size() <= 0) {
                rvPlaceList.setVisibility(View.GONE);
                viewLine.setVisibility(View.GONE);
                // The adapter gets a fresh empty list here, not the field, because the field may
                // still be null at this point.
                mBanquetPlaceRecyAdapter.setChosedPlaceOrderList(new ArrayList<>());
            } else {
                rvPlaceList.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.VISIBLE);
                mBanquetPlaceRecyAdapter.setChosedPlaceOrderList(mChosedPlaceOrderList);
            }

            // calculatePlaceCount must run before calculateMoney, because it turns a null list
            // into an empty one before the sum iterates it.
            calculatePlaceCount();
            calculateMoney();
            onResourcesChange();
        }
    }

    final void onResourcesChange() {
        // The current list is passed on only when the host is a BanquetOrderActivity. Under any
        // other host nothing is notified.
        if (getActivity() instanceof BanquetOrderActivity) {
            ((BanquetOrderActivity) getActivity()).requestPlaceExitResources(mChosedPlaceOrderList);
        }
    }

    @Override
    public BanquetPlacePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife view bindings taken in onCreateView.
        unbinder.unbind();
    }
}
