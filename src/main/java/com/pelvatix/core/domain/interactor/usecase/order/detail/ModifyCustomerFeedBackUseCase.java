/*
 * Saves a follow-up visit record by calling modifyCustomerFeedBack on the cloud repository. The
 * reply is run through checkSuccess, checkMessageSuccess and checkDataNotNull, in that order. The
 * builder does not send its fields as separate keys. Each setter writes into a JSONObject, and
 * build() turns that object into the single reqModel entry of the request map.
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
 * 修改回访
 *
 */

public class ModifyCustomerFeedBackUseCase extends DingduoduoUseCase<CommonModel, ModifyCustomerFeedBackUseCase.Params> {

	public ModifyCustomerFeedBackUseCase(Context context) {
		super(context);
	}

	@Override
	public Observable buildUseCaseObservable(Params params) {
		return mRepositoryFactory.getCloudRepository().modifyCustomerFeedBack(params.mParamsMap)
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
			 * Collects every field. Numeric fields are stored as JSON numbers and text fields as
			 * JSON strings.
			 */
			private JSONObject paramsChild;

			public Builder() {
				params = new HashMap<>();
				paramsChild = new JSONObject();
			}

			public Builder bookerID(int BookerID) throws JSONException {
				paramsChild.put("bookerID", BookerID);
				return this;
			}

			public Builder id(int id) throws JSONException {
				paramsChild.put("id", id);
				return this;
			}

			public Builder mealDate(int mealDate) throws JSONException {
				paramsChild.put("mealDate", mealDate);
				return this;
			}

			public Builder mealTimeTypeID(int mealTimeTypeID) throws JSONException {
				paramsChild.put("mealTimeTypeID", mealTimeTypeID);
				return this;
			}

			public Builder orderID(int orderID) throws JSONException {
				paramsChild.put("orderID", orderID);
				return this;
			}

			public Builder status(int status) throws JSONException {
				paramsChild.put("status", status);
				return this;
			}

			/**
			 * With org.json, putting a null value removes the key, so a null visitTimeStr is left
			 * out of reqModel.
			 */
			public Builder visitTimeStr(String visitTimeStr) throws JSONException {
				paramsChild.put("visitTimeStr", visitTimeStr);
				return this;
			}

			public Builder visitContent(String visitContent) throws JSONException {
				paramsChild.put("visitContent", visitContent);
				return this;
			}

			public Params build() {
				// Serializes the fields set so far, so bookerID(5) and status(1) give a reqModel
				// holding bookerID 5 and status 1. Calling build() again rewrites reqModel from
				// the current fields.
				params.put("reqModel", paramsChild.toString());
				return new Params(params);
			}
		}
	}
}
