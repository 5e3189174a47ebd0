// Stand-in for BaseRecyclerViewAdapterHelper 2.x: an item that expands into sub-items (see BaseQuickAdapter.expand).
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    int getLevel();
}
