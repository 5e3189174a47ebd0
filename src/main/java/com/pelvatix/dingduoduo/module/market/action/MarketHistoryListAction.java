/*
 * Fetches the activities a booker has already joined within a marketing area and shows them in a
 * MarketHistoryListView. The use case is created once per action and reused, while each request
 * gets its own observer. The observer hides loading and passes the list of result models to the
 * view, or hands errors to ErrorUtil. destroy disposes the use case.
 */
package com.pelvatix.dingduoduo.module.market.action;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.market.ListActivitiesHaveJoinedUseCase;
import com.pelvatix.data.model.market.MarketActivityJoinedWrapModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.Action;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.market.view.MarketHistoryListView;

public class MarketHistoryListAction extends Action<MarketHistoryListView> {

  public MarketHistoryListAction() {
  }

  /**
   * 查询已经参加的活动列表
   *
   * @param bookerTel  预订电话
   * @param id 营销商圈ID
   */
  public void requestListActivitiesHaveJoined(String bookerTel, long id) {
    if (mListActivitiesHaveJoinedUseCase == null) {
      mListActivitiesHaveJoinedUseCase = App.getDingduoduoService().create(ListActivitiesHaveJoinedUseCase.class);
    }
    // The id argument is sent as the marketing area ID, not as an activity ID.
    ListActivitiesHaveJoinedUseCase.Params params = new ListActivitiesHaveJoinedUseCase.Params.Builder()
        .bookerTel(bookerTel).marketingAreaID(id).build();
    mListActivitiesHaveJoinedUseCase.execute(new ListActivitiesHaveJoinedObserver(), params);
    mView.showLoading();
  }

  @Override
  public void destroy() {
    super.destroy();
    if (mListActivitiesHaveJoinedUseCase != null) {
      mListActivitiesHaveJoinedUseCase.dispose();
    }
  }


  private ListActivitiesHaveJoinedUseCase mListActivitiesHaveJoinedUseCase;

  private final class ListActivitiesHaveJoinedObserver extends DefaultObserver<MarketActivityJoinedWrapModel> {
    @Override
    public void onNext(MarketActivityJoinedWrapModel model) {
      // Once mView is null, late results are ignored.
      if (mView == null) return;
      mView.hideLoading();
      // The view receives only the result models inside the wrapper's data.
      mView.showListActivitiesHaveJoined(model.getData().getResModels());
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
