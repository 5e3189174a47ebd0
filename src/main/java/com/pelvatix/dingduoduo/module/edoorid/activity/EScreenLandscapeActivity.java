/*
 * Runs the full-screen display placed on a table, either an e-door screen or a price tag, chosen
 * by the type stored in Config. The activity owns the views and hands timing, dialogs, the image
 * and video carousel and logout to EScreenHandler, attaching itself and the presenter in onCreate
 * and forwarding onResume, onStop and onDestroy to it. Each screen query lands in showQueryScreen,
 * which fills the carousel, the lock cover, the welcome, the booking line or the price tag goods
 * according to the Config switches. A clock change or a failed query restarts the handler's timed
 * refresh.
 */
package com.pelvatix.dingduoduo.module.edoorid.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.pelvatix.data.model.edoorid.QueryScreenWrapModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.common.Config;
import com.pelvatix.dingduoduo.module.edoorid.event.TimeChangeEvent;
import com.pelvatix.dingduoduo.module.edoorid.fragment.EPriceTagFragment;
import com.pelvatix.dingduoduo.module.edoorid.presenter.EScreenHandler;
import com.pelvatix.dingduoduo.module.edoorid.presenter.EScreenLandscapePresenter;
import com.pelvatix.dingduoduo.module.edoorid.view.EScreenLandscapeView;
import com.pelvatix.dingduoduo.util.DigitalUtil;
import com.pelvatix.dingduoduo.util.TimeUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 桌台上的屏幕（横屏）：按本机的设置定时刷新内容，轮播图片和视频，显示欢迎语和预订信息（价签则显示菜品价格），
 * 顾客可呼叫服务员、查看专属服务；收到锁屏推送时锁屏；退出即退出登录。EScreenHandler 做其中的大部分。
 */
public class EScreenLandscapeActivity extends BaseActivity implements HasPresenter<EScreenLandscapePresenter>, EScreenLandscapeView {

    /**
     * Delay in milliseconds before a failed screen query is retried.
     */
    private static final long RETRY_DELAY = 3000;
    private EScreenLandscapePresenter mPresenter;
    /**
     * Attached to this activity and the presenter at the end of onCreate, after the views it may
     * use are set up.
     */
    private final EScreenHandler mHandler = new EScreenHandler();
    private EPriceTagFragment mPriceTagFragment;
    private ViewPager2 vpCenter;
    private TextView tvWelcome;
    private TextView tvReserve;
    private View vLock;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_escreen_landscape);
        mPresenter = new EScreenLandscapePresenter();
        mPresenter.setView(this);
        vpCenter = findViewById(R.id.vp_center);
        tvWelcome = findViewById(R.id.tv_welcome);
        tvReserve = findViewById(R.id.tv_reserve_msg);
        vLock = findViewById(R.id.v_lock);
        Config config = Config.getInstance();
        // A stored type of 1 selects the price tag; any other value gives the e-door screen.
        boolean priceTag = config.getEScreenType() == 1;
        if (priceTag) {
            mPriceTagFragment = (EPriceTagFragment) getSupportFragmentManager().findFragmentById(R.id.fl_price_tag);
            // A restored fragment is reused after recreation instead of adding a second one.
            if (mPriceTagFragment == null) {
                mPriceTagFragment = new EPriceTagFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_price_tag, mPriceTagFragment).commitNow();
            }
        }
        findViewById(R.id.fl_price_tag).setVisibility(priceTag ? View.VISIBLE : View.GONE);
        // The service buttons appear only on the e-door screen and only when their Config switch
        // is 1.
        findViewById(R.id.tv_call_service).setVisibility(!priceTag && config.getEScreenShowCallService() == 1 ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_self_service).setVisibility(!priceTag && config.getEScreenShowSelfService() == 1 ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_call_service).setOnClickListener(v -> mHandler.showCallServiceDialog());
        findViewById(R.id.tv_self_service).setOnClickListener(v -> mHandler.showSelfService());
        findViewById(R.id.tv_logout).setOnClickListener(v -> mHandler.jumpToLogin());
        mHandler.attach(this);
        mHandler.attachPresenter(mPresenter);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mHandler.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mHandler.onStop();
    }

    @Override
    protected void onDestroy() {
        mHandler.onDestroy();
        // Unregistering here balances the register in onCreate, so EventBus stops holding this
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** The date or clock changed: the booking shown may no longer be today's, so refresh now. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TimeChangeEvent event) {
        mHandler.startTimerRefresh();
    }

    @Override
    public void showQueryScreen(QueryScreenWrapModel.DataDTO data) {
        mHandler.attachContent(data);
        mHandler.showImageVideos(vpCenter);
        // A screen state of 1 shows the lock cover over the content.
        vLock.setVisibility(data.getScreenState() == 1 ? View.VISIBLE : View.GONE);
        Config config = Config.getInstance();
        // the welcome and the booking belong to the e-door screen, not to the price tag
        QueryScreenWrapModel.DataDTO.ScreenContentDTO content = mPriceTagFragment == null ? data.getScreenContent() : null;
        // The welcome shows only when its switch is 1 and the text is non-empty; otherwise it is
        // cleared and hidden.
        String welcome = content != null && config.getEScreenShowPrivateWelcome() == 1 ? content.getPrivateCustomWelcomeMessage() : null;
        tvWelcome.setText(welcome);
        tvWelcome.setVisibility(TextUtils.isEmpty(welcome) ? View.GONE : View.VISIBLE);
        QueryScreenWrapModel.DataDTO.ScreenContentDTO.ReserveMessageDTO reserve =
                content != null && config.getEScreenShowReverseMsg() == 1 ? content.getReserveMessage() : null;
        findViewById(R.id.ll_reserve).setVisibility(reserve == null ? View.GONE : View.VISIBLE);
        if (reserve != null) {
            // The line shows the booker's name, the phone passed through phoneHide and the meal
            // time text built from the number as a string.
            tvReserve.setText(getString(R.string.caption_escreen_reserve_msg, reserve.getBookerName(),
                    DigitalUtil.phoneHide(reserve.getBookerTel()), TimeUtil.getMealTimeText(String.valueOf(reserve.getMealTime()))));
        }
        if (mPriceTagFragment != null) {
            // When the reply has no price tag content, the fragment is given null.
            mPriceTagFragment.showGoods(data.getPriceTagContent() == null ? null : data.getPriceTagContent().getMenuItem());
        }
    }

    @Override
    public void showCallServicer() {
        mHandler.showCallServiceSuccessDialog();
    }

    @Override
    public void onNeedRetryQueryScreen() {
        // Posting on a view runs the retry on the main thread after RETRY_DELAY, e.g. 3 seconds
        // after the failure.
        vpCenter.postDelayed(mHandler::startTimerRefresh, RETRY_DELAY);
    }

    @Override
    public EScreenLandscapePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
