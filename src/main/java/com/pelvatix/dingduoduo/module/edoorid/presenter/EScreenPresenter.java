/*
 * Sends three kinds of e-screen settings requests to an EScreenView: fetch the defaults, save
 * screen settings and save price tag settings. Each use case comes from
 * App.getDingduoduoService(). It is created lazily on the first request of its kind and kept in a
 * field, so later requests reuse it and destroy() can dispose all three. Each request gets a fresh
 * observer instance. On success the observer calls the matching view method; on error it passes
 * the throwable to ErrorUtil with the view's context. Observers check mView for null first, so a
 * reply that arrives after the view is detached is dropped.
 */
package com.pelvatix.dingduoduo.module.edoorid.presenter;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.edoorid.DefaultSettingUseCase;
import com.pelvatix.core.domain.interactor.usecase.edoorid.SavePriceTagSettingUseCase;
import com.pelvatix.core.domain.interactor.usecase.edoorid.SaveScreenSettingUseCase;
import com.pelvatix.data.model.edoorid.EScreenDefaultSettingModel;
import com.pelvatix.data.model.edoorid.SavePriceTagSettingWrapModel;
import com.pelvatix.data.model.edoorid.SaveScreenSettingWrapModel;
import com.pelvatix.data.model.preorder.PreOrderDishesClassifyResModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.edoorid.view.EScreenView;

import java.util.List;

import org.json.JSONException;

public class EScreenPresenter extends BasePresenter<EScreenView> {
    private String TAG = "EScreenPresenter";
    /**
     * Each use case field stays null until its request method first runs, and later requests of
     * the same kind reuse it; destroy() relies on that null to skip use cases that were never
     * created.
     */
    private DefaultSettingUseCase mDefaultSettingUseCase;
    private SavePriceTagSettingUseCase mSavePriceTagSettingUseCase;
    private SaveScreenSettingUseCase mSaveScreenSettingUseCase;

    /**
     * Runs the base teardown first, then disposes each use case that was created; fields that are
     * still null are skipped.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (mDefaultSettingUseCase != null) {
            mDefaultSettingUseCase.dispose();
        }
        if (mSaveScreenSettingUseCase != null) {
            mSaveScreenSettingUseCase.dispose();
        }
        if (mSavePriceTagSettingUseCase != null) {
            mSavePriceTagSettingUseCase.dispose();
        }
    }

    /**
     * Sends a request with an empty Params built without calling any setters; the reply reaches
     * DefaultSettingObserver, which passes its inner data to showDefaultSetting.
     */
    public void requestDefaultSetting() {
        if (mDefaultSettingUseCase == null) {
            mDefaultSettingUseCase = App.getDingduoduoService().create(DefaultSettingUseCase.class);
        }
        DefaultSettingUseCase.Params params = new DefaultSettingUseCase.Params.Builder().build();
        mDefaultSettingUseCase.execute(new DefaultSettingObserver(), params);
    }

    /**
     * Passes every argument unchanged into the save params, one builder call per argument, and
     * executes with SaveScreenSettingObserver, whose success callback is showSaveScreenSetting
     * without any returned data.
     */
    public void requestSaveScreenSetting(String appDeviceID, int callServiceGapTime, int isAllowCallWaiter, int isShowExclusiveServiceTell,
                                         int isShowPrivateCustomImg, int isShowPrivateCustomVideo, int isShowPrivateCustomWelcomeMessage,
                                         int isShowReserveMessage, int imageDisplayStrategy, String privateCustomColor, int refreshTime, int reserveSenseTime,
                                         int showState, int tableAreaID, String tableAreaName, int tableID, String tableName,
                                         String userInfo, String backgroundImg, int notShowTableName) {
        if (mSaveScreenSettingUseCase == null) {
            mSaveScreenSettingUseCase = App.getDingduoduoService().create(SaveScreenSettingUseCase.class);
        }
        // The builder can throw JSONException; when it does, only the stack trace is printed and
        // no request goes out, so the view gets neither a success nor an error callback.
        try {
            SaveScreenSettingUseCase.Params params = new SaveScreenSettingUseCase.Params.Builder()
                    .appDeviceID(appDeviceID)
                    .callServiceGapTime(callServiceGapTime)
                    .isAllowCallWaiter(isAllowCallWaiter)
                    .isShowExclusiveServiceTell(isShowExclusiveServiceTell)
                    .isShowPrivateCustomImg(isShowPrivateCustomImg)
                    .isShowPrivateCustomVideo(isShowPrivateCustomVideo)
                    .isShowPrivateCustomWelcomeMessage(isShowPrivateCustomWelcomeMessage)
                    .isShowReserveMessage(isShowReserveMessage)
                    .imageDisplayStrategy(imageDisplayStrategy)
                    .privateCustomColor(privateCustomColor)
                    .refreshTime(refreshTime)
                    .reserveSenseTime(reserveSenseTime)
                    .showState(showState)
                    .tableAreaID(tableAreaID)
                    .tableAreaName(tableAreaName)
                    .tableID(tableID)
                    .tableName(tableName)
                    .userInfo(userInfo)
                    .backgroundImg(backgroundImg)
                    .notShowTableName(notShowTableName) //0不隐藏，1隐藏
                    .build();
            mSaveScreenSettingUseCase.execute(new SaveScreenSettingObserver(), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors requestSaveScreenSetting for price tags: the menuItems list is handed to the builder
     * as given, and the result goes to SavePriceTagSettingObserver.
     */
    public void requestSavePriceTagSetting(String appDeviceID, int electronPriceTagDesc, String electronPriceTagNameColor, String electronPriceTagPriceColor,
                                           int imageDisplayStrategy, List<PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel> menuItems, int showState,
                                           int tableAreaID, String tableAreaName, int tableID, String tableName, String userInfo, int refreshTime, String electronPriceTagImage) {
        if (mSavePriceTagSettingUseCase == null) {
            mSavePriceTagSettingUseCase = App.getDingduoduoService().create(SavePriceTagSettingUseCase.class);
        }
        // Same failure rule as the screen save: a JSONException while building the params prints a
        // trace and skips the request entirely.
        try {
            SavePriceTagSettingUseCase.Params params = new SavePriceTagSettingUseCase.Params.Builder()
                    .appDeviceID(appDeviceID)
                    .electronPriceTagDesc(electronPriceTagDesc)
                    .electronPriceTagNameColor(electronPriceTagNameColor)
                    .electronPriceTagPriceColor(electronPriceTagPriceColor)
                    .imageDisplayStrategy(imageDisplayStrategy)
                    .menuItems(menuItems)
                    .showState(showState)
                    .tableAreaID(tableAreaID)
                    .tableAreaName(tableAreaName)
                    .tableID(tableID)
                    .tableName(tableName)
                    .userInfo(userInfo)
                    .refreshTime(refreshTime)
                    .electronPriceTagImage(electronPriceTagImage)
                    .build();
            mSavePriceTagSettingUseCase.execute(new SavePriceTagSettingObserver(), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Observer for one default-settings request; a new instance is made for each call.
     */
    private final class DefaultSettingObserver extends DefaultObserver<EScreenDefaultSettingModel> {
        @Override
        public void onNext(EScreenDefaultSettingModel data) {
            // The view may have been detached before the reply arrives, so a null view drops the
            // result.
            if (mView == null) {
                return;
            }
            mView.showDefaultSetting(data.getData());
        }

        @Override
        public void onError(Throwable e) {
            // The base error handling runs first, even when the view is gone; only the handling
            // through ErrorUtil needs a Context from the view.
            super.onError(e);
            if (mView == null) {
                return;
            }
            ErrorUtil.getInstance().handle(mView.getContext(), e);
        }
    }

    /**
     * Observer for one screen-settings save; the response body is ignored and only success is
     * reported.
     */
    private final class SaveScreenSettingObserver extends DefaultObserver<SaveScreenSettingWrapModel> {
        @Override
        public void onNext(SaveScreenSettingWrapModel data) {
            if (mView == null) {
                return;
            }
            mView.showSaveScreenSetting();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView == null) {
                return;
            }
            ErrorUtil.getInstance().handle(mView.getContext(), e);
        }
    }

    /**
     * Observer for one price-tag save; like the screen save, it reports success without passing
     * the response on.
     */
    private final class SavePriceTagSettingObserver extends DefaultObserver<SavePriceTagSettingWrapModel> {
        @Override
        public void onNext(SavePriceTagSettingWrapModel data) {
            if (mView == null) {
                return;
            }
            mView.showSavePriceTagSetting();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView == null) {
                return;
            }
            ErrorUtil.getInstance().handle(mView.getContext(), e);
        }
    }

}
