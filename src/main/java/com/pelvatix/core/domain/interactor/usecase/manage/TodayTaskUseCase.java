/*
 * Returns the cloud repository's getTodayTask Observable of TodayTaskModel, with each emitted
 * model passed through Precondition.checkSuccess. Params takes a String-to-String map, but its
 * Builder has no setters, so a Params made by the Builder always carries an empty map.
 */
package com.pelvatix.core.domain.interactor.usecase.manage;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.manage.TodayTaskModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * @ClassName: TodayTaskUseCase
 * @Description: 获取当天任务列表
 */
public class TodayTaskUseCase extends DingduoduoUseCase<TodayTaskModel, TodayTaskUseCase.Params> {

    public TodayTaskUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<TodayTaskModel> buildUseCaseObservable(Params params) {
        // If checkSuccess throws, subscribers get an error rather than a model.
        return mRepositoryFactory.getCloudRepository().getTodayTask(params.mParamsMap)
                .map(Precondition::<TodayTaskModel>checkSuccess);
    }

    public static final class Params {
        private Map<String, String> mParamsMap;

        public Params(Map<String, String> mParamsMap) {
            this.mParamsMap = mParamsMap;
        }

        public static class Builder {
            private Map<String, String> params;
            public Builder() {
                this.params = new HashMap<>();
            }


            /**
             * With no setters this map is always empty, though a Params made through its public
             * constructor may carry entries.
             */
            public Params build() {
                return new Params(params);
            }
        }
    }
}
