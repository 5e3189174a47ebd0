/*
 * Login-screen error dialog: maps an exception, or null treated as a network timeout, to a title
 * and a message. Network-type failures get a retry button instead of a token refresh. The
 * overloads default to no listener and isBack false. The singleton keeps the last dialog, its
 * builder and a network-error flag, so setRetrying can restyle the retry button and
 * getIsNetworkError can report the last call's category. A dismiss listener clears the dialog and
 * builder once that dialog closes.
 */
package com.pelvatix.dingduoduo.base.presenter.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.google.gson.JsonSyntaxException;
import com.pelvatix.core.domain.exception.NullCloudEntityDataException;
import com.pelvatix.core.domain.exception.RequestFailedException;
import com.pelvatix.dingduoduo.BuildConfig;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.base.ui.dialog.RequestConfirmDialog;
import com.pelvatix.dingduoduo.base.ui.util.LoginUtil;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Description: 登录页错误处理类
 */

public class LoginErrorUtil {

    /**
     * 单例对象
     */
    private static class SingleHolder {
        private static final LoginErrorUtil INSTANCE = new LoginErrorUtil();
    }
    public static LoginErrorUtil getInstance() {
        return SingleHolder.INSTANCE;
    }
    private LoginErrorUtil() {
    }

    public static final String ERROR_CODE_AINONG_INVALID_TOKEN = "0011111100000001"; //无效Token
    public static final String ERROR_CODE_MODIFY_PRE_ORDER_DISHES = "0017410009100499"; //修改预点单、催菜、退菜
    public static final String ERROR_CODE_AINONG_INVALID_TOKEN_OVERDUE = "78100002"; //Token过期
    /**
     * When matched, the message is replaced by fixed upgrade text; the title stays the
     * service-failed caption.
     */
    public static final String ERROR_CODE_UPDATE = "79100100"; //更新

    /**
     * The application context, not the passed one; it is used only for the button color here and
     * for resources in setRetrying.
     */
    private Context mContext;
    private Dialog mDialog;
    private RequestConfirmDialog.Builder mBuilder;
    /**
     * Reset to false at the start of every handle call and set by the branches below, so it always
     * describes the most recent call.
     */
    private boolean mIsNetworkError = false;

    public void handle(Context context, Throwable e) {
        handle(context, e, null, false);
    }

    public void handle(Context context, Throwable e, boolean isBack) {
        handle(context, e, null, isBack);
    }

    public void handle(Context context, Throwable e, DialogInterface.OnClickListener listener) {
        handle(context, e, listener, false);
    }

    public void handle(Context context, Throwable e, DialogInterface.OnClickListener listener, boolean isBack) {

        mContext = context.getApplicationContext();
        mIsNetworkError = false;

        String title = context.getString(R.string.caption_common_error);
        // Unlike ErrorUtil, a null exception is accepted; the empty message is replaced in the
        // null branch just below.
        String msg = e == null? "" : e.getMessage();

        if (listener == null) {
            listener = null;
        }

        if (e == null) {
            mIsNetworkError = true;
            title = context.getString(R.string.caption_timeout);
            msg = context.getString(R.string.msg_network_error);
        } else
        if (e instanceof RequestFailedException) {

            msg = e.getMessage();
            String code = ((RequestFailedException) e).getCode();
            title = context.getString(R.string.caption_service_failed);
            // The codes are checked with separate ifs, and getCode must be non-null for these
            // equals calls.
            if (code.equals(ERROR_CODE_UPDATE)) { //系统升级
                msg = "系统升级，请重新登录";
            }
            if (code.equals(ERROR_CODE_AINONG_INVALID_TOKEN)) { //无效token
                msg = context.getResources().getString(R.string.dialog_common_login_occupied);
                // Replaces any listener the caller passed, so an invalid token always leads to
                // logout.
                listener = (dialog, which) -> {
                    //退出
                    LoginUtil.logout(context);
                    dialog.dismiss();
                };
            }
            if (code.equals(ERROR_CODE_AINONG_INVALID_TOKEN_OVERDUE)) { //Token过期
                //登录过期
                msg = context.getResources().getString(R.string.msg_network_error);
                mIsNetworkError = true;
            }

        } else if (e instanceof NullCloudEntityDataException) {

            title = context.getString(R.string.caption_service_failed);
            msg = context.getString(R.string.msg_null_response_data);
        } else if (e instanceof SocketTimeoutException) {

            title = context.getString(R.string.caption_timeout);
            msg = context.getString(R.string.msg_network_error);
            mIsNetworkError = true;
        } else if (e instanceof JsonSyntaxException) {

            title = context.getString(R.string.caption_json_parse_failed);
            msg = context.getString(R.string.msg_json_parse_failed);
        } else if (e instanceof ConnectException
                || e instanceof UnknownHostException
                || e instanceof IOException) {

            title = context.getString(R.string.caption_connect_error);
            msg = context.getString(R.string.msg_network_error);
            mIsNetworkError = true;
        } else if (e instanceof HttpException) {

            mIsNetworkError = true;
            HttpException httpException = (HttpException) e;
            if (httpException.code() == 422) {
                title = context.getString(R.string.caption_http_error);
                msg = context.getString(R.string.msg_malformed_content);
            } else {
                title = context.getString(R.string.caption_http_error);
                msg = httpException.getMessage();
            }
        } else {

            // Any other exception gets the generic title and its own message, and is not treated
            // as a network error.
            title = context.getString(R.string.caption_common_error);
            msg = e.getMessage();
        }

        if (mDialog != null && mDialog.isShowing()) {
            try {
                mDialog.dismiss();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

        // isBack wins over the network case. Example: a timeout with isBack true still shows the
        // retry-styled dialog, but the button closes it and calls loginBack.
        if (listener == null) {
            if (isBack) {
                listener = (dialog, which) -> {
                    dialog.dismiss();
                    LoginUtil.loginBack(context);
                };
            } else if (mIsNetworkError) {
                // The retry button does not close the dialog; it only calls setRetrying, so the
                // dialog stays open.
                listener = (dialog, which) -> setRetrying();
            } else {
                listener = (dialog, which) -> dialog.dismiss();
            }
        }


        if (mIsNetworkError) {
            mBuilder = new RequestConfirmDialog.Builder(context)
                    .setType(3)
                    .setContent(msg)
                    .setPositiveButton(context.getResources().getString(R.string.caption_common_retry), listener)
                    .setPositiveColor(mContext.getResources().getColor(R.color.yellow_d2))
                    .setCancelableMethod(BuildConfig.IS_MIX_ENVIRONMENT);
            mDialog = mBuilder.createDoubleButton(false, true);
        } else {
            mBuilder = new RequestConfirmDialog.Builder(context)
                    .setType(2)
                    .setTitle(title)
                    .setContent(msg)
                    .setPositiveButton(context.getResources().getString(R.string.caption_common_confirm), listener)
                    .setCancelableMethod(false);
            mDialog = mBuilder.createDoubleButton(false, true);
        }

        // The identity check matters because a dismissal can be reported after a newer handle call
        // has replaced mDialog. It keeps the old dialog from clearing the new dialog's fields.
        mDialog.setOnDismissListener(dialog -> {
            if (mDialog == dialog) {
                mDialog = null;
                mBuilder = null;
            }
        });

        // The dialog is dropped unshown, and the fields are cleared so that setRetrying does
        // nothing.
        if (context instanceof BaseActivity) {
            if (((BaseActivity) context).isFinishing()) {
                mDialog = null;
                mBuilder = null;
                return;
            }
        }
        mDialog.show();
    }

    /**
     * 隐藏弹窗
     */
    public void hideDialog(){
        // A failure while dismissing is only logged. The fields are cleared later by the dismiss
        // listener set in handle.
        if (mDialog != null && mDialog.isShowing()) {
            try {
                mDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置重试状态
     */
    public void setRetrying() {
        // Changes the builder of the last dialog: greyed button color, retrying text and a
        // disabled button. Does nothing once the dialog has been dismissed or dropped.
        if (mBuilder != null) {
            mBuilder.setPositiveColor(mContext.getResources().getColor(R.color.theme_text_light));
            mBuilder.setPositiveText(mContext.getResources().getString(R.string.caption_common_retrying));
            mBuilder.setPositiveEnable(false);
        }
    }

    /**
     * 是否网络错误
     */
    public boolean getIsNetworkError() {
        // Reflects the latest handle call, including calls that returned without showing a dialog.
        return mIsNetworkError;
    }

    /**
     * 是否网络错误
     */
    public boolean anaylzeNetWorkError(Throwable e){
        // Returns true for null, the expired-token code, timeouts, connection failures, unknown
        // hosts, any IOException and HTTP errors. These are the same cases for which handle sets
        // mIsNetworkError.
        return e == null ? true : e instanceof RequestFailedException ?
                ((RequestFailedException) e).getCode().equals(ERROR_CODE_AINONG_INVALID_TOKEN_OVERDUE) :
                (e instanceof SocketTimeoutException) || (e instanceof ConnectException)
                        || (e instanceof UnknownHostException)
                        || (e instanceof IOException)
                        || (e instanceof HttpException);
    }

}
