/*
 * View contract that adds finishing, message dialogs and short or long toasts to the loading and
 * error calls of LoadDataView.
 */
package com.pelvatix.dingduoduo.base.ui;

public interface BaseView extends LoadDataView {

    void finishView();

    void showMessage(int title, int message);

    void showMessage(String title, String message);

    void showMessage(int title, String message);

    void showToast(String message);

    void showLongToast(String message);

}
