/*
 * Shows one year's sales target progress: a total with a progress bar, a 12-column monthly chart
 * and a per-person ranking list. initView fixes the browsable year range and builds the empty
 * chart and the list adapter, then calls refreshData. refreshData checks the login user's
 * sale-target permission and asks ManagerTargetPresenter for data on the selected year. The
 * presenter answers through onSaleYearRank, which fills the totals, the chart columns and the
 * ranking, and rebuilds the user list handed to the summary screen. The year arrows move mYear
 * within its range and refresh again.
 */
package com.pelvatix.dingduoduo.module.manager.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvatix.data.model.manage.SaleYearRankModel;
import com.pelvatix.data.model.mine.PersonalMsgModel;
import com.pelvatix.data.model.order.StoreUserServiceListModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.fragment.BaseFragment;
import com.pelvatix.dingduoduo.module.manager.activity.MonthRevenueActivity;
import com.pelvatix.dingduoduo.module.manager.activity.SaleSummaryActivity;
import com.pelvatix.dingduoduo.module.manager.adapter.PersonSaleRankAdapter;
import com.pelvatix.dingduoduo.module.manager.presenter.ManagerTargetPresenter;
import com.pelvatix.dingduoduo.module.manager.view.ManagerTargetView;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.view.ColumnChartView;

/**
 * 销售目标管理
 **/
public class ManagerTargetFragment extends BaseFragment implements HasPresenter<ManagerTargetPresenter>, ManagerTargetView {

    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_sale_target_value)
    TextView tvSaleTargetValue;
    @BindView(R.id.pb_sale)
    ProgressBar pbSale;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.ccv_month_target)
    ColumnChartView ccvMonthTarget;
    @BindView(R.id.rv_person_sale_rank)
    RecyclerView rvPersonSaleRank;
    @BindView(R.id.tv_sale_finish_value)
    TextView tvSaleFinishValue;
    @BindView(R.id.tv_sale_finished_value)
    TextView tvSaleFinishedValue;
    /**
     * The year being shown; it starts at the current year and changes only through the arrow
     * buttons, bounded by mMinYear and mMaxYear.
     */
    private int mYear;
    private int mMinYear;
    private int mMaxYear;
    private List<SaleYearRankModel.RankModel> mRankModelList = new ArrayList<>();
    private PersonSaleRankAdapter mPersonSaleRankAdapter;
    private ManagerTargetPresenter mPresenter;
    private ColumnChartData mChartDataTarget = new ColumnChartData();
    private int mUserId;
    /**
     * Id and name pairs built from the ranking in onSaleYearRank, passed as a whole to
     * SaleSummaryActivity along with the tapped person's id.
     */
    private ArrayList<StoreUserServiceListModel.StoreUserServiceModel> mUserServiceModelList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_manager_target, container, false);
        ButterKnife.bind(this, view);
        initPresenter();
        initView();
        return view;
    }

    private void initPresenter() {
        mPresenter = new ManagerTargetPresenter();
        mPresenter.setView(this);
    }

    private void initView() {
        mYear = TimeUtil.getRealNowTimeYear();
        // The range runs from one year back to two years ahead of the current year, but the lower
        // bound never drops below 2021: a current year of 2021 gives 2021, not 2020.
        mMinYear = mYear - 1> 2020 ? mYear - 1 : 2021;
        mMaxYear = mYear + 2;
        tvYear.setText(String.valueOf(mYear));

        rvPersonSaleRank.setLayoutManager(new LinearLayoutManager(getContext()));
        mPersonSaleRankAdapter = new PersonSaleRankAdapter(true);
        mPersonSaleRankAdapter.setOnPersonSaleRankClickListener((view, rankModel) -> {
            Intent intent = new Intent(getContext(), SaleSummaryActivity.class);//销售汇总
            // Opens the summary for the tapped person and that row's year, together with the whole
            // ranked user list.
            intent.putExtra("user_id", rankModel.getUserServiceID());
            intent.putExtra("user_list", mUserServiceModelList);
            intent.putExtra("year", rankModel.getStatYear());
            getContext().startActivity(intent);
        });
        rvPersonSaleRank.setAdapter(mPersonSaleRankAdapter);
        // Read once here, so every later request uses the user who was logged in when the view was
        // created.
        mUserId = DataCacheUtil.getInstance().getLoginUserBean().getId();

        // Builds twelve empty columns with x values 0 to 11 labelled 1 to 12. onSaleYearRank later
        // fills them by index, so the month list it receives may hold at most twelve entries.
        List<Column> columns = new ArrayList<>();
        List<AxisValue> axisValues = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            Column column = new Column();
            column.setHasLabels(true);
            // Value labels appear only for the column the user selects.
            column.setHasLabelsOnlyForSelected(true);
            columns.add(column);
            AxisValue axisValue = new AxisValue(i);
            axisValues.add(axisValue.setLabel(String.valueOf(i + 1)));

        }
        Axis axis = new Axis(axisValues);
        axis.setMaxLabelChars(0);
        mChartDataTarget.setColumns(columns);
        mChartDataTarget.setAxisXBottom(axis);

        // With zoom and scroll turned off, the chart keeps all twelve columns in view.
        ccvMonthTarget.setZoomEnabled(false);
        ccvMonthTarget.setScrollEnabled(false);
        ccvMonthTarget.setColumnChartData(mChartDataTarget);
        // Sends the first request for the current year once the chart and the adapter exist.
        refreshData();

    }


    @OnClick({R.id.ccv_month_target, R.id.iv_next_year, R.id.iv_pre_year})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ccv_month_target://月收入规划
                Intent intent = new Intent(getContext(), MonthRevenueActivity.class);
                intent.putExtra("year", mYear);
                startActivity(intent);
                break;
            case R.id.iv_next_year://下一年
                // Stepping stops at the bounds: at mMaxYear the next button changes no text and
                // sends no request, and at mMinYear the previous button does the same.
                if (mYear < mMaxYear) {
                    mYear += 1;
                    tvYear.setText(String.valueOf(mYear));
                    refreshData();
                }
                break;
            case R.id.iv_pre_year://上一年
                if (mYear > mMinYear) {
                    mYear -= 1;
                    tvYear.setText(String.valueOf(mYear));
                    refreshData();
                }
                break;
        }
    }

    public void refreshData() {
        PersonalMsgModel.LoginUserBean loginUserBean = DataCacheUtil.getInstance().getLoginUserBean();
        // Only an explicit 0 permission hides the content; a missing login user or permission
        // model counts as permitted, and the request goes ahead.
        if (loginUserBean != null && loginUserBean.getModulePermission() != null && loginUserBean.getModulePermission().getPermissSaleTarget() == 0) {
            llParent.setVisibility(View.GONE);
            showToast("该账号无销售目标管理权限");
        } else {
            llParent.setVisibility(View.VISIBLE);
            mPresenter.requestSaleYearRank(mYear,mUserId);
        }
    }

    @Override
    public ManagerTargetPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void onSaleYearRank(SaleYearRankModel saleYearRankModel) {
        SaleYearRankModel.TotalModel totalModel = saleYearRankModel.getData().getSalesTargetTotalModel();
        // Amounts are floored to whole numbers for display: a target of 1234.9 shows as 1234, and
        // a finished amount of 56.7 shows as "56元".
        tvSaleTargetValue.setText(String.valueOf((int) Math.floor(totalModel.getTargetOrderAmount())));
        // The progress bar takes the rate truncated to an int, so 87.6 becomes 87; for
        // non-negative rates this matches the floored percentage text.
        pbSale.setProgress((int) totalModel.getOrderAmountRate());
        tvSaleFinishValue.setText((int)Math.floor(totalModel.getOrderAmount()) + "元");
        tvSaleFinishedValue.setText((int)Math.floor(totalModel.getOrderAmountRate()) + "%");

        // For the current year the end date comes from today through TimeUtil with an offset of
        // -1, converted from yyyyMMdd to month-and-day text; for any other year it is the fixed
        // year-end text.
        String date = mYear == TimeUtil.getRealNowTimeYear() ? TimeUtil.getDateTextByFormatTransform(TimeUtil.getSystemOldDate(TimeUtil.getRealNowTimeDate(), -1), "yyyyMMdd", "M月d号") : "12月31号";
        tvEndDate.setText("截止" + date);

        for (int i = 0; i < saleYearRankModel.getData().getSalesTargetMonthModels().size(); i++) {
            SaleYearRankModel.MonthModel monthModel = saleYearRankModel.getData().getSalesTargetMonthModels().get(i);
            List<SubcolumnValue> subcolumnValues = new ArrayList<>();
            // Each month gets two subcolumns in this order: the actual order amount in green, then
            // the target amount in gray.
            subcolumnValues.add(new SubcolumnValue((float) monthModel.getOrderAmount(), getResources().getColor(R.color.green_cc)));
            subcolumnValues.add(new SubcolumnValue((float) monthModel.getTargetOrderAmount(), getResources().getColor(R.color.grayEF)));
            // Index i addresses the column built in initView for that month, and the new subcolumn
            // list replaces the values left from the previous year.
            mChartDataTarget.getColumns().get(i).setValues(subcolumnValues);
        }
        // Hands the changed column data back to the chart view after all the months have been
        // filled.
        ccvMonthTarget.setColumnChartData(mChartDataTarget);

        // Clearing before adding keeps only this response's ranking, so switching years never
        // mixes entries.
        mRankModelList.clear();
        mRankModelList.addAll(saleYearRankModel.getData().getUserServiceSalesTargetRankModels());
        mUserServiceModelList.clear();
        for (SaleYearRankModel.RankModel rankModel : mRankModelList) {
            // Only the id and the name are copied into each user model.
            StoreUserServiceListModel.StoreUserServiceModel userServiceModel = new StoreUserServiceListModel.StoreUserServiceModel();
            userServiceModel.setId(rankModel.getUserServiceID());
            userServiceModel.setRealName(rankModel.getUserServiceName());
            mUserServiceModelList.add(userServiceModel);
        }
        mPersonSaleRankAdapter.setRankModelList(mRankModelList);
    }

}
