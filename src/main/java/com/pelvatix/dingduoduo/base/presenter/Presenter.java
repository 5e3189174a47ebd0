/*
 * Lifecycle contract for presenters: resume, pause and destroy.
 */
package com.pelvatix.dingduoduo.base.presenter;

public interface Presenter {

    void resume();

    void pause();

    void destroy();
}
