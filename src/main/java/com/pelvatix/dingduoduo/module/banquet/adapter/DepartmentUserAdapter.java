/*
 * Binds department users into a BaseQuickAdapter list, one text cell per user showing the real
 * name. Each item's own isSelected flag picks white text on an orange background or
 * content-colored text on a gray outline. The cell is registered as a child click target, so the
 * adapter's child-click listener receives taps on it.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.data.model.place.DepartmentUserListResModel;
import com.pelvatix.dingduoduo.R;

public class DepartmentUserAdapter extends BaseQuickAdapter<DepartmentUserListResModel.UserModel, BaseViewHolder> {

    public DepartmentUserAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DepartmentUserListResModel.UserModel item) {
        View tvUserName = helper.getView(R.id.tv_banquet_type);
        // Resources come from the cell view itself, so no Context field is needed.
        Resources resources = tvUserName.getResources();
        if (item.isSelected()) {
            helper.setTextColor(R.id.tv_banquet_type, resources.getColor(R.color.white));
            helper.setBackgroundRes(R.id.tv_banquet_type, R.drawable.shape_bg_button_orange_back);
        } else {
            helper.setTextColor(R.id.tv_banquet_type, resources.getColor(R.color.theme_text_content));
            helper.setBackgroundRes(R.id.tv_banquet_type, R.drawable.shape_bg_round_gray_stroke);
        }
        helper.setText(R.id.tv_banquet_type, item.getRealName());
        helper.addOnClickListener(R.id.tv_banquet_type);
    }
}
