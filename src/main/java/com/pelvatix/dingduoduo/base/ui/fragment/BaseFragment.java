/*
 * Base Fragment that ties an optional presenter and a set of RxJava subscriptions to the Fragment
 * lifecycle, and supplies shared UI helpers. onResume, onPause and onDestroy forward to the
 * presenter from getOptionalPresenter, which falls back to a shared no-op presenter when the
 * subclass has none. onDestroy also clears every Disposable registered through addDisposable.
 * Message and error dialogs are built fresh on each call, while the loading and CommonPosDialog
 * dialogs are created once on first use and reused. The permission helpers request missing
 * permissions and report whether they were already granted.
 */
package com.pelvatix.dingduoduo.base.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.Presenter;
import com.pelvatix.dingduoduo.base.ui.BaseView;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.dialog.CommonPosDialog;
import com.pelvatix.dingduoduo.base.ui.dialog.ErrorDialog;
import com.pelvatix.dingduoduo.base.ui.dialog.LoadingDialog;
import com.pelvatix.dingduoduo.base.ui.dialog.MessageDialog;
import com.pelvatix.dingduoduo.util.PermissionUtil;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseFragment extends Fragment implements BaseView {
    /**
     * Holds the subscriptions tied to this fragment; it is created in onCreate or lazily by
     * addDisposable, whichever runs first, and cleared in onDestroy.
     */
    public CompositeDisposable mCompositeDisposable;
    /**
     * Made on the first showLoading or hideLoading and reused afterwards, so it stays bound to the
     * context the fragment had at that moment.
     */
    private LoadingDialog mLoadingDialog;
    private CommonPosDialog mCommonPosDialog;

    /**
     * Tag for the onResume and onDestroy log lines.
     */
    private final String TAG = "StackInfo";

    /**
     * Stateless no-op presenter shared by all instances, so the lifecycle hooks can call resume,
     * pause and destroy without null checks when a subclass has no presenter.
     */
    private static Presenter sDummyPresenter = new Presenter() {
        @Override
        public void resume() {
        }

        @Override
        public void pause() {
        }

        @Override
        public void destroy() {
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The container is made here unless the lazy path in addDisposable already made one,
        // in which case anything added earlier is kept.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
    }

    /**
     * Can be called before onCreate: the container is made on demand here, and onCreate keeps it
     * instead of replacing it.
     */
    public void addDisposable(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    /**
     * clear disposes every held subscription but leaves the container usable, so addDisposable
     * keeps working afterwards; it does nothing when no container exists yet.
     */
    public void clearDisposable() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    /**
     * Subclasses overriding this must call super, or the presenter is not resumed.
     */
    @Override
    @CallSuper
    public void onResume() {
        super.onResume();
        Log.d(TAG, getClass().getCanonicalName()+" onResume");
        getOptionalPresenter().resume();
    }

    @Override
    @CallSuper
    public void onPause() {
        super.onPause();
        getOptionalPresenter().pause();
    }

    @Override
    @CallSuper
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, getClass().getCanonicalName()+" onDestroy");
        // The presenter is destroyed before the subscriptions are cleared.
        getOptionalPresenter().destroy();
        clearDisposable();
    }

    /**
     * These resource helpers resolve through App.getContext() rather than the fragment's own
     * getContext().
     */
    public String getStringRes(int resId) {
        return App.getContext().getResources().getString(resId);
    }

    public int getColorRes(int resId) {
        return App.getContext().getResources().getColor(resId);
    }

    public Drawable getDrawableRes(int resId) {
        return App.getContext().getResources().getDrawable(resId);
    }

    /**
     * The dialog helpers pass getContext(), which the Fragment API returns as null when the
     * fragment is not attached, so call them only while attached.
     */
    @Override
    public void showMessage(int titleResId, int messageResId) {
        new MessageDialog.Builder(getContext())
                .setTitle(titleResId)
                .setMessage(messageResId)
                .show();
    }

    @Override
    public void showMessage(String title, String message) {
        new MessageDialog.Builder(getContext())
                .setTitle(title)
                .setMessage(message)
                .show();
    }

    @Override
    public void showMessage(int titleResId, String message) {
        new MessageDialog.Builder(getContext())
                .setTitle(titleResId)
                .setMessage(message)
                .show();
    }

    @Override
    public void showToast(String message) {
        // Null messages are ignored instead of being passed to Toast.
        if (message != null) {
            Toast.makeText(App.getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showLongToast(String message) {
        if (message != null) {
            Toast.makeText(App.getContext(), message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void showError(int titleResId, int messageResId) {
        new ErrorDialog.Builder(getContext())
                .setTitle(titleResId)
                .setMessage(messageResId)
                .show();
    }

    @Override
    public void showError(String title, String message) {
        new ErrorDialog.Builder(getContext())
                .setTitle(title)
                .setMessage(message)
                .show();
    }

    @Override
    public void showError(int titleResId, String message) {
        new ErrorDialog.Builder(getContext())
                .setTitle(titleResId)
                .setMessage(message)
                .show();
    }

    @Override
    public void showLoading() {
        // hideLoading also goes through checkLoadingDialog, so calling it before any showLoading
        // builds a dialog just to dismiss it rather than hitting a null field.
        checkLoadingDialog();
        mLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        checkLoadingDialog();
        mLoadingDialog.dismiss();
    }

    @Override
    public void showPosLoading() {
        checkPosLoadingDialog();
        mCommonPosDialog.show();
    }

    @Override
    public void hidePosLoading() {
        checkPosLoadingDialog();
        mCommonPosDialog.dismiss();
    }

    /**
     * Empty by default; subclasses that need to close their view override it.
     */
    @Override
    public void finishView() {
    }

    /**
     * Needs an attached activity. It uses the window token of the focused view, and with no focus
     * a new View stands in so the call still has a view.
     */
    protected void hideKeyboard() {
        FragmentActivity activity = getActivity();
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(FragmentActivity
                .INPUT_METHOD_SERVICE);
        View view = getActivity().getCurrentFocus();
        if (view == null) {
            view = new View(getActivity());
        }
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    protected void showKeyboard() {
        FragmentActivity activity = getActivity();
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(FragmentActivity
                .INPUT_METHOD_SERVICE);
        View view = getActivity().getCurrentFocus();
        if (view == null) {
            view = new View(getActivity());
        }
        inputMethodManager.showSoftInput(view, 0);
    }

    private void checkLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(getContext());
        }
    }

    private void checkPosLoadingDialog() {
        if (mCommonPosDialog == null) {
            mCommonPosDialog = new CommonPosDialog(getContext());
        }
    }

    /**
     * Returns the subclass's presenter only when the subclass implements HasPresenter and
     * getPresenter() is non-null; otherwise it returns the shared no-op presenter. getPresenter()
     * is called twice, and the second result is the one returned.
     */
    private Presenter getOptionalPresenter() {
        Presenter presenter = sDummyPresenter;
        if (this instanceof HasPresenter && ((HasPresenter) this).getPresenter() != null) {
            presenter = ((HasPresenter) this).getPresenter();
        }
        return presenter;
    }

    // 校验单个权限
    public boolean checkPermission(String permission, int requestCode) {
       // Returns true at once when PermissionUtil reports the permission as held. Otherwise it
       // returns false, and on API 23 or later it also asks for the permission; the outcome
       // arrives in onRequestPermissionsResult with requestCode. On older versions nothing is
       // requested.
       if(!PermissionUtil.checkPermission(getActivity(),permission)) {
            //系统版本不低于23
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //申请权限
                requestPermissions(new String[]{permission}, requestCode);
            }
            return false;
        } else {
            return true;
        }
    }

    // 校验多个权限
    public boolean checkPermissions(String[] permission, int requestCode) {
        List<String> mLackPermissionList =PermissionUtil.checkPermissions(getActivity(),permission);
        // When any permission is lacking, the whole input array is requested, not only the missing
        // ones; three permissions with one missing still give a request for all three and a false
        // return.
        if(!mLackPermissionList.isEmpty()) {
            //系统版本不低于23
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //申请权限
                requestPermissions(permission, requestCode);
            }
            return false;
        } else {
            return true;
        }
    }

}
