/*
 * Shows a banquet sales dashboard: sales counts and amounts, a conversion funnel, operation-record
 * and order-execution figures, and a pie chart of loss causes with a list legend beside it.
 * onCreateView binds the views and sets up an empty funnel, the pie chart and the legend adapter.
 * The host then passes a response model to initData, which fills every view from it. The fragment
 * is also the adapter's Convert callback, so each legend row is drawn by onConvert from the same
 * list that feeds the pie slices. onDestroyView tears down the adapter and the bindings, so
 * initData only works between those two calls.
 */
package com.pelvatix.dingduoduo.module.order.fragment;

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
import com.pelvatix.data.model.rank.BanquetDashboardModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.fragment.BaseFragment;
import com.pelvatix.dingduoduo.base.ui.util.TextFormatUtil;
import com.pelvatix.dingduoduo.base.ui.util.ViewUtil;
import com.pelvatix.dingduoduo.base.ui.view.FunnelView;
import com.pelvatix.dingduoduo.common.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

/**
 * 宴会销售看板fragment
 */
public class BanquetBoardFragment extends BaseFragment implements CommonAdapter.Convert<BanquetDashboardModel.LoseCauseModel> {

    /**
     * Each annotated view field is filled by ButterKnife.bind in onCreateView and set back to null
     * when the bindings are released in onDestroyView.
     */
    @BindView(R.id.tv_current_clue_num)
    TextView tvCurrentClueNum;
    @BindView(R.id.tv_new_clue_num)
    TextView tvNewClueNum;
    @BindView(R.id.tv_online_clue_num)
    TextView tvOnlineClueNum;
    @BindView(R.id.tv_online_clue_not_communicated_num)
    TextView tvOnlineClueNotCommunicatedNum;
    @BindView(R.id.tv_current_chance_num)
    TextView tvCurrentChanceNum;
    @BindView(R.id.tv_new_chance_num)
    TextView tvNewChanceNum;
    @BindView(R.id.tv_current_not_signed_num)
    TextView tvCurrentNotSignedNum;
    @BindView(R.id.tv_new_not_signed_num)
    TextView tvNewNotSignedNum;
    @BindView(R.id.tv_not_signed_total_set_table_num)
    TextView tvNotSignedTotalSetTableNum;
    @BindView(R.id.tv_current_order_num)
    TextView tvCurrentOrderNum;
    @BindView(R.id.tv_new_order_num)
    TextView tvNewOrderNum;
    @BindView(R.id.tv_order_total_set_table_num)
    TextView tvOrderTotalSetTableNum;
    @BindView(R.id.tv_new_transaction_amount)
    TextView tvNewTransactionAmount;
    @BindView(R.id.tv_current_lose_num)
    TextView tvCurrentLoseNum;
    @BindView(R.id.tv_new_lose_num)
    TextView tvNewLoseNum;
    @BindView(R.id.tv_new_lose_amount)
    TextView tvNewLoseAmount;
    @BindView(R.id.fv_conversion_funnel)
    FunnelView fvConversionFunnel;
    @BindView(R.id.tv_appointment_plan_num)
    TextView tvAppointmentPlanNum;
    @BindView(R.id.tv_writed_follow_times)
    TextView tvWritecFollowTimes;
    @BindView(R.id.tv_executed_success_num)
    TextView tvExecutedSuccessNum;
    @BindView(R.id.tv_share_num)
    TextView tvShareNum;
    @BindView(R.id.tv_share_times)
    TextView tvShareTimes;
    @BindView(R.id.tv_popularize_customer_num)
    TextView tvPopularizeCustomerNum;
    @BindView(R.id.tv_execution_num)
    TextView tvExecutionNum;
    @BindView(R.id.tv_execution_total_amount)
    TextView tvExecutionTotalAmount;
    @BindView(R.id.tv_execution_receivable_amount)
    TextView tvExecutionReceivableAmount;
    @BindView(R.id.tv_execution_return_rate)
    TextView tvExecutionReturnRate;
    @BindView(R.id.pcv_lose_rate)
    PieChartView pcvLoseRate;
    @BindView(R.id.rv_lose_rate)
    RecyclerView rvLoseRate;

    /**
     * Legend adapter for the pie chart, whose rows are LoseCauseModel items rendered by onConvert;
     * it is null after onDestroyView.
     */
    private CommonAdapter mPieChartViewLegendAdapter;
    /**
     * Handle returned by ButterKnife.bind, kept so onDestroyView can release the view fields;
     * unbinding it a second time throws.
     */
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_banquet_board, container, false);
        // Binding has to come before initView, because initView uses the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    /**
     * 初始化View
     */
    private void initView() {
        // A fresh ConversionFunnelModel is drawn so the funnel shows all its stages before real
        // data arrives; the figures are whatever that model holds by default.
        initFunnelView(new BanquetDashboardModel.ConversionFunnelModel());
        // Rotation is turned off so that dragging does not spin the chart.
        pcvLoseRate.setChartRotationEnabled(false);
        pcvLoseRate.setTouchAdditional(0);

        // The fragment itself is passed as the Convert callback, so onConvert binds each legend
        // row.
        mPieChartViewLegendAdapter = new CommonAdapter(R.layout.item_pie_chart_view_legend, this);
        rvLoseRate.setAdapter(mPieChartViewLegendAdapter);
    }

    /**
     * 初始化漏斗图
     */
    private void initFunnelView(BanquetDashboardModel.ConversionFunnelModel funnelModel) {
        // Ten stages are added in a fixed order. Each has a fill color, a label text color, a
        // stage name and a value made of the count, a "|", the formatted ratio and "%". For
        // example, a count of 12 gives "12|" followed by the formatted ratio and "%". Only the win
        // and loss stages use a text color other than #333333.
        List<FunnelView.FunnelModel> list = new ArrayList<>();
        list.add(new FunnelView.FunnelModel("#1443E2", "#333333", "新增客户", funnelModel.getNewCustomerCount() + "|" + TextFormatUtil.formatDoubleNoZero(funnelModel.getNewCustomerRatio()) + "%"));
        list.add(new FunnelView.FunnelModel("#1A77EA", "#333333", "线索客资剩余", funnelModel.getClueCustomerResourceSurplusCount() + "|" + TextFormatUtil.formatDoubleNoZero(funnelModel.getClueCustomerResourceSurplusRatio()) + "%"));
        list.add(new FunnelView.FunnelModel("#2295E3", "#333333", "无进程（商机）", funnelModel.getProcesslessCount() + "|" + TextFormatUtil.formatDoubleNoZero(funnelModel.getProcesslessRatio()) + "%"));
        list.add(new FunnelView.FunnelModel("#4AB3F9", "#333333", "初步联系（商机）", funnelModel.getPreliminaryContactCount() + "|" + TextFormatUtil.formatDoubleNoZero(funnelModel.getPreliminaryContactRatio()) + "%"));
        list.add(new FunnelView.FunnelModel("#76C4F8", "#333333", "已加微信（商机）", funnelModel.getAddedWechatCount() + "|" + TextFormatUtil.formatDoubleNoZero(funnelModel.getAddedWechatRatio()) + "%"));
        list.add(new FunnelView.FunnelModel("#93D3FF", "#333333", "进店看厅（商机）", funnelModel.getObserveHallCount() + "|" + TextFormatUtil.formatDoubleNoZero(funnelModel.getObserveHallRatio()) + "%"));
        list.add(new FunnelView.FunnelModel("#AED9F6", "#333333", "需求确定（商机）", funnelModel.getConfirmRequirementCount() + "|" + TextFormatUtil.formatDoubleNoZero(funnelModel.getConfirmRequirementRatio()) + "%"));
        list.add(new FunnelView.FunnelModel("#A8DFA7", "#333333", "准备订单（商机）", funnelModel.getPrepareOrderCount() + "|" + TextFormatUtil.formatDoubleNoZero(funnelModel.getPrepareOrderRatio()) + "%"));
        list.add(new FunnelView.FunnelModel("#F46D43", "#F46D43", "赢单成交", funnelModel.getFeastOrderCount()  + "|" + TextFormatUtil.formatDoubleNoZero(funnelModel.getFeastOrderRatio()) + "%"));
        list.add(new FunnelView.FunnelModel("#D5D5D5", "#999999", "输单流失", funnelModel.getLoseOrderCount()   + "|" + TextFormatUtil.formatDoubleNoZero(funnelModel.getLoseOrderRatio()) + "%"));

        fvConversionFunnel.setKeyTextSize(16);
        // Each call replaces the whole funnel data, so initData can redraw the same funnel with
        // real values.
        fvConversionFunnel.setFunnelData(list);
    }

    /**
     * 初始化数据
     */
    public void initData(BanquetDashboardModel.ResModel resModel) {
        // Call this only while the view is bound, after onCreateView and before onDestroyView.
        // resModel, its sales kit, funnel, operation record and order execution parts, and its
        // loss cause list must all be non-null, because each is dereferenced without checks.
        BanquetDashboardModel.SalesKitModel salesKitModel = resModel.getSalesKitModel();
        tvCurrentClueNum.setText(String.valueOf(salesKitModel.getCurrentClueCount()));
        tvNewClueNum.setText(String.valueOf(salesKitModel.getNewClueCount()));
        tvOnlineClueNum.setText(String.valueOf(salesKitModel.getOnlineClueCount()));
        tvOnlineClueNotCommunicatedNum.setText(String.valueOf(salesKitModel.getToBeCommunicatedOnlineClueCount()));
        tvCurrentChanceNum.setText((String.valueOf(salesKitModel.getCurrentChanceCount())));
        tvNewChanceNum.setText(String.valueOf(salesKitModel.getNewChanceCount()));
        tvCurrentNotSignedNum.setText(String.valueOf(salesKitModel.getCurrentToBeSignedCount()));
        tvNewNotSignedNum.setText(String.valueOf(salesKitModel.getNewToBeSignedCount()));
        tvNotSignedTotalSetTableNum.setText(String.valueOf(salesKitModel.getNewToBeSignedTotalSetTableCount()));
        tvCurrentOrderNum.setText(String.valueOf(salesKitModel.getCurrentOrderCount()));
        tvNewOrderNum.setText(String.valueOf(salesKitModel.getNewOrderCount()));
        tvOrderTotalSetTableNum.setText(String.valueOf(salesKitModel.getNewOrderTotalSetTableCount()));
        // Money values get a ￥ prefix and the return rate gets a % suffix. Counts are shown as
        // their String.valueOf text.
        tvNewTransactionAmount.setText("￥" + TextFormatUtil.formatDoubleNoZero(salesKitModel.getNewTransactionAmount()));
        tvCurrentLoseNum.setText(String.valueOf(salesKitModel.getCurrentLoseOrderCount()));
        tvNewLoseNum.setText(String.valueOf(salesKitModel.getNewLoseOrderCount()));
        tvNewLoseAmount.setText("￥" + TextFormatUtil.formatDoubleNoZero(salesKitModel.getNewLossAmount()));

        // Redraws the funnel that initView set up, this time with the response's figures.
        initFunnelView(resModel.getConversionFunnelModel());

        BanquetDashboardModel.OperationRecordModel operationRecordModel = resModel.getOperationRecordModel();
        tvAppointmentPlanNum.setText(String.valueOf(operationRecordModel.getAppointmentTaskNum()));
        tvWritecFollowTimes.setText(String.valueOf(operationRecordModel.getWritedTaskExecuteContentNum()));
        tvExecutedSuccessNum.setText(String.valueOf(operationRecordModel.getExecutedSuccessfullyNum()));
        tvShareNum.setText(String.valueOf(operationRecordModel.getShareNum()));
        tvShareTimes.setText(String.valueOf(operationRecordModel.getShareTimes()));
        tvPopularizeCustomerNum.setText(String.valueOf(operationRecordModel.getPopularizeCustomerNum()));

        BanquetDashboardModel.OrderExecutionModel orderExecutionModel = resModel.getOrderExecutionModel();
        tvExecutionNum.setText(String.valueOf(orderExecutionModel.getExecutionNum()));
        tvExecutionTotalAmount.setText("￥" + TextFormatUtil.formatDoubleNoZero(orderExecutionModel.getExecutionTotalAmount()));
        tvExecutionReceivableAmount.setText("￥" + TextFormatUtil.formatDoubleNoZero(orderExecutionModel.getExecutionReceivableAmount()));
        tvExecutionReturnRate.setText(TextFormatUtil.formatDoubleNoZero(orderExecutionModel.getExecutionReturnRate()) + "%");

        // sliceValues feeds the pie and loseRateList feeds the legend. Both are filled in the same
        // order, so each legend row matches its slice's color.
        List<SliceValue> sliceValues = new ArrayList<>();
        List<BanquetDashboardModel.LoseCauseModel> loseRateList = new ArrayList<>();
        int size = resModel.getLoseCauseList().size();
        if (size > 0) {
            // Up to ten causes are shown as they are. With more than ten, only the first nine are
            // kept and the rest fold into a 其他 entry, so the chart never has more than ten slices.
            // For example, 10 causes give maxSize 10 and no extra slice, while 14 causes give
            // maxSize 9 plus a 其他 slice.
            int maxSize = size > 10 ? 9 : size;
            double countRate = 0;
            for (int i = 0; i < maxSize; i++) {
                BanquetDashboardModel.LoseCauseModel loseCauseModel = resModel.getLoseCauseList().get(i);
                loseRateList.add(loseCauseModel);

                // Rates are percentages, and they are summed so the remainder for the 其他 slice can
                // be worked out.
                double rate = loseCauseModel.getCancelOrderRate();
                countRate += rate;
                // The model's color holds a color resource id, as the rows built below set it from
                // R.color; getColorRes turns it into the slice color.
                SliceValue sliceValue = new SliceValue((float) rate, getColorRes(loseCauseModel.getColor()));
                sliceValues.add(sliceValue);
            }

            // 超过10条数据后，后面的数据以其他字段展示
            double otherRate = 100 - countRate;
            // The remainder is 100 minus the sum of the kept rates. For example, nine rates
            // summing to 82.5 leave 17.5 for 其他. If the kept rates already reach 100 or more, no
            // 其他 slice or legend row is added.
            if (size > 10 && otherRate > 0) {
                SliceValue sliceValue = new SliceValue((float) otherRate, getColorRes(R.color.gray9));
                sliceValues.add(sliceValue);

                BanquetDashboardModel.LoseCauseModel otherModel = new BanquetDashboardModel.LoseCauseModel();
                otherModel.setColor(R.color.gray9);
                otherModel.setCancelOrderReason("其他");
                otherModel.setCancelOrderRate(otherRate);
                loseRateList.add(otherModel);
            }
        } else {
            // With no causes, a single full slice in light grey keeps the ring visible, and a 暂无数据
            // row fills the legend.
            SliceValue sliceValue = new SliceValue(100, getColorRes(R.color.grayDE));
            sliceValues.add(sliceValue);

            BanquetDashboardModel.LoseCauseModel noneModel = new BanquetDashboardModel.LoseCauseModel();
            noneModel.setColor(R.color.grayDE);
            noneModel.setCancelOrderReason("暂无数据");
            // -1 marks this placeholder, and onConvert shows an empty rate text for it.
            noneModel.setCancelOrderRate(-1);
            loseRateList.add(noneModel);
        }

        // setNewData replaces all legend rows on each refresh.
        mPieChartViewLegendAdapter.setNewData(loseRateList);

        // A center circle at 0.8 scale turns the pie into a ring, and zero spacing keeps the
        // slices touching.
        PieChartData pieChartData = new PieChartData(sliceValues)
                .setHasCenterCircle(true)
                .setCenterCircleScale(0.8f)
                .setSlicesSpacing(0);
        pcvLoseRate.setPieChartData(pieChartData);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The RecyclerView is detached from the adapter while the field is still bound, since
        // unbind sets rvLoseRate to null.
        rvLoseRate.setAdapter(null);
        mPieChartViewLegendAdapter = null;
        unbinder.unbind();
    }

    @Override
    public void onConvert(@NonNull BaseViewHolder holder, BanquetDashboardModel.LoseCauseModel item, int position, RecyclerView recyclerView) {
        View vPoint = holder.getView(R.id.v_point);
        // The tag marks a row view that has already been resized. This way the 8 by 8 pixel dot
        // and the 14sp texts are set only once per view, even when RecyclerView rebinds recycled
        // rows.
        if (vPoint.getTag() == null) {
            vPoint.setTag(true);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) vPoint.getLayoutParams();
            layoutParams.width = 8;
            layoutParams.height = 8;
            vPoint.setLayoutParams(layoutParams);

            ((TextView) holder.getView(R.id.tv_name)).setTextSize(14);
            ((TextView) holder.getView(R.id.tv_rate)).setTextSize(14);
        }
        // The background is set on every bind because the color changes with each item.
        ViewUtil.initBackground(holder.getView(R.id.v_point), item.getColor(), new float[]{20, 20, 20, 20, 20, 20, 20, 20}, 0, 0);

        holder.setText(R.id.tv_name, item.getCancelOrderReason());
        // A rate of -1 is the 暂无数据 placeholder and gets empty text; every other rate is shown
        // formatted with %.
        holder.setText(R.id.tv_rate, item.getCancelOrderRate() == -1 ? "" : TextFormatUtil.formatDoubleNoZero(item.getCancelOrderRate()) + "%");
    }

}
