/*
 * A mutable bean for one work in a server list, extending BaseModel. It groups identity and kind,
 * display text, two image fields, the chapter to start from, and per-user state. Every field
 * except follow is a boxed number, a String or a List, so an absent value reads as null, while
 * follow is a primitive and defaults to false.
 */
package com.seldefen.reader.dto;

import com.hqf.app.common.model.base.BaseModel;

import java.util.List;

/**
 * A book or novel as listed by the server. The "bookInfo" intent extra carries it as JSON
 * (hqf_jsonValue).
 */
public class CartoonList extends BaseModel {

    /**
     * Boxed, so an unset id is null, and unboxing it into an int throws NullPointerException.
     */
    private Integer id;
    private String title;
    private String penName;
    /**
     * Stored and returned as the same List instance, so edits a caller makes through the getter
     * change this object too.
     */
    private List<String> categories;
    private String image;
    private String thumb;
    private String desc;
    private String newChapter;
    private String firstChapterName;
    /**
     * Paired with firstChapterName to name the first chapter. It is null when the entry leaves it
     * out.
     */
    private Integer firstChapterId;
    /**
     * Display text, so null means nothing to show.
     */
    private String collect;
    /**
     * Display text, like collect.
     */
    private String view;
    /**
     * True when the signed-in user has collected this work.
     */
    private boolean follow;
    /**
     * 0 is a comic book, anything else a novel.
     */
    private Integer type;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPenName() {
        return penName;
    }

    public void setPenName(String penName) {
        this.penName = penName;
    }

    public List<String> getCategories() {
        return categories;
    }

    public void setCategories(List<String> categories) {
        this.categories = categories;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getNewChapter() {
        return newChapter;
    }

    public void setNewChapter(String newChapter) {
        this.newChapter = newChapter;
    }

    public String getFirstChapterName() {
        return firstChapterName;
    }

    public void setFirstChapterName(String firstChapterName) {
        this.firstChapterName = firstChapterName;
    }

    public Integer getFirstChapterId() {
        return firstChapterId;
    }

    public void setFirstChapterId(Integer firstChapterId) {
        this.firstChapterId = firstChapterId;
    }

    public String getCollect() {
        return collect;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }

    public String getView() {
        return view;
    }

    public void setView(String view) {
        this.view = view;
    }

    /**
     * Named isFollow rather than getFollow, following the bean rule for primitive boolean
     * properties, so bean tools see a property called follow.
     */
    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
