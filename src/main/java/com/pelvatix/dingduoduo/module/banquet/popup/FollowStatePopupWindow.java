/*
 * Shows follow-up stages as a three-column tag grid in a popup and lets the user pick one stage at
 * or after the current follow-up state. The caller sets that state with setCurrentFollowState, and
 * both the tap handler and the row binding compare each item's type against it, so earlier stages
 * are drawn disabled and ignore taps. Cancel dismisses the popup, and clear resets the adapter
 * selection to -1.
 */
package com.pelvatix.dingduoduo.module.banquet.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.data.model.banquet.FollowStage;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.dialog.BaseTagPopupWindow;
import com.pelvatix.dingduoduo.module.banquet.adapter.BaseTagSelectorAdapter;

public class FollowStatePopupWindow extends BaseTagPopupWindow<FollowStage> {

    /**
     * Items whose getType() is below this value are disabled; as an int it starts at 0.
     */
    private int mCurrentFollowState;


    public FollowStatePopupWindow(Context context, BaseTagSelectorAdapter.ItemSelectListener<FollowStage> listener) {
        super(context, listener);
    }

    /**
     * convert reads this value while binding rows, and this setter does not trigger a rebind
     * itself.
     */
    public void setCurrentFollowState(int currentFollowState) {
        mCurrentFollowState = currentFollowState;
    }

    /**
     * Relies on super.init having created the content view and mAdapter, which are used right
     * after it.
     */
    protected void init(Context context) {
        super.init(context);
        setAnimationStyle(R.style.popupwindow_anim);
        View views = getContentView();
        views.findViewById(R.id.tv_cancel).setOnClickListener(view -> dismiss());
        views.findViewById(R.id.tv_clear).setOnClickListener(view -> {
            if (mAdapter != null) {
                // -1 serves as "no selection", since no row's adapter position equals it.
                mAdapter.selectItem(-1);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 早于当前跟进阶段的项不可选
                if (mAdapter.getItem(position).getType() < mCurrentFollowState) {
                    // With current state 2, a tap on a type-1 item returns here, while a type-2 or
                    // type-3 item becomes selected.
                    return;
                }
                mAdapter.selectItem(position);

            }
        });
    }

    @Override
    protected BaseTagSelectorAdapter<FollowStage> createTagAdapter() {
        return new BaseTagSelectorAdapter<FollowStage>(R.layout.item_meal_type) {
            @Override
            public void setText(FollowStage item, TextView textView) {

            }

            @Override
            protected void convert(@NonNull BaseViewHolder helper, FollowStage item) {
                TextView textView = helper.getView(R.id.tv_notice_type);
                int adapterPosition = helper.getAdapterPosition();
                // Applies the same rule as the tap handler, so current state 2 disables types 0
                // and 1.
                boolean enable = item.getType() >= mCurrentFollowState;
                textView.setEnabled(enable);
                if (enable) {
                    // Enabled rows get the orange filled style when selected and the gray outline
                    // otherwise; disabled rows always get light text on the gray outline.
                    if (adapterPosition == mSelectPosition) {
                        textView.setTextColor(mContext.getResources().getColor(R.color.white));
                        textView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_button_orange_back));
                    } else {
                        textView.setTextColor(mContext.getResources().getColor(R.color.theme_text_content));
                        textView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_round_gray_stroke));
                    }
                }else{
                    textView.setTextColor(mContext.getResources().getColor(R.color.theme_text_light));
                    textView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_round_gray_stroke));
                }
                textView.setText(item.getName());
            }
        };
    }

    @Override
    protected int getResLayoutId() {
        return R.layout.popup_meal_type_new;
    }

    @Override
    protected int spanCount() {
        return 3;
    }
}
