/*
 * Shows contract template files as a single-choice list, each row with a name and a radio button
 * whose enabled state follows the file's isEnable flag.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.data.model.banquet.ElectronContractSettingWrapModel;
import com.pelvatix.dingduoduo.R;

import java.util.List;

public class EContractTemplateAdapter extends BaseQuickAdapter<ElectronContractSettingWrapModel.DataDTO.FilesDTO, BaseViewHolder> {

    /**
     * -1 means nothing is chosen, so every radio button starts unchecked.
     */
    private int mSelectPosition =-1;

    public EContractTemplateAdapter(int layoutResId, @Nullable List<ElectronContractSettingWrapModel.DataDTO.FilesDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ElectronContractSettingWrapModel.DataDTO.FilesDTO item) {
        helper.setText(R.id.tv_name,item.getFileName());
        helper.setEnabled(R.id.rb_active,item.isEnable());
        helper.setChecked(R.id.rb_active,helper.getAdapterPosition()==mSelectPosition);
        helper.addOnClickListener(R.id.rb_active);
    }

    /**
     * Selecting a disabled file is ignored. Otherwise the new position replaces the old one and a
     * full redraw unchecks the previous row; for example, choosing 2 after 0 leaves only row 2
     * checked.
     */
    public void onItemClick(int position) {
        if (!getItem(position).isEnable()) return;//不可用直接返回
        mSelectPosition = position;
        notifyDataSetChanged();
    }
}
