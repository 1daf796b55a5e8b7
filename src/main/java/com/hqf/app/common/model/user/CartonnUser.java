/*
 * Plain bean, not a BaseModel and not Serializable. All its numbers are Integer, so fields absent
 * from the data stay null, and unboxing one into an int throws NullPointerException. Compare with
 * equals instead, for example Integer.valueOf(1).equals(getMobileBind()).
 */
package com.hqf.app.common.model.user;

/**
 * The logged-in user. mobileBind 1 means a phone number is bound.
 */
public class CartonnUser {

    /**
     * Boxed, so it can be passed straight to SentenceTopRequest.setUserId, and null means there is
     * no id.
     */
    private Integer id;
    private String username;
    private String sign;
    private String mobile;
    private Integer mobileBind;
    /**
     * Null until set, so check for null before doing arithmetic with it.
     */
    private Integer score;
    private Integer collectCount;
    private String adName;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Integer getMobileBind() {
        return mobileBind;
    }

    public void setMobileBind(Integer mobileBind) {
        this.mobileBind = mobileBind;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public Integer getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(Integer collectCount) {
        this.collectCount = collectCount;
    }

    public String getAdName() {
        return adName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }
}
