/*
 * Pairs a group heading with its works. The list is kept and returned as the same instance, and it
 * stays null, not empty, until set.
 */
package com.seldefen.reader.dto;

import java.util.List;

/**
 * One titled group of works on the recommend page.
 */
public class IndexCartoon {

    private String category;
    private List<CartoonList> list;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public List<CartoonList> getList() {
        return list;
    }

    public void setList(List<CartoonList> list) {
        this.list = list;
    }
}
