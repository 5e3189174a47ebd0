/*
 * Shows marketing activities one area at a time, filtered by a status tab and a search box, and
 * shares a chosen activity through a popup of channels. onCreateView binds the views, builds the
 * presenter with its three actions, wires the widgets and asks for the area list.
 * showListActivityArea then picks an area, and refreshData requests its activities, which arrive
 * in showListMarketingActivityForMarketing. A share tap stores mSelectItem and shareUrl, opens the
 * popup and queries poster data; picking a channel loads the thumbnail and then runs
 * shareActivity. Later callbacks read that shared state, so it must be set first.
 */
package com.pelvatix.dingduoduo.module.market.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.pelvatix.data.model.base.WeworkShareWrapModel;
import com.pelvatix.data.model.market.ActivityAreaWrapModel;
import com.pelvatix.data.model.market.MarketActivityWrapModel;
import com.pelvatix.data.model.market.MarketSharePosterWrapModel;
import com.pelvatix.data.model.mine.PersonalMsgModel;
import com.pelvatix.data.model.othre.ShareModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.fragment.BaseFragment;
import com.pelvatix.dingduoduo.module.common.action.WeworkShareConfigAction;
import com.pelvatix.dingduoduo.module.common.view.WeworkShareConfigView;
import com.pelvatix.dingduoduo.module.market.action.MarketPosterAction;
import com.pelvatix.dingduoduo.module.market.action.ShareCountAction;
import com.pelvatix.dingduoduo.module.market.activity.FoodOutSaleDetailActivity;
import com.pelvatix.dingduoduo.module.market.activity.MarketPosterActivity;
import com.pelvatix.dingduoduo.module.market.activity.PromotionsDetailActivity;
import com.pelvatix.dingduoduo.module.market.activity.WelfareDetailActivity;
import com.pelvatix.dingduoduo.module.market.adapter.MarketCombineAdapter;
import com.pelvatix.dingduoduo.module.market.popup.SharePopupWindow;
import com.pelvatix.dingduoduo.module.market.presenter.MarketPresenter;
import com.pelvatix.dingduoduo.module.market.view.MarketPosterView;
import com.pelvatix.dingduoduo.module.market.view.MarketView;
import com.pelvatix.dingduoduo.module.market.view.ShareCountView;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.EnvironmentUtil;
import com.pelvatix.dingduoduo.util.WechatShareUtil;

import java.util.List;

public class MarketFragment extends BaseFragment implements HasPresenter<MarketPresenter>, MarketView, ShareCountView, WeworkShareConfigView, MarketPosterView {

    /**
     * These fields are filled by MarketFragment_ViewBinding when ButterKnife.bind runs in
     * onCreateView, and are set back to null by unbind.
     */
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rg_top)
    RadioGroup rgTop;
    @BindView(R.id.rb_shop)
    RadioButton rbShop;
    @BindView(R.id.rb_welfare)
    RadioButton rbWelfare;
    @BindView(R.id.rb_outsale)
    RadioButton rbOutSale;

    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.tab_status)
    TabLayout tabStatus;
    @BindView(R.id.v_empty)
    View vEmpty;

    /**
     * Kept so onDestroyView can release the view bindings.
     */
    private Unbinder unbinder;


    private MarketPresenter mPresenter;
    private MarketCombineAdapter mCombineAdapter;
    /**
     * -1 means no area is chosen yet, and refreshData sends nothing until showListActivityArea
     * sets a real ID.
     */
    private int mMarketingAreaID = -1;//1 门店营销 2 福利卡 3 外卖
    /**
     * Status filter sent with each list request: 0, 30 or 40, set from status tab positions 0, 1
     * and 2.
     */
    private int mActivityStatus = 0;
    /**
     * Set by the share button and then read by the share URL, the popup channels, the poster
     * query, shareActivity and the WeWork callback.
     */
    private MarketActivityWrapModel.DataDTO.ResModelsDTO.MarketingActivityListDTO mSelectItem;
    private String shareUrl;
    /**
     * Thumbnail for the current share, or null when the image failed to load.
     */
    private Bitmap shareBitmap;
    private SharePopupWindow sharePopupWindow;
    /**
     * Latest poster query result; when it is non-null the popup offers the create-picture entry.
     */
    private MarketSharePosterWrapModel.DataDTO mPosterModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_market, container, false);
        // Binding must come before initView because the init methods use the bound views.
        unbinder = ButterKnife.bind(this, view);
        // The presenter must exist before the area request and before any listener can call
        // refreshData.
        initPresenter();
        initView();
        requestListMarketingActivityArea();
        return view;
    }

    private void initView() {
        initSearch();
        initTopTab();
        initStatusTab();
        initRecyclerView();
    }

    private void requestListMarketingActivityArea() {
        mPresenter.requestListMarketingActivityArea();
    }

    private void initRecyclerView() {
        // Starts with no data, so the empty layout set on the next line shows until a list
        // arrives.
        mCombineAdapter = new MarketCombineAdapter(null, 0);
        mCombineAdapter.setEmptyView(R.layout.layout_empty_data, rvData);
        mCombineAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The item's own area ID picks the detail screen, not the selected radio button;
                // IDs other than 1, 2 and 3 open nothing.
                MarketActivityWrapModel.DataDTO.ResModelsDTO.MarketingActivityListDTO item = (MarketActivityWrapModel.DataDTO.ResModelsDTO.MarketingActivityListDTO) adapter.getItem(position);

                if (item.getMarketingAreaID() == 1) {
                    PromotionsDetailActivity.start(requireActivity(), item.getId());
                } else if (item.getMarketingAreaID() == 2) {
                    WelfareDetailActivity.start(requireActivity(), item.getId());
                } else if (item.getMarketingAreaID() == 3) {
                    FoodOutSaleDetailActivity.start(requireActivity(), item.getId());
                }
            }
        });
        mCombineAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //分享
                mSelectItem = (MarketActivityWrapModel.DataDTO.ResModelsDTO.MarketingActivityListDTO) mCombineAdapter.getItem(position);
                // The cached login user supplies the group, shop and user IDs for the query
                // string.
                PersonalMsgModel.LoginUserBean loginUserBean = DataCacheUtil.getInstance().getLoginUserBean();

                // The branches differ only in the path segment; for area 2, group 5, shop 7,
                // activity 42 and user 9 the URL is the base followed by
                // welfarecenter?groupID=5&shopID=7&marketingActivityID=42&sharingUserID=9.
                if (mSelectItem.getMarketingAreaID() == 1) {
                    // 营销分享
                    // {当前环境分享地址}marketcenter?groupID={groupID}&shopID={shopID}&marketingActivityID={活动id}&sharingUserID={分享员工id}
                    shareUrl = EnvironmentUtil.getInstance().getCurrentEnvironmentModel().getBaseWechatShareUrl() +
                            "marketcenter"
                            + "?groupID=" + loginUserBean.getGroupID()
                            + "&shopID=" + loginUserBean.getShopID()
                            + "&marketingActivityID=" + mSelectItem.getId()
                            + "&sharingUserID=" + loginUserBean.getId();
                } else if (mSelectItem.getMarketingAreaID() == 2) {
                    //福利卡分享
                    shareUrl = EnvironmentUtil.getInstance().getCurrentEnvironmentModel().getBaseWechatShareUrl() +
                            "welfarecenter"
                            + "?groupID=" + loginUserBean.getGroupID()
                            + "&shopID=" + loginUserBean.getShopID()
                            + "&marketingActivityID=" + mSelectItem.getId()
                            + "&sharingUserID=" + loginUserBean.getId();
                } else if (mSelectItem.getMarketingAreaID() == 3) {
                    shareUrl = EnvironmentUtil.getInstance().getCurrentEnvironmentModel().getBaseWechatShareUrl() +
                            "takeoutcenter"
                            + "?groupID=" + loginUserBean.getGroupID()
                            + "&shopID=" + loginUserBean.getShopID()
                            + "&marketingActivityID=" + mSelectItem.getId()
                            + "&sharingUserID=" + loginUserBean.getId();
                }
                // shareUrl must be set first, because the poster callback copies it into the
                // poster model.
                showSharePopupWindow();

            }
        });
        rvData.setAdapter(mCombineAdapter);
    }

    private void initStatusTab() {
        tabStatus.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Any other tab position keeps the previous status but still triggers a refresh.
                switch (tab.getPosition()) {
                    case 0:
                        mActivityStatus = 0;
                        break;
                    case 1:
                        mActivityStatus = 30;
                        break;
                    case 2:
                        mActivityStatus = 40;
                        break;
                }
                refreshData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initTopTab() {
        // This runs before the listener is attached, so the first check leaves mMarketingAreaID at
        // -1 and sends no request.
        rgTop.check(R.id.rb_shop);
        rgTop.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // rgTop.check calls from showListActivityArea also reach this listener when they
                // change the checked button.
                int id = group.getCheckedRadioButtonId();

                switch (id) {
                    case R.id.rb_shop:
                        mMarketingAreaID = 1;
                        break;
                    case R.id.rb_welfare:
                        mMarketingAreaID = 2;
                        break;
                    case R.id.rb_outsale:
                        mMarketingAreaID = 3;
                        break;
                }
                refreshData();
            }
        });
    }

    private void initSearch() {
        // Stays disabled until the first activity list arrives and
        // showListMarketingActivityForMarketing enables it.
        etSearch.setEnabled(false);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // initSearch runs before initRecyclerView, so the adapter can still be null here;
                // the adapter filters the data it was given through setAllData.
                if (mCombineAdapter != null) {
                    mCombineAdapter.setFilterData(s.toString());
                }
            }
        });
    }

    private void showSharePopupWindow() {
        // A new popup is built for each share tap; its item click loads the thumbnail first and
        // then shares.
        sharePopupWindow = new SharePopupWindow(
                requireContext(),
                new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                        ShareModel item = (ShareModel) adapter.getItem(position);

                        createBitmapFromUrl(item);
                    }
                }
        );


        sharePopupWindow.showAtLocation(rvData, Gravity.CENTER, 0, 0);

        // The channel entries come from the selected item's sharing channel value.
        sharePopupWindow.updateShareModel(
                WechatShareUtil.createShareModelsFromChannels(
                        mSelectItem.getSharingChannel()
                )
        );
        // Sent after the popup is shown; the reply adds or removes the create-picture entry while
        // the popup is open.
        requestCreatePosterConfig();
    }



    /**
     * The null check creates the presenter and its actions only once, while setView always runs so
     * the presenter points at this fragment. The actions are registered so getActionByType can
     * find them later.
     */
    private void initPresenter() {
        if (mPresenter == null) {
            mPresenter = new MarketPresenter();
            ShareCountAction action = new ShareCountAction();
            action.setView(this);
            mPresenter.addAction(action);

            WeworkShareConfigAction action2 = new WeworkShareConfigAction();
            action2.setView(this);
            mPresenter.addAction(action2);

            MarketPosterAction action3 = new MarketPosterAction();
            action3.setView(this);
            mPresenter.addAction(action3);
        }
        mPresenter.setView(this);
    }

    /**
     * Sends the employee ID and the activity ID; with no cached login user nothing is sent.
     */
    private void requestShareCount() {
        PersonalMsgModel.LoginUserBean loginUserBean = DataCacheUtil.getInstance().getLoginUserBean();
        if (loginUserBean != null) {
            int empId = loginUserBean.getId();
            mPresenter.requestShareCount(empId, mSelectItem.getId());
        }
    }


    /**
     * The result of the share count request is not shown.
     */
    @Override
    public void showIncreaseSharingCount() {

    }

    @Override
    public MarketPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void showListMarketingActivityForMarketing(List<MarketActivityWrapModel.DataDTO.ResModelsDTO> data) {
        // Reapplies the current search text so the new list appears already filtered.
        etSearch.setEnabled(true);
        mCombineAdapter.setAllData(data);
        mCombineAdapter.setFilterData(etSearch.getText().toString());
    }

    @Override
    public void showListActivityArea(List<ActivityAreaWrapModel.DataDTO.ResModelsDTO> data) {
        // On an empty list only the empty view is shown; the radio buttons and the current area
        // stay as they were.
        if (data == null || data.isEmpty()) {
            vEmpty.setVisibility(View.VISIBLE);
        } else {
            vEmpty.setVisibility(View.GONE);

            // All buttons are hidden first, then only the areas returned are shown, using the
            // names from the server.
            rbShop.setVisibility(View.GONE);
            rbWelfare.setVisibility(View.GONE);
            rbOutSale.setVisibility(View.GONE);

            // Keeps the current area if the list still contains it, otherwise falls back to the
            // first entry. With current area 2 and returned areas 1 and 3, defaultArea becomes 1;
            // on the first load the current area is -1, so the first entry is used.
            int defaultArea = -1;

            for (int i = 0; i < data.size(); i++) {
                ActivityAreaWrapModel.DataDTO.ResModelsDTO item = data.get(i);
                int id = item.getMarketingAreaID();
                String name = item.getMarketingAreaName();
                if (id == mMarketingAreaID) {
                    defaultArea = mMarketingAreaID;
                }
                // An area ID other than 1, 2 or 3 gets no button.
                if (id == 1) {
                    rbShop.setVisibility(View.VISIBLE);
                    rbShop.setText(name);
                } else if (id == 2) {
                    rbWelfare.setVisibility(View.VISIBLE);
                    rbWelfare.setText(name);
                } else if (id == 3) {
                    rbOutSale.setVisibility(View.VISIBLE);
                    rbOutSale.setText(name);
                }
            }

            if (defaultArea == -1) {
                defaultArea = data.get(0).getMarketingAreaID();
            }
            mMarketingAreaID = defaultArea;

            // When the chosen ID is not 1, 2 or 3, mMarketingAreaID is still set, but nothing is
            // checked or requested.
            if (defaultArea == 1) {
                rgTop.check(R.id.rb_shop);
                refreshData();
            } else if (defaultArea == 2) {
                rgTop.check(R.id.rb_welfare);
                refreshData();
            } else if (defaultArea == 3) {
                rgTop.check(R.id.rb_outsale);
                refreshData();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            // Clears the bound view fields so they are not used after the view is gone.
            unbinder.unbind();
        }
    }

    private void createBitmapFromUrl(ShareModel item) {
        // Every channel waits for the thumbnail first. If the load fails, the share goes on
        // without a thumbnail.
        Glide.with(getContext()).asBitmap()
                .load(mSelectItem.getThumbnailUrl())
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                        // The loaded image is reduced by createBitmapThumbnail before it is stored
                        // for the share call.
                        shareBitmap = WechatShareUtil.createBitmapThumbnail(resource, false);
                        shareActivity(item);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // Set to null so the previous item's thumbnail is not reused.
                        shareBitmap = null;
                        shareActivity(item);
                    }
                });
    }

    private void shareActivity(ShareModel model) {
        // The share count is requested for every channel before it is dispatched, including a
        // create-picture tap with no poster data.
        requestShareCount();
        switch (model.getType()) {
            // Friend and moments sharing call the same method and differ only in the last
            // argument, 0 or 1.
            case WECHAT_FRIEND:
                WechatShareUtil.shareWebToWechatFriend(
                        mSelectItem.getSharingTheme(),
                        mSelectItem.getSharingContent(),
                        shareBitmap,
                        shareUrl,
                        0
                );
                break;
            case WECHAT_FRIEND_CIRCLE:
                WechatShareUtil.shareWebToWechatFriend(
                        mSelectItem.getSharingTheme(),
                        mSelectItem.getSharingContent(),
                        shareBitmap,
                        shareUrl,
                        1
                );
                break;
            // WeWork does not share directly here; it fetches the config, and the share goes on in
            // onGetWeworkShareConfig.
            case WEWORK:
                WeworkShareConfigAction action = (WeworkShareConfigAction) mPresenter.getActionByType(WeworkShareConfigAction.class);
                action.requestGetWeworkShareConfig();
                break;
            case CREATE_PICTURE:
                // With no poster data yet, this channel does nothing except dismiss the popup.
                if (mPosterModel != null) {
                    MarketPosterActivity.start(requireContext(), mPosterModel, mSelectItem.getMarketingAreaID(), mSelectItem.getSharingChannel());
                }
                break;


        }
        // The popup closes after any channel is handled.
        if (sharePopupWindow != null) {
            sharePopupWindow.dismiss();
        }
    }

    @Override
    public void onGetWeworkShareConfig(WeworkShareWrapModel.WeworkShareConfig data) {
        // A missing config and a config not active for Android give the same toast.
        if (data == null) {
            showToast(getStringRes(R.string.no_supoort_wework_share));
        } else {
            if (!data.isActiveOfAndroid()) {
                showToast(getStringRes(R.string.no_supoort_wework_share));
            } else {
                // The config supplies the corp ID, agent ID and scheme, while the title, content,
                // URL and thumbnail (which may be null) come from the selected item's share state.
                WeworkShareWrapModel.WeworkShareConfig.ModelDTO model = data.getModel();

                String agentID = model.getAgentID();
                String corpID = model.getCorpID();
                String schema = model.getSchema();

                WechatShareUtil.sendMessageToWorkWx(
                        WechatShareUtil.getWWMediaLink(
                                mSelectItem.getSharingTheme(),
                                mSelectItem.getSharingContent(),
                                shareUrl,
                                shareBitmap,
                                corpID,
                                agentID
                        ), schema, null
                );
            }
        }
    }

    /**
     * Returns early while the area is -1; otherwise it requests the current area with the current
     * status.
     */
    public void refreshData() {
        if (mMarketingAreaID == -1) {
            return;
        }
        mPresenter.requestListMarketingActivityForMarketing(mMarketingAreaID, mActivityStatus);
    }

    /**
     * Fetching the areas again re-selects an area and refreshes the list through
     * showListActivityArea.
     */
    public void refreshAreaData() {
        requestListMarketingActivityArea();
    }

    private void requestCreatePosterConfig() {
        MarketPosterAction action = (MarketPosterAction) mPresenter.getActionByType(MarketPosterAction.class);

        // Both IDs are sent as strings by joining them with an empty string.
        action.requestQueryMarketingSharePoster(mSelectItem.getId() + "", mSelectItem.getMarketingAreaID() + "");

    }

    @Override
    public void showQueryMarketingSharePoster(MarketSharePosterWrapModel.DataDTO data) {
        mPosterModel = data;
        if (mPosterModel != null) {
            // Copies the current shareUrl into the poster model so MarketPosterActivity gets the
            // same link.
            mPosterModel.setShareUrl(shareUrl);
            if (sharePopupWindow != null) {
                sharePopupWindow.addCreatePictureShareModel();
            }
        } else {
            if (sharePopupWindow != null) {
                sharePopupWindow.removeCreatePictureShareModel();
            }
        }
    }
}
