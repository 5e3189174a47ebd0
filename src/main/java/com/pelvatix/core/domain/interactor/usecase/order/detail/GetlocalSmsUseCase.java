/*
 * Calls getLocalSms on the cloud repository with the order fields set through Params.Builder. The
 * reply then passes through checkSuccess, checkMessageSuccess and checkDataNotNull, in that order.
 */
package com.pelvatix.core.domain.interactor.usecase.order.detail;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.order.OrderLocalSmsModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 短信提醒
 *
 */

public class GetlocalSmsUseCase extends DingduoduoUseCase<OrderLocalSmsModel, GetlocalSmsUseCase.Params> {

	public GetlocalSmsUseCase(Context context) {
		super(context);
	}

	@Override
	public Observable buildUseCaseObservable(Params params) {
		return mRepositoryFactory.getCloudRepository().getLocalSms(params.mParamsMap)
				.map(Precondition::checkSuccess)
				.map(Precondition::checkMessageSuccess)
				.map(Precondition::checkDataNotNull);
	}

	public static final class Params {

		private Map<String, String> mParamsMap;

		public Params(Map<String, String> paramsMap) {
			mParamsMap = paramsMap;
		}

		public static class Builder {
			private Map<String, String> params;

			/**
			 * All values are stored as strings, and any field that is never set is simply absent
			 * from the request map.
			 */
			public Builder() {
				params = new HashMap<>();
			}

			/**
			 * A repeated setter call overwrites the earlier value for that key.
			 */
			public Builder id(String id) {
				params.put("id", id);
				return this;
			}

			public Builder mealDate(String mealDate) {
				params.put("mealDate", mealDate);
				return this;
			}

			public Builder mealTimeTypeID(String mealTimeTypeID) {
				params.put("mealTimeTypeID", mealTimeTypeID);
				return this;
			}

			public Builder temporaryNumber(String temporaryNumber) {
				params.put("temporaryNumber", temporaryNumber);
				return this;
			}

			/**
			 * The int flag becomes its decimal string under the key isSendSmsWithTableID, so 1 is
			 * sent as "1".
			 */
			public Builder isSendSmsWithTableID(int isSendSms) {
				params.put("isSendSmsWithTableID", String.valueOf(isSendSms));
				return this;
			}

			public Params build() {
				return new Params(params);
			}
		}
	}
}
