/*
 * A bean sent to create an order, extending BaseModel. Its three fields are boxed Integers, so
 * each one is null until set, and unboxing an unset field throws.
 */
package com.seldefen.reader.dto;

import com.hqf.app.common.model.base.BaseModel;

/**
 * Order request for a recharge package.
 */
public class PayRequest extends BaseModel {

    /**
     * The recharge package id.
     */
    private Integer id;
    /**
     * 1 is WeChat Pay, 2 is Alipay.
     */
    private Integer type;
    private Integer userId;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
