/*
 * Declares a presenter bound to PersonalMsgView that adds no members beyond BasePresenter.
 */
package com.pelvatix.dingduoduo.module.mine.presenter;

import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.module.mine.view.PersonalMsgView;

public class PersonalMsgPresenter extends BasePresenter<PersonalMsgView> {
}
