/*
 * Changes the customer category on a reservation order through modifyOrderCustomerClassify on the
 * cloud repository, then runs checkSuccess and checkMessageSuccess on the reply. As in the
 * feedback use case, the fields are packed into a JSONObject that build() turns into one reqModel
 * string. Here, though, every value is stored as a JSON string, numeric ones included.
 */
package com.pelvatix.core.domain.interactor.usecase.order.detail;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.base.CommonModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 预定单 修改顾客分类
 *
 */

public class ModifyOrderCustomerClassifyUseCase extends DingduoduoUseCase<CommonModel, ModifyOrderCustomerClassifyUseCase.Params> {

	public ModifyOrderCustomerClassifyUseCase(Context context) {
		super(context);
	}

	@Override
	public Observable buildUseCaseObservable(Params params) {
		return mRepositoryFactory.getCloudRepository().modifyOrderCustomerClassify(params.mParamsMap)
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
			private JSONObject childParams;

			public Builder() {
				params = new HashMap<>();
				childParams = new JSONObject();
			}

			/**
			 * The int is converted before it goes into the JSON, so 20230115 appears as the string
			 * "20230115" rather than as a number.
			 */
			public Builder mealDate(int mealDate) throws JSONException {
				childParams.put("mealDate", String.valueOf(mealDate));
				return this;
			}

			public Builder mealTimeTypeID(int mealTimeTypeID) throws JSONException {
				childParams.put("mealTimeTypeID", String.valueOf(mealTimeTypeID));
				return this;
			}

			public Builder bookerTypeID(String bookerTypeID) throws JSONException {
				childParams.put("bookerTypeID", bookerTypeID);
				return this;
			}

			public Builder bookerTypeName(String bookerTypeName) throws JSONException {
				childParams.put("bookerTypeName", bookerTypeName);
				return this;
			}

			public Builder id(String id) throws JSONException {
				childParams.put("id", id);
				return this;
			}

			/**
			 * Unlike the long orderID of the flat-map variant, this setter takes an int, so the
			 * value must fit in int range.
			 */
			public Builder orderID(int orderID) throws JSONException {
				childParams.put("orderID", String.valueOf(orderID));
				return this;
			}

			public Params build() {
				// Only reqModel is sent, and fields that were never set are absent from the JSON
				// object.
				params.put("reqModel", childParams.toString());
				return new Params(params);
			}
		}
	}
}
