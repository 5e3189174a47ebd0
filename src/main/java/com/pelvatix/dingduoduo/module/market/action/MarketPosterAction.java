/*
 * Requests the share poster for a marketing activity and passes its data to a MarketPosterView.
 * Unlike the list actions it shows no loading state. Each request creates a new use case,
 * replacing the field that destroy disposes.
 */
package com.pelvatix.dingduoduo.module.market.action;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.market.QueryMarketingSharePosterUseCase;
import com.pelvatix.data.model.market.MarketSharePosterWrapModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.Action;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.market.view.MarketPosterView;

public class MarketPosterAction extends Action<MarketPosterView> {

  public MarketPosterAction() {
  }

  /**
   * 查询营销分享海报
   *
   * @param id          活动id
   * @param marketingAreaID 商圈id
   */
  public void requestQueryMarketingSharePoster(String id, String marketingAreaID) {
    // Both ids are strings here and go to the builder unchanged.
    mQueryMarketingSharePosterUseCase = App.getDingduoduoService().create(QueryMarketingSharePosterUseCase.class);
    QueryMarketingSharePosterUseCase.Params params = new QueryMarketingSharePosterUseCase.Params.Builder()
        .id(id)
        .marketingAreaID(marketingAreaID)
        .build();
    mQueryMarketingSharePosterUseCase.execute(new QueryMarketingSharePosterObserver(), params);
  }

  @Override
  protected void destroy() {
    super.destroy();
    if (mQueryMarketingSharePosterUseCase != null) {
      mQueryMarketingSharePosterUseCase.dispose();
    }
  }

  private QueryMarketingSharePosterUseCase mQueryMarketingSharePosterUseCase;


  private final class QueryMarketingSharePosterObserver extends DefaultObserver<MarketSharePosterWrapModel> {
    @Override
    public void onNext(MarketSharePosterWrapModel model) {
      if (mView == null) return;
      // The whole data object goes to the view, not a nested result model as in the detail action.
      mView.showQueryMarketingSharePoster(model.getData());
    }

    @Override
    public void onError(Throwable throwable) {
      super.onError(throwable);
      if (mView == null) return;
      // Errors go only to ErrorUtil, as there is no loading state to clear.
      ErrorUtil.getInstance().handle(mView.getContext(), throwable);
    }
  }

}
