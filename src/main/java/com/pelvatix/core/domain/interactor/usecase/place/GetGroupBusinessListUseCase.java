/*
 * Loads group business listings. The mFrom value set on the instance chooses one of three cloud
 * calls, and all three receive the same string map built by Params. Every numeric filter is stored
 * as its decimal string. The shop list is sent as a JSON array of IDs. Each branch maps the
 * response only through checkSuccess, with no message or null-data step.
 */
package com.pelvatix.core.domain.interactor.usecase.place;

import com.google.gson.Gson;
import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.banquet.GetUserSmsShopsModel;
import com.pelvatix.data.model.place.BanquetHomeOrderListResModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetGroupBusinessListUseCase extends DingduoduoUseCase<BanquetHomeOrderListResModel, GetGroupBusinessListUseCase.Params> {
    public GetGroupBusinessListUseCase(Context context) {
        super(context);
    }

    /**
     * Branch selector, 0 until setFrom is called. It keeps its value for later executions of this
     * instance, so a reused instance keeps querying the last chosen endpoint.
     */
    private int mFrom;

    public void setFrom(int from) {
        mFrom = from;
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        // Example: mFrom 1 calls groupStatFeastDetermine, mFrom 2 or 3 calls
        // groupStatFeastPredict, and any other value, including the default 0, calls
        // getGroupBusinessList.
        if (mFrom == 1) {
            return mRepositoryFactory.getCloudRepository()
                    .groupStatFeastDetermine(params.mParamsMap)
                    .map(Precondition::checkSuccess);
        } else if(mFrom == 2 || mFrom == 3){
            return mRepositoryFactory.getCloudRepository()
                    .groupStatFeastPredict(params.mParamsMap)
                    .map(Precondition::checkSuccess);
        }
        // The fallback serves every mFrom outside 1 to 3, including negative values.
        return mRepositoryFactory.getCloudRepository()
                .getGroupBusinessList(params.mParamsMap)
                .map(Precondition::checkSuccess);
    }

    public static final class Params {

        private Map<String, String> mParamsMap;

        /**
         * Stores the builder's map by reference, with no copy made.
         */
        public Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        public static class Builder {
            private Map<String, String> params;


            public Builder() {
                params = new HashMap<>();
            }

            /**
             * Only the keys whose setters were called are sent. For example, pageNo(1) and
             * pageSize(20) put "1" and "20".
             */
            public Builder pageNo(int pageNo) {
                params.put("pageNo", String.valueOf(pageNo));
                return this;
            }

            public Builder pageSize(int pageSize) {
                params.put("pageSize", String.valueOf(pageSize));
                return this;
            }

            /**
             * Stored exactly as given, with no parsing, so the caller is responsible for the
             * format the server expects.
             */
            public Builder startDate(String startDate) {
                params.put("startDate", startDate);
                return this;
            }

            public Builder endDate(String endDate) {
                params.put("endDate", endDate);
                return this;
            }

            public Builder flag(int flag){
                params.put("flag", String.valueOf(flag));
                return this;
            }

            public Builder statusFlag(int statusFlag){
                params.put("statusFlag", String.valueOf(statusFlag));
                return this;
            }

            public Builder queryDateFlag(int queryDateFlag){
                params.put("queryDateFlag", String.valueOf(queryDateFlag));
                return this;
            }

            /**
             * Free-text filter stored as given. A null argument becomes a null value in the map.
             */
            public Builder condition(String condition) {
                params.put("condition", condition);
                return this;
            }

            /**
             * Stored under the key "userSeviceIDStr", which matches the method name letter for
             * letter.
             */
            public Builder userSeviceIDStr(String userSeviceIDStr) {
                params.put("userSeviceIDStr", userSeviceIDStr);
                return this;
            }

            public Builder eatType(int eatType) {
                params.put("eatType", String.valueOf(eatType));
                return this;
            }

            public Builder orderStatus(int orderStatus) {
                params.put("orderStatus", String.valueOf(orderStatus));
                return this;
            }

            public Builder orderSource(int orderSource) {
                params.put("orderSource", String.valueOf(orderSource));
                return this;
            }

            public Builder esigningContractStatus(int esigningContractStatus) {
                params.put("esigningContractStatus", String.valueOf(esigningContractStatus));
                return this;
            }

            /**
             * Like the other int setters, the value goes through String.valueOf, so his(0) is sent
             * as "0" and not left out.
             */
            public Builder his(int his) {
                params.put("his", String.valueOf(his));
                return this;
            }


            public Builder isPermitPayDeposit(int isPermitPayDeposit) {
                params.put("isPermitPayDeposit", String.valueOf(isPermitPayDeposit));
                return this;
            }

            public Builder tab(int tab) {
                params.put("tab", String.valueOf(tab));
                return this;
            }

            public Builder followFlag(int followFlag) {
                params.put("followFlag", String.valueOf(followFlag));
                return this;
            }

            /**
             * The argument name starts with a capital letter, but the key written is "shopID".
             */
            public Builder shopID(int ShopID) {
                params.put("shopID", String.valueOf(ShopID));
                return this;
            }

            /**
             * Example: shops with IDs 5 and 9 fill the array {5, 9}, which Gson writes as the
             * string "[5,9]" under shopIDList.
             */
            public Builder shopIDList(List<GetUserSmsShopsModel.DataDTO.UserShopsDTO.ShopListDTO> shopList) {
                // A null or empty list adds nothing and leaves any earlier shopIDList value in
                // place, so the key is missing unless some earlier call set it.
                if(shopList != null && !shopList.isEmpty()){
                    int[] shopIDList = new int[shopList.size()];
                    for (int index = 0; index < shopList.size() ; index++) {
                        shopIDList[index] = shopList.get(index).getShopID();
                    }
                    // Gson turns an int array into a JSON array string. A new Gson instance is
                    // created on each call.
                    params.put("shopIDList", new Gson().toJson(shopIDList));
                }
                return this;
            }

            public Params build() {
                return new Params(params);
            }
        }
    }
}
