/*
 * Popup list for choosing a banquet venue, built on the shared tag popup by supplying an adapter
 * whose rows show each table's name and people limits. The row at the selected position is drawn
 * with the colored text and an orange outline. Other rows use the content color and a gray
 * outline. setSelect moves that highlight through the adapter.
 */
package com.pelvatix.dingduoduo.base.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.data.model.order.AreaTableModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.module.banquet.adapter.BaseTagSelectorAdapter;

/**
 * 宴会看板场地列表选择器
 */
public class BanquetBoardPlacePopupWindow extends BaseTagPopupWindow<AreaTableModel.TableModel> {

    public BanquetBoardPlacePopupWindow(Context context, BaseTagSelectorAdapter.ItemSelectListener<AreaTableModel.TableModel> listener) {
        super(context,listener);
    }

    @Override
    protected BaseTagSelectorAdapter<AreaTableModel.TableModel> createTagAdapter(){
       // Rows are bound fully in convert, so the setText hook below is left empty.
       return new BaseTagSelectorAdapter<AreaTableModel.TableModel>(R.layout.item_banquet_board_place){
           @Override
           protected void convert(@NonNull BaseViewHolder baseViewHolder, AreaTableModel.TableModel item) {
               TextView nameTv = baseViewHolder.getView(R.id.tv_user);
               TextView tableLimitTv = baseViewHolder.getView(R.id.tv_table_limits);
               View root = baseViewHolder.getView(R.id.ll_root);
               // Both branches set every colour and background, so a recycled row never keeps the
               // previous row's selected or unselected look.
               if (baseViewHolder.getAdapterPosition() == mSelectPosition){
                   nameTv.setTextColor(mContext.getResources().getColor(R.color.theme_text_colored));
                   tableLimitTv.setTextColor(mContext.getResources().getColor(R.color.theme_text_colored));
                   root.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_button_orange_stroke_01));
               }else {
                   nameTv.setTextColor(mContext.getResources().getColor(R.color.theme_text_content));
                   tableLimitTv.setTextColor(mContext.getResources().getColor(R.color.theme_text_content));
                   root.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_round_gray_stroke));
               }
               nameTv.setText(item.getTableName());
               // Fills the table_limits format with peopleMin first and then peopleMax, for
               // example 10 and 20 for a table that seats ten to twenty.
               tableLimitTv.setText(String.format(mContext.getResources().getString(R.string.table_limits),item.getPeopleMin(),item.getPeopleMax()));
           }

           @Override
           public void setText(AreaTableModel.TableModel item, TextView textView) {
           }

       };
    }

    /**
     * Index is an adapter position, handed to the adapter's selectItemWithoutListener.
     */
    public void setSelect(int index){
        mAdapter.selectItemWithoutListener(index);
    }

}
