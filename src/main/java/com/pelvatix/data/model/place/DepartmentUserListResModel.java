/*
 * Department user list response: BaseResponse wraps a Data payload whose userBeans list holds
 * serializable UserModel entries with department, identity, status and group fields.
 */
package com.pelvatix.data.model.place;

import com.pelvatix.data.entity.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class DepartmentUserListResModel extends BaseResponse<DepartmentUserListResModel.Data> {

  @lombok.Data
  public static class Data {

    private List<UserModel> userBeans;
  }

  @lombok.Data
  public static class UserModel implements Serializable {

    private int departmentID;
    private String departmentName;
    private int id;
    private String realName;
    private int status;
    private int groupType;
    /**
     * Lombok drops the is prefix here, so the accessors are isSelected() and setSelected().
     */
    private boolean isSelected;
  }
}
