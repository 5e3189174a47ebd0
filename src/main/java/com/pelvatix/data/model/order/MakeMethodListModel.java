/*
 * Response model whose Data payload lists named groups, each holding make-method options with an
 * add-price type and value; Lombok supplies accessors and toString.
 */
package com.pelvatix.data.model.order;

import com.pelvatix.data.entity.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class MakeMethodListModel extends BaseResponse<MakeMethodListModel.Data> {

  @lombok.Data @lombok.ToString public static class Data {

    private List<MakeMethodGroupModel> resModels;
  }

  @lombok.Data @lombok.ToString public static class MakeMethodGroupModel implements Serializable {
    private String                groupName;
    private List<MakeMethodModel> detailList;
  }

  @lombok.Data @lombok.ToString public static class MakeMethodModel implements Serializable {
    private int    addPriceType;
    private String addPriceValue;
    private String id;
    private String notesName;
    /**
     * Lombok names this boolean field's accessors isSelected() and setSelected().
     */
    private boolean isSelected;
  }
}
