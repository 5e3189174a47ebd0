/*
 * Lists contract attachment files for a banquet order, each row with a send button and a close
 * icon. An attachment whose linkEsigningContract is 0 shows the close icon and the send caption;
 * any other value hides the icon and shows the re-send caption. setEnable only switches the send
 * button's background and redraws all rows.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.data.model.place.BanquetOrderDetailResModel;
import com.pelvatix.dingduoduo.R;

public class EContractAdapter extends BaseQuickAdapter<BanquetOrderDetailResModel.ContractAttachmentsDTO, BaseViewHolder> {
    
    private boolean isEnable;

    public EContractAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BanquetOrderDetailResModel.ContractAttachmentsDTO item) {
        helper.setText(R.id.tv_name,item.getFileName());
        helper.setVisible(R.id.iv_close,item.getLinkEsigningContract() == 0);
        helper.setText(R.id.tv_send,item.getLinkEsigningContract() == 0?R.string.caption_send_esign:R.string.caption_re_send_esign);
        // Both buttons report taps through the child-click listener whatever isEnable is.
        helper.addOnClickListener(R.id.tv_send,R.id.iv_close);
        helper.setBackgroundRes(R.id.tv_send,isEnable?R.drawable.shape_bg_round_accent_solid4:R.drawable.shape_bg_round_accent_light_solid4);
    }
}
