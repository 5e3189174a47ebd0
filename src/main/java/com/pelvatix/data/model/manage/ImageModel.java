/*
 * Lombok data holder for one image, given as a URL or a local File, with related identifiers.
 */
package com.pelvatix.data.model.manage;

import java.io.File;

import lombok.Data;

@Data
public class ImageModel {
    private String imgUrl;
    private File file;
    private String id;
    private String groupID;
    private String shopID;
    private String logModuleID;
    private String createUser;
}
