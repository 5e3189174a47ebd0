/*
 * Lists customers with an upcoming birthday or anniversary, one page at a time, filtered by date
 * type, a 7- or 30-day window and optional search text. The first load, the search button and each
 * filter change call request(1), which resets the page number and asks the presenter. Reaching the
 * bottom of the list asks for the next page while mPageNo < mPageCount. The presenter answers
 * through onCustomerAnniversaryList, which replaces the rows for page 1 and appends them for later
 * pages. Row taps go to CustomerContact, whose lookups map a position to the phone number and ID
 * held in mCustomers.
 */
package com.pelvatix.dingduoduo.module.mine.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.data.model.base.PageInfo;
import com.pelvatix.data.model.mine.CustomerAnniversaryListModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.module.mine.adapter.CustomerAnniversaryAdapter;
import com.pelvatix.dingduoduo.module.mine.presenter.MyCustomerAnniversaryPresenter;
import com.pelvatix.dingduoduo.module.mine.view.MyCustomerAnniversaryView;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户纪念日：近7天或30天内过生日或纪念日的客户，可按姓名、手机号查；可给客人或其亲友打电话、发短信。
 */
public class MyCustomerAnniversaryActivity extends BaseActivity implements HasPresenter<MyCustomerAnniversaryPresenter>, MyCustomerAnniversaryView {

    /**
     * Holds the rows the adapter shows, and the CustomerContact lookups index into it by adapter
     * position, so its order must match what is on screen.
     */
    private final List<CustomerAnniversaryListModel.CustomerAnniversaryModel> mCustomers = new ArrayList<>();
    private MyCustomerAnniversaryPresenter mPresenter;
    private CustomerAnniversaryAdapter mAdapter;
    private EditText mSearch;
    /** 1 birthday, 2 anniversary */
    private int mDateType = 1;
    /**
     * Sent to the presenter as a string, always either "7" or "30".
     */
    private String mAdvanceDay = "7";
    /**
     * Set to the requested page before the response arrives, and onCustomerAnniversaryList reads
     * it to decide between clearing and appending.
     */
    private int mPageNo = 1;
    /**
     * Stays 1 until a response arrives, so the scroll listener requests nothing beyond page 1
     * before the first answer.
     */
    private int mPageCount = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_customer_anniversary);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.caption_mine_anniversary);
        findViewById(R.id.tv_left).setOnClickListener(v -> finishView());
        mSearch = findViewById(R.id.et_search);
        findViewById(R.id.tv_search).setOnClickListener(v -> request(1));
        ((RadioGroup) findViewById(R.id.rg_date_type)).setOnCheckedChangeListener((group, checkedId) -> {
            // Any checked button other than rb_anniversary maps to 1, the birthday type.
            mDateType = checkedId == R.id.rb_anniversary ? 2 : 1;
            request(1);
        });
        ((RadioGroup) findViewById(R.id.rg_advance_day)).setOnCheckedChangeListener((group, checkedId) -> {
            mAdvanceDay = checkedId == R.id.rb_30_days ? "30" : "7";
            request(1);
        });
        mAdapter = new CustomerAnniversaryAdapter();
        mAdapter.setOnItemClickedListener(new CustomerContact(this, position -> mCustomers.get(position).getPhone(), position -> mCustomers.get(position).getId()));
        RecyclerView rvCustomer = findViewById(R.id.rv_customer);
        rvCustomer.setAdapter(mAdapter);
        rvCustomer.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) returns false once the list cannot move further down. For
                // example, with page 2 of 3 loaded, reaching the bottom requests page 3, and with
                // page 3 of 3 loaded nothing is sent.
                if (!recyclerView.canScrollVertically(1) && mPageNo < mPageCount) {
                    request(mPageNo + 1);
                }
            }
        });
        mPresenter = new MyCustomerAnniversaryPresenter();
        mPresenter.setView(this);
        request(1);
    }

    private void request(int pageNo) {
        // The page is recorded before the call so the response handler knows which page it is
        // handling. The search text is read again each time, so a next-page request uses whatever
        // the box holds at that moment.
        mPageNo = pageNo;
        mPresenter.requestCustomerAnniversaryList(mDateType, mAdvanceDay, mSearch.getText().toString().trim(), pageNo);
    }

    @Override
    public void onCustomerAnniversaryList(PageInfo pageInfo, List<CustomerAnniversaryListModel.CustomerAnniversaryModel> customers) {
        if (mPageNo == 1) {
            mCustomers.clear();
        }
        if (customers != null) {
            mCustomers.addAll(customers);
        }
        // A missing page info counts as a single page, which stops any further paging.
        mPageCount = pageInfo == null ? 1 : pageInfo.getPageCount();
        // The no-more-data footer appears only on the last page and only when rows exist. For
        // example, page 3 of 3 with rows shows it, and an empty page 1 does not.
        mAdapter.setIsShowNoMoreData(mPageNo >= mPageCount && !mCustomers.isEmpty());
        mAdapter.setCustomerAnniversaryModelList(mCustomers);
        // The empty hint depends on the whole accumulated list, not only on the page that just
        // arrived.
        findViewById(R.id.tv_empty).setVisibility(mCustomers.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public MyCustomerAnniversaryPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
