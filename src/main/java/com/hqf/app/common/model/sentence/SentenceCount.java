/*
 * Plain bean with getter and setter pairs; both counts are primitives, so a count missing from the
 * data stays 0, never null.
 */
package com.hqf.app.common.model.sentence;

/**
 * The user's numbers of collected and liked sentences (0 until the server answers).
 */
public class SentenceCount {

    private int collectionCount;
    private int likesCount;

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
}
