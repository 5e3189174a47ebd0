/*
 * Fetches the list of preparation methods from the cloud repository for a given menu source, menu
 * type, meal date, meal time, order and set of menu items. The repository's observable is returned
 * as is, without the three check stages the other use cases here apply, so subscribers receive the
 * unchecked reply.
 */
package com.pelvatix.core.domain.interactor.usecase.order.table;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.order.MakeMethodListModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 制作方法列表
 */
public class GetMakeMethodListUseCase extends DingduoduoUseCase<MakeMethodListModel, GetMakeMethodListUseCase.Params> {



    public GetMakeMethodListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<MakeMethodListModel> buildUseCaseObservable(Params params) {
        return mRepositoryFactory
                .getCloudRepository()
                .getMakeMethodList(params.mParamsMap);
    }


    public static final class Params {

        private Map<String, String> mParamsMap;

        public Params(Map<String, String> mParamsMap) {
            this.mParamsMap = mParamsMap;
        }

        public static class Builder {
            private Map<String, String> params = new HashMap<>();

            public Builder inputMenuSource(int inputMenuSource){ //录单来源标志
                // Every int setter stores decimal text, e.g. orderID(42) puts "42", and calling a
                // setter twice keeps the last value.
                params.put("inputMenuSource", String.valueOf(inputMenuSource));
                return this;
            }

            public Builder queryWhichMenuType(int queryWhichMenuType){//菜单分类
                params.put("queryWhichMenuType", String.valueOf(queryWhichMenuType));
                return this;
            }

            public Builder mealDate(int mealDate){ //就餐日期
                params.put("mealDate", String.valueOf(mealDate));
                return this;
            }

            public Builder mealTime(int mealTime){ //就餐时段
                params.put("mealTime", String.valueOf(mealTime));
                return this;
            }

            public Builder orderID(int orderID){ //订单主键
                params.put("orderID", String.valueOf(orderID));
                return this;
            }

            public Builder menuItemIDStr(String menuItemIDStr){ //菜品ID字符串，为空时传空串
                // A null argument becomes the empty string, so once this setter is called the key
                // is present with a non-null value; e.g. null gives "" and "3,7" stays "3,7".
                params.put("menuItemIDStr", menuItemIDStr == null ? "" : menuItemIDStr);
                return this;
            }

            public Params build() {
                // The map is passed without copying, so builder calls made after build also change
                // the built Params.
                return new Params(params);
            }
        }
    }
}
