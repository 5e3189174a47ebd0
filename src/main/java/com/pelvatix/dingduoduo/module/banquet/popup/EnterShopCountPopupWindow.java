/*
 * Tag-grid popup for choosing the entering situation, three tags per row. Tags whose type is lower
 * than the current entering situation are drawn grey and ignore taps. The clear button removes the
 * selection, and cancel dismisses.
 */
package com.pelvatix.dingduoduo.module.banquet.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.data.model.banquet.EnteringSituation;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.dialog.BaseTagPopupWindow;
import com.pelvatix.dingduoduo.module.banquet.adapter.BaseTagSelectorAdapter;

/**
 * 进店人数弹窗
 */
public class EnterShopCountPopupWindow extends BaseTagPopupWindow<EnteringSituation> {

    /**
     * Lowest selectable tag type; 0 until set, which leaves every type of 0 or more selectable.
     */
    private int mCurrentEnteringSituation;

    public EnterShopCountPopupWindow(Context context, BaseTagSelectorAdapter.ItemSelectListener<EnteringSituation> listener) {
        super(context, listener);
    }

    /**
     * Does not refresh the adapter, so call it before the tags are bound for the new threshold to
     * show.
     */
    public void setCurrentEnteringSituation(int currentEnteringSituation) {
        mCurrentEnteringSituation = currentEnteringSituation;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        setAnimationStyle(R.style.popupwindow_anim);
        View view = getContentView();
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_clear).setOnClickListener(v -> {
            if (mAdapter != null) {
                // -1 matches no adapter position, so convert highlights no tag.
                mAdapter.selectItem(-1);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Example: with a threshold of 2, tags of type 0 or 1 are ignored and types 2 and
                // up can be selected.
                if (mAdapter.getItem(position).getType() < mCurrentEnteringSituation) {
                    return;
                }
                mAdapter.selectItem(position);
            }
        });
    }

    @Override
    protected BaseTagSelectorAdapter<EnteringSituation> createTagAdapter() {
        return new BaseTagSelectorAdapter<EnteringSituation>(R.layout.item_meal_type) {
            @Override
            public void setText(EnteringSituation item, TextView textView) {
            }

            @Override
            protected void convert(@NonNull BaseViewHolder helper, EnteringSituation item) {
                TextView textView = helper.getView(R.id.tv_notice_type);
                int pos = helper.getAdapterPosition();
                // Same threshold rule as the click handler, so grey tags are exactly the ones
                // whose taps are ignored.
                boolean enable = item.getType() >= mCurrentEnteringSituation;
                textView.setEnabled(enable);
                if (enable) {
                    // The highlight goes only to an enabled tag at the selected position.
                    if (pos == mSelectPosition) {
                        textView.setTextColor(mContext.getResources().getColor(R.color.white));
                        textView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_button_orange_back));
                    } else {
                        textView.setTextColor(mContext.getResources().getColor(R.color.theme_text_content));
                        textView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_round_gray_stroke));
                    }
                } else {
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
        // Span count handed to the base popup.
        return 3;
    }
}
