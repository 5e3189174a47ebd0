/*
 * Shows one year of banquet counts as a list of months, each of which can expand into a single
 * grid row for that month. moveYear builds a fresh adapter and asks the presenter for the year
 * summary, which showYearSummary fills in. A month click stores the month in mOpening and asks for
 * either its full data or an empty grid. showYearMonthData accepts only a reply for that month,
 * expands the row and, for non-empty months, requests the month's good days, which showGoodDays
 * hands to the host activity and the adapter.
 */
package com.pelvatix.dingduoduo.module.banquet.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelvatix.data.model.order.CalendarGooddaysResModel;
import com.pelvatix.data.model.place.BanquetDataDayModel;
import com.pelvatix.data.model.place.BanquetDataYearModel;
import com.pelvatix.data.model.place.BanquetMonthSummaryModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.fragment.BaseFragment;
import com.pelvatix.dingduoduo.module.banquet.activity.BanquetDataActivity;
import com.pelvatix.dingduoduo.module.banquet.adapter.BanquetDataYearAdapter;
import com.pelvatix.dingduoduo.module.banquet.presenter.BanquetDataYearPresenter;
import com.pelvatix.dingduoduo.module.banquet.view.BanquetDataYearView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Year board of the banquet board (tab "年"): the year's months with their counts; a month opens
 * into its tables-by-days grid with good days. A month without any banquet gets an empty grid
 * built from the table list.
 */
public class BanquetDataYearFragment extends BaseFragment implements BanquetDataYearView {

    private final BanquetDataYearPresenter mPresenter = new BanquetDataYearPresenter();
    /**
     * Starts at the device's current year; moveYear shifts it by whole years with no bound either
     * way.
     */
    private int mYear = Calendar.getInstance().get(Calendar.YEAR);
    private BanquetDataYearAdapter mAdapter;
    private RecyclerView rvData;
    private TextView tvDate, tvSum;
    /** the month header waiting for its grid, and whether the grid asked for is an empty one */
    private BanquetMonthSummaryModel.DataDTO.ResModelsDTO mOpening;
    private boolean mOpeningEmpty;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_banquet_data_year, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter.setView(this);
        tvDate = view.findViewById(R.id.tv_date);
        tvSum = view.findViewById(R.id.tv_sum);
        rvData = view.findViewById(R.id.rv_data);
        rvData.setLayoutManager(new LinearLayoutManager(getContext()));
        view.findViewById(R.id.iv_last).setOnClickListener(v -> moveYear(-1));
        view.findViewById(R.id.iv_next).setOnClickListener(v -> moveYear(1));
        moveYear(0);
    }

    /**
     * Each call, including the zero step from setup and activity results, drops the old adapter
     * with its expanded rows and clears mOpening, so a grid reply still in flight for the old list
     * is rejected in showYearMonthData.
     */
    private void moveYear(int years) {
        mYear += years;
        tvDate.setText(getString(R.string.caption_banquet_year, mYear));
        mOpening = null;
        mAdapter = new BanquetDataYearAdapter(new ArrayList<>(), mYear, this);
        mAdapter.setOnItemClickListener((adapter, v, position) -> onMonthClicked(position));
        rvData.setAdapter(mAdapter);
        mPresenter.requestYearSummaryData(mYear);
    }

    private void onMonthClicked(int position) {
        MultiItemEntity item = mAdapter.getItem(position);
        // Only month headers react; clicks on the grid rows below them stop here.
        if (!(item instanceof BanquetMonthSummaryModel.DataDTO.ResModelsDTO)) return;
        BanquetMonthSummaryModel.DataDTO.ResModelsDTO month = (BanquetMonthSummaryModel.DataDTO.ResModelsDTO) item;
        if (month.isExpanded()) {
            mAdapter.collapse(position, true, true);
            return;
        }
        mOpening = month;
        BanquetDataDayModel.DataDTO.SumDTO sum = month.getSum();
        // A month counts as empty when it has no sum or its opportunity, lock and sign counts add
        // up to zero; this picks the request here and later decides whether good days are fetched.
        mOpeningEmpty = sum == null || sum.getOpportunityOrderCount() + sum.getLockOrderCount() + sum.getSignOrderCount() == 0;
        // statMonth holds year and month digits together, so 202405 % 100 gives month 5.
        int monthNo = month.getStatMonth() % 100;
        if (mOpeningEmpty) {
            mPresenter.requestYearMonthEmptyData(mYear, monthNo);
        } else {
            mPresenter.requestYearMonthData(mYear, monthNo);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from a started activity reloads the whole current year, whatever the request
        // or result code.
        moveYear(0);
    }

    @Override
    public android.content.Context getCContext() {
        return getContext();
    }

    @Override
    public void showGoodDays(CalendarGooddaysResModel.Data data) {
        // The host activity gets the data even when it is null; the adapter is updated only when
        // merged good days are present.
        if (getActivity() instanceof BanquetDataActivity) ((BanquetDataActivity) getActivity()).setGoodDaySettings(data);
        if (data != null && data.getMergeGooddays() != null) mAdapter.updateGoodDays(data);
    }

    @Override
    public void showYearSummary(BanquetMonthSummaryModel dayModel) {
        List<MultiItemEntity> months = new ArrayList<>();
        if (dayModel.getData() != null && dayModel.getData().getResModels() != null) {
            for (BanquetMonthSummaryModel.DataDTO.ResModelsDTO month : dayModel.getData().getResModels()) {
                // Months without a sum get an empty one, so each month row carries a sum object.
                if (month.getSum() == null) month.setSum(new BanquetDataDayModel.DataDTO.SumDTO());
                months.add(month);
            }
            BanquetDataDayModel.DataDTO.SumDTO sum = dayModel.getData().getSum();
            // Without a year sum the total line keeps its previous text.
            if (sum != null) {
                tvSum.setText(getString(R.string.caption_banquet_year_sum, sum.getOpportunityOrderCount(), sum.getLockOrderCount(), sum.getSignOrderCount()));
            }
        }
        mAdapter.setNewData(months);
    }

    @Override
    public void showYearMonthData(BanquetDataYearModel banquetDayYear) {
        BanquetMonthSummaryModel.DataDTO.ResModelsDTO month = mOpening;
        int position = mAdapter.getData().indexOf(month);
        // The reply is ignored unless a month is still waiting, that month is still in the current
        // list, and the first returned entry has the same statMonth; a late answer for an earlier
        // click cannot open the wrong row.
        if (month == null || position < 0 || banquetDayYear.getData() == null || banquetDayYear.getData().getResModels() == null
                || banquetDayYear.getData().getResModels().isEmpty()
                || banquetDayYear.getData().getResModels().get(0).getStatMonth() != month.getStatMonth()) {
            return;
        }
        mOpening = null;
        List<BanquetDataYearModel.DataDTO.ResModelsDTO> grid = new ArrayList<>();
        grid.add(banquetDayYear.getData().getResModels().get(0));
        // Only the first returned entry becomes the month's single child row.
        month.setSubItems(grid);
        mAdapter.expand(position, true, true);
        if (!mOpeningEmpty) {
            // Good-day bounds are yyyyMMdd numbers: for statMonth 202402, first is 20240200, so
            // the range is 20240201 to 20240229, the last day taken from the calendar's actual
            // maximum (Calendar months are zero-based, hence the minus one).
            int first = month.getStatMonth() * 100;
            Calendar calendar = Calendar.getInstance();
            calendar.set(mYear, month.getStatMonth() % 100 - 1, 1);
            mPresenter.requestGoodDays(String.valueOf(first + 1), String.valueOf(first + calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.destroy();
    }
}
