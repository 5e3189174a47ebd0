/*
 * Shows one user's yearly sales summary: a target figure, a completed figure with percentages and
 * a progress bar, and eight month-by-month column charts that each pair an actual value with its
 * target. onCreateView binds the views, builds twelve empty columns per chart in initView, then
 * creates the presenter. The fetch starts from initPresenter when a non-zero user id was already
 * stored, or from initData when the presenter already exists. The presenter answers through
 * onSaleYearSummary, which fills the prebuilt columns by month index and hands each chart its data
 * again. The mChartData objects are state shared between initView and that callback, so the
 * columns must exist before any result arrives.
 */
package com.pelvatix.dingduoduo.module.manager.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.manage.SaleYearSummaryModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.fragment.BaseFragment;
import com.pelvatix.dingduoduo.module.manager.presenter.SaleYearSummaryPresenter;
import com.pelvatix.dingduoduo.module.manager.view.SaleYearSumaryView;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.view.ColumnChartView;

/**
 * Serves as the view for SaleYearSummaryPresenter; the presenter is created here and exposed
 * through getPresenter.
 */
public class SaleYearSumaryFragment extends BaseFragment implements HasPresenter<SaleYearSummaryPresenter>,
        SaleYearSumaryView {
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_target)
    TextView tvTarget;
    @BindView(R.id.tv_target_percent)
    TextView tvTargetPercent;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.tv_finish_percent)
    TextView tvFinishPercent;
    @BindView(R.id.pb_sale)
    ProgressBar pbSale;
    @BindView(R.id.ccv_revenue)
    ColumnChartView ccvRevenue;
    @BindView(R.id.ccv_order_average)
    ColumnChartView ccvOrderAverage;
    @BindView(R.id.ccv_order)
    ColumnChartView ccvOrder;
    @BindView(R.id.ccv_person_average)
    ColumnChartView ccvPersonAverage;
    @BindView(R.id.ccv_person)
    ColumnChartView ccvPerson;
    @BindView(R.id.ccv_table_average)
    ColumnChartView ccvTableAverage;
    @BindView(R.id.ccv_table)
    ColumnChartView ccvTable;
    @BindView(R.id.ccv_new)
    ColumnChartView ccvNew;
    /**
     * Created in initPresenter and null until onCreateView runs; initData checks it to decide
     * whether it can request at once.
     */
    private SaleYearSummaryPresenter mPresenter;
    /**
     * Zero means no user has been set yet, so initPresenter skips the request.
     */
    private int mUserId;
    private int mYear;
    /**
     * One data object per chart, kept for the fragment's life so onSaleYearSummary can fill the
     * twelve columns that initView placed in it instead of building new charts.
     */
    private ColumnChartData mChartDataRevenue = new ColumnChartData();
    private ColumnChartData mChartDataOrderAverage = new ColumnChartData();
    private ColumnChartData mChartDataOrder = new ColumnChartData();
    private ColumnChartData mChartDataPersonAverage = new ColumnChartData();
    private ColumnChartData mChartDataPerson = new ColumnChartData();
    private ColumnChartData mChartDataTableAverage = new ColumnChartData();
    private ColumnChartData mChartDataTable = new ColumnChartData();
    private ColumnChartData mChartDataNew = new ColumnChartData();

    /**
     * The order matters: views must be bound before initView touches the chart views, and initView
     * must build the columns before initPresenter can start a request whose result indexes into
     * them.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_sale_year_sumary,
                container, false);
        ButterKnife.bind(this, view);
        initView();
        initPresenter();
        return view;
    }

    /**
     * Builds each chart with twelve empty columns, index 0 to 11, and a bottom axis labelled 1 to
     * 12; zoom and scroll are turned off so all twelve months stay in view.
     */
    private void initView() {
        List<Column> columnsRevenue = new ArrayList<>();
        List<Column> columnsOrderAverage = new ArrayList<>();
        List<Column> columnsOrder = new ArrayList<>();
        List<Column> columnsPersonAverage = new ArrayList<>();
        List<Column> columnsPerson = new ArrayList<>();
        List<Column> columnsTableAverage = new ArrayList<>();
        List<Column> columnsTable = new ArrayList<>();
        List<Column> columnsNew = new ArrayList<>();

        // One column per month, labelled 1..12
        List<AxisValue> axisXValues = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            Column column;
            column = new Column();
            // Values stay hidden until a column is selected, so the chart is not crowded with
            // twelve pairs of numbers.
            column.setHasLabels(true);
            column.setHasLabelsOnlyForSelected(true);
            columnsRevenue.add(column);

            column = new Column();
            column.setHasLabels(true);
            column.setHasLabelsOnlyForSelected(true);
            columnsOrderAverage.add(column);

            column = new Column();
            column.setHasLabels(true);
            column.setHasLabelsOnlyForSelected(true);
            columnsOrder.add(column);

            column = new Column();
            column.setHasLabels(true);
            column.setHasLabelsOnlyForSelected(true);
            columnsPersonAverage.add(column);

            column = new Column();
            column.setHasLabels(true);
            column.setHasLabelsOnlyForSelected(true);
            columnsPerson.add(column);

            column = new Column();
            column.setHasLabels(true);
            column.setHasLabelsOnlyForSelected(true);
            columnsTableAverage.add(column);

            column = new Column();
            column.setHasLabels(true);
            column.setHasLabelsOnlyForSelected(true);
            columnsTable.add(column);

            column = new Column();
            column.setHasLabels(true);
            column.setHasLabelsOnlyForSelected(true);
            columnsNew.add(column);

            // Axis value 0 carries label "1", so month n sits at index n - 1, the same index
            // onSaleYearSummary uses for list entries.
            axisXValues.add(new AxisValue(i).setLabel(String.valueOf(i + 1)));
        }

        // One Axis instance is handed to all eight charts, so a change to it shows on every chart.
        Axis axisX = new Axis(axisXValues);

        axisX.setMaxLabelChars(0);
        mChartDataRevenue.setColumns(columnsRevenue);
        mChartDataRevenue.setAxisXBottom(axisX);
        ccvRevenue.setZoomEnabled(false);
        ccvRevenue.setScrollEnabled(false);
        ccvRevenue.setColumnChartData(mChartDataRevenue);

        mChartDataOrderAverage.setColumns(columnsOrderAverage);
        mChartDataOrderAverage.setAxisXBottom(axisX);
        ccvOrderAverage.setZoomEnabled(false);
        ccvOrderAverage.setScrollEnabled(false);
        ccvOrderAverage.setColumnChartData(mChartDataOrderAverage);


        mChartDataOrder.setColumns(columnsOrder);
        mChartDataOrder.setAxisXBottom(axisX);
        ccvOrder.setZoomEnabled(false);
        ccvOrder.setScrollEnabled(false);
        ccvOrder.setColumnChartData(mChartDataOrder);

        mChartDataPersonAverage.setColumns(columnsPersonAverage);
        mChartDataPersonAverage.setAxisXBottom(axisX);
        ccvPersonAverage.setZoomEnabled(false);
        ccvPersonAverage.setScrollEnabled(false);
        ccvPersonAverage.setColumnChartData(mChartDataPersonAverage);

        mChartDataPerson.setColumns(columnsPerson);
        mChartDataPerson.setAxisXBottom(axisX);
        ccvPerson.setZoomEnabled(false);
        ccvPerson.setScrollEnabled(false);
        ccvPerson.setColumnChartData(mChartDataPerson);

        mChartDataTableAverage.setColumns(columnsTableAverage);
        mChartDataTableAverage.setAxisXBottom(axisX);
        ccvTableAverage.setZoomEnabled(false);
        ccvTableAverage.setScrollEnabled(false);
        ccvTableAverage.setColumnChartData(mChartDataTableAverage);

        mChartDataTable.setColumns(columnsTable);
        mChartDataTable.setAxisXBottom(axisX);
        ccvTable.setZoomEnabled(false);
        ccvTable.setScrollEnabled(false);
        ccvTable.setColumnChartData(mChartDataTable);

        mChartDataNew.setColumns(columnsNew);
        mChartDataNew.setAxisXBottom(axisX);
        ccvNew.setZoomEnabled(false);
        ccvNew.setScrollEnabled(false);
        ccvNew.setColumnChartData(mChartDataNew);
    }

    /**
     * Uses the user id and year that initData stored if it ran before the view existed; for
     * example initData(42, y) called before onCreateView leads to requestSaleYearSummary(y, 42)
     * here.
     */
    private void initPresenter() {
        mPresenter = new SaleYearSummaryPresenter();
        mPresenter.setView(this);
        if (mUserId != 0) {
            mPresenter.requestSaleYearSummary(mYear, mUserId);
        }
    }

    @Override
    public SaleYearSummaryPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * Stores the user and year; when the presenter already exists the request goes out at once,
     * otherwise initPresenter sends it later. Calling it again after the view exists requests a
     * new summary, and the year shown is whatever mYear holds when the result arrives.
     */
    public void initData(int userId, int year) {
        mUserId = userId;
        mYear = year;
        if (mPresenter != null) {
            mPresenter.requestSaleYearSummary(mYear, mUserId);
        }
    }

    @Override
    public void onSaleYearSummary(SaleYearSummaryModel.Data data) {
        tvYear.setText(String.valueOf(mYear));

        SaleYearSummaryModel.TotalModel model = data.getUserServiceSalesTargetTotalModel();

        // Amounts are floored to whole numbers for display, so 12345.9 shows as 12345.
        tvTarget.setText(String.valueOf((int) Math.floor(model.getTargetOrderAmount())));
        // Prefixes the floored share of the store target with a fixed label and a percent sign; a
        // rate of 37.8 shows as 37%.
        tvTargetPercent.setText("占门店目标".concat((int) Math.floor(model.getTargetOrderAmountRate()) + "%"));
        tvFinish.setText(String.valueOf((int) Math.floor(model.getOrderAmount())));

        // A rate of 87.6 gives the three-character prefix followed by "87%".
        SpannableString content = new SpannableString("已完成" + (int) Math.floor(model.getOrderAmountRate()) + "%");

        // Starting at index 3 skips the three-character prefix, so only the number and percent
        // sign, "87%" in the example, take the accent color.
        content.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.theme_text_accent)), 3,
                content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        tvFinishPercent.setText(content);

        // The cast truncates toward zero, which matches the floor used in the text for
        // non-negative rates; the bar's maximum comes from the layout, not from this code.
        pbSale.setProgress((int) model.getOrderAmountRate());

        List<SaleYearSummaryModel.RevenueModel> revenueModels = data.getUserServiceSalesOrderAmountMonthModels();

        // Each month gets two sub-columns, the actual value first and its target second in gray;
        // every later chart follows the same actual-then-target order.
        for (int i = 0; i < revenueModels.size(); i++) {
            List<SubcolumnValue> values = new ArrayList<>();
            values.add(new SubcolumnValue((float) revenueModels.get(i).getOrderAmount(), getResources().getColor(R.color
                    .green_cc)));
            values.add(new SubcolumnValue((float) revenueModels.get(i).getTargetOrderAmount(), getResources().getColor(R
                    .color.grayEF)));

            // The column already belongs to the chart data, so setting its values changes that
            // data in place.
            Column column = mChartDataRevenue.getColumns().get(i);
            column.setValues(values);
        }
        // Handing the data over again makes the view pick up the new values.
        ccvRevenue.setColumnChartData(mChartDataRevenue);

        List<SaleYearSummaryModel.OrderAverageModel> orderAverageModels = data.getUserServiceSalesPerOrderConsumeMonthModels();

        for (int i = 0; i < orderAverageModels.size(); i++) {
            List<SubcolumnValue> values = new ArrayList<>();
            values.add(new SubcolumnValue((float) orderAverageModels.get(i).getPerOrderConsume(), Color.parseColor("#E1B497")));
            values.add(new SubcolumnValue((float) orderAverageModels.get(i).getTargetPerOrderConsume(), getResources().getColor
                    (R.color.grayEF)));

            Column column = mChartDataOrderAverage.getColumns().get(i);
            column.setValues(values);
        }
        ccvOrderAverage.setColumnChartData(mChartDataOrderAverage);


        // Counts go into SubcolumnValue without the explicit float cast that the amount and
        // average charts use.
        List<SaleYearSummaryModel.OrderNumModel> orderNumModels = data.getUserServiceSalesOrderCountMonthModels();
        for (int i = 0; i < orderNumModels.size(); i++) {
            List<SubcolumnValue> values = new ArrayList<>();
            values.add(new SubcolumnValue(orderNumModels.get(i).getOrderCount(), Color.parseColor("#E1B497")));
            values.add(new SubcolumnValue(orderNumModels.get(i).getTargetOrderCount(), getResources().getColor(R.color
                    .grayEF)));

            Column column = mChartDataOrder.getColumns().get(i);
            column.setValues(values);

        }
        ccvOrder.setColumnChartData(mChartDataOrder);

        List<SaleYearSummaryModel.PersonAverageModel> personAverageModels = data.getUserServiceSalesPerPersonConsumeMonthModels();

        for (int i = 0; i < personAverageModels.size(); i++) {
            List<SubcolumnValue> values = new ArrayList<>();
            values.add(new SubcolumnValue((float) personAverageModels.get(i).getPerPersonConsume(), Color.parseColor("#91C7EF")));
            values.add(new SubcolumnValue((float) personAverageModels.get(i).getTargetPerPersonConsume(), getResources().getColor
                    (R.color.grayEF)));

            Column column = mChartDataPersonAverage.getColumns().get(i);
            column.setValues(values);
        }
        ccvPersonAverage.setColumnChartData(mChartDataPersonAverage);
        List<SaleYearSummaryModel.PersonNumModel> personNumModels = data.getUserServiceSalesPeopleCountMonthModels();

        for (int i = 0; i < personNumModels.size(); i++) {
            List<SubcolumnValue> values = new ArrayList<>();
            values.add(new SubcolumnValue(personNumModels.get(i).getPeopleCount(), Color.parseColor("#91C7EF")));
            values.add(new SubcolumnValue(personNumModels.get(i).getTargetPeopleCount(), getResources().getColor
                    (R.color.grayEF)));

            Column column = mChartDataPerson.getColumns().get(i);
            column.setValues(values);

        }
        ccvPerson.setColumnChartData(mChartDataPerson);

        List<SaleYearSummaryModel.TableAverageModel> tableAverageModels = data.getUserServiceSalesPerTableConsumeMonthModels();

        for (int i = 0; i < tableAverageModels.size(); i++) {
            List<SubcolumnValue> values = new ArrayList<>();
            values.add(new SubcolumnValue((float) tableAverageModels.get(i).getPerTableConsume(), Color.parseColor("#E5C6EF")));
            values.add(new SubcolumnValue((float) tableAverageModels.get(i).getTargetPerTableConsume(), getResources().getColor
                    (R.color.grayEF)));

            Column column = mChartDataTableAverage.getColumns().get(i);
            column.setValues(values);
        }
        ccvTableAverage.setColumnChartData(mChartDataTableAverage);

        List<SaleYearSummaryModel.TableNumModel> tableNumModels = data.getUserServiceSalesTableCountMonthModels();
        for (int i = 0; i < tableNumModels.size(); i++) {
            List<SubcolumnValue> values = new ArrayList<>();
            values.add(new SubcolumnValue(tableNumModels.get(i).getTableCount(), Color.parseColor("#E5C6EF")));
            values.add(new SubcolumnValue(tableNumModels.get(i).getTargetTableCount(), getResources().getColor
                    (R.color.grayEF)));

            Column column = mChartDataTable.getColumns().get(i);
            column.setValues(values);

        }
        ccvTable.setColumnChartData(mChartDataTable);

        // The last chart pairs the new booker count with its target in the same way, filling up to
        // twelve columns.
        List<SaleYearSummaryModel.NewCustomerModel> newCustomerModels = data.getUserServiceSalesNewBookerCountMonthModels();

        for (int i = 0; i < newCustomerModels.size(); i++) {
            List<SubcolumnValue> values = new ArrayList<>();
            values.add(new SubcolumnValue(newCustomerModels.get(i).getNewBookerCount(), Color.parseColor("#E59495")));
            values.add(new SubcolumnValue(newCustomerModels.get(i).getTargetNewBookerCount(), getResources().getColor
                    (R.color.grayEF)));

            Column column = mChartDataNew.getColumns().get(i);
            column.setValues(values);
        }
        ccvNew.setColumnChartData(mChartDataNew);
    }

}
