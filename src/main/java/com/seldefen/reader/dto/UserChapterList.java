/*
 * A bean for one row of a chapter list: the ids that tie it to its book, a title, a view value and
 * two access flags. The flags are boxed, so a missing flag is null, which matches neither the
 * readable value 1 nor a non-zero locked value.
 */
package com.seldefen.reader.dto;

/**
 * One row of a book's chapter list.
 */
public class UserChapterList {

    private Integer id;
    private Integer bookId;
    private String title;
    /**
     * 1 when the chapter is readable.
     */
    private Integer isRead;
    /**
     * Non-zero when the chapter is locked.
     */
    private Integer status;
    private Integer view;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getBookId() {
        return bookId;
    }

    public void setBookId(Integer bookId) {
        this.bookId = bookId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getIsRead() {
        return isRead;
    }

    public void setIsRead(Integer isRead) {
        this.isRead = isRead;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getView() {
        return view;
    }

    public void setView(Integer view) {
        this.view = view;
    }
}
