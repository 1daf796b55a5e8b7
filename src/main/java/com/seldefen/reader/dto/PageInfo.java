/*
 * Paging result holder. total is a primitive long, so it reads 0 when unset, while list holds
 * untyped items and stays null until set.
 */
package com.seldefen.reader.dto;

import java.util.List;

/**
 * Paging data of a list response.
 */
public class PageInfo {

    private long total;
    private List<Object> list;

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public List<Object> getList() {
        return list;
    }

    public void setList(List<Object> list) {
        this.list = list;
    }
}
