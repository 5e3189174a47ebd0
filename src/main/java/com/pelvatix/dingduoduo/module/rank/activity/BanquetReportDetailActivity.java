/*
 * Lists the orders of one banquet type page by page: request() records the page and a loading flag
 * and asks the presenter, onBanquetList replaces the rows on page 1 or appends on later pages, and
 * the scroll listener asks for the next page at the bottom. The loading flag is cleared in
 * hideLoading, so no second request goes out while one is pending.
 */
package com.pelvatix.dingduoduo.module.rank.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.data.model.base.PageInfo;
import com.pelvatix.data.model.place.BanquetOrderListResModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.module.rank.adapter.BanquetAdapter;
import com.pelvatix.dingduoduo.module.rank.persenter.BanquetReportDetailPersenter;
import com.pelvatix.dingduoduo.module.rank.view.BanquetReportDetailView;

import java.util.ArrayList;
import java.util.List;

/**
 * 宴会报表明细：一种宴会在报表日期内的订单（桌台、菜品、定金、撤单原因），滑到底加载下一页。
 */
public class BanquetReportDetailActivity extends BaseActivity implements HasPresenter<BanquetReportDetailPersenter>, BanquetReportDetailView {

    private BanquetReportDetailPersenter mPersenter;
    private BanquetAdapter mAdapter;
    private final List<BanquetOrderListResModel.BanquetOrderListModel> mOrders = new ArrayList<>();
    /**
     * Page numbers start at 1; mPageCount stays 1 until a response carries PageInfo, so no further
     * page is asked for before then.
     */
    private int mPageNo = 1;
    private int mPageCount = 1;
    private boolean mLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banquet_report_detail);
        // The title is the text after the first comma of the type, or the whole type when it has
        // no comma, since indexOf gives -1 and substring then starts at 0; an empty or absent type
        // gives an empty title.
        String type = getIntent().getStringExtra("banquet_type");
        ((TextView) findViewById(R.id.tv_title)).setText(TextUtils.isEmpty(type) ? "" : type.substring(type.indexOf(',') + 1));
        findViewById(R.id.tv_left).setOnClickListener(v -> finishView());
        mAdapter = new BanquetAdapter();
        RecyclerView rvOrders = findViewById(R.id.rv_orders);
        rvOrders.setAdapter(mAdapter);
        rvOrders.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) is false once the list cannot move further down; with
                // page 2 of 5 loaded and nothing pending this asks for page 3.
                if (!mLoading && !recyclerView.canScrollVertically(1) && mPageNo < mPageCount) {
                    request(mPageNo + 1);
                }
            }
        });
        mPersenter = new BanquetReportDetailPersenter();
        mPersenter.setView(this);
        request(1);
    }

    private void request(int pageNo) {
        mPageNo = pageNo;
        mLoading = true;
        // The dates, date flag and full type string are read from the Intent on every call, so
        // each page uses the same filter.
        mPersenter.requetBanquetList(pageNo, getIntent().getStringExtra("banquet_start_date"), getIntent().getStringExtra("banquet_end_date"),
                0, getIntent().getIntExtra("banquet_query_date_flag", 1), getIntent().getStringExtra("banquet_type"));
    }

    @Override
    public void onBanquetList(List<BanquetOrderListResModel.BanquetOrderListModel> list, PageInfo pageInfo) {
        // mPageNo was set when the request went out, so a page-1 answer, including the first load,
        // replaces earlier rows instead of adding to them.
        if (mPageNo == 1) {
            mOrders.clear();
        }
        if (list != null) {
            mOrders.addAll(list);
        }
        if (pageInfo != null) {
            mPageCount = pageInfo.getPageCount();
        }
        mAdapter.setOrderListModelList(mOrders);
        // The empty hint follows the accumulated list, not just this page.
        findViewById(R.id.tv_empty).setVisibility(mOrders.isEmpty() ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        mLoading = false;
    }

    @Override
    public BanquetReportDetailPersenter getPresenter() {
        return mPersenter;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
