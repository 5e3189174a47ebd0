/*
 * Shows a full-screen popup that lists share targets in a RecyclerView, with close and back views
 * that both dismiss it. Item clicks go to the listener given to the constructor. The constructor
 * inflates and binds the layout and then wires the views and the adapter, so the list methods can
 * be called before the popup is shown. Callers replace the whole list with updateShareModel or add
 * and remove single entries. The enterprise-WeChat and preview-picture entries are added at most
 * once, checked by type.
 */
package com.pelvatix.dingduoduo.module.market.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvatix.data.model.othre.ShareModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.module.market.adapter.CommonShareAdapter;

import java.util.ArrayList;
import java.util.List;

public class SharePopupWindow extends PopupWindow {

    @BindView(R.id.iv_close_window)
    View vClose;
    @BindView(R.id.btn_back)
    View btnBack;
    @BindView(R.id.rv_share_types)
    RecyclerView rvShareTypes;
    private BaseQuickAdapter.OnItemClickListener mItemCLickListener;

    private CommonShareAdapter shareAdapter;
    private Unbinder binder;
    /**
     * Still null while the constructor runs, so initRecyclerView gives the adapter null; it is set
     * only by updateShareModel while the popup is hidden.
     */
    private List<ShareModel> shareModels;

    public SharePopupWindow(Context context,BaseQuickAdapter.OnItemClickListener mItemCLickListener) {
        super(context);
        this.mItemCLickListener = mItemCLickListener;
        init(context);
    }

    private void init(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_share_common, null);
        // Binding must come before initView, because the view fields are null until it runs.
        binder = ButterKnife.bind(this, contentView);
        setContentView(contentView);
        //设置窗口宽度
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置窗口高度
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置动画
        setAnimationStyle(R.style.popupwindow_anim);
        //设置焦点
        setFocusable(true);
        // Focusable plus outside-touchable lets a tap outside the content dismiss the popup; the
        // translucent black background fills the full-screen window behind the list.
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x33000000));

        initView();
    }

    private void initView() {
        vClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        initRecyclerView();
    }

    private void initRecyclerView(){
        shareAdapter = new CommonShareAdapter(R.layout.item_share_common);
        shareAdapter.setOnItemClickListener(mItemCLickListener);
        rvShareTypes.setAdapter(shareAdapter);
        rvShareTypes.setOverScrollMode(View.OVER_SCROLL_NEVER);
        shareAdapter.setNewData(shareModels);
    }

    /**
     * While shown, the list goes straight into the adapter. While hidden, it is stored in the
     * field and also set on the adapter.
     */
    public void updateShareModel(List<ShareModel> shareModel){
        if (isShowing()) {
            shareAdapter.setNewData(shareModel);
        } else {
            // The stored list is read only by initRecyclerView, which has already run during
            // construction.
            shareModels = shareModel;
            shareAdapter.setNewData(shareModel);
        }
    }

    public void addShareModel(ShareModel shareModel) {
        shareAdapter.addData(shareModel);
    }

    /**
     * Scans the current entries and returns on the first enterprise-WeChat one, so repeated calls
     * leave a single such entry; otherwise it appends one at the end.
     */
    public void addWeworkShareModel() {
        List<ShareModel> data = shareAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            ShareModel model = data.get(i);
            if (model.getType() == ShareModel.ShareType.WEWORK) {
                return;
            }
        }
        shareAdapter.addData(new ShareModel("企业微信", R.drawable.ic_share_wework, ShareModel.ShareType.WEWORK));
    }

    /**
     * Same check as addWeworkShareModel: the preview-picture entry is appended only if no entry of
     * that type is present.
     */
    public void addCreatePictureShareModel(){
        List<ShareModel> data = shareAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            ShareModel model = data.get(i);
            if(model.getType() == ShareModel.ShareType.CREATE_PICTURE){
                return;
            }
        }
        shareAdapter.addData(new ShareModel("生成预览图", R.drawable.icon_save_to_album, ShareModel.ShareType.CREATE_PICTURE));
    }

    public void removeWeworkShareModel() {
        removeShareModelByType(ShareModel.ShareType.WEWORK);
    }

    public void removeCreatePictureShareModel(){
        removeShareModelByType(ShareModel.ShareType.CREATE_PICTURE);
    }

    /**
     * Removes only the first entry of the given type and returns at once, so the index stays
     * valid; if no entry matches, the list is unchanged.
     */
    private void removeShareModelByType(ShareModel.ShareType type){
        List<ShareModel> data = shareAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            ShareModel model = data.get(i);
            if (model.getType() == type) {
                shareAdapter.remove(i);
                return;
            }
        }
    }

    /**
     * Builds a new list with WeChat friend, WeChat moments and enterprise WeChat, in that order.
     */
    private List<ShareModel> createShareModels() {
        List<ShareModel> shareModels = new ArrayList<>();

        shareModels.add(new ShareModel("微信好友", R.drawable.ic_share_wechat, ShareModel.ShareType.WECHAT_FRIEND));
        shareModels.add(new ShareModel("微信朋友圈", R.drawable.ic_share_friend_circle, ShareModel.ShareType.WECHAT_FRIEND_CIRCLE));
        shareModels.add(new ShareModel("企业微信", R.drawable.ic_share_wework, ShareModel.ShareType.WEWORK));

        return shareModels;
    }
}
