/*
 * Renders one table cell of a day board from an AreaTableModel.TableModel, choosing colors, a top
 * caption and order detail rows from the table's status. convert first resets every view in the
 * recycled cell, then derives isBanquet from the status and hasItemId from the order item id, and
 * uses those two flags to decide which rows are shown. The field mColor is shared state: convert
 * sets a default, getSolidDrawableByColor overwrites it with each status fill color, and the
 * banquet type text later reads it. So the status switch must run before that text is colored.
 * convert also writes back into the item, filling tableID and zeroing order ids for some statuses.
 */
package com.pelvatix.dingduoduo.module.order.adapter;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.data.model.order.AreaTableModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.TextFormatUtil;
import com.pelvatix.dingduoduo.common.Const;

import java.util.List;


public class DayBoardInsideAdapter extends BaseQuickAdapter<AreaTableModel.TableModel, BaseViewHolder> {


    /**
     * Placeholder text shown in any detail row whose value is empty, and for a zero deposit.
     */
    private static String DEFAULT_EMPTY_VALUE = "____";
    /**
     * Color of the most recent status fill, or the theme text color set during the reset; it is
     * read by the banquet type label in the same convert call.
     */
    private int mColor;

    public DayBoardInsideAdapter(List<AreaTableModel.TableModel> data) {
        super(R.layout.item_day_board_table, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AreaTableModel.TableModel item) {
        Resources mResources = mContext.getResources();
        // A table id of zero is filled from getId(), so the item carries a table id from here on;
        // this change persists in the model object.
        if (item.getTableID() == 0){
            item.setTableID(item.getId());
        }
        boolean isBanquet;
        // The name is limited to 16 characters by TextFormatUtil before display.
        helper.setText(R.id.tv_table_name, TextFormatUtil.getCharLimitString(item.getTableName(), 16));
        // Reset block: view holders are reused for other tables, so every view that the status
        // logic below may change is returned to its default here; without it, a cell could keep
        // captions, colors or rows from a previously bound table.
        helper.setGone(R.id.ll_user_service_name, false);
        helper.setText(R.id.tv_user_service_name, DEFAULT_EMPTY_VALUE);
        helper.getView(R.id.iv_table_status_back).setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_round_gray_stroke_table));
        // Default for mColor when the status switch picks no fill color.
        mColor = mResources.getColor(R.color.theme_text_content);
        helper.setGone(R.id.tv_order_num, false);
        helper.setText(R.id.tv_order_num, "");
        helper.setVisible(R.id.ll_receive_person, false);
        helper.setVisible(R.id.ll_follow_person, false);
        helper.setVisible(R.id.ll_order_from, false);
        helper.setVisible(R.id.ll_planer_person, false);
        helper.setVisible(R.id.ll_deposit, false);
        helper.setGone(R.id.tv_table_default_count, false);
        helper.setVisible(R.id.tv_table_count, false);
        helper.setVisible(R.id.tv_customer_info, false);
        helper.setGone(R.id.iv_table_status, false);
        helper.setText(R.id.tv_top_state, "");
        helper.getView(R.id.tv_top_state).setBackground(null);
        helper.getView(R.id.ll_table_info).setBackground(null);
        helper.getView(R.id.ll_order_info).setBackground(null);

        helper.getView(R.id.ll_type).setBackground(null);

        // Both order sections start shown and are hidden only by the idle-status check at the end
        // of convert.
        helper.setGone(R.id.ll_order_info, true);
        helper.setGone(R.id.ll_type, true);



        int status = item.getStatus();
        // Four statuses count as banquets; isBanquet alone turns on the source, planner, deposit,
        // dishes and ceremony rows.
        if (status == Const.TableStatus.STATUS_QUERY || status == Const.TableStatus.STATUS_BANQUET_BUSINESS || status == Const.TableStatus.STATUS_BANQUET_CHECKED || status == Const.TableStatus.STATUS_BANQUET_CHECKING) {
            isBanquet = true;
        } else {
            isBanquet = false;
        }
        // Order ids are zeroed in the item itself for completed, occupied and cancelled tables,
        // which forces hasItemId to false. For example, a completed table with order item id 12
        // becomes 0, so its service, receive and follow rows stay hidden.
        if (status == Const.TableStatus.STATUS_COMPLETE || status == Const.TableStatus.STATUS_OCCUPY || status == Const.TableStatus.STATUS_CANCEL) {
            item.setOrderID(0);
            item.setOrderItemID(0);
        }

        boolean hasItemId = item.getOrderItemID() > 0;

        // Only an occupied table hides the top caption; every other status keeps it visible, even
        // if its caption text is still empty.
        helper.setVisible(R.id.tv_top_state, status != Const.TableStatus.STATUS_OCCUPY);

        // Banquet business is handled before the switch and shares the query fill color, but it
        // has its own caption and caption color.
        if (status == Const.TableStatus.STATUS_BANQUET_BUSINESS) {
            helper.setTextColor(R.id.tv_top_state, mResources.getColor(R.color.banquet_table_state_confirming));
            helper.setText(R.id.tv_top_state, R.string.caption_banquet_table_state_confirming);
            helper.getView(R.id.iv_table_status_back).setBackground(getSolidDrawableByColor(Const.colorQuery));
        } else {
            // Each case calls getSolidDrawableByColor, which also replaces mColor with that case's
            // fill color.
            switch (status) {
                case Const.TableStatus.STATUS_OCCUPY:
                    helper.getView(R.id.iv_table_status_back).setBackground(getSolidDrawableByColor(Const.colorOccupy));
                    helper.setGone(R.id.tv_table_default_count, true);
                    helper.setText(R.id.tv_table_default_count, item.getStandardTableCount() + "桌");
                    break;

                case Const.TableStatus.STATUS_RESERVE:
                    helper.getView(R.id.iv_table_status_back).setBackground(getSolidDrawableByColor(Const.colorReserve));
                    helper.setTextColor(R.id.tv_top_state, mResources.getColor(R.color.banquet_table_state_normal));
                    helper.setText(R.id.tv_top_state, R.string.caption_banquet_table_state_normal_long);
                    break;
                // Locked tables are the only case that shows the status icon, and the idle check
                // at the end keeps it visible.
                case Const.TableStatus.STATUS_LOCK:
                    helper.setGone(R.id.iv_table_status, true);
                    helper.getView(R.id.iv_table_status_back).setBackground(getSolidDrawableByColor(Const.colorLock));
                    helper.setGone(R.id.tv_table_default_count, true);
                    helper.setText(R.id.tv_table_default_count, item.getStandardTableCount() + "桌");
                    helper.setTextColor(R.id.tv_top_state, mResources.getColor(R.color.banquet_table_state_empty));
                    helper.setText(R.id.tv_top_state, R.string.caption_banquet_table_state_empty);
                    break;
                // Cancelled, empty, completed and overturned tables share the empty fill, the
                // standard table count and the empty caption.
                case Const.TableStatus.STATUS_CANCEL:
                case Const.TableStatus.STATUS_EMPTY:
                case Const.TableStatus.STATUS_COMPLETE:
                case Const.TableStatus.STATUS_OVERTURN:
                    helper.getView(R.id.iv_table_status_back).setBackground(getSolidDrawableByColor(Const.colorEmpty));
                    helper.setGone(R.id.tv_table_default_count, true);
                    helper.setText(R.id.tv_table_default_count, item.getStandardTableCount() + "桌");
                    helper.setTextColor(R.id.tv_top_state, mResources.getColor(R.color.banquet_table_state_empty));
                    helper.setText(R.id.tv_top_state, R.string.caption_banquet_table_state_empty);
                    break;
                case Const.TableStatus.STATUS_ARRIVE:
                    helper.getView(R.id.iv_table_status_back).setBackground(getSolidDrawableByColor(Const.colorArrive));
                    break;
                case Const.TableStatus.STATUS_BANQUET_CHECKED:
                    helper.setTextColor(R.id.tv_top_state, mResources.getColor(R.color.banquet_table_state_checked));
                    helper.setText(R.id.tv_top_state, R.string.caption_banquet_table_state_checked);
                    helper.getView(R.id.iv_table_status_back).setBackground(getSolidDrawableByColor(Const.colorReserve));
                    break;
                case Const.TableStatus.STATUS_BANQUET_CHECKING:

                    helper.setTextColor(R.id.tv_top_state, mResources.getColor(R.color.banquet_table_state_checking));
                    helper.setText(R.id.tv_top_state, R.string.caption_banquet_table_state_checking);
                    helper.getView(R.id.iv_table_status_back).setBackground(getSolidDrawableByColor(Const.colorReserve));
                    break;
                case Const.TableStatus.STATUS_QUERY:
                    helper.getView(R.id.iv_table_status_back).setBackground(getSolidDrawableByColor(Const.colorQuery));
                    break;
                // A status with no case keeps the gray outline and the default mColor from the
                // reset.
                case Const.TableStatus.STATUS_REMAIN:
                    helper.getView(R.id.iv_table_status_back).setBackground(getSolidDrawableByColor(Const.colorRemain));
            }
        }
        // The service row appears for banquets or for tables that still have an order item; a null
        // or empty name falls back to the placeholder.
        if ((!isBanquet) && (!hasItemId)) {
            helper.setVisible(R.id.ll_user_service_name, false);
        } else {
            helper.setVisible(R.id.ll_user_service_name, true);
            helper.setText(R.id.tv_user_service_name, TextUtils.isEmpty(item.getUserServiceName())
                    ? DEFAULT_EMPTY_VALUE : item.getUserServiceName());
        }

        // Receive and follow rows use the same banquet-or-order condition as the service row.
        if ((isBanquet) || (hasItemId)) {
            helper.setVisible(R.id.ll_receive_person, true);
            helper.setText(R.id.tv_receive_person, TextUtils.isEmpty(item.getOrderReceiveUserName())
                    ? DEFAULT_EMPTY_VALUE : item.getOrderReceiveUserName());
        } else {
            helper.setVisible(R.id.ll_receive_person, false);
        }
        if ((isBanquet) || (hasItemId)) {
            helper.setVisible(R.id.ll_follow_person, true);
            helper.setText(R.id.tv_follow_person, TextUtils.isEmpty(item.getOrderFollowUserName())
                    ? DEFAULT_EMPTY_VALUE : item.getOrderFollowUserName());
        } else {
            helper.setVisible(R.id.ll_follow_person, false);
        }

        // Booking source, planner and deposit rows are shown only for banquet statuses.
        if (isBanquet) {
            helper.setVisible(R.id.ll_order_from, true);
            helper.setText(R.id.tv_order_from, TextUtils.isEmpty(item.getBookerSource())
                    ? DEFAULT_EMPTY_VALUE : item.getBookerSource());
        } else {
            helper.setVisible(R.id.ll_order_from, false);
        }

        if (isBanquet) {
            helper.setVisible(R.id.ll_planer_person, true);
            if (TextUtils.isEmpty(item.getPlanUserName())) {
                helper.setText(R.id.tv_planner_person, DEFAULT_EMPTY_VALUE);
            } else {
                helper.setText(R.id.tv_planner_person, item.getPlanUserName());
            }
        } else {
            helper.setVisible(R.id.ll_planer_person, false);
        }

        if (isBanquet) {
            helper.setVisible(R.id.ll_deposit, true);
            // A zero deposit shows the placeholder instead of a formatted amount.
            if (item.getDeposit() == 0) {
                helper.setText(R.id.tv_deposit, DEFAULT_EMPTY_VALUE);
            } else {
                helper.setText(R.id.tv_deposit, TextFormatUtil.formatDouble(item.getDeposit()));
            }
        } else {
            helper.setVisible(R.id.ll_deposit, false);
        }

        helper.setVisible(R.id.tv_dishes, isBanquet);

        helper.setVisible(R.id.tv_ceremony, isBanquet);


        // The customer row was hidden during the reset, so an empty booker name leaves it hidden.
        // A name equal to the caption_order_separate string is shown alone. Any other name is
        // followed by a slash and the last four characters of the phone number.
        if (!TextUtils.isEmpty(item.getBookerName())) {
            helper.setVisible(R.id.tv_customer_info, true);
            if (mResources.getString(R.string.caption_order_separate).equals(item.getBookerName())) {
                helper.setText(R.id.tv_customer_info, item.getBookerName());
            } else {
                helper.setText(R.id.tv_customer_info, item.getBookerName() + "/" + getFormatPhone(item.getBookerTel()));
            }
        }

        // The order count badge appears only when a table holds more than one order.
        if (item.getOrderCount() > 1) {
            helper.setGone(R.id.tv_order_num, true);
            helper.setText(R.id.tv_order_num, String.valueOf(item.getOrderCount()));
        } else {
            helper.setGone(R.id.tv_order_num, false);
        }

        // When the table is neither a banquet nor tied to an order item, the type label is
        // removed. Otherwise it shows one of two labels, chosen by isBanquet.
        if ((!isBanquet) && (!hasItemId)) {
            helper.setGone(R.id.tv_banquet_or_meal, false);
        } else {
            helper.setGone(R.id.tv_banquet_or_meal, true);
            helper.setText(R.id.tv_banquet_or_meal, isBanquet ? "宴" : "餐");
        }

        // The banquet type text takes mColor, so its color follows the status fill chosen in the
        // switch.
        if ((!isBanquet) && (!hasItemId)) {
            helper.setGone(R.id.tv_banquet_type, false);
        } else {
            helper.setGone(R.id.tv_banquet_type, true);
            helper.setText(R.id.tv_banquet_type, item.getBanquetType());
            // Uses the status fill color from the switch above, or the reset default if none.
            helper.setTextColor(R.id.tv_banquet_type, mColor);
        }

        // The table count is shown as standard count over actual count, each part in its own
        // color; see setTableCount.
        if ((isBanquet) || (hasItemId)) {
            helper.setVisible(R.id.tv_table_count, true );
            setTableCount((TextView) helper.getView(R.id.tv_table_count), item.getStandardTableCount(), item.getActualTableCount());
        }

        // Idle statuses get only the top caption background. Other statuses get tinted info panels
        // and the bottom shape, but only when the table is a banquet or has an order item.
        if (status == Const.TableStatus.STATUS_EMPTY || status == Const.TableStatus.STATUS_LOCK || status == Const.TableStatus.STATUS_COMPLETE || status == Const.TableStatus.STATUS_OVERTURN || status == Const.TableStatus.STATUS_CANCEL) {
            helper.setBackgroundRes(R.id.tv_top_state, R.drawable.shape_bg_table_board_top);
        } else {
            if (isBanquet || hasItemId) {
                helper.setBackgroundRes(R.id.tv_top_state, R.drawable.shape_bg_table_board_top);
                helper.setBackgroundColor(R.id.ll_table_info, mResources.getColor(R.color.transparent_black_5));
                helper.setBackgroundColor(R.id.ll_order_info, mResources.getColor(R.color.transparent_white_30));
                helper.setBackgroundRes(R.id.ll_type, R.drawable.shape_bg_table_board_btm);
            }

        }
        // For idle statuses the order sections, table count and customer row are removed. Every
        // status listed here except lock also makes the status icon invisible, so only lock keeps
        // it. This list includes occupy but not overturn, unlike the check above.
        if (status == Const.TableStatus.STATUS_EMPTY || status == Const.TableStatus.STATUS_LOCK || status == Const.TableStatus.STATUS_OCCUPY || status == Const.TableStatus.STATUS_COMPLETE || status == Const.TableStatus.STATUS_CANCEL) {
            helper.setGone(R.id.ll_order_info, false);
            helper.setGone(R.id.ll_type, false);
            helper.setGone(R.id.tv_table_count, false);
            helper.setGone(R.id.tv_customer_info, false);
            if (status != Const.TableStatus.STATUS_LOCK) helper.setVisible(R.id.iv_table_status, false);
        }



    }


    /**
     * Parses a color string with Color.parseColor, stores the result in mColor as a side effect,
     * and returns a copy of the table back shape tinted with it. A string that Color.parseColor
     * cannot parse throws IllegalArgumentException.
     */
    private Drawable getSolidDrawableByColor(String color) {
        // mutate so the color change does not leak into other drawables sharing the same state
        GradientDrawable gradientDrawable = (GradientDrawable) mContext.getResources().getDrawable(R.drawable.shape_table_query_back).mutate();
        mColor = Color.parseColor(color);
        gradientDrawable.setColor(mColor);
        return gradientDrawable;
    }


    /**
     * Writes "standard桌/actual桌" into tv; for example, 10 and 8 give "10桌/8桌". From API 21, where
     * the append overload that takes a span is available, the two parts get separate title and red
     * colors. Older versions get the same text without colors.
     */
    @SuppressLint("SetTextI18n")
    private void setTableCount(TextView tv, int standardTableCount, int realTableCount) {
        if (Build.VERSION.SDK_INT >= 21) {
            SpannableStringBuilder standardaBuilder = new SpannableStringBuilder();
            standardaBuilder.append(standardTableCount + "桌/"
                    , new ForegroundColorSpan(mContext.getResources().getColor(R.color.theme_text_title)), 17);
            standardaBuilder.append(realTableCount + "桌"
                    , new ForegroundColorSpan(mContext.getResources().getColor(R.color.banquet_table_count_text_red)), 17);
            tv.setText(standardaBuilder);

        } else {
            tv.setText(standardTableCount + "桌/" + realTableCount + "桌");
        }
    }

    /**
     * Returns the last four characters of tel, for example "1234" for "5551234". A number shorter
     * than four characters is returned whole, and a null or empty value gives "".
     */
    private String getFormatPhone(String tel) {
        String phoneNumTail = "";
        if (!TextUtils.isEmpty(tel)) {
            int phoneLength = tel.length();
            phoneNumTail = phoneLength >= 4 ? tel.substring(phoneLength - 4) : tel;
        }
        return phoneNumTail;
    }

}
