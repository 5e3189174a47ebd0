/*
 * Requests the dish classification list from the cloud repository using an Integer-valued map. The
 * map's only settable key is onlySearchShop. The Builder fills the map, build wraps it in Params,
 * and buildUseCaseObservable passes it to getClassifyModelList and runs each emitted result
 * through three Precondition checks.
 */
package com.pelvatix.core.domain.interactor.usecase.order.detail;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.order.ClassifyListResultModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取点单 -- 一键点单 -- 获取菜品分类名（一二级菜品分类）
 */

public class GetClassifyListUseCase extends DingduoduoUseCase<ClassifyListResultModel, GetClassifyListUseCase.Params> {


    public GetClassifyListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        // The checks run in the order checkSuccess, checkMessageSuccess, checkDataNotNull. Each
        // one is mapped over what the previous one returned.
        return mRepositoryFactory.getCloudRepository().getClassifyModelList(
                params.mParamsMap)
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

            /**
             * Kept as an Integer, not converted to a string. If this is never called, the map sent
             * is empty.
             */
            public Builder onlySearchShop(int onlySearchShop) {
                params.put("onlySearchShop", onlySearchShop);
                return this;
            }


            public Params build() {
                return new Params(params);
            }
        }
    }
}
