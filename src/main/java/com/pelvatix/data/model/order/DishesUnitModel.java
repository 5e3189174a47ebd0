/*
 * Response wrapper listing dish units, each with a string id and name.
 */
package com.pelvatix.data.model.order;

import com.pelvatix.data.entity.BaseResponse;

import java.io.Serializable;
import java.util.List;

public @lombok.Data class DishesUnitModel extends BaseResponse<DishesUnitModel.Data>{



     /**
      * Uses the fully qualified lombok.Data because this nested class is itself named Data.
      */
     public @lombok.Data static class Data{

          private List<UnitModel> resModel;
     }

     public @lombok.Data static class UnitModel implements Serializable {
          private String id;
          private String name;
     }
}
