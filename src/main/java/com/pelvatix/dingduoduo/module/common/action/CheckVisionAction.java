/*
 * Asks the server whether a newer app version exists and, if one does, opens the update dialog
 * activity. checkVision builds a request carrying the current version and a client type, then
 * hands the reply to CheckVisionObserver, which compares the returned version with the current one
 * through compareVersion. The needShowLoading flag chooses between an interactive check and a
 * silent one. An interactive check shows loading and reports every outcome, while a silent check
 * stays quiet unless an update is to be offered. destroy disposes the last request.
 */
package com.pelvatix.dingduoduo.module.common.action;

import android.content.Intent;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.base.CheckVisionUseCase;
import com.pelvatix.data.model.base.CheckVisionModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.Action;
import com.pelvatix.dingduoduo.module.common.view.CheckVisionView;
import com.pelvatix.dingduoduo.module.mine.activity.VisionUpdateDialogActivity;
import com.pelvatix.dingduoduo.util.SpUtil;

public class CheckVisionAction extends Action<CheckVisionView> {
    private CheckVisionUseCase mCheckVisionUseCase;

    public void checkVision(boolean needShowLoading) {
        // Loading is shown only for interactive checks; the observer hides it again on every
        // interactive outcome, success or error.
        if (needShowLoading) mView.showLoading();
        // A new use case is created on every call; the previous one is disposed first, and the
        // latest one is disposed in destroy().
        if (mCheckVisionUseCase != null) mCheckVisionUseCase.dispose();
        mCheckVisionUseCase = App.getTfzService().create(CheckVisionUseCase.class);
        String clientType = "";
        // The chain compares fixed string literals, so only the second test holds and clientType
        // always ends up as "964".
        if ("TIANCAI".equals("DINGDUODUO"))
            clientType = "996";
        else if ("TIANCAI".equals("TIANCAI"))
            clientType = "964";
        else if ("TIANCAI".equals("KUAIDING"))
            clientType = "997";
        else if ("TIANCAI".equals("YANXIAOER"))
            clientType = "998";
        // The request reports version "1.9.4", the same value the observer treats as the installed
        // version, together with group "0".
        CheckVisionUseCase.Params params = new CheckVisionUseCase.Params
                .Builder()
                .versionNo("1.9.4")
                .clientType(clientType)
                .groupID("0")
                .build();
        // The flag is handed to the observer so that result handling matches whether loading was
        // shown.
        mCheckVisionUseCase.execute(new CheckVisionObserver(needShowLoading), params);
    }

    @Override
    protected void destroy() {
        super.destroy();
        // Disposes only the latest request; earlier ones were already disposed in checkVision.
        if (mCheckVisionUseCase != null) mCheckVisionUseCase.dispose();
    }

    /**
     * Compares dot-separated parts as integers and treats a missing part as 0. For example, "1.9"
     * against "1.9.4" reaches index 2 with p=0 and q=4 and returns -1, while "1.9.0" equals "1.9".
     * If a part reached before any difference is not a number (an empty part, as in "1..2", counts
     * as not a number), it falls back to String.compareTo. In that case only the sign of the
     * result is meaningful, and its size may exceed 1.
     */
    private static int compareVersion(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        try {
            for (int i = 0; i < Math.max(x.length, y.length); i++) {
                int p = i < x.length ? Integer.parseInt(x[i].trim()) : 0;
                int q = i < y.length ? Integer.parseInt(y[i].trim()) : 0;
                if (p != q) return p < q ? -1 : 1;
            }
            return 0;
        } catch (NumberFormatException e) {
            return a.compareTo(b);
        }
    }

    private class CheckVisionObserver extends DefaultObserver<CheckVisionModel> {
        /**
         * True for an interactive check, that is, one started with needShowLoading.
         */
        private boolean mIsShowUi;

        public CheckVisionObserver(boolean isShowUi) {
            mIsShowUi = isShowUi;
        }

        @Override
        public void onNext(CheckVisionModel checkVisionModel) {
            super.onNext(checkVisionModel);
            if (mView == null) return;
            CheckVisionModel.AppInfo updateModel = checkVisionModel.getData().getProperties();
            // Versions are compared component by component as numbers; for example "1.10.0" is
            // greater than "1.9.4". A null properties object counts as "no update".
            if (updateModel != null && compareVersion(updateModel.getVersionNo(), "1.9.4") > 0) {
                // Interactive checks hide loading and always show the dialog. A silent check skips
                // it only when the update is optional (getIsMustUpdate() == 0) and the stored
                // "is_auto_check_version" setting, which defaults to true, is false. A mandatory
                // update is therefore shown either way.
                if (mIsShowUi) mView.hideLoading();
                else if (updateModel.getIsMustUpdate() == 0 && !SpUtil.getBoolean("is_auto_check_version", true))
                    return;

                // The AppInfo is passed to the dialog activity under the "vision_update" extra.
                Intent dialogIntent = new Intent(mView.getContext(), VisionUpdateDialogActivity.class);
                dialogIntent.putExtra("vision_update", updateModel);
                mView.getContext().startActivity(dialogIntent);
            } else {
                // When no newer version exists, a silent check ends with nothing shown, while an
                // interactive one confirms with a toast.
                if (mIsShowUi) {
                    mView.hideLoading();
                    mView.showToast("已是最新版本！");
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView == null) return;
            // Errors are reported only for interactive checks; a failed silent check shows no UI
            // at all.
            if (mIsShowUi) {
                mView.hideLoading();
                mView.showToast("检测失败：" + e.getMessage());
            }
        }
    }
}
