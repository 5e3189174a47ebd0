package com.pelvatix.data.model.base;

import java.io.Serializable;

import lombok.Data;

/**
 * Paging of a list answer: the page asked for and the number of pages.
 */
@Data
public class PageInfo implements Serializable {
    private int pageNo;
    private int pageCount;
}
