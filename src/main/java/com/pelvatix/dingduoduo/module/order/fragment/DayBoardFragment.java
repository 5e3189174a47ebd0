/*
 * Shows a day board as a list of area models in a RecyclerView and registers an empty-data layout
 * with its adapter. onCreateView inflates and binds the layout and builds the adapter. initData
 * replaces the rows, so it works only between onCreateView and onDestroyView.
 */
package com.pelvatix.dingduoduo.module.order.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelvatix.data.model.order.AreaTableModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.fragment.BaseFragment;
import com.pelvatix.dingduoduo.module.order.adapter.DayBoardOutsideAdapter;

import java.util.List;

public class DayBoardFragment extends BaseFragment {

    private DayBoardOutsideAdapter mBoardOutsideAdapter;
    @BindView(R.id.rv_day_board_outside)
    RecyclerView rvDayBoardOutside;

    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_day_board, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        mBoardOutsideAdapter = new DayBoardOutsideAdapter();
        mBoardOutsideAdapter.setEmptyView(R.layout.layout_empty_data_board, rvDayBoardOutside);
        rvDayBoardOutside.setAdapter(mBoardOutsideAdapter);
    }

    /**
     * Replaces the adapter's whole data set; calling it before the view exists or after teardown
     * reaches a null adapter.
     */
    public void initData(List<AreaTableModel.AreaModel> newData) {
        mBoardOutsideAdapter.setNewData(newData);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the adapter has to come before unbind, because unbind nulls the RecyclerView
        // field.
        rvDayBoardOutside.setAdapter(null);
        mBoardOutsideAdapter = null;
        // After this, rvDayBoardOutside and mBoardOutsideAdapter are both null.
        unbinder.unbind();
    }
}
