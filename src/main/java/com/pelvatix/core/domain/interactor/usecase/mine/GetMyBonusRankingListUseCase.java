/*
 * Fetches a bonus ranking list from the cloud repository for a user and a mealDate, emitting
 * MyBonusRankingListResModel once the response has gone through three Precondition checks in
 * sequence.
 */
package com.pelvatix.core.domain.interactor.usecase.mine;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.mine.MyBonusRankingListResModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 个人中心 - 获取实拓当日当月积分榜
 */
public class GetMyBonusRankingListUseCase extends DingduoduoUseCase<MyBonusRankingListResModel, GetMyBonusRankingListUseCase.Params> {

    /**
     * Only forwards the Context to DingduoduoUseCase.
     */
    public GetMyBonusRankingListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params paramsModel) {
        // The repository call reads the map held by Params. Params keeps the same map rather than
        // a copy, so values put into the Builder after build() still land in it.
        return mRepositoryFactory.getCloudRepository()
                .getMyBonusRankingList(paramsModel.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess)
                .map(Precondition::checkDataNotNull);
    }

    public static final class Params {

        private Map<String, Integer> mParamsMap;

        public Params(Map<String, Integer> mParamsMap) {
            this.mParamsMap = mParamsMap;
        }

        public static class Builder {

            private Map<String, Integer> params;

            public Builder() {
                params = new HashMap<>();
            }

            public Builder userID(int userID) {
                params.put("userID", userID);
                return this;
            }

            /**
             * Example: new Builder().userID(4).mealDate(9).build() wraps a map holding userID=4
             * and mealDate=9. Calling mealDate again replaces the 9.
             */
            public Builder mealDate(int mealDate) {
                params.put("mealDate", mealDate);
                return this;
            }

            public Params build() {
                return new Params(params);
            }
        }
    }
}
