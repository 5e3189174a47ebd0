/*
 * Drives a table's electronic screen from an activity: it listens for lock-state pushes, refreshes
 * screen content on a timer, fills a ViewPager2 carousel and shows the service dialogs. Each timer
 * tick turns Config values into a query for EScreenLandscapePresenter. The content that comes back
 * reaches this class through attachContent, and showSelfService, showCallServiceDialog and
 * showImageVideos read it from there. Call attach before anything that touches the activity and
 * attachPresenter before the timer starts. onResume, onStop and onDestroy start and stop the
 * timer, forward to the carousel adapter and undo the EventBus registration. A flag that a delayed
 * Handler runnable resets limits how often the waiter can be called.
 */
package com.pelvatix.dingduoduo.module.edoorid.presenter;

import android.app.Dialog;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvatix.core.core.websocket.model.response.EDoorScreenStatePush;
import com.pelvatix.data.model.edoorid.QueryScreenWrapModel;
import com.pelvatix.data.model.edoorid.ScreenSettingWrapModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.base.ui.dialog.OnOperateListener;
import com.pelvatix.dingduoduo.common.Config;
import com.pelvatix.dingduoduo.module.edoorid.adapter.EScreenLooper2Adapter;
import com.pelvatix.dingduoduo.module.edoorid.dialog.CallServiceDialog;
import com.pelvatix.dingduoduo.module.edoorid.dialog.EScreenLogoutDialog;
import com.pelvatix.dingduoduo.module.edoorid.dialog.SelfServiceDialog;
import com.pelvatix.dingduoduo.module.edoorid.dialog.ServiceCallSuccessDialog;
import com.pelvatix.dingduoduo.module.order.utils.FoodOrderUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EScreenHandler {
    private BaseActivity activity;
    private Gson mGson = new Gson();
    /**
     * Stays null until attachContent is called; showSelfService and showImageVideos check for null
     * before they use it.
     */
    private QueryScreenWrapModel.DataDTO screenDataDTO; // 局部刷新数据
    /**
     * Created on the first setViewPagerData call and reused afterwards, so the pager callback and
     * adapter are set up only once.
     */
    private EScreenLooper2Adapter mEScreenAdapter; // 轮播图
    /**
     * Holds the current interval subscription so stopTimerRefresh and onDestroy can cancel it.
     */
    private Disposable disposable; // 定时刷新
    private EScreenLandscapePresenter mPresenter; // presenter

    /**
     * onEvent is a sticky subscriber, so registering here delivers the last posted
     * EDoorScreenStatePush at once; onDestroy holds the matching unregister.
     */
    public void attach(BaseActivity activity) {
        this.activity = activity;
        EventBus.getDefault().register(this);
    }

    public void attachContent(QueryScreenWrapModel.DataDTO screenDataDTO) {
        this.screenDataDTO = screenDataDTO;
    }

    public void attachPresenter(EScreenLandscapePresenter presenter) {
        mPresenter = presenter;
    }

    /**
     * 测试数据
     */
    private void testData() {
        ViewPager2 vp = activity.findViewById(R.id.vp_center);
        if (null == vp) return;
        String url = "http://media.example/video/sample.mp4";
        String url1 = "https://img.example/group2/sample1.jpg";
        String url2 = "https://img.example/group2/sample2.png";
        List<MultiItemEntity> da = new ArrayList<>();
        da.add(new QueryScreenWrapModel.Video(url));
        da.add(new QueryScreenWrapModel.Image(url1));
        da.add(new QueryScreenWrapModel.Image(url2));
        setViewPagerData(vp, da);
    }

    /**
     * Same as testData but with the video in the middle, which gives a different item order.
     */
    private void testData2() {
        ViewPager2 vp = activity.findViewById(R.id.vp_center);
        if (null == vp) return;
        String url1 = "https://img.example/group2/sample1.jpg";
        String url = "http://media.example/video/sample.mp4";
        String url2 = "https://img.example/group2/sample2.png";

        List<MultiItemEntity> da = new ArrayList<>();
        da.add(new QueryScreenWrapModel.Image(url1));
        da.add(new QueryScreenWrapModel.Video(url));
        da.add(new QueryScreenWrapModel.Image(url2));
        setViewPagerData(vp, da);
    }

    /**
     * 定时器 每隔n分钟调用queryScreen刷新
     */
    public void startTimerRefresh() {
        // Cancels any running interval first, so repeated onResume calls do not stack timers.
        stopTimerRefresh();
        int refreshTime = Config.getInstance().getEScreenRefreshDuration();
        // A zero or negative configured duration falls back to 5 minutes.
        if (refreshTime <= 0) refreshTime = 5;
        // The initial delay of 0 fires the first tick at once; with refreshTime 3 the ticks come
        // at 0, 3, 6… minutes, so every start refreshes immediately.
        Observable observable = Observable.interval(0, refreshTime, TimeUnit.MINUTES);
        // Ticks are observed on the main thread, so requestData and the presenter call run on the
        // UI thread.
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Kept so the subscription can be disposed later.
                disposable = d;
            }

            @Override
            public void onNext(Long aLong) {
                requestData();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The field is not cleared, so calling this again only disposes the same subscription again.
     */
    public void stopTimerRefresh() {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * 根据类型请求数据
     */
    private void requestData() {
        Config instance = Config.getInstance();
        ScreenSettingWrapModel.DataDTO.PriceTagSettingDTO priceS = null;
        ScreenSettingWrapModel.DataDTO.ScreenSettingDTO mS = null;
        int tableId = instance.getEScreenTableId();
        int type = instance.getEScreenType();
        int reverseTime = instance.getEScreenReserveFeelTime();
        if (type == 0) {
            type = 1;
            mS = new ScreenSettingWrapModel.DataDTO.ScreenSettingDTO();
            mS.setIsAllowCallWaiter(instance.getEScreenShowCallService());
            mS.setIsShowPrivateCustomImg(instance.getEScreenShowPrivateImage());
            mS.setIsShowPrivateCustomVideo(instance.getEScreenShowPrivateVideo());
            mS.setIsShowPrivateCustomWelcomeMessage(instance.getEScreenShowPrivateWelcome());
            mS.setIsShowReserveMessage(instance.getEScreenShowReverseMsg());
            mS.setNotShowTableName(instance.getEScreenShowTableName());
            mS.setIsShowExclusiveServiceTell(instance.getEScreenShowSelfService());
            mS.setReserveFeelTime(instance.getEScreenReserveFeelTime());
            mS.setCallServiceGapTime(instance.getEScreenCallServiceDuration());
            mS.setRefreshTime(instance.getEScreenRefreshDuration());
            mS.setImageDisplayStrategy(instance.getEScreenImageVideoFrom());
            mS.setShowState(instance.getEScreenStyle());
        } else if (type == 1) {
            type = 2;
            priceS = new ScreenSettingWrapModel.DataDTO.PriceTagSettingDTO();
            priceS.setElectronPriceTagDesc(instance.getEScreenEtagShowDesc());
            priceS.setElectronPriceTagImage(instance.getEScreenEtagLogo());
            // The dish list is stored as a JSON string; the TypeToken keeps the generic element
            // type for Gson. When the string is empty or null, no menu item list is set.
            String dishesStr = instance.getEScreenDishes();
            if (!TextUtils.isEmpty(dishesStr)) {
                List<ScreenSettingWrapModel.DataDTO.PriceTagSettingDTO.MenuItemDTO> list = mGson.fromJson(dishesStr, new TypeToken<List<ScreenSettingWrapModel.DataDTO.PriceTagSettingDTO.MenuItemDTO>>() {
                }.getType());
                priceS.setMenuItem(list);
            }
        } else {
            type = 1;
        }
        // reverseTime goes out as its own argument even when it is also inside mS.
        mPresenter.requestQueryScreen(priceS, mS, instance.getEScreenImageVideoFrom(), tableId, type, reverseTime);
    }

    /**
     * 锁屏
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EDoorScreenStatePush push) {
        if (activity == null) return;
        View vLock = activity.findViewById(R.id.v_lock);
        if (vLock == null) return;
        int screenState = push.getScreenState();

        int tableID = push.getTableID();
        if (tableID != Config.getInstance().getEScreenTableId()) return;
        if (screenState == 0) {
            vLock.setVisibility(View.GONE);
        } else if (screenState == 1) {
            vLock.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the "no exclusive service" toast unless the content, its screen content and its
     * exclusive service are all non-null; showSelfServiceDialog then checks the name and phone.
     */
    public void showSelfService() {
        if (screenDataDTO == null) {
            activity.showToast("暂无专属服务");
            return;
        }
        QueryScreenWrapModel.DataDTO.ScreenContentDTO screenContentDTO = screenDataDTO.getScreenContent();
        if (screenContentDTO == null) {
            activity.showToast("暂无专属服务");
            return;
        }
        QueryScreenWrapModel.DataDTO.ScreenContentDTO.ExclusiveServiceDTO exS = screenContentDTO.getExclusiveService();
        if (null != exS) {
            showSelfServiceDialog();
        } else {
            activity.showToast("暂无专属服务");
        }
    }

    /**
     * Confirming dismisses the dialog and logs out through FoodOrderUtils; cancel takes no action
     * here.
     */
    public void jumpToLogin() {
        new EScreenLogoutDialog(activity, new OnOperateListener() {
            @Override
            public void onConfirm(Dialog dialog) {
                dialog.dismiss();
                FoodOrderUtils.logout(activity);
            }

            @Override
            public void onCancel(Dialog dialog) {

            }
        }).show();
    }

    public void showCallServiceSuccessDialog() {
        new ServiceCallSuccessDialog(activity).show();
    }

    /**
     * 专属服务
     */
    private void showSelfServiceDialog() {
        QueryScreenWrapModel.DataDTO.ScreenContentDTO.ExclusiveServiceDTO data = screenDataDTO.getScreenContent().getExclusiveService();
        String name = data.getUserSeviceName();
        String mobile = data.getUserSeviceMobile();
        if (TextUtils.isEmpty(name) && TextUtils.isEmpty(mobile)) {
            activity.showToast("暂无专属服务");
            return;
        }
        new SelfServiceDialog(activity).show(name, mobile);
    }

    /**
     * 规定时间内最多能呼叫一次服务
     */
    public void showCallServiceDialog() {
        if (canShowCallService) {
            new CallServiceDialog(activity, new OnOperateListener() {
                @Override
                public void onConfirm(Dialog dialog) {
                    dialog.dismiss();
                    //请求呼叫
                    handler.postDelayed(callServiceTimeRunnable, Config.getInstance().getEScreenCallServiceDuration() * 60 * 1000);
                    canShowCallService = false;
                    mPresenter.requestCallServicer(Config.getInstance().getEScreenTableId(), screenDataDTO.getOrderID(), screenDataDTO.getOrderType());
                }

                @Override
                public void onCancel(Dialog dialog) {

                }
            }).show();
        } else {
            activity.showToast(Config.getInstance().getEScreenCallServiceDuration() + "分钟内允许呼叫一次，请稍后再试");
        }
    }

    /**
     * A Handler built without a Looper binds to the looper of the thread that constructs
     * EScreenHandler, and the reset runnable runs there.
     */
    private Handler handler = new Handler();
    /**
     * Starts true; only callServiceTimeRunnable sets it back to true.
     */
    private boolean canShowCallService = true;
    private Runnable callServiceTimeRunnable = new Runnable() {
        @Override
        public void run() {
            canShowCallService = true;
        }
    };

    /**
     * EMenu的ImageVideo展示
     */
    public void showImageVideos(ViewPager2 vp) {
        if (screenDataDTO == null) return;
        Config config = Config.getInstance();
        List<QueryScreenWrapModel.Image> presentImages = screenDataDTO.getShowShopImgs();
        List<QueryScreenWrapModel.Image> tableImages = screenDataDTO.getTableImgs();
        List<QueryScreenWrapModel.Image> exportImages = screenDataDTO.getCycleImgs();
        List<QueryScreenWrapModel.Video> exportVideos = screenDataDTO.getCycleVideos();
        QueryScreenWrapModel.DataDTO.ScreenContentDTO content = screenDataDTO.getScreenContent();

        List<QueryScreenWrapModel.Image> pcImgs = content != null ? content.getPrivateCustomImgs() : null;
        List<QueryScreenWrapModel.Video> pcVideos = content != null ? content.getPrivateCustomVideos() : null;

        int mImageRequestType = config.getEScreenImageVideoFrom();
        //是否展示专属食物图片
        int mPrivateCustomWImage = config.getEScreenShowPrivateImage();
        //是否展示专属食物视频
        int mPrivateCustomWVideo = config.getEScreenShowPrivateVideo();

        List<MultiItemEntity> mData = new ArrayList<>();
        if (config.getEScreenType() == 0) {
            //专属食物
            if (mPrivateCustomWVideo == 1 && pcVideos != null && !pcVideos.isEmpty()) {
                mData.addAll(pcVideos);
            }
            if (mPrivateCustomWImage == 1 && pcImgs != null && !pcImgs.isEmpty()) {
                mData.addAll(pcImgs);
            }
            if (mData.isEmpty()) {
                if (mImageRequestType == 0) {
                    if (presentImages != null && !presentImages.isEmpty()) {
                        mData.addAll(presentImages);
                    }
                } else if (mImageRequestType == 1) {
                    if (tableImages != null && !tableImages.isEmpty()) {
                        mData.addAll(tableImages);
                    }
                } else if (mImageRequestType == 2) {
                    if (exportVideos != null && !exportVideos.isEmpty()) {
                        mData.addAll(exportVideos);
                    }
                    if (exportImages != null && !exportImages.isEmpty()) {
                        mData.addAll(exportImages);
                    }
                }
            }
        } else {
            int requestType = Config.getInstance().getEScreenImageVideoFrom();
            if (requestType == 1) {
                if (tableImages != null && !tableImages.isEmpty()) {
                    mData.addAll(tableImages);
                }
            } else if (requestType == 2) {
                if (exportVideos != null && !exportVideos.isEmpty()) {
                    mData.addAll(exportVideos);
                }
                if (exportImages != null && !exportImages.isEmpty()) {
                    mData.addAll(exportImages);
                }
            }
        }
        // An empty list is still passed on and replaces the previous items.
        setViewPagerData(vp, mData);
    }

    private void setViewPagerData(ViewPager2 vp, List<MultiItemEntity> da) {
        // On first use this creates the adapter, forwards page selection and scroll-state changes
        // to it, and sets it on the pager; later calls only swap the data.
        if (mEScreenAdapter == null) {
            mEScreenAdapter = new EScreenLooper2Adapter(null);
            vp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    mEScreenAdapter.onPageSelect(position);
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    super.onPageScrollStateChanged(state);
                    mEScreenAdapter.onPageScrollStateChanged(vp, state);
                }
            });
            vp.setAdapter(mEScreenAdapter);
        }
        if (da != null && !da.isEmpty()) {
            // Keeps up to two pages on each side of the current one alive, but only when there is
            // data to show.
            vp.setOffscreenPageLimit(2);
        }
        // The pager is handed to the adapter on every call, before the new data.
        mEScreenAdapter.attachViewPager(vp);
        mEScreenAdapter.setNewDataM(da);
    }

    /**
     * Releases the adapter, disposes the timer, drops any pending call-service reset and
     * unregisters from EventBus, undoing attach.
     */
    public void onDestroy() {
        if (mEScreenAdapter != null) {
            mEScreenAdapter.onDestroy();
        }
        if (disposable != null) disposable.dispose();
        handler.removeCallbacks(callServiceTimeRunnable);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Pauses the adapter and the refresh timer; onResume restarts both.
     */
    public void onStop() {
        if (mEScreenAdapter != null) mEScreenAdapter.onStop();
        stopTimerRefresh();
    }

    public void onResume() {
        if (mEScreenAdapter != null) mEScreenAdapter.onResume();
        // Restarting the timer triggers an immediate refresh because the interval has no initial
        // delay.
        startTimerRefresh();
    }
}
