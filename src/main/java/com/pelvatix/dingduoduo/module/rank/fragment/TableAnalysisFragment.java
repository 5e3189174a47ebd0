/*
 * Shows a list of tables, each with two prices, both as rows in a RecyclerView and as a grouped
 * bar chart with one pair of bars per table. onCreateView binds the views and calls initView,
 * which styles the header and legend dots, attaches the adapter and sets up the chart once.
 * refreshData passes the same list to the adapter, then, after layout, builds bar entries padded
 * with empty slots so long names fit, sets axis ranges and formatters, and zooms the viewport to
 * ten slots. onConvert fills each row, and onDestroyView releases the bindings.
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
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.Utils;
import com.pelvatix.data.model.rank.TableAnalysisModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.fragment.BaseFragment;
import com.pelvatix.dingduoduo.base.ui.util.TextFormatUtil;
import com.pelvatix.dingduoduo.base.ui.util.ViewUtil;
import com.pelvatix.dingduoduo.common.CommonAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TableAnalysisFragment extends BaseFragment implements CommonAdapter.Convert<TableAnalysisModel.ResModel>{

    @BindView(R.id.v_point_one)
    View vPointOne;
    @BindView(R.id.v_point_two)
    View vPointTwo;
    @BindView(R.id.bc_table)
    BarChart bcTable;
    @BindView(R.id.ll_type_num_rate)
    LinearLayout llTypeNumRate;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_rate)
    TextView tvRate;
    @BindView(R.id.rv_table)
    RecyclerView rvTable;

    private Unbinder unbinder;

    /**
     * Created in initView, so refreshData must not run before onCreateView or this field is still
     * null.
     */
    private CommonAdapter mTableAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_table_analysis, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView(){
        // Eight equal radii set the x and y radius of all four corners, which rounds the small
        // dots. Their colors match set1 and set2 in refreshData, so they act as the legend for the
        // two bar series.
        ViewUtil.initBackground(vPointOne,R.color.color_CCEABB,new float[]{20,20,20,20,20,20,20,20},0,0);
        ViewUtil.initBackground(vPointTwo,R.color.color_FDCB9E,new float[]{20,20,20,20,20,20,20,20},0,0);

        float radius = ViewUtil.dpToPx(8);
        ViewUtil.initBackground(llTypeNumRate,R.color.grayF6,new float[]{radius,radius,radius,radius,radius,radius,radius,radius},0,0);

        // Header captions for the same three ids (tv_type, tv_num, tv_rate) that onConvert fills
        // in each row, so header and rows line up by column.
        tvType.setText("商品类型/名称");
        tvType.setTextColor(getColorRes(R.color.gray9));
        tvNum.setText("原价");
        tvNum.setTextColor(getColorRes(R.color.gray9));
        tvRate.setText("销售均价");
        tvRate.setTextColor(getColorRes(R.color.gray9));

        // For each item, the adapter inflates item_type_num_rate and calls back into this
        // fragment's onConvert.
        mTableAdapter = new CommonAdapter<TableAnalysisModel.ResModel>(R.layout.item_type_num_rate, this);
        rvTable.setAdapter(mTableAdapter);

        initAxis(bcTable);
        initBarChart(bcTable);
    }

    private void initBarChart(BarChart barChart){
        barChart.setDrawGridBackground(false);
        barChart.setDrawBorders(false);
        barChart.setDragEnabled(true);
        barChart.setTouchEnabled(true);
        // Dragging stays on but scaling is off: the user can pan across the zoomed viewport set at
        // the end of refreshData, but cannot pinch to change the zoom.
        barChart.setScaleEnabled(false);
        barChart.getLegend().setEnabled(false);
        barChart.getDescription().setEnabled(false);
        barChart.setNoDataText(getStringRes(R.string.caption_common_empty_data_temporary));
        barChart.setNoDataTextColor(getColorRes(R.color.gray9));
        // These extra offsets are subtracted again when refreshData computes the per-slot width,
        // so changing them changes how much padding long names get.
        barChart.setExtraLeftOffset(20);
        barChart.setExtraRightOffset(10);
        barChart.setExtraBottomOffset(5);
    }

    private void initAxis(BarChart barChart){
        XAxis mXAxis = barChart.getXAxis();
        mXAxis.setEnabled(true);
        mXAxis.setDrawAxisLine(true);
        mXAxis.setDrawLabels(true);
        mXAxis.setDrawGridLines(false);
        mXAxis.setTextColor(getColorRes(R.color.gray9));
        // A granularity of 1 keeps labels on whole x positions, which matches the integer float
        // keys stored in labelMap.
        mXAxis.setGranularity(1f);
        mXAxis.setTextSize(10);
        mXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        mXAxis.setAxisLineWidth(1);
        mXAxis.setAxisLineColor(getColorRes(R.color.grayB2));
        mXAxis.setCenterAxisLabels(true);

        YAxis mAxisLeft = barChart.getAxisLeft();
        mAxisLeft.setEnabled(true);
        mAxisLeft.setDrawAxisLine(false);
        mAxisLeft.setDrawLabels(true);
        mAxisLeft.setDrawGridLines(true);
        mAxisLeft.setGridColor(getColorRes(R.color.grayB2));
        mAxisLeft.setTextColor(getColorRes(R.color.gray9));

        YAxis mAxisRight = barChart.getAxisRight();
        // Only the left axis shows price values.
        mAxisRight.setEnabled(false);
    }

    public void refreshData(List<TableAnalysisModel.ResModel> data){
        // The rows update at once, but the chart updates later in the posted runnable. data must
        // not be null, because size() is called on it.
        mTableAdapter.setNewData(data);
        int dataCount = data.size();
        //设置柱状图数据
        if(dataCount > 0){
            // Posting waits until the chart has been laid out, so getChartWidth returns a real
            // width. The null check covers the case where onDestroyView has already unbound and
            // set bcTable to null before the runnable runs.
            bcTable.post(()->{
                if(bcTable == null){
                    return;
                }
                // maxCost becomes the largest of both prices across all items. It starts at 0, so
                // if every price is negative or zero it stays 0.
                double maxCost = 0;
                for(int i = 0; i < dataCount; i++){
                    TableAnalysisModel.ResModel labels = data.get(i);
                    if(maxCost < labels.getTableMinConsumptionAmount()){
                        maxCost = labels.getTableMinConsumptionAmount();
                    }
                    if(maxCost < labels.getSaleAvgPrice()){
                        maxCost = labels.getSaleAvgPrice();
                    }
                }
                //设置间隔数
                int speaceCount = 5;
                // Rounds up to a multiple of 5 so the left axis, with 5 labels, gets even steps.
                // For example, a maxCost of 23 gives ceil(4.6)*5 = 25. If maxCost is 0, the axis
                // range is 0 to 0.
                double mMax = Math.ceil(maxCost / ((double)speaceCount)) * speaceCount;
                // The measured text width of the top Y label stands in for the space the left
                // labels take, and it is removed from the width available for bars.
                int mYaxisLabelWidth = Utils.calcTextWidth(bcTable.getRendererLeftYAxis().getPaintAxisLabels(), TextFormatUtil.formatDoubleNoZero(mMax));
                // The X-axis label paint, used to measure each table name against the width of one
                // slot.
                Paint mPaint = bcTable.getRendererXAxis().getPaintAxisLabels();
                //每个横的坐标所占的宽度
                float barWidth = (float)((bcTable.getViewPortHandler().getChartWidth() - bcTable.getExtraLeftOffset() - bcTable.getExtraRightOffset() - mYaxisLabelWidth) / 10);
                //显示在图标上的值
                List<BarEntry> yVals1 = new ArrayList<>();
                // yVals1 holds the minimum consumption amounts and yVals2 the average sale prices.
                // Both grow in lockstep, so the same index is the same x slot in each series.
                List<BarEntry> yVals2 = new ArrayList<>();

                int xAxisValue = 0;
                Map<Float, String> labelMap = new HashMap<>();
                for(int i = 0; i < dataCount; i++){
                    TableAnalysisModel.ResModel labels = data.get(i);
                    String text = labels.getTableName();
                    //计算当前字符串占位坐标个数
                    int xCount = (int) Math.ceil((Utils.calcTextWidth(mPaint, text) - barWidth) / barWidth / 2);
                    // xCount empty slots go on each side of the real entry to make room for its
                    // name. With a slot width of 30 px and a 100 px name, ceil(70/30/2) = 2, so
                    // the name spans 5 slots. A name narrower than one slot gives 0 and adds no
                    // padding.
                    for(int j = 0; j < xCount; j++){
                        yVals1.add(new BarEntry(yVals1.size(),0));
                        yVals2.add(new BarEntry(yVals2.size(),0));
                    }
                    // The label is keyed by the index of the real entry, so only that slot shows
                    // the name and padding slots stay blank.
                    labelMap.put((float)yVals1.size(),labels.getTableName());
                    yVals1.add(new BarEntry(yVals1.size(),(float)labels.getTableMinConsumptionAmount()));
                    yVals2.add(new BarEntry(yVals2.size(),(float)labels.getSaleAvgPrice()));
                    for(int j = 0; j < xCount; j++){
                        yVals1.add(new BarEntry(yVals1.size(),0));
                        yVals2.add(new BarEntry(yVals2.size(),0));
                    }
                    // After the loop this holds the total slot count, padding included.
                    xAxisValue = yVals1.size();
                }

                int visibleXRangeCount = 10;
                // At least 10 slots, so a few short items still fill the fixed width. For example,
                // 4 slots become 10.
                int mCount = xAxisValue < visibleXRangeCount ? visibleXRangeCount : xAxisValue;
                bcTable.getXAxis().setAxisMinimum(0);
                bcTable.getXAxis().setAxisMaximum(mCount);
                // One label per slot, so the formatter is asked about every integer position.
                bcTable.getXAxis().setLabelCount(mCount);
                bcTable.getXAxis().setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        // This is an exact float lookup, and any position with no stored name
                        // shows an empty label.
                        return labelMap.get(value) == null ? "" : labelMap.get(value);
                    }
                });

                bcTable.getAxisLeft().setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        return TextFormatUtil.formatDoubleNoZero(value);
                    }
                });

                bcTable.getAxisLeft().setAxisMinimum(0);
                bcTable.getAxisLeft().setAxisMaximum((float)mMax);
                bcTable.getAxisLeft().setLabelCount(speaceCount);

                //显示的数据
                BarDataSet set1 = new BarDataSet(yVals1, "");
                set1.setColor(getColorRes(R.color.color_CCEABB));
                // Returning an empty string hides the value text drawn above each bar.
                set1.setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        return "";
                    }
                });

                BarData barData = new BarData(set1);
                //设置显示的数据
                BarDataSet set2 = new BarDataSet(yVals2, "");
                set2.setColor(getColorRes(R.color.color_FDCB9E));
                set2.setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        return "";
                    }
                });
                // With a bar width of 0.4, a group space of 0.2 and a bar space of 0, each group
                // is 0.2 + 2 × 0.4 = 1.0 wide, so each pair fills exactly one x unit, matching the
                // axis range 0..mCount. groupBars must run after both sets are added.
                barData.addDataSet(set2);

                //设置柱宽
                barData.setBarWidth(0.4f);
                //设置组数据
                barData.groupBars(-0.0f,0.2f,0.0f);
                bcTable.setData(barData);

                Matrix mMatrix = new Matrix();
                // Zooms x so that 10 slots fill the view. For example, 25 slots give a 2.5x zoom,
                // and the rest is reached by dragging. Y is left unscaled.
                float size = (float)mCount / visibleXRangeCount;
                //这里x轴太大值，y轴的值不会变，为1
                mMatrix.postScale(size, 1f);
                bcTable.getViewPortHandler().refresh(mMatrix, bcTable, false);

                bcTable.animateY(400);
            });
        }else{
            // With an empty list the chart is cleared so its no-data text shows. invalidate forces
            // the redraw.
            bcTable.setData(null);
            bcTable.invalidate();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is still null if onCreateView never ran.
        if(unbinder != null){
            unbinder.unbind();
        }
    }

    @Override
    public void onConvert(@NonNull BaseViewHolder helper, TableAnalysisModel.ResModel item, int position, RecyclerView rv) {
        helper.setText(R.id.tv_type,item.getTableName());
        // Prices get a yuan sign, formatted by formatDoubleNoZero, the same formatter the chart's
        // left axis uses.
        helper.setText(R.id.tv_num,"￥" + TextFormatUtil.formatDoubleNoZero(item.getTableMinConsumptionAmount()));
        helper.setText(R.id.tv_rate,"￥" + TextFormatUtil.formatDoubleNoZero(item.getSaleAvgPrice()));
    }
}
