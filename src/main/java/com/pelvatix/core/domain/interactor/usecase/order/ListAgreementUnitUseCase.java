/*
 * Lists agreement units page by page from the cloud repository. Params.Builder stores pageNo,
 * pageSize and unitName as strings in a flat map. buildUseCaseObservable passes that map to
 * listAgreementUnit and runs the response through checkSuccess, checkMessageSuccess and
 * checkDataNotNull in that order.
 */
package com.pelvatix.core.domain.interactor.usecase.order;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.order.CompanyWrapModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class ListAgreementUnitUseCase extends DingduoduoUseCase<CompanyWrapModel, ListAgreementUnitUseCase.Params> {


    public ListAgreementUnitUseCase(Context context) {
        super(context);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Observable buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().listAgreementUnit(params.mParamsMap).map(Precondition::checkSuccess).map(Precondition::checkMessageSuccess).map(Precondition::checkDataNotNull);
    }

    public static final class Params {

        private Map<String, String> mParamsMap;

        public Params(Map<String, String> params) {
            mParamsMap = params;
        }

        public static class Builder {

            private Map<String, String> params;

            public Builder() {
                params = new HashMap<>();
            }

            public Builder pageNo(int pageNo) {
                // Ints become text, so pageNo(2) with pageSize(20) send "2" and "20". No lower
                // bound is enforced, so zero or negative values go out unchanged.
                params.put("pageNo", String.valueOf(pageNo));
                return this;
            }

            public Builder pageSize(int pageSize) {
                params.put("pageSize", String.valueOf(pageSize));
                return this;
            }

            public Builder unitName(String unitName) {
                // A setter that is never called leaves its key absent from the request map.
                params.put("unitName", unitName);
                return this;
            }

            public Params build() {
                // The map is handed over, not copied.
                return new Params(params);
            }
        }
    }
}
