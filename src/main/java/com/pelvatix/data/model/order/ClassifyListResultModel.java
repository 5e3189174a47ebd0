/*
 * Response model whose payload is a list of classification entries, each an id with a type name;
 * ClassifyResultModel reuses the same entry type for its single entry.
 */
package com.pelvatix.data.model.order;

import com.pelvatix.data.entity.BaseResponse;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
public class ClassifyListResultModel extends BaseResponse<ClassifyListResultModel.Data> {

  @ToString
  public static class Data {
    @Getter
    private List<ClassifyModel> bookerTypeBeans;

    public void setBookerTypeBeans(List<ClassifyModel> bookerTypeBeans) {
      this.bookerTypeBeans = bookerTypeBeans;
    }
  }

  @Setter
  @ToString
  @AllArgsConstructor
  public static class ClassifyModel {

    @Getter
    private int id;
    @Getter
    private String bookTypeName;
  }
}
