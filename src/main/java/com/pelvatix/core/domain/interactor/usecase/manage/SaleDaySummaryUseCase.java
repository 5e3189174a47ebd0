/*
 * Requests a SaleDaySummaryModel through the cloud repository's getSaleDaySummary call and checks
 * each emitted model with Precondition.checkSuccess. Its parameters are a String-to-Integer map
 * built by Params.Builder, whose four setters use the keys statYear, startMonth, endMonth and
 * userServiceID. The built Params carries that map unchanged into buildUseCaseObservable, which
 * gets the repository from the inherited mRepositoryFactory.
 */
package com.pelvatix.core.domain.interactor.usecase.manage;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.manage.SaleDaySummaryModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * @ClassName: SaleDaySummaryUseCase
 * @Description: 获取会员开卡/会员充值/会员消费 业绩 -- 获取每天的开卡 充值 消费 业绩详情信息
 */
public class SaleDaySummaryUseCase extends DingduoduoUseCase<SaleDaySummaryModel,SaleDaySummaryUseCase.Params> {
    public SaleDaySummaryUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<SaleDaySummaryModel> buildUseCaseObservable(Params params) {
        // Subscribers receive whatever checkSuccess returns; if it throws, RxJava turns that into
        // an error signal and no model is emitted.
        return mRepositoryFactory.getCloudRepository().getSaleDaySummary(params.mParamsMap)
                .map(Precondition::<SaleDaySummaryModel>checkSuccess);
    }

    public final static class Params {
        private Map<String, Integer> mParamsMap;
        public Params(Map<String, Integer> mParamsMap) {
            this.mParamsMap = mParamsMap;
        }

        public static class Builder {
            /**
             * Calling a setter twice keeps only the last value: startMonth(3) then startMonth(5)
             * leaves startMonth=5.
             */
            private Map<String, Integer> params;
            public Builder() {
                this.params = new HashMap<>();
            }

            public Builder statYear(int statYear) {
                this.params.put("statYear", statYear);
                return this;
            }
            public Builder startMonth(int startMonth) {
                this.params.put("startMonth", startMonth);
                return this;
            }
            public Builder endMonth(int endMonth) {
                this.params.put("endMonth", endMonth);
                return this;
            }
            public Builder userServiceID(int userServiceID) {
                this.params.put("userServiceID", userServiceID);
                return this;
            }
            /**
             * The same map object stays reachable from the builder, so further setter calls also
             * change this Params.
             */
            public Params build() {
                return new Params(params);
            }
        }
    }
}
