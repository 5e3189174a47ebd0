/*
 * Renders the follow-up records of a banquet order as cards in a RecyclerView. Each card is
 * numbered in reverse order, has a status line coloured by whether the record has content, and
 * shows a modify button only when the permission flag is set and the follow date passes a check
 * against today. The permission flag is a plain field that is read only at bind time. Set it
 * before setBanquetFollowList triggers the redraw, or rows already on screen keep their old state.
 * Taps on modify go to an optional listener along with the row's adapter position.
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

import com.pelvatix.data.model.place.BanquetFollowListResModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.module.banquet.listener.OnItemClickListener;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class BanquetFollowRecyAdapter extends RecyclerView.Adapter<BanquetFollowRecyAdapter.ContentViewHolder> {

    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * The setter does not call notifyDataSetChanged, so changing this flag affects only rows bound
     * afterwards.
     */
    private boolean mHasFollowPermission;
    private int mBanquetOrderStatus;
    private OnItemClickListener mOnItemClickListener;
    private List<BanquetFollowListResModel.BanquetFollowModel> mBanquetFollowList = new ArrayList<>();

    public BanquetFollowRecyAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setHasFollowPermission(boolean hasFollowPermission) {
        mHasFollowPermission = hasFollowPermission;
    }

    public void setBanquetOrderStatus(int banquetOrderStatus) {
        mBanquetOrderStatus = banquetOrderStatus;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Stores the caller's list reference rather than a copy and redraws all rows.
     */
    public void setBanquetFollowList(List<BanquetFollowListResModel.BanquetFollowModel> banquetFollowList) {
        mBanquetFollowList = banquetFollowList;
        notifyDataSetChanged();
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_banquet_follow, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        // position always falls inside 0 to getItemCount() - 1 here, so getItem does not return
        // null on this path.
        BanquetFollowListResModel.BanquetFollowModel banquetFollowModel = getItem(position);
        // The line is red when the follow content is null or empty, and green otherwise.
        holder.vLineState.setBackgroundResource(TextUtils.isEmpty(banquetFollowModel.getFollowContent())
                ? R.color.red_f8 : R.color.green_75);
        // Numbering counts down from the list size. With 5 records, position 0 shows 5 and
        // position 4 shows 1.
        holder.tvFollowTitle.setText(String.format(getStringRes(R.string.caption_banquet_follow_list_number),
                mBanquetFollowList.size() - position));
        // The button is reset to GONE on every bind because holders are recycled. Without this, a
        // recycled row that once showed the button would keep showing it.
        holder.tvModifyFollow.setVisibility(View.GONE);
        if (mHasFollowPermission &&
                !TimeUtil.isSystemTodayBefore(String.valueOf(banquetFollowModel.getFollowDate()), "yyyyMMddHHmmss")) {
            holder.tvModifyFollow.setVisibility(View.VISIBLE);
        }
        holder.tvFollowPerson.setText(TextUtils.isEmpty(banquetFollowModel.getFollowUser()) ? "" : banquetFollowModel.getFollowUser());
        // Reformats the same 14-digit value into year, month and day without leading zeros,
        // followed by a 24-hour time with seconds.
        holder.tvFollowDate.setText(TimeUtil.getDateTextByFormatTransform(String.valueOf(banquetFollowModel.getFollowDate()),
                "yyyyMMddHHmmss", "yyyy年M月d日 HH:mm:ss"));
        holder.tvFollowType.setText(TextUtils.isEmpty(banquetFollowModel.getFollowMethod()) ? "" : banquetFollowModel.getFollowMethod());
        holder.tvFollowEvent.setText(TextUtils.isEmpty(banquetFollowModel.getFollowEvent()) ? "" : banquetFollowModel.getFollowEvent());
        // Only null is replaced here. An empty string passes through unchanged, which shows the
        // same blank text as the isEmpty checks used for the other fields.
        holder.tvFollowContent.setText(banquetFollowModel.getFollowContent() == null ? "" : banquetFollowModel.getFollowContent());
        holder.tvFollowWarning.setText(TextUtils.isEmpty(banquetFollowModel.getWishWarn()) ? "" : banquetFollowModel.getWishWarn());
        holder.tvLeaderAdvice.setText(banquetFollowModel.getAdviceOfLeaders() == null ? "" : banquetFollowModel.getAdviceOfLeaders());
    }

    @Override
    public int getItemCount() {
        return mBanquetFollowList.size();
    }

    public BanquetFollowListResModel.BanquetFollowModel getItem(int position) {
        return position >= 0 && position < mBanquetFollowList.size() ? mBanquetFollowList.get(position) : null;
    }

    /**
     * Resolves the string through the resources of the Context given at construction.
     */
    private String getStringRes(int resId) {
        return mContext.getResources().getString(resId);
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_follow_title)
        TextView tvFollowTitle;

        @BindView(R.id.tv_modify_follow)
        TextView tvModifyFollow;

        @BindView(R.id.tv_follow_person)
        TextView tvFollowPerson;

        @BindView(R.id.tv_follow_date)
        TextView tvFollowDate;

        @BindView(R.id.tv_follow_type)
        TextView tvFollowType;

        @BindView(R.id.tv_follow_event)
        TextView tvFollowEvent;

        @BindView(R.id.tv_follow_content)
        TextView tvFollowContent;

        @BindView(R.id.tv_follow_warning)
        TextView tvFollowWarning;

        @BindView(R.id.view_line_state)
        View vLineState;

        @BindView(R.id.tv_leader_advice)
        TextView tvLeaderAdvice;

        ContentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // The raw adapter position is passed on, and it can be -1 while a layout is pending.
            tvModifyFollow.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClick(v, getAdapterPosition());
                }
            });
        }
    }
}
