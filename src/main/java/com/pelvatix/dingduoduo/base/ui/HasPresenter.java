/*
 * Lets a view expose its presenter so that BaseActivity can forward lifecycle calls to it.
 */
package com.pelvatix.dingduoduo.base.ui;

import com.pelvatix.dingduoduo.base.presenter.Presenter;

public interface HasPresenter<T extends Presenter> {
    T getPresenter();
}
