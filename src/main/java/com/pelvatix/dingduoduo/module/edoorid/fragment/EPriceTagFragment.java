/*
 * Shows a vertical list of price-tag menu items. onCreateView pairs a fresh EPriceTagPresenter
 * with this view and attaches an EPriceTagAdapter to the recycler view. The host later pushes
 * items through showGoods, which replaces the adapter's data.
 */
package com.pelvatix.dingduoduo.module.edoorid.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.data.model.edoorid.ScreenSettingWrapModel.DataDTO.PriceTagSettingDTO.MenuItemDTO;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.fragment.BaseFragment;
import com.pelvatix.dingduoduo.module.edoorid.adapter.EPriceTagAdapter;
import com.pelvatix.dingduoduo.module.edoorid.presenter.EPriceTagPresenter;
import com.pelvatix.dingduoduo.module.edoorid.view.EPriceTagView;

import java.util.List;

/**
 * 电子价签：屏幕上的菜品、价格和单位，按本机的价签设置着色。内容由所在的屏幕页送来。
 */
public class EPriceTagFragment extends BaseFragment implements HasPresenter<EPriceTagPresenter>, EPriceTagView {

    private EPriceTagPresenter mPresenter;
    private EPriceTagAdapter mAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_eprice_tag, container, false);
        // A new presenter is made on each view creation, so a recreated view gets its own
        // presenter pointing back at this fragment.
        mPresenter = new EPriceTagPresenter();
        mPresenter.setView(this);
        mAdapter = new EPriceTagAdapter(R.layout.item_eprice_tag);
        RecyclerView rvPriceTag = view.findViewById(R.id.rv_price_tag);
        rvPriceTag.setLayoutManager(new LinearLayoutManager(getContext()));
        rvPriceTag.setAdapter(mAdapter);
        return view;
    }

    /**
     * Must be called after onCreateView, since mAdapter is only set there; the passed list
     * replaces whatever was shown before.
     */
    public void showGoods(List<MenuItemDTO> goods) {
        mAdapter.setNewData(goods);
    }

    @Override
    public EPriceTagPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }
}
