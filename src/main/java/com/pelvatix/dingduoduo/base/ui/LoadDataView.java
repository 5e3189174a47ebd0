/*
 * View contract for showing errors with three title and message type pairs, and for showing or
 * hiding two kinds of loading indicator.
 */
package com.pelvatix.dingduoduo.base.ui;

public interface LoadDataView {

    void showError(int titile, int message);

    void showError(String title,String message);

    void showError(int titile,String message);

    void showLoading();

    void hideLoading();

    void showPosLoading();

    void hidePosLoading();

}
