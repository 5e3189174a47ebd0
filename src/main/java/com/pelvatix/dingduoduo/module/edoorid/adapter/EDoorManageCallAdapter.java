/*
 * Binds one door-screen call record per row and styles it by answer state: a replyState of 0 means
 * unanswered, and any other value means answered. convert works out the wait time, fills in the
 * call, reply, booker, waiter and table texts, and registers the answer button with the adapter's
 * child-click listener. Whoever owns the adapter handles that click. setIsShowNoMoreData switches
 * a footer that only the last row can show, and it takes effect on rows bound after the call.
 */
package com.pelvatix.dingduoduo.module.edoorid.adapter;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.data.model.edoorid.ReplyListWrapModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.module.order.utils.FoodOrderUtils;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.Date;

public class EDoorManageCallAdapter extends BaseQuickAdapter<ReplyListWrapModel.DataDTO.ReplyListDTO, BaseViewHolder> {

    /**
     * When true, the row at the last data position reveals ll_no_more_data; every other row keeps
     * it hidden.
     */
    private boolean mIsShowNoMoreData = false;

    public EDoorManageCallAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setIsShowNoMoreData(boolean isShowNoMoreData) {
        this.mIsShowNoMoreData = isShowNoMoreData;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ReplyListWrapModel.DataDTO.ReplyListDTO replyListDTO) {
        Resources resources = mContext.getResources();
        // Unanswered rows get dark 333 text, the checked warning icon and a reddish state
        // background. Answered rows get grey 999 text, the unchecked icon and a grey background.
        boolean unanswered = replyListDTO.getReplyState() == 0;
        int textColorRes = resources.getColor(unanswered ? R.color.theme_text_333 : R.color.theme_text_999);
        holder.setTextColor(R.id.tv_call_wait_duration, textColorRes);
        holder.setTextColor(R.id.tv_call_time, textColorRes);
        holder.setTextColor(R.id.tv_answer_time, textColorRes);
        holder.setTextColor(R.id.tv_answer_person, textColorRes);
        holder.setTextColor(R.id.tv_booker_name, textColorRes);
        holder.setTextColor(R.id.tv_booker_phone, textColorRes);
        holder.setTextColor(R.id.tv_mealtime_type, textColorRes);
        holder.setTextColor(R.id.tv_service_person_name, textColorRes);
        holder.setTextColor(R.id.tv_table_name, textColorRes);
        holder.setBackgroundRes(R.id.fl_call_state_bg, unanswered ? R.drawable.shape_bg_solid_fff3f3_left_bottom_corner4 : R.drawable.shape_bg_solid_e9e9e9_left_bottom_corner4);
        holder.setImageResource(R.id.im_call_state, unanswered ? R.drawable.ic_escreen_warnning_check
                : R.drawable.ic_escreen_warnning_uncheck);

        Date callTime = TimeUtil.getDateByStringFormat(replyListDTO.getCallTime(), "yyyyMMddHHmmss");
        // Wait minutes run from the call time to now for an unanswered call, or to the reply time
        // for an answered one, and both times are parsed as yyyyMMddHHmmss. A call at 12:00:00
        // answered at 12:07:59 gives 479000 ms; /1000/60 with integer division makes 7 minutes.
        holder.setText(R.id.tv_call_wait_duration,
                "已等待" + (int) (((unanswered ? TimeUtil.getSystemRealNowTimeDate() : TimeUtil.getDateByStringFormat(replyListDTO.getReplyTime(), "yyyyMMddHHmmss")).getTime() - callTime.getTime()) / 1000 / 60) + "分钟");
        // The answer button shows an answer label on a red background while unanswered, and an
        // answered label on grey afterwards.
        if (replyListDTO.getReplyState() == 0) {
            holder.setText(R.id.tv_call_answer_state, "应答");
            holder.setBackgroundRes(R.id.tv_call_answer_state, R.drawable.shape_solid_c92d2d_corner4);
        } else {
            holder.setText(R.id.tv_call_answer_state, "已应答");
            holder.setBackgroundRes(R.id.tv_call_answer_state, R.drawable.shape_solid_d0d0d0_corner4);
        }

        holder.setText(R.id.tv_call_time, "呼出时间：" + replyListDTO.getCallTimeStr());
        // Reply time and replier apply only once the call is answered. Unanswered rows set null so
        // a recycled view drops the previous row's text.
        if (!unanswered)
            holder.setText(R.id.tv_answer_time, "应答时间：" + replyListDTO.getReplyTimeStr());
        else
            holder.setText(R.id.tv_answer_time, null);
        if (!unanswered)
            holder.setText(R.id.tv_answer_person, "应答人：" + replyListDTO.getReplyUserName());
        else
            holder.setText(R.id.tv_answer_person, null);
        // A call with neither booker name nor mobile counts as having no order. It shows a
        // placeholder in a lighter color, which overrides the color set above, and it clears the
        // mealtime and phone fields.
        if (TextUtils.isEmpty(replyListDTO.getBookerName()) && TextUtils.isEmpty(replyListDTO.getBookerMobile())) {
            holder.setText(R.id.tv_booker_name, "暂无订单");
            holder.setTextColor(R.id.tv_booker_name, resources.getColor(R.color.theme_text_light72));
            holder.setText(R.id.tv_mealtime_type, null);
            holder.setText(R.id.tv_booker_phone, null);
        } else {
            holder.setText(R.id.tv_booker_name, replyListDTO.getBookerName());
            holder.setText(R.id.tv_mealtime_type, FoodOrderUtils.getMealTimeTypeName(replyListDTO.getMealTimeTypeID()));
            // With a ShowTelRule, the phone goes through FoodOrderUtils.getPrivatePhone with the
            // service, follow and receive user IDs; without a rule, the raw mobile is shown.
            ReplyListWrapModel.DataDTO.ReplyListDTO.ShowTelRuleDTO showTelRuleDTO = replyListDTO.getShowTelRule();
            if (showTelRuleDTO != null) {
                holder.setText(R.id.tv_booker_phone, FoodOrderUtils.getPrivatePhone(replyListDTO.getBookerMobile(), showTelRuleDTO.getUserSeviceID(), showTelRuleDTO.getOrderFollowUser(), showTelRuleDTO.getOrderReceiveUser()));
            } else {
                holder.setText(R.id.tv_booker_phone, replyListDTO.getBookerMobile());
            }
        }
        // The waiter label appears only when a service name exists; otherwise it is cleared for
        // recycled views.
        if (!TextUtils.isEmpty(replyListDTO.getUserSeviceName())) {
            holder.setText(R.id.tv_service_person_name, "服务员：" + replyListDTO.getUserSeviceName());
        } else {
            holder.setText(R.id.tv_service_person_name, null);
        }
        holder.setText(R.id.tv_table_name, replyListDTO.getTableName());

        TextView booker = holder.getView(R.id.tv_booker_name);
        // Important bookers get an end-side icon chosen by answer state. setBounds with the
        // drawable's minimum size is needed because setCompoundDrawables draws nothing without
        // bounds. The else branch clears the icon so recycled rows don't keep it.
        if (replyListDTO.getIsImportant() == 1) {
            Drawable drawable = resources.getDrawable(unanswered ? R.drawable.ic_call_booker_important : R.drawable.ic_call_booker_unimportant);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            booker.setCompoundDrawables(null, null, drawable, null);
        } else {
            booker.setCompoundDrawables(null, null, null, null);
        }

        holder.addOnClickListener(R.id.tv_call_answer_state);
        // The footer is hidden first and then revealed only on the last position when the flag is
        // set, so a recycled row never carries it over. setGone's boolean means visible.
        holder.setGone(R.id.ll_no_more_data, false);
        if (mIsShowNoMoreData) {
            if (holder.getAdapterPosition() == mData.size() - 1) {
                holder.setGone(R.id.ll_no_more_data, true);
            }
        }
    }
}
