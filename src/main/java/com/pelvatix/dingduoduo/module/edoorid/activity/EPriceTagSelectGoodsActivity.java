/*
 * Lets the user pick dishes for an electronic price tag from a menu grouped into categories. The
 * category list and the dish list share one selection list, mSelected, seeded from the list passed
 * in by the caller and returned to it whole when the confirm button is tapped. Picking a category
 * or typing in the search box re-filters the dish list through showGroup, and picking a dish flags
 * it, adds it to mSelected and refreshes the count on the confirm button. The menu arrives from
 * the presenter, after which the first category is shown.
 */
package com.pelvatix.dingduoduo.module.edoorid.activity;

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

import com.pelvatix.data.model.preorder.PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel;
import com.pelvatix.data.model.preorder.PreOrderDishesClassifyResModel.PreOrderDishesClassifyModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.edoorid.adapter.EPriceTagGoodsAdapter;
import com.pelvatix.dingduoduo.module.edoorid.adapter.EPriceTagGoodsGroupAdapter;
import com.pelvatix.dingduoduo.module.edoorid.presenter.EPriceTagSelectGoodsPresenter;
import com.pelvatix.dingduoduo.module.edoorid.view.EPriceTagSelectGoodsView;

import java.util.ArrayList;
import java.util.List;

/**
 * 价签选菜：左边菜单分类，右边分类里的菜品（可按菜名搜索），点"选择"加入价签，"确定"带回已选的菜品。
 */
public class EPriceTagSelectGoodsActivity extends BaseActivity implements HasPresenter<EPriceTagSelectGoodsPresenter>, EPriceTagSelectGoodsView {

    private EPriceTagSelectGoodsPresenter mPresenter;
    private EPriceTagGoodsGroupAdapter mGroupAdapter;
    private EPriceTagGoodsAdapter mGoodsAdapter;
    /**
     * Only grows on this screen: no handler here removes a dish, so the caller gets back its
     * earlier picks plus the new ones.
     */
    private ArrayList<PreOrderDishesClassifyDetailModel> mSelected;
    private EditText etSearch;
    private TextView tvConfirm;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eprice_tag_select_goods);
        mPresenter = new EPriceTagSelectGoodsPresenter();
        mPresenter.setView(this);
        mSelected = (ArrayList<PreOrderDishesClassifyDetailModel>) getIntent().getSerializableExtra(Const.IntentDataTag.PRE_ORDER_SELECT_DISHES_LIST);
        // A caller that passes no list starts from an empty selection.
        if (mSelected == null) mSelected = new ArrayList<>();
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.caption_eprice_select_goods);
        findViewById(R.id.tv_left).setOnClickListener(v -> finishView());
        tvConfirm = findViewById(R.id.tv_right);
        tvConfirm.setOnClickListener(v -> {
            // The result uses the same extra key as the input, so the caller reads back the list
            // it sent, extended.
            setResult(RESULT_OK, new Intent().putExtra(Const.IntentDataTag.PRE_ORDER_SELECT_DISHES_LIST, mSelected));
            finishView();
        });
        // Called before any dish loads, so the button first shows the count of dishes passed in,
        // e.g. 2 for a list of two.
        showSelectedCount();
        etSearch = findViewById(R.id.et_search);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit re-filters the current category with the new text.
                showGroup();
            }
        });
        mGroupAdapter = new EPriceTagGoodsGroupAdapter();
        mGroupAdapter.setOnItemClickListener((adapter, view, position) -> {
            mGroupAdapter.select(position);
            showGroup();
        });
        RecyclerView rvGroup = findViewById(R.id.rv_group);
        rvGroup.setLayoutManager(new LinearLayoutManager(this));
        rvGroup.setAdapter(mGroupAdapter);
        mGoodsAdapter = new EPriceTagGoodsAdapter();
        mGoodsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            PreOrderDishesClassifyDetailModel goods = (PreOrderDishesClassifyDetailModel) mGoodsAdapter.getItem(position);
            if (goods.isSelect()) return; // a recycled row may still carry the click of an unpicked dish
            goods.setSelect(true);
            mSelected.add(goods);
            // Only this row is redrawn, to show its selected state.
            mGoodsAdapter.notifyItemChanged(position);
            showSelectedCount();
        });
        RecyclerView rvGoods = findViewById(R.id.rv_goods);
        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        rvGoods.setAdapter(mGoodsAdapter);
        mPresenter.requestPreOrderClassifyList(Const.DishesSource.SOURCE_DINGDUODUO, 1);
    }

    private void showSelectedCount() {
        tvConfirm.setText(getString(R.string.caption_eprice_select_confirm, mSelected.size()));
    }

    private void showGroup() {
        PreOrderDishesClassifyModel group = mGroupAdapter.getSelectGroup();
        if (group != null) {
            // The search text is trimmed first, so "  tofu " filters as "tofu"; with no category
            // selected nothing changes.
            mGoodsAdapter.selectGoodsGroup(group.getId(), etSearch.getText().toString().trim());
        }
    }

    @Override
    public void getPreOrderDishesClassifyList(List<PreOrderDishesClassifyModel> data) {
        // The dish adapter receives the menu and the current selection before the categories, so
        // showGroup below has data to filter.
        mGoodsAdapter.setNewDataM(data, mSelected);
        mGroupAdapter.setNewData(data);
        // An empty menu leaves both lists empty and no category selected.
        if (!data.isEmpty()) {
            mGroupAdapter.select(0);
            showGroup();
        }
    }

    @Override
    public EPriceTagSelectGoodsPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
