/*
 * A request body for user feedback, extending BaseModel: the sender's id, the message and a
 * contact mobile number. The id is boxed and the other two are Strings, so any field left unset
 * stays null.
 */
package com.seldefen.reader.dto;

import com.hqf.app.common.model.base.BaseModel;

/**
 * Feedback sent by the user.
 */
public class UserFeedbackDto extends BaseModel {

    private Integer userId;
    private String feedbackContent;
    private String mobile;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getFeedbackContent() {
        return feedbackContent;
    }

    public void setFeedbackContent(String feedbackContent) {
        this.feedbackContent = feedbackContent;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
