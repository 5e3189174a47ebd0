/*
 * Response model whose payload holds one classification entry of the type defined in
 * ClassifyListResultModel, with a Lombok getter and a hand-written setter.
 */
package com.pelvatix.data.model.order;

import com.pelvatix.data.entity.BaseResponse;

import lombok.Getter;
import lombok.ToString;

@ToString
public class ClassifyResultModel extends BaseResponse<ClassifyResultModel.Data> {

  @ToString
  public static class Data {

    @Getter
    private ClassifyListResultModel.ClassifyModel bookerTypeBean;

    public void setBookerTypeBean(ClassifyListResultModel.ClassifyModel bookerTypeBean) {
      this.bookerTypeBean = bookerTypeBean;
    }
  }
}
