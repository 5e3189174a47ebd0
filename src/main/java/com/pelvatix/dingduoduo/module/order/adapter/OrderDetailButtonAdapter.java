/*
 * Fills a two-column grid of order-detail buttons, each with a text label and an icon on its left,
 * and reports taps to one listener with the tapped model. When a row is attached, its horizontal
 * margins are set by column so the pair of buttons sits centred around a 350dp content width. The
 * cast in onViewAttachedToWindow needs the RecyclerView to use a GridLayoutManager.
 */
package com.pelvatix.dingduoduo.module.order.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.data.model.order.OrderDetailButtonModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.ViewUtil;
import com.pelvatix.dingduoduo.module.order.listener.OnOrderDetailButtonClicketListener;

public class OrderDetailButtonAdapter extends BaseQuickAdapter<OrderDetailButtonModel,BaseViewHolder> {

    private OnOrderDetailButtonClicketListener mListener;
    public OrderDetailButtonAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderDetailButtonModel item) {
        TextView tvButton = helper.getView(R.id.tv_button);
        tvButton.setText(item.getText());
        //设置图标
        tvButton.setCompoundDrawablesWithIntrinsicBounds(item.getDrawable(), 0, 0, 0);
        // The click handler is reset on every bind, capturing the current item, so a recycled view
        // never reports the model it showed earlier.
        tvButton.setOnClickListener((v)->{
            //点击
            if (mListener != null){
                mListener.onClicket(item);
            }
        });
    }

    /**
     * May be set or changed at any time; rows already bound read the field when clicked.
     */
    public void setListener(OnOrderDetailButtonClicketListener listener){
        mListener = listener;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        TextView tvButton = holder.getView(R.id.tv_button);
        // Throws a ClassCastException under any other layout manager.
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) tvButton.getLayoutParams();//因为是gridLayout，所以params是GridLayoutManager.LayoutParams
        // Uses the parent's last measured width, which is 0 before the first measure and then
        // gives the 5dp margin.
        int width = ((ViewGroup)tvButton.getParent()).getMeasuredWidth();
        //Item总宽度 = 左右两端的margin + 内容宽度
        int onePixels = (int)ViewUtil.dpToPx(5);//两端的margin为5dp
        int preSequence = (int)ViewUtil.dpToPx(350);//内容宽度为350dp
        // Treats even positions as the left column, which only holds with two spans.
        if (holder.getAdapterPosition() % 2 == 0) {//左侧
            // If dpToPx gives 1050px for 350dp and the parent is 1080px wide, the left button gets
            // a right margin of (1080 - 1050) / 2 = 15px and the right one a matching left margin,
            // leaving the inner gap to these margins.
            layoutParams.leftMargin = 0;
            if (width > preSequence)//右侧margin设置为两端的剩余大小的(1/2)
                layoutParams.rightMargin = (width - preSequence) / 2;
            else
                layoutParams.rightMargin = onePixels;
        } else {//右侧(参照上方的)
            layoutParams.rightMargin = 0;
            if (width > preSequence)
                layoutParams.leftMargin = (width - preSequence) / 2;
            else
                layoutParams.leftMargin = onePixels;
        }
    }
}
