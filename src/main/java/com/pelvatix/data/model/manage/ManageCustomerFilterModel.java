/*
 * Id and name pair for one customer filter option, with Lombok accessors.
 */
package com.pelvatix.data.model.manage;

@lombok.Data
public class ManageCustomerFilterModel {
    private int id;
    private String name;
}
