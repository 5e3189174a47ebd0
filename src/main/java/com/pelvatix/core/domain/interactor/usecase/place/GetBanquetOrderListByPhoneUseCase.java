/*
 * Looks up banquet orders by the booker's telephone number. The single bookerTel entry goes to
 * getBanquetOrderListByPhone, and the response is then mapped only through checkSuccess. Unlike
 * most use cases here, it has no message or null-data step.
 */
package com.pelvatix.core.domain.interactor.usecase.place;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.place.BanquetOrderListResModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetBanquetOrderListByPhoneUseCase extends DingduoduoUseCase<BanquetOrderListResModel, GetBanquetOrderListByPhoneUseCase.Params> {
    public GetBanquetOrderListByPhoneUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<BanquetOrderListResModel> buildUseCaseObservable(Params params) {
        // A throw from checkSuccess reaches subscribers as an error; a response it passes is
        // emitted unchanged as the typed list model.
        return mRepositoryFactory.getCloudRepository()
                .getBanquetOrderListByPhone(params.mParamsMap)
                .map(Precondition::checkSuccess);
    }

    public static final class Params{

        private Map<String, String> mParamsMap;

        public Params(Map<String, String> paramsMap){
            mParamsMap = paramsMap;
        }

        public static class Builder{
            private Map<String, String> params;

            public Builder(){
                params = new HashMap<>();
            }

            /**
             * A null argument is stored as a null value, since HashMap accepts nulls. A second
             * call replaces the first number.
             */
            public Builder bookerTel(String bookerTel){
                params.put("bookerTel", bookerTel);
                return this;
            }

            public Params build(){
                return new Params(params);
            }
        }
    }
}
