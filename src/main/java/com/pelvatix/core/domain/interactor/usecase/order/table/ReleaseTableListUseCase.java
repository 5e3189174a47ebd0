/*
 * Releases a set of tables for one meal date and meal period through the cloud repository,
 * checking the reply with checkSuccess. The builder stores the date and meal period as plain
 * string fields and serializes the chosen tables as a JSON array string under "tableModels". Two
 * setters fill that key from different table types, so a caller uses one of them; whichever runs
 * last wins.
 */
package com.pelvatix.core.domain.interactor.usecase.order.table;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.order.AreaTableModel;
import com.pelvatix.data.model.order.ModifyOrderStatusModel;
import com.pelvatix.data.model.order.TableOrderListReqModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 释放空台
 */

public class ReleaseTableListUseCase extends DingduoduoUseCase<ModifyOrderStatusModel, ReleaseTableListUseCase.Params> {
    public ReleaseTableListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        // Only checkSuccess is applied here, whereas the single-table release also runs the
        // message and data checks.
        return mRepositoryFactory.getCloudRepository().releaseTableList(params.mParamsMap)
                .map(Precondition::checkSuccess);
    }

    public static final class Params {
        private Map<String, String> mParamsMap;

        public Params(Map<String, String> mParamsMap) {
            this.mParamsMap = mParamsMap;
        }

        public static class Builder {
            private Map<String, String> params = new HashMap<>();

            /**
             * Sent as a top-level string field, whereas ReleaseTableUseCase sends mealDate as a
             * JSON number inside "reqModel".
             */
            public Builder mealDate(String mealDate) {
                params.put("mealDate", mealDate);
                return this;
            }

            public Builder mealTimeTypeID(String mealTimeTypeID) {
                params.put("mealTimeTypeID", mealTimeTypeID);
                return this;
            }

            /**
             * Maps each area table to an object with tableID and tableName, taking tableID from
             * getId. A null list writes "[]" rather than leaving the key out.
             */
            public Builder tableModels(List<AreaTableModel.TableModel> list) throws JSONException {
                JSONArray tableArrayParams = new JSONArray();
                if (list != null) {
                    for (AreaTableModel.TableModel tableModel : list) {
                        JSONObject tableObjectParams = new JSONObject();
                        tableObjectParams.put("tableID", tableModel.getId());
                        tableObjectParams.put("tableName", tableModel.getTableName());
                        tableArrayParams.put(tableObjectParams);
                    }
                }
                params.put("tableModels", tableArrayParams.toString());
                return this;
            }

            /**
             * Produces the same shape as tableModels but from booking rows, reading the ID from
             * getTableID. It overwrites any "tableModels" value written earlier.
             */
            public Builder bookTableModels(List<TableOrderListReqModel.TableOrderModel> list) throws JSONException {
                JSONArray tableArrayParams = new JSONArray();
                if (list != null) {
                    for (TableOrderListReqModel.TableOrderModel tableOrderModel : list) {
                        JSONObject tableObjectParams = new JSONObject();
                        tableObjectParams.put("tableID", tableOrderModel.getTableID());
                        tableObjectParams.put("tableName", tableOrderModel.getTableName());
                        tableArrayParams.put(tableObjectParams);
                    }
                }
                params.put("tableModels", tableArrayParams.toString());
                return this;
            }

            /**
             * Nothing here requires mealDate or mealTimeTypeID; a skipped setter simply leaves its
             * key out of the map.
             */
            public Params build() {
                return new Params(params);
            }
        }

    }
}
