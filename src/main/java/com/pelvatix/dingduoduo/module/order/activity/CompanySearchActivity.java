/*
 * Lists the store's agreement units and returns the tapped unit's name under RETURN_MODEL. The
 * presenter loads the full list once with an empty keyword. After that, each text change filters
 * locally through the adapter's search. showListAgreementUnit reapplies the current text, so input
 * typed before the load still filters the result.
 */
package com.pelvatix.dingduoduo.module.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.data.model.order.CompanyWrapModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.order.adapter.CompanyAdapter;
import com.pelvatix.dingduoduo.module.order.presenter.CompanySearchPresenter;
import com.pelvatix.dingduoduo.module.order.view.CompanySearchView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选协议单位：列出门店的协议单位，输入文字在本地筛选，点一项把单位名（return_model）带回。
 */
public class CompanySearchActivity extends BaseActivity implements CompanySearchView, HasPresenter<CompanySearchPresenter> {

    private CompanySearchPresenter mPresenter;
    private CompanyAdapter mAdapter;
    private EditText etSearch;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_search);
        findViewById(R.id.tv_left).setOnClickListener(v -> finishView());
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.caption_company_search_title);
        etSearch = findViewById(R.id.et_search);
        RecyclerView rv = findViewById(R.id.rv_company);
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CompanyAdapter(R.layout.item_company);
        // The adapter starts with an empty local list so search has data to work on before the
        // load returns.
        mAdapter.setLocalNewData(new ArrayList<>());
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Position is read against the adapter's current, possibly filtered, items.
            setResult(RESULT_OK, new Intent().putExtra(Const.IntentDataTag.RETURN_MODEL, mAdapter.getItem(position).getUnitName()));
            finishView();
        });
        rv.setAdapter(mAdapter);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit filters locally; no new request is sent.
                mAdapter.search(s.toString().trim());
            }
        });

        mPresenter = new CompanySearchPresenter();
        mPresenter.setView(this);
        // An empty keyword requests every unit at once; later filtering stays local.
        mPresenter.requestListAgreementUnit("");
    }

    @Override
    public void showListAgreementUnit(List<CompanyWrapModel.DataDTO.ResModelsDTO> resModels) {
        // A null result is stored as an empty list.
        mAdapter.setLocalNewData(resModels == null ? new ArrayList<>() : resModels);
        mAdapter.search(etSearch.getText().toString().trim());
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public CompanySearchPresenter getPresenter() {
        return mPresenter;
    }
}
