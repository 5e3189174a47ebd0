/*
 * Response model whose BaseResponse type argument is the nested DataDTO, a holder for a list of
 * member label strings. The list is kept by reference. Two DataDTO objects are equal when both
 * lists are null, or when the lists hold equal elements in the same order.
 */
package com.pelvatix.data.model.order;

import com.pelvatix.data.entity.BaseResponse;

import java.util.List;

public class TagModel extends BaseResponse<TagModel.DataDTO> {
    public static class DataDTO {
        private List<String> memberLabelList;
        /**
         * Called by equals on the other object. A subclass that overrides this to reject DataDTO
         * therefore keeps equality symmetric.
         */
        protected boolean canEqual(final Object other) {
            return other instanceof TagModel.DataDTO;
        }
        public void setMemberLabelList(List<String> memberLabelList) {
            this.memberLabelList = memberLabelList;
        }
        @Override
        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof TagModel.DataDTO)) return false;
            final TagModel.DataDTO other = (TagModel.DataDTO) o;
            if (!other.canEqual(this)) return false;
            final List<String> this$memberLabelList = this.getMemberLabelList();
            final List<String> other$memberLabelList = other.getMemberLabelList();
            if (this$memberLabelList == null ? other$memberLabelList != null : !this$memberLabelList.equals(other$memberLabelList)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final List<String> $memberLabelList = this.getMemberLabelList();
            // A null list adds 43, so an instance without labels hashes to 102. An empty list has
            // hash 1, which gives 60.
            result = result * PRIME + ($memberLabelList == null ? 43 : $memberLabelList.hashCode());
            return result;
        }

        @Override
        public String toString() {
            return "TagModel.DataDTO(memberLabelList=" + this.getMemberLabelList() + ")";
        }

        public List<String> getMemberLabelList() {
            return this.memberLabelList;
        }

    }
}
