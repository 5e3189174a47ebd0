/*
 * Shows the shop's banquet orders as a paged list: a presenter fetches one page at a time and
 * answers through getBanquetOrderList, and a scroll listener asks for the next page once the list
 * is dragged past its last row. Four fields carry the paging state between request and answer: the
 * last page received, the page in flight, the page count reported by the server, and a loading
 * flag. Row buttons open the matching BanquetHomeOrderListActivity screen for a result, and any
 * result reloads the list from page 1. The shop's user service list is fetched once, up front, for
 * the assignment popup.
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

import com.pelvatix.data.model.base.PageInfo;
import com.pelvatix.data.model.order.StoreUserServiceListModel;
import com.pelvatix.data.model.place.BanquetHomeOrderListResModel;
import com.pelvatix.data.model.place.BanquetOrderListResModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.fragment.BaseFragment;
import com.pelvatix.dingduoduo.module.banquet.activity.BanquetHomeOrderListActivity;
import com.pelvatix.dingduoduo.module.banquet.adapter.BanquetOrderRecyAdapter;
import com.pelvatix.dingduoduo.module.banquet.presenter.BanquetHomeOrderListPresenter;
import com.pelvatix.dingduoduo.module.banquet.view.BanquetHomeOrderListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The banquet-order tab's list: the banquet orders of the shop, newest first, a page at a time as the
 * list is scrolled to its end.
 */
public class BanquetOrderListFragment extends BaseFragment implements BanquetHomeOrderListView,
        HasPresenter<BanquetHomeOrderListPresenter>, BanquetOrderRecyAdapter.onExtraClickListener {

    /**
     * Rows asked for per request; each answered page is appended after the rows already held.
     */
    private static final int PAGE_SIZE = 20;

    private BanquetHomeOrderListPresenter mPresenter;
    private BanquetOrderRecyAdapter mAdapter;
    private final List<BanquetOrderListResModel.BanquetOrderListModel> mOrderList = new ArrayList<>();
    private List<StoreUserServiceListModel.StoreUserServiceModel> mUserServiceList;
    private TextView tvEmpty;
    /**
     * Last page actually received; it only moves when an answer arrives, so a request that never
     * answers does not skip a page.
     */
    private int mPageNo = 1;
    /**
     * Page of the request in flight, copied into mPageNo by getBanquetOrderList once its rows
     * arrive.
     */
    private int mRequestedPageNo = 1;
    /**
     * Total pages as reported with the last answer; paging stops when mPageNo reaches it.
     */
    private int mPageCount = 1;
    /**
     * Set while a request is out, so repeated scroll events at the bottom do not send the same
     * page twice.
     */
    private boolean mIsLoading;

    public static BanquetOrderListFragment newInstance() {
        return new BanquetOrderListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_banquet_order_list, container, false);
        tvEmpty = view.findViewById(R.id.tv_empty);
        RecyclerView rvOrderList = view.findViewById(R.id.rv_order_list);
        mAdapter = new BanquetOrderRecyAdapter(getContext(), true);
        mAdapter.setBanquetOrderList(mOrderList);
        mAdapter.setOnItemButtonClickedListener(this);
        rvOrderList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvOrderList.setAdapter(mAdapter);
        rvOrderList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Loads more only on a downward scroll (dy > 0) that has hit the bottom (cannot
                // scroll further down), with nothing in flight and pages left. For example, with
                // mPageCount 3 and mPageNo 3 no request is made.
                if (dy > 0 && !recyclerView.canScrollVertically(1) && !mIsLoading && mPageNo < mPageCount) {
                    requestPage(mPageNo + 1);
                }
            }
        });
        mPresenter = new BanquetHomeOrderListPresenter();
        mPresenter.setView(this);
        // Fetched once per view; until the answer comes, mUserServiceList stays null and is passed
        // to the assignment popup as it is.
        mPresenter.requestStoreUserServiceList();
        refreshData();
        return view;
    }

    public void refreshData() {
        // The presenter exists only after onCreateView, so a refresh asked for before the view is
        // built does nothing.
        if (mPresenter != null) {
            requestPage(1);
        }
    }

    private void requestPage(int pageNo) {
        // The flag and the requested page are set before the call, so an answer that arrives at
        // once still finds the right page number. The remaining arguments are passed as fixed
        // zeros and empty strings.
        mIsLoading = true;
        mRequestedPageNo = pageNo;
        mPresenter.requestBanquetOrderList(pageNo, PAGE_SIZE, 0, 0, "", 0, "");
    }

    @Override
    public void getBanquetOrderList(List<BanquetOrderListResModel.BanquetOrderListModel> orderList, PageInfo page) {
        mIsLoading = false;
        mPageNo = mRequestedPageNo;
        // Page 1 replaces the rows (first load, refresh after a result); any later page is
        // appended. For example, after pages 1 and 2 of 20 rows each the list holds 40 rows.
        if (mPageNo == 1) {
            mOrderList.clear();
        }
        if (orderList != null) {
            mOrderList.addAll(orderList);
        }
        // A missing PageInfo counts as a single page, which stops further paging.
        mPageCount = page == null ? 1 : page.getPageCount();
        mAdapter.notifyDataSetChanged();
        // The empty label reflects the whole list, not just the last page.
        tvEmpty.setVisibility(mOrderList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showStatFeastPermitPayDeposit(BanquetHomeOrderListResModel model) {
    }

    @Override
    public void hideLoading() {
        // Also clears the loading flag, so a request that ends through hideLoading instead of a
        // list answer does not block later page loads.
        super.hideLoading();
        mIsLoading = false;
    }

    /** 139: an order was edited, 140: its follow records; either may have changed the list. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request and result codes are not checked: any returning screen reloads page 1.
        super.onActivityResult(requestCode, resultCode, data);
        refreshData();
    }

    @Override
    public void onReceiveClicked(View view, int position) {
    }

    @Override
    public void onDetailClicked(View view, int position) {
        open(position, BanquetHomeOrderListActivity.OPEN_DETAIL);
    }

    @Override
    public void onFollowListClicked(View view, int position) {
        open(position, BanquetHomeOrderListActivity.OPEN_FOLLOW);
    }

    @Override
    public void onModifyClicked(View view, int position) {
        open(position, BanquetHomeOrderListActivity.OPEN_MODIFY);
    }

    @Override
    public void onEoOrderClicked(View view, int position) {
        open(position, BanquetHomeOrderListActivity.OPEN_EO);
    }

    @Override
    public void onAssignmentPersonClick(View view, int position) {
        // The service list may still be null here if its answer has not arrived yet.
        BanquetHomeOrderListActivity.assign(getContext(), view, mUserServiceList, mAdapter.getItem(position), mPresenter);
    }

    @Override
    public void onBanquetProcessClick(View view, int position) {
        open(position, BanquetHomeOrderListActivity.OPEN_PROGRESS);
    }

    /** 宴会关系: the app holds nothing that shows an order's relations (no use case, model or screen). */
    @Override
    public void onRelationshipClick(View view, int position) {
    }

    /** 宴会回顾: the app holds nothing that shows an order's review (no use case, model or screen). */
    @Override
    public void onMemoryRecordClick(View view, int position) {
    }

    @Override
    public void onOperateLogClick(View view, int position) {
        open(position, BanquetHomeOrderListActivity.OPEN_LOG);
    }

    @Override
    public void getStoreUserServiceList(List<StoreUserServiceListModel.StoreUserServiceModel> list) {
        // Kept for onAssignmentPersonClick.
        mUserServiceList = list;
    }

    @Override
    public void onAdministratorUpdated() {
        // After an assignment the list is reloaded from page 1 to show the new person.
        refreshData();
    }

    /**
     * Looks up the row through the adapter and skips a position with no order. The request code
     * comes from requestCode(open), so every screen opened here returns to onActivityResult and
     * triggers a reload.
     */
    private void open(int position, int open) {
        BanquetOrderListResModel.BanquetOrderListModel order = mAdapter.getItem(position);
        if (order != null) {
            startActivityForResult(BanquetHomeOrderListActivity.orderIntent(getContext(), order, open),
                    BanquetHomeOrderListActivity.requestCode(open));
        }
    }

    /** The rows show no dish pictures (the adapter sets up no picture list), so this is never called. */
    @Override
    public void openPic(String url, String content) {
    }

    @Override
    public BanquetHomeOrderListPresenter getPresenter() {
        return mPresenter;
    }
}
