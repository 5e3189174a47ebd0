/*
 * Meal-time type picker built on the shared tag popup, where only the label text is specific to
 * it, taken from getMealTimeTypeName. It overrides no layout, column count or click handling, so
 * the base popup and the adapter's no-argument constructor decide those.
 */
package com.pelvatix.dingduoduo.module.banquet.popup;

import android.content.Context;
import android.widget.TextView;

import com.pelvatix.data.model.base.FrontModel;
import com.pelvatix.dingduoduo.base.ui.dialog.BaseTagPopupWindow;
import com.pelvatix.dingduoduo.module.banquet.adapter.BaseTagSelectorAdapter;

public class MealTypePopupWindow extends BaseTagPopupWindow<FrontModel.MealtimeType> {
    public MealTypePopupWindow(Context context, BaseTagSelectorAdapter.ItemSelectListener<FrontModel.MealtimeType> listener) {
        super(context, listener);
    }

    @Override
    protected BaseTagSelectorAdapter<FrontModel.MealtimeType> createTagAdapter() {
        return new BaseTagSelectorAdapter<FrontModel.MealtimeType>() {

            @Override
            public void setText(FrontModel.MealtimeType item, TextView itemTxtMealType) {
                itemTxtMealType.setText(item.getMealTimeTypeName());
            }
        };
    }
}
