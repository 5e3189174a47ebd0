/*
 * Callback fired when an item's delete control is clicked, passing that item's integer index.
 */
package com.pelvatix.dingduoduo.module.banquet.listener;

public interface OnItemDeleteClickedListener {
    void onDeleteItemClicked(int item);
}
