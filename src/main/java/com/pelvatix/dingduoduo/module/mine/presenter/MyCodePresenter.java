/*
 * Presenter with no requests of its own; destroy only defers to BasePresenter.
 */
package com.pelvatix.dingduoduo.module.mine.presenter;

import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.module.mine.view.MyCodeView;

/**
 * @describe 我的二维码
 */
public class MyCodePresenter extends BasePresenter<MyCodeView> {
    @Override
    public void destroy() {
        super.destroy();
    }
}
