/*
 * Updates the customer category on a booking by calling modifyCustomerClassify on the cloud
 * repository with flat string parameters. The reply then runs through checkSuccess and
 * checkMessageSuccess. Unlike the fetch use cases, there is no checkDataNotNull step after them.
 */
package com.pelvatix.core.domain.interactor.usecase.order.detail;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.base.CommonModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 预约单 顾客分类
 *
 */

public class ModifyCustomerClassifyUseCase extends DingduoduoUseCase<CommonModel, ModifyCustomerClassifyUseCase.Params> {

	public ModifyCustomerClassifyUseCase(Context context) {
		super(context);
	}

	@Override
	public Observable buildUseCaseObservable(Params params) {
		return mRepositoryFactory.getCloudRepository().modifyCustomerClassify(params.mParamsMap)
				.map(Precondition::checkSuccess)
				.map(Precondition::checkMessageSuccess);
	}

	public static final class Params {

		private Map<String, String> mParamsMap;

		public Params(Map<String, String> paramsMap) {
			mParamsMap = paramsMap;
		}

		public static class Builder {
			private Map<String, String> params;

			/**
			 * Fields go straight into this map as top-level keys, not wrapped in a reqModel JSON
			 * string.
			 */
			public Builder() {
				params = new HashMap<>();
			}

			public Builder bookerTypeID(String bookerTypeID) {
				params.put("bookerTypeID", bookerTypeID);
				return this;
			}

			public Builder bookerTypeName(String bookerTypeName) {
				params.put("bookerTypeName", bookerTypeName);
				return this;
			}

			public Builder id(String id) {
				params.put("id", id);
				return this;
			}

			public Builder bookerName(String bookerName) {
				params.put("bookerName", bookerName);
				return this;
			}

			/**
			 * The long is converted to its decimal string, so 123456789012 becomes "123456789012"
			 * and ids beyond int range survive.
			 */
			public Builder orderID(long orderID) {
				params.put("orderID", String.valueOf(orderID));
				return this;
			}

			public Params build() {
				return new Params(params);
			}
		}
	}
}
