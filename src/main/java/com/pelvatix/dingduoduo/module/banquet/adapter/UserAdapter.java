/*
 * Renders service staff entries as chips in a BaseQuickAdapter list, with at most one service name
 * selected at a time. selectUser stores the chosen name and redraws every row. convert compares
 * each item's name with the stored name to pick the orange or gray style, and getSelectUser scans
 * the data for the first item with that name.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.content.res.Resources;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.data.model.order.StoreUserServiceListModel;
import com.pelvatix.dingduoduo.R;

public class UserAdapter extends BaseQuickAdapter<StoreUserServiceListModel.StoreUserServiceModel, BaseViewHolder> {

    private String mSelectUserName;
    private OnSelectChangeListener mOnSelectChangeListener;

    public UserAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, StoreUserServiceListModel.StoreUserServiceModel item) {
        Resources res = mContext.getResources();
        String showName = item.getServiceName();
        // Matching is by name, so two items with the same service name both appear selected.
        if (showName.equals(mSelectUserName)) {
            helper.setTextColor(R.id.tv_text, res.getColor(R.color.white));
            helper.setBackgroundRes(R.id.tv_text, R.drawable.shape_bg_button_orange_back);
        } else {
            helper.setTextColor(R.id.tv_text, res.getColor(R.color.theme_text_content));
            helper.setBackgroundRes(R.id.tv_text, R.drawable.shape_bg_round_gray_stroke);
        }
        helper.setText(R.id.tv_text, showName);
    }

    /**
     * With repeat true, choosing the already selected non-empty name clears the selection like a
     * toggle. In every other case the given name becomes the selection, and passing null clears
     * it.
     */
    public void selectUser(String user, boolean repeat) {
        if (repeat) {
            if (!TextUtils.isEmpty(user) && user.equals(mSelectUserName)) {
                mSelectUserName = null;
                notifyDataSetChanged();
                return;
            }
            mSelectUserName = user;
            notifyDataSetChanged();
        }else{
            mSelectUserName = user;
            notifyDataSetChanged();
        }
    }

    public StoreUserServiceListModel.StoreUserServiceModel getSelectUser(){
        // Returns null when nothing matches, including after a toggle has cleared the name.
        for (StoreUserServiceListModel.StoreUserServiceModel item : mData) {
            if (item.getServiceName().equals(mSelectUserName)) {
                return item;
            }
        }
        return null;
    }

    public interface OnSelectChangeListener {
        void onUserSelectChange(StoreUserServiceListModel.StoreUserServiceModel item);
    }
}
