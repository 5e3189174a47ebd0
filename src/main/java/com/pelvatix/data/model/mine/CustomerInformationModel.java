/*
 * Holds a booker's contact and preference details and derives a fixed list of eight labels, each
 * flagged by whether its matching field is filled in. Lombok's @Data supplies the other accessors,
 * while the label list has its own lazily built getter.
 */
package com.pelvatix.data.model.mine;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * 客户信息model
 */
@Data
public class CustomerInformationModel implements Serializable {
    //订台人
    private String bookerName;
    //手机号
    private String phone;
    //生日
    private int birthday;
    //是否有纪念日
    private int isHaveAnniversary;
    //订台人公司
    private String bookerCompany;
    //菜肴喜好
    private String likeStr;
    //菜肴忌口
    private String taboosStr;
    //服务要求
    private String serviceStr;

    /**
     * Cache for the label list; Lombok still generates a setter for it, so setting it to null
     * makes the next getter call rebuild it from current values.
     */
    List<CustomerInformationLabelModel> customerInformationLabelModelList;
    public List<CustomerInformationLabelModel> getCustomerInformationLabelModelList(){
        // Built only on first access, so later changes to the other fields are not reflected until
        // the cache is cleared.
        if(customerInformationLabelModelList == null){
            customerInformationLabelModelList = new ArrayList<>();
            customerInformationLabelModelList.add(new CustomerInformationLabelModel("姓名",!TextUtils.isEmpty(bookerName)));
            customerInformationLabelModelList.add(new CustomerInformationLabelModel("手机号",!TextUtils.isEmpty(phone)));
            // Birthday counts as present only when positive, so 0 means none; the anniversary flag
            // counts only when exactly 1.
            customerInformationLabelModelList.add(new CustomerInformationLabelModel("生日",(birthday > 0)));
            customerInformationLabelModelList.add(new CustomerInformationLabelModel("纪念日",(isHaveAnniversary == 1)));
            customerInformationLabelModelList.add(new CustomerInformationLabelModel("单位",!TextUtils.isEmpty(bookerCompany)));
            customerInformationLabelModelList.add(new CustomerInformationLabelModel("喜好",!TextUtils.isEmpty(likeStr)));
            customerInformationLabelModelList.add(new CustomerInformationLabelModel("忌口",!TextUtils.isEmpty(taboosStr)));
            customerInformationLabelModelList.add(new CustomerInformationLabelModel("服务要求",!TextUtils.isEmpty(serviceStr)));
        }
        return customerInformationLabelModelList;
    }
}
