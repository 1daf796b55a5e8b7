/*
 * Carries one chapter for the reader: position flags and neighbour ids for moving to the previous
 * or next chapter, a read permission flag, a title, and a content field whose runtime type varies.
 * The flags are boxed Integers, so a missing flag is null, which is neither 0 nor 1 and throws if
 * unboxed.
 */
package com.seldefen.reader.dto;

/**
 * One chapter as returned for reading.
 */
public class ChapterDetailModel {

    private Integer score;
    /**
     * 0 when there is no previous chapter.
     */
    private Integer isPrev;
    /**
     * 0 when there is no next chapter.
     */
    private Integer isNext;
    /**
     * 1 when the user may read the chapter, 0 when it must be bought first.
     */
    private Integer isRead;
    private String title;
    /**
     * A JSON array of page images (width, height, url) for comics, or a String: the HTML text of a
     * novel chapter, or an error message.
     */
    private Object content;
    private Integer idx;
    private Integer chapterId;
    /**
     * Only has meaning when isPrev is non-zero. With isPrev at 0 there is no previous chapter for
     * this id to name.
     */
    private Integer prevChapterId;
    private Integer nextChapterId;

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public Integer getIsPrev() {
        return isPrev;
    }

    public void setIsPrev(Integer isPrev) {
        this.isPrev = isPrev;
    }

    public Integer getIsNext() {
        return isNext;
    }

    public void setIsNext(Integer isNext) {
        this.isNext = isNext;
    }

    public Integer getIsRead() {
        return isRead;
    }

    public void setIsRead(Integer isRead) {
        this.isRead = isRead;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returned as a raw Object, so callers must test whether it is a String before treating it as
     * the array of page images.
     */
    public Object getContent() {
        return content;
    }

    public void setContent(Object content) {
        this.content = content;
    }

    public Integer getIdx() {
        return idx;
    }

    public void setIdx(Integer idx) {
        this.idx = idx;
    }

    public Integer getChapterId() {
        return chapterId;
    }

    public void setChapterId(Integer chapterId) {
        this.chapterId = chapterId;
    }

    public Integer getPrevChapterId() {
        return prevChapterId;
    }

    public void setPrevChapterId(Integer prevChapterId) {
        this.prevChapterId = prevChapterId;
    }

    public Integer getNextChapterId() {
        return nextChapterId;
    }

    public void setNextChapterId(Integer nextChapterId) {
        this.nextChapterId = nextChapterId;
    }
}
