/*
 * Response model for guest-source share: it types BaseResponse with a Data payload that lists
 * ResModel rows, one per source.
 */
package com.pelvatix.data.model.rank;

import com.pelvatix.data.entity.BaseResponse;

import java.util.List;

import lombok.EqualsAndHashCode;

/**
 * Description:客源占比接口Model
 */
public class SourceAnalysisModel extends BaseResponse<SourceAnalysisModel.Data> {

    @EqualsAndHashCode(callSuper = false)
    @lombok.Data
    public static class Data {
        private List<ResModel> resModels;
    }

    @EqualsAndHashCode(callSuper = false)
    @lombok.Data
    public static class ResModel {
        private String bookerSource;
        private int orderCount;
        /**
         * sourceRate and sourceRateStr are set separately, so the two can differ unless the caller
         * keeps them matched.
         */
        private double sourceRate;
        private String sourceRateStr;
        private int color;
    }

}
