/*
 * Shows a row of order action buttons in two layouts, hiding and showing them by matching label
 * text. allData holds every button the screen knows about, while the adapter's own data holds only
 * the visible ones. Each public update method finds the first button whose text contains the given
 * string, changes it, then the private updateButtonState rebuilds the visible list from allData
 * and hands it to setNewData. setAllData must be called before any update method, and new buttons
 * start hidden because isVisible defaults to false. convert picks the layout by view type and
 * casts the item to the matching subclass.
 */
package com.pelvatix.dingduoduo.module.order.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelvatix.dingduoduo.R;

import java.util.ArrayList;
import java.util.List;

public class OrderButtonsAdapter extends BaseMultiItemQuickAdapter<OrderButtonsAdapter.OrderButton, BaseViewHolder> {

    public static int BUTTON_STYLE_01 = 1;
    public static int BUTTON_STYLE_02 = 2;

    /**
     * Base button; its item type 0 has no registered layout, so only the two subclasses can be
     * displayed.
     */
    public static class OrderButton implements MultiItemEntity {
        public int onLineOrderCount;
        public boolean isVisible;
        public String text;

        public OrderButton(String text) {
            this.text = text;
        }

        @Override
        public int getItemType() {
            return 0;
        }
    }

    public static class OrderButtonStyle01 extends OrderButton {

        @Override
        public int getItemType() {
            return BUTTON_STYLE_01;
        }

        public OrderButtonStyle01(String text) {
            super(text);
        }
    }


    public static class OrderButtonStyle02 extends OrderButton {

        public String childText;

        public OrderButtonStyle02(String text) {
            super(text);
        }

        public OrderButtonStyle02(String text, String childText) {
            super(text);
            this.childText = childText;
        }

        @Override
        public int getItemType() {
            return BUTTON_STYLE_02;
        }
    }

    /**
     * Full button list, hidden ones included; the update methods throw a NullPointerException
     * until setAllData is called.
     */
    private List<OrderButton> allData;

    public void setAllData(List<OrderButton> allData) {
        this.allData = allData;
    }

    public OrderButtonsAdapter(List<OrderButton> data) {
        super(data);
        addItemType(BUTTON_STYLE_01, R.layout.item_order_button_style01);
        addItemType(BUTTON_STYLE_02, R.layout.item_order_button_style02);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderButton item) {
        int layoutType = helper.getItemViewType();
        if (layoutType == BUTTON_STYLE_01) {
            convertStyle01(helper, (OrderButtonStyle01) item);
        } else if (layoutType == BUTTON_STYLE_02) {
            convertStyle02(helper, (OrderButtonStyle02) item);
        }
    }

    public void updateButtonState(String target, boolean isVisible) {
        for (int i = 0; i < allData.size(); i++) {
            OrderButton button = allData.get(i);
            // A substring match, so the first button whose label merely contains target is chosen,
            // in list order.
            if (button.text.contains(target)) {
                updateButtonState(button, isVisible);
                break;
            }
        }
    }

    public void updateButtonChildText(String target, String childText) {
        for (int i = 0; i < allData.size(); i++) {
            OrderButton button = allData.get(i);
            if (button.text.contains(target)) {
                // If the first button whose text matches is not style 02, the search goes on to
                // later buttons.
                if (button instanceof OrderButtonStyle02) {
                    ((OrderButtonStyle02) button).childText = childText;
                    // Passes the button's current visibility so only the child text changes and
                    // the list is redrawn.
                    updateButtonState(button, button.isVisible);
                    break;
                }
            }
        }
    }

    public void updateButtonText(String currentText, String targetText) {
        for (int i = 0; i < allData.size(); i++) {
            OrderButton button = allData.get(i);
            if (button.text.contains(currentText)) {
                // After renaming, later lookups must use the new text; the old text no longer
                // matches.
                button.text = targetText;
                updateButtonState(button, button.isVisible);
                break;
            }
        }
    }

    /**
     * Sets the visibility of every button whose text contains button.text, not just button itself.
     * For example, hiding a button labelled "Pay" also hides one labelled "Pay deposit", while
     * hiding "Pay deposit" leaves "Pay" alone. The visible buttons keep their order from allData.
     */
    private void updateButtonState(OrderButton button, boolean isVisible) {
        List<OrderButton> newData = new ArrayList<>();
        for (int i = 0; i < allData.size(); i++) {
            OrderButton target = allData.get(i);
            if (target.text.contains(button.text)) {
                target.isVisible = isVisible;
            }
            if (target.isVisible) {
                newData.add(target);
            }
        }
        setNewData(newData);
    }

    private void convertStyle02(BaseViewHolder helper, OrderButtonStyle02 item) {
        // Both views report clicks through the adapter's child-click listener, which must check
        // the view id to tell them apart.
        helper.addOnClickListener(R.id.btn_text, R.id.btn_child_text);
        helper.setText(R.id.btn_text, item.text);
        // setGone here takes a visible flag, so the child view shows only when childText is
        // non-empty and is gone otherwise.
        helper.setGone(R.id.btn_child_text, !TextUtils.isEmpty(item.childText));
        helper.setText(R.id.btn_child_text, item.childText);
    }

    private void convertStyle01(BaseViewHolder helper, OrderButtonStyle01 item) {
        helper.setText(R.id.btn_text, item.text);
    }

}
