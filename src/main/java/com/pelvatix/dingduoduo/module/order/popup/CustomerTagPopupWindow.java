/*
 * Shows a full-width popup that lists tag strings in a wrapping flex layout and dims the host
 * activity while it is open. The constructor builds the window and its styled adapter, and
 * updateData passes strings to that adapter. showAtLocation lowers the activity window's alpha to
 * 0.4, and the dismiss listener sets it back to 1. The context passed in must be an Activity,
 * because both dimming paths cast it.
 */
package com.pelvatix.dingduoduo.module.order.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.module.order.adapter.tag.TagComAdapter;

import java.util.List;

/**
 * 功能说明：弹出自定义标签
 */
public class CustomerTagPopupWindow extends PopupWindow {
    private Context mContext;
    private TagComAdapter mAdapter;

    public CustomerTagPopupWindow(Context context) {
        super(context);
        this.mContext = context;
        init(context);
    }

    private void init(Context context){
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, so the popup gets key input. Outside touches are turned off, which leaves the
        // close icon below as the shown way to dismiss it.
        setFocusable(true);
        setOutsideTouchable(false);
        setBackgroundDrawable(new BitmapDrawable());
        View view = LayoutInflater.from(context).inflate(R.layout.popup_order_customer_tag,null);
        setContentView(view);
        initView(context);
        // Restoring full opacity here covers every kind of dismissal, not only the close icon.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(1f,(Activity)mContext);
            }
        });
    }

    /**
     * Sets the activity window's alpha (1 is opaque, 0.4 dims) and keeps the dim-behind flag on.
     * The changed attributes must be written back with setAttributes for the change to apply.
     */
    private void darkenBackground(float bgcolor,Activity activity){
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgcolor;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);

    }

    private void initView(Context context){
        RecyclerView recyclerView = getContentView().findViewById(R.id.rv_data);
        recyclerView.setLayoutManager(new FlexboxLayoutManager(context));
        // The anonymous adapter fixes the tag styling: four-int margin and padding arrays, a solid
        // background colour with corner radius 2, and text colour theme_text_333 at 12sp.
        mAdapter = new TagComAdapter() {
            @Override
            public int[] textMargin() {
                return new int[]{5, 0, 5, 20};
            }

            @Override
            public int[] textPadding() {
                return new int[]{8, 3, 8, 3};
            }

            @Override
            public int textBgSolidColor() {
                return R.color.tag_text_solid_style02;
            }

            @Override
            public float textBgSolidCorner() {
                return 2;
            }

            @Override
            public int textColor() {
                return R.color.theme_text_333;
            }

            @Override
            public float textSizeSp() {
                return 12;
            }
        };
        recyclerView.setAdapter(mAdapter);
        getContentView().findViewById(R.id.im_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Replaces the shown tags. mAdapter is set during construction, so this can be called any time
     * after the constructor.
     */
    public void updateData(List<String> data){
        mAdapter.setNewData(data);
    }

    /**
     * Dims only after super has shown the window, so if showing throws, the activity stays
     * undimmed.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        darkenBackground(0.4f,(Activity) mContext);
    }
}
