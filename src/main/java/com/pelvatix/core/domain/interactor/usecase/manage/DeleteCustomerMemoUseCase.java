/*
 * Deletes customer memos by ID. The Builder stores the IDs as JSON array text under
 * "bookerMemoIDs", and buildUseCaseObservable sends that map to the cloud repository's
 * deleteCustomerMemo, mapping each response through Precondition.checkSuccess.
 */
package com.pelvatix.core.domain.interactor.usecase.manage;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.base.CommonModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

/**
 * 删除客户备注
 */

public class DeleteCustomerMemoUseCase extends DingduoduoUseCase<CommonModel, DeleteCustomerMemoUseCase.Params> {


    public DeleteCustomerMemoUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<CommonModel> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().deleteCustomerMemo(params.mParamsMap)
                .map(Precondition::checkSuccess);
    }

    public static final class Params {
        private Map<String, String> mParamsMap;

        public Params(Map<String, String> paramsMap) {
            this.mParamsMap = paramsMap;
        }

        public static class Builder {
            private Map<String, String> params;

            public Builder() {
                this.params = new HashMap<>();
            }

            /**
             * Only one ID fits per call, because the value is wrapped in a fresh one-element
             * array. bookerMemoIDs(15) stores "[15]", and a second call replaces that entry rather
             * than adding to it.
             */
            public Builder bookerMemoIDs(long bookerMemoIDs) {
                JSONArray array = new JSONArray();
                array.put(bookerMemoIDs);
                params.put("bookerMemoIDs", array.toString());
                return this;
            }

            public Params build() {
                return new Params(params);
            }
        }
    }
}
