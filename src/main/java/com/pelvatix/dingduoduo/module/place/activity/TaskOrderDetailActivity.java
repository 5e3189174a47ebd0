/*
 * Shows one task order's detail. onCreate sets up the four list adapters and asks the presenter
 * for the order whose id comes in the intent extra. The presenter then calls getTaskOrderDetail
 * with the loaded model. That callback fills each labelled row, hiding rows with empty text, and
 * builds the food, venue and banquet lists with a header entry first, made from caption strings.
 * It passes departments as they come and loads the supplementary clause as HTML. Each section
 * shows either its content view or its empty-text view through showEmpty, and onDestroy releases
 * the presenter before unbinding the views.
 */
package com.pelvatix.dingduoduo.module.place.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelvatix.data.model.place.TaskOrderDetailReqModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.place.adapter.PlaceTaskBanquetDemandRecyAdapter;
import com.pelvatix.dingduoduo.module.place.adapter.PlaceTaskDepartmentRecyAdapter;
import com.pelvatix.dingduoduo.module.place.adapter.PlaceTaskFoodDemandRecyAdapter;
import com.pelvatix.dingduoduo.module.place.adapter.PlaceTaskPlaceDemandRecyAdapter;
import com.pelvatix.dingduoduo.module.place.presenter.TaskOrderDetailPresenter;
import com.pelvatix.dingduoduo.module.place.view.TaskOrderDetailView;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 任务单详情 (extra common_id): the task, then its food, venue, banquet and department demands as tables whose first
 * row names the columns, and the supplementary clauses.
 */
public class TaskOrderDetailActivity extends BaseActivity implements TaskOrderDetailView, HasPresenter<TaskOrderDetailPresenter> {
    TextView tvTitle;
    NestedScrollView svContainer;
    TextView tvTaskTitle;
    TextView tvTaskNumber;
    TextView tvCustomerName;
    TextView tvMeetingTheme;
    TextView tvTaskDate;
    TextView tvSignedSales;
    TextView tvSalesPhone;
    TextView tvTaskRequirement;
    LinearLayout llTaskTitle;
    LinearLayout llTaskNumber;
    LinearLayout llCustomerName;
    LinearLayout llMeetingTheme;
    LinearLayout llTaskDate;
    LinearLayout llSignedSales;
    LinearLayout llSalesPhone;
    LinearLayout llTaskRequirement;
    RecyclerView rvFoodDemandList;
    RecyclerView rvPlaceDemandList;
    RecyclerView rvBanquetDemandList;
    RecyclerView rvDepartmentCooperateList;
    WebView wvSupplementConditions;
    TextView tvFoodEmpty;
    TextView tvPlaceEmpty;
    TextView tvBanquetEmpty;
    TextView tvDepartmentEmpty;
    TextView tvSupplementEmpty;
    View viewLineFood;
    View viewLineBanquet;

    /**
     * Set by ButterKnife.bind in onCreate and released in onDestroy after the presenter is
     * destroyed.
     */
    private Unbinder unbinder;
    private TaskOrderDetailPresenter mPresenter;
    private PlaceTaskFoodDemandRecyAdapter mFoodAdapter;
    private PlaceTaskPlaceDemandRecyAdapter mPlaceAdapter;
    private PlaceTaskBanquetDemandRecyAdapter mBanquetAdapter;
    private PlaceTaskDepartmentRecyAdapter mDepartmentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_order_detail);
        unbinder = ButterKnife.bind(this);
        tvTitle.setText(R.string.caption_place_task_detail_title);
        mFoodAdapter = new PlaceTaskFoodDemandRecyAdapter(this);
        mPlaceAdapter = new PlaceTaskPlaceDemandRecyAdapter(this);
        // 160dp turned into pixels with the screen density: at density 2.0 this passes 320 px, at
        // 3.0 it passes 480 px.
        mPlaceAdapter.setShowMaxWidth((int) (160 * getResources().getDisplayMetrics().density));
        mBanquetAdapter = new PlaceTaskBanquetDemandRecyAdapter(this);
        mDepartmentAdapter = new PlaceTaskDepartmentRecyAdapter(this);
        setList(rvFoodDemandList, mFoodAdapter);
        setList(rvPlaceDemandList, mPlaceAdapter);
        setList(rvBanquetDemandList, mBanquetAdapter);
        setList(rvDepartmentCooperateList, mDepartmentAdapter);
        mPresenter = new TaskOrderDetailPresenter();
        mPresenter.setView(this);
        // With no extra the id falls back to 0, and the request is still sent with that id.
        mPresenter.requestTaskOrderDetail(getIntent().getIntExtra(Const.IntentDataTag.COMMON_ID, 0));
    }

    /**
     * A RecyclerView lays out no items without a layout manager, so each list gets its own
     * vertical LinearLayoutManager before its adapter.
     */
    private void setList(RecyclerView list, RecyclerView.Adapter<?> adapter) {
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    /**
     * Does not look at which view was clicked; any view wired here closes the screen.
     */
    public void onViewClicked(View view) {
        finishView();
    }

    @Override
    public void getTaskOrderDetail(TaskOrderDetailReqModel.TaskOrderDetailModel detail) {
        showRow(llTaskTitle, tvTaskTitle, detail.getTitle());
        // A number of 0 or below becomes empty text, so showRow hides the number row instead of
        // showing "0".
        showRow(llTaskNumber, tvTaskNumber, detail.getTaskorderNO() > 0 ? String.valueOf(detail.getTaskorderNO()) : "");
        showRow(llCustomerName, tvCustomerName, detail.getBookerName());
        showRow(llMeetingTheme, tvMeetingTheme, detail.getMeetSubject());
        // The date row shows only when the start date is positive; both ends pass through day(),
        // and the end date is not checked on its own.
        showRow(llTaskDate, tvTaskDate, detail.getStartDate() > 0 ? getString(R.string.caption_place_task_date_format,
                day(detail.getStartDate()), day(detail.getEndDate())) : "");
        showRow(llSignedSales, tvSignedSales, detail.getUserSeviceName());
        showRow(llSalesPhone, tvSalesPhone, detail.getUserSeviceMobile());
        showRow(llTaskRequirement, tvTaskRequirement, detail.getRemark());

        // The header entry is added only when there are meals, so no meals leaves the list empty
        // and the food empty text shows instead of a lone header.
        List<TaskOrderDetailReqModel.FoodDemandModel> foods = new ArrayList<>();
        if (detail.getMealOrder() != null && !detail.getMealOrder().isEmpty()) {
            TaskOrderDetailReqModel.FoodDemandModel header = new TaskOrderDetailReqModel.FoodDemandModel();
            header.setFormatDate(getStringRes(R.string.caption_place_task_header_date));
            header.setFormatTableName(getStringRes(R.string.caption_place_task_header_table));
            header.setPeoples(getStringRes(R.string.caption_place_task_header_people));
            foods.add(header);
            for (TaskOrderDetailReqModel.FoodDemandModel food : detail.getMealOrder()) {
                // Writes the display fields onto the server's own models: the arrival day as
                // yyyy-MM-dd, a space, then the meal-time text for the arrival time.
                food.setFormatDate(day(food.getArriveDate()) + " " + TimeUtil.getMealTimeText(String.valueOf(food.getArriveTime())));
                // Table names joined with "、", so ["A","B"] shows as "A、B"; a null list shows
                // nothing.
                food.setFormatTableName(food.getTableNameList() == null ? "" : TextUtils.join("、", food.getTableNameList()));
                foods.add(food);
            }
        }
        mFoodAdapter.setFoodDemandList(foods);
        showEmpty(rvFoodDemandList, tvFoodEmpty, foods.isEmpty());

        List<TaskOrderDetailReqModel.PlaceDemandModel> places = new ArrayList<>();
        if (detail.getPlaceOrder() != null && !detail.getPlaceOrder().isEmpty()) {
            TaskOrderDetailReqModel.PlaceDemandModel header = new TaskOrderDetailReqModel.PlaceDemandModel();
            header.setFormatDate(getStringRes(R.string.caption_place_task_header_date));
            header.setFormatPlaceName(getStringRes(R.string.caption_place_task_header_place));
            header.setPeoples(getStringRes(R.string.caption_place_task_header_people));
            header.setSubject(getStringRes(R.string.caption_place_task_header_subject));
            header.setFieldRemark(getStringRes(R.string.caption_place_task_header_field_remark));
            header.setFoodRemark(getStringRes(R.string.caption_place_task_header_food_remark));
            header.setRoomRemark(getStringRes(R.string.caption_place_task_header_room_remark));
            header.setRequirement(getStringRes(R.string.caption_place_task_header_requirement));
            header.setDeposit(getStringRes(R.string.caption_place_task_header_deposit));
            places.add(header);
            for (TaskOrderDetailReqModel.PlaceDemandModel place : detail.getPlaceOrder()) {
                // The set drops repeated days but keeps their first order, while names keeps one
                // line per item: two items on one day give one date line and two name lines.
                Set<String> dates = new LinkedHashSet<>();
                List<String> names = new ArrayList<>();
                if (place.getOrderItems() != null) {
                    for (TaskOrderDetailReqModel.PlaceDemandItemModel item : place.getOrderItems()) {
                        dates.add(day(item.getArriveDate()));
                        names.add(item.getFieldName() + " " + TimeUtil.getMealTimeText(String.valueOf(item.getBeginTime()))
                                + "-" + TimeUtil.getMealTimeText(String.valueOf(item.getEndTime())));
                    }
                }
                // Joined with newlines so each day and each venue-with-time range sits on its own
                // line within the one row.
                place.setFormatDate(TextUtils.join("\n", dates));
                place.setFormatPlaceName(TextUtils.join("\n", names));
                places.add(place);
            }
        }
        mPlaceAdapter.setPlaceDemandList(places);
        showEmpty(rvPlaceDemandList, tvPlaceEmpty, places.isEmpty());

        List<TaskOrderDetailReqModel.BanquetDemandModel> banquets = new ArrayList<>();
        if (detail.getBanquetmenus() != null && !detail.getBanquetmenus().isEmpty()) {
            TaskOrderDetailReqModel.BanquetDemandModel header = new TaskOrderDetailReqModel.BanquetDemandModel();
            header.setMenuName(getStringRes(R.string.caption_place_task_header_menu));
            header.setMenuCount(getStringRes(R.string.caption_place_task_header_count));
            header.setMenuDesc(getStringRes(R.string.caption_place_task_header_desc));
            banquets.add(header);
            // Banquet menus need no formatting and follow the header as they come.
            banquets.addAll(detail.getBanquetmenus());
        }
        mBanquetAdapter.setBanquetDemandList(banquets);
        showEmpty(rvBanquetDemandList, tvBanquetEmpty, banquets.isEmpty());

        // Departments get no header entry; null becomes an empty list so the adapter and the empty
        // check get a list.
        List<TaskOrderDetailReqModel.DepartmentModel> departments = detail.getDepartments() == null ? new ArrayList<>() : detail.getDepartments();
        mDepartmentAdapter.setDepartmentList(departments);
        showEmpty(rvDepartmentCooperateList, tvDepartmentEmpty, departments.isEmpty());

        // Null or empty clause text hides the WebView and shows the empty text, and nothing is
        // loaded.
        boolean noClause = TextUtils.isEmpty(detail.getSupplementClause());
        showEmpty(wvSupplementConditions, tvSupplementEmpty, noClause);
        if (!noClause) {
            // The clause is loaded as HTML in UTF-8 with no base URL.
            wvSupplementConditions.loadDataWithBaseURL(null, detail.getSupplementClause(), "text/html", "utf-8", null);
        }
    }

    /**
     * Turns a yyyyMMdd int into yyyy-MM-dd text through TimeUtil's format transform.
     */
    private String day(int date) {
        return TimeUtil.getDateTextByFormatTransform(String.valueOf(date), "yyyyMMdd", "yyyy-MM-dd");
    }

    /**
     * The text is set even when the row is hidden, so an empty value also clears any older text.
     */
    private void showRow(View row, TextView value, String text) {
        row.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        value.setText(text);
    }

    /**
     * Exactly one of the two views is visible afterwards.
     */
    private void showEmpty(View content, View empty, boolean isEmpty) {
        content.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        empty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public TaskOrderDetailPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected void onDestroy() {
        // The presenter is destroyed first so the running request is disposed before the views it
        // would fill are unbound.
        mPresenter.destroy();
        unbinder.unbind();
        super.onDestroy();
    }
}
