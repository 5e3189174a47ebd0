/*
 * Response model whose payload lists customer booking records; each ResModel adds booking, order,
 * follow-up and anniversary fields to the inherited customer information. Lombok generates the
 * accessors, and three init methods derive inherited display fields from the record's own fields:
 * the phone, a 0/1 anniversary flag and comma-joined tag strings. They read values already set, so
 * call them after the record is populated.
 */
package com.pelvatix.data.model.manage;

import com.pelvatix.data.entity.BaseResponse;
import com.pelvatix.data.model.mine.CustomerAnniversaryListModel;
import com.pelvatix.data.model.mine.CustomerInformationModel;
import com.pelvatix.data.model.order.CustomerMsgModel;
import com.pelvatix.data.model.order.ResModelsRecord;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;

/**
 * The payload type is the nested Data class, carried through BaseResponse's generic parameter.
 */
public class CustomerControlPatrolListModel extends BaseResponse<CustomerControlPatrolListModel.Data> {

    @lombok.Data
    public static class Data {
        private List<ResModel> models;
    }

    @lombok.Data
    @EqualsAndHashCode(callSuper = false)
    public static class ResModel extends CustomerInformationModel implements Serializable {
        private List<String> linkTableNames;//联台名称

        private int mealTime;// 就餐时间
        private int lastVisitStatus;// 回访情况
        private int isPatrolRoom;// 是否巡台
        private int bookerGender;//(整型)

        private String bookerTel;//联系方式
        private int people;
        private String bookerTypeName;//人群类型
        private int setTableCount;
        private String requirement;
        private List<CustomerMsgModel.BookerTagsModel> bookerTagModels;
        private String lastSmsCheckMealTime;
        private String lastTelephoneCheckMealTime;
        private String userSeviceName;
        private int dataIntegrity;

        private long orderID;
        private long bookerID;
        private int mealDate;
        private int mealTimeTypeID;
        private int orderStatus;
        private String rfmTypeName;
        private List<ResModelsRecord.OrderTagModel> orderTagModels;
        private String tableName;

        private int investigateType;//---(整型)
        private String investigateUser;
        private String investigation;
        private String investigateTime;
        private List<String> imgUrls;
        private int isHis;//---(整型)
        private String leadersOpinions;

        private List<CustomerAnniversaryListModel.AnniversaryModel> bookerAnniversaryModels;//客户详细（会员纪念日）

        /**
         * Starts true and is cleared by the first initBookerTag call, so the tag strings are built
         * at most once per instance; later changes to bookerTagModels are not reflected.
         */
        private boolean isInitBookerTag = true;

        /**
         * Copies bookerTel into the inherited phone field; a null bookerTel gives a null phone.
         */
        public void initPhone() {
            this.setPhone(bookerTel);
        }

        /**
         * Null and empty lists both give 0; only a list with at least one entry gives 1.
         */
        public void initIsHaveAnniversary() {
            this.setIsHaveAnniversary(bookerAnniversaryModels != null && !bookerAnniversaryModels.isEmpty() ? 1 : 0);
        }

        // Splits the booker tags once into like (0), taboo (1) and service (2) strings
        public void initBookerTag() {
            if (isInitBookerTag) {
                // The flag is cleared before the null check, so a call made while bookerTagModels
                // is still null uses up the single run and leaves the strings unset.
                isInitBookerTag = false;

                if (bookerTagModels != null) {
                    StringBuilder likeBuilder = new StringBuilder();
                    StringBuilder taboosBuilder = new StringBuilder();
                    StringBuilder serviceBuilder = new StringBuilder();

                    for (CustomerMsgModel.BookerTagsModel bookerTagsModel : bookerTagModels) {
                        // Tag types other than 0, 1 and 2 match no case and are dropped.
                        switch (bookerTagsModel.getTagType()) {
                            case 0:
                                // Commas go only between names: like tags "A" then "B" give "A,B",
                                // with no leading or trailing comma.
                                if (likeBuilder.length() > 0) {
                                    likeBuilder.append(",");
                                }
                                likeBuilder.append(bookerTagsModel.getTagName());
                                break;
                            case 1:
                                if (taboosBuilder.length() > 0) {
                                    taboosBuilder.append(",");
                                }
                                taboosBuilder.append(bookerTagsModel.getTagName());
                                break;
                            case 2:
                                if (serviceBuilder.length() > 0) {
                                    serviceBuilder.append(",");
                                }
                                serviceBuilder.append(bookerTagsModel.getTagName());
                                break;
                        }
                    }

                    // All three strings are set even when empty, so a category with no tags
                    // becomes "".
                    setLikeStr(likeBuilder.toString());
                    setTaboosStr(taboosBuilder.toString());
                    setServiceStr(serviceBuilder.toString());
                }
            }
        }
    }
}
