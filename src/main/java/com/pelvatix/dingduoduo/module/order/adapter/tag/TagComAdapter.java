/*
 * Styles string tags from the values its own TagStyleConfig methods return. On each bind, setText
 * converts the dp padding, margin and corner values to pixels through ScreenUtil, resolves the
 * color resources, and gives the view a new rounded, filled background. A subclass can change the
 * look by overriding any config method.
 */
package com.pelvatix.dingduoduo.module.order.adapter.tag;

import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.ScreenUtil;

public class TagComAdapter extends BaseTagAdapter<String> implements TagStyleConfig {
    @Override
    public void setText(TextView tv) {
        tv.setTextColor(tv.getContext().getResources().getColor(textColor()));
        tv.setTextSize(textSizeSp());
        int[] padding = textPadding();
        tv.setPadding((int) ScreenUtil.dpToPx(padding[0]),
                (int) ScreenUtil.dpToPx(padding[1]),
                (int) ScreenUtil.dpToPx(padding[2]),
                (int) ScreenUtil.dpToPx(padding[3]));
        int[] margin = textMargin();
        // The cast needs the RecyclerView to use a FlexboxLayoutManager; params from any other
        // layout manager make it throw ClassCastException.
        FlexboxLayoutManager.LayoutParams params = (FlexboxLayoutManager.LayoutParams) tv.getLayoutParams();
        params.leftMargin = (int) ScreenUtil.dpToPx(margin[0]);
        params.topMargin = (int) ScreenUtil.dpToPx(margin[1]);
        params.rightMargin = (int) ScreenUtil.dpToPx(margin[2]);
        params.bottomMargin = (int) ScreenUtil.dpToPx(margin[3]);
        tv.setBackground(getBackground(tv.getContext().getResources().getColor(textBgSolidColor()),
                ScreenUtil.dpToPx(textBgSolidCorner())));
    }

    protected ShapeDrawable getBackground(int solidColor, float corner) {

        // RoundRectShape takes eight values, an x and a y radius for each of the four corners, so
        // one radius rounds every corner alike; the null inset leaves the shape solid.
        float[] outerRadius = new float[]{corner, corner, corner, corner, corner, corner, corner, corner};
        RoundRectShape rr = new RoundRectShape(outerRadius, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(rr);
        //指定填充颜色
        shapeDrawable.getPaint().setColor(solidColor);
        shapeDrawable.getPaint().setStyle(Paint.Style.FILL);
        return (shapeDrawable);

    }

    @Override
    public int[] textPadding() {
        // setText reads these as left, top, right, bottom in dp, the same order setPadding and the
        // margin fields use.
        return new int[]{8, 3, 8, 3};
    }

    @Override
    public int[] textMargin() {
        return new int[]{0, 2, 5, 2};
    }

    @Override
    public String getTextFromItem(String item) {
        return item;
    }

    @Override
    public int textBgSolidColor() {
        return R.color.tag_text_solid_style01;
    }

    @Override
    public float textBgSolidCorner() {
        return 2;
    }

    @Override
    public int textColor() {
        return R.color.tag_text_style01;
    }

    @Override
    public float textSizeSp() {
        return 10;
    }
}
