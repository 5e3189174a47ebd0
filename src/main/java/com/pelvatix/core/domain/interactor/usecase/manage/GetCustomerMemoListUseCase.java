/*
 * Requests a customer's memo list. All values are kept as strings in one flat map: numbers are
 * converted with String.valueOf, and the phone is wrapped in a one-element JSON array under
 * toMobileList. The map goes to getCustomerMemoList, and the response passes through checkSuccess.
 */
package com.pelvatix.core.domain.interactor.usecase.manage;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.manage.CustomerMemoListModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public class GetCustomerMemoListUseCase extends DingduoduoUseCase<CustomerMemoListModel,GetCustomerMemoListUseCase.Params> {
    public GetCustomerMemoListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<CustomerMemoListModel> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().getCustomerMemoList(params.mParamsMap)
                .map(Precondition::checkSuccess);
    }
    public static final class Params{
        private Map<String,String> mParamsMap;
        public Params(Map<String,String> paramsMap){
            mParamsMap = paramsMap;
        }
        public static class Builder{
            private Map<String,String> params;
            public Builder(){
                params = new HashMap<>();
            }
            /**
             * The int is turned into its decimal text before storing; for example, bookerID(12)
             * stores "12".
             */
            public Builder bookerID(int bookerID){
                params.put("bookerID",String.valueOf(bookerID));
                return this;
            }
            public Builder logModule(String logModule){
                params.put("logModule",logModule);
                return this;
            }
            /**
             * Stored as text like the other numbers, and a repeated call replaces the earlier page
             * number.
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
             * Each call builds a fresh array holding only this phone, so a second call replaces
             * the list rather than appending. For example, phone("x") stores the text ["x"].
             */
            public Builder phone(String phone){
                JSONArray array = new JSONArray();
                array.put(phone);
                params.put("toMobileList",array.toString());
                return this;
            }
            /**
             * The map is handed over without copying, so setters called afterwards also affect
             * this Params.
             */
            public Params build(){
                return new Params(params);
            }
        }
    }
}
