/*
 * Shows a searchable contact list grouped under first-letter headers in a RecyclerView.
 * setContactList installs one list as both the source and the shown list. The Filter narrows the
 * source by name or phone, then groupContactByFirstLetter marks which shown entries open a letter
 * group before the refresh, and binding shows a header only on those. indexByFirstLetter lets a
 * caller find the first shown contact of a letter, and row taps reach the listener with the
 * adapter position.
 */
package com.pelvatix.dingduoduo.module.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.order.ContactModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.module.order.listener.OnRecyItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ContactListRecyAdapter extends RecyclerView.Adapter<ContactListRecyAdapter.ContentViewHolder> implements Filterable {
    private Context mContext;
    private LayoutInflater mInflater;
    private OnRecyItemClickListener mOnItemClickedListener;
    private List<ContactModel> mSourceList = new ArrayList<>();
    private List<ContactModel> mFilterList = new ArrayList<>();

    public ContactListRecyAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickedListener(OnRecyItemClickListener onItemClickedListener) {
        mOnItemClickedListener = onItemClickedListener;
    }

    /**
     * Group flags are not recomputed here, so the entries must already carry isGroupFirst marks
     * for headers to show; the flags are only recalculated after a filter run.
     */
    public void setContactList(List<ContactModel> list) {
        mSourceList = list;
        mFilterList = list;
        notifyDataSetChanged();
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_order_contact_list, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        ContactModel contactModel = mFilterList.get(position);

        holder.viewLine.setVisibility(View.GONE);
        holder.llSortLetter.setVisibility(View.GONE);
        holder.tvSortLetter.setText("");
        holder.tvContactNamePhone.setText("");

        // A group's first row shows the letter header without a divider, and the other rows show
        // the divider instead. For A1, A2, B1 the rows are: header A, then a divider before A2,
        // then header B.
        if (contactModel.isGroupFirst()) {
            holder.viewLine.setVisibility(View.GONE);
            holder.llSortLetter.setVisibility(View.VISIBLE);
            holder.tvSortLetter.setText(contactModel.getFirstLetter());
        } else {
            holder.viewLine.setVisibility(View.VISIBLE);
            holder.llSortLetter.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(contactModel.getContactName())) {
            String callPhone = TextUtils.isEmpty(contactModel.getContactPhone()) ? "" : contactModel.getContactPhone();
            holder.tvContactNamePhone.setText(callPhone);
        } else {
            holder.tvContactNamePhone.setText(contactModel.getContactName());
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
                // An empty query returns the source list itself, so the grouping in publishResults
                // then rewrites flags on the source entries. A non-empty query copies only
                // references, so the flags change on the shared model objects either way.
                String charString = charSequence.toString();
                List<ContactModel> resultList;
                if (charString.isEmpty()) {
                    resultList = mSourceList;
                } else {
                    List<ContactModel> filteredList = new ArrayList<>();
                    for (ContactModel contact : mSourceList) {
                        // This is a case-sensitive substring match; name and phone must be
                        // non-null for each source entry whenever the query is not empty.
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
                mFilterList = (List<ContactModel>) filterResults.values;
                // Grouping runs before the refresh so that rebinding sees headers that fit the new
                // list. Filtering A1, A2, B1 down to A2, B1 makes A2 a header row.
                groupContactByFirstLetter(mFilterList);
                notifyDataSetChanged();
            }
        };
    }

    // Marks the first contact of each first-letter group so its header is shown
    private void groupContactByFirstLetter(List<ContactModel> list) {
        // Each flag is cleared, then set only when the letter differs from the previous entry's.
        // Equal letters must be adjacent: for A, B, A the second A gets its own header.
        String firstLetter = "";
        for (ContactModel contactModel : list) {
            contactModel.setGroupFirst(false);
            if (!contactModel.getFirstLetter().equals(firstLetter)) {
                firstLetter = contactModel.getFirstLetter();
                contactModel.setGroupFirst(true);
            }
        }
    }

    public int indexByFirstLetter(String firstLetter) {
        // Scans the shown list from the start and returns the first index whose letter equals the
        // argument, or -1 if none does. The argument must be non-null because equals is called on
        // it.
        for (int i = 0; i < mFilterList.size(); i++) {
            ContactModel contactModel = mFilterList.get(i);
            if (firstLetter.equals(contactModel.getFirstLetter())) {
                return i;
            }
        }
        return -1;
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_sort_letter)
        LinearLayout llSortLetter;
        @BindView(R.id.tv_sort_letter)
        TextView tvSortLetter;
        @BindView(R.id.tv_contact_name_phone)
        TextView tvContactNamePhone;
        @BindView(R.id.view_line)
        View viewLine;

        ContentViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            // The position can be NO_POSITION (-1) while a change is pending, and the listener
            // gets it unchanged.
            itemView.setOnClickListener(v -> {
                if (ContactListRecyAdapter.this.mOnItemClickedListener != null) {
                    ContactListRecyAdapter.this.mOnItemClickedListener.onClick(v, getAdapterPosition());
                }
            });
        }
    }
}
