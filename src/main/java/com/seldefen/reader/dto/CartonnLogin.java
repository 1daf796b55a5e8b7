/*
 * Login request body built on BaseModel: plain properties with getters and setters and no
 * validation. HQFCore.getSpreadUserModel fills platform, params, advertising, bookId,
 * deviceTokens, device, password and isLight. It leaves mobile, token, code and phoneModel null.
 */
package com.seldefen.reader.dto;

import com.hqf.app.common.model.base.BaseModel;

public class CartonnLogin extends BaseModel {

    private String mobile;
    /**
     * Holds whatever the caller sets; HQFCore stores an MD5 hash here rather than plain text.
     */
    private String password;
    private String token;
    private String code;
    /**
     * HQFCore fills this with the device id from AppUtils.
     */
    private String deviceTokens;
    /**
     * Boxed Integer fields stay null until set, so unboxing them into an int without a check
     * throws a NullPointerException.
     */
    private Integer platform;
    private String advertising;

    /**
     * HQFCore sets this to the brand and system model joined by "_"; it is separate from
     * phoneModel.
     */
    private String device;
    private String params;
    private Integer bookId;
    private String phoneModel;
    private Integer isLight;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDeviceTokens() {
        return deviceTokens;
    }

    public void setDeviceTokens(String deviceTokens) {
        this.deviceTokens = deviceTokens;
    }

    public Integer getPlatform() {
        return platform;
    }

    public void setPlatform(Integer platform) {
        this.platform = platform;
    }

    public String getAdvertising() {
        return advertising;
    }

    public void setAdvertising(String advertising) {
        this.advertising = advertising;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public Integer getBookId() {
        return bookId;
    }

    public void setBookId(Integer bookId) {
        this.bookId = bookId;
    }

    public String getPhoneModel() {
        return phoneModel;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public Integer getIsLight() {
        return isLight;
    }

    public void setIsLight(Integer isLight) {
        this.isLight = isLight;
    }
}
