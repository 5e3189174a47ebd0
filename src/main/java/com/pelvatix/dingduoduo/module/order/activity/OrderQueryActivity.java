/*
 * Lists one meal period's orders for a date, loaded through QueryOrderPresenter, which answers
 * with getOrderSuccess and getClassifyModelList, while this screen exposes the date, meal type and
 * chosen status through the view getters. mOrders holds the last loaded list, and showOrders
 * derives mShown from it by customer classify and sort choice. The adapter, item clicks, the count
 * label and printing all read mShown. A status change reloads from the server, while sort and
 * classify changes only rerun showOrders on the device. Printing first opens the printer
 * connection screen when no Bluetooth printer is connected, then prints once that screen returns
 * RESULT_OK.
 */
package com.pelvatix.dingduoduo.module.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.data.model.order.ClassifyListResultModel;
import com.pelvatix.data.model.order.ResModelsRecord;
import com.pelvatix.data.model.order.ReserveOrdersModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.common.Config;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.order.adapter.OrderQueryRecyAdapter;
import com.pelvatix.dingduoduo.module.order.presenter.QueryOrderPresenter;
import com.pelvatix.dingduoduo.module.order.utils.FoodOrderUtils;
import com.pelvatix.dingduoduo.module.order.view.QueryOrderView;
import com.pelvatix.dingduoduo.module.printer.PrintResultToast;
import com.pelvatix.dingduoduo.module.printer.PrintTransFormUtil;
import com.pelvatix.dingduoduo.module.printer.PrinterConnectActivity;
import com.pelvatix.dingduoduo.module.printer.PrinterManager;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单查询：一个餐段的订单，按状态查询，按时间/桌台/客户/服务人员/客户分类排序，按客户分类筛选；点订单进详情；打印列出的预订单。
 * 从订单首页"订单查询"进入（日期、餐段），取消预订后带 is_refresh 回到这里（singleTask）。
 */
public class OrderQueryActivity extends BaseActivity implements QueryOrderView, HasPresenter<QueryOrderPresenter> {

    /**
     * Indexed by the position of the checked button inside rg_order_status, so this order must
     * match the order of its child buttons; the first button maps to 0 and the next three to the
     * reserve, arrive and cancel statuses.
     */
    private static final int[] STATUS = {0, Const.TableStatus.STATUS_RESERVE, Const.TableStatus.STATUS_ARRIVE, Const.TableStatus.STATUS_CANCEL};

    private QueryOrderPresenter mPresenter;
    private OrderQueryRecyAdapter mAdapter;
    private RadioGroup rgClassify;
    private TextView tvEmpty;
    private String mMealDate;
    private int mMealTimeTypeID;
    private int mOrderStatus;
    /**
     * Time sort is the default, and it keeps the order the server returned because showOrders has
     * no sort branch for it.
     */
    private int mSortId = R.id.rb_sort_time;
    /**
     * Null means no classify filter, which is what the leading "all" button sets.
     */
    private String mClassify;
    /**
     * The full result of the last load; showOrders never changes it and only copies from it.
     */
    private final List<ResModelsRecord> mOrders = new ArrayList<>();
    private final List<String> mClassifyNames = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_query);
        mMealDate = getIntent().getStringExtra(Const.IntentDataTag.EXTRA_DATE);
        mMealTimeTypeID = getIntent().getIntExtra(Const.IntentDataTag.EXTRA_MEALTIMETYPEID, 0);
        findViewById(R.id.tv_left).setOnClickListener(v -> finish());
        findViewById(R.id.tv_right).setOnClickListener(v -> printOrders());
        ((TextView) findViewById(R.id.tv_title)).setText(String.format(getStringRes(R.string.caption_order_query_title),
                TimeUtil.getDateTextByFormatTransform(mMealDate, Const.DateFormaterType.TYPE_FORMATER8, Const.DateFormaterType.TYPE_FORMATER_SP8),
                FoodOrderUtils.getMealTimeTypeName(mMealTimeTypeID)));
        tvEmpty = findViewById(R.id.tv_empty);
        rgClassify = findViewById(R.id.rg_classify);
        RecyclerView rvOrder = findViewById(R.id.rv_order_list);
        rvOrder.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OrderQueryRecyAdapter(this);
        // The adapter asks this on each bind, so its item style follows the current state: the
        // classify style is used while sorting by classify or while a classify filter is active.
        mAdapter.setOnUiStyle(() -> mSortId == R.id.rb_sort_classify || mClassify != null);
        // The position indexes mShown, the same list last handed to the adapter, so a click opens
        // the row the user actually sees after filtering and sorting.
        mAdapter.setOnItemClickedListener((view, position) -> jumpToOrderDetail(mShown.get(position)));
        rvOrder.setAdapter(mAdapter);

        ((RadioGroup) findViewById(R.id.rg_order_status)).setOnCheckedChangeListener((group, checkedId) -> {
            // Example: checking the third button gives index 2 and STATUS[2], the arrive status;
            // the list is then reloaded from the server with that status.
            mOrderStatus = STATUS[group.indexOfChild(group.findViewById(checkedId))];
            mPresenter.getOrderItems();
        });
        ((RadioGroup) findViewById(R.id.rg_sort)).setOnCheckedChangeListener((group, checkedId) -> {
            mSortId = checkedId;
            // Sorting only reorders the loaded orders, so no request is made.
            showOrders();
        });
        rgClassify.setOnCheckedChangeListener((group, checkedId) -> {
            int index = group.indexOfChild(group.findViewById(checkedId));
            // Button 0 is the "all" button added first in getClassifyModelList, so the names sit
            // one index lower: index 2 reads mClassifyNames.get(1). A result of 0, or -1 when the
            // checked view is not found, clears the filter.
            mClassify = index <= 0 ? null : mClassifyNames.get(index - 1);
            showOrders();
        });

        mPresenter = new QueryOrderPresenter();
        mPresenter.setView(this);
        // The classify list and the orders are requested together and their answers may come back
        // in either order; both paths end in showOrders.
        mPresenter.requestClassifyList();
        mPresenter.getOrderItems();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The activity is reused when another screen returns here, so only an intent carrying
        // IS_REFRESH reloads; other re-entries keep the current list.
        if (intent.getBooleanExtra(Const.IntentDataTag.IS_REFRESH, false)) {
            mPresenter.getOrderItems();
        }
    }

    /**
     * The filtered and sorted orders currently on screen; it is replaced as a whole on every
     * showOrders call.
     */
    private List<ResModelsRecord> mShown = new ArrayList<>();

    /**
     * 先按客户分类筛选，再按所选方式排序（按时间即接口返回的顺序）。
     */
    private void showOrders() {
        List<ResModelsRecord> list = new ArrayList<>();
        for (ResModelsRecord record : mOrders) {
            if (mClassify == null || mClassify.equals(record.getBookerTypeName())) {
                list.add(record);
            }
        }
        // The table, customer, service and classify sorts return a new list from the presenter;
        // the classify sort also gets the known classify names so it can order by them.
        if (mSortId == R.id.rb_sort_table) {
            list = mPresenter.sortByTableNumber(list);
        } else if (mSortId == R.id.rb_sort_customer) {
            list = mPresenter.sortModelByFirstLetter(list);
        } else if (mSortId == R.id.rb_sort_service) {
            list = mPresenter.sortServiceModelByFirstLetter(list);
        } else if (mSortId == R.id.rb_sort_classify) {
            list = mPresenter.sortModelByClassify(mClassifyNames, list);
        }
        mShown = list;
        mAdapter.setOrderList(mShown);
        // Shows the empty hint when the filter or the server result leaves nothing, for example a
        // classify with no orders.
        tvEmpty.setVisibility(mShown.isEmpty() ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(R.id.tv_order_count)).setText(String.format(getStringRes(R.string.caption_order_query_count), mShown.size()));
    }

    /** 打印当前列出的预订单（没有订单时不打印；打印机未连接时先去连接，连上后再打印）。 */
    private void printOrders() {
        if (mShown.isEmpty()) {
            showToast(getStringRes(R.string.hint_order_query_print_empty));
            return;
        }
        // When no printer is connected, the connection screen is opened; onActivityResult calls
        // printOrders again on RESULT_OK, so the same mShown is printed after connecting.
        if (!DataCacheUtil.getInstance().isBluePrinterConnect()) {
            startActivityForResult(new Intent(this, PrinterConnectActivity.class), Const.JumpRequestCode.REQUEST_CONNECT_PRINTER_FOOD);
            return;
        }
        // The page size from the printer config sets the width of the title, dotted line and order
        // rows.
        int pageSize = Config.getInstance().getPrinterConfigModel().getPageSize();
        PrintResultToast.await();
        // The title and count lines are copied from the on-screen text views, so the printout
        // repeats exactly what the header and the count label show.
        PrinterManager.getInstance().printFoodOrderList(PrintTransFormUtil.getTtitle(getStringRes(R.string.caption_order_query_print_title), pageSize),
                ((TextView) findViewById(R.id.tv_title)).getText().toString(),
                ((TextView) findViewById(R.id.tv_order_count)).getText().toString(), PrintTransFormUtil.getDottedLine(pageSize),
                PrintTransFormUtil.getFoodOrderPrintStr(PrintTransFormUtil.transformFoodOrderPrintList(mShown, pageSize), pageSize));
    }

    private void jumpToOrderDetail(ResModelsRecord record) {
        Intent intent = new Intent(this, OrderDetailActivity.class);
        intent.putExtra(Const.IntentDataTag.JUMP_FROM, Const.IntentDataTag.ORDER_QUERY_ACT);
        intent.putExtra(Const.IntentDataTag.MEAL_DATE, record.getMealDate());
        intent.putExtra(Const.IntentDataTag.MEAL_TIME_TYPE_ID, record.getMealTimeTypeID());
        intent.putExtra(Const.IntentDataTag.ORDER_STATUS, record.getOrderStatus());
        // 预留单按预留单 id 读取
        intent.putExtra(Const.IntentDataTag.ORDER_ITEM_ID, record.getOrderStatus() == Const.TableStatus.STATUS_PRE_RESERVE ? record.getId() : record.getOrderItemID());
        startActivityForResult(intent, Const.JumpRequestCode.REQUEST_ORDER_DETAIL);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from the detail screen reloads the list, since the order may have changed
        // there.
        if (requestCode == Const.JumpRequestCode.REQUEST_ORDER_DETAIL && resultCode == RESULT_OK) {
            mPresenter.getOrderItems();
        } else if (requestCode == Const.JumpRequestCode.REQUEST_CONNECT_PRINTER_FOOD && resultCode == RESULT_OK) {
            printOrders();
        }
    }

    @Override
    public String getMealDate() {
        return mMealDate;
    }

    @Override
    public int getOrderStatus() {
        return mOrderStatus;
    }

    @Override
    public int getMealTimeTypeID() {
        return mMealTimeTypeID;
    }

    @Override
    public void getOrderSuccess(ReserveOrdersModel reserveOrdersModel, List<ResModelsRecord> dealOrders) {
        // Only the processed order list is used here; the raw reserve model is not read on this
        // screen.
        getOrderSuccess(dealOrders);
    }

    @Override
    public void getOrderSuccess(List<ResModelsRecord> data) {
        mOrders.clear();
        // A null result is shown as an empty list rather than keeping the old orders.
        if (data != null) {
            mOrders.addAll(data);
        }
        showOrders();
    }

    @Override
    public void getClassifyModelList(List<ClassifyListResultModel.ClassifyModel> data) {
        // Names and buttons are rebuilt together so that button index minus one always matches the
        // name index used in the classify listener.
        mClassifyNames.clear();
        rgClassify.removeAllViews();
        addClassifyButton(getStringRes(R.string.caption_order_all));
        for (ClassifyListResultModel.ClassifyModel model : data) {
            mClassifyNames.add(model.getBookTypeName());
            addClassifyButton(model.getBookTypeName());
        }
        ((RadioButton) rgClassify.getChildAt(0)).setChecked(true);
    }

    private void addClassifyButton(String text) {
        RadioButton button = new RadioButton(this);
        // Each button needs a unique id, because RadioGroup tracks the checked button by id and
        // the classify listener finds it again with findViewById(checkedId).
        button.setId(View.generateViewId());
        button.setText(text);
        rgClassify.addView(button);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public QueryOrderPresenter getPresenter() {
        return mPresenter;
    }
}
