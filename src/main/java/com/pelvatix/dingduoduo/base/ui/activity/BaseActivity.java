/*
 * Base activity that implements BaseView. Messages and errors open a MessageDialog, toasts ignore
 * null text, and the two loading dialogs are created on first use and then reused. Resume, pause
 * and destroy are forwarded to the subclass's presenter when it implements HasPresenter and
 * returns a non-null presenter, and otherwise to a shared no-op presenter. Rx subscriptions added
 * through addDisposable are cleared on destroy. Each time instance state is saved, the data cache
 * singleton is written through SpUtil.
 */
package com.pelvatix.dingduoduo.base.ui.activity;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.pelvatix.dingduoduo.base.presenter.Presenter;
import com.pelvatix.dingduoduo.base.ui.BaseView;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.dialog.CommonPosDialog;
import com.pelvatix.dingduoduo.base.ui.dialog.LoadingDialog;
import com.pelvatix.dingduoduo.base.ui.dialog.MessageDialog;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.PermissionUtil;
import com.pelvatix.dingduoduo.util.SpUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseActivity extends AppCompatActivity implements BaseView {

    /**
     * Every subclass shares this tag, so the lifecycle logs of all activities can be filtered as
     * one stream.
     */
    private final String TAG = "StackInfo";

    private LoadingDialog mLoadingDialog;

    /**
     * Created on first use by checkPosLoadingDialog.
     */
    public CommonPosDialog mCommonPosDialog;

    public CompositeDisposable mCompositeDisposable;

    /**
     * Stateless and static, so every activity without its own presenter can share it.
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
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCompositeDisposable = new CompositeDisposable();
    }

    public void addDisposable(Disposable disposable) {
        // Recreates the container when it is null, so adding works even before onCreate has run.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    public void clearDisposable() {
        if (mCompositeDisposable != null) {
            // clear disposes the held subscriptions but leaves the container usable, whereas
            // dispose would also dispose anything added later.
            mCompositeDisposable.clear();
        }
    }


    @Override
    @CallSuper
    protected void onResume() {
        super.onResume();
        Log.d(TAG, getClass().getCanonicalName() + " onResume");
        getOptionalPresenter().resume();
    }

    @Override
    @CallSuper
    protected void onPause() {
        super.onPause();
        getOptionalPresenter().pause();
    }

    @Override
    @CallSuper
    protected void onDestroy() {
        super.onDestroy();

        Log.d(TAG, getClass().getCanonicalName() + " onDestroy");

        // The presenter is destroyed first, then subscriptions are cleared, and dialogs are
        // dismissed only if they are showing.
        getOptionalPresenter().destroy();
        clearDisposable();
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) mLoadingDialog.dismiss();
        if (mCommonPosDialog != null && mCommonPosDialog.isShowing()) mCommonPosDialog.dismiss();
    }


    @Override
    public void finishView() {
        finish();
    }

    public String getStringRes(int res) {
        return getResources().getString(res);
    }

    public int getColorRes(int res) {
        return getResources().getColor(res);
    }

    public Drawable getDrawableRes(int res) {
        return getResources().getDrawable(res);
    }


    @Override
    public void showMessage(int title, int message) {
        new MessageDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .show();
    }

    @Override
    public void showMessage(String tile, String message) {
        new MessageDialog.Builder(this)
                .setTitle(tile)
                .setMessage(message)
                .show();
    }

    @Override
    public void showMessage(int title, String message) {
        new MessageDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .show();
    }


    @Override
    public void showToast(String text) {
        if (text != null) {
            Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showLongToast(String text) {
        if (text != null) {
            Toast.makeText(this, text, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void showError(int title, int message) {
        // Each error overload shows the same dialog as the matching showMessage overload.
        showMessage(title, message);
    }

    @Override
    public void showError(String title, String message) {
        showMessage(title, message);
    }

    @Override
    public void showError(int title, String message) {
        showMessage(title, message);
    }

    @Override
    public void showLoading() {
        checkLoadingDialog();
        // The showing check stops repeated calls from showing the dialog twice.
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // May create the dialog only to find it hidden, but mLoadingDialog is never null when it
        // is read.
        checkLoadingDialog();
        if (mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void showPosLoading() {
        checkPosLoadingDialog();
        if (!mCommonPosDialog.isShowing()) {
            mCommonPosDialog.show();
        }
    }

    @Override
    public void hidePosLoading() {
        checkPosLoadingDialog();
        if (mCommonPosDialog.isShowing()) {
            mCommonPosDialog.dismiss();
        }
    }

    protected void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // When nothing has focus, a new View built from this activity is used in place of the
        // focused one.
        imm.hideSoftInputFromWindow((getCurrentFocus() == null ? new View(this)
                : getCurrentFocus()).getWindowToken(), 0);
    }

    protected void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(getCurrentFocus() == null ? new View(this)
                : getCurrentFocus(), 0);
    }


    private void checkLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
    }

    public void checkPosLoadingDialog() {
        if (mCommonPosDialog == null) {
            mCommonPosDialog = new CommonPosDialog(this);
        }
    }

    /**
     * Get an Presenter instance for current Activity.
     * Never return {@code null}
     * If no Presenter provided, will return {@link #sDummyPresenter};
     */
    @SuppressWarnings("unchecked")
    private Presenter getOptionalPresenter() {
        // Starts as the no-op presenter and is replaced only when the subclass returns a non-null
        // presenter.
        Presenter presenter = sDummyPresenter;
        if (this instanceof HasPresenter) {
            if ((((HasPresenter) this).getPresenter()) != null) {
                presenter = ((HasPresenter) this).getPresenter();
            }
        }
        return presenter;
    }

    public boolean checkPermission(String permission, int requestCode) {
        // Returns true only when the permission is already granted. Otherwise it requests the
        // permission on Android M and later, where the answer arrives through
        // onRequestPermissionsResult with requestCode, and returns false; below M it returns false
        // without a request.
        if (PermissionUtil.checkPermission(this, permission)) {
            return true;
        } else {
            // request permission
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{permission}, requestCode);
            }
            return false;
        }
    }

    public boolean checkPermissions(String[] permissions, int requestCode) {
        // An empty list from PermissionUtil means nothing is missing. Otherwise the whole array is
        // requested, including permissions already granted.
        if (PermissionUtil.checkPermissions(this, permissions).isEmpty()) {
            return true;
        } else {
            // request permissions
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(permissions, requestCode);
            }
            return false;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Writes the cache singleton before the framework saves its state, and does so on every
        // save.
        SpUtil.putObject("com.pelvatix.dingduoduo.misc.config.data_cache_util", DataCacheUtil.getInstance());
        super.onSaveInstanceState(outState);
    }
}
