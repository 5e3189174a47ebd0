/*
 * Response whose payload holds two int values, balance and isLegal, with Lombok-generated
 * accessors.
 */
package com.pelvatix.data.model.banquet;

import com.pelvatix.data.entity.BaseResponse;

import lombok.Data;

public class ValidatePersonEsigningModel extends BaseResponse<ValidatePersonEsigningModel.DataDTO> {

    @Data
    public static class DataDTO {

        private int balance;
        private int isLegal;
    }
}
