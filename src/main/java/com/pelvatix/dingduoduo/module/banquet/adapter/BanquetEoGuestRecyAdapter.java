/*
 * Lists an order's guests, each row showing a title marker, a line with name, sex and identity,
 * and a phone number shown in full or masked. The caller supplies the guest list along with the
 * service, receive and follow person ids and the EO-order flag. The id and flag setters do not
 * redraw, so their effect shows only after a later setGuestList or rebind. The logged-in user is
 * read from the cache once, at construction, and together with those ids decides how each phone
 * number is shown.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.mine.PersonalMsgModel;
import com.pelvatix.data.model.place.GuestModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.DigitalUtil;

import java.util.ArrayList;
import java.util.List;

public class BanquetEoGuestRecyAdapter extends RecyclerView.Adapter<BanquetEoGuestRecyAdapter.MyViewHolder> {

    /*************************************
     * 参数
     **************************************/
    private Context mContext;
    private LayoutInflater mInflater;
    private List<GuestModel> mGuestList = new ArrayList<>();
    /**
     * When true, the first row always gets the title and the phone view is hidden on every row.
     */
    private boolean mIsEoOrder = false;
    /**
     * Fetched once in the constructor; it must not be null whenever a row has a mobile number,
     * because its group type and protect setting are read then.
     */
    private PersonalMsgModel.LoginUserBean mLoginUserBean;
    /**
     * These three ids default to 0 until set and are compared with the logged-in user's id, or
     * with its book-plat user id for group type 4.
     */
    private int mUserServiceID;
    private int mReceivePersonID;
    private int mFollowPersonID;


    /*************************************
     * 接口
     **************************************/
    public interface OnItemClickedListener {
        void onClick(View view, int position);
    }

    /*************************************
     * 方法
     **************************************/
    public BanquetEoGuestRecyAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);

        mLoginUserBean = DataCacheUtil.getInstance().getLoginUserBean();
    }

    public void setUserServiceID(int userServiceID) {
        this.mUserServiceID = userServiceID;
    }

    public void setReceivePersonID(int receivePersonID) {
        this.mReceivePersonID = receivePersonID;
    }

    public void setFollowPersonID(int followPersonID) {
        this.mFollowPersonID = followPersonID;
    }

    public void setGuestList(List<GuestModel> guestList) {
        // Kept by reference, and every row is redrawn.
        this.mGuestList = guestList;
        notifyDataSetChanged();
    }

    public void setIsEoOrder(boolean isEoOrder) {
        // Only stores the flag; rows already shown keep their old look until they are bound again.
        this.mIsEoOrder = isEoOrder;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.item_banquet_eo_guest, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        GuestModel model = mGuestList.get(position);

        // Toggled views are reset first because holders are recycled and a previous row may have
        // changed them.
        holder.tvGuestTitle.setVisibility(View.GONE);
        holder.tvGuestPhone.setVisibility(View.GONE);
        holder.viewLine.setVisibility(View.VISIBLE);

        // A row shows the title when the guest has isKeyGuest 1 or, in EO-order mode, when it is
        // the first row.
        if (model.getIsKeyGuest() == 1 || (mIsEoOrder && position == 0)) {
            holder.tvGuestTitle.setVisibility(View.VISIBLE);
        }
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(model.getGuestName())) {
            // A full-width space separates the name from the sex caption; with no name, the line
            // starts with the caption.
            stringBuilder.append(model.getGuestName()).append("　");
        }
        // Sex 0 selects the male caption, and every other value selects the female caption.
        stringBuilder.append(model.getGuestSex() == 0 ?
                getStringRes(R.string.caption_order_customer_male) :
                getStringRes(R.string.caption_order_customer_female));
        if (!TextUtils.isEmpty(model.getIdentity())) {
            // The identity goes in full-width brackets, so a named guest with sex 0 and an
            // identity reads as name, full-width space, male caption, then the bracketed identity.
            stringBuilder.append("（").append(model.getIdentity()).append("）");
        }
        holder.tvGuestMsg.setText(stringBuilder.toString());

        if (!TextUtils.isEmpty(model.getMobile())) {
            holder.tvGuestPhone.setVisibility(View.VISIBLE);

            // 按号码保护方式和账号类型决定显示完整手机号还是隐藏后的手机号
            int groupType = mLoginUserBean.getGroupType();
            // isProtectPhone picks the rule. With 0, the full number goes to group type 1, or to
            // group type 4 or one of the order's persons when permissLookEoOrder is 1. With 1,
            // only group type 1 sees it. With 2, group types 2 and 3 see it only as an order
            // person, type 4 only when its book-plat user id matches one of the three ids, and
            // every other type sees it. Any other value leaves the phone text untouched.
            switch (mLoginUserBean.getIsProtectPhone()) {
                case 0:
                    // Example: group type 2, an order person, with permissLookEoOrder 0 fails all
                    // three tests, so the masked number is shown.
                    if (groupType == 1 ||
                            (groupType == 4 && mLoginUserBean.getModulePermission().getPermissLookEoOrder() == 1) ||
                            (isHavePersonPermission() && mLoginUserBean.getModulePermission().getPermissLookEoOrder() == 1)) {
                        holder.tvGuestPhone.setText(model.getMobile());
                    } else {
                        holder.tvGuestPhone.setText(DigitalUtil.phoneHide(model.getMobile()));
                    }
                    break;
                case 1:
                    if (groupType == 1) {
                        holder.tvGuestPhone.setText(model.getMobile());
                    } else {
                        holder.tvGuestPhone.setText(DigitalUtil.phoneHide(model.getMobile()));
                    }
                    break;
                case 2:
                    if (groupType == 2 || groupType == 3) {
                        if (isHavePersonPermission()) {
                            holder.tvGuestPhone.setText(model.getMobile());
                        } else {
                            holder.tvGuestPhone.setText(DigitalUtil.phoneHide(model.getMobile()));
                        }
                    } else if (groupType == 4) {
                        // Group type 4 is matched by its book-plat user id, not by getId as in
                        // isHavePersonPermission.
                        int bookPlatUserID = mLoginUserBean.getBookPlatUserID();
                        if (mUserServiceID == bookPlatUserID ||
                                mReceivePersonID == bookPlatUserID ||
                                mFollowPersonID == bookPlatUserID) {
                            holder.tvGuestPhone.setText(model.getMobile());
                        } else {
                            holder.tvGuestPhone.setText(DigitalUtil.phoneHide(model.getMobile()));
                        }
                    } else {
                        holder.tvGuestPhone.setText(model.getMobile());
                    }
                    break;
            }
        } else {
            // Clears text a recycled holder may still hold from a guest who had a number.
            holder.tvGuestPhone.setText("");
        }

        // Whatever the branches above set, the phone view ends up visible unless mIsEoOrder is
        // true, in which case it is hidden.
        holder.tvGuestPhone.setVisibility(View.VISIBLE);
        if (mIsEoOrder) {
            holder.tvGuestPhone.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mGuestList.size();
    }

    public GuestModel getItem(int position) {
        // Only -1 maps to null; any other index goes straight to List.get, which throws when the
        // index is out of range.
        if (position == -1) {
            return null;
        }
        return mGuestList.get(position);
    }

    private boolean isHavePersonPermission() {
        // True when the logged-in user's getId equals any of the three order person ids.
        return mUserServiceID == mLoginUserBean.getId() ||
                mReceivePersonID == mLoginUserBean.getId() ||
                mFollowPersonID == mLoginUserBean.getId();
    }

    /**
     * 功能描述：获取string
     */
    private String getStringRes(@StringRes int resId) {
        return mContext.getResources().getString(resId);
    }

    /**
     * 功能描述：ViewHolder
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_guest_title)
        TextView tvGuestTitle;
        @BindView(R.id.tv_guest_msg)
        TextView tvGuestMsg;
        @BindView(R.id.tv_guest_phone)
        TextView tvGuestPhone;
        @BindView(R.id.view_line)
        View viewLine;

        MyViewHolder(View itemView) {
            super(itemView);
            // Binding fills all four view fields, so it must run before onBindViewHolder touches
            // them.
            ButterKnife.bind(this, itemView);
        }
    }
}
