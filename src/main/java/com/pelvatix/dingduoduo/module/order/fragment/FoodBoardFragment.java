/*
 * Renders a food dashboard: three sharing counters, a sales-kit list, an order-count bar chart per
 * person, a revenue-prediction bar chart per person, and a ring chart of order-cancellation causes
 * with a legend list. onCreateView binds the views and configures both bar charts once through
 * initAxis and initBarChart. initData then fills every widget from one result model, and a later
 * call replaces the earlier data. The fragment converts the legend rows for its own CommonAdapter
 * through onConvert. onDestroyView detaches both lists before unbinding, and after that initData
 * must not run.
 */
package com.pelvatix.dingduoduo.module.order.fragment;

import android.graphics.Matrix;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.pelvatix.data.model.rank.FoodDashboardModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.CustomXAxisRenderer;
import com.pelvatix.dingduoduo.base.ui.fragment.BaseFragment;
import com.pelvatix.dingduoduo.base.ui.util.TextFormatUtil;
import com.pelvatix.dingduoduo.base.ui.util.ViewUtil;
import com.pelvatix.dingduoduo.common.CommonAdapter;
import com.pelvatix.dingduoduo.module.order.adapter.SaleKitBoardAdapter;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

/**
 * Serves as the legend adapter's row converter, so each legend row is filled by onConvert below.
 */
public class FoodBoardFragment extends BaseFragment implements CommonAdapter.Convert<FoodDashboardModel.LoseCauseModel> {

    @BindView(R.id.tv_share_num)
    TextView tvShareNum;
    @BindView(R.id.tv_share_times)
    TextView tvShareTimes;
    @BindView(R.id.tv_popularize_customer_num)
    TextView tvPopularizeCustomerNum;
    @BindView(R.id.rv_sale_kit)
    RecyclerView rvSaleKit;
    @BindView(R.id.bc_order_num)
    BarChart bcOrderNum;
    @BindView(R.id.bc_sale_predict)
    BarChart bcSalePredict;
    @BindView(R.id.pcv_lose_rate)
    PieChartView pcvLoseRate;
    @BindView(R.id.rv_lose_rate)
    RecyclerView rvLoseRate;

    /**
     * Created in initView and nulled in onDestroyView; initData relies on both adapters existing.
     */
    private SaleKitBoardAdapter mSaleKitBoardAdapter;
    private CommonAdapter<FoodDashboardModel.LoseCauseModel> mPieChartViewLegendAdapter;

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_food_board, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * Runs once per created view: each bar chart gets its axis setup before its chart setup, and
     * the pie chart's rotation and touch enlargement are switched off.
     */
    private void initView() {

        mSaleKitBoardAdapter = new SaleKitBoardAdapter();
        mSaleKitBoardAdapter.setEmptyView(R.layout.layout_empty_data_board, rvSaleKit);
        rvSaleKit.setAdapter(mSaleKitBoardAdapter);

        //订单数量柱状图
        initAxis(bcOrderNum);
        initBarChart(bcOrderNum);

        //销售预测柱状图
        initAxis(bcSalePredict);
        initBarChart(bcSalePredict);

        //饼状图
        pcvLoseRate.setChartRotationEnabled(false);//设置不可以旋转
        pcvLoseRate.setTouchAdditional(0);//设置触摸时的额外放大值

        mPieChartViewLegendAdapter = new CommonAdapter<>(R.layout.item_pie_chart_view_legend, this);
        rvLoseRate.setAdapter(mPieChartViewLegendAdapter);
    }

    /**
     * 初始化图，必须在setData前调用
     */
    private void initBarChart(BarChart barChart) {
        //背景颜色
        barChart.setDrawGridBackground(false);
        barChart.setDrawBorders(false);
        //以下几句是设置是否可以拖动和双指放大缩小
        barChart.setDragEnabled(true);
        barChart.setTouchEnabled(true);
        // Dragging stays on but scaling is off, so the x zoom set by the data setters is the only
        // zoom and the user can only pan across it.
        barChart.setScaleEnabled(false);

        barChart.getLegend().setEnabled(false);   //不显示图例
        barChart.getDescription().setEnabled(false); //不显示描述
        // This text is drawn when initData passes null data for an empty list.
        barChart.setNoDataText(getStringRes(R.string.caption_common_empty_data_temporary));
        barChart.getPaint(Chart.PAINT_INFO).setTextSize(14);
        barChart.setNoDataTextColor(getColorRes(R.color.gray9));

        barChart.setExtraLeftOffset(20);
        barChart.setExtraRightOffset(10);
        barChart.setExtraBottomOffset(40);

        // Swaps in CustomXAxisRenderer, built on this chart's view port, x axis and left-axis
        // transformer; the stacked name labels from the data setters go through it.
        CustomXAxisRenderer mRightXAxisRenderer = new CustomXAxisRenderer(barChart.getViewPortHandler(), barChart.getXAxis(),
                barChart.getTransformer(YAxis.AxisDependency.LEFT));
        barChart.setXAxisRenderer(mRightXAxisRenderer);
    }

    /**
     * Label granularity 1 keeps x labels on whole values, which the name formatters cast to a list
     * index; the right axis is switched off so only the left axis carries values.
     */
    private void initAxis(BarChart barChart) {
        //设置X轴属性
        XAxis xAxis = barChart.getXAxis();
        xAxis.setEnabled(true);//设置轴启用或禁用 如果禁用以下的设置全部不生效
        xAxis.setDrawAxisLine(true);//是否绘制轴线
        xAxis.setDrawLabels(true);//是否绘制x轴标签
        xAxis.setDrawGridLines(false);//绘制格子线 在柱形图

        //设置x轴文本颜色
        xAxis.setTextColor(getColorRes(R.color.gray9));

        //设置x轴 lable 间隔
        xAxis.setGranularity(1.0f);
        xAxis.setTextSize(12f);

        //设置x轴的显示位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        xAxis.setAxisLineWidth(1f);
        xAxis.setAxisLineColor(getColorRes(R.color.color_EAEBF0));

        // The left axis holds the values and the grid lines; its range and label count are set
        // later for each data set.
        YAxis axisLeft = barChart.getAxisLeft();
        axisLeft.setEnabled(true);//设置轴启用或禁用 如果禁用以下的设置全部不生效
        axisLeft.setDrawAxisLine(false);
        axisLeft.setDrawLabels(true);
        axisLeft.setDrawGridLines(true);
        axisLeft.setGridColor(getColorRes(R.color.color_EAEBF0));
        axisLeft.setTextColor(getColorRes(R.color.gray9));

        //禁用右边的轴
        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setEnabled(false);
    }

    /**
     * resModel, its operation record and every list in it are dereferenced without null checks, so
     * each must be non-null; an empty list is the supported way to show no data.
     */
    public void initData(FoodDashboardModel.ResModel resModel) {
        tvShareNum.setText(String.valueOf(resModel.getOperationRecordModel().getShareNum()));
        tvShareTimes.setText(String.valueOf(resModel.getOperationRecordModel().getShareTimes()));
        tvPopularizeCustomerNum.setText(String.valueOf(resModel.getOperationRecordModel().getPopularizeCustomerNum()));
        mSaleKitBoardAdapter.setNewData(resModel.getSalesKitModels());

        //订单数量
        List<FoodDashboardModel.SalesPerformanceOrderCountModel> orderCountModels = resModel.getSalesPerformanceOrderCountModels();
        int orderNumSize = orderCountModels.size();
        if (orderNumSize > 0) {
            setOrderNumBarChatData(orderCountModels, orderNumSize);
        } else {
            bcOrderNum.setData(null);
            bcOrderNum.invalidate();
        }

        //销售预测
        List<FoodDashboardModel.SalesPerformanceOrderPredictModel> predictModels
                = resModel.getSalesPerformanceOrderPredictModels();
        int predictSize = predictModels.size();
        if (predictSize > 0) {
            setSalePredictBarChatData(predictModels, predictSize);
        } else {
            bcSalePredict.setData(null);
            bcSalePredict.invalidate();
        }

        // The slice list and the legend list are built in step, so each legend row matches one
        // slice in the same order and color.
        List<SliceValue> sliceValues = new ArrayList<>();
        //将列表对应的值取出来用于生成原点，共用，所以写在这里
        int dataSize = resModel.getLoseCauseModels().size();
        List<FoodDashboardModel.LoseCauseModel> pieChartViewLegendModels = new ArrayList<>();
        if (dataSize > 0) {
            //超过原点展示数量的直接归到其他中
            //数据展示数量
            int shapeNum = dataSize > 4 ? 4 : dataSize;

            // Sums the rates of the shown causes so the grey remainder can be taken from 100: with
            // rates 30, 20, 15 and 10 it comes to 25.
            double pieChartRate = 0.0d;
            // At most four causes get their own slice; for example, with 6 causes items 0 to 3 are
            // shown and the rest fold into the remainder.
            for (int i = 0; i < shapeNum; i++) {
                FoodDashboardModel.LoseCauseModel item = resModel.getLoseCauseModels().get(i);

                // Each item is both a legend row and a slice: its rate is read as a percentage,
                // and getColor holds a color resource id that getColorRes resolves.
                pieChartViewLegendModels.add(item);
                //算出所有占比
                pieChartRate += item.getCancelOrderRate();
                //将values加进去
                sliceValues.add(new SliceValue((float) item.getCancelOrderRate(), getColorRes(item.getColor())));
            }

            //处理第五项 其他
            double other = 100.0d - pieChartRate;
            // With four or fewer causes, or when the first four already reach 100, no extra slice
            // or legend row is added.
            if (dataSize > 4 && other > 0D) {
                sliceValues.add(new SliceValue((float) other, getColorRes(R.color.gray9)));

                //占用用于显示的item设置其他这一项
                FoodDashboardModel.LoseCauseModel otherModel = new FoodDashboardModel.LoseCauseModel();
                otherModel.setColor(R.color.gray9);
                otherModel.setCancelOrderReason("其他");
                otherModel.setCancelOrderRate(other);
                pieChartViewLegendModels.add(otherModel);
            }
        } else {
            // With no causes, a single full grey ring is drawn with a placeholder legend row whose
            // rate of -1 tells onConvert to leave the rate text blank.
            sliceValues.add(new SliceValue(100, getColorRes(R.color.grayDE)));
            FoodDashboardModel.LoseCauseModel otherModel = new FoodDashboardModel.LoseCauseModel();
            otherModel.setColor(R.color.grayDE);
            otherModel.setCancelOrderReason("暂无数据");
            otherModel.setCancelOrderRate(-1.0D);
            pieChartViewLegendModels.add(otherModel);
        }
        mPieChartViewLegendAdapter.setNewData(pieChartViewLegendModels);

        // A center circle at 0.8 of the radius turns the pie into a thin ring, with no gaps
        // between slices.
        PieChartData pieChartData = new PieChartData(sliceValues)
                .setHasCenterCircle(true)
                .setCenterCircleScale(0.8f) //设置内环半径比例
                .setSlicesSpacing(0);

        pcvLoseRate.setPieChartData(pieChartData);
    }

    /**
     * 设置各个人员销售预测柱状图图表数据
     */
    private void setSalePredictBarChatData(List<FoodDashboardModel.SalesPerformanceOrderPredictModel> predictModels, int predictSize) {
        // Starts at 0 and only grows, so the axis top is never below 0 even if every amount is
        // negative.
        double maxRecordNum = 0;
        //超过页面可显示数量
        int maxShowNum = 10;
        for (int i = 0; i < predictSize; i++) {
            FoodDashboardModel.SalesPerformanceOrderPredictModel item = predictModels.get(i);
            if (maxRecordNum < item.getPredictRevenueAmount()) {
                maxRecordNum = (item.getPredictRevenueAmount());
            }
        }
        //保留最大值，但是转换为数值为5的倍数用于展示数据
        int avgButtomAreaNum = 5;
        // Rounds the top up to a multiple of 5: a largest amount of 23 gives ceil(4.6) = 5, so the
        // axis ends at 25, while 20 stays 20.
        double area = Math.ceil(maxRecordNum / avgButtomAreaNum);
        maxRecordNum = area * avgButtomAreaNum;

        List<BarEntry> noGroupEntries = new ArrayList<>();
        for (int i = 0; i < predictSize; ++i) {
            FoodDashboardModel.SalesPerformanceOrderPredictModel item = predictModels.get(i);
            // Each bar's x is its list index, which the axis formatter maps back to the person's
            // name.
            BarEntry entry = new BarEntry(i, (float) item.getPredictRevenueAmount());
            noGroupEntries.add(entry);
        }

        //集合超过1个屏幕则开启滚动。滚动矩阵
        final int nowSize = predictSize < maxShowNum ? maxShowNum : predictSize;
        // Fewer than 10 people still reserve 10 slots so bars keep a fixed width; 15 people
        // reserve 15.
        bcSalePredict.getXAxis().setAxisMaximum(nowSize);
        bcSalePredict.getXAxis().setLabelCount(nowSize);
        bcSalePredict.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int x = (int) value;
                // Slots beyond the data, such as 7 to 9 when only 7 people are shown, get no
                // label.
                if (x < 0 || x >= predictSize) {
                    return "";
                } else {
                    String txt = "";
                    // Puts one character per line so a name reads top to bottom under its bar; a
                    // three-character name becomes three lines joined by newlines.
                    char[] chars = predictModels.get(x).getUserServiceName().toCharArray();
                    for (int i = 0; i < chars.length; i++) {
                        txt += chars[i];
                        if (i < chars.length - 1) {
                            txt += "\n";
                        }
                    }
                    return txt;
                }
            }
        });
        bcSalePredict.getAxisLeft().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return TextFormatUtil.formatDoubleNoZero(value);
            }
        });
        bcSalePredict.getAxisLeft().setAxisMinimum(0);
        bcSalePredict.getAxisLeft().setAxisMaximum((float) maxRecordNum);
        // Five left-axis labels span from 0 to the rounded maximum.
        bcSalePredict.getAxisLeft().setLabelCount(avgButtomAreaNum);

        BarDataSet barDataSet = new BarDataSet(noGroupEntries, "");
        barDataSet.setColor(getColorRes(R.color.color_6DD230));
        // Returning an empty string hides the value text above every bar.
        barDataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });

        BarData barData = new BarData(barDataSet);
        //设置条柱的宽度，区间[0,1]
        barData.setBarWidth(0.3f);
        //最后才设置data
        bcSalePredict.setData(barData);

        Matrix m = new Matrix();
        // Zooms x by nowSize/10 so that ten slots fill the view: 15 people give 1.5 and the rest
        // is reached by dragging, while 10 or fewer give 1 and no scrolling.
        m.postScale(nowSize / 10f, 1f);//两个参数分别是x,y轴的缩放比例。例如：将x轴的数据放大为之前的1.5倍
        bcSalePredict.getViewPortHandler().refresh(m, bcOrderNum, false);//应用缩放矩阵

        // Bars grow upward over 400 ms.
        bcSalePredict.animateY(400);
    }

    /**
     * 设置各个人员订单数量柱状图表数据
     */
    private void setOrderNumBarChatData(List<FoodDashboardModel.SalesPerformanceOrderCountModel> orderCountModels, int orderNumSize) {
        // Same layout as the prediction chart, but on whole order counts, with a blue bar color
        // and integer left-axis labels.
        double maxRecordNum = 0;
        //超过页面可显示数量
        int maxShowNum = 10;
        for (int i = 0; i < orderNumSize; i++) {
            FoodDashboardModel.SalesPerformanceOrderCountModel item = orderCountModels.get(i);
            if (maxRecordNum < item.getOrderCount()) {
                maxRecordNum = (item.getOrderCount());
            }
        }
        //保留最大值，但是转换为数值为5的倍数用于展示数据
        int avgButtomAreaNum = 5;
        // A largest count from 1 to 4 rounds up to an axis top of 5; a largest count of 0 leaves
        // it at 0.
        double area = Math.ceil(maxRecordNum / avgButtomAreaNum);
        maxRecordNum = area * avgButtomAreaNum;

        List<BarEntry> noGroupEntries = new ArrayList<>();
        for (int i = 0; i < orderNumSize; ++i) {
            FoodDashboardModel.SalesPerformanceOrderCountModel item = orderCountModels.get(i);
            BarEntry entry = new BarEntry(i, item.getOrderCount());
            noGroupEntries.add(entry);
        }

        //集合超过1个屏幕则开启滚动。滚动矩阵
        final int nowSize = orderNumSize < maxShowNum ? maxShowNum : orderNumSize;
        // Reserves at least 10 slots; more than 10 people widen the range, and the zoom below
        // makes it scroll.
        bcOrderNum.getXAxis().setAxisMaximum(nowSize);
        bcOrderNum.getXAxis().setLabelCount(nowSize);
        bcOrderNum.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int x = (int) value;
                if (x < 0 || x >= orderNumSize) {
                    return "";
                } else {
                    String txt = "";
                    char[] chars = orderCountModels.get(x).getUserServiceName().toCharArray();
                    for (int i = 0; i < chars.length; i++) {
                        txt += chars[i];
                        if (i < chars.length - 1) {
                            txt += "\n";
                        }
                    }
                    return txt;
                }
            }
        });
        bcOrderNum.getAxisLeft().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Truncates axis values to integers because order counts are whole numbers.
                return String.valueOf((int) value);
            }
        });
        bcOrderNum.getAxisLeft().setAxisMinimum(0);
        bcOrderNum.getAxisLeft().setAxisMaximum((float) maxRecordNum);
        bcOrderNum.getAxisLeft().setLabelCount(avgButtomAreaNum);

        BarDataSet barDataSet = new BarDataSet(noGroupEntries, "");
        barDataSet.setColor(getColorRes(R.color.color_387DFF));
        barDataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });

        BarData barData = new BarData(barDataSet);
        //设置条柱的宽度，区间[0,1]
        barData.setBarWidth(0.3f);
        //最后才设置data
        bcOrderNum.setData(barData);

        Matrix m = new Matrix();
        m.postScale(nowSize / 10f, 1f);//两个参数分别是x,y轴的缩放比例。例如：将x轴的数据放大为之前的1.5倍
        // Applies the zoom without an immediate redraw; the animation that follows redraws the
        // chart.
        bcOrderNum.getViewPortHandler().refresh(m, bcOrderNum, false);//应用缩放矩阵

        bcOrderNum.animateY(400);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both lists are detached before unbind, which nulls the RecyclerView fields.
        rvSaleKit.setAdapter(null);
        rvLoseRate.setAdapter(null);
        mSaleKitBoardAdapter = null;
        mPieChartViewLegendAdapter = null;
        unbinder.unbind();
    }

    @Override
    public void onConvert(@NonNull BaseViewHolder helper, FoodDashboardModel.LoseCauseModel item, int position, RecyclerView recyclerView) {
        View point = helper.getView(R.id.v_point);
        // The tag marks a row view as already resized, so the sizing below runs once per view and
        // is skipped when the view is recycled.
        if (point.getTag() == null) {
            point.setTag(true);

            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) point.getLayoutParams();
            // Width and height are in pixels, as layout params take them.
            params.width = 8;
            params.height = 8;
            point.setLayoutParams(params);

            TextView tvName = helper.getView(R.id.tv_name);
            tvName.setTextSize(14);
            ((TextView) helper.getView(R.id.tv_rate)).setTextSize(14);
        }
        // Passes the item's color with eight corner radii of 20 for the dot's background.
        ViewUtil.initBackground(helper.getView(R.id.v_point), item.getColor(),
                new float[]{20f, 20f, 20f, 20f, 20f, 20f, 20f, 20f}, 0, 0);
        helper.setText(R.id.tv_name, item.getCancelOrderReason());
        // A rate of -1 marks the placeholder row and shows no text; any other rate gets a percent
        // sign appended.
        helper.setText(R.id.tv_rate, item.getCancelOrderRate() == -1D ? ""
                : TextFormatUtil.formatDoubleNoZero(item.getCancelOrderRate()) + "%");
    }
}
