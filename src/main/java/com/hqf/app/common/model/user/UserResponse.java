/*
 * As a BaseModel, hqf_jsonValue writes the user and the token together into one JSON string and
 * leaves out nulls.
 */
package com.hqf.app.common.model.user;

import com.hqf.app.common.model.base.BaseModel;

/**
 * Login answer: the user and the bearer token.
 */
public class UserResponse extends BaseModel {

    /**
     * Null when the answer carries no user.
     */
    private CartonnUser user;
    private String token;

    public CartonnUser getUser() {
        return user;
    }

    public void setUser(CartonnUser user) {
        this.user = user;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
