/*
 * Holds a per-month banquet statistics reply through hand-written accessors. DataDTO carries the
 * month rows plus an overall summary, and each row is an expandable list item for
 * BaseRecyclerViewAdapterHelper adapters.
 */
package com.pelvatix.data.model.place;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelvatix.data.entity.BaseResponse;

import java.util.List;

public class BanquetMonthSummaryModel extends BaseResponse<BanquetMonthSummaryModel.DataDTO> {

    public static class DataDTO {
        private List<ResModelsDTO> resModels;
        /**
         * This is the same summary type that each month row uses, so totals and rows are read the
         * same way.
         */
        private BanquetDataDayModel.DataDTO.SumDTO sum;

        public void setResModels(List<ResModelsDTO> resModels) {
            this.resModels = resModels;
        }

        public void setSum(BanquetDataDayModel.DataDTO.SumDTO sum) {
            this.sum = sum;
        }

        public List<ResModelsDTO> getResModels() {
            return resModels;
        }

        public BanquetDataDayModel.DataDTO.SumDTO getSum() {
            return sum;
        }

        /**
         * Extending AbstractExpandableItem lets the adapter expand this row to show sub-items,
         * which are typed here as BanquetDataYearModel rows.
         */
        public static class ResModelsDTO  extends AbstractExpandableItem<BanquetDataYearModel.DataDTO.ResModelsDTO> implements MultiItemEntity {
            private int statMonth;
            private BanquetDataDayModel.DataDTO.SumDTO sum;

            public void setStatMonth(int statMonth) {
                this.statMonth = statMonth;
            }

            public void setSum(BanquetDataDayModel.DataDTO.SumDTO sum) {
                this.sum = sum;
            }

            public int getStatMonth() {
                return statMonth;
            }

            public BanquetDataDayModel.DataDTO.SumDTO getSum() {
                return sum;
            }

            @Override
            public int getItemType() {
                // Every month row reports view type 0, so the adapter uses one layout for all of
                // them.
                return 0;
            }

            @Override
            public int getLevel() {
                // Level 0 places these rows at the top of the expandable tree.
                return 0;
            }
        }
    }
}
