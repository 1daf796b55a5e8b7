/*
 * Extends SentenceTopModel, adding id, cover type and counts to the inherited text, colour, author
 * and cover fields. Neither class extends BaseModel or is Serializable, so buildIntent drops these
 * objects from extras.
 */
package com.hqf.app.common.model.sentence;

/**
 * One sentence card: the sentence's text fields plus its counts. collection/likes tell whether the current user collected or liked it.
 */
public class SentenceInfoModel extends SentenceTopModel {

    /**
     * Has the same field name as in SentenceTopRequest, where a collect or like request carries
     * it.
     */
    private String guid;
    private int coverType;
    private int collectionCount;
    private int likesCount;
    /**
     * Primitive booleans, so both are false when the data leaves them out.
     */
    private boolean collection;
    private boolean likes;

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public int getCoverType() {
        return coverType;
    }

    public void setCoverType(int coverType) {
        this.coverType = coverType;
    }

    public int getCollectionCount() {
        return collectionCount;
    }

    public void setCollectionCount(int collectionCount) {
        this.collectionCount = collectionCount;
    }

    public int getLikesCount() {
        return likesCount;
    }

    public void setLikesCount(int likesCount) {
        this.likesCount = likesCount;
    }

    public boolean isCollection() {
        return collection;
    }

    public void setCollection(boolean collection) {
        this.collection = collection;
    }

    public boolean isLikes() {
        return likes;
    }

    public void setLikes(boolean likes) {
        this.likes = likes;
    }
}
