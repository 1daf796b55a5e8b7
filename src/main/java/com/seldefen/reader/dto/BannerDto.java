/*
 * A mutable bean with three fields, each with a getter and a setter. bookId is a boxed Integer, so
 * an unset id reads as null rather than 0 and must be checked before unboxing.
 */
package com.seldefen.reader.dto;

/**
 * One banner of the recommend page.
 */
public class BannerDto {

    private Integer bookId;
    private String imgUrl;
    private String thumb;

    public Integer getBookId() {
        return bookId;
    }

    public void setBookId(Integer bookId) {
        this.bookId = bookId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
