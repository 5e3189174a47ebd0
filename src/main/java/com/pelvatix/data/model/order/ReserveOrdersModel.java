/*
 * Response wrapper whose Data carries a public list of ResModelsRecord entries, with
 * Lombok-generated getters, setters and toString.
 */
package com.pelvatix.data.model.order;

import com.pelvatix.data.entity.BaseResponse;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

public class ReserveOrdersModel extends BaseResponse<ReserveOrdersModel.Data> {

  @ToString @Setter @Getter
  public static class Data {
    public List<ResModelsRecord> resModels;
  }
}
