/*
 * Shows a paged message list and routes taps to order, banquet order, customer or task screens.
 * onCreate binds views, builds the adapter, loads page 1 and wires listeners. Scrolling to the
 * bottom requests the next page until the server-reported page count is reached, and each response
 * is added to mMessageList. Read and navigation flags live on the entries of that same list and
 * are changed from three places: the all-read request, ReadStatusEvent posts on EventBus, and the
 * banquet screen's result. EventBus registration happens in initListener and is undone in
 * onDestroy, along with disposing the use cases.
 */
package com.pelvatix.dingduoduo.module.message.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.message.MessageListUseCase;
import com.pelvatix.core.domain.interactor.usecase.message.ModifyAllMessageStatusUseCase;
import com.pelvatix.data.model.base.CommonModel;
import com.pelvatix.data.model.base.PageInfo;
import com.pelvatix.data.model.message.MessageListResModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.base.ui.dialog.CommonConfirmDialog;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.banquet.activity.BanquetOrderActivity;
import com.pelvatix.dingduoduo.module.manager.activity.CustomerMsgActivity;
import com.pelvatix.dingduoduo.module.manager.activity.HomeTaskActivity;
import com.pelvatix.dingduoduo.module.message.adapter.MessageRecyAdapter;
import com.pelvatix.dingduoduo.module.message.event.ReadStatusEvent;
import com.pelvatix.dingduoduo.module.order.activity.OrderDetailActivity;
import com.pelvatix.dingduoduo.util.DataCacheUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageListActivity extends BaseActivity {

    @BindView(R.id.rv_message_list)
    RecyclerView rvMessageList;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * Renders mMessageList; the flag edits below mutate list entries in place and then call
     * notifyDataSetChanged to redraw.
     */
    private MessageRecyAdapter mMessageRecyAdapter;
    /**
     * Built on the first all-read tap and reused for every later one.
     */
    private CommonConfirmDialog mAllReadConfirmDialog;
    /**
     * Holds every loaded page in order; it is cleared only when a response reports page 1.
     */
    private List<MessageListResModel.Message> mMessageList;
    private MessageListUseCase mMessageListUseCase;
    /**
     * Stays null until the user first confirms all-read; each confirmation replaces it with a new
     * instance.
     */
    private ModifyAllMessageStatusUseCase mModifyAllMessageStatusUseCase;
    /**
     * Last page requested, starting at 1; it only ever grows through the scroll listener.
     */
    private int mPageNo = 1;
    /**
     * Starts at 1 so the scroll listener requests no second page before the first response sets
     * the real total.
     */
    private int mPageCount = 1;


    /**
     * Order matters: views must be bound before initView touches them, and initListener attaches a
     * click listener to the adapter that initView creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        tvTitle.setText("消息列表");
        tvRightText.setVisibility(View.VISIBLE);
        tvRightText.setText("全部已读");

        mMessageRecyAdapter = new MessageRecyAdapter(this);
        rvMessageList.setAdapter(mMessageRecyAdapter);
        // Tells RecyclerView that adapter changes do not resize the RecyclerView itself, so it can
        // skip a full relayout on data changes.
        rvMessageList.setHasFixedSize(true);
        rvMessageList.setItemAnimator(new DefaultItemAnimator());
        rvMessageList.setNestedScrollingEnabled(true);
        rvMessageList.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * The first request fires right away, with mPageNo still at 1.
     */
    private void initData() {
        mMessageListUseCase = App.getDingduoduoService().create(MessageListUseCase.class);
        mMessageList = new ArrayList<>();

        requestData();
    }

    private void initListener() {
        tvLeft.setOnClickListener(v -> finishView());

        tvRightText.setOnClickListener(v -> {
            showAllReadConfirmDialog();
        });

        rvMessageList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 滑到底部，自动加载下一页
                if (!recyclerView.canScrollVertically(1)) {
                    // Example: with mPageCount 3, reaching the bottom on pages 1 and 2 requests
                    // pages 2 and 3; on page 3 the check 3 >= 3 returns without a request. Only a
                    // response can raise mPageCount above 1.
                    if (mPageNo >= mPageCount) return;
                    mPageNo++;
                    requestData();
                }
            }
        });

        // A tap acts only when the message's toDetail flag is 1. The order type picks the target
        // screen, and the message's order ID is passed under the key that screen reads. Types
        // other than 0 to 3 do nothing.
        mMessageRecyAdapter.setOnItemClickedListener((v, position) -> {
            MessageListResModel.Message message = mMessageList.get(position);
            if (message.getToDetail() == 1) {
                switch (message.getOrderType()) {
                    case 0:
                        // 订单
                        Intent intent0 = new Intent(MessageListActivity.this, OrderDetailActivity.class);
                        intent0.putExtra("jump_from", "order_detail_activity");
                        intent0.putExtra("order_id", message.getOrderID());
                        // Passed as a boolean that is true only when isRead equals 1.
                        intent0.putExtra("message_is_read", message.getIsRead() == 1);
                        startActivity(intent0);
                        break;
                    case 1:
                        // 宴会订单
                        Intent intent1 = new Intent(MessageListActivity.this, BanquetOrderActivity.class);
                        intent1.putExtra("banquet_is_show_follow_list", true);
                        intent1.putExtra("is_modify_banquet", true);
                        intent1.putExtra("banquet_order_id", message.getOrderID());
                        intent1.putExtra("message_is_read", message.getIsRead() == 1);
                        // Started for a result so onActivityResult can turn off navigation for
                        // this banquet order's messages.
                        startActivityForResult(intent1, Const.JumpRequestCode.REQUEST_MODIFY_BANQUET_ORDER);
                        break;
                    case 2:
                        // 会员详情
                        Intent intent2 = new Intent(MessageListActivity.this, CustomerMsgActivity.class);
                        intent2.putExtra("customer_id", message.getOrderID());
                        intent2.putExtra("message_is_read", message.getIsRead() == 1);
                        startActivity(intent2);
                        break;
                    case 3:
                        // 任务
                        Intent intent3 = new Intent(MessageListActivity.this, HomeTaskActivity.class);
                        // A task ID is passed only for unread task messages; read ones open the
                        // task screen without one.
                        if (message.getIsRead() != 1) {
                            intent3.putExtra("task_id", message.getOrderID());
                        }
                        startActivity(intent3);
                        break;
                }
            }
        });

        // Paired with the unregister in onDestroy; while registered, onMessageEvent receives
        // ReadStatusEvent posts on the main thread.
        EventBus.getDefault().register(this);
    }

    /**
     * Does nothing while the activity is finishing. Confirm starts the all-read request and then
     * dismisses; cancel only dismisses.
     */
    private void showAllReadConfirmDialog() {
        if (!isFinishing()) {
            if (null == mAllReadConfirmDialog) {
                mAllReadConfirmDialog = new CommonConfirmDialog.Builder(this)
                        .setTitle("是否确认全部已读？")
                        .setPositiveButton(getStringRes(R.string.caption_common_confirm),
                                (dialog, which) -> {
                                    modifyAllMessageStatus();
                                    dialog.dismiss();
                                })
                        .setNegativeButton(getString(R.string.caption_common_cancel),
                                (dialog, which) -> dialog.dismiss())
                        .setCancelableMethod(false)
                        .createDoubleButton();
            }
            mAllReadConfirmDialog.show();
        }
    }

    /**
     * Requests page mPageNo with 20 entries per page. MessageListObserver hides the loading
     * indicator shown here in both onNext and onError.
     */
    private void requestData() {
        showLoading();
        MessageListUseCase.Params params = new MessageListUseCase.Params.Builder()
                .setPageNo(mPageNo)
                .setPageSize(20)
                .build();
        mMessageListUseCase.execute(new MessageListObserver(), params);
    }

    /**
     * Builds a fresh use case on each call and replaces the field, so onDestroy disposes the most
     * recent one; no values are set on the params builder.
     */
    private void modifyAllMessageStatus() {
        showLoading();
        mModifyAllMessageStatusUseCase = App.getDingduoduoService().create(ModifyAllMessageStatusUseCase.class);
        ModifyAllMessageStatusUseCase.Params params = new ModifyAllMessageStatusUseCase.Params.Builder().build();
        mModifyAllMessageStatusUseCase.execute(new ModifyAllMessageObserver(), params);
    }

    /**
     * Marks as read every loaded message whose order ID matches the event's; an event with order
     * ID 0 is ignored. Example: an event for order 42 sets isRead to 1 on every entry with order
     * ID 42, then redraws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ReadStatusEvent event) {
        int orderId = event.getOrderId();
        if (orderId != 0) {
            for (MessageListResModel.Message message : mMessageList) {
                if (message.getOrderID() == orderId) {
                    message.setIsRead(1);
                }
            }
            mMessageRecyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful return from the banquet screen that carries banquet_order_id.
        // Matching messages get toDetail 0, so tapping them no longer opens anything.
        if (resultCode == RESULT_OK && requestCode == Const.JumpRequestCode.REQUEST_MODIFY_BANQUET_ORDER && null != data && data.hasExtra("banquet_order_id")) {
            int orderId = data.getIntExtra("banquet_order_id", 0);

            for (MessageListResModel.Message message : mMessageList) {
                if (message.getOrderID() == orderId) {
                    message.setToDetail(0);
                }
            }
            mMessageRecyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Unregisters from EventBus and disposes whichever use cases exist; the all-read one is null
     * if all-read was never confirmed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (null != mMessageListUseCase) mMessageListUseCase.dispose();
        if (null != mModifyAllMessageStatusUseCase) mModifyAllMessageStatusUseCase.dispose();
    }

    /**
     * Processes one page response. A page-1 response replaces the list, later pages append to it,
     * and mPageCount takes the server's total each time.
     */
    private final class MessageListObserver extends DefaultObserver<MessageListResModel> {

        @Override
        public void onNext(MessageListResModel messageListResModel) {
            super.onNext(messageListResModel);

            hideLoading();
            PageInfo pageInfo = messageListResModel.getData().getPageInfo();

            // Uses the page number in the response, not mPageNo, to decide whether to clear.
            if (pageInfo.getPageNo() == 1) {
                mMessageList.clear();
            }
            mPageCount = pageInfo.getPageCount();
            List<MessageListResModel.Message> resModels = messageListResModel.getData().getResModels();
            // A null page adds nothing; the empty label is shown only when the list holds nothing.
            if (null != resModels) {
                mMessageList.addAll(resModels);
            }

            if (mMessageList.size() > 0) {
                tvEmpty.setVisibility(View.GONE);
            } else {
                tvEmpty.setVisibility(View.VISIBLE);
            }

            // Hands the whole accumulated list to the adapter after every page, not just the new
            // entries.
            mMessageRecyAdapter.setMessageList(mMessageList);
        }

        /**
         * Hides loading and passes the error to ErrorUtil with this activity; mMessageList is left
         * unchanged.
         */
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            hideLoading();
            ErrorUtil.getInstance().handle(MessageListActivity.this, e);
        }
    }

    /**
     * On success, marks every loaded message read locally, resets the cached message count to 0
     * and posts a ReadStatusEvent; this activity is registered too and receives it in
     * onMessageEvent.
     */
    private class ModifyAllMessageObserver extends DefaultObserver<CommonModel> {

        @Override
        public void onNext(CommonModel commonModel) {
            super.onNext(commonModel);

            hideLoading();
            for (MessageListResModel.Message message : mMessageList) {
                message.setIsRead(1);
            }
            mMessageRecyAdapter.notifyDataSetChanged();

            DataCacheUtil.getInstance().setMessageNum(0);
            ReadStatusEvent readStatusEvent = new ReadStatusEvent();
            EventBus.getDefault().post(readStatusEvent);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            hideLoading();
            ErrorUtil.getInstance().handle(MessageListActivity.this, e);
        }
    }
}
