/*
 * A single-method interface, not extending BaseView, whose signature matches showCustomerTagList
 * in several views here.
 */
package com.pelvatix.dingduoduo.module.order.view;

import java.util.List;

public interface OrderTagView {
    void showCustomerTagList(List<String> data);
}
