/*
 * Shows an order's tables as rows, each with a shortened table name, a people count and either a
 * highlighted or a plain background. Callers supply the record list and a parallel list of
 * selection flags, and each setter replaces its list and redraws every row. Row taps go back to a
 * listener along with the adapter position. The adapter itself never changes the flags, so a
 * highlight changes only when setIsSelectList is called again.
 */
package com.pelvatix.dingduoduo.module.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.order.ResModelsRecord;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.module.order.listener.OnRecyItemClickListener;

import java.util.ArrayList;

public class DetailCancelRecyAdapter extends RecyclerView.Adapter<DetailCancelRecyAdapter.ContentViewHolder> {

    /**
     * The caller's list is stored as is, not copied; it must not be null, because getItemCount
     * calls size on it.
     */
    private ArrayList<ResModelsRecord> mResModelsRecordList = new ArrayList<>();
    private LayoutInflater mInflater;
    private OnRecyItemClickListener mOnItemClickedListener;
    private Context mContext;
    /**
     * Uses the same positions as mResModelsRecordList and may be shorter, in which case the extra
     * rows stay unselected.
     */
    private ArrayList<Boolean> mIsSelectList = new ArrayList<>();

    public DetailCancelRecyAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickedListener(OnRecyItemClickListener listener) {
        mOnItemClickedListener = listener;
    }

    public void setResModelsRecordList(ArrayList<ResModelsRecord> resModelsRecordList) {
        mResModelsRecordList = resModelsRecordList;
        notifyDataSetChanged();
    }

    public void setIsSelectList(ArrayList<Boolean> booleans) {
        mIsSelectList = booleans;
        notifyDataSetChanged();
    }

    @Override
    public ContentViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.item_order_cancel_table_content, viewGroup, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ContentViewHolder contentViewHolder, int i) {
        ResModelsRecord record = mResModelsRecordList.get(i);
        // Names longer than five characters are cut to their first five, so "Garden12" shows as
        // "Garde"; a null name would throw here.
        if (record.getTableName().length() > 5) {
            contentViewHolder.tvTableName.setText(record.getTableName().substring(0, 5));
        } else {
            contentViewHolder.tvTableName.setText(record.getTableName());
        }
        // Default colors and the gray background are set on every bind because holders are
        // recycled; without this, a reused row from a selected position would stay orange when it
        // has no flag.
        contentViewHolder.tvTableName.setTextColor(mContext.getResources().getColor(R.color.theme_text_title));
        // The people count is passed as a string into the format placeholder of
        // caption_order_person.
        contentViewHolder.tvPersonNum.setText(String.format(mContext.getResources().getString(R.string.caption_order_person), String.valueOf(record.getPeople())));
        contentViewHolder.tvPersonNum.setTextColor(mContext.getResources().getColor(R.color.theme_text_light));
        contentViewHolder.ivTableStatus.setVisibility(View.GONE);
        contentViewHolder.ivTableStatusBack.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_round_gray_stroke));
        // Positions past the end of the flag list keep the defaults set above; a null flag would
        // throw when it is unboxed.
        if (i < mIsSelectList.size()) {
            if (mIsSelectList.get(i)) {
                contentViewHolder.tvTableName.setTextColor(mContext.getResources().getColor(R.color.white));
                contentViewHolder.tvPersonNum.setTextColor(mContext.getResources().getColor(R.color.white));
                contentViewHolder.ivTableStatusBack.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_button_orange_back));
            } else {
                contentViewHolder.tvTableName.setTextColor(mContext.getResources().getColor(R.color.theme_text_title));
                contentViewHolder.tvPersonNum.setTextColor(mContext.getResources().getColor(R.color.theme_text_light));
                contentViewHolder.ivTableStatusBack.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_round_gray_stroke));
            }

        }


    }

    @Override
    public int getItemCount() {
        // Only the records decide the row count, so flags that have no matching record are
        // ignored.
        return mResModelsRecordList.size();
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_table_name)
        TextView tvTableName;
        @BindView(R.id.tv_person_num)
        TextView tvPersonNum;
        @BindView(R.id.iv_table_status_back)
        ImageView ivTableStatusBack;
        @BindView(R.id.iv_table_status)
        ImageView ivTableStatus;

        ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener field is read at click time, so a listener set after this holder was
            // created still receives clicks.
            itemView.setOnClickListener(v -> {
                if (mOnItemClickedListener != null) {
                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while a row is
                    // being removed, and that value is passed on unchanged.
                    mOnItemClickedListener.onClick(v, getAdapterPosition());
                }
            });
        }
    }
}
