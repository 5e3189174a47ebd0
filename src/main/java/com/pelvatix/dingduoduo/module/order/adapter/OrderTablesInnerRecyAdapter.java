/*
 * Shows a grid or list of restaurant tables, one tile per `AreaTableModel.TableModel`, and reports
 * taps with the tapped position. `setTableModelList` swaps in the data and redraws.
 * `onCreateViewHolder` inflates the tile, and the holder binds its views through ButterKnife.
 * `onBindViewHolder` works in a fixed order: it first resets every view it may change, then styles
 * the tile by table status, then fills the tall detail layout when the cached front model's flag
 * is 1, then applies the line-up-mode recolouring, and last shows the order count. The bound
 * position is stored as a tag on the table-name view, and the holder's click handler reads it
 * back.
 */
package com.pelvatix.dingduoduo.module.order.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.order.AreaTableModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.TextFormatUtil;
import com.pelvatix.dingduoduo.base.ui.util.ViewUtil;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.order.listener.OnRecyItemClickListener;
import com.pelvatix.dingduoduo.util.DataCacheUtil;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * 餐桌内部adapter
 */
public class OrderTablesInnerRecyAdapter extends RecyclerView.Adapter<OrderTablesInnerRecyAdapter.ContentViewHolder> {
    /**
     * Used for every string, colour and drawable lookup during binding.
     */
    private Context mContext;
    private LayoutInflater mInflater;
    private OnRecyItemClickListener mOnItemClickedListener;
    /**
     * Starts empty, so `getItemCount` returns 0 before any data is set.
     */
    private List<AreaTableModel.TableModel> mTableModelList = new ArrayList<>();

    public OrderTablesInnerRecyAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * The listener may stay null. The click handler checks for null before calling it.
     */
    public void setOnItemClickedListener(OnRecyItemClickListener listener) {
        mOnItemClickedListener = listener;

    }

    /**
     * The given list reference is stored and used directly, so it must not be null, because
     * `getItemCount` calls `size()` on it. A full `notifyDataSetChanged` redraws every tile.
     */
    public void setTableModelList(List<AreaTableModel.TableModel> tableModelList) {
        mTableModelList = tableModelList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public OrderTablesInnerRecyAdapter.ContentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with `parent` but without attaching gives the correct layout params and leaves
        // attachment to the RecyclerView.
        View view = mInflater.inflate(R.layout.item_order_table_content, parent, false);
        return new ContentViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ContentViewHolder holder, int position) {
        AreaTableModel.TableModel tableModel = mTableModelList.get(position);
        // A table id of 0 falls back to the model's `id`. This writes into the shared model
        // object, so other code holding the same model also sees the filled-in id.
        if (tableModel.getTableID() == 0) {
            tableModel.setTableID(tableModel.getId());
        }
        holder.tvTableName.setText(TextFormatUtil.getCharLimitString(tableModel.getTableName(), 10));

        // The compact 43dp height is applied first. The same params object is reused later and
        // grown to 102dp when details are shown.
        ViewGroup.LayoutParams layoutParams = holder.rlContainer.getLayoutParams();
        layoutParams.height = (int) ViewUtil.dpToPx(43);
        holder.rlContainer.setLayoutParams(layoutParams);

        // Holders are recycled. Every view the later branches may change is therefore reset here,
        // or a tile would keep the icons, text or colours of the row it last showed.
        holder.tvTableName.setTextColor(mContext.getResources().getColor(R.color.theme_text_title));
        holder.tvPersonNum.setVisibility(View.VISIBLE);
        holder.tvPersonNum.setTextColor(mContext.getResources().getColor(R.color.theme_text_title));
        // 默认显示餐桌人数
        holder.tvPersonNum.setText(String.format(mContext.getResources().getString(R.string.caption_order_table_num), tableModel.getPeopleMin(), tableModel.getPeopleMax()));
        holder.tvLockReason.setVisibility(View.GONE);
        holder.llUserServiceName.setVisibility(View.GONE);
        holder.tvUserServiceName.setTextColor(mContext.getResources().getColor(R.color.theme_text_title));
        holder.tvUserServiceReserve.setTextColor(mContext.getResources().getColor(R.color.theme_text_title));
        holder.tvUserServiceName.setText("");
        holder.llNameSex.setVisibility(View.GONE);
        holder.tvCustomerName.setTextColor(mContext.getResources().getColor(R.color.theme_text_title));
        holder.tvCustomerName.setText("");
        holder.tvCustomerSex.setTextColor(mContext.getResources().getColor(R.color.theme_text_title));
        holder.tvCustomerSex.setText("");
        holder.ivTableStatus.setVisibility(View.GONE);
        // This default background remains for any status the switch below does not match.
        holder.ivTableStatusBack.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_round_gray_stroke_table));
        holder.tvOrderNum.setVisibility(View.GONE);
        holder.tvOrderNum.setText("");
        holder.clBottomMark.setVisibility(View.GONE);
        holder.tvBookerMark.setText("");
        holder.tvOrderMark.setText("");
        // `INVISIBLE` rather than `GONE` keeps the importance icon's space in the bottom mark row.
        holder.ivImportMark.setVisibility(View.INVISIBLE);
        holder.ivPreviousMealTypeBook.setVisibility(View.GONE);

        // Each case sets the status icon, a coloured background and sometimes text colours. Empty
        // and cancel share one style, and so do overturn and complete.
        switch (tableModel.getStatus()) {
            case Const.TableStatus.STATUS_EMPTY:
            case Const.TableStatus.STATUS_CANCEL:
                holder.ivTableStatus.setVisibility(View.GONE);
                // `mutate()` gives this drawable its own state, so the `setColor` below does not
                // recolour other users of the same resource.
                GradientDrawable mGradientDrawableEmpty = (GradientDrawable) mContext.getResources().getDrawable(R.drawable.shape_bg_round_gray_stroke_table).mutate();
                mGradientDrawableEmpty.setColor(Color.parseColor(Const.colorEmpty));
                holder.ivTableStatusBack.setBackground(mGradientDrawableEmpty);
                holder.tvTableName.setTextColor(mContext.getResources().getColor(R.color.theme_text_title));
                holder.tvPersonNum.setTextColor(mContext.getResources().getColor(R.color.theme_text_light));
                // A flag value of 1 shows the previous-meal-booking marker. Only the empty/cancel,
                // query and overturn/complete cases show it.
                if (tableModel.getIsPreviousMealTypeBook() == 1) {
                    holder.ivPreviousMealTypeBook.setVisibility(View.VISIBLE);
                }
                break;
            case Const.TableStatus.STATUS_RESERVE:
                holder.ivTableStatus.setVisibility(View.VISIBLE);
                holder.ivTableStatus.setImageResource(R.drawable.ic_order_table_reserve);
                GradientDrawable mGradientDrawableReserve = (GradientDrawable) mContext.getResources().getDrawable(R.drawable.shape_table_reserve_back);
                mGradientDrawableReserve.setColor(Color.parseColor(Const.colorReserve));
                holder.ivTableStatusBack.setBackground(mGradientDrawableReserve);
                break;
            case Const.TableStatus.STATUS_ARRIVE:
                holder.ivTableStatus.setVisibility(View.VISIBLE);
                holder.ivTableStatus.setImageResource(R.drawable.ic_order_table_arrive);
                GradientDrawable mGradientDrawableArrive = (GradientDrawable) mContext.getResources().getDrawable(R.drawable.shape_table_arrive_back);
                mGradientDrawableArrive.setColor(Color.parseColor(Const.colorArrive));
                holder.ivTableStatusBack.setBackground(mGradientDrawableArrive);
                break;
            case Const.TableStatus.STATUS_OCCUPY:
                holder.ivTableStatus.setVisibility(View.GONE);
                GradientDrawable mGradientDrawableOccupy = (GradientDrawable) mContext.getResources().getDrawable(R.drawable.shape_table_occupt_back);

                mGradientDrawableOccupy.setColor(Color.parseColor(Const.colorOccupy));
                holder.ivTableStatusBack.setBackground(mGradientDrawableOccupy);
                // An occupied tile uses white name and count text on its fill.
                holder.tvTableName.setTextColor(mContext.getResources().getColor(R.color.white));
                holder.tvPersonNum.setTextColor(mContext.getResources().getColor(R.color.white));
                break;
            case Const.TableStatus.STATUS_LOCK:
                holder.ivTableStatus.setVisibility(View.VISIBLE);
                holder.ivTableStatus.setImageResource(R.drawable.ic_order_table_lock);
                GradientDrawable mGradientDrawableLock = (GradientDrawable) mContext.getResources().getDrawable(R.drawable.shape_table_lock_back);
                mGradientDrawableLock.setColor(Color.parseColor(Const.colorLock));
                holder.ivTableStatusBack.setBackground(mGradientDrawableLock);
                String str = tableModel.getLockTableReason();

                // With a null or empty reason the label stays hidden, as set by the reset. A
                // reason longer than five characters is broken after the fifth; for example,
                // "ABCDEFG" shows as "ABCDE" on one line and "FG" on the next.
                if (!TextUtils.isEmpty(str)) {
                    holder.tvLockReason.setVisibility(View.VISIBLE);
                    if (str.length() > 5) {
                        holder.tvLockReason.setText(str.substring(0, 5) + "\n" + str.substring(5));
                    } else {
                        holder.tvLockReason.setText(str);
                    }
                }
                break;
            case Const.TableStatus.STATUS_QUERY:
                holder.ivTableStatus.setVisibility(View.GONE);
                GradientDrawable mGradientDrawableQuery = (GradientDrawable) mContext.getResources().getDrawable(R.drawable.shape_table_query_back);
                mGradientDrawableQuery.setColor(Color.parseColor(Const.colorQuery));
                holder.ivTableStatusBack.setBackground(mGradientDrawableQuery);
                holder.tvTableName.setTextColor(mContext.getResources().getColor(R.color.theme_text_title));
                holder.tvPersonNum.setTextColor(mContext.getResources().getColor(R.color.theme_text_light));
                if (tableModel.getIsPreviousMealTypeBook() == 1) {
                    holder.ivPreviousMealTypeBook.setVisibility(View.VISIBLE);
                }
                break;
            case Const.TableStatus.STATUS_REMAIN:
                // The remain status reuses the reserve icon but has its own background and colour.
                holder.ivTableStatus.setVisibility(View.VISIBLE);
                holder.ivTableStatus.setImageResource(R.drawable.ic_order_table_reserve);
                GradientDrawable mGradientDrawableRemain = (GradientDrawable) mContext.getResources().getDrawable(R.drawable.shape_table_remain_back);
                mGradientDrawableRemain.setColor(Color.parseColor(Const.colorRemain));
                holder.ivTableStatusBack.setBackground(mGradientDrawableRemain);
                break;
            case Const.TableStatus.STATUS_OVERTURN:
            case Const.TableStatus.STATUS_COMPLETE:
                holder.ivTableStatus.setVisibility(View.VISIBLE);
                holder.ivTableStatus.setImageResource(R.drawable.ic_order_table_clean);
                GradientDrawable mGradientDrawableClean = (GradientDrawable) mContext.getResources().getDrawable(R.drawable.shape_table_clean_back);
                mGradientDrawableClean.setColor(Color.parseColor(Const.colorClean));
                holder.ivTableStatusBack.setBackground(mGradientDrawableClean);
                holder.tvTableName.setTextColor(mContext.getResources().getColor(R.color.theme_text_title));
                holder.tvPersonNum.setTextColor(mContext.getResources().getColor(R.color.theme_text_light));
                if (tableModel.getIsPreviousMealTypeBook() == 1) {
                    holder.ivPreviousMealTypeBook.setVisibility(View.VISIBLE);
                }
                break;
        }


        // 是否显示详细信息
        if (DataCacheUtil.getInstance().getFrontModel().getIsShowTableOrderMsg() == 1) {
            // 增大餐桌UI
            layoutParams.height = (int) ViewUtil.dpToPx(102);
            // The taller 102dp tile is used only when the cached front model's
            // `getIsShowTableOrderMsg()` returns 1.
            holder.rlContainer.setLayoutParams(layoutParams);

            // An arrived table with booker id 0 shows the separate caption in the name row and
            // hides the person count. This skips the service-name, booker and phone handling
            // entirely.
            if (tableModel.getStatus() == Const.TableStatus.STATUS_ARRIVE && tableModel.getBookerID() == 0) {
                holder.llUserServiceName.setVisibility(View.GONE);
                holder.llNameSex.setVisibility(View.VISIBLE);
                holder.tvCustomerName.setText(mContext.getResources().getString(R.string.caption_order_separate));
                holder.tvCustomerSex.setText("");
                holder.tvPersonNum.setVisibility(View.GONE);
            } else {
                // 用户跟进只要不为空就显示
                if (!TextUtils.isEmpty(tableModel.getUserServiceName())) {
                    holder.llUserServiceName.setVisibility(View.VISIBLE);
                    try {
                        // GBK encodes Chinese characters in two bytes and ASCII in one, so a
                        // length over 10 bytes means roughly more than five Chinese characters.
                        // Long names get width 0 and weight 1, so they fill and are bounded by the
                        // row's remaining space. Short names wrap their content.
                        if (tableModel.getUserServiceName().getBytes("GBK").length > 10) {
                            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) holder.tvUserServiceName.getLayoutParams();
                            layoutParams1.width = 0;
                            // `ConstraintLayout.LayoutParams` inherits `WRAP_CONTENT` from
                            // `ViewGroup.LayoutParams`, so this is the standard wrap value applied
                            // to a `LinearLayout` child.
                            layoutParams1.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                            layoutParams1.weight = 1;
                            holder.tvUserServiceName.setLayoutParams(layoutParams1);
                        } else {
                            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) holder.tvUserServiceName.getLayoutParams();
                            layoutParams1.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                            layoutParams1.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                            layoutParams1.weight = 0;
                            holder.tvUserServiceName.setLayoutParams(layoutParams1);
                        }
                    } catch (UnsupportedEncodingException e) {
                        // If GBK is unsupported, the layout params are left as they were and the
                        // text is still set below.
                        e.printStackTrace();
                    }
                    holder.tvUserServiceName.setText(tableModel.getUserServiceName());
                } else {
                    holder.llUserServiceName.setVisibility(View.GONE);
                }
                // 有就餐人员的话显示就餐人信息
                if (!TextUtils.isEmpty(tableModel.getBookerName())) {
                    holder.llNameSex.setVisibility(View.VISIBLE);
                    try {
                        // The booker name uses a lower threshold of 6 bytes. Three Chinese
                        // characters (6 bytes) still wrap their content, while four (8 bytes) take
                        // the weighted width.
                        if (tableModel.getBookerName().getBytes("GBK").length > 6) {
                            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) holder.tvCustomerName.getLayoutParams();
                            layoutParams1.width = 0;
                            layoutParams1.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                            layoutParams1.weight = 1;
                            holder.tvCustomerName.setLayoutParams(layoutParams1);
                        } else {
                            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) holder.tvCustomerName.getLayoutParams();
                            layoutParams1.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                            layoutParams1.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                            layoutParams1.weight = 0;
                            holder.tvCustomerName.setLayoutParams(layoutParams1);
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                    holder.tvCustomerName.setText(tableModel.getBookerName());
                    // A gender value of 0 selects the male caption. Any other value selects the
                    // female one.
                    holder.tvCustomerSex.setText(String.format(mContext.getResources().getString(R.string.caption_order_customer_sex),
                            (tableModel.getBookerGender() == 0 ? mContext.getResources().getString(R.string.caption_order_customer_male)
                                    : mContext.getResources().getString(R.string.caption_order_customer_female))));
                    holder.tvBookerMark.setVisibility(View.VISIBLE);
                    // 判断 rfm 值
                    if (tableModel.getIsNewBooker() == 1) {
                        holder.clBottomMark.setVisibility(View.VISIBLE);
                        holder.tvBookerMark.setText("新");
                    } else {
                        switch (tableModel.getRfmTypeID()) {
                            case 1:
                                holder.clBottomMark.setVisibility(View.VISIBLE);
                                holder.tvBookerMark.setText("活");
                                break;
                            case 2:
                                holder.clBottomMark.setVisibility(View.VISIBLE);
                                holder.tvBookerMark.setText("睡");
                                break;
                            case 3:
                                holder.clBottomMark.setVisibility(View.VISIBLE);
                                holder.tvBookerMark.setText("失");
                                break;
                        }
                    }
                } else {
                    holder.llNameSex.setVisibility(View.GONE);
                }
                // 为空显示就餐人数,不为空,显示就餐电话后四位
                if (tableModel.getStatus() == Const.TableStatus.STATUS_REMAIN) {
                    holder.tvPersonNum.setVisibility(View.GONE);
                } else {
                    holder.tvPersonNum.setVisibility(View.VISIBLE);
                    String phone = tableModel.getBookerTel();
                    // The phone becomes a "/" followed by at most its last four characters. For
                    // example, "13800001234" gives "/1234" and "123" gives "/123". A null or empty
                    // number gives "".
                    if (TextUtils.isEmpty(phone)) {
                        phone = "";
                    } else {
                        // 截取手机号后四位
                        if (phone.length() > 4) {
                            phone = "/" + phone.substring(phone.length() - 4);
                        } else {
                            phone = "/" + phone;
                        }
                    }
                    String num;
                    // A nonzero booked head count is shown. With 0, the table's capacity range is
                    // shown instead.
                    if (tableModel.getBookPeople() != 0) {
                        num = String.format(mContext.getResources().getString(R.string.caption_order_person), String.valueOf(tableModel.getBookPeople()));
                    } else {
                        // 默认显示餐桌人数
                        num = String.format(mContext.getResources().getString(R.string.caption_order_table_num), tableModel.getPeopleMin(),
                                tableModel.getPeopleMax());
                    }
                    if (!"".equals(phone)) {
                        SpannableString spannableString = new SpannableString(num + phone);
                        // 将手机号后四位设为加粗
                        StyleSpan styleSpan = new StyleSpan(android.graphics.Typeface.BOLD);
                        // The span starts at the total length minus the phone suffix length, so
                        // only the "/" and the digits are bold. For "4人/1234", the length is 7,
                        // the suffix is 5, and the bold span covers indices 2 to 7.
                        spannableString.setSpan(styleSpan, spannableString.length() - phone.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        holder.tvPersonNum.setText(spannableString);
                    } else {
                        // 显示就餐人数
                        holder.tvPersonNum.setText(num);
                    }
                }
            }

            // 是否有个性化信息
            if (tableModel.getIsHaveOrderPersonalize() == 1) {
                // The personalised-order mark is independent of the booker branch above. It can
                // show the bottom row even when no booker mark was set.
                holder.clBottomMark.setVisibility(View.VISIBLE);
                holder.tvOrderMark.setText("私");
            }
            // 是否为重要订单
            if (tableModel.getIsImportant() == 1) {
                // An important order reveals the icon that the reset made `INVISIBLE`.
                holder.clBottomMark.setVisibility(View.VISIBLE);
                holder.ivImportMark.setVisibility(View.VISIBLE);
            }
            // 上次回访状态
            switch (tableModel.getLastVisitStatus()) {
                // Last-visit status 1 shows the tick icon, and statuses 2 to 4 show the cross
                // icon. Any other value hides the icon but keeps its space.
                case 1:
                    holder.clBottomMark.setVisibility(View.VISIBLE);
                    holder.ivCheck.setVisibility(View.VISIBLE);
                    holder.ivCheck.setImageResource(R.drawable.icon_reight);
                    break;
                case 2:
                case 3:
                case 4:
                    holder.clBottomMark.setVisibility(View.VISIBLE);
                    holder.ivCheck.setVisibility(View.VISIBLE);
                    holder.ivCheck.setImageResource(R.drawable.icon_wrong);
                    break;
                default:
                    holder.ivCheck.setVisibility(View.INVISIBLE);
                    break;
            }
        } else {
            // With details off, the tile stays at the compact 43dp height.
            layoutParams.height = (int) ViewUtil.dpToPx(43);
            holder.rlContainer.setLayoutParams(layoutParams);
        }

        // The position is re-tagged on every bind, so a recycled holder reports its current row
        // when tapped.
        holder.tvTableName.setTag(position);
        // In line-up mode, reserve, arrive and remain tables are redrawn with the occupied
        // background, no status icon and white text. This overrides both the status switch and the
        // detail text colours set above.
        if (tableModel.isLineUpMode()) {
            switch (tableModel.getStatus()) {
                case Const.TableStatus.STATUS_RESERVE:
                case Const.TableStatus.STATUS_ARRIVE:
                case Const.TableStatus.STATUS_REMAIN:
                    holder.ivTableStatus.setVisibility(View.GONE);
                    GradientDrawable mGradientDrawableOccupy = (GradientDrawable) mContext.getResources().getDrawable(R.drawable.shape_table_occupt_back);
                    mGradientDrawableOccupy.setColor(Color.parseColor(Const.colorOccupy));
                    holder.ivTableStatusBack.setBackground(mGradientDrawableOccupy);
                    holder.tvTableName.setTextColor(mContext.getResources().getColor(R.color.white));
                    holder.tvPersonNum.setTextColor(mContext.getResources().getColor(R.color.white));
                    holder.tvUserServiceName.setTextColor(mContext.getResources().getColor(R.color.white));
                    holder.tvUserServiceReserve.setTextColor(mContext.getResources().getColor(R.color.white));
                    holder.tvCustomerName.setTextColor(mContext.getResources().getColor(R.color.white));
                    holder.tvCustomerSex.setTextColor(mContext.getResources().getColor(R.color.white));

                    break;
            }
        }

        //设置桌次数,只有大于1桌的时候才显示
        if (tableModel.getOrderCount() > 1) {
            // The order count appears only above 1. A count of 2 shows "2", while 0 or 1 leaves
            // the view hidden and empty from the reset.
            holder.tvOrderNum.setVisibility(View.VISIBLE);
            holder.tvOrderNum.setText(String.valueOf(tableModel.getOrderCount()));
        }
    }

    @Override
    public int getItemCount() {
        return mTableModelList.size();
    }

    /**
     * The class is not static, so the click handler can read the adapter's current listener.
     */
    class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_table_name)
        TextView tvTableName;
        @BindView(R.id.ll_user_service_name)
        LinearLayout llUserServiceName;
        @BindView(R.id.tv_user_service_name)
        TextView tvUserServiceName;
        @BindView(R.id.tv_user_service_reserve)
        TextView tvUserServiceReserve;
        @BindView(R.id.ll_name_sex)
        LinearLayout llNameSex;
        @BindView(R.id.tv_customer_name)
        TextView tvCustomerName;
        @BindView(R.id.tv_customer_sex)
        TextView tvCustomerSex;
        @BindView(R.id.tv_person_num)
        TextView tvPersonNum;
        @BindView(R.id.tv_lock_reason)
        TextView tvLockReason;
        @BindView(R.id.tv_order_num)
        TextView tvOrderNum;
        @BindView(R.id.iv_table_status_back)
        ImageView ivTableStatusBack;
        @BindView(R.id.iv_table_status)
        ImageView ivTableStatus;
        @BindView(R.id.rl_container)
        RelativeLayout rlContainer;
        @BindView(R.id.cl_bottom_mark)
        ConstraintLayout clBottomMark;
        @BindView(R.id.tv_booker_mark)
        TextView tvBookerMark;
        @BindView(R.id.tv_order_mark)
        TextView tvOrderMark;
        @BindView(R.id.iv_import_mark)
        ImageView ivImportMark;
        @BindView(R.id.iv_check)
        ImageView ivCheck;
        @BindView(R.id.iv_previous_meal_type_book)
        ImageView ivPreviousMealTypeBook;

        ContentViewHolder(View itemView) {
            super(itemView);
            // This fills the `@BindView` fields through the matching ViewBinding class before the
            // click handler can use `tvTableName`.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(v -> {
                // The tag is unboxed to an `int`, so a tap must come after `onBindViewHolder` has
                // set it. Before that, the tag is null and the cast throws.
                int position = (int) tvTableName.getTag();
                if (mOnItemClickedListener != null) {
                    mOnItemClickedListener.onClick(v, position);
                }
            });
        }
    }
}
