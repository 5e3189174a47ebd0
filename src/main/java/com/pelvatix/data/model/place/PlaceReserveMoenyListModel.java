/*
 * Response model whose payload wraps a list of charge entries, each with a name, amount, active
 * flag, two ids and a selection flag.
 */
package com.pelvatix.data.model.place;

import com.pelvatix.data.entity.BaseResponse;

import java.util.List;

public class PlaceReserveMoenyListModel extends BaseResponse<PlaceReserveMoenyListModel.Data> {

    @lombok.Data
    public static class Data {
        private List<PlaceReserveMoneyModel> placeDepositDOs;

    }

    @lombok.Data
    public static class PlaceReserveMoneyModel {
        private String chargeName;
        private double amount;
        private int isActive;
        private int id;
        private int chargeID;
        /**
         * Lombok names this boolean's accessors isSelected() and setSelected().
         */
        private boolean isSelected;
    }
}
