/*
 * Holds one guest's name, sex, mobile, identity and order id; Lombok generates the accessors, and
 * Serializable lets instances be serialized.
 */
package com.pelvatix.data.model.place;

import java.io.Serializable;

import lombok.Data;

/**
 * 赴宴人员模型
 */

@Data
public class GuestModel implements Serializable{

    private int id;
    private String guestName;
    private int guestSex;
    private String mobile;
    private String identity;
    private int isKeyGuest;
    private int orderID;
    private String guestId;
}
