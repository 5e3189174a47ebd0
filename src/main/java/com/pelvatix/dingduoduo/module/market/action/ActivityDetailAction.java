/*
 * Loads one marketing activity's details for an ActivityDetailView. The request method creates the
 * use case on first use, runs it with the booker phone and activity id, and shows loading. The
 * observer hides loading, then passes the nested result model to the view or hands the error to
 * ErrorUtil. destroy disposes the use case.
 */
package com.pelvatix.dingduoduo.module.market.action;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.market.GetMarketingActivityDetailsUseCase;
import com.pelvatix.data.model.market.ActivityDetailWrapModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.Action;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.market.view.ActivityDetailView;

/**
 * 活动详情
 *
 */
public class ActivityDetailAction extends Action<ActivityDetailView> {

  public ActivityDetailAction() {
  }

  /**
   * 请求详情
   *
   * @param bookerTel 预订电话
   * @param id        活动ID
   */
  public void requestGetMarketingActivityDetails(String bookerTel, long id) {
    if (mGetMarketingActivityDetailsUseCase == null) {
      // Created once and reused across requests, so destroy has a single use case to dispose.
      mGetMarketingActivityDetailsUseCase = App.getDingduoduoService().create(GetMarketingActivityDetailsUseCase.class);
    }
    GetMarketingActivityDetailsUseCase.Params params = new GetMarketingActivityDetailsUseCase.Params.Builder()
        .bookerTel(bookerTel).marketingActivityID(id).build();
    mGetMarketingActivityDetailsUseCase.execute(new GetMarketingActivityDetailsObserver(), params);
    mView.showLoading();
  }

  @Override
  protected void destroy() {
    super.destroy();
    if (mGetMarketingActivityDetailsUseCase != null) {
      mGetMarketingActivityDetailsUseCase.dispose();
    }
  }

  private GetMarketingActivityDetailsUseCase mGetMarketingActivityDetailsUseCase;

  private final class GetMarketingActivityDetailsObserver extends DefaultObserver<ActivityDetailWrapModel> {
    @Override
    public void onNext(ActivityDetailWrapModel model) {
      // The result can arrive after the view is gone, so mView is checked before any view call;
      // loading is hidden on success and on error.
      if (mView == null) return;
      mView.hideLoading();
      // Only the nested result model is passed on; the wrapper and its data object must be
      // non-null here.
      mView.showGetMarketingActivityDetails(model.getData().getResModel());
    }

    @Override
    public void onError(Throwable throwable) {
      super.onError(throwable);
      if (mView == null) return;
      mView.hideLoading();
      ErrorUtil.getInstance().handle(mView.getContext(), throwable);
    }
  }

}
