/*
 * Shows a list of grab orders in a RecyclerView, one row for each GrabOrderModel. Each row shows
 * the date and head count, the subject, an optional requirement line, three icons that appear only
 * when their remark is present, and a status tag chosen by the order status code. A caller
 * supplies the list through setGrabModelList, which swaps the reference and redraws every row;
 * until then getItemCount reports zero. Each ContentViewHolder binds its views with ButterKnife
 * and passes row clicks, with the adapter position, to the listener set through
 * setOnItemClickedListener.
 */
package com.pelvatix.dingduoduo.module.grab.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.place.GrabOrderListModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.module.order.listener.OnRecyItemClickListener;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.List;

public class GrabListRecyAdapter extends RecyclerView.Adapter<GrabListRecyAdapter.ContentViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private OnRecyItemClickListener mOnItemClickedListener;
    /**
     * Held by reference, not copied. It stays null until setGrabModelList is first called, and
     * getItemCount treats that as an empty list.
     */
    private List<GrabOrderListModel.GrabOrderModel> mGrabOrderList;

    public GrabListRecyAdapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickedListener(OnRecyItemClickListener onItemClickedListener) {
        this.mOnItemClickedListener = onItemClickedListener;
    }

    /**
     * Replaces the whole list and calls notifyDataSetChanged, so every visible row is bound again.
     * Passing null leaves the adapter showing no rows.
     */
    public void setGrabModelList(List<GrabOrderListModel.GrabOrderModel> grabOrderList, int day) {

        this.mGrabOrderList = grabOrderList;
        notifyDataSetChanged();
    }

    @Override
    public GrabListRecyAdapter.ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_grab_order_recy_list, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GrabListRecyAdapter.ContentViewHolder holder, int position) {

        // RecyclerView passes only positions below getItemCount, so the list is non-null whenever
        // this runs.
        GrabOrderListModel.GrabOrderModel model = mGrabOrderList.get(position);

        // The start date goes through String.valueOf before TimeUtil formats it. The caption
        // template receives that text and the head count as its two arguments.
        holder.tvDateAndPeople.setText(String.format(mContext.getResources().getString(R.string.caption_grab_date_and_people),
                TimeUtil.getDateMonthDayByString(String.valueOf(model.getOrderStartDate())), model.getPeoples()));

        String subject = model.getSubject();
        holder.tvTheme.setText(TextUtils.isEmpty(subject) ? "" : subject);

        // Holders are reused, and the empty branch below only hides the view. This reset therefore
        // clears requirement text left over from an earlier row.
        holder.tvRequirement.setVisibility(View.GONE);
        holder.tvRequirement.setText("");

        if (TextUtils.isEmpty(model.getRequirement())) {
            holder.tvRequirement.setVisibility(View.GONE);
        } else {
            holder.tvRequirement.setVisibility(View.VISIBLE);
            holder.tvRequirement.setText(model.getRequirement());
        }

        // Each icon is visible only when its matching remark is non-empty; TextUtils.isEmpty
        // treats null and "" the same way.
        holder.ivIconVenue.setVisibility(TextUtils.isEmpty(model.getFieldRemark()) ?
                View.GONE : View.VISIBLE);
        holder.ivIconFood.setVisibility(TextUtils.isEmpty(model.getFoodRemark()) ?
                View.GONE : View.VISIBLE);
        holder.ivIconRoom.setVisibility(TextUtils.isEmpty(model.getRoomRemark()) ?
                View.GONE : View.VISIBLE);

        // Every branch sets both the text and the background, so a recycled row never keeps
        // another row's tag.
        switch (model.getOrderStatus()) {

            //抢单中
            case 2001:
                holder.tvGrabTag.setText(mContext.getResources().getString(R.string.caption_grab_grabing));
                holder.tvGrabTag.setBackground(mContext.getResources().getDrawable(R.drawable.ic_grab_tag_grabing));
                break;

            //待报价
            case 2002:
                holder.tvGrabTag.setText(mContext.getResources().getString(R.string.caption_grab_wait_quote));
                holder.tvGrabTag.setBackground(mContext.getResources().getDrawable(R.drawable.ic_grab_tag_wait_budget));

                break;

            //已报价
            case 2003:
                holder.tvGrabTag.setText(mContext.getResources().getString(R.string.caption_grab_already_quote));
                holder.tvGrabTag.setBackground(mContext.getResources().getDrawable(R.drawable.ic_grab_tag_already_budget));
                break;

            // Any other code, for example 2004, gets blank text on the same drawable used for
            // 2001.
            default:
                holder.tvGrabTag.setText("");
                holder.tvGrabTag.setBackground(mContext.getResources().getDrawable(R.drawable.ic_grab_tag_grabing));
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before any data arrives.
        return mGrabOrderList == null ? 0 : mGrabOrderList.size();
    }

    /**
     * Does the same lookup as onBindViewHolder with no checks. A position outside the list throws
     * IndexOutOfBoundsException.
     */
    public GrabOrderListModel.GrabOrderModel getItem(int position) {
        return mGrabOrderList.get(position);
    }

    /**
     * This is an inner class, not a static one, so the click lambda can reach the enclosing
     * adapter's listener through getAdapter.
     */
    class ContentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_date_and_people)
        TextView tvDateAndPeople;
        @BindView(R.id.iv_icon_venue)
        ImageView ivIconVenue;
        @BindView(R.id.iv_icon_food)
        ImageView ivIconFood;
        @BindView(R.id.iv_icon_room)
        ImageView ivIconRoom;
        @BindView(R.id.tv_grab_tag)
        TextView tvGrabTag;
        @BindView(R.id.tv_theme)
        TextView tvTheme;
        @BindView(R.id.tv_requirement)
        TextView tvRequirement;

        ContentViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView; the layout must contain every bound id.
            ButterKnife.bind(this, itemView);

            // The listener and getAdapterPosition are both read when the click happens, so a
            // listener set after the holder was created still fires, with the holder's current
            // position.
            itemView.setOnClickListener(v -> {
                if (getAdapter().mOnItemClickedListener != null) {
                    getAdapter().mOnItemClickedListener.onClick(v, getAdapterPosition());
                }
            });

        }

        private GrabListRecyAdapter getAdapter() {
            return GrabListRecyAdapter.this;
        }
    }
}
