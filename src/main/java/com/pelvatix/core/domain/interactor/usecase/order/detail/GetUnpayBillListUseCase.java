/*
 * Requests the unpaid bills for a table from the cloud repository and runs the reply through
 * Precondition.checkSuccess alone.
 */
package com.pelvatix.core.domain.interactor.usecase.order.detail;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.order.UnpayBillListModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetUnpayBillListUseCase extends
		DingduoduoUseCase<UnpayBillListModel, GetUnpayBillListUseCase.Params> {

	public GetUnpayBillListUseCase(Context context) {
		super(context);
	}

	@Override
	public Observable<UnpayBillListModel> buildUseCaseObservable(Params params) {
		return mRepositoryFactory.getCloudRepository().
				getUnpayBillList(params.mParamsMap)
				.map(Precondition::checkSuccess);
	}

	public static final class Params {

		/**
		 * Values stay Integers here, unlike the string maps of the sibling use cases, so tableID
		 * reaches getUnpayBillList as a number.
		 */
		private Map<String, Integer> mParamsMap;

		public Params(Map<String, Integer> paramsMap) {
			mParamsMap = paramsMap;
		}

		public static class Builder {
			private Map<String, Integer> params;

			public Builder() {
				params = new HashMap<>();
			}

			/**
			 * Without a tableID call the map stays empty. A second call replaces the first value.
			 */
			public Builder tableID(int tableID) {
				params.put("tableID", tableID);
				return this;
			}

			public Params build() {
				return new Params(params);
			}
		}
	}
}
