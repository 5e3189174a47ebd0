/*
 * Fills one share-option row per ShareModel, showing its label text and its icon resource.
 */
package com.pelvatix.dingduoduo.module.market.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.data.model.othre.ShareModel;
import com.pelvatix.dingduoduo.R;

public class CommonShareAdapter extends BaseQuickAdapter<ShareModel, BaseViewHolder> {
    /**
     * layoutResId is the row layout, and it must contain the tv_share and im_share views.
     */
    public CommonShareAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, ShareModel model) {
        ((TextView)baseViewHolder.getView(R.id.tv_share)).setText(model.getText());
        baseViewHolder.setImageResource(R.id.im_share,model.getIconResId());
    }
}
