/*
 * Fetches the grab-order list. The cmd value from Params is sent to getGrabOrderList, and the
 * response goes through checkSuccess, checkMessageSuccess and checkDataNotNull in that order. A
 * throw in any step becomes an error on the returned stream.
 */
package com.pelvatix.core.domain.interactor.usecase.place;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.place.GrabOrderListModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetGrabOrderListUseCase extends DingduoduoUseCase<GrabOrderListModel, GetGrabOrderListUseCase.Params> {
    public GetGrabOrderListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .getGrabOrderList(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess)
                .map(Precondition::checkDataNotNull);
    }

    public static final class Params{
        /**
         * Filled by the Builder and passed to the repository unchanged, with Integer values that
         * are never converted to strings.
         */
        private Map<String, Integer> mParamsMap;

        public Params(Map<String, Integer> paramsMap){
            mParamsMap = paramsMap;
        }

        public static class Builder{
            private Map<String, Integer> params;

            public Builder(){
                params = new HashMap<>();
            }

            /**
             * The value is kept as an Integer under "cmd". Calling it again replaces the old
             * value, and never calling it sends an empty map.
             */
            public Builder cmd(int cmd){
                params.put("cmd", cmd);
                return this;
            }

            public Params build(){
                return new Params(params);
            }
        }
    }
}
