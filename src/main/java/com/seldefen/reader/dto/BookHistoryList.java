/*
 * A mutable bean that records how far one history entry has got: the book, the chapter reached,
 * and the names and image used for display. Every field is a boxed Integer or a String, so any
 * field left unset reads as null.
 */
package com.seldefen.reader.dto;

/**
 * One reading-history entry.
 */
public class BookHistoryList {

    private Integer bookId;
    /**
     * Boxed like bookId, so unboxing an unset value into an int throws NullPointerException.
     */
    private Integer chapterId;
    /**
     * 0 is a comic book, anything else a novel.
     */
    private Integer type;
    private String image;
    private String bookName;
    private String chapterName;

    public Integer getBookId() {
        return bookId;
    }

    public void setBookId(Integer bookId) {
        this.bookId = bookId;
    }

    public Integer getChapterId() {
        return chapterId;
    }

    public void setChapterId(Integer chapterId) {
        this.chapterId = chapterId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }
}
