/*
 * Resolves API and push addresses for an environment through two remote lookups and stores them in
 * EnvironmentUtil. fetchGlobalInfo runs before login and fetchGroupInfo after it, using the cached
 * login user's group and shop ids; each success parses the response with updateUrlInfo and then
 * sets its own LiveData, which the activity observes. Only the global lookup also reports failure,
 * by setting false.
 */
package com.pelvatix.dingduoduo.module.login;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.data.model.mine.PersonalMsgModel;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.EnvironmentUtil;
import com.pelvatix.router.GlobalUseCase;
import com.pelvatix.router.GroupUseCase;
import com.pelvatix.router.entity.ResponseEntity;

public class DynamicApiViewModel extends AndroidViewModel {

    private static final String LOG_TAG = DynamicApiViewModel.class.getSimpleName();

    /**
     * Set to true or false by the global lookup; the group LiveData below is only ever set to
     * true.
     */
    private final MutableLiveData<Boolean> fetchApiLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> fetchGroupApiLiveData = new MutableLiveData<>();


    public DynamicApiViewModel(@NonNull Application application) {
        super(application);

    }

    public MutableLiveData<Boolean> renderApiLiveData() {
        return fetchApiLiveData;
    }

    public MutableLiveData<Boolean> renderGroupApiLiveData() {
        return fetchGroupApiLiveData;
    }


    /**
     * Maps the screen's environment key to the zone name the lookups expect: small gives zone1Pre,
     * develop and test give zone1Dohko, online and anything else give zone2Ali; a null env throws
     * in the String switch.
     */
    private String dispatchEnv(String env) {
        String dispatchEnv;
        switch (env) {
            case "small":
                dispatchEnv = "zone1Pre";
                break;
            case "develop":
            case "test":
                dispatchEnv = "zone1Dohko";
                break;
            case "online":
            default:
                dispatchEnv = "zone2Ali";
                break;
        }
        return dispatchEnv;
    }

    private String clientSrc() {
        String clientSrc;
        // The switch key is the literal TIANCAI, so this returns SSD.
        switch ("TIANCAI") {
            case "YANXIAOER":
                clientSrc = "YX2";
                break;
            case "TIANCAI":
                clientSrc = "SSD";
                break;
            default:
                clientSrc = "DDD";
                break;
        }
        return clientSrc;
    }


    public void fetchGlobalInfo(String env) {
        GlobalUseCase useCase = new GlobalUseCase();
        GlobalUseCase.Params params = new GlobalUseCase.Params.Builder()
                .evn(dispatchEnv(env)).clientSrc(clientSrc()).build();
        // A new use case per call; the result arrives through GlobalInfoObserver, not as a return
        // value.
        useCase.execute(new GlobalInfoObserver(), params);
    }

    private final class GlobalInfoObserver extends DefaultObserver<ResponseEntity.Data> {

        @Override
        public void onNext(ResponseEntity.Data value) {
            super.onNext(value);
            Log.i(LOG_TAG, "onNext: " + value.toString());
            updateUrlInfo(value);
            fetchApiLiveData.setValue(true);
        }

        @Override
        public void onError(Throwable t) {
            super.onError(t);
            t.printStackTrace();
            fetchApiLiveData.setValue(false);
        }
    }

    /**
     * Builds a pair of (api, pusher url) pairs, active zone first and inactive second, for
     * EnvironmentUtil; retry state is true only when isRetryLogin is exactly "1", so null or "0"
     * give false.
     */
    private static void updateUrlInfo(ResponseEntity.Data value) {
        String isRetryLogin = value.getIsRetryLogin();
        ResponseEntity.Data.ZoneEntity activeZone = value.getActiveZone();
        Pair<String, String> active = Pair.create(activeZone.getApi(), activeZone.formatPusherUrl());
        ResponseEntity.Data.ZoneEntity notActiveZone = value.getNotActiveZone();
        Pair<String, String> notActive = Pair.create(notActiveZone.getApi(), notActiveZone.formatPusherUrl());
        Pair<Pair<String, String>, Pair<String, String>> dynamicApi = new Pair<>(active, notActive);
        EnvironmentUtil.getInstance().setRetryState(TextUtils.equals(isRetryLogin, "1"));
        EnvironmentUtil.getInstance().updateDynamicUrlInfo(dynamicApi);
    }


    public void fetchGroupInfo(String env) {
        GroupUseCase groupUseCase = new GroupUseCase();
        // Group and shop ids come from the cached login user, so this has to run after a login
        // user is cached; in the activity its only caller is reached from loginSuccess.
        PersonalMsgModel.LoginUserBean loginUserBean = DataCacheUtil.getInstance().getLoginUserBean();
        GroupUseCase.Params params = new GroupUseCase.Params.Builder()
                .groupId(String.valueOf(loginUserBean.getGroupID())).shopId(String.valueOf(loginUserBean.getShopID()))
                .evn(dispatchEnv(env)).clientSrc(clientSrc())
                .build();
        groupUseCase.execute(new GroupInfoObserver(), params);
    }


    private final class GroupInfoObserver extends DefaultObserver<ResponseEntity.Data> {


        /**
         * Stores the addresses, signals the activity, then resets EnvironmentUtil's retry count.
         */
        @Override
        public void onNext(ResponseEntity.Data value) {
            Log.i(LOG_TAG, "onNext: " + value.toString());
            updateUrlInfo(value);
            fetchGroupApiLiveData.setValue(true);
            EnvironmentUtil.getInstance().resetRetryTimes();
        }

        /**
         * Failure is only printed; fetchGroupApiLiveData is left unchanged, so its observers get
         * no signal.
         */
        @Override
        public void onError(Throwable t) {
            super.onError(t);
            t.printStackTrace();
        }
    }


}
