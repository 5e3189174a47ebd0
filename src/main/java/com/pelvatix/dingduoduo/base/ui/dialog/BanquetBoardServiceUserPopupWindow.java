/*
 * Popup list for choosing a banquet service user, reusing the tag popup with an adapter that
 * supplies only each item's label.
 */
package com.pelvatix.dingduoduo.base.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.pelvatix.data.model.order.StoreUserServiceListModel;
import com.pelvatix.dingduoduo.module.banquet.adapter.BaseTagSelectorAdapter;

/**
 * 宴会看板经销人选择器
 */
public class BanquetBoardServiceUserPopupWindow extends BaseTagPopupWindow<StoreUserServiceListModel.StoreUserServiceModel> {

    public BanquetBoardServiceUserPopupWindow(Context context, BaseTagSelectorAdapter.ItemSelectListener<StoreUserServiceListModel.StoreUserServiceModel> listener) {
        super(context,listener);
    }

    @Override
    protected BaseTagSelectorAdapter<StoreUserServiceListModel.StoreUserServiceModel> createTagAdapter(){
       return new BaseTagSelectorAdapter<StoreUserServiceListModel.StoreUserServiceModel>(){
           @Override
           public void setText(StoreUserServiceListModel.StoreUserServiceModel item, TextView textView) {
               // Shows the real name and falls back to the outside channel name when the real name
               // is null or empty.
               textView.setText(TextUtils.isEmpty(item.getRealName())?item.getOutsideChannelName():item.getRealName());
           }

       };
    }


}
