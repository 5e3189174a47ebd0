/*
 * Fetches the shop's order summary from the cloud repository with the map built through
 * Params.Builder. The reply then passes through three Precondition steps in turn: checkSuccess,
 * checkMessageSuccess and checkDataNotNull. Each step receives the previous step's return value.
 */
package com.pelvatix.core.domain.interactor.usecase.order.detail;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.manage.ShopOrderSummaryModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取门店预定信息的接口
 *
 */

public class GetShopOrderSummaryUseCase extends
		DingduoduoUseCase<ShopOrderSummaryModel, GetShopOrderSummaryUseCase.Params> {

	public GetShopOrderSummaryUseCase(Context context) {
		super(context);
	}

	@Override
	public Observable buildUseCaseObservable(Params params) {
		return mRepositoryFactory.getCloudRepository().getShopOrderSummary(params.mParamsMap)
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
			 * The builder hands this same map to Params, so setter calls made after build() still
			 * change the built Params.
			 */
			public Builder() {
				params = new HashMap<>();
			}

			public Builder mealDate(String mealDate) {
				params.put("mealDate", mealDate);
				return this;
			}

			/**
			 * Stored as a decimal string, so 20230101 becomes "20230101".
			 */
			public Builder startDate(int startDate) {
				params.put("startDate", String.valueOf(startDate));
				return this;
			}

			public Builder endDate(int endDate) {
				params.put("endDate", String.valueOf(endDate));
				return this;
			}

			public Params build() {
				return new Params(params);
			}
		}
	}
}
