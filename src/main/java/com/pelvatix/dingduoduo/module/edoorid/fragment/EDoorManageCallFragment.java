/*
 * Shows a paged list of call replies, requesting 20 per page from the presenter and loading the
 * next page when the list reaches its bottom. The presenter reports back through showReplyList,
 * which replaces the list for page 1 and appends for later pages. It also calls showReply after
 * one item was answered, which reloads from page 1. mPageNum and mPageCount are shared between the
 * scroll listener and showReplyList. While the view exists the fragment listens on EventBus, and
 * each EDoorCallPush reloads the list and plays a sound.
 */
package com.pelvatix.dingduoduo.module.edoorid.fragment;

import android.content.res.AssetFileDescriptor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvatix.core.core.websocket.model.response.EDoorCallPush;
import com.pelvatix.data.model.edoorid.ReplyListWrapModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.fragment.BaseFragment;
import com.pelvatix.dingduoduo.module.edoorid.adapter.EDoorManageCallAdapter;
import com.pelvatix.dingduoduo.module.edoorid.presenter.EDoorManageCallPresenter;
import com.pelvatix.dingduoduo.module.edoorid.view.EDoorManageCallView;
import com.pelvatix.dingduoduo.util.FileUtil;
import com.pelvatix.dingduoduo.util.VoiceUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EDoorManageCallFragment extends BaseFragment
        implements HasPresenter<EDoorManageCallPresenter>, EDoorManageCallView {
    private Unbinder unbinder;
    @BindView(R.id.rv_calls)
    RecyclerView rvCalls;

    private EDoorManageCallAdapter mCallAdapter;
    private EDoorManageCallPresenter mPresenter;

    /**
     * mPageNum is the page most recently requested; mPageCount comes from the latest response.
     * Both start at 1, so no second page is requested before the first response arrives.
     */
    private int mPageNum = 1;
    private int mPageCount = 1;
    private AssetFileDescriptor mNewMessage;

    public EDoorManageCallFragment() {
        // Loaded once per fragment instance and reused for every push sound.
        mNewMessage = FileUtil.getRawFileDescription(R.raw.new_message);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_e_door_manage_call, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The presenter must exist before refreshReplayList, which silently does nothing while
        // mPresenter is null.
        initPresenter();
        initView();
        refreshReplayList();
        // Paired with the unregister in onDestroyView, so pushes only arrive while the view is
        // bound.
        EventBus.getDefault().register(this);
        return view;
    }

    public void refreshReplayList() {
        if (mPresenter == null)
            return;
        // Resetting to page 1 makes showReplyList replace the adapter data instead of appending to
        // it.
        mPageNum = 1;
        mPresenter.requestReply(mPageNum, 20);
    }

    private void requestReplyList(int pageNum) {
        mPresenter.requestReply(pageNum, 20);
    }

    private void initView() {
        rvCalls.setLayoutManager(new LinearLayoutManager(requireContext()));
        rvCalls.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(1) is false once the list cannot move further down. With
                // mPageCount 3 and mPageNum 1, the first bottom hit requests page 2; once mPageNum
                // reaches 3, no further request is made.
                if (!recyclerView.canScrollVertically(1)) {
                    if (mPageCount > mPageNum) {
                        mPageNum++;
                        requestReplyList(mPageNum);
                    }
                }
            }
        });
        mCallAdapter = new EDoorManageCallAdapter(R.layout.item_edoor_call);
        mCallAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ReplyListWrapModel.DataDTO.ReplyListDTO item = mCallAdapter.getItem(position);
                // Only items whose reply state is 0 are sent for a reply, using the item's id;
                // clicks on other items do nothing.
                if (item.getReplyState() == 0) {
                    mPresenter.requestReply(item.getId());
                }
            }
        });
        rvCalls.setAdapter(mCallAdapter);
    }

    private void initPresenter() {
        if (mPresenter == null)
            mPresenter = new EDoorManageCallPresenter();
        mPresenter.setView(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EDoorCallPush eDoorCallPush) {
        // rvCalls is null after unbind, so a push that arrives then triggers neither the reload
        // nor the sound.
        if (rvCalls != null) {
            refreshReplayList();
            VoiceUtil.getInstance().startPay(mNewMessage);
        }
    }

    @Override
    public EDoorManageCallPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null)
            unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showReplyList(ReplyListWrapModel.DataDTO data) {
        if (data != null) {
            mPageCount = data.getPageInfo().getPageCount();
            List<ReplyListWrapModel.DataDTO.ReplyListDTO> list = data.getReplyList();
            // The flag is set when the current page is the last or beyond. For example, page 3 of
            // 3 sets it and page 2 of 3 clears it.
            if (mPageNum >= mPageCount) {
                mCallAdapter.setIsShowNoMoreData(true);
            } else {
                mCallAdapter.setIsShowNoMoreData(false);
            }
            if (mPageNum > 1) {
                mCallAdapter.addData(list);
            } else {
                mCallAdapter.setNewData(list);
            }
        } else {
            // A null response clears both the list and the no-more flag.
            mCallAdapter.setIsShowNoMoreData(false);
            mCallAdapter.setNewData(null);
        }
    }

    @Override
    public void showReply() {
        showToast("应答成功");
        // Reloads from page 1 so the answered item shows its new state.
        refreshReplayList();
    }
}
