/*
 * Lists company entries by unit name through BaseQuickAdapter and filters them locally.
 * setLocalNewData keeps the full list and shows it. search builds a new list of the entries whose
 * unit name contains the query and shows that, leaving the stored full list as it is, so each
 * later search again starts from all entries.
 */
package com.pelvatix.dingduoduo.module.order.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.data.model.order.CompanyWrapModel;
import com.pelvatix.dingduoduo.R;

import java.util.ArrayList;
import java.util.List;

public class CompanyAdapter extends BaseQuickAdapter<CompanyWrapModel.DataDTO.ResModelsDTO, BaseViewHolder> {

    //这里是本地搜索要用的数据源
    //用于本地搜索
    private List<CompanyWrapModel.DataDTO.ResModelsDTO> mTotalData;

    public CompanyAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CompanyWrapModel.DataDTO.ResModelsDTO companyName) {

        holder.setText(R.id.tv_name,companyName.getUnitName());
    }

    /**
     * 主动加载本地数据源 在搜索过滤的时候用
     */
    public void setLocalNewData(List<CompanyWrapModel.DataDTO.ResModelsDTO> totalData) {
        mTotalData = totalData;
        setNewData(mTotalData);
    }

    /**
     * 本地搜索的过滤方法
     * 主要关注：其中将满足过滤条件的数据另存一份,然后用setNewData()传递进去
     */
    public void search(String s) {
        List<CompanyWrapModel.DataDTO.ResModelsDTO> newData = new ArrayList<>();
        // Reads mTotalData, so setLocalNewData must have run first. The match is a case-sensitive
        // substring test: "Co" keeps "Big Co" but not "big co".
        for (CompanyWrapModel.DataDTO.ResModelsDTO name : mTotalData) {
            if (name.getUnitName().contains(s)){
                newData.add(name);
            }
        }
        setNewData(newData);
    }
}
