/*
 * Requests a page of wine records through getWineList, filtered by requestID, bookerTel and
 * status. All five Builder setters write directly into the top-level map as strings, with no JSON
 * wrapper. Only checkSuccess is applied to the response.
 */
package com.pelvatix.core.domain.interactor.usecase.order.table;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.order.WineListModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetWineListUseCase extends DingduoduoUseCase<WineListModel,GetWineListUseCase.Params>{

    public GetWineListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<WineListModel> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .getWineList(params.mParamsMap)
                .map(Precondition::checkSuccess);
    }

    public static final class Params{
        private Map<String,String> mParamsMap;

        private Params(Map<String, String> mParamsMap) {
            this.mParamsMap = mParamsMap;
        }

        public static class Builder {
            private Map<String,String> params = new HashMap<>();

            public Builder requestID(String requestID){
                params.put("requestID",requestID);
                return this;
            }

            public Builder bookerTel(String bookerTel){
                params.put("bookerTel",bookerTel);
                return this;
            }

            public Builder status(String status){
                params.put("status",status);
                return this;
            }

            /**
             * Paging values are converted with String.valueOf; for example, pageNo(1) and
             * pageSize(20) send "1" and "20". Values that are never set are absent from the map.
             */
            public Builder pageNo(int pageNo){
                params.put("pageNo",String.valueOf(pageNo));
                return this;
            }

            public Builder pageSize(int pageSize){
                params.put("pageSize",String.valueOf(pageSize));
                return this;
            }


            /**
             * Wraps the builder's own map, so setter calls made after build() also appear in the
             * returned Params.
             */
            public Params build(){
                return new Params(params);
            }


        }
    }
}
