/*
 * Single-choice tag popup over shop entries. The base popup owns the list and selection handling,
 * and this class only supplies the adapter that labels each tag.
 */
package com.pelvatix.dingduoduo.module.banquet.popup;

import android.content.Context;
import android.widget.TextView;

import com.pelvatix.data.model.banquet.GetUserSmsShopsModel;
import com.pelvatix.dingduoduo.base.ui.dialog.BaseTagPopupWindow;
import com.pelvatix.dingduoduo.module.banquet.adapter.BaseTagSelectorAdapter;

public class ShopSelectPopupWindow extends BaseTagPopupWindow<GetUserSmsShopsModel.DataDTO.UserShopsDTO.ShopListDTO> {

    public ShopSelectPopupWindow(Context context, BaseTagSelectorAdapter.ItemSelectListener<GetUserSmsShopsModel.DataDTO.UserShopsDTO.ShopListDTO> itemSelectListener) {
        super(context, itemSelectListener);
    }

    @Override
    protected BaseTagSelectorAdapter<GetUserSmsShopsModel.DataDTO.UserShopsDTO.ShopListDTO> createTagAdapter() {
        // Each tag shows the shop's name. The selected item goes back through the
        // ItemSelectListener given to the constructor.
        return new BaseTagSelectorAdapter<GetUserSmsShopsModel.DataDTO.UserShopsDTO.ShopListDTO>() {
            @Override
            public void setText(GetUserSmsShopsModel.DataDTO.UserShopsDTO.ShopListDTO item, TextView tvTag) {
                tvTag.setText(item.getShopName());
            }
        };
    }
}
