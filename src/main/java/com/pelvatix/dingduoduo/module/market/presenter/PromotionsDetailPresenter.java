/*
 * Presenter for the promotion detail view that makes no calls itself. It hands share-count
 * requests and activity-detail requests to the ShareCountAction and ActivityDetailAction that
 * getActionByType returns.
 */
package com.pelvatix.dingduoduo.module.market.presenter;

import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.module.market.action.ActivityDetailAction;
import com.pelvatix.dingduoduo.module.market.action.ShareCountAction;
import com.pelvatix.dingduoduo.module.market.view.PromotionsDetailView;

public class PromotionsDetailPresenter extends BasePresenter<PromotionsDetailView> {
    /**
     * Does nothing when no ShareCountAction is returned.
     */
    public void requestShareCount(int sharingObjectID, long marketingActivityID){
        ShareCountAction shareCountAction = getActionByType(ShareCountAction.class);
        if (null != shareCountAction){
            shareCountAction.requestIncreaseSharingCount(sharingObjectID,marketingActivityID);
        }
    }
    /**
     * Does nothing when no ActivityDetailAction is returned. This presenter shows no loading for
     * the request; that is left to the action.
     */
    public void requestGetMarketingActivityDetails(String bookerTel, long marketingActivityID){
        ActivityDetailAction activityDetailAction = getActionByType(ActivityDetailAction.class);
        if (null != activityDetailAction){
            activityDetailAction.requestGetMarketingActivityDetails(bookerTel,marketingActivityID);
        }
    }
    @Override
    public void destroy() {
        super.destroy();
    }
}
