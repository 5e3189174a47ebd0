/*
 * Fetches a follow-up list from one of two repository calls, chosen from state held on the
 * instance. setFrom must be called before the observable is built, because buildUseCaseObservable
 * reads mFrom at that time. The same integer map from Params.Builder goes to either call, and both
 * apply checkSuccess, checkMessageSuccess and checkDataNotNull, in that order.
 */
package com.pelvatix.core.domain.interactor.usecase.place;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.place.BanquetFollowListResModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * Desc：获取跟进列表
 */
public class GetBanquetFollowListUseCase extends
        DingduoduoUseCase<BanquetFollowListResModel, GetBanquetFollowListUseCase.Params> {

    /**
     * Starts at 0 and keeps its last value across builds on the same instance.
     */
    private int mFrom;


    public GetBanquetFollowListUseCase(Context context) {
        super(context);
    }

    /**
     * Only the values 1 and 2 change the repository call; any other value behaves like the default
     * 0.
     */
    public void setFrom(int from){
        mFrom = from;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Observable buildUseCaseObservable(Params params) {
        // setFrom(1) or setFrom(2) routes to groupListFollow. Never calling setFrom, or
        // setFrom(3), routes to getBanquetFollowList.
        if(mFrom==1 ||mFrom==2){
            return mRepositoryFactory.getCloudRepository().groupListFollow(params.mParamsMap)
                    .map(Precondition::checkSuccess)
                    .map(Precondition::checkMessageSuccess)
                    .map(Precondition::checkDataNotNull);
        }else {
            return mRepositoryFactory.getCloudRepository().getBanquetFollowList(params.mParamsMap)
                    .map(Precondition::checkSuccess)
                    .map(Precondition::checkMessageSuccess)
                    .map(Precondition::checkDataNotNull);
        }

    }


    public static final class Params {

        private Map<String, Integer> mParamsMap;

        public Params(Map<String, Integer> params) {
            this.mParamsMap = params;
        }

        public static class Builder {

            private Map<String, Integer> params;

            public Builder() {
                params = new HashMap<>();
            }

            /**
             * The parameter names differ from the keys written: orderID goes under feastOrderID,
             * index under pageNo and queryCount under pageSize.
             */
            public Builder feastOrderID(int orderID) {
                params.put("feastOrderID", orderID);
                return this;
            }

            public Builder pageNo(int index) {
                params.put("pageNo", index);
                return this;
            }

            public Builder pageSize(int queryCount) {
                params.put("pageSize", queryCount);
                return this;
            }

            public Params build() {
                return new Params(params);
            }
        }
    }
}
