/*
 * Binds each booker log entry to one list row, writing the time, operator, content, phone and name
 * under fixed text labels. It also registers the row's action views, so taps reach the adapter's
 * child-click listener.
 */
package com.pelvatix.dingduoduo.module.mine.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.data.model.mine.MyCustomerResourceLogListModel;
import com.pelvatix.dingduoduo.R;

public class MyResourceLogAdapter extends BaseQuickAdapter<MyCustomerResourceLogListModel.BookerLogModels, BaseViewHolder> {

    public MyResourceLogAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder viewHolder, MyCustomerResourceLogListModel.BookerLogModels resourceLog) {
        // String concatenation turns a null getter result into the text "null".
        viewHolder.setText(R.id.tv_time, "操作时间：" + resourceLog.getOperateTime());
        viewHolder.setText(R.id.tv_person, "操作人：" + resourceLog.getUserName());
        viewHolder.setText(R.id.tv_content, "操作内容：" + resourceLog.getLogContentStr());

        viewHolder.setText(R.id.tv_phone, "客户手机号：" + resourceLog.getBookerPhone());
        viewHolder.setText(R.id.tv_name, "客户姓名：" + resourceLog.getBookerName());

        // The row layout must contain every one of these ids.
        viewHolder.addOnClickListener(R.id.tv_edit, R.id.tv_send_ems, R.id.tv_call, R.id.tv_add_card, R.id.tv_add_wx, R.id.tv_add_qw);
    }
}
