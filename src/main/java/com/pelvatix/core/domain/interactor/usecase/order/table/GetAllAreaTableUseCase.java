/*
 * Requests areas and their tables from the cloud repository for the meal date and meal time type
 * set on the builder, and checks the reply in three stages in order. It then copies each area's
 * name onto every table in that area, changing the reply in place and re-emitting the same object.
 */
package com.pelvatix.core.domain.interactor.usecase.order.table;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.order.AreaTableModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 获取所有桌台类型
 */
public class GetAllAreaTableUseCase extends DingduoduoUseCase<AreaTableModel, GetAllAreaTableUseCase.Params> {

    public GetAllAreaTableUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        return mRepositoryFactory
                .getCloudRepository()
                .getAllAreaTable(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess)
                .map(Precondition::checkDataNotNull)
                .map(areaTableModel -> {
                    // getData() has no null test of its own here, so a null data object would
                    // throw a NullPointerException that RxJava delivers to subscribers as an
                    // error.
                    List<AreaTableModel.AreaModel> areaModels = areaTableModel.getData().getAreaModels();
                    // A null area list, or a null table list inside one area, is skipped rather
                    // than treated as an error; e.g. an area named "Hall" with tables A and B
                    // leaves both tables with area name "Hall".
                    if(areaModels != null){
                        for (AreaTableModel.AreaModel areaModel : areaModels) {
                            List<AreaTableModel.TableModel> tableBeans = areaModel.getTableBeans();
                            if(tableBeans != null){
                                for (AreaTableModel.TableModel tableBean : tableBeans) {
                                    tableBean.setAreaName(areaModel.getAreaName());
                                }
                            }
                        }
                    }
                    return areaTableModel;
                });
    }


    public static final class Params {

        private Map<String, String> mParamsMap;

        public Params(Map<String, String> mParamsMap) {
            this.mParamsMap = mParamsMap;
        }

        public static class Builder {
            private Map<String, String> params = new HashMap<>();
            public Builder mealDate(int mealDate){
                // The int is sent as its decimal text, e.g. 3 becomes "3"; calling the same setter
                // again replaces the earlier value for that key.
                params.put("mealDate", String.valueOf(mealDate));
                return this;
            }

            public Builder mealTimeTypeID(int mealTimeTypeID){
                params.put("mealTimeTypeID", String.valueOf(mealTimeTypeID));
                return this;
            }

            public Params build() {
                return new Params(params);
            }
        }
    }
}
