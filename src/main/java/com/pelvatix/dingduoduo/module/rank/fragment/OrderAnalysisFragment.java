/*
 * Shows each member's order count twice: as rows of a list and as a bar chart that scrolls
 * sideways. onCreateView binds the views and runs initView, which styles the header row and colour
 * dot, attaches the list adapter and sets up the chart's axes and options once. refreshData can
 * only be called after that, because it needs the adapter and chart. It passes the rows to the
 * adapter, then builds the chart after layout: it adds empty bars around wide names and reads each
 * name back through a map keyed by x position. onConvert fills each list row, and onDestroyView
 * releases the bound views.
 */
package com.pelvatix.dingduoduo.module.rank.fragment;

import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.Utils;
import com.pelvatix.data.model.rank.OrderAnalysisModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.fragment.BaseFragment;
import com.pelvatix.dingduoduo.base.ui.util.TextFormatUtil;
import com.pelvatix.dingduoduo.base.ui.util.ViewUtil;
import com.pelvatix.dingduoduo.common.CommonAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lecho.lib.hellocharts.model.ColumnChartData;

/**
 * 订单分析
 */
public class OrderAnalysisFragment extends BaseFragment implements CommonAdapter.Convert<OrderAnalysisModel.ResModel> {

    @BindView(R.id.v_point)
    View vPoint;
    @BindView(R.id.bc_order)
    BarChart bcOrder;

    /**
     * Header row whose three text views use the same ids as the item layout that onConvert fills,
     * so captions and cells share one column scheme.
     */
    @BindView(R.id.ll_type_num_rate)
    LinearLayout llTypeNumRate;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_rate)
    TextView tvRate;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;

    /**
     * Kept so onDestroyView can clear the bound view fields.
     */
    private Unbinder unbinder;
    /**
     * Created in initView; refreshData dereferences it, so it needs the view to have been created
     * first.
     */
    private CommonAdapter mOrderAdapter;

    private ColumnChartData mChartDataTarget = new ColumnChartData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_order_analysis, container, false);
        // Binding must come before initView, which reads every bound field.
        unbinder = ButterKnife.bind(this, contentView);

        initView();

        return contentView;
    }

    private void initView() {

        // 颜色提示点背景色
        final float[] roundRadius = new float[]{20.0f, 20.0f, 20.0f, 20.0f, 20.0f, 20.0f, 20.0f, 20.0f};
        ViewUtil.initBackground(vPoint, R.color.color_CCEABB, roundRadius, 0, 0);

        // 设置圆角大小单位：px
        float radius = ViewUtil.dpToPx(8.0f);
        // 8 dp converted to pixels, applied to every corner of the header background.
        final float[] radiusTopAndBottom = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};

        // 标题布局默认灰色，且无边线
        ViewUtil.initBackground(llTypeNumRate, R.color.grayF6, radiusTopAndBottom, 0, 0);

        // Header captions are fixed text; the list rows put name, count and rate under them.
        tvType.setText("成员");
        tvType.setTextColor(getColorRes(R.color.gray9));

        tvNum.setText("订单/个");
        tvNum.setTextColor(getColorRes(R.color.gray9));

        tvRate.setText("成交占比");
        tvRate.setTextColor(getColorRes(R.color.gray9));

        // 列表
        mOrderAdapter = new CommonAdapter<>(R.layout.item_type_num_rate, this);
        // Passing this as the Convert callback makes onConvert bind every row.
        rvOrder.setAdapter(mOrderAdapter);

        // 柱形图坐标轴
        initAxis(bcOrder);
        // 柱形图
        initBarChart(bcOrder);
    }

    /**
     * Drag is on but scaling is off, so users pan across wide data while refreshData alone sets
     * the zoom.
     */
    private void initBarChart(BarChart barChart) {
        // 背景色
        barChart.setDrawGridBackground(false);
        // 边界线
        barChart.setDrawBorders(false);
        // 拖动
        barChart.setDragEnabled(true);
        // 缩放
        barChart.setScaleEnabled(false);
        // 触摸
        barChart.setTouchEnabled(true);
        // 禁用图例
        Legend legend = barChart.getLegend();
        legend.setEnabled(false);
        // 禁用描述文本
        Description description = barChart.getDescription();
        description.setEnabled(false);
        // 图表无数据展示文本
        barChart.setNoDataText(getStringRes(R.string.caption_common_empty_data_temporary));
        // 图表无数据文本颜色
        barChart.setNoDataTextColor(getColorRes(R.color.gray9));
        // refreshData subtracts these extra offsets when it estimates the width of one bar slot.
        barChart.setExtraLeftOffset(20);
        barChart.setExtraRightOffset(10);
        barChart.setExtraBottomOffset(5);
    }

    /**
     * Granularity 1 keeps X labels on whole-number positions, which matches the whole-number keys
     * refreshData stores. The right axis is hidden, so refreshData only subtracts the left label
     * width.
     */
    private void initAxis(BarChart barChart) {
        // ------------------------------ 柱形图 X 轴 ------------------------------
        XAxis xAxis = barChart.getXAxis();
        // 显示X轴
        xAxis.setEnabled(true);
        // 绘制轴线
        xAxis.setDrawAxisLine(true);
        // 绘制文本
        xAxis.setDrawLabels(true);
        // 绘制网格
        xAxis.setDrawGridLines(false);
        // 文本颜色
        xAxis.setTextColor(getColorRes(R.color.gray9));
        // 标签间隔
        xAxis.setGranularity(1);
        // 文本大小
        xAxis.setTextSize(10);
        // 文本位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // 轴线宽度
        xAxis.setAxisLineWidth(1);
        // 轴线颜色
        xAxis.setAxisLineColor(getColorRes(R.color.grayB2));

        // ------------------------------ 柱形图 左侧 Y 轴 ------------------------------
        YAxis axisLeft = barChart.getAxisLeft();
        // 显示Y轴
        axisLeft.setEnabled(true);
        // 绘制轴线
        axisLeft.setDrawAxisLine(false);
        // 绘制文本
        axisLeft.setDrawLabels(true);
        // 绘制网格
        axisLeft.setDrawGridLines(true);
        // 网格颜色
        axisLeft.setGridColor(getColorRes(R.color.grayB2));
        // 文本颜色
        axisLeft.setTextColor(getColorRes(R.color.gray9));

        // ------------------------------ 柱形图 右侧 Y 轴 ------------------------------
        YAxis axisRight = barChart.getAxisRight();
        // 隐藏 Y 轴
        axisRight.setEnabled(false);
    }

    /**
     * An empty list clears the chart. Otherwise the chart work is posted to bcOrder's queue so it
     * runs once the chart has a measured width.
     */
    public void refreshData(List<OrderAnalysisModel.ResModel> data) {
        mOrderAdapter.setNewData(data);

        int dataSize = data.size();
        if (dataSize > 0) {
            bcOrder.post(() -> {
                // bcOrder becomes null when onDestroyView unbinds, which can happen before the
                // posted task runs.
                if (bcOrder == null) {
                    return;
                }
                double maxValueY = 0.0d;
                for (int i = 0; i < dataSize; i++) {
                    OrderAnalysisModel.ResModel model = data.get(i);
                    if (maxValueY < model.getOrderCount()) {
                        maxValueY = model.getOrderCount();
                    }
                }
                int labelCount = 5;
                // Rounds the largest count up to a multiple of 5, for example 23 gives ceil(4.6) *
                // 5 = 25, which becomes the top of the Y axis.
                double fixedValueY = Math.ceil(maxValueY / labelCount) * labelCount;
                // The width of the top label stands in for the width of the left axis labels.
                int maxWidthLeftYAxisLabel = Utils.calcTextWidth(bcOrder.getRendererLeftYAxis().getPaintAxisLabels(), TextFormatUtil.formatDoubleNoZero(fixedValueY));
                Paint paintAxisLabels = bcOrder.getRendererXAxis().getPaintAxisLabels();

                // Ten slots are visible at once. Each slot's width is what remains of the chart
                // width after offsets and labels, split ten ways, for example 980 px left gives 98
                // px per slot.
                int xAxisValuesVisibleCount = 10;
                // 每根柱形图所占区域（实测为单个柱形图所占空间与其左侧点和右侧点所占空间和）
                float averageBarWidth = (bcOrder.getViewPortHandler().getChartWidth()
                        - bcOrder.getExtraLeftOffset() - bcOrder.getExtraRightOffset()
                        - maxWidthLeftYAxisLabel) / xAxisValuesVisibleCount;

                // Entries take x = 0, 1, 2 and so on with no gaps, so values.size() is always the
                // next free x.
                List<BarEntry> values = new ArrayList<>();

                // 保存 xAxis 位置对应的 item 值
                Map<Float, String> xAxisValues = new HashMap<>();
                int valueIndex = 0;
                for (int i = 0; i < dataSize; i++) {
                    OrderAnalysisModel.ResModel model = data.get(i);

                    // 使用空柱形图撑开第index个柱形图，为过长的标签留出空间
                    int emptyValueCount = (int) Math.ceil((Utils.calcTextWidth(paintAxisLabels, model.getUserSeviceName()) - averageBarWidth) / averageBarWidth / 2.0f);
                    // Empty bars go on each side of a wide name. For a 300 px label and 98 px
                    // slots, (300 - 98) / 98 / 2 = 1.03, which rounds up to 2 per side, so the
                    // name spans 5 slots. A label no wider than a slot gives a value from -0.5 to
                    // 0, which becomes 0 padding.
                    for (int emptyIndex = 0; emptyIndex < emptyValueCount; emptyIndex++) {
                        values.add(new BarEntry(values.size(), 0));
                    }

                    // 记录标签与其索引的对应关系（设置标签的形式为柱形图变更的位置，即居中）
                    xAxisValues.put((float) values.size(), model.getUserSeviceName());
                    // 订单数量
                    values.add(new BarEntry(values.size(), (float) model.getOrderCount()));

                    // 使用空柱形图撑开第index个柱形图，为过长的标签留出空间
                    for (int emptyIndex = 0; emptyIndex < emptyValueCount; emptyIndex++) {
                        values.add(new BarEntry(values.size(), 0));
                    }

                    // Running total of slots. For two members with 2 and 0 padding, the labels sit
                    // at keys 2.0 and 5.0 and the total ends at 6.
                    valueIndex = values.size();
                }

                // Raises small totals to ten, for example 6 becomes 10, so the zoom below never
                // drops under 1 and a few bars are not stretched across the whole width.
                if (valueIndex < xAxisValuesVisibleCount) {
                    valueIndex = xAxisValuesVisibleCount;
                }

                // 动态设置 X 轴标签
                bcOrder.getXAxis().setAxisMaximum(valueIndex);
                // Asks for a label at every slot. The formatter only matches exact recorded keys,
                // so padding slots and any position that is not a whole number show empty text.
                bcOrder.getXAxis().setLabelCount(valueIndex);
                bcOrder.getXAxis().setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        return xAxisValues.get(value) == null ? "" : xAxisValues.get(value);
                    }
                });

                // 固定 左侧 Y 轴 标签
                bcOrder.getAxisLeft().setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        // 整型类返回值
                        return String.valueOf((int) value);
                    }
                });
                // The Y axis is fixed from 0 to the rounded maximum, and its labels are cut to
                // integers by the cast above.
                bcOrder.getAxisLeft().setAxisMinimum(0);
                bcOrder.getAxisLeft().setAxisMaximum((float) fixedValueY);
                bcOrder.getAxisLeft().setLabelCount(labelCount);

                BarDataSet barDataSet = new BarDataSet(values, "");
                barDataSet.setColor(getColorRes(R.color.color_CCEABB));
                // Bar value text is hidden because the list already shows the counts.
                barDataSet.setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        return "";
                    }
                });
                BarData ballBarData = new BarData(barDataSet);

                // Each bar fills 0.3 of its one-unit slot, and padding bars have zero height.
                ballBarData.setBarWidth(0.3f);
                bcOrder.setData(ballBarData);

                Matrix matrix = new Matrix();
                // The zoom factor keeps ten slots in view, e.g. 25 slots give 2.5 and 10 slots give
                // 1; slots beyond the view are reached by dragging.
                matrix.postScale((float) valueIndex / xAxisValuesVisibleCount, 1f);
                // Passing false skips an immediate redraw; animateY then redraws by growing the
                // bars over 400 ms.
                bcOrder.getViewPortHandler().refresh(matrix, bcOrder, false);
                bcOrder.animateY(400);
            });
        } else {
            // Clearing the data brings back the no-data text set in initBarChart, and invalidate
            // makes it redraw.
            bcOrder.setData(null);
            bcOrder.invalidate();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null when onCreateView never ran, so there is nothing to release.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onConvert(@NonNull BaseViewHolder helper, OrderAnalysisModel.ResModel item, int position, RecyclerView rvView) {
        // Each row shows the member name, the raw order count and a rate string taken as is from
        // the model.
        helper.setText(R.id.tv_type, item.getUserSeviceName());
        helper.setText(R.id.tv_num, String.valueOf(item.getOrderCount()));
        helper.setText(R.id.tv_rate, item.getOrderFormRateStr());
    }
}
