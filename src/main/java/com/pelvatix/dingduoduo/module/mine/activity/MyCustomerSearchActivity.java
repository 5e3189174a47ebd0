/*
 * Searches the user's customers by free text and pages the results 20 at a time, calling
 * GetCustomerListUseCase directly instead of going through a presenter. The search box is
 * pre-filled from the "search_content" extra, and page 1 loads in onCreate. The keyboard action,
 * the search button and reaching the list's end all go through request, which builds the params,
 * records the page and runs the use case. Its observer clears the rows on page 1, appends on later
 * pages, and steps the page number back if a later page fails. The use case is disposed in
 * onDestroy.
 */
package com.pelvatix.dingduoduo.module.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.mine.GetCustomerListUseCase;
import com.pelvatix.data.model.mine.MyCustomerListModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.module.mine.adapter.MyCustomerListRecyAdapter;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户资料：按姓名或手机号搜索我的客户（从预订页带入来电号码），可直接打电话、发短信。
 */
public class MyCustomerSearchActivity extends BaseActivity {

    /**
     * Sent as the page size with every request, both the first page and each later one.
     */
    private static final int PAGE_SIZE = 20;
    private final List<MyCustomerListModel.UserBookerBeans> mCustomers = new ArrayList<>();
    private GetCustomerListUseCase mUseCase;
    private MyCustomerListRecyAdapter mAdapter;
    private EditText mSearch;
    private int mPageNo = 1;
    private int mPageCount = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_customer_search);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.caption_mine_customer_search);
        findViewById(R.id.tv_left).setOnClickListener(v -> finishView());
        mSearch = findViewById(R.id.et_search);
        // getStringExtra gives null when the extra is absent, and setText(null) leaves the box
        // empty, so page 1 is requested with an empty condition.
        mSearch.setText(getIntent().getStringExtra("search_content"));
        mSearch.setOnEditorActionListener((v, actionId, event) -> {
            request(1);
            // request(1) runs for every editor action, but only the search action is reported as
            // handled, so other actions still get their default handling.
            return actionId == EditorInfo.IME_ACTION_SEARCH;
        });
        findViewById(R.id.tv_search).setOnClickListener(v -> request(1));
        mAdapter = new MyCustomerListRecyAdapter(this);
        // The position lookups read mCustomers, which the observer keeps in the same order as the
        // adapter's rows.
        mAdapter.setOnItemClickedListener(new CustomerContact(this, position -> mCustomers.get(position).getPhone(), position -> mCustomers.get(position).getId()));
        RecyclerView rvCustomer = findViewById(R.id.rv_customer);
        rvCustomer.setAdapter(mAdapter);
        rvCustomer.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (!recyclerView.canScrollVertically(1) && mPageNo < mPageCount) {
                    request(mPageNo + 1);
                }
            }
        });
        // Created once and reused for every page request until onDestroy disposes it.
        mUseCase = App.getDingduoduoService().create(GetCustomerListUseCase.class);
        request(1);
    }

    private void request(int pageNo) {
        GetCustomerListUseCase.Params params;
        // If building the params throws JSONException, the request is dropped and mPageNo keeps
        // its old value, because the field is only updated after a successful build.
        try {
            params = new GetCustomerListUseCase.Params.Builder()
                    .condition(mSearch.getText().toString().trim())
                    .pageNo(pageNo)
                    .pageSize(PAGE_SIZE)
                    .build();
        } catch (JSONException e) {
            return;
        }
        // Raising mPageNo here, before the response, keeps the scroll check mPageNo < mPageCount
        // in step with the page already asked for.
        mPageNo = pageNo;
        mUseCase.execute(new DefaultObserver<MyCustomerListModel>() {
            @Override
            public void onNext(MyCustomerListModel model) {
                hideLoading();
                // This uses the captured pageNo argument, not the field, so each response is
                // handled by the page it was requested for.
                if (pageNo == 1) {
                    mCustomers.clear();
                }
                if (model.getData().getUserBookerBeans() != null) {
                    mCustomers.addAll(model.getData().getUserBookerBeans());
                }
                // A missing page info counts as one page, which ends paging.
                mPageCount = model.getData().getPageInfo() == null ? 1 : model.getData().getPageInfo().getPageCount();
                // The footer shows only on the last page with at least one row listed.
                mAdapter.setIsShowNoMoreData(mPageNo >= mPageCount && !mCustomers.isEmpty());
                mAdapter.setUserBookerBeans(mCustomers);
                findViewById(R.id.tv_empty).setVisibility(mCustomers.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                // A failed later page is undone only if no newer request has changed mPageNo
                // since. For example, if page 3 fails while mPageNo is 3, mPageNo returns to 2 and
                // reaching the bottom asks for page 3 again.
                if (pageNo > 1 && mPageNo == pageNo) {
                    mPageNo = pageNo - 1;
                }
                ErrorUtil.getInstance().handle(MyCustomerSearchActivity.this, e);
            }
        }, params);
        // The loader is shown after execute is called, and both onNext and onError hide it.
        showLoading();
    }

    @Override
    protected void onDestroy() {
        // mUseCase is assigned in onCreate, so it is non-null by the time onDestroy runs.
        mUseCase.dispose();
        super.onDestroy();
    }
}
