/*
 * Renders each calendar good-day setting as a row with a colour swatch and the level's name;
 * BaseQuickAdapter calls convert once per item. The swatch background is a filled rounded
 * rectangle coloured from the setting's colour string.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.data.model.order.CalendarGooddaysResModel;
import com.pelvatix.dingduoduo.R;

import java.util.List;

public class BanquetGoodDaysAdapter extends BaseQuickAdapter<CalendarGooddaysResModel.Setting, BaseViewHolder> {
    private static final int ROUND_CORNER = 3;

    public BanquetGoodDaysAdapter(int layoutResId, @Nullable List<CalendarGooddaysResModel.Setting> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, CalendarGooddaysResModel.Setting setting) {
        // Color.parseColor throws IllegalArgumentException for a colour string it cannot parse; a
        // new drawable is built on every bind.
        baseViewHolder.getView(R.id.v_good_days).setBackground(getBackground(Color.parseColor(setting.getColour())));
        baseViewHolder.setText(R.id.tv_text, setting.getLevelName());
    }


    private ShapeDrawable getBackground(int color) {
        // Eight radii, an x and a y value for each of the four corners, all 3 pixels; with no
        // inset or inner radii the whole rectangle is filled.
        float[] outerR = new float[]{ROUND_CORNER, ROUND_CORNER, ROUND_CORNER, ROUND_CORNER, ROUND_CORNER, ROUND_CORNER, ROUND_CORNER, ROUND_CORNER};
        RoundRectShape roundRectShape = new RoundRectShape(outerR, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
        shapeDrawable.getPaint().setColor(color);
        shapeDrawable.getPaint().setStyle(Paint.Style.FILL);
        return shapeDrawable;
    }
}
