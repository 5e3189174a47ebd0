/*
 * Lists grab place orders for one date, kept as a yyyyMMdd integer and starting from today. The
 * date field opens a picker. The chosen date is encoded back into that integer and triggers
 * refreshData, which shows the date and requests the list for it. Tapping a row starts the order
 * screen from the hosting activity, so its result reaches that activity rather than this fragment.
 * The view fields are cleared in onDestroyView, and late callbacks check them before touching any
 * view.
 */
package com.pelvatix.dingduoduo.module.grab.fragment;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.place.GetGrabPlaceOrderListUseCase;
import com.pelvatix.data.model.place.GrabPlaceOrderListModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.base.ui.fragment.BaseFragment;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.grab.adapter.GrabPlaceOrderListRecyAdapter;
import com.pelvatix.dingduoduo.module.place.activity.PlaceOrderActivity;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.ArrayList;

/**
 * 我的抢单：某一天（默认今天）我下的场地单，点日期换一天，点单子打开宴请单。
 */
public class PlaceOrderListFragment extends BaseFragment {

    private GrabPlaceOrderListRecyAdapter mAdapter;
    private GetGrabPlaceOrderListUseCase mUseCase;
    private TextView tvDate;
    private TextView tvEmpty;
    /**
     * Stored as year*10000 + month*100 + day, with a one-based month.
     */
    private int mPlaceOrderDate;

    public static PlaceOrderListFragment newInstance() {
        return new PlaceOrderListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_place_order_list, container, false);
        tvDate = view.findViewById(R.id.tv_date);
        tvEmpty = view.findViewById(R.id.tv_empty);
        RecyclerView rvList = view.findViewById(R.id.rv_place_order_list);
        mAdapter = new GrabPlaceOrderListRecyAdapter(getContext());
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickedListener((v, position) -> {
            Intent intent = new Intent(getActivity(), PlaceOrderActivity.class);
            intent.putExtra("jump_from", "place_order_list");
            intent.putExtra("place_order_id", mAdapter.getItem(position).getOrderID());
            // getActivity().startActivityForResult sends the result, with
            // REQUEST_GRAB_ORDER_OPERATE, to the activity's onActivityResult.
            getActivity().startActivityForResult(intent, Const.JumpRequestCode.REQUEST_GRAB_ORDER_OPERATE);
        });
        tvDate.setOnClickListener(v -> new DatePickerDialog(getContext(), (picker, year, month, day) -> {
            // The picker's month is zero-based, hence the +1. For example, year Y, month index 4
            // and day 7 give Y*10000 + 500 + 7.
            mPlaceOrderDate = year * 10000 + (month + 1) * 100 + day;
            refreshData();
        }, mPlaceOrderDate / 10000, mPlaceOrderDate / 100 % 100 - 1, mPlaceOrderDate % 100).show());
        // Must be set before refreshData below, which sends this date.
        mPlaceOrderDate = Integer.parseInt(TimeUtil.getRealNowTimeString("yyyyMMdd"));
        refreshData();
        return view;
    }

    /**
     * 刷新数据
     */
    public void refreshData() {
        // Does nothing while the view does not exist, for example when called after onDestroyView.
        if (tvDate == null) return;
        tvDate.setText(TimeUtil.getDateTextByFormatTransform(String.valueOf(mPlaceOrderDate), "yyyyMMdd", "yyyy-MM-dd"));
        mUseCase = App.getDingduoduoService().create(GetGrabPlaceOrderListUseCase.class);
        mUseCase.execute(new DefaultObserver<GrabPlaceOrderListModel>() {
            @Override
            public void onNext(GrabPlaceOrderListModel model) {
                // Returns without touching any view if the view was destroyed while the request
                // was pending.
                if (tvEmpty == null) return;
                hideLoading();
                // A null list becomes an empty one, so the count is 0 and the empty hint shows.
                mAdapter.setGrabPlaceOrderList(model.getData().getResModels() == null ? new ArrayList<>() : model.getData().getResModels());
                tvEmpty.setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                if (tvEmpty == null) return;
                hideLoading();
                ErrorUtil.getInstance().handle(getContext(), e);
            }
        }, new GetGrabPlaceOrderListUseCase.Params.Builder().placeOrderDate(mPlaceOrderDate).build());
        showLoading();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        tvEmpty = null;
        tvDate = null;
        // Disposes the request kept in mUseCase.
        if (mUseCase != null) mUseCase.dispose();
    }
}
