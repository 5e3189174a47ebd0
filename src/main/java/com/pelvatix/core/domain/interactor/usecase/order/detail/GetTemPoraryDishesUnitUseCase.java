/*
 * Requests the list of dish units from the cloud repository and runs the reply through
 * Precondition.checkSuccess only, with no message check or null-data check.
 */
package com.pelvatix.core.domain.interactor.usecase.order.detail;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.order.DishesUnitModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 不定价菜品单位
 *
 */

public class GetTemPoraryDishesUnitUseCase extends DingduoduoUseCase<DishesUnitModel, GetTemPoraryDishesUnitUseCase.Params> {
	public GetTemPoraryDishesUnitUseCase(Context context) {
		super(context);
	}

	@Override
	public Observable buildUseCaseObservable(Params params) {
		return mRepositoryFactory.getCloudRepository().getDishesUnit(params.mParamsMap)
				.map(Precondition::checkSuccess);
	}

	public static final class Params {
		private Map<String, String> mParamsMap;

		public Params(Map<String, String> paramsMap) {
			mParamsMap = paramsMap;
		}

		/**
		 * The builder has no setters, so build() always yields Params with an empty map and the
		 * request carries no parameters.
		 */
		public static class Builder {

			private Map<String, String> params;

			public Builder() {
				params = new HashMap<>();
			}

			public Params build() {
				return new Params(params);
			}
		}
	}
}
