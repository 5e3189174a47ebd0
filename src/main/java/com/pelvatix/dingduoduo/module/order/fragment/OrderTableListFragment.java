/*
 * Shows a restaurant's tables grouped by area in a four-column grid, with a row of area filter
 * labels above it, and turns each table tap into a lock, release, line-up, change-table or
 * order-detail action. Which action runs depends on the calling screen passed in as jump_from and
 * on the tapped table's status. After the views are bound, the fragment asks the presenter for
 * table colors, and that reply triggers the area and table list request. The presenter then calls
 * back into the view methods here, which fill the AreaTableAdapter and rebuild the area labels.
 * The host screen attaches listeners through the setters and receives selection, lock and change
 * results forwarded from the presenter. The tap handling reads shared state: the last tapped
 * table, the area and only-empty filter flags, and the line-up mode flag.
 */
package com.pelvatix.dingduoduo.module.order.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.JsonObject;
import com.pelvatix.data.model.mine.PersonalMsgModel;
import com.pelvatix.data.model.order.AreaTableModel;
import com.pelvatix.data.model.order.LineUpOrderListModel;
import com.pelvatix.data.model.order.TableColorReqModel;
import com.pelvatix.data.model.order.TableOrderListReqModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.fragment.BaseFragment;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.banquet.listener.GetIsCanAddListener;
import com.pelvatix.dingduoduo.module.order.activity.OrderDetailActivity;
import com.pelvatix.dingduoduo.module.order.adapter.AreaTableAdapter;
import com.pelvatix.dingduoduo.module.order.dialog.LineUpOrderListDialog;
import com.pelvatix.dingduoduo.module.order.listener.GetActDataListener;
import com.pelvatix.dingduoduo.module.order.listener.OnAutoSelectTableListener;
import com.pelvatix.dingduoduo.module.order.listener.OnChangePosResponseListener;
import com.pelvatix.dingduoduo.module.order.listener.OnLineUpOrderListClicketListener;
import com.pelvatix.dingduoduo.module.order.listener.OnReservePosResponseListener;
import com.pelvatix.dingduoduo.module.order.listener.OnTableChangeListener;
import com.pelvatix.dingduoduo.module.order.listener.OnTableSelectedListener;
import com.pelvatix.dingduoduo.module.order.presenter.OrderTableListPresenter;
import com.pelvatix.dingduoduo.module.order.view.OrderTableListView;
import com.pelvatix.dingduoduo.util.DataCacheUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts both as the presenter's view, receiving its callbacks, and as the object that forwards
 * results to the host through the listeners set on it.
 */
public class OrderTableListFragment extends BaseFragment
        implements HasPresenter<OrderTableListPresenter>, OrderTableListView {

    @BindView(R.id.fbl_table_area)
    FlexboxLayout fblTableArea;
    @BindView(R.id.ll_area)
    LinearLayout llArea;
    @BindView(R.id.rv_order_table_list)
    RecyclerView rvOrderTableList;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    private OrderTableListPresenter mPresenter;
    private AreaTableAdapter mAdapter;
    private int mMealDate;
    private int mMealTimeTypeID;
    private String mJumpFrom;
    /**
     * True while the "all" label is selected; every refresh passes it to the presenter so the
     * current area filter survives a status change.
     */
    private boolean mIsSelectAll = true;
    /**
     * Only-empty filter, changed by isSeeOnlyEmpty and passed along with mIsSelectAll on each
     * refresh.
     */
    private boolean mIsSeeEmpty = false;
    /**
     * Makes the auto-selection of passed-in tables happen on the first list result only.
     */
    private boolean mIsFirstRequest = true;
    /**
     * Owned copy of the full area list; changelineUpTableStatus searches this list for tables.
     */
    private List<AreaTableModel.AreaModel> mAllAreaModelList;
    private List<AreaTableModel.AreaModel> mSingleAreaModelList;
    private GetActDataListener mGetActDataListener;
    private OnTableSelectedListener mOnTableSelectedListener;
    private OnReservePosResponseListener mOnReservePosResponseListener;
    private OnChangePosResponseListener mOnChangePosResponseListener;
    private OnTableChangeListener mOnTableChangeListener;
    private OnAutoSelectTableListener mOnAutoSelectTableListener;
    private GetIsCanAddListener mGetIsCanAddListener;
    /**
     * Last tapped table. The dialog callbacks, onLineUpOrderList and jumpToOrderDetail() read it
     * after the asynchronous reply arrives.
     */
    private AreaTableModel.TableModel mSelectTable;
    /**
     * Tables handed in through newInstance that get selected automatically when the first list
     * arrives.
     */
    private ArrayList<TableOrderListReqModel.TableOrderModel> mSelectBookTableList;
    private LineUpOrderListDialog mLineUpOrderListDialog;
    // 排队模式
    private int mIsLineUpMode = 0;

    public void setGetActDataListener(GetActDataListener listener) {
        this.mGetActDataListener = listener;
    }

    /**
     * Must be set before the user can tap. The line-up dialog, the change_table branch and
     * addOrRemoveTableLabel call this listener without a null check.
     */
    public void setOnTableSelectedListener(OnTableSelectedListener listener) {
        this.mOnTableSelectedListener = listener;
    }

    public void setOnPosResponseListener(OnReservePosResponseListener listener) {
        this.mOnReservePosResponseListener = listener;
    }

    public void setOnChangePosResponseListener(OnChangePosResponseListener listener) {
        this.mOnChangePosResponseListener = listener;
    }

    public void setOnTableChangeListener(OnTableChangeListener listener) {
        this.mOnTableChangeListener = listener;
    }

    public void setOnAutoSelectTableListener(OnAutoSelectTableListener listener) {
        this.mOnAutoSelectTableListener = listener;
    }

    public void setGetIsCanAddListener(GetIsCanAddListener getIsCanAddListener) {
        this.mGetIsCanAddListener = getIsCanAddListener;
    }

    /**
     * Passes a null table list, so no tables are selected automatically.
     */
    public static OrderTableListFragment newInstance(int mealDate, int mealTimeTypeId, String jumpFrom) {
        return newInstance(mealDate, mealTimeTypeId, jumpFrom, null);
    }

    public static OrderTableListFragment newInstance(
            int mealDate,
            int mealTimeTypeId,
            String jumpFrom,
            ArrayList<TableOrderListReqModel.TableOrderModel> selectBookTableList) {

        // The argument keys written here are the same keys onCreate reads back; the table list
        // travels as a Serializable.
        OrderTableListFragment fragment = new OrderTableListFragment();
        Bundle args = new Bundle();
        args.putInt("meal_date", mealDate);
        args.putInt("meal_time_type_id", mealTimeTypeId);
        args.putString("jump_from", jumpFrom);
        args.putSerializable("select_table_list", selectBookTableList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the meal fields stay 0 and mJumpFrom stays null.
        if (getArguments() != null) {
            mMealDate = getArguments().getInt("meal_date");
            mMealTimeTypeID = getArguments().getInt("meal_time_type_id");
            mJumpFrom = getArguments().getString("jump_from");
            mSelectBookTableList = (ArrayList<TableOrderListReqModel.TableOrderModel>) getArguments().getSerializable("select_table_list");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Binding has to happen first because initView uses the bound views. The presenter has to
        // exist before initStateAndData, which sends the first request.
        View rootView = inflater.inflate(R.layout.fragment_order_table_list, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initPresenter();
        initView();
        initStateAndData();
        initListener();
        return rootView;
    }

    private void initPresenter() {
        mPresenter = new OrderTableListPresenter();
        mPresenter.setView(this);
    }

    private void initView() {
        // Starts with no data; each list callback fills it through setAreaModelList.
        mAdapter = new AreaTableAdapter(null);

        rvOrderTableList.setAdapter(mAdapter);
        rvOrderTableList.setHasFixedSize(true);
        rvOrderTableList.setItemAnimator(new DefaultItemAnimator());
        // Four columns. The lookup gives an area header item (type 1) all four spans, so every
        // area starts on a new row with four tables per row beneath it.
        GridLayoutManager lm = new GridLayoutManager(getContext(), 4);
        lm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int itemViewType = mAdapter.getItem(position).getItemType();
                // 区域标题占满一行
                return (itemViewType == 1) ? 4 : 1;
            }
        });
        rvOrderTableList.setLayoutManager(lm);

        initLineUpOrderListDialog();
    }

    private void initLineUpOrderListDialog() {
        // One dialog instance is created here and reused for every table whose line-up list is
        // shown.
        mLineUpOrderListDialog = new LineUpOrderListDialog(getContext());
        mLineUpOrderListDialog.setOnLineUpOrderListClicketListener(new OnLineUpOrderListClicketListener() {
            @Override
            public void onCreateLineUpClick() {
                // 排队单上限为0时不限制创建
                int queueOrderNum = DataCacheUtil.getInstance()
                        .getFrontModel()
                        .getQueueOrderNum();
                if (0 == queueOrderNum) {
                    addOrRemoveTableLabel(true, mSelectTable, 1);
                    changelineUpTableStatus(mSelectTable, true);
                    mOnTableSelectedListener.onLineUpSelected();
                } else {
                    // With a limit of 3, a table whose order count is 4 is refused with a toast,
                    // while one with 3 goes on to be selected.
                    if (mSelectTable.getOrderCount() > queueOrderNum) {
                        showToast("该桌台排队单已达上限");
                    } else {
                        // Line-up mode 1 marks the selection, the table's entry in the full list
                        // is flagged, and then the host is told a line-up table was chosen.
                        addOrRemoveTableLabel(true, mSelectTable, 1);
                        changelineUpTableStatus(mSelectTable, true);
                        mOnTableSelectedListener.onLineUpSelected();
                    }
                }

                // The dialog closes in every branch, including the refused one.
                mLineUpOrderListDialog.dismiss();
            }

            @Override
            public void onModifyClick(LineUpOrderListModel.LineUpOrderModel lineUpOrderBean) {
                // Opens the detail of the order picked in the dialog, not the tapped table's own
                // order id.
                jumpToOrderDetail(lineUpOrderBean.getOrderItemID());
                mLineUpOrderListDialog.dismiss();
            }
        });
    }

    /**
     * Both lists must exist before any presenter callback arrives. Only the color request is sent
     * here; the table list is requested when the colors come back.
     */
    private void initStateAndData() {
        mAllAreaModelList = new ArrayList<>();
        mSingleAreaModelList = new ArrayList<>();

        mPresenter.requestTableColor();
    }

    private void initListener() {
        // Child clicks inside a table item land here. The tapped table is stored before any branch
        // runs, so asynchronous replies can refer back to it.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            mSelectTable = (AreaTableModel.TableModel) adapter.getItem(position);
            int status = mSelectTable.getStatus();

            // The three known caller keys each get their own handling of the status; any other key
            // does nothing.
            switch (mJumpFrom) {
                case "order_table_activity":
                    switch (status) {
                        case Const.TableStatus.STATUS_EMPTY:
                        case Const.TableStatus.STATUS_CANCEL:
                        case Const.TableStatus.STATUS_COMPLETE:
                        case Const.TableStatus.STATUS_OVERTURN:
                        // These statuses count as free for booking: the table is locked if the
                        // checks below pass.
                        case Const.TableStatus.STATUS_QUERY: {
                            // 一台一单
                            if (DataCacheUtil.getInstance().getFrontModel().getOneTableToOrder() == 1) {
                                if (mOnTableSelectedListener != null && mOnTableSelectedListener.getSelectTableList().size() > 0) {
                                    if (null == mGetIsCanAddListener) {
                                        showToast(getStringRes(R.string.toast_msg_one_table_to_order));
                                        return;
                                    }
                                }
                            }

                            if (mGetActDataListener != null) {
                                // The check rejects a tap when more than 99 tables are already
                                // selected. With 99 selected the tap locks a 100th table; with 100
                                // selected the next tap is refused.
                                if (mGetActDataListener.getSelectTableList().size() > 99) {
                                    showToast(getResources().getString(R.string.dialog_out_of_max_tables));
                                    return;
                                }
                            }

                            // When an add-check listener is attached, it alone decides whether the
                            // lock is sent; the permission check below is skipped.
                            if (null != mGetIsCanAddListener) {
                                // 判断桌台是否已存在
                                if (mGetIsCanAddListener.isCanAddTable(mSelectTable)) {
                                    lockTable(mSelectTable);
                                } else {
                                    showToast("桌台已经存在了");
                                }
                            } else {
                                // 排队模式下只支持单桌
                                if (mIsLineUpMode == 1) {
                                    showToast(getResources().getString(R.string.dialog_line_up_only_one_table));
                                    return;
                                }

                                // 判断权限，有权限则锁定桌台
                                PersonalMsgModel.ModulePermission modulePermission = DataCacheUtil.getInstance()
                                        .getLoginUserBean()
                                        .getModulePermission();
                                // 下单权限、补录权限以及预定管理，满足任一则锁定
                                if (modulePermission.getPermissCreateOrder() == 1 ||
                                        modulePermission.getPermissFitOrder() == 1 ||
                                        modulePermission.getPermissRemain() == 1) {
                                    lockTable(mSelectTable);
                                }
                            }

                            break;
                        }
                        // Tapping an occupied table sends a release. Without an add-check listener
                        // the release is also blocked while line-up mode is on.
                        case Const.TableStatus.STATUS_OCCUPY:
                            if (mGetIsCanAddListener != null) {
                                releaseTable(mSelectTable);
                            } else {
                                // 排队模式下只支持单桌
                                if (mIsLineUpMode == 1) {
                                    showToast(getResources().getString(R.string.dialog_line_up_only_one_table));
                                    return;
                                }

                                releaseTable(mSelectTable);
                            }
                            break;
                        // Booked, arrived and remaining tables. With an add-check listener they
                        // always open the order detail; otherwise the result depends on the
                        // line-up setting and the user's order permission.
                        case Const.TableStatus.STATUS_RESERVE:
                        case Const.TableStatus.STATUS_ARRIVE:
                        case Const.TableStatus.STATUS_REMAIN: {
                            if (mGetIsCanAddListener != null) {
                                jumpToOrderDetail();
                            } else {
                                // 后台设置的排队模式开关
                                int isOpenLineUpMode = DataCacheUtil.getInstance()
                                        .getFrontModel()
                                        .getIsOpenLineUpMode();

                                // 开启排队模式
                                if (1 == isOpenLineUpMode) {
                                    // 当前登录用户的排队权限
                                    int permissCreateOrder = DataCacheUtil.getInstance()
                                            .getLoginUserBean()
                                            .getModulePermission()
                                            .getPermissCreateOrder();
                                    // 当前登录用户拥有排队权限
                                    if (1 == permissCreateOrder) {
                                        // 选择桌台列表为空，直接弹出查看排队单的列表
                                        if (null != mOnTableSelectedListener.getSelectTableList() &&
                                                mOnTableSelectedListener.getSelectTableList().size() != 0) {
                                            // 已选为排队桌台时取消选择
                                            if (mSelectTable.isLineUpMode()) {
                                                addOrRemoveTableLabel(false, mSelectTable, 0);
                                                changelineUpTableStatus(mSelectTable, false);
                                                // 退出排队模式
                                                mIsLineUpMode = 0;
                                            } else {
                                                jumpToOrderDetail();
                                            }
                                        } else {
                                            mPresenter.requestLineUpOrderList(mSelectTable.getId());
                                        }
                                    } else { // 未拥有则直接进入订单详情
                                        jumpToOrderDetail();
                                    }
                                } else { // 未开启排队模式
                                    jumpToOrderDetail();
                                }
                            }
                            break;
                        }
                    }
                    break;
                // The change-table screen only reports a choice, with type 1 for free tables and
                // type 2 for booked ones; occupied and locked tables show a toast. Nothing is
                // locked or released from this branch.
                case "change_table_activity":
                    switch (status) {
                        case Const.TableStatus.STATUS_EMPTY:
                        case Const.TableStatus.STATUS_CANCEL:
                        case Const.TableStatus.STATUS_COMPLETE:
                        case Const.TableStatus.STATUS_OVERTURN:
                        case Const.TableStatus.STATUS_QUERY:
                            mOnTableSelectedListener.onTableSelected(true, mSelectTable, 1, 0);
                            break;
                        case Const.TableStatus.STATUS_ARRIVE:
                        case Const.TableStatus.STATUS_RESERVE:
                        case Const.TableStatus.STATUS_REMAIN:
                            mOnTableSelectedListener.onTableSelected(true, mSelectTable, 2, 0);
                            break;
                        case Const.TableStatus.STATUS_OCCUPY:
                        case Const.TableStatus.STATUS_LOCK:
                            // 提示不支持换桌
                            showToast(getStringRes(R.string.hint_detail_change_table_fail));
                            break;
                    }
                    break;
                // The online-order screen keeps at most one table. Every table the host already
                // holds is released and that list is cleared before the tapped table is locked or
                // released.
                case "online_order_activity":
                    switch (status) {
                        case Const.TableStatus.STATUS_EMPTY:
                        case Const.TableStatus.STATUS_CANCEL:
                        case Const.TableStatus.STATUS_COMPLETE:
                        case Const.TableStatus.STATUS_OVERTURN:
                        case Const.TableStatus.STATUS_QUERY:
                            if (mOnTableSelectedListener != null && mOnTableSelectedListener.getSelectTableList().size() > 0) {
                                // 释放之前锁定的桌台
                                for (AreaTableModel.TableModel table : mOnTableSelectedListener.getSelectTableList()) {
                                    releaseTable(table);
                                }
                                mOnTableSelectedListener.getSelectTableList().clear();
                            }
                            lockTable(mSelectTable);
                            break;
                        case Const.TableStatus.STATUS_OCCUPY:
                            if (mOnTableSelectedListener != null && mOnTableSelectedListener.getSelectTableList().size() > 0) {
                                // 释放之前锁定的桌台
                                for (AreaTableModel.TableModel table : mOnTableSelectedListener.getSelectTableList()) {
                                    releaseTable(table);
                                }
                                mOnTableSelectedListener.getSelectTableList().clear();
                            }
                            releaseTable(mSelectTable);
                            break;
                    }
                    break;
                default:
            }

        });
    }

    /**
     * Uses the order id of the last tapped table.
     */
    private void jumpToOrderDetail() {
        jumpToOrderDetail(mSelectTable.getOrderItemID());
    }

    /**
     * Request code 102 is the one onActivityResult checks. The detail screen always gets
     * "order_table_activity" as its caller, whatever this fragment's own mJumpFrom is.
     */
    private void jumpToOrderDetail(int orderItemId) {
        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
        intent.putExtra("jump_from", "order_table_activity");
        intent.putExtra("meal_date", mMealDate);
        intent.putExtra("meal_time_type_id", mMealTimeTypeID);
        intent.putExtra("order_item_id", orderItemId);
        startActivityForResult(intent, 102);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 102 reloads the tables, without the status-refresh flag.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 102:
                    // 刷新桌台状态
                    requestTableAreaListData(mMealDate, mMealTimeTypeID);
                    break;
            }
        }
    }

    @Override
    public void addAreaLabelView(AreaTableModel.AreaModel areaModel) {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setText(areaModel.getAreaName());
        // The match is by name, so any area whose name equals the caption is styled and filtered
        // as "all".
        if (getResources().getString(R.string.caption_order_all).equals(areaModel.getAreaName())) {
            textView.setTextColor(getResources().getColor(R.color.theme_accent));
            textView.setBackground(getResources().getDrawable(R.drawable.shape_bg_round_orange_stroke_1dp));
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getResources().getDimension(R.dimen.text_size_13));
        } else {
            textView.setTextColor(getResources().getColor(R.color.theme_text_light));
            textView.setBackground(getResources().getDrawable(R.drawable.shape_bg_round_gray_stroke_1dp));
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getResources().getDimension(R.dimen.text_size_small));
        }
        textView.setTag(areaModel);
        // Restyles every label as unselected, highlights this one, then has the presenter show all
        // areas or only this one. The choice is stored in mIsSelectAll for later refreshes.
        textView.setOnClickListener(v -> {
            // 1. 清除所有选中状态
            clearSelectStatus();

            // 2. 当前点击的文字设置选中状态
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textView.setTextColor(getResources().getColor(R.color.theme_accent));
            textView.setBackground(getResources().getDrawable(R.drawable.shape_bg_round_orange_stroke_1dp));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getResources().getDimension(R.dimen.text_size_13));

            // 3. 刷新桌台数据
            if (getResources().getString(R.string.caption_order_all)
                    .equals(((AreaTableModel.AreaModel) v.getTag()).getAreaName())) {
                mPresenter.showAllAreaTables(mIsSeeEmpty);
                mIsSelectAll = true;
            } else {
                mPresenter.filterSingleAreaTables((AreaTableModel.AreaModel) v.getTag(), mIsSeeEmpty);
                mIsSelectAll = false;
            }
        });

        // 设置最小宽度和内边距
        textView.setMinWidth(getResources().getDimensionPixelSize(R.dimen.common_item_width_65));
        int paddingTB = getResources().getDimensionPixelSize(R.dimen.padding_4);
        int paddingLR = getResources().getDimensionPixelSize(R.dimen.padding_8);
        ViewCompat.setPaddingRelative(textView, paddingLR, paddingTB, paddingLR, paddingTB);

        // The view has to be added first: FlexboxLayout supplies its own LayoutParams on addView,
        // and the cast and margin edits below depend on that.
        fblTableArea.addView(textView);
        FlexboxLayout.LayoutParams lp = (FlexboxLayout.LayoutParams) textView.getLayoutParams();
        lp.rightMargin = getResources().getDimensionPixelSize(R.dimen.margin_8);
        lp.bottomMargin = getResources().getDimensionPixelSize(R.dimen.margin_8);
        textView.setLayoutParams(lp);
    }

    private void clearSelectStatus() {
        for (int i = 0; i < fblTableArea.getChildCount(); i++) {
            // The cast holds because only addAreaLabelView adds children to this layout.
            TextView textView = (TextView) fblTableArea.getChildAt(i);
            textView.setTextColor(getResources().getColor(R.color.theme_text_light));
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            textView.setBackground(getResources().getDrawable(R.drawable.shape_bg_round_gray_stroke_1dp));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getResources().getDimension(R.dimen.text_size_small));
        }
    }

    /**
     * 锁定桌台
     */
    public void lockTable(AreaTableModel.TableModel table) {
        // The list stays marked disabled until the presenter calls enableRecyclerClick after the
        // lock reply.
        rvOrderTableList.setEnabled(false);
        mPresenter.lockTable(table);
    }

    /**
     * 释放
     */
    public void releaseTable(AreaTableModel.TableModel table) {
        // Same pattern as lockTable: marked disabled until enableRecyclerClick is called.
        rvOrderTableList.setEnabled(false);
        mPresenter.releaseTable(table);
    }

    /**
     * Lets the host set line-up mode directly; addOrRemoveTableLabel also overwrites it.
     */
    public void changeLineUpMode(int isOpenLineUpMode) {
        mIsLineUpMode = isOpenLineUpMode;
    }

    /**
     * 更改排队桌台状态
     *
     * @param tableModel
     *         桌台相关属性数据
     * @param isLineUpMode
     *         是否开启排队模式
     */
    public void changelineUpTableStatus(AreaTableModel.TableModel tableModel, boolean isLineUpMode) {
        // Finds the table in the full area list by id and copies the order item id and line-up
        // flag onto that entry. The adapter is notified for each match.
        for (int i = 0; i < mAllAreaModelList.size(); i++) {
            List<AreaTableModel.TableModel> beanList = mAllAreaModelList.get(i).getTableBeans();
            if (null != beanList) {
                for (int j = 0; j < beanList.size(); j++) {
                    if (beanList.get(j).getId() == tableModel.getId()) {
                        beanList.get(j).setOrderItemID(tableModel.getOrderItemID());
                        beanList.get(j).setLineUpMode(isLineUpMode);

                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * 刷新桌台
     *
     * @param bookDate
     *         预定日期
     * @param bookedTimeType
     *         餐别
     */
    public void requestTableAreaListData(int bookDate, int bookedTimeType) {
        // Plain reload, without the status-refresh flag.
        mPresenter.requestTableAreaListData(bookDate, bookedTimeType, false);
    }

    public void requestTableAreaListData(int bookDate, int bookedTimeType, boolean isRefreshTableStatus) {
        mPresenter.requestTableAreaListData(bookDate, bookedTimeType, isRefreshTableStatus);
    }

    /**
     * 刷新桌台状态
     */
    public void refreshTableStatus() {
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The presenter updates the table's status first, then re-applies the current area and
     * only-empty filters so the grid shows the change.
     */
    @Override
    public void changeTableStatus(AreaTableModel.TableModel table, int tableStatus) {
        mPresenter.changeTableStatus(table, tableStatus);
        mPresenter.refrenshTableList(mIsSelectAll, mIsSeeEmpty);
    }

    /**
     * This and the callbacks below forward presenter results to the host. A result is dropped when
     * no listener is set.
     */
    @Override
    public void onTableChanged(int operateType, JsonObject result) {
        if (mOnTableChangeListener != null) {
            mOnTableChangeListener.onTableChanged(operateType, result);
        }
    }

    @Override
    public void onOrderCancelOrComplete(JsonObject result) {
        if (mOnTableChangeListener != null) {
            mOnTableChangeListener.onOrderCancelOrComplete(result);
        }
    }

    @Override
    public void onReservePosResponse(String result) {
        if (mOnReservePosResponseListener != null) {
            mOnReservePosResponseListener.onPosResponse(result);
        }
    }

    @Override
    public void onReserveRequestError(String msg) {
        if (mOnReservePosResponseListener != null) {
            mOnReservePosResponseListener.onRequestError(msg);
        }
    }

    @Override
    public void onChangePosResponse() {
        if (mOnChangePosResponseListener != null) {
            mOnChangePosResponseListener.onPosResponse();
        }
    }

    @Override
    public void onChangeRequestError(String msg) {
        if (mOnChangePosResponseListener != null) {
            mOnChangePosResponseListener.onRequestError(msg);
        }
    }

    /**
     * Overwrites the line-up flag with the value passed in, so a normal selection (0) also ends
     * line-up mode. The host receives change type 0.
     */
    @Override
    public void addOrRemoveTableLabel(boolean isSelect, AreaTableModel.TableModel tableModel, int lineUpMode) {
        // 排队模式
        mIsLineUpMode = lineUpMode;

        mOnTableSelectedListener.onTableSelected(isSelect, tableModel, 0, mIsLineUpMode);
    }

    /**
     * Called by the presenter once a lock or release reply arrives.
     */
    @Override
    public void enableRecyclerClick() {
        rvOrderTableList.setEnabled(true);
    }

    /**
     * Reapplies the filters at once, keeping the current area choice.
     */
    public void isSeeOnlyEmpty(boolean isSeeEmpty) {
        mIsSeeEmpty = isSeeEmpty;
        mPresenter.refrenshTableList(mIsSelectAll, mIsSeeEmpty);
    }

    @Override
    public void initAreaTag(List<AreaTableModel.AreaModel> areaModelList) {
        // 保存标识，判断是否选中的是全部
        mIsSelectAll = true;

        // 1. 清空原有labels
        fblTableArea.removeAllViews();

        // 2. 重新绘制全部按钮
        AreaTableModel.AreaModel model = new AreaTableModel.AreaModel(getResources().getString(R.string.caption_order_all));
        addAreaLabelView(model);

        // 3. 绘制多个区域按钮
        for (AreaTableModel.AreaModel areaModel : areaModelList) {
            addAreaLabelView(areaModel);
        }
    }

    @Override
    public void getTableColors(TableColorReqModel.TableColorModel tableColorModel) {
        requestTableAreaListData(mMealDate, mMealTimeTypeID);
    }

    @Override
    public void getAllAreaTableList(List<AreaTableModel.AreaModel> areaModelList) {
        // Copied into the fragment's own list so later line-up flag updates have a stable list to
        // search.
        mAllAreaModelList.clear();
        mAllAreaModelList.addAll(areaModelList);

        if (null == mAllAreaModelList || mAllAreaModelList.size() == 0) {
            tvEmpty.setVisibility(View.VISIBLE);
            llArea.setVisibility(View.GONE);
            rvOrderTableList.setVisibility(View.GONE);
        } else {
            tvEmpty.setVisibility(View.GONE);
            llArea.setVisibility(View.VISIBLE);
            rvOrderTableList.setVisibility(View.VISIBLE);
        }

        // The adapter shows the full list; the area filter is reset to "all" along with the
        // labels.
        mAdapter.setAreaModelList(mAllAreaModelList);

        // 首次请求时自动选中传入的桌台
        if ((mIsFirstRequest) && (mSelectBookTableList != null) && (mSelectBookTableList.size() > 0)) {
            for (AreaTableModel.AreaModel modle : areaModelList) {
                List<AreaTableModel.TableModel> tables = modle.getTableBeans();
                if (null == tables) {
                    continue;
                }
                for (AreaTableModel.TableModel t : tables) {
                    for (TableOrderListReqModel.TableOrderModel m : mSelectBookTableList) {
                        if ((m.getTableID() == t.getId()) || (m.getTableID() == t.getTableID())) {
                            addOrRemoveTableLabel(true, t, 0);
                        }
                    }
                }
            }

            // Called whenever auto-selection runs, even if no table matched.
            if (mOnAutoSelectTableListener != null) {
                mOnAutoSelectTableListener.onAutoSelectTable();
            }
        }
        // Cleared after the first result of any kind, so later reloads never auto-select again.
        mIsFirstRequest = false;
    }

    /**
     * Only stores the values; the caller has to request the list afterwards.
     */
    public void refreshMealDateAndType(int mealDate, int mealTimeTypeId) {
        mMealDate = mealDate;
        mMealTimeTypeID = mealTimeTypeId;
    }

    @Override
    public void getSingleAreaTableList(List<AreaTableModel.AreaModel> areaModelList) {
        mSingleAreaModelList.clear();
        mSingleAreaModelList.addAll(areaModelList);

        mAdapter.setAreaModelList(mSingleAreaModelList);
    }

    @Override
    public void getAllSeeEmptyAreaTableList(List<AreaTableModel.AreaModel> tables) {
        mAdapter.setAreaModelList(tables);
    }

    @Override
    public void getSingleSeeEmptyAreaTableList(List<AreaTableModel.AreaModel> tables) {
        mAdapter.setAreaModelList(tables);
    }

    @Override
    public void requestFailedByNetWorrkError(Throwable e) {
        ErrorUtil.getInstance().handle(getActivity(), e, (dialogInterface, i) -> {
            requestTableAreaListData(mMealDate, mMealTimeTypeID, true);
            ErrorUtil.getInstance().refreshAuthToken();
            dialogInterface.dismiss();
        });
    }

    @Override
    public void onLineUpOrderList(List<LineUpOrderListModel.LineUpOrderModel> lineUpOrderList) {
        mLineUpOrderListDialog.show(mSelectTable.getTableName(), lineUpOrderList);
    }

    /**
     * 刷新桌台
     */
    @Override
    public void onRefreshTable() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public OrderTableListPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Lets the host read the current line-up mode, 0 or 1.
     */
    public int getmIsLineUpMode() {
        return mIsLineUpMode;
    }
}
