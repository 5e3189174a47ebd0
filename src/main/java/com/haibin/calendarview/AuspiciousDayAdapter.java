/*
 * Shows a list of GradeModel items in a RecyclerView, one row per item inflated from
 * item_auspicious_day_grade, writing each item's name and color into the row's tv_grade text view.
 * The list comes from the two-argument constructor and is read on every bind. The one-argument
 * constructor leaves it null, which getItemCount reports as zero rows.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * @Description: 吉凶神煞列表适配器
 */
public class AuspiciousDayAdapter extends RecyclerView.Adapter<AuspiciousDayAdapter.GridViewHolder> {
    private Context mContext;
    private List<GradeModel> mGradeodelList;
    /**
     * Leaves the list null, so the adapter shows no rows.
     */
    public AuspiciousDayAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public AuspiciousDayAdapter(Context context, List<GradeModel> mGradeodelList) {
        this.mContext = context;
        this.mGradeodelList = mGradeodelList;
    }

    @Override
    public void onBindViewHolder(@NonNull GridViewHolder holder, int position) {
        GradeModel gradeModel = mGradeodelList.get(position);
        int color = gradeModel.getColor();
        String name = gradeModel.getName();
        if (!TextUtils.isEmpty(name)) {
            holder.mGradeTv.setText(name);
            holder.mGradeTv.setTextColor(color);
        } else {
            // An empty or null name clears the text, but the text color set by the view's earlier
            // binding stays as it was.
            holder.mGradeTv.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return mGradeodelList == null ? 0 : mGradeodelList.size();
    }

    public class GridViewHolder extends RecyclerView.ViewHolder {
        private TextView mGradeTv;

        public GridViewHolder(@NonNull View itemView) {
            super(itemView);
            mGradeTv = itemView.findViewById(R.id.tv_grade);
        }
    }

    @NonNull
    @Override
    public GridViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the row to the parent itself.
        return new GridViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_auspicious_day_grade, parent, false));
    }
}
