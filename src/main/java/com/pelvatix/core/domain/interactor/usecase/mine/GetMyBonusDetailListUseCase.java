/*
 * Fetches a bonus detail list for one user from the cloud repository and emits
 * MyBonusDetailListResModel after three Precondition checks. Params.Builder collects up to four
 * Integer keys into one HashMap. Only the keys actually set are sent.
 */
package com.pelvatix.core.domain.interactor.usecase.mine;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.mine.MyBonusDetailListResModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 个人中心 - 获取实拓积分详情列表用例
 */
public class GetMyBonusDetailListUseCase extends DingduoduoUseCase<MyBonusDetailListResModel, GetMyBonusDetailListUseCase.Params> {

    public GetMyBonusDetailListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params paramsModel) {
        // Each emission runs through the three checks in the order written. If any of them throws,
        // RxJava's map turns that into onError and the later checks are skipped.
        return mRepositoryFactory.getCloudRepository()
                .getMyBonusDetailList(paramsModel.mParamsMap)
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
             * startMealDate, endMealDate and mealDate each write their own key, and nothing here
             * relates them. A caller may therefore send a range, a single date, or both.
             */
            public Builder startMealDate(int startMealDate) {
                params.put("startMealDate", startMealDate);
                return this;
            }

            public Builder endMealDate(int endMealDate) {
                params.put("endMealDate", endMealDate);
                return this;
            }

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
