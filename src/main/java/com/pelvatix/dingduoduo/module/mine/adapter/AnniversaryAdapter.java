/*
 * Shows each customer anniversary as one line of text in a RecyclerView. The list set from outside
 * is read by position in onBindViewHolder, which joins relation, type name and reformatted date,
 * then marks the entry as Gregorian or lunar depending on its flag.
 */
package com.pelvatix.dingduoduo.module.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.mine.CustomerAnniversaryListModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class AnniversaryAdapter extends RecyclerView.Adapter<AnniversaryAdapter.AnniversaryViewHolder> {

    private List<CustomerAnniversaryListModel.AnniversaryModel> mAnniversaryModelList = new ArrayList<>();

    @NonNull
    @Override
    public AnniversaryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row proper layout params while leaving
        // attachment to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_anniversary, parent, false);
        return new AnniversaryViewHolder(view);
    }

    /**
     * Keeps the given reference rather than a copy; null would make getItemCount throw.
     */
    public void setAnniversaryModelList(List<CustomerAnniversaryListModel.AnniversaryModel> anniversaryModelList) {
        mAnniversaryModelList = anniversaryModelList;
    }

    @Override
    public void onBindViewHolder(@NonNull AnniversaryViewHolder holder, int position) {
        CustomerAnniversaryListModel.AnniversaryModel anniversaryModel = mAnniversaryModelList.get(position);
        // Flag 1 shows only the reformatted date tagged 公历; any other value adds
        // TimeUtil.getLunarDate's text in parentheses and tags it 农历.
        if (anniversaryModel.getAnniversaryFlag() == 1) {
            holder.tvAnniversary.setText(anniversaryModel.getRelations() +
                    anniversaryModel.getAnniversaryTypeName() +
                    "："+ TimeUtil.getDateTextByFormatTransform(anniversaryModel.getAnniversaryDate() + "","yyyyMMdd","yyyy-MM-dd") + "（公历）");
        } else {
            holder.tvAnniversary.setText(anniversaryModel.getRelations() + anniversaryModel.getAnniversaryTypeName() + "："
                    + TimeUtil.getDateTextByFormatTransform(anniversaryModel.getAnniversaryDate() + "","yyyyMMdd","yyyy-MM-dd") + "（"+TimeUtil.getLunarDate(anniversaryModel.getAnniversaryDate() + "")+"）（农历）");
        }

    }

    @Override
    public int getItemCount() {
        return mAnniversaryModelList.size();
    }

    class AnniversaryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_anniversary)
        TextView tvAnniversary;

        public AnniversaryViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills tvAnniversary through the generated binding class, so the row's layout must
            // contain tv_anniversary.
            ButterKnife.bind(this, itemView);
        }
    }

}
