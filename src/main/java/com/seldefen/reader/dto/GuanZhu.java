/*
 * Two boxed ids carried in a BaseModel subclass. Both stay null until set, and unboxing either one
 * while unset throws.
 */
package com.seldefen.reader.dto;

import com.hqf.app.common.model.base.BaseModel;

/**
 * A collect (follow) request: user fromid follows book toid.
 */
public class GuanZhu extends BaseModel {

    private Integer fromid;
    private Integer toid;

    public Integer getFromid() {
        return fromid;
    }

    public void setFromid(Integer fromid) {
        this.fromid = fromid;
    }

    public Integer getToid() {
        return toid;
    }

    public void setToid(Integer toid) {
        this.toid = toid;
    }
}
