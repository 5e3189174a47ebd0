/*
 * Loads the shop order summary together with the calendar good-days for the whole month of the
 * chosen mealDate, then merges both replies. The summary request gets the caller's map unchanged.
 * The calendar request gets a separate map whose startDate and endDate come from mealDate through
 * getMinDateInMonth and getMaxDateInMonth. The two requests are joined with zip, so the merged
 * model appears only when both of them emit.
 */
package com.pelvatix.core.domain.interactor.usecase.order.detail;

import android.text.TextUtils;
import android.util.Log;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.manage.MergeShopOrderSummaryAndCalendarGoodDaysModel;
import com.pelvatix.data.model.manage.ShopOrderSummaryModel;
import com.pelvatix.data.model.order.CalendarGooddaysResModel;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * 修改日期时 ,获取日期的接口 ,传递的参数 mealDate 表示选择的时间 ,在该接口中直接计算出该月份的开始和结束日期并传递给后台
 *
 */

public class GetShopOrderSummaryForTimePWUseCase extends
		DingduoduoUseCase<MergeShopOrderSummaryAndCalendarGoodDaysModel, GetShopOrderSummaryForTimePWUseCase.Params> {
	public GetShopOrderSummaryForTimePWUseCase(Context context) {
		super(context);
	}

	/**
	 * Parses a yyyyMMdd date, moves one month ahead, then sets day 0, which rolls back to the last
	 * day of the original month. For example, "20230115" becomes 20230215 and then "20230131".
	 * Because day 0 always lands on the previous month's final day, months of 28, 29, 30 or 31
	 * days all come out right.
	 */
	public static String getMaxDateInMonth(String date) throws ParseException {
		Calendar calendar = Calendar.getInstance();
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
		calendar.setTime(simpleDateFormat.parse(date));
		calendar.add(Calendar.MONTH, 1);  //加一个月
		calendar.set(Calendar.DATE, 0);  //设置为上个月最后一天,即本月最后一天
		return simpleDateFormat.format(calendar.getTime());
	}

	/**
	 * Setting day 1 gives the month's first day, so "20230115" becomes "20230101". Adding zero
	 * months changes nothing.
	 */
	public static String getMinDateInMonth(String date) throws ParseException {
		Calendar calendar = Calendar.getInstance();
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
		calendar.setTime(simpleDateFormat.parse(date));
		calendar.add(Calendar.MONTH, 0);
		calendar.set(Calendar.DATE, 1);  //设置为该月第一天
		return simpleDateFormat.format(calendar.getTime());
	}


	@Override
	public Observable buildUseCaseObservable(Params params) {
		Map<String, String> paramsMap = params.getParamsMap();
		String mealDate = "";
		Map<String, String> calendarParams = new HashMap<>();
		// Without a mealDate, the calendar request is sent with an empty map.
		if (!TextUtils.isEmpty(paramsMap.get("mealDate"))) {
			mealDate = paramsMap.get("mealDate");
			String minDateInMonth = "";
			String maxDateInMonth = "";
			try {
				minDateInMonth = getMinDateInMonth(mealDate);
				maxDateInMonth = getMaxDateInMonth(mealDate);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			calendarParams.put("startDate",minDateInMonth);
			calendarParams.put("endDate",maxDateInMonth);
			Log.d("TimePWUseCase", "mealDate: " + mealDate + ", startDate: " + minDateInMonth + ", endDate: " + maxDateInMonth);
		}

		// The summary call uses the caller's original map, including any startDate and endDate set
		// on the builder. Only the calendar call gets the derived month bounds.
		return Observable.zip(mRepositoryFactory.getCloudRepository().getShopOrderSummary(params.mParamsMap),
				mRepositoryFactory.getCloudRepository().getCalendarGooddays(calendarParams),
				new BiFunction<ShopOrderSummaryModel, CalendarGooddaysResModel, MergeShopOrderSummaryAndCalendarGoodDaysModel>() {
					@Override
					public MergeShopOrderSummaryAndCalendarGoodDaysModel apply(ShopOrderSummaryModel shopOrderSummaryModel, CalendarGooddaysResModel calendarGooddaysResModel) throws Exception {
						return new MergeShopOrderSummaryAndCalendarGoodDaysModel(shopOrderSummaryModel, calendarGooddaysResModel);
					}
				});
	}

	public static final class Params {

		private Map<String, String> mParamsMap;

		public Map<String, String> getParamsMap() {
			return mParamsMap;
		}

		/**
		 * Replaces the map that the next buildUseCaseObservable call reads.
		 */
		public void setmParamsMap(Map<String, String> mParamsMap) {
			this.mParamsMap = mParamsMap;
		}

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
