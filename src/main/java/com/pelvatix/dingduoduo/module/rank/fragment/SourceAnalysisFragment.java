/*
 * Shows how bookings split across sources as a donut chart with a legend list, plus a table of
 * source, count and rate. Both lists use CommonAdapter with this fragment as the converter, and
 * onConvert fills a row according to its item layout. initView must run before refreshData, which
 * feeds the adapters and chart view it sets up. The bound views are released in onDestroyView.
 */
package com.pelvatix.dingduoduo.module.rank.fragment;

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
import com.pelvatix.data.model.rank.SourceAnalysisModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.fragment.BaseFragment;
import com.pelvatix.dingduoduo.base.ui.util.TextFormatUtil;
import com.pelvatix.dingduoduo.base.ui.util.ViewUtil;
import com.pelvatix.dingduoduo.common.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

/**
 * 来源分析
 */

public class SourceAnalysisFragment extends BaseFragment implements CommonAdapter.Convert<SourceAnalysisModel.ResModel> {
    @BindView(R.id.pcv_source_rate)
    PieChartView pcvSourceRate;
    @BindView(R.id.rv_source_rate)
    RecyclerView rvSourceRate;
    @BindView(R.id.ll_type_num_rate)
    LinearLayout llTypeNumRate;
    @BindView(R.id.rv_source)
    RecyclerView rvSource;

    @BindView(R.id.tv_type)
    TextView tvType;

    @BindView(R.id.tv_num)
    TextView tvNum;

    @BindView(R.id.tv_rate)
    TextView tvRate;

    private Unbinder unbinder;

    /**
     * Feeds the chart legend; it may end with a synthetic entry that the source table never shows.
     */
    private CommonAdapter mPieChartViewLegendAdapter;
    private CommonAdapter mSourceAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_source_analysis, viewGroup, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // All eight radii are equal, so every corner of the header row gets the same 8dp rounding.
        float cornerSize = ViewUtil.dpToPx(8f);
        ViewUtil.initBackground(llTypeNumRate, R.color.grayF6, new float[]{cornerSize, cornerSize, cornerSize, cornerSize, cornerSize, cornerSize, cornerSize, cornerSize}, 0, 0);
        tvType.setText("来源");
        tvType.setTextColor(getColorRes(R.color.gray9));
        tvNum.setText("数量/个");
        tvNum.setTextColor(getColorRes(R.color.gray9));
        tvRate.setText("占比");
        tvRate.setTextColor(getColorRes(R.color.gray9));
        pcvSourceRate.setChartRotationEnabled(false);
        pcvSourceRate.setTouchAdditional(0);

        mPieChartViewLegendAdapter = new CommonAdapter<SourceAnalysisModel.ResModel>(R.layout.item_pie_chart_view_legend, this);
        rvSourceRate.setAdapter(mPieChartViewLegendAdapter);

        mSourceAdapter = new CommonAdapter<SourceAnalysisModel.ResModel>(R.layout.item_type_num_rate, this);
        rvSource.setAdapter(mSourceAdapter);
    }

    /**
     * Rebuilds the chart and legend from data, whose rates are treated as percentages of 100; the
     * table below always receives the full list.
     */
    public void refreshData(List<SourceAnalysisModel.ResModel> data) {
        List<SliceValue> values = new ArrayList<>();
        List<SourceAnalysisModel.ResModel> legendData = new ArrayList<>();
        int dataSize = data.size();
        if (dataSize > 0) {
            // Up to ten sources get their own slice; with eleven or more only the first nine do,
            // leaving room for a remainder slice. For example, 12 sources give 9 slices and 10
            // give all 10.
            int itemCount = dataSize > 10 ? 9 : dataSize;
            double totalRate = 0;
            for (int i = 0; i < itemCount; i++) {
                SourceAnalysisModel.ResModel model = data.get(i);
                legendData.add(model);
                double rate = model.getSourceRate();
                totalRate += rate;
                values.add(new SliceValue((float) rate, getColorRes(model.getColor())));
            }

            // What the drawn slices leave of 100; nine rates adding to 85 leave 15.
            double surplusRate = 100 - totalRate;
            // The remainder slice and its legend entry appear only when the drawn rates exceed 10
            // and leave something over, so 85 adds a gray slice of 15, while totals of 100 or 8
            // add none.
            if (totalRate > 10 & surplusRate > 0) {
                values.add(new SliceValue((float) surplusRate, getColorRes(R.color.gray9)));

                // A legend-only entry labelled with the remainder and coloured to match its slice;
                // it is never passed to the source table.
                SourceAnalysisModel.ResModel otherModel = new SourceAnalysisModel.ResModel();
                otherModel.setColor(R.color.gray9);
                otherModel.setBookerSource("其他");
                otherModel.setSourceRateStr(TextFormatUtil.formatDoubleNoZero(surplusRate) + "%");
                legendData.add(otherModel);
            }
        } else {
            // With no data the donut is a single full gray ring, with one placeholder legend entry
            // and no rate text.
            values.add(new SliceValue(100f, getColorRes(R.color.grayDE)));
            SourceAnalysisModel.ResModel model = new SourceAnalysisModel.ResModel();
            model.setColor(R.color.grayDE);
            model.setBookerSource("暂无数据");
            model.setSourceRateStr("");
            legendData.add(model);
        }
        mPieChartViewLegendAdapter.setNewData(legendData);

        // A center circle at 0.8 scale turns the pie into a ring, and zero spacing keeps the
        // slices touching.
        PieChartData chartData = new PieChartData(values).setHasCenterCircle(true).setCenterCircleScale(0.8f).setSlicesSpacing(0);
        pcvSourceRate.setPieChartData(chartData);
        mSourceAdapter.setNewData(data);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null if onCreateView never ran, in which case unbinding is skipped.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onConvert(@NonNull BaseViewHolder helper, SourceAnalysisModel.ResModel item, int layoutId, RecyclerView recyclerView) {
        // Both adapters share this callback, so the item layout id decides which row views are
        // filled.
        switch (layoutId) {
            case R.layout.item_pie_chart_view_legend:
                ViewUtil.initBackground(helper.getView(R.id.v_point), item.getColor(), new float[]{20f, 20f, 20f, 20f, 20f, 20f, 20f, 20f}, 0, 0);
                helper.setText(R.id.tv_name, item.getBookerSource());
                helper.setText(R.id.tv_rate, item.getSourceRateStr());
                break;
            case R.layout.item_type_num_rate:
                helper.setText(R.id.tv_type, item.getBookerSource());
                // The count goes through String.valueOf so setText receives text rather than an
                // int that would be read as a resource id.
                helper.setText(R.id.tv_num, String.valueOf(item.getOrderCount()));
                helper.setText(R.id.tv_rate, item.getSourceRateStr());
                break;
        }
    }
}
