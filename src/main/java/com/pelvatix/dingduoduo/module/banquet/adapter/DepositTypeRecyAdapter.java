/*
 * Lists deposit charge types in a RecyclerView, drawing each row with its charge name and
 * highlighting rows whose model reports isSelected. The adapter never changes selection itself. A
 * tap on a row only reports the view and the adapter position through OnItemClickedListener, and a
 * redraw follows only from setTableStyleList or a notify call.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.place.PlaceReserveMoenyListModel;
import com.pelvatix.dingduoduo.R;

import java.util.ArrayList;
import java.util.List;

public class DepositTypeRecyAdapter extends RecyclerView.Adapter<DepositTypeRecyAdapter.MyViewHolder>{

    private List<PlaceReserveMoenyListModel.PlaceReserveMoneyModel> mTableStyleList=new ArrayList<>();
    private LayoutInflater mInflater;
    private Context mContext;
    private OnItemClickedListener mOnItemClickedListener;
    /**
     * The inflater is created once from the given context and reused for every row.
     */
    public DepositTypeRecyAdapter(Context context) {
        mContext=context;
        mInflater=LayoutInflater.from(context);
    }

    public void setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        mOnItemClickedListener = onItemClickedListener;
    }

    public interface OnItemClickedListener{
        void onClick(View view, int pos);
    }

    public void setTableStyleList(List<PlaceReserveMoenyListModel.PlaceReserveMoneyModel> tableStyleList){
        mTableStyleList=tableStyleList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=mInflater.inflate(R.layout.item_meal_type,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        PlaceReserveMoenyListModel.PlaceReserveMoneyModel placeReserveMoneyModel = mTableStyleList.get(position);
        // Default colors are set first on every bind because holders are recycled; without this
        // reset, a row reused from a selected position would stay orange.
        holder.tvNoticeType.setTextColor(mContext.getResources().getColor(R.color.theme_text_content));
        holder.tvNoticeType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_round_gray_stroke));
        if (mTableStyleList.get(position).isSelected()) {
            holder.tvNoticeType.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.tvNoticeType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_button_orange_back));
        }
        // A null or empty charge name is shown as an empty string.
        holder.tvNoticeType.setText(TextUtils.isEmpty(placeReserveMoneyModel.getChargeName())?"":placeReserveMoneyModel.getChargeName());
    }

    @Override
    public int getItemCount() {
        return mTableStyleList.size();
    }

    public PlaceReserveMoenyListModel.PlaceReserveMoneyModel getItem(int position) {
        // -1 is RecyclerView.NO_POSITION, which getAdapterPosition returns for a holder that is no
        // longer laid out. A click arriving during a data change therefore yields null here rather
        // than an index error from get(-1).
        return position==-1?null:mTableStyleList.get(position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_notice_type)
        TextView tvNoticeType;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The listener is attached once per holder, not once per bind, so the position is read
            // at click time through getAdapterPosition.
            view.setOnClickListener(v -> {
                if (mOnItemClickedListener != null) {
                    mOnItemClickedListener.onClick(v, getAdapterPosition());
                }
            });
        }

    }
}
