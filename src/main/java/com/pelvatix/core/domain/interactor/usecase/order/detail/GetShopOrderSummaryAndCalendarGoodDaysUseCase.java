/*
 * Requests a shop's order summary and its calendar good-days from the cloud repository, both with
 * the same parameter map, and merges the two replies into one combined model. Callers fill that
 * map through Params.Builder with mealDate, startDate and endDate. Neither reply passes through a
 * Precondition check here.
 */
package com.pelvatix.core.domain.interactor.usecase.order.detail;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.manage.MergeShopOrderSummaryAndCalendarGoodDaysModel;
import com.pelvatix.data.model.manage.ShopOrderSummaryModel;
import com.pelvatix.data.model.order.CalendarGooddaysResModel;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import java.util.HashMap;
import java.util.Map;

/**
 * 组合interactor
 *
 */

public class GetShopOrderSummaryAndCalendarGoodDaysUseCase extends
		DingduoduoUseCase<MergeShopOrderSummaryAndCalendarGoodDaysModel, GetShopOrderSummaryAndCalendarGoodDaysUseCase.Params> {

	public GetShopOrderSummaryAndCalendarGoodDaysUseCase(Context context) {
		super(context);
	}

	@Override
	public Observable buildUseCaseObservable(Params params) {
		// zip waits for one item from each request and pairs them, and an error in either request
		// ends the combined stream, so the merged model is built only when both replies arrive.
		return Observable.zip(mRepositoryFactory.getCloudRepository().getShopOrderSummary(params.mParamsMap),
				mRepositoryFactory.getCloudRepository().getCalendarGooddays(params.mParamsMap),
				new BiFunction<ShopOrderSummaryModel, CalendarGooddaysResModel, MergeShopOrderSummaryAndCalendarGoodDaysModel>() {
					@Override
					public MergeShopOrderSummaryAndCalendarGoodDaysModel apply(ShopOrderSummaryModel shopOrderSummaryModel, CalendarGooddaysResModel calendarGooddaysResModel) throws Exception {
						return new MergeShopOrderSummaryAndCalendarGoodDaysModel(shopOrderSummaryModel, calendarGooddaysResModel);
					}
				});
	}

	public static final class Params {

		private Map<String, String> mParamsMap;

		public Params(Map<String, String> paramsMap) {
			mParamsMap = paramsMap;
		}

		public static class Builder {
			private Map<String, String> params;

			public Builder() {
				params = new HashMap<>();
			}

			public Builder mealDate(String mealDate) {
				params.put("mealDate", mealDate);
				return this;
			}

			/**
			 * The int is sent as its decimal string, so 20230101 becomes "20230101". A later call
			 * for the same key replaces the earlier value.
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
