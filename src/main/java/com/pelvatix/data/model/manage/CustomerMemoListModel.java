/*
 * Response wrapper for a page of memo log entries, where each entry turns its loosely typed image
 * field into ImageModel objects when getImageModel is called.
 */
package com.pelvatix.data.model.manage;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvatix.data.entity.BaseResponse;

import java.util.List;

public class CustomerMemoListModel extends BaseResponse<CustomerMemoListModel.Data> {

    @lombok.Data
    public static class Data {
        private boolean haveNextPage;
        private List<CustomerMemoListModel.ResModel> logData;
    }

    @lombok.Data
    public static class ResModel {
        private long id;
        private int year;
        private int month;
        private int day;
        private String optTime;
        private String optUser;
        private String logContent;
        private Object logModuleImage;
        private List<ImageModel> imageModels;

        // logModuleImage arrives either as a JSON string or as an already parsed list
        public List<ImageModel> getImageModel(){
            // Parses the string as a JSON array of images, and the result overwrites imageModels
            // on every call.
            if(logModuleImage instanceof String){
                imageModels = new Gson().fromJson((String) logModuleImage, new TypeToken<List<ImageModel>>() {}.getType());
            } else if(logModuleImage instanceof List){
                // Serialises the list back to JSON and parses it again, so each element becomes an
                // ImageModel whatever type it held before.
                String imags = new Gson().toJson(logModuleImage);
                imageModels = new Gson().fromJson(imags, new TypeToken<List<ImageModel>>() {}.getType());
            }
            // For null or any other type, returns whatever imageModels already held.
            return imageModels;
        }

    }

}
