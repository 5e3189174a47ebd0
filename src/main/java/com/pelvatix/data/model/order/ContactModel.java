/*
 * Contact entry holding name, phone, type and date, plus two letter strings that default to empty
 * and a false flag.
 */
package com.pelvatix.data.model.order;

import lombok.Data;

@Data
public class ContactModel {

    private String contactName;
    private String contactPhone;

    private int type;

    private String date;

    private String firstLetter="";
    private String allLetter="";

    private boolean isGroupFirst=false;

}
