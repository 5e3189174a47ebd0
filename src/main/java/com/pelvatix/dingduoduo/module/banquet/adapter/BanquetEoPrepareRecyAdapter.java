/*
 * Lists the banquet order's preparation tasks, one row per department, showing who must confirm
 * each task and whether they have done so. Rows depend on three pieces of state: the task list
 * from setPrepareList, the order status from setBanquetOrderStatus, and the logged-in user read
 * from DataCacheUtil when the adapter is built. When the order is in the confirmed state and the
 * current user leads a task that has text, the row shows a confirm button. Taps on that button go
 * to the OnItemClickListener along with the row position.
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

import com.pelvatix.data.model.mine.PersonalMsgModel;
import com.pelvatix.data.model.place.BanquetEoOrderResModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.banquet.listener.OnItemClickListener;
import com.pelvatix.dingduoduo.util.DataCacheUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：宴会活动单筹备事项适配器
 */
public class BanquetEoPrepareRecyAdapter extends RecyclerView.Adapter<BanquetEoPrepareRecyAdapter.ContentViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<BanquetEoOrderResModel.EoOrderPrepareModel> mPrepareList = new ArrayList<>();
    /**
     * Read once in the constructor, so this adapter does not see a later change of login.
     */
    private PersonalMsgModel.LoginUserBean mLoginUserBean;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Defaults to 0 until set. The setter does not notify, so it should be called before
     * setPrepareList, whose notifyDataSetChanged rebinds the rows with the new status.
     */
    private int mBanquetOrderStatus;

    public BanquetEoPrepareRecyAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mLoginUserBean = DataCacheUtil.getInstance().getLoginUserBean();
    }

    public void setBanquetOrderStatus(int status) {
        mBanquetOrderStatus = status;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setPrepareList(List<BanquetEoOrderResModel.EoOrderPrepareModel> list) {
        mPrepareList = list;
        notifyDataSetChanged();
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = mInflater.inflate(R.layout.item_banquet_eo_prepare, parent, false);
        return new ContentViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        BanquetEoOrderResModel.EoOrderPrepareModel model = getItem(position);
        holder.tvDepartmentName.setText(TextUtils.isEmpty(model.getDepartmentName()) ? "" : model.getDepartmentName());
        holder.tvPrepareContent.setText(TextUtils.isEmpty(model.getRemark()) ? "" : model.getRemark());

        // Each bind first resets both status views to the pending state, because holders are
        // recycled and may still carry the visibility or colour of a previous row.
        holder.tvConfirm.setVisibility(View.GONE);
        // The leader name is cut to its first 5 characters for the pending text, so a 7-character
        // name shows only 5. The confirmed text below uses the full name.
        String leaderUserName = TextUtils.isEmpty(model.getLeaderUserName()) ? "" :
                ((model.getLeaderUserName().length() > 5) ? model.getLeaderUserName().substring(0, 5) : model.getLeaderUserName());
        holder.tvConfirm.setText("待 " + leaderUserName + " 确认");
        holder.tvConfirmStatus.setVisibility(View.VISIBLE);
        holder.tvConfirmStatus.setTextColor(mContext.getResources().getColor(R.color.theme_text_light));
        holder.tvConfirmStatus.setText("待 " + leaderUserName + " 确认");

        // Status 1 means confirmed, shown as green text with the full leader name and no button.
        // Any other value stays pending.
        if (model.getConfirmStatus() == 1) {
            //指定人已确认
            holder.tvConfirm.setVisibility(View.GONE);
            holder.tvConfirmStatus.setVisibility(View.VISIBLE);
            holder.tvConfirmStatus.setTextColor(mContext.getResources().getColor(R.color.green_75));
            holder.tvConfirmStatus.setText(TextUtils.isEmpty(model.getLeaderUserName()) ? "" : (model.getLeaderUserName() + " 已确认"));
        } else {
            // The button replaces the pending text only when all three conditions hold: the order
            // status equals STATUS_BANQUET_ALREADY_CONFIRM, the task has a remark, and the
            // logged-in user's id equals the task's leader id. Otherwise the grey pending label
            // stays.
            if (mBanquetOrderStatus == Const.BanquetOrderStatus.STATUS_BANQUET_ALREADY_CONFIRM && !TextUtils.isEmpty(model.getRemark())
                    && mLoginUserBean.getId() == model.getLeaderID()) {
                //登录用户为负责人时显示确认按钮
                holder.tvConfirm.setVisibility(View.VISIBLE);
                holder.tvConfirmStatus.setVisibility(View.GONE);
            }
        }

        holder.viewLine.setVisibility(View.VISIBLE);
        // The last row hides its divider with INVISIBLE, which keeps the divider's space so every
        // row has the same height.
        if (position == mPrepareList.size() - 1) {
            holder.viewLine.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mPrepareList.size();
    }

    public BanquetEoOrderResModel.EoOrderPrepareModel getItem(int position) {
        return position >= 0 && position < mPrepareList.size() ? mPrepareList.get(position) : null;
    }

    private String getStringRes(int resId) {
        return mContext.getResources().getString(resId);
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_department_name)
        TextView tvDepartmentName;
        @BindView(R.id.tv_confirm_status)
        TextView tvConfirmStatus;
        @BindView(R.id.tv_confirm)
        TextView tvConfirm;
        @BindView(R.id.tv_prepare_content)
        TextView tvPrepareContent;
        @BindView(R.id.view_line)
        View viewLine;

        ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // getAdapterPosition is read at tap time, so the listener gets the row's current
            // position even after items move. It can be RecyclerView.NO_POSITION while the adapter
            // is updating.
            tvConfirm.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClick(v, getAdapterPosition());
                }
            });
        }
    }
}
