/*
 * A mutable bean pairing a boxed id with a display name; both stay null until set.
 */
package com.seldefen.reader.dto;

/**
 * A book category.
 */
public class Category {

    private Integer id;
    private String name;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
