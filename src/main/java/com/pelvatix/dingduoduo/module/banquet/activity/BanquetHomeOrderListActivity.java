/*
 * Lists banquet orders for one of several modes picked by intent extras. In group mode the list
 * comes from GroupBusinessPresenter, and BanquetHomeOrderListPresenter handles every other mode.
 * request() chooses one of four list calls, and every answer passes through showList. On page 1
 * showList replaces the rows; on later pages it appends them and records the page count, which the
 * scroll listener uses to fetch the next page. Changing a filter, finishing an audit or
 * assignment, and returning from an opened screen all reload page 1 and set RESULT_OK when
 * something changed. The static helpers orderIntent, assign and requestCode use only their
 * arguments.
 */
package com.pelvatix.dingduoduo.module.banquet.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.TimePickerView;
import com.google.android.material.tabs.TabLayout;
import com.pelvatix.data.model.banquet.GetUserSmsShopsModel;
import com.pelvatix.data.model.base.PageInfo;
import com.pelvatix.data.model.order.StoreUserServiceListModel;
import com.pelvatix.data.model.place.BanquetHomeOrderListResModel;
import com.pelvatix.data.model.place.BanquetOrderDetailResModel;
import com.pelvatix.data.model.place.BanquetOrderListResModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.base.ui.dialog.RequestConfirmDialog;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.banquet.adapter.BanquetOrderRecyAdapter;
import com.pelvatix.dingduoduo.module.banquet.dialog.ApplyOrderAndCheckDialog;
import com.pelvatix.dingduoduo.module.banquet.popup.BusinessUserServicePopupWindow;
import com.pelvatix.dingduoduo.module.banquet.popup.MultiSelectPopupWindow;
import com.pelvatix.dingduoduo.module.banquet.popup.ShopsMultiSelectPopupWindow;
import com.pelvatix.dingduoduo.module.banquet.presenter.BanquetHomeOrderListPresenter;
import com.pelvatix.dingduoduo.module.banquet.presenter.BanquetOrderPresenter;
import com.pelvatix.dingduoduo.module.banquet.presenter.GroupBusinessPresenter;
import com.pelvatix.dingduoduo.module.banquet.view.BanquetHomeOrderListView;
import com.pelvatix.dingduoduo.module.banquet.view.BanquetOrderView;
import com.pelvatix.dingduoduo.module.banquet.view.GroupBusinessView;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The banquet order lists the banquet tab's buttons open, with date range, key and staff filters:
 * the order query (extra from = 6) and the resource, sales, shop and lead-cancel checks (extra
 * banquet_check_from), read through BanquetHomeOrderListPresenter; and with is_group_business the
 * group lists of GroupBusinessPresenter (from 0 leads to receive, 1 daily visits, 2 banquet
 * forecast, 3 group-control audits), which also filter by shops. Audits go through
 * BanquetOrderPresenter; a lead's cancel request is audited on BanquetCancelActivity.
 */
public class BanquetHomeOrderListActivity extends BaseActivity implements BanquetHomeOrderListView, GroupBusinessView,
        BanquetOrderView, HasPresenter<BanquetHomeOrderListPresenter>, TimePickerView.OnTimeSelectListener,
        BanquetOrderRecyAdapter.onExtraAddBanquetCheckClickListener, BanquetOrderRecyAdapter.onGroupBanquetCheckListener {

    /**
     * Targets for orderIntent and requestCode: which screen a list row's button opens.
     */
    public static final int OPEN_MODIFY = 0;
    public static final int OPEN_FOLLOW = 1;
    public static final int OPEN_DETAIL = 2;
    public static final int OPEN_EO = 3;
    public static final int OPEN_PROGRESS = 4;
    public static final int OPEN_LOG = 5;
    /**
     * Page size sent with the order and check queries; the group query does not take one.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Audit results handed to modStatus.
     */
    private static final int CHECK_PASS = 0;
    private static final int CHECK_REJECT = 1;

    private BanquetHomeOrderListPresenter mPresenter;
    private GroupBusinessPresenter mGroupPresenter;
    private BanquetOrderPresenter mOrderPresenter;
    private BanquetOrderRecyAdapter mAdapter;
    /**
     * The adapter's own row list, given to it in initView; showList changes it in place, so it is
     * never reassigned.
     */
    private final List<BanquetOrderListResModel.BanquetOrderListModel> mOrderList = new ArrayList<>();
    private TextView tvEmpty, tvStartDate, tvEndDate, tvUserService, tvShops;
    private EditText etKey;
    private TimePickerView mTimePicker;
    /**
     * Which of the two date views opened the picker; onTimeSelect writes the picked date to it.
     */
    private TextView mPickingDate;

    private boolean mIsGroup;
    /**
     * From the intent extras: which group list (mFrom) or which check list (mCheckFrom) is shown;
     * both default to 0.
     */
    private int mFrom;
    private int mCheckFrom;
    /**
     * Selected group tab; it stays 0 when no tabs are shown.
     */
    private int mTab;
    /**
     * 1 when the create-date radio is checked, otherwise 0; sent with every list query.
     */
    private int mQueryDateFlag;
    private String mKey = "";
    /**
     * Staff ids string from the staff popup, passed unchanged to the list queries.
     */
    private String mUserServiceIds = "";
    private List<GetUserSmsShopsModel.DataDTO.UserShopsDTO.ShopListDTO> mShops = new ArrayList<>();
    /**
     * Staff list, null until the presenter delivers it; the staff filter and assign both need it.
     */
    private List<StoreUserServiceListModel.StoreUserServiceModel> mUserServiceList;
    /**
     * All selectable shops, null until a usable shops answer arrives.
     */
    private List<GetUserSmsShopsModel.DataDTO.UserShopsDTO.ShopListDTO> mAllShops;
    /**
     * mPageNo is the page last requested and mPageCount the total from the last answer; the scroll
     * listener compares them.
     */
    private int mPageNo = 1;
    private int mPageCount = 1;
    /**
     * True from request() until showList or hideLoading runs; it keeps the scroll listener from
     * asking twice.
     */
    private boolean mIsLoading;

    /** Opens an order of a list row: edit it (139), its follow records (140), its detail (139), its EO sheet, its 宴会流程 or 操作日志. */
    public static Intent orderIntent(Context context, BanquetOrderListResModel.BanquetOrderListModel order, int open) {
        // Progress and the operation log share the record screen; EXTRA_LOG is true only for the
        // log.
        if (open == OPEN_PROGRESS || open == OPEN_LOG) {
            return new Intent(context, BanquetOrderRecordActivity.class).putExtra(Const.IntentDataTag.BANQUET_ORDER_ID, order.getId())
                    .putExtra(BanquetOrderRecordActivity.EXTRA_LOG, open == OPEN_LOG);
        }
        // the EO sheet of "Banquets III", named so that this list builds before it
        Intent intent = open == OPEN_EO ? new Intent().setClassName(context, BanquetOrderActivity.class.getPackage().getName()
                + ".BanquetEoOrderActivity") : new Intent(context, BanquetOrderActivity.class);
        // Every remaining target gets the order id.
        intent.putExtra(Const.IntentDataTag.BANQUET_ORDER_ID, order.getId());
        // Detail opens as a history order. Modify and follow open it for editing, and follow also
        // shows the follow list; for example, OPEN_FOLLOW gives modify true and show-follow true.
        // The EO sheet gets only the id.
        if (open == OPEN_DETAIL) {
            intent.putExtra(Const.IntentDataTag.IS_HISTORY_BANQUET, true);
        } else if (open != OPEN_EO) {
            intent.putExtra(Const.IntentDataTag.IS_MODIFY_BANQUET, true);
            intent.putExtra(Const.IntentDataTag.BANQUET_IS_SHOW_FOLLOW_LIST, open == OPEN_FOLLOW);
        }
        return intent;
    }

    /** 指派: the staff picked (one) becomes the order's person in charge. */
    public static void assign(Context context, View anchor, List<StoreUserServiceListModel.StoreUserServiceModel> users,
                              BanquetOrderListResModel.BanquetOrderListModel order, BanquetHomeOrderListPresenter presenter) {
        // Returns quietly when the staff list has not loaded yet or the row is gone.
        if (order == null || users == null) {
            return;
        }
        // Single-select popup. The chosen ids go with the order to requestUpdateAdministrator; in
        // this activity success comes back through onAdministratorUpdated.
        BusinessUserServicePopupWindow popup = new BusinessUserServicePopupWindow(context, users, BusinessUserServicePopupWindow.MODE_SINGLE_SELECT);
        popup.setOnSelectFinishListener((result, ids) -> presenter.requestUpdateAdministrator(order, ids));
        popup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    public static int requestCode(int open) {
        // Follow has its own request code, and every other target uses the modify code.
        return open == OPEN_FOLLOW ? Const.JumpRequestCode.REQUEST_MODIFY_BANQUET_FOLLOW : Const.JumpRequestCode.REQUEST_MODIFY_BANQUET_ORDER;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banquet_home_order_list);
        // Default extras give a plain, non-group list with check list 0, the order query.
        mIsGroup = getIntent().getBooleanExtra(Const.IntentDataTag.IS_GROUP_BUSINESS, false);
        mFrom = getIntent().getIntExtra(Const.IntentDataTag.FROM, 0);
        mCheckFrom = getIntent().getIntExtra(Const.IntentDataTag.BANQUET_CHECK_FROM, 0);
        mPresenter = new BanquetHomeOrderListPresenter();
        // Each of the three presenters reports to this activity through its own view interface.
        mPresenter.setView(this);
        mGroupPresenter = new GroupBusinessPresenter();
        mGroupPresenter.setView(this);
        mOrderPresenter = new BanquetOrderPresenter();
        mOrderPresenter.setView(this);
        initView();
        // Staff are loaded in every mode for the staff filter and for assign; shops are loaded
        // only for the group lists.
        mGroupPresenter.requestStoreUserServiceList();
        if (mIsGroup) {
            mGroupPresenter.requestGetUserSmsShops();
        }
        // First page, using the empty filters.
        request(1);
    }

    private void initView() {
        String[] groupTitles = getResources().getStringArray(R.array.banquet_group_list_titles);
        String[] checkTitles = getResources().getStringArray(R.array.banquet_check_list_titles);
        ((TextView) findViewById(R.id.tv_title)).setText(mIsGroup ? groupTitles[mFrom] : checkTitles[mCheckFrom]);
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        tvEmpty = findViewById(R.id.tv_empty);
        etKey = findViewById(R.id.et_key);
        tvStartDate = findViewById(R.id.tv_start_date);
        tvEndDate = findViewById(R.id.tv_end_date);
        tvUserService = findViewById(R.id.tv_user_service);
        tvShops = findViewById(R.id.tv_shops);
        // The shop filter exists only in group mode.
        tvShops.setVisibility(mIsGroup ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_search).setOnClickListener(v -> {
            // The key is read only when search is tapped; typing alone does not filter.
            mKey = etKey.getText().toString().trim();
            request(1);
        });
        ((RadioGroup) findViewById(R.id.rg_query_date)).setOnCheckedChangeListener((group, checkedId) -> {
            // Switching which date the range applies to reloads from page 1.
            mQueryDateFlag = checkedId == R.id.rb_create_date ? 1 : 0;
            request(1);
        });
        // The picker shows year, month and day only; this activity handles its result in
        // onTimeSelect.
        mTimePicker = new TimePickerView.Builder(this, this)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setSubmitColor(getColorRes(R.color.theme_accent))
                .setCancelColor(getColorRes(R.color.theme_text_light))
                .setTitleBgColor(getColorRes(R.color.white))
                .setDecorView(null)
                .build();
        // One listener serves both date views and remembers which one was tapped.
        View.OnClickListener pickDate = v -> {
            mPickingDate = (TextView) v;
            mTimePicker.show();
        };
        tvStartDate.setOnClickListener(pickDate);
        tvEndDate.setOnClickListener(pickDate);
        tvUserService.setOnClickListener(v -> showUserServicePopup());
        tvShops.setOnClickListener(v -> showShopsPopup());

        TabLayout tlTab = findViewById(R.id.tl_tab);
        // Tabs are shown only for group lists 0 and 1; other modes hide the bar.
        if (mIsGroup && mFrom <= 1) {
            for (String tab : getResources().getStringArray(R.array.banquet_group_business_tabs)) {
                tlTab.addTab(tlTab.newTab().setText(tab));
            }
            tlTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    mTab = tab.getPosition();
                    // The adapter learns the tab before the reload, so the new rows bind with it.
                    mAdapter.setIsGroupBusinessTab(mTab);
                    request(1);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
        } else {
            tlTab.setVisibility(View.GONE);
        }

        mAdapter = new BanquetOrderRecyAdapter(this, true);
        if (mIsGroup) {
            mAdapter.setFrom(mFrom);
            // Group lists 2 and 3 have no tabs, so the adapter gets -1.
            mAdapter.setIsGroupBusinessTab(mFrom <= 1 ? mTab : -1);
        }
        mAdapter.setCheckFrom(mCheckFrom);
        // The adapter shares mOrderList, so showList's changes plus notifyDataSetChanged refresh
        // the rows.
        mAdapter.setBanquetOrderList(mOrderList);
        mAdapter.setOnItemButtonClickedListener(this);
        RecyclerView rvOrderList = findViewById(R.id.rv_order_list);
        rvOrderList.setLayoutManager(new LinearLayoutManager(this));
        rvOrderList.setAdapter(mAdapter);
        rvOrderList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Pages only on a downward scroll that reached the bottom, while idle and with
                // pages left. For example, page 2 of 3 at the bottom asks for page 3; on page 3
                // nothing more is asked.
                if (dy > 0 && !recyclerView.canScrollVertically(1) && !mIsLoading && mPageNo < mPageCount) {
                    request(mPageNo + 1);
                }
            }
        });
    }

    private void request(int pageNo) {
        // Page and loading flag are set before the call, so showList knows whether to replace or
        // append.
        mPageNo = pageNo;
        mIsLoading = true;
        // Picked dates live in the views' tags as yyyyMMdd strings; with no date picked the string
        // is empty.
        String start = String.valueOf(tvStartDate.getTag() == null ? "" : tvStartDate.getTag());
        String end = String.valueOf(tvEndDate.getTag() == null ? "" : tvEndDate.getTag());
        if (mIsGroup) {
            // Group query: key, date flag, tab, staff, mode and selected shops.
            mGroupPresenter.requestGroupBusinessList(pageNo, start, end, mKey, mQueryDateFlag, mTab, mUserServiceIds, 0, 0, mFrom, mShops);
        } else if (mCheckFrom == 0) {
            // The order query takes dates as ints, so an unpicked date is sent as 0.
            mPresenter.requestBanquetOrderList(pageNo, PAGE_SIZE, start.isEmpty() ? 0 : Integer.parseInt(start),
                    end.isEmpty() ? 0 : Integer.parseInt(end), mKey, mQueryDateFlag, mUserServiceIds);
        } else if (mCheckFrom == Const.BanquetCheckFrom.CHECK_BUSINESS_CANCEL) {
            // The lead-cancel check and the other checks use two different presenter calls, with
            // the same arguments.
            mPresenter.requestStatFeastPredictUseCase(mCheckFrom, start, end, mUserServiceIds, 0, mQueryDateFlag, mKey, mCheckFrom, PAGE_SIZE, pageNo);
        } else {
            mPresenter.requestStatFeastPermitPayDeposit(mCheckFrom, start, end, mUserServiceIds, 0, mQueryDateFlag, mKey, mCheckFrom, PAGE_SIZE, pageNo);
        }
    }

    /** A picked date becomes the start or the end of the range; an end before the start is refused. */
    @Override
    public void onTimeSelect(Date date, View v) {
        // The picked date as a yyyyMMdd string; the same string is later parsed as an int and
        // reformatted.
        String picked = TimeUtil.getStringByDate(date);
        TextView other = mPickingDate == tvStartDate ? tvEndDate : tvStartDate;
        // The range is checked only once the other end is set. yyyyMMdd numbers compare in date
        // order, so an end numerically below the start is refused and neither the tag nor the list
        // changes.
        if (other.getTag() != null) {
            int start = Integer.parseInt(String.valueOf(mPickingDate == tvStartDate ? picked : other.getTag()));
            int end = Integer.parseInt(String.valueOf(mPickingDate == tvStartDate ? other.getTag() : picked));
            if (end < start) {
                showToast(getStringRes(R.string.toast_banquet_end_before_start));
                return;
            }
        }
        // Stored only after the check passes; the tag is what request() reads, while the text is
        // only for display.
        mPickingDate.setTag(picked);
        mPickingDate.setText(TimeUtil.getDateTextByFormatTransform(picked, "yyyyMMdd", "yyyy-MM-dd"));
        request(1);
    }

    private void showUserServicePopup() {
        // When staff are not loaded yet, the first tap just requests them; the popup opens on a
        // later tap.
        if (mUserServiceList == null) {
            mGroupPresenter.requestStoreUserServiceList();
            return;
        }
        BusinessUserServicePopupWindow popup = new BusinessUserServicePopupWindow(this, mUserServiceList);
        popup.setOnSelectFinishListener((result, ids) -> {
            // Chosen ids replace the filter and names fill the label; the list restarts at page 1.
            mUserServiceIds = ids;
            tvUserService.setText(String.format(getStringRes(R.string.caption_banquet_filter_user_service), result));
            request(1);
        });
        popup.showAtLocation(tvUserService, Gravity.BOTTOM, 0, 0);
    }

    private void showShopsPopup() {
        if (mAllShops == null) {
            mGroupPresenter.requestGetUserSmsShops();
            return;
        }
        ShopsMultiSelectPopupWindow popup = new ShopsMultiSelectPopupWindow(this, mAllShops);
        popup.setOnSelectFinishListener(new MultiSelectPopupWindow.OnSelectFinishListener<GetUserSmsShopsModel.DataDTO.UserShopsDTO.ShopListDTO>() {
            @Override
            public void onSelectFinish(String selectName, String selectId) {
                // The label is updated here, while the selection and the reload happen in
                // onSelectItems.
                tvShops.setText(String.format(getStringRes(R.string.caption_banquet_filter_shops), selectName));
            }

            @Override
            public void onSelectItems(List<GetUserSmsShopsModel.DataDTO.UserShopsDTO.ShopListDTO> selectedItems) {
                // A copy of the selected shops becomes the filter.
                mShops = new ArrayList<>(selectedItems);
                request(1);
            }
        });
        popup.showAtLocation(tvShops, Gravity.BOTTOM, 0, 0);
    }

    private void showList(List<BanquetOrderListResModel.BanquetOrderListModel> list, PageInfo pageInfo) {
        // Any answer ends loading, so paging can resume.
        mIsLoading = false;
        // Page 1 replaces the rows; later pages append to them.
        if (mPageNo == 1) {
            mOrderList.clear();
        }
        if (list != null) {
            mOrderList.addAll(list);
        }
        // Missing page info counts as a single page, which stops further paging.
        mPageCount = pageInfo == null ? 1 : pageInfo.getPageCount();
        mAdapter.notifyDataSetChanged();
        // The empty view shows when no rows are left after the merge.
        tvEmpty.setVisibility(mOrderList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getBanquetOrderList(List<BanquetOrderListResModel.BanquetOrderListModel> orderList, PageInfo page) {
        showList(orderList, page);
    }

    @Override
    public void showStatFeastPermitPayDeposit(BanquetHomeOrderListResModel model) {
        // The check queries wrap their rows and page info in the model's data.
        showList(model.getData().getResModels(), model.getData().getPageInfo());
    }

    @Override
    public void onGroupBusinessList(List<BanquetOrderListResModel.BanquetOrderListModel> list, PageInfo pageInfo) {
        showList(list, pageInfo);
    }

    @Override
    public void onReceiveGroupBusiness(BanquetOrderListResModel.BanquetOrderListModel groupOrderDetailModel) {
        // Receiving a lead redraws the rows already held without a reload, and tells the opener
        // that something changed.
        mAdapter.notifyDataSetChanged();
        setResult(RESULT_OK);
    }

    @Override
    public void getStoreUserServiceList(List<StoreUserServiceListModel.StoreUserServiceModel> list) {
        mUserServiceList = list;
    }

    @Override
    public void showGetUserSmsShops(GetUserSmsShopsModel model) {
        // Shops are kept only when the whole data, shops and list chain is present; otherwise
        // mAllShops stays null and the shops popup asks again.
        if (model.getData() != null && model.getData().getUserShops() != null && model.getData().getUserShops().getShopList() != null) {
            mAllShops = model.getData().getUserShops().getShopList();
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // The flag is also cleared whenever the loading indicator is hidden, not only in showList.
        mIsLoading = false;
    }

    @Override
    public void onReceiveClicked(View view, int position) {
        // The row may be gone, so a null item is ignored.
        BanquetOrderListResModel.BanquetOrderListModel order = mAdapter.getItem(position);
        if (order != null) {
            mGroupPresenter.receiveGroupBusiness(order);
        }
    }

    @Override
    public void onDetailClicked(View view, int position) {
        open(position, OPEN_DETAIL);
    }

    @Override
    public void onFollowListClicked(View view, int position) {
        open(position, OPEN_FOLLOW);
    }

    /** On the lead-cancel check the edit button audits the cancel request. */
    @Override
    public void onModifyClicked(View view, int position) {
        BanquetOrderListResModel.BanquetOrderListModel order = mAdapter.getItem(position);
        // Only the lead-cancel check routes the edit button to the cancel audit; every other mode
        // edits the order.
        if (order != null && mCheckFrom == Const.BanquetCheckFrom.CHECK_BUSINESS_CANCEL) {
            Intent intent = new Intent(this, BanquetCancelActivity.class);
            intent.putExtra(Const.IntentDataTag.BANQUET_CHECK_FROM, mCheckFrom);
            intent.putExtra(BanquetCancelActivity.EXTRA_ORDER, order);
            // The audit screen's result comes back through onActivityResult, which reloads the
            // list.
            startActivityForResult(intent, Const.JumpRequestCode.REQUEST_BUSINESS_CANCEL);
        } else {
            open(position, OPEN_MODIFY);
        }
    }

    @Override
    public void onEoOrderClicked(View view, int position) {
        open(position, OPEN_EO);
    }

    private void open(int position, int open) {
        BanquetOrderListResModel.BanquetOrderListModel order = mAdapter.getItem(position);
        if (order == null) {
            return;
        }
        Intent intent = orderIntent(this, order, open);
        // Group lists also pass the mode and the order's shop id, cast to int, to the opened
        // screen.
        if (mIsGroup) {
            // the group's detail of the order's shop (from 1-3; shop 0: a lead of no shop yet)
            intent.putExtra(Const.IntentDataTag.IS_GROUP_BUSINESS, true);
            intent.putExtra(Const.IntentDataTag.FROM, mFrom);
            intent.putExtra(Const.IntentDataTag.SHOP_ID, (int) order.getShopID());
        }
        // The request code comes from the target, but onActivityResult reloads whatever it is.
        startActivityForResult(intent, requestCode(open));
    }

    /** The list items have no dish pictures set up, so this is never called. */
    @Override
    public void openPic(String url, String content) {
    }

    /** Resource allocation: allow (1) or refuse (2) the deposit. */
    @Override
    public void onResourceCheckClicked(View view, int position) {
        BanquetOrderListResModel.BanquetOrderListModel order = mAdapter.getItem(position);
        if (order == null) {
            return;
        }
        // Allowing sends 1 and refusing sends 2; the answer arrives in showPermitPayDeposit.
        new RequestConfirmDialog.Builder(this)
                .setType(1)
                .setTitle(getStringRes(R.string.caption_banquet_resource_check))
                .setContent(order.getBookerName())
                .setPositiveButton(getStringRes(R.string.caption_banquet_permit_deposit), (dialog, which) -> {
                    dialog.dismiss();
                    mOrderPresenter.requestPermitPayDeposit(order.getId(), 1);
                })
                .setNegativeButton(getStringRes(R.string.caption_banquet_refuse_deposit), (dialog, which) -> {
                    dialog.dismiss();
                    mOrderPresenter.requestPermitPayDeposit(order.getId(), 2);
                })
                .createDoubleButton(true, true).show();
    }

    @Override
    public void onSaleCheckClicked(View view, int position) {
        // The check constants also index the title array in audit.
        audit(mAdapter.getItem(position), Const.BanquetCheckFrom.CHECK_SALE);
    }

    @Override
    public void onShopCheckClicked(View view, int position) {
        audit(mAdapter.getItem(position), Const.BanquetCheckFrom.CHECK_SHOP);
    }

    @Override
    public void onGroupCheckClicked(View view, int position) {
        audit(mAdapter.getItem(position), Const.BanquetCheckFrom.CHECK_GROUP);
    }

    /** Pass, or reject with a reason, which must be given. */
    private void audit(BanquetOrderListResModel.BanquetOrderListModel order, int checkFrom) {
        if (order == null) {
            return;
        }
        // The dialog title is the check list's title for this check, and its content is the
        // booker's name.
        new RequestConfirmDialog.Builder(this)
                .setType(1)
                .setTitle(getResources().getStringArray(R.array.banquet_check_list_titles)[checkFrom])
                .setContent(order.getBookerName())
                .setPositiveButton(getStringRes(R.string.caption_banquet_check_pass), (dialog, which) -> {
                    dialog.dismiss();
                    modStatus(order, checkFrom, CHECK_PASS, "");
                })
                .setNegativeButton(getStringRes(R.string.caption_banquet_check_reject), (dialog, which) -> {
                    dialog.dismiss();
                    // Rejecting asks for a reason; an empty one shows a toast and leaves the
                    // reason dialog open.
                    ApplyOrderAndCheckDialog reasonDialog = new ApplyOrderAndCheckDialog(this,
                            getStringRes(R.string.hint_banquet_reject_reason), getStringRes(R.string.caption_banquet_reject_reason), true, true);
                    reasonDialog.setOnTextChangeListener(text -> {
                        if (TextUtils.isEmpty(text)) {
                            showToast(getStringRes(R.string.hint_banquet_reject_reason));
                            return;
                        }
                        reasonDialog.dismiss();
                        modStatus(order, checkFrom, CHECK_REJECT, text);
                    });
                    reasonDialog.show();
                })
                .createDoubleButton(true, true).show();
    }

    /**
     * Sales audit (who 1): passing hands the order on to the shop audit. Shop audit (who 2): passing
     * makes it a banquet order. Group audit (who 3, sent to the group check): passing clears the
     * group check, rejecting marks it not passed (2). A rejected order keeps its status with the reason.
     */
    private void modStatus(BanquetOrderListResModel.BanquetOrderListModel order, int checkFrom, int result, String remark) {
        // Starts from the order's current status, sales-audit value and group check; each check
        // changes only one of them.
        String status = String.valueOf(order.getOrderStatus());
        int salesAudit = order.getIsNeedSalesAudit();
        int groupCheck = order.getGroupCheck();
        int who = 3;
        // Sales audit: pass sets the sales-audit value to 2 and reject sets it to 1; the status
        // stays.
        if (checkFrom == Const.BanquetCheckFrom.CHECK_SALE) {
            who = 1;
            salesAudit = result == CHECK_PASS ? 2 : 1;
        } else if (checkFrom == Const.BanquetCheckFrom.CHECK_SHOP) {
            who = 2;
            status = result == CHECK_PASS ? String.valueOf(Const.BanquetOrderStatus.STATUS_BANQUET_ALREADY_CONFIRM) : status;
        } else {
            // Group audit: pass sets group check to 0 and reject sets it to 2.
            groupCheck = result == CHECK_PASS ? 0 : 2;
        }
        // The flag after who is 1 only for the group check; the answer arrives in showModStatus.
        mOrderPresenter.requestModStatus(order.getId(), status, remark, who, salesAudit,
                checkFrom == Const.BanquetCheckFrom.CHECK_GROUP ? 1 : 0, groupCheck, order.getShopID());
    }

    @Override
    public void onAssignmentPersonClick(View view, int position) {
        // Before the staff list loads, assign gets null and does nothing.
        assign(this, view, mUserServiceList, mAdapter.getItem(position), mPresenter);
    }

    @Override
    public void onBanquetProcessClick(View view, int position) {
        open(position, OPEN_PROGRESS);
    }

    /** 宴会关系: the app holds nothing that shows an order's relations (no use case, model or screen). */
    @Override
    public void onRelationshipClick(View view, int position) {
    }

    /** 宴会回顾: the app holds nothing that shows an order's review (no use case, model or screen). */
    @Override
    public void onMemoryRecordClick(View view, int position) {
    }

    @Override
    public void onOperateLogClick(View view, int position) {
        open(position, OPEN_LOG);
    }

    @Override
    public void onAdministratorUpdated() {
        // Each successful change sets RESULT_OK for the opener and reloads page 1.
        setResult(RESULT_OK);
        request(1);
    }

    @Override
    public void showModStatus() {
        showToast(getStringRes(R.string.toast_banquet_check_done));
        setResult(RESULT_OK);
        request(1);
    }

    @Override
    public void showPermitPayDeposit() {
        showToast(getStringRes(R.string.toast_banquet_check_done));
        setResult(RESULT_OK);
        request(1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // OK from the opened screen is passed on; the list reloads even when that screen was
        // cancelled.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
        }
        request(1);
    }

    @Override
    public void getBanquetOrderDetail(BanquetOrderDetailResModel.BanquetOrderDetailModel data) {
    }

    @Override
    public void showIsResourceExits(int numIsPopulation, int placesSize) {
    }

    @Override
    public void modifyFinished() {
    }

    @Override
    public void onBanquetOrderList(List<BanquetOrderListResModel.BanquetOrderListModel> orderList) {
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public BanquetHomeOrderListPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected void onDestroy() {
        // The group and order presenters are destroyed here before the base teardown.
        mGroupPresenter.destroy();
        mOrderPresenter.destroy();
        super.onDestroy();
    }
}
