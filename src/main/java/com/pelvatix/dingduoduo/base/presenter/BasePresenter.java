/*
 * Base presenter that holds a view, a lazily made CompositeDisposable and a list of Action
 * helpers. resume and pause are forwarded to every action in insertion order. destroy drops the
 * view, disposes pending subscriptions, destroys every action and empties the list. It is marked
 * CallSuper, so subclasses overriding destroy must call it or those resources stay held.
 */
package com.pelvatix.dingduoduo.base.presenter;

import androidx.annotation.CallSuper;

import com.pelvatix.dingduoduo.base.ui.BaseView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePresenter<T extends BaseView> implements Presenter {

    protected T mView;
    private CompositeDisposable mCompositeDisposable;

    private final List<Action<?>> mActions = new ArrayList<>();

    public void addAction(Action<?> action) {
        mActions.add(action);
    }

    @SuppressWarnings("unchecked")
    public <A extends Action<?>> A getActionByType(Class<A> aClass) {

        for (Action<?> action : mActions) {
            if (action.getClass().getSimpleName().equals(aClass.getSimpleName())) {
                return (A) action;
            }
        }

        return null;
    }

    public void removeAction(Action<?> action) {
        mActions.remove(action);
    }

    public void setView(T view)
    {
        mView = view;
    }

    public void resume() {
        for (Action<?> action : mActions) {
            action.resume();
        }
    }

    public void pause() {
        for (Action<?> action : mActions) {
            action.pause();
        }
    }

    @Override
    @CallSuper
    public void destroy() {
        mView = null;
        clearDisposable();

        for (Action<?> action : mActions) {
            action.destroy();
        }

        // After destroy the list is empty, so resume and pause do nothing until actions are added
        // again.
        mActions.clear();
    }

    protected T getView() {
        return mView;
    }

    public void addDisposable(Disposable disposable){
        if(mCompositeDisposable == null){
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    public void clearDisposable() {
        if(mCompositeDisposable != null){
            // CompositeDisposable.clear disposes every member but keeps the container usable, so
            // addDisposable still works after destroy.
            mCompositeDisposable.clear();
        }
    }
}
