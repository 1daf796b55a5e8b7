/*
 * Plain bean; list stays null until set, so check it before iterating.
 */
package com.hqf.app.common.model.sentence;

import java.util.List;

/**
 * One sentence category with its sentences.
 */
public class SentenceInfoIndex {

    private String typeName;
    /**
     * Each element is a full sentence card with its text, counts and the user's flags.
     */
    private List<SentenceInfoModel> list;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public List<SentenceInfoModel> getList() {
        return list;
    }

    public void setList(List<SentenceInfoModel> list) {
        this.list = list;
    }
}
