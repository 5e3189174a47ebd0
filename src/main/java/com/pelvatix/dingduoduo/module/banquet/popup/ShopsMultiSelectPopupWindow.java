/*
 * Multi-select popup over shops for the generic MultiSelectPopupWindow. It tells the base class
 * how to label, key and filter each shop: the shop ID is the selection key, the shop name is the
 * visible text, and city names are the filter options.
 */
package com.pelvatix.dingduoduo.module.banquet.popup;

import android.content.Context;

import com.pelvatix.data.model.banquet.GetUserSmsShopsModel;
import com.pelvatix.dingduoduo.module.banquet.adapter.MultiSelectAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShopsMultiSelectPopupWindow extends MultiSelectPopupWindow<GetUserSmsShopsModel.DataDTO.UserShopsDTO.ShopListDTO> {
    public ShopsMultiSelectPopupWindow(Context context, List<GetUserSmsShopsModel.DataDTO.UserShopsDTO.ShopListDTO> list) {
        super(context, list);
    }

    /**
     * maxMultiSelectCount and hint are passed straight to the base class, which applies them.
     */
    public ShopsMultiSelectPopupWindow(Context context, List<GetUserSmsShopsModel.DataDTO.UserShopsDTO.ShopListDTO> list, int maxMultiSelectCount) {
        super(context, list, maxMultiSelectCount);
    }

    public ShopsMultiSelectPopupWindow(Context context, List<GetUserSmsShopsModel.DataDTO.UserShopsDTO.ShopListDTO> list, int maxMultiSelectCount, String hint) {
        super(context, list, maxMultiSelectCount, hint);
    }

    @Override
    protected MultiSelectAdapter<GetUserSmsShopsModel.DataDTO.UserShopsDTO.ShopListDTO> getMultiSelectAdapter() {
        return new MultiSelectAdapter<GetUserSmsShopsModel.DataDTO.UserShopsDTO.ShopListDTO>(getContentView().getContext()) {
            @Override
            protected String getSelectString(GetUserSmsShopsModel.DataDTO.UserShopsDTO.ShopListDTO item) {
                return item.getShopName();
            }
        };
    }

    @Override
    protected String getItemSelectId(GetUserSmsShopsModel.DataDTO.UserShopsDTO.ShopListDTO item) {
        // The numeric shop ID becomes a string so it can serve as the selection key.
        return String.valueOf(item.getShopID());
    }

    @Override
    protected String getItemSelectContent(GetUserSmsShopsModel.DataDTO.UserShopsDTO.ShopListDTO item) {
        return item.getShopName();
    }

    @Override
    protected List<String> getFilterList(List<GetUserSmsShopsModel.DataDTO.UserShopsDTO.ShopListDTO> list) {
        // Collects distinct city names in first-seen order. For example, shops in cities A, B, A
        // give the list [A, B].
        List<String> filterList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            GetUserSmsShopsModel.DataDTO.UserShopsDTO.ShopListDTO item = list.get(i);
            if (!filterList.contains(item.getCityName())) {
                filterList.add(item.getCityName());
            }
        }
        return filterList;
    }

    @Override
    protected String getFilterValue(GetUserSmsShopsModel.DataDTO.UserShopsDTO.ShopListDTO item) {
        // Each shop is matched against a chosen filter value through its city name, the same value
        // used to build the filter list.
        return item.getCityName();
    }
}
