/*
 * Full-width popup that lists guest types from a string array resource, highlights the one passed
 * in, and dims the host activity while it shows. The constructor stores the listener and the
 * current selection, then init inflates the layout, binds rvGuestType through ButterKnife and
 * fills the adapter. A tap first marks the item as selected in the adapter and then forwards the
 * same click to the caller's listener. showAtLocation sets the window alpha to 0.4, and the
 * dismiss listener restores it to 1.
 */
package com.pelvatix.dingduoduo.module.banquet.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.module.banquet.adapter.GuestTypeAdapter;

import java.util.Arrays;
import java.util.List;

public class GuestTypeSelectPopupWindow extends PopupWindow {

    private BaseQuickAdapter.OnItemClickListener mOnItemClickListener;
    private GuestTypeAdapter mGuestTypeAdapter;
    @BindView(R.id.rv_guest_type)
    RecyclerView rvGuestType;
    private String mSelectItem;

    /**
     * selectItem is the guest-type string to highlight at first; if the listener is null, taps
     * only move the highlight.
     */
    public GuestTypeSelectPopupWindow(Context context, String selectItem, BaseQuickAdapter.OnItemClickListener mOnItemClickListener) {
        super(context);
        this.mOnItemClickListener = mOnItemClickListener;
        mSelectItem = selectItem;
        init(context);
    }

    private void init(Context mContext) {
        final View inflateView = LayoutInflater.from(mContext).inflate(R.layout.popup_guest_type_select, null);
        // Must run before initRecyclerView, which uses the rvGuestType field that this bind
        // assigns.
        ButterKnife.bind(this, inflateView);
        this.setContentView(inflateView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // A non-null background lets setOutsideTouchable take effect, so a touch outside the popup
        // dismisses it.
        this.setBackgroundDrawable(new ColorDrawable());
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(1f);
            }
        });
        initRecyclerView();
    }


    private void initRecyclerView() {

        mGuestTypeAdapter = new GuestTypeAdapter(R.layout.item_guest_type);
        // The preselected string is handed over before setNewData, so it is in place when the rows
        // first bind.
        mGuestTypeAdapter.setSelectItem(mSelectItem);
        mGuestTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mGuestTypeAdapter.selectItem(mGuestTypeAdapter.getItem(position));
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(adapter, view, position);
                }
            }
        });
        rvGuestType.setAdapter(mGuestTypeAdapter);


        List<String> dataList = createGuestTypeData(rvGuestType.getContext());
        mGuestTypeAdapter.setNewData(dataList);

    }

    private List<String> createGuestTypeData(Context context) {
        String[] typeData = context.getResources().getStringArray(R.array.caption_guest_type_list);
        // Arrays.asList returns a fixed-size list backed by the resource array.
        return Arrays.asList(typeData);
    }


    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        darkenBackground(0.4f);
    }

    /**
     * Changes the alpha of the whole host window, 0.4 on show and 1 on dismiss; the content view's
     * context must be an Activity, otherwise the cast throws ClassCastException.
     */
    private void darkenBackground(float bgcolor) {
        Activity activity=(Activity)getContentView().getContext();
        WindowManager.LayoutParams lp = activity.getWindow()
                .getAttributes();
        lp.alpha = bgcolor;
        activity.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }
}
