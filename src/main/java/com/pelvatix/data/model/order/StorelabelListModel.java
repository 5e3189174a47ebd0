/*
 * Response wrapper for store labels, where Data holds label models that each have an id, an int
 * label type and a name, with Lombok-generated toString and accessors.
 */
package com.pelvatix.data.model.order;

import com.pelvatix.data.entity.BaseResponse;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * @description 获取餐厅标签列表
 */
@ToString public class StorelabelListModel extends BaseResponse<StorelabelListModel.Data> {

  @ToString @Setter @Getter public static class Data {
    private List<StoreLabelModel> resModels;

  }

  @ToString @Setter @Getter public static class StoreLabelModel implements Serializable {
    private int id;
    private int labelType;
    private String name;
  }

}
