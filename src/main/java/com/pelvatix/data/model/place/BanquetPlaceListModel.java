/*
 * Response model for a banquet place list. BaseResponse carries DataDTO, whose entries hold a
 * place field's prices, sort key, group, shop and type values. Equality follows Lombok's canEqual
 * pattern and defers to BaseResponse, since the outer class adds no fields.
 */
package com.pelvatix.data.model.place;

import com.pelvatix.data.entity.BaseResponse;

import java.util.List;

import lombok.Data;
import lombok.ToString;

@ToString
public class BanquetPlaceListModel extends BaseResponse<BanquetPlaceListModel.DataDTO> {

    protected boolean canEqual(Object o) {
        return o instanceof BanquetPlaceListModel;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BanquetPlaceListModel)) {
            return false;
        }
        // Asking the other object's canEqual keeps equals symmetric if a subclass narrows
        // canEqual.
        if (!((BanquetPlaceListModel) o).canEqual(this)) {
            return false;
        }
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        // Uses only the superclass hash, matching equals.
        return super.hashCode();
    }

    @Data
    public static final class DataDTO {
        private List<PlaceFieldVOsDTO> placeFieldVOs;

        @Data
        public static class PlaceFieldVOsDTO {
            private int referencePrice;
            private String fieldName;
            private int sortKey;
            private int groupID;
            private int minPrice;
            private List<?> placeFieldTags;
            private int id;
            private int shopID;
            private int isActive;
            private int fieldType;
            private int fieldID;
        }
    }
}
