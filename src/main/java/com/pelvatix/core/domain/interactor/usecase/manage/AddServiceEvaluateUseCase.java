/*
 * Records a service evaluation together with complaint handling and visit details. The Builder
 * fills a nested JSONObject field by field, turns a list of table items into a JSON array of
 * objects, and build serializes the model under the outer key "reqModel". buildUseCaseObservable
 * sends that map to the cloud repository's addServiceEvaluate and maps each response through
 * Precondition.checkSuccess. JSON types differ by setter: some ints are written as strings, others
 * as numbers, and doubles as numbers.
 */
package com.pelvatix.core.domain.interactor.usecase.manage;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.base.CommonModel;
import com.pelvatix.data.model.manage.CustomerControlReturnListModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务评价
 */

public class AddServiceEvaluateUseCase extends DingduoduoUseCase<CommonModel, AddServiceEvaluateUseCase.Params> {
    public AddServiceEvaluateUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<CommonModel> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().addServiceEvaluate(params.mParamsMap)
                .map(Precondition::checkSuccess);
    }

    public static final class Params {
        private Map<String, String> mParamsMap;

        public Params(Map<String, String> paramsMap) {
            this.mParamsMap = paramsMap;
        }

        public static class Builder {
            private Map<String, String> params;
            /**
             * Collects the evaluation fields; nothing goes into params until build turns the model
             * into text.
             */
            private JSONObject childParams;

            public Builder() {
                this.params = new HashMap<>();
                this.childParams = new JSONObject();
            }

            /**
             * String setters store the value as given, and with org.json a null value removes the
             * key rather than writing JSON null.
             */
            public Builder bookerName(String bookerName) throws JSONException {
                childParams.put("bookerName", bookerName);
                return this;
            }

            public Builder bookerTel(String bookerTel) throws JSONException {
                childParams.put("bookerTel", bookerTel);
                return this;
            }

            public Builder serviceComment(String serviceComment) throws JSONException {
                childParams.put("serviceComment", serviceComment);
                return this;
            }

            public Builder menuItemComment(String menuItemComment) throws JSONException {
                childParams.put("menuItemComment", menuItemComment);
                return this;
            }

            public Builder environmentComment(String environmentComment) throws JSONException {
                childParams.put("environmentComment", environmentComment);
                return this;
            }

            /**
             * isComplaint, severityLevel, processingUserID, processingDate, visitDate and
             * visitUserID are all converted with String.valueOf, so isComplaint(1) serializes as
             * "isComplaint":"1".
             */
            public Builder isComplaint(int isComplaint) throws JSONException {
                childParams.put("isComplaint", String.valueOf(isComplaint));
                return this;
            }

            public Builder complaints(String complaints) throws JSONException {
                childParams.put("complaints", complaints);
                return this;
            }

            public Builder processingResult(String processingResult) throws JSONException {
                childParams.put("processingResult", processingResult);
                return this;
            }

            public Builder severityLevel(int severityLevel) throws JSONException {
                childParams.put("severityLevel", String.valueOf(severityLevel));
                return this;
            }

            public Builder processingUserID(int processingUserID) throws JSONException {
                childParams.put("processingUserID", String.valueOf(processingUserID));
                return this;
            }

            public Builder processingUserName(String processingUserName) throws JSONException {
                childParams.put("processingUserName", processingUserName);
                return this;
            }

            public Builder processingDate(int processingDate) throws JSONException {
                childParams.put("processingDate", String.valueOf(processingDate));
                return this;
            }

            public Builder visitDate(int visitDate) throws JSONException {
                childParams.put("visitDate", String.valueOf(visitDate));
                return this;
            }

            public Builder visitUserID(int visitUserID) throws JSONException {
                childParams.put("visitUserID", String.valueOf(visitUserID));
                return this;
            }

            public Builder visitUserName(String visitUserName) throws JSONException {
                childParams.put("visitUserName", visitUserName);
                return this;
            }

            /**
             * A null list is tolerated and, like an empty list, yields an empty array. Each item
             * contributes areaID, areaName, tableID and tableName in one object, so two items give
             * a two-element array, and calling the setter again replaces the array.
             */
            public Builder tableItemModels(List<CustomerControlReturnListModel.TableItemModel> tableItemModels) throws JSONException {
                JSONArray array = new JSONArray();
                if (tableItemModels != null) {
                    for (CustomerControlReturnListModel.TableItemModel tableItemModel : tableItemModels) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("areaID", tableItemModel.getAreaID());
                        jsonObject.put("areaName", tableItemModel.getAreaName());
                        jsonObject.put("tableID", tableItemModel.getTableID());
                        jsonObject.put("tableName", tableItemModel.getTableName());
                        array.put(jsonObject);
                    }
                }
                childParams.put("tableItemModels", array);
                return this;
            }

            /**
             * From here on the int and double setters store JSON numbers directly, so orderID(42)
             * gives "orderID":42 rather than "42".
             */
            public Builder orderID(int orderID) throws JSONException {
                childParams.put("orderID", orderID);
                return this;
            }

            /**
             * org.json rejects NaN and infinite doubles with JSONException, so beDiscountAmount
             * and amount must be finite; amount(12.5) serializes as "amount":12.5.
             */
            public Builder beDiscountAmount(double beDiscountAmount) throws JSONException {
                childParams.put("beDiscountAmount", beDiscountAmount);
                return this;
            }

            public Builder amount(double amount) throws JSONException {
                childParams.put("amount", amount);
                return this;
            }

            /**
             * Writes the count as a JSON number under the key "setTableCount".
             */
            public Builder setTableCount(int setTableCount) throws JSONException {
                childParams.put("setTableCount", setTableCount);
                return this;
            }

            public Builder userServiceID(int userServiceID) throws JSONException {
                childParams.put("userServiceID", userServiceID);
                return this;
            }

            public Builder userServiceName(String userServiceName) throws JSONException {
                childParams.put("userServiceName", userServiceName);
                return this;
            }

            public Builder leadersOpinions(String leadersOpinions) throws JSONException {
                childParams.put("leadersOpinions", leadersOpinions);
                return this;
            }


            /**
             * Serializes the model at call time, so a second build after more setters overwrites
             * "reqModel" in the map that the first Params also holds.
             */
            public Params build() {
                params.put("reqModel", childParams.toString());
                return new Params(params);
            }

        }
    }
}
