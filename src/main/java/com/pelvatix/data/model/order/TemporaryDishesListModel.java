/*
 * Response model whose BaseResponse type argument is the nested Data class, which wraps a list of
 * dish classify detail models from the preorder package. The list is stored and returned by
 * reference with no copy. Edits made through the getter therefore show up in this object and
 * change its equals and hashCode results. It should not be changed while the object is used as a
 * hash key.
 */
package com.pelvatix.data.model.order;

import com.pelvatix.data.entity.BaseResponse;
import com.pelvatix.data.model.preorder.PreOrderDishesClassifyResModel;

import java.util.List;

public class TemporaryDishesListModel extends BaseResponse<TemporaryDishesListModel.Data> {
    public static class Data {
        private List<PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel> resModel;

        protected boolean canEqual(final Object other) {
            return other instanceof TemporaryDishesListModel.Data;
        }

        /**
         * Accepts null. equals then treats this object as equal only to another Data whose list is
         * also null.
         */
        public void setResModel(List<PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel> resModel) {
            this.resModel = resModel;
        }

        @Override
        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof TemporaryDishesListModel.Data)) return false;
            final TemporaryDishesListModel.Data other = (TemporaryDishesListModel.Data) o;
            if (!other.canEqual(this)) return false;
            final List<PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel> this$resModel = this.getResModel();
            final List<PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel> other$resModel = other.getResModel();
            if (this$resModel == null ? other$resModel != null : !this$resModel.equals(other$resModel)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final List<PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel> $resModel = this.getResModel();
            // Uses the same 59/43 scheme as the other models here. A null list gives 102;
            // otherwise the result is 59 plus the list's element-wise hash.
            result = result * PRIME + ($resModel == null ? 43 : $resModel.hashCode());
            return result;
        }

        @Override
        public String toString() {
            return "TemporaryDishesListModel.Data(resModel=" + this.getResModel() + ")";
        }

        public List<PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel> getResModel() {
            return this.resModel;
        }
    }
}
