/*
 * Requests a page of online orders. The builder gathers user service ID, type, page number and
 * page size as Integer values, and build() wraps the map in Params. buildUseCaseObservable sends
 * it to getOnlineOrderList on the cloud repository and maps each result through
 * Precondition.checkSuccess.
 */
package com.pelvatix.core.domain.interactor.usecase.order.list;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.order.OnlineOrderListModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class OnlineOrderListUseCase extends DingduoduoUseCase<OnlineOrderListModel,OnlineOrderListUseCase.Params>{

    public OnlineOrderListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<OnlineOrderListModel> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().getOnlineOrderList(params.mParamsMap)
                .map(Precondition::checkSuccess);
    }

    public static final class Params{
        private Map<String, Integer> mParamsMap;

        private Params(Map<String, Integer> map) {
            this.mParamsMap = map;
        }

        public static class Builder{
            private  Map<String,Integer> params = new HashMap<>();

            /**
             * The key is spelled "userSeviceID", exactly as the method is. Changing the spelling
             * changes the key the repository receives.
             */
            public Builder userSeviceID(Integer userSeviceID) {
                this.params.put("userSeviceID", userSeviceID);
                return this;
            }

            public Builder type(Integer type) {
                this.params.put("type", type);
                return this;
            }

            /**
             * Calling a setter again overwrites the stored value, so the last value wins:
             * pageNo(1) then pageNo(2) sends 2. Params built earlier from the same builder share
             * its map and see the change.
             */
            public Builder pageNo(Integer pageNo) {
                this.params.put("pageNo", pageNo);
                return this;
            }
            public Builder pageSize(Integer pageSize) {
                this.params.put("pageSize", pageSize);
                return this;
            }
            public Params build(){
                return new Params(params);
            }

        }
    }
}
