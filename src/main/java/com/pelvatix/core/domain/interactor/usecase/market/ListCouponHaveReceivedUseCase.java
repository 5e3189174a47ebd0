/*
 * Lists the coupons received by a phone number, one page at a time, from the cloud repository. The
 * reply goes through the success, message and data-not-null checks in order. The builder stores
 * bookerTel and both paging values as Strings in one flat map.
 */
package com.pelvatix.core.domain.interactor.usecase.market;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.market.TicketWrapModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class ListCouponHaveReceivedUseCase extends DingduoduoUseCase<TicketWrapModel, ListCouponHaveReceivedUseCase.Params> {
    public ListCouponHaveReceivedUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        // Each reply passes checkSuccess, checkMessageSuccess and checkDataNotNull in that
        // sequence, producing a TicketWrapModel.
        return mRepositoryFactory.getCloudRepository().listCouponHaveReceived(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess)
                .map(Precondition::checkDataNotNull);
    }

    public static final class Params {

        private Map<String, String> mParamsMap;

        public Params(Map<String, String> paramsMap) {
            this.mParamsMap = paramsMap;
        }

        public static class Builder {
            private Map<String, String> params = new HashMap<>();

            public Builder bookerTel(String bookerTel) {
                // bookerTel is stored as given, with no empty check.
                this.params.put("bookerTel", bookerTel);
                return this;
            }

            public Builder pageNo(int pageNo) {
                // The paging numbers go out as strings. pageNo(1).pageSize(10) stores "1" and
                // "10".
                this.params.put("pageNo", String.valueOf(pageNo));
                return this;
            }

            public Builder pageSize(int pageSize) {
                this.params.put("pageSize", String.valueOf(pageSize));
                return this;
            }

            public Params build() {
                // Keys whose setters are never called are left out. Params shares this builder's
                // map.
                return new Params(this.params);
            }
        }
    }
}
