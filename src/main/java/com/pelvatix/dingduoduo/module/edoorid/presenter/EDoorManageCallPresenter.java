/*
 * Fetches a paged list of replies and sends a single reply for a screen id, passing each result to
 * the attached view. Each use case is created on its first request and reused after that, so both
 * fields stay null until their request runs, and destroy disposes only the ones that exist. The
 * observers are inner classes that read the presenter's mView when a result arrives and drop the
 * result if mView is null.
 */
package com.pelvatix.dingduoduo.module.edoorid.presenter;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.edoorid.ReplyListUseCase;
import com.pelvatix.core.domain.interactor.usecase.edoorid.ReplyUseCase;
import com.pelvatix.data.model.edoorid.ReplyListWrapModel;
import com.pelvatix.data.model.edoorid.ReplyWrapModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.edoorid.view.EDoorManageCallView;

public class EDoorManageCallPresenter extends BasePresenter<EDoorManageCallView> {

    /**
     * Created lazily by the paged overload of requestReply; null until that overload first runs.
     */
    private ReplyListUseCase mReplyListUseCase;
    private ReplyUseCase mReplyUseCase;

    /**
     * Assumes a view is attached, since showLoading is called on mView without a null check.
     */
    public void requestReply(int pageNo, int pageSize) {
        if (mReplyListUseCase == null) {
            mReplyListUseCase = App.getDingduoduoService().create(ReplyListUseCase.class);
        }
        // Only the first page shows the loading indicator, so pages 2, 3 and onward load quietly;
        // onNext still calls hideLoading for every page.
        if (pageNo == 1) {
            mView.showLoading();
        }

        ReplyListUseCase.Params params = new ReplyListUseCase.Params.Builder()
                .pageNo(pageNo)
                .pageSize(pageSize)
                .build();

        mReplyListUseCase.execute(new ReplyListObserver(), params);
    }

    /**
     * A separate overload, chosen by its single long argument; it shows no loading, which is why
     * ReplyObserver never hides it.
     */
    public void requestReply(long screenId) {
        if (mReplyUseCase == null) {
            mReplyUseCase = App.getDingduoduoService().create(ReplyUseCase.class);
        }

        ReplyUseCase.Params params = new ReplyUseCase.Params.Builder()
                .id(screenId)
                .build();

        mReplyUseCase.execute(new ReplyObserver(), params);
    }

    @Override
    public void destroy() {
        super.destroy();

        if (mReplyUseCase != null) {
            mReplyUseCase.dispose();
        }

        if (mReplyListUseCase != null) {
            mReplyListUseCase.dispose();
        }
    }

    private final class ReplyListObserver extends DefaultObserver<ReplyListWrapModel> {

        @Override
        public void onNext(ReplyListWrapModel replyListWrapModel) {

            if (mView == null) {
                return;
            }

            mView.hideLoading();
            mView.showReplyList(replyListWrapModel.getData());
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

            if (mView == null) {
                return;
            }

            mView.hideLoading();
            ErrorUtil.getInstance()
                    .handle(
                            mView.getContext(),
                            e
                    );
        }
    }

    private final class ReplyObserver extends DefaultObserver<ReplyWrapModel> {

        @Override
        public void onNext(ReplyWrapModel replyResModel) {

            if (mView == null) {
                return;
            }

            // The reply response body is not read; only success is signalled to the view.
            mView.showReply();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

            if (mView == null) {
                return;
            }

            ErrorUtil.getInstance()
                    .handle(
                            mView.getContext(),
                            e
                    );
        }
    }

}
