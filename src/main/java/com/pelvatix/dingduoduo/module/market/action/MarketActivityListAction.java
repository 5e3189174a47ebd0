/*
 * Loads a page of recommended marketing activities for a MarketActivityListView. The request
 * method shows loading, lazily creates one MarketActivityListUseCase, and executes it with every
 * filter and paging argument packed into Params. The observer hides loading and delivers the whole
 * model, or routes the failure to ErrorUtil. destroy disposes the use case.
 */
package com.pelvatix.dingduoduo.module.market.action;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.market.MarketActivityListUseCase;
import com.pelvatix.data.model.market.MarketActivityListModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.Action;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.market.view.MarketActivityListView;

/**
 * 精选活动
 *
 */
public class MarketActivityListAction extends Action<MarketActivityListView> {

  private MarketActivityListUseCase mMarketActivityListUseCase;

  public MarketActivityListAction() {
  }

  /**
   * 查询市场活动列表（推荐活动）
   *
   * @param activityName     活动名称
   * @param activityStatus   活动状态
   * @param allocateStatus   活动分配状态
   * @param marketingAreaID  营销商圈ID
   * @param startDate        防粗活动开始时间
   * @param endDate          防粗活动结束时间
   * @param tabType          活动主标签
   * @param pageNo           页码
   * @param pageSize         每页最大数量
   */
  public void requestMarketActivityList(String activityName, int activityStatus, int allocateStatus,
                                        int marketingAreaID, String startDate, String endDate, int tabType, int pageNo, int pageSize) {
    // Loading is shown before the request starts, unlike the detail and history actions, which
    // show it after execute.
    mView.showLoading();
    // One use case serves every call, so destroy disposes all requests still in flight.
    if (mMarketActivityListUseCase == null) {
      mMarketActivityListUseCase  = App.getDingduoduoService().create(MarketActivityListUseCase.class);
    }

    // No defaults or checks are applied, so empty strings or zero ids reach the use case as given.
    MarketActivityListUseCase.Params params = new MarketActivityListUseCase.Params.Builder()
        .activityName(activityName)
        .activityStatus(activityStatus)
        .allocateStatus(allocateStatus)
        .marketingAreaID(marketingAreaID)
        .startDate(startDate)
        .endDate(endDate)
        .tabType(tabType)
        .pageNo(pageNo)
        .pageSize(pageSize)
        .build();

    // Each call gets a fresh observer, which reports to whatever mView is current when the result
    // arrives.
    mMarketActivityListUseCase.execute(new MarketActivityListObserver(), params);
  }

  @Override
  public void destroy() {
    super.destroy();
    if (mMarketActivityListUseCase != null) {
      mMarketActivityListUseCase.dispose();
    }
  }

  /**
   * Calls super.onNext first, then guards on mView, since the view may be detached by the time the
   * result arrives.
   */
  private class MarketActivityListObserver extends DefaultObserver<MarketActivityListModel> {
    @Override
    public void onNext(MarketActivityListModel marketActivityListModel) {
      super.onNext(marketActivityListModel);
      if (mView == null) return;
      mView.hideLoading();
      mView.onMarketActivityList(marketActivityListModel);
    }

    @Override
    public void onError(Throwable throwable) {
      // The base observer sees the error first; then the view leaves its loading state and
      // ErrorUtil handles the error with the view's context.
      super.onError(throwable);
      if (mView == null) return;
      mView.hideLoading();
      ErrorUtil.getInstance().handle(mView.getContext(), throwable);
    }
  }
}
