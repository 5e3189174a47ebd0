/*
 * Fetches the banquet table list from the cloud repository using an optional sort value and passes
 * the reply through three check stages in order.
 */
package com.pelvatix.core.domain.interactor.usecase.order.table;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.place.TableListModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 宴会桌台列表
 */
public class GetBanquetTableListUserCase extends DingduoduoUseCase<TableListModel, GetBanquetTableListUserCase.Params> {


    public GetBanquetTableListUserCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        // If any check throws, map turns the exception into an error on the stream and the later
        // checks do not run.
        return mRepositoryFactory
                .getCloudRepository()
                .getBanquetTableList(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess)
                .map(Precondition::checkDataNotNull);
    }


    public static final class Params {

        private Map<String, String> mParamsMap;

        public Params(Map<String, String> mParamsMap) {
            this.mParamsMap = mParamsMap;
        }

        public static class Builder {
            private Map<String, String> params = new HashMap<>();

            public Builder setSort(String sort){
                // This is the only key that can be set, and the string is sent as given, null
                // included; without a setSort call the request map stays empty.
                params.put("sort", sort); //排序方式
                return this;
            }

            public Params build() {
                return new Params(params);
            }
        }
    }

}
