/*
 * Department list response: BaseResponse wraps a Data payload whose placeDepartmentVOs list holds
 * DepartmentModel id and name pairs.
 */
package com.pelvatix.data.model.place;

import com.pelvatix.data.entity.BaseResponse;

import java.util.List;

public class DepartmentListResMode extends BaseResponse<DepartmentListResMode.Data> {

  @lombok.Data
  public static class Data {

    private List<DepartmentModel> placeDepartmentVOs;
  }

  @lombok.Data
  public static class DepartmentModel {

    private int id;
    private String departmentName;
  }
}
