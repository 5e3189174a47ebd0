/*
 * Changes the status of a prepare-confirm record. The Builder collects id and orderID into one
 * JSON object, and build() stores its text under reqModel. buildUseCaseObservable sends that map
 * to modifyPrepareConfirmStatus, then applies the success, message and non-null data checks in
 * order, and a check that throws ends the stream with onError.
 */
package com.pelvatix.core.domain.interactor.usecase.place;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.base.CommonModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改预备确认单状态
 */
public class ModifyPrepareConfirmStatusUseCase extends DingduoduoUseCase<CommonModel, ModifyPrepareConfirmStatusUseCase.Params> {

    public ModifyPrepareConfirmStatusUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params parameters) {
        return mRepositoryFactory.getCloudRepository()
                .modifyPrepareConfirmStatus(parameters.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess)
                .map(Precondition::checkDataNotNull);
    }

    public final static class Params {

        private Map<String, String> mParamsMap;

        public Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        public static class Builder {

            private Map<String, String> params = new HashMap<>();
            private JSONObject childParams = new JSONObject();

            public  Builder id(int id) throws JSONException {
                childParams.put("id",  id);
                return this;
            }

            /**
             * Both ids travel as JSON numbers inside reqModel rather than as separate form fields;
             * with neither setter called, reqModel is {}.
             */
            public Builder orderID(int orderID) throws JSONException {
                childParams.put("orderID", orderID);
                return this;
            }

            /**
             * Captures childParams as text at this call; later setters take effect only after
             * another build, which also rewrites the map shared with earlier Params.
             */
            public Params build() {
                params.put("reqModel", childParams.toString());
                return new Params(params);
            }

        }
    }
}
