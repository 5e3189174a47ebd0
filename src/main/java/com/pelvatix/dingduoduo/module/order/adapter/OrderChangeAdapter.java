/*
 * Lists order-change records, one row each, by formatting booker, meal, table and timestamp fields
 * of each model into fixed text views. The list is replaced wholesale through
 * setOrderChangeModelList, which does not itself refresh the view. Every date and time string is
 * converted by TimeUtil from the format the model carries into display text.
 */
package com.pelvatix.dingduoduo.module.order.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.order.OrderChangeToMtModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderChangeAdapter extends RecyclerView.Adapter<OrderChangeAdapter.OrderChangeViewHolder> {

    /**
     * Starts empty so getItemCount is 0 before any list is set.
     */
    private List<OrderChangeToMtModel.OrderChangeModel> mOrderChangeModelList = new ArrayList<>();

    @NonNull
    @Override
    public OrderChangeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_change,parent,false);
        return new OrderChangeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderChangeViewHolder holder, int position) {
        OrderChangeToMtModel.OrderChangeModel orderChangeModel = mOrderChangeModelList.get(position);
        String name = orderChangeModel.getBookerName();
        // Gender 0 shows the "先生" suffix; any other value, unknown ones included, shows "女士".
        String sex = orderChangeModel.getBookerGender() == 0 ? "(先生)" : "(女士)";
        String phone = orderChangeModel.getBookerTel();
        String customerMsg = name + sex + phone;
        holder.tvCustomerMsg.setText(customerMsg);
        // The meal date is read as the digits yyyyMMdd, so a value such as 20240105 is shown as
        // 2024年01月05日. The meal time is converted to a string and given to addZeroLeft with width
        // 4 before getMealTimeText turns it into text.
        String date = TimeUtil.getDateTextByFormatTransform(String.valueOf(orderChangeModel.getMealDate()),"yyyyMMdd","yyyy年MM月dd日") + " " + TimeUtil.getMealTimeText(TimeUtil.addZeroLeft(String.valueOf(orderChangeModel.getMealTime()),4));
        holder.tvDate.setText(date);
        holder.tvPerson.setText(orderChangeModel.getPeople() + "人");
        holder.tvTableType.setText(orderChangeModel.getTableTypeName());
        // The source format expects a literal ".0" after the seconds, and the output drops it.
        String createTime = "下单时间：" + TimeUtil.getDateTextByFormatTransform(orderChangeModel.getCreateTime(),"yyyy-MM-dd HH:mm:ss.0","yyyy-MM-dd HH:mm:ss");
        holder.tvCreateTime.setText(createTime);
        // Uses the modification time as the accepted-order time.
        String receiveTime = "接单时间：" + TimeUtil.getDateTextByFormatTransform(orderChangeModel.getModTime(),"yyyy-MM-dd HH:mm:ss.0","yyyy-MM-dd HH:mm:ss");
        holder.tvReceiveTime.setText(receiveTime);
    }

    @Override
    public int getItemCount() {
        return mOrderChangeModelList.size();
    }

    /**
     * Keeps the caller's list and does not notify, so the caller must refresh the adapter for the
     * new rows to appear.
     */
    public void setOrderChangeModelList(List<OrderChangeToMtModel.OrderChangeModel> orderChangeModelList){
        mOrderChangeModelList = orderChangeModelList;
    }

    class OrderChangeViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_customer_msg)
        TextView tvCustomerMsg;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_person)
        TextView tvPerson;
        @BindView(R.id.tv_table_type)
        TextView tvTableType;
        @BindView(R.id.tv_create_time)
        TextView tvCreateTime;
        @BindView(R.id.tv_receive_time)
        TextView tvReceiveTime;

        /**
         * Binding needs the item view, so it runs once per holder rather than on each bind.
         */
        public OrderChangeViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
