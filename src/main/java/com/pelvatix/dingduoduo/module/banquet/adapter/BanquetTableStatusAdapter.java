/*
 * Draws a legend of table statuses, where each row has a circular colored badge with short text
 * next to a status label. The badge color is a color resource id taken from the model.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.data.model.place.BanquetTableStatusModel;
import com.pelvatix.dingduoduo.R;

import java.util.List;

public class BanquetTableStatusAdapter extends BaseQuickAdapter<BanquetTableStatusModel, BaseViewHolder> {

    public BanquetTableStatusAdapter(int layoutResId, @Nullable List<BanquetTableStatusModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BanquetTableStatusModel item) {

        TextView tvTextInternal = (TextView) helper.getView(R.id.tv_text_internal);
        tvTextInternal.setText(item.getStatusColorText());

        // A new drawable is built for every bind, so rows never share one paint color.
        tvTextInternal.setBackground(getBackground(item.getStatusColor()));

        helper.setText(R.id.tv_text, item.getStatusText());
    }

    private ShapeDrawable getBackground(int colorRes) {
        // The colorRes value must be a color resource id, because it is resolved through the
        // resources before use.
        ShapeDrawable drawableDisabled = new ShapeDrawable(new OvalShape());
        drawableDisabled.getPaint().setColor(mContext.getResources().getColor(colorRes));
        return drawableDisabled;
    }

}
