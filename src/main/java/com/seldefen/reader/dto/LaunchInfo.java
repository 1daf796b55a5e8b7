/*
 * A mutable bean of splash settings: which image to show, for how long, and which book to open and
 * in which reader. Every field is a boxed Integer or a String, so each one reads as null when
 * absent, and unboxing a missing showTime or showType throws NullPointerException.
 */
package com.seldefen.reader.dto;

/**
 * The launch (splash) screen settings.
 */
public class LaunchInfo {

    private String image;
    /**
     * Seconds the launch image stays up.
     */
    private Integer showTime;
    private Integer type;
    /**
     * 0 opens a comic book, anything else a novel.
     */
    private Integer showType;
    /**
     * The id of the book to open, as text.
     */
    private String url;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Integer getShowTime() {
        return showTime;
    }

    public void setShowTime(Integer showTime) {
        this.showTime = showTime;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getShowType() {
        return showType;
    }

    public void setShowType(Integer showType) {
        this.showType = showType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
