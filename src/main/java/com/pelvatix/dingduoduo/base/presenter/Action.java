/*
 * Base for presenter helper objects: holds a view reference and empty pause, resume and destroy
 * hooks for subclasses.
 */
package com.pelvatix.dingduoduo.base.presenter;

/**
 * Description: Action基类
 */
public class Action<T> {

    protected T mView;

    public void setView(T view) {
        mView = view;
    }

    //onPause();
    protected void pause() {

    }

    //onResume()
    protected void resume() {

    }

    //onDestroy()
    protected void destroy() {

    }

}
