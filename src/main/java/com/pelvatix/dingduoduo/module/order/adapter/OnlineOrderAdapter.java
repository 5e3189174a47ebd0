/*
 * Shows a list of booking records as RecyclerView rows and sends each row's taps to one listener
 * supplied from outside. onBindViewHolder first works out a status label from the order status,
 * falling back on the table names when the status is not listed. It then uses that label and the
 * order type to choose which buttons appear and what they say, and the click handlers later read
 * the button text back to pick a listener method. mOrderId marks the one record whose table and
 * time selection panel is open: accept or process taps on eligible orders set it and redraw every
 * row, and cancel resets it to 0. The caller supplies records, selected tables and listener
 * through setters that only swap references, so it must call notifyDataSetChanged itself
 * afterwards.
 */
package com.pelvatix.dingduoduo.module.order.adapter;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayout;
import com.pelvatix.data.model.order.AreaTableModel;
import com.pelvatix.data.model.order.ResModelsRecord;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.order.listener.OnOnlineOrderClicketListener;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：在线订单适配器
 */
public class OnlineOrderAdapter extends RecyclerView.Adapter<OnlineOrderAdapter.OnlineOrderViewHolder> {
    /**
     * Backing list for the rows. setOnlineOrderList replaces this reference without copying it, so
     * later changes the caller makes to the list appear on the next bind.
     */
    private List<ResModelsRecord> mOnlineOrderList = new ArrayList<>();
    /**
     * Tables chosen for the order whose panel is open; each is drawn as a chip inside that row
     * only.
     */
    private List<AreaTableModel.TableModel> mSelectTableModelList = new ArrayList<>();
    private OnOnlineOrderClicketListener mOnOnlineOrderClicketListener;
    /**
     * Record id of the row whose selection panel is expanded; the cancel tap resets it to 0, and a
     * row shows the panel only when its record id equals this value.
     */
    private int mOrderId;

    @NonNull
    @Override
    public OnlineOrderViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The parent is passed so the layout params resolve, but the row is not attached, because
        // RecyclerView attaches rows itself.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_online_order, viewGroup, false);
        return new OnlineOrderViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull OnlineOrderViewHolder holder, int position) {
        ResModelsRecord record = mOnlineOrderList.get(position);
        holder.tvType.setText(record.getCreateUser());
        holder.tvName.setText(record.getBookerName());
        // Gender 0 shows the '(先生)' (Mr) suffix; any other value shows '(女士)' (Ms).
        holder.tvSex.setText(record.getBookerGender() == 0 ? "(先生)" : "(女士)");
        holder.tvPersonNum.setText(record.getPeople() + "人");
        holder.tvTable.setText(record.getTableNames());

        Resources resources = holder.tvStatus.getResources();
        String status;
        // Both cancel constants give '已撤单' (cancelled) in light text, the pre-reserve constant
        // gives '待接单' (awaiting acceptance) on a red rounded badge, and 2004, 2005 and 2006 give
        // '已接单' (accepted). Later branches compare against these exact strings, so the label texts
        // must stay in step with those comparisons.
        switch (record.getOrderStatus()) {
            case Const.TableStatus.STATUS_CANCEL:
            case Const.TableStatus.STATUS_PRE_RESERVE_CANCEL:
                status = "已撤单";
                holder.tvStatus.setBackgroundResource(R.color.transparent);
                holder.tvStatus.setTextColor(resources.getColor(R.color.theme_text_light));
                break;
            case Const.TableStatus.STATUS_PRE_RESERVE:
                status = "待接单";
                holder.tvStatus.setBackgroundResource(R.drawable.shape_bg_round_c73b30);
                holder.tvStatus.setTextColor(resources.getColor(R.color.theme_text_white));
                break;
            case 2004:
            case 2005:
            case 2006:
                status = "已接单";
                holder.tvStatus.setBackgroundResource(R.color.transparent);
                holder.tvStatus.setTextColor(resources.getColor(R.color.theme_text_light));
                break;
            // An unlisted status is judged by the table names instead: empty names yield '待接单',
            // and any non-empty names yield '已接单'.
            default:
                if (TextUtils.isEmpty(record.getTableNames())) {
                    status = "待接单";
                    holder.tvStatus.setBackgroundResource(R.drawable.shape_bg_round_c73b30);
                    holder.tvStatus.setTextColor(resources.getColor(R.color.theme_text_white));
                } else {
                    status = "已接单";
                    holder.tvStatus.setBackgroundResource(R.color.transparent);
                    holder.tvStatus.setTextColor(resources.getColor(R.color.theme_text_light));
                }
                break;
        }
        holder.tvStatus.setText(status);

        // Joins three parts with spaces: the meal date reformatted from yyyyMMdd to a
        // year-month-day text, the period name for the meal type id, and the meal time passed
        // through addZeroLeft with width 4 before formatting.
        String mealDate = TimeUtil.getDateTextByFormatTransform(String.valueOf(record.getMealDate()), "yyyyMMdd", "yyyy年MM月dd日")
                + " " + TimeUtil.getMealTimeType(record.getCurrentMealTimeTypeID())
                + " " + TimeUtil.getMealTimeText(TimeUtil.addZeroLeft(String.valueOf(record.getMealTime()), 4));
        // Order types 3 to 6 that are awaiting acceptance show the table type instead of table
        // names, hide the phone, and offer '接单' (accept) and '拒单' (reject). The click handlers
        // compare the button texts set here.
        if ((record.getOrderType() == 3 || record.getOrderType() == 4 || record.getOrderType() == 5 || record.getOrderType() == 6) && "待接单".equals(status)) {
            holder.tvTable.setText(record.getTableTypeName());
            holder.tvPhone.setVisibility(View.GONE);
            holder.btOne.setVisibility(View.VISIBLE);
            holder.btOne.setText("接单");
            holder.btOne.setBackgroundResource(R.drawable.shape_bg_round_orange_stroke);
            holder.btTwo.setVisibility(View.VISIBLE);
            holder.btTwo.setText("拒单");
            holder.btTwo.setBackgroundResource(R.drawable.shape_bg_round_orange_stroke);
        } else if ("已撤单".equals(status)) {
            holder.tvPhone.setVisibility(View.GONE);
            holder.btOne.setVisibility(View.INVISIBLE);
            holder.btTwo.setVisibility(View.INVISIBLE);
        } else {
            holder.tvPhone.setVisibility(View.VISIBLE);
            holder.tvPhone.setText(record.getBookerTel());
            holder.btOne.setVisibility(View.VISIBLE);
            holder.btOne.setText("回拨");
            holder.btOne.setBackgroundResource(R.drawable.shape_bg_round_gray_stroke);
            holder.btTwo.setVisibility(View.VISIBLE);
            holder.btTwo.setText("+0回拨");
            holder.btTwo.setBackgroundResource(R.drawable.shape_bg_round_gray_stroke);
        }

        // The confirm-update link shows only for an accepted type 3 order with isAgree equal to 1.
        // The else branch is needed because a recycled holder may still show the link from an
        // earlier row.
        if (record.getOrderType() == 3 && "已接单".equals(status) && record.getIsAgree() == 1) {
            holder.tvConfirmUpdate.setVisibility(View.VISIBLE);
        } else {
            holder.tvConfirmUpdate.setVisibility(View.GONE);
        }

        // Only the row matching mOrderId shows the selection group; inside it, the cancel-order
        // link and its divider line appear only for order type 2.
        if (mOrderId == record.getId()) {
            holder.gSelectTable.setVisibility(View.VISIBLE);
            if (record.getOrderType() == 2){
                holder.tvCancelOrder.setVisibility(View.VISIBLE);
                holder.vLine.setVisibility(View.VISIBLE);
            }else {
                holder.tvCancelOrder.setVisibility(View.GONE);
                holder.vLine.setVisibility(View.GONE);
            }
            // The placeholder prompt shows only while no table has been selected.
            if (mSelectTableModelList.isEmpty()) {
                holder.tvSelectTable.setVisibility(View.VISIBLE);
            } else {
                holder.tvSelectTable.setVisibility(View.GONE);
            }
            // Cleared first because a recycled holder may still hold chips from a previous bind;
            // without this, chips would pile up.
            holder.fblSelectTable.removeAllViews();
            for (AreaTableModel.TableModel model : mSelectTableModelList) {
                LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(holder.fblSelectTable.getContext())
                        .inflate(R.layout.view_order_selected_table, null);
                linearLayout.setGravity(Gravity.CENTER);
                // The table model is stored on the chip so the click handler can report exactly
                // which table was tapped.
                linearLayout.setTag(model);
                FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                Resources res = holder.fblSelectTable.getResources();
                layoutParams.setMargins(res.getDimensionPixelSize(R.dimen.margin_6),
                        res.getDimensionPixelSize(R.dimen.margin_6), 0, 0);
                linearLayout.setLayoutParams(layoutParams);
                TextView tvTable = linearLayout.findViewById(R.id.iv_table_number);
                tvTable.setText(model.getTableName());
                // The pixel unit is needed because getDimensionPixelSize already returns pixels;
                // the default sp unit would scale the number a second time.
                tvTable.setTextSize(TypedValue.COMPLEX_UNIT_PX,res.getDimensionPixelSize(R.dimen.text_size_10));
                // With a listener set, a chip tap reports its table to onReleaseTable, then
                // removes every chip in this row and shows the prompt. mSelectTableModelList is
                // left unchanged, and the next bind redraws chips from it.
                linearLayout.setOnClickListener(v -> {
                    if (mOnOnlineOrderClicketListener != null) {
                        mOnOnlineOrderClicketListener.onReleaseTable((AreaTableModel.TableModel) v.getTag());
                        holder.fblSelectTable.removeAllViews();
                        holder.tvSelectTable.setVisibility(View.VISIBLE);
                    }
                });
                holder.fblSelectTable.addView(linearLayout);
            }

            // The time picker link shows for order types 2, 4, 5 and 6 while the meal time has not
            // passed; getMealTime must parse as an integer here, or parseInt throws. It shows the
            // new meal time once one is set, and the original time otherwise.
            if ((record.getOrderType() == 2 || record.getOrderType() == 4 || record.getOrderType() == 5 || record.getOrderType() == 6) && TimeUtil.isNowTimeBefor(record.getMealDate(), Integer.parseInt(record.getMealTime()))) {
                holder.tvSelectTime.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(record.getNewMealTime())) {
                    holder.tvSelectTime.setText(TimeUtil.getMealTimeText(record.getMealTime()));
                } else {
                    holder.tvSelectTime.setText(TimeUtil.getMealTimeText(record.getNewMealTime()));
                }
            } else {
                holder.tvSelectTime.setVisibility(View.GONE);
            }
        } else {
            // The cancel link and divider are hidden explicitly so a recycled holder that had the
            // panel open does not keep showing them.
            holder.gSelectTable.setVisibility(View.GONE);
            holder.tvCancelOrder.setVisibility(View.GONE);
            holder.vLine.setVisibility(View.GONE);
        }

        // The third button reads '处理' (process) for a type 2 order awaiting acceptance or for any
        // order with status 2006, and '编辑' (edit) for status 2004. It is hidden otherwise.
        if ((record.getOrderType() == 2 && "待接单".equals(status)) || record.getOrderStatus() == 2006) {
            holder.btThree.setVisibility(View.VISIBLE);
            holder.btThree.setText("处理");
        } else if (record.getOrderStatus() == 2004) {
            holder.btThree.setVisibility(View.VISIBLE);
            holder.btThree.setText("编辑");
        } else {
            holder.btThree.setVisibility(View.GONE);
        }

        holder.tvDate.setText(mealDate);
        // A null requirement is shown as empty text.
        holder.tvRemark.setText(record.getRequirement() == null ? "" : record.getRequirement());
    }

    @Override
    public int getItemCount() {
        return mOnlineOrderList.size();
    }

    public void setOnlineOrderList(List<ResModelsRecord> onlineOrderList) {
        // Swaps the reference only; no redraw is triggered here.
        mOnlineOrderList = onlineOrderList;
    }

    public void setOnOnlineOrderClicketListener(OnOnlineOrderClicketListener onOnlineOrderClicketListener) {
        mOnOnlineOrderClicketListener = onOnlineOrderClicketListener;
    }

    /**
     * Swaps the reference without a redraw, so the chips change only on the next bind of the open
     * row.
     */
    public void setSelectTableModelList(List<AreaTableModel.TableModel> selectTableModelList) {
        mSelectTableModelList = selectTableModelList;
    }

    /**
     * Stores the expanded record id without a redraw; notifyDataSetChanged is needed afterwards
     * for the panel to move.
     */
    public void setOrderId(int orderId) {
        mOrderId = orderId;
    }

    public int getOrderId() {
        return mOrderId;
    }

    /**
     * Non-static, so its click handlers can read and change the adapter's list, listener and
     * mOrderId directly.
     */
    class OnlineOrderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_sex)
        TextView tvSex;
        @BindView(R.id.tv_person_num)
        TextView tvPersonNum;
        @BindView(R.id.tv_table)
        TextView tvTable;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.bt_one)
        Button btOne;
        @BindView(R.id.bt_two)
        Button btTwo;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_remark_value)
        TextView tvRemark;
        @BindView(R.id.tv_cancel)
        TextView tvCancel;
        @BindView(R.id.tv_confirm)
        TextView tvConfirm;
        @BindView(R.id.rl_select_table)
        RelativeLayout rlSelectTable;
        @BindView(R.id.fbl_select_table)
        FlexboxLayout fblSelectTable;
        @BindView(R.id.tv_select_table)
        TextView tvSelectTable;
        @BindView(R.id.g_select_table)
        Group gSelectTable;
        @BindView(R.id.bt_three)
        Button btThree;
        @BindView(R.id.tv_cancel_order)
        TextView tvCancelOrder;
        @BindView(R.id.tv_confirm_update)
        TextView tvConfirmUpdate;
        @BindView(R.id.v_line)
        View vLine;
        @BindView(R.id.tv_select_time)
        TextView tvSelectTime;

        public OnlineOrderViewHolder(@NonNull View itemView) {
            super(itemView);
            // Must run before the listeners below are attached, since it fills the widget fields
            // they use.
            ButterKnife.bind(this, itemView);
            // Cancel collapses the panel on every row by resetting mOrderId and redrawing, and
            // only then notifies the listener.
            tvCancel.setOnClickListener(v -> {
                mOrderId = 0;
                notifyDataSetChanged();
                if (mOnOnlineOrderClicketListener != null) {
                    mOnOnlineOrderClicketListener.onCancelTable();
                }
            });
            tvConfirm.setOnClickListener(v -> {
                if (mOnOnlineOrderClicketListener != null) {
                    // getAdapterPosition gives the row's position at click time, so the record
                    // fetched is the one the row currently shows.
                    mOnOnlineOrderClicketListener.onReceiveOrder(mOnlineOrderList.get(getAdapterPosition()));
                }
            });
            tvCancelOrder.setOnClickListener(v -> {
                if (mOnOnlineOrderClicketListener != null) {
                    mOnOnlineOrderClicketListener.onCancelOrder(mOnlineOrderList.get(getAdapterPosition()));
                }
            });
            btOne.setOnClickListener(v -> {
                if (mOnOnlineOrderClicketListener != null) {
                    // The button's own text decides the action. With '接单', types 4 to 6 go to
                    // onCheckTakeOrder, and other types open this row's panel and then call
                    // onSwitchMealDate. Any other text calls onCall with false.
                    if ("接单".equals(btOne.getText().toString())) {
                        ResModelsRecord record = mOnlineOrderList.get(getAdapterPosition());
                        if (record.getOrderType() == 4 || record.getOrderType() == 5 || record.getOrderType() == 6) {
                            mOnOnlineOrderClicketListener.onCheckTakeOrder(record);
                        } else {
                            // Set before notifyDataSetChanged so the redraw expands this row.
                            mOrderId = record.getId();
                            notifyDataSetChanged();
                            mOnOnlineOrderClicketListener.onSwitchMealDate(record);
                        }

                    } else {
                        mOnOnlineOrderClicketListener.onCall(mOnlineOrderList.get(getAdapterPosition()).getBookerTel(), false);
                    }
                }
            });

            btTwo.setOnClickListener(v -> {
                if (mOnOnlineOrderClicketListener != null) {
                    // '拒单' rejects the order; any other text calls onCall with true, which is the
                    // '+0回拨' button.
                    if ("拒单".equals(btTwo.getText().toString())) {
                        mOnOnlineOrderClicketListener.onRejectOrder(mOnlineOrderList.get(getAdapterPosition()));
                    } else {
                        mOnOnlineOrderClicketListener.onCall(mOnlineOrderList.get(getAdapterPosition()).getBookerTel(), true);
                    }
                }
            });

            btThree.setOnClickListener(v -> {
                if (mOnOnlineOrderClicketListener != null) {
                    ResModelsRecord record = mOnlineOrderList.get(getAdapterPosition());
                    // '编辑' goes to onModifyOrder. Otherwise, type 4 goes to onCheckTakeOrder, and
                    // every other type, 5 and 6 included, opens the panel the same way the accept
                    // tap does.
                    if ("编辑".equals(btThree.getText().toString())) {
                        mOnOnlineOrderClicketListener.onModifyOrder(record);
                    } else {
                        if (record.getOrderType() == 4) {
                            mOnOnlineOrderClicketListener.onCheckTakeOrder(record);
                        } else {
                            mOrderId = record.getId();
                            notifyDataSetChanged();
                            mOnOnlineOrderClicketListener.onSwitchMealDate(record);
                        }
                    }
                }
            });

            tvConfirmUpdate.setOnClickListener(v -> {
                if (mOnOnlineOrderClicketListener != null) {
                    mOnOnlineOrderClicketListener.onConfirmUpdate(mOnlineOrderList.get(getAdapterPosition()));
                }
            });
            // Taps anywhere on the table area open the table picker for this row's record.
            rlSelectTable.setOnClickListener(v -> {
                if (mOnOnlineOrderClicketListener != null) {
                    mOnOnlineOrderClicketListener.onSelectTable(mOnlineOrderList.get(getAdapterPosition()));
                }
            });
            tvSelectTime.setOnClickListener(v -> {
                if (mOnOnlineOrderClicketListener != null) {
                    mOnOnlineOrderClicketListener.onSelectTime(mOnlineOrderList.get(getAdapterPosition()));
                }
            });
        }
    }
}
