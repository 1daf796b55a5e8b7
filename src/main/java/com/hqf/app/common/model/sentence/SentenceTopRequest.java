/*
 * As a BaseModel, hqf_mapValue or hqf_jsonValue turns it into the request body.
 */
package com.hqf.app.common.model.sentence;

import com.hqf.app.common.model.base.BaseModel;

/**
 * Collect or like request: type 0 collection, 1 like; status 1 sets, 0 clears.
 */
public class SentenceTopRequest extends BaseModel {

    private String guid;
    /**
     * Primitive ints are always serialised, so an unset status or type goes out as 0.
     */
    private int status;
    private int type;
    /**
     * Integer, so an unset id is left out of the JSON rather than sent as 0.
     */
    private Integer userId;

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
