/*
 * Shows a searchable list of call-log entries in a RecyclerView; each row gives the contact name
 * or phone, a direction icon and the date. setCallLogList installs one list as both the search
 * source and the shown list. The Filter from getFilter builds a sub-list from the source and swaps
 * it in as the shown list, which getItemCount, getItem and binding all read. Row taps pass the
 * holder's adapter position to the listener, so getItem with that position returns the tapped
 * entry of the current filtered view.
 */
package com.pelvatix.dingduoduo.module.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.order.ContactModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.module.order.listener.OnRecyItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class CallLogListRecyAdapter extends RecyclerView.Adapter<CallLogListRecyAdapter.ContentViewHolder> implements Filterable {
    private Context mContext;
    private LayoutInflater mInflater;
    private OnRecyItemClickListener mOnItemClickedListener;
    /**
     * Searches always run against this full list, while mFilterList is what gets displayed; right
     * after setCallLogList both refer to the same list object.
     */
    private List<ContactModel> mSourceList = new ArrayList<>();
    private List<ContactModel> mFilterList = new ArrayList<>();

    public CallLogListRecyAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickedListener(OnRecyItemClickListener onItemClickedListener) {
        mOnItemClickedListener = onItemClickedListener;
    }

    public void setCallLogList(List<ContactModel> list) {
        mSourceList = list;
        mFilterList = list;
        notifyDataSetChanged();
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_order_call_log_list, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        ContactModel callLogModel = mFilterList.get(position);

        // Holders are recycled, so the text, colour, icon and divider are reset first; without
        // this, a row could keep the icon or hidden divider of the entry it showed before.
        holder.tvContactNamePhone.setText("");
        holder.tvContactNamePhone.setTextColor(mContext.getResources().getColor(R.color.theme_text_title));
        holder.ivCallType.setVisibility(View.INVISIBLE);
        holder.viewLine.setVisibility(View.VISIBLE);

        // Name wins over phone. A name "A" shows "A"; no name with phone "123" shows "123";
        // neither shows an empty line.
        if (TextUtils.isEmpty(callLogModel.getContactName())) {
            String callPhone = TextUtils.isEmpty(callLogModel.getContactPhone()) ? "" : callLogModel.getContactPhone();
            holder.tvContactNamePhone.setText(callPhone);
        } else {
            holder.tvContactNamePhone.setText(callLogModel.getContactName());
        }

        // 1: incoming call, 2: outgoing call, anything else is shown as missed
        switch (callLogModel.getType()) {
            case 1:
                holder.ivCallType.setVisibility(View.VISIBLE);
                holder.ivCallType.setImageResource(R.drawable.ic_order_call_in);
                holder.tvContactNamePhone.setTextColor(mContext.getResources().getColor(R.color.theme_text_title));
                break;
            case 2:
                holder.ivCallType.setVisibility(View.VISIBLE);
                holder.ivCallType.setImageResource(R.drawable.ic_order_call_out);
                holder.tvContactNamePhone.setTextColor(mContext.getResources().getColor(R.color.theme_text_title));
                break;
            // Any type other than 1 or 2, including 0 or negative values, lands here and is
            // coloured with red_fe.
            default:
                holder.ivCallType.setVisibility(View.INVISIBLE);
                holder.tvContactNamePhone.setTextColor(mContext.getResources().getColor(R.color.red_fe));
                break;
        }

        holder.tvDate.setText(callLogModel.getDate());
        // Only the last shown row drops its divider: with 5 entries, position 4 gets GONE. The
        // reset above restores the divider when that holder is reused at another position.
        if (position == mFilterList.size() - 1) {
            holder.viewLine.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mFilterList.size();
    }

    public ContactModel getItem(int position) {
        return mFilterList.get(position);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // performFiltering runs on the Filter's worker thread and publishResults on the UI
                // thread. An empty query hands back the source list object itself rather than a
                // copy.
                String charString = charSequence.toString();
                List<ContactModel> resultList;
                if (charString.isEmpty()) {
                    resultList = mSourceList;
                } else {
                    List<ContactModel> filteredList = new ArrayList<>();
                    for (ContactModel contact : mSourceList) {
                        // This is a case-sensitive substring match on name or phone, and both
                        // getters are dereferenced, so they must be non-null for every entry.
                        // Query "13" keeps an entry with phone "13800" even if its name lacks
                        // "13".
                        if (contact.getContactName().contains(charString) || contact.getContactPhone().contains(charString)) {
                            filteredList.add(contact);
                        }
                    }
                    resultList = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The shown list is replaced and the refresh is signalled on the UI thread, so
                // getItemCount and onBindViewHolder never see different lists.
                mFilterList = (List<ContactModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_contact_name_phone)
        TextView tvContactNamePhone;
        @BindView(R.id.iv_call_type)
        ImageView ivCallType;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.view_line)
        View viewLine;

        ContentViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            // getAdapterPosition can be NO_POSITION (-1) while a change is pending, and the
            // listener receives that value unchanged.
            itemView.setOnClickListener(v -> {
                if (CallLogListRecyAdapter.this.mOnItemClickedListener != null) {
                    CallLogListRecyAdapter.this.mOnItemClickedListener.onClick(v, getAdapterPosition());
                }
            });
        }
    }
}
