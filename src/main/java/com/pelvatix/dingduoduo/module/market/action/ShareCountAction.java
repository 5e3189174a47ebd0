/*
 * Records one more share of a marketing activity by a user and tells the ShareCountView on
 * success. Each request builds a new use case and observer. Failures go only to the base observer,
 * so the view hears nothing on error.
 */
package com.pelvatix.dingduoduo.module.market.action;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.market.IncreaseSharingCountUseCase;
import com.pelvatix.data.model.market.ObjectModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.Action;
import com.pelvatix.dingduoduo.module.market.view.ShareCountView;

public class ShareCountAction extends Action<ShareCountView> {

  public ShareCountAction() {
  }

  /**
   * 增加分享次数
   *
   * @param sharingUserID      分享用户Id
   * @param marketingActivityID  活动Id
   */
  public void requestIncreaseSharingCount(int sharingUserID, long marketingActivityID) {
    // The builder sets the two values by name, so the order differs from the parameters without
    // swapping them.
    mIncreaseSharingCountUseCase = App.getDingduoduoService().create(IncreaseSharingCountUseCase.class);
    IncreaseSharingCountUseCase.Params params = new IncreaseSharingCountUseCase.Params.Builder()
        .marketingActivityID(marketingActivityID).sharingUserID(sharingUserID).build();
    mIncreaseSharingCountUseCase.execute(new IncreaseSharingCountObserver(), params);
  }

  @Override
  public void destroy() {
    super.destroy();
    if (mIncreaseSharingCountUseCase != null) {
      mIncreaseSharingCountUseCase.dispose();
    }
  }

  private IncreaseSharingCountUseCase mIncreaseSharingCountUseCase;

  private final class IncreaseSharingCountObserver extends DefaultObserver<ObjectModel> {
    @Override
    public void onNext(ObjectModel model) {
      if (mView == null) return;
      mView.showIncreaseSharingCount();
    }

    @Override
    public void onError(Throwable throwable) {
      // There is no view callback and no ErrorUtil handling; only the default observer sees the
      // error.
      super.onError(throwable);
    }
  }

}
