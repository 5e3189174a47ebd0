/*
 * Three-column tag popup for picking one sales label, with the same layout, column count and
 * styling as the follow-state picker but no disabled items. init wires cancel to dismiss, clear to
 * reset the selection to -1, and each tap to select the tapped row. convert draws the selected row
 * orange with white text and every other row with a gray outline, labelled by getSalesLabel.
 */
package com.pelvatix.dingduoduo.module.banquet.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.data.model.banquet.GetSalesLabelListModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.dialog.BaseTagPopupWindow;
import com.pelvatix.dingduoduo.module.banquet.adapter.BaseTagSelectorAdapter;

public class SalesLabelPopupWindow extends BaseTagPopupWindow<GetSalesLabelListModel.SalesLabelModel> {
    public SalesLabelPopupWindow(Context context, BaseTagSelectorAdapter.ItemSelectListener<GetSalesLabelListModel.SalesLabelModel> listener) {
        super(context, listener);
    }

    /**
     * Relies on super.init having created the content view and mAdapter, which are used right
     * after it.
     */
    protected void init(Context context) {
        super.init(context);
        setAnimationStyle(R.style.popupwindow_anim);
        View views = getContentView();
        views.findViewById(R.id.tv_cancel).setOnClickListener(view -> dismiss());
        views.findViewById(R.id.tv_clear).setOnClickListener(view -> {
            if (mAdapter != null) {
                // -1 serves as "no selection", since no row's adapter position equals it.
                mAdapter.selectItem(-1);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every row can be selected here; no tap is filtered out.
                mAdapter.selectItem(position);
            }
        });
    }

    @Override
    protected BaseTagSelectorAdapter<GetSalesLabelListModel.SalesLabelModel> createTagAdapter() {
        return new BaseTagSelectorAdapter<GetSalesLabelListModel.SalesLabelModel>(R.layout.item_meal_type) {
            @Override
            public void setText(GetSalesLabelListModel.SalesLabelModel item, TextView textView) {

            }

            @Override
            protected void convert(@NonNull BaseViewHolder helper, GetSalesLabelListModel.SalesLabelModel item) {
                TextView textView = helper.getView(R.id.tv_notice_type);
                int adapterPosition = helper.getAdapterPosition();
                // The holder's adapter position is compared with mSelectPosition, so at most one
                // row gets the orange highlight, and none when it is -1.
                if (adapterPosition == mSelectPosition) {
                    textView.setTextColor(mContext.getResources().getColor(R.color.white));
                    textView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_button_orange_back));
                } else {
                    textView.setTextColor(mContext.getResources().getColor(R.color.theme_text_content));
                    textView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_round_gray_stroke));
                }
                textView.setText(item.getSalesLabel());
            }
        };
    }

    @Override
    protected int getResLayoutId() {
        return R.layout.popup_meal_type_new;
    }

    @Override
    protected int spanCount() {
        return 3;
    }
}
