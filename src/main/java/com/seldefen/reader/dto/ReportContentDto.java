/*
 * A request body for a book report, extending BaseModel: who is reporting, which book, the chosen
 * reason and a free text. Each field is a boxed Integer or a String, so any field left unset is
 * null.
 */
package com.seldefen.reader.dto;

import com.hqf.app.common.model.base.BaseModel;

/**
 * A book report sent by the user.
 */
public class ReportContentDto extends BaseModel {

    private Integer userId;
    /**
     * Free text from the user. Nothing here limits its length or rejects empty text.
     */
    private String content;
    private Integer bookId;
    /**
     * The ReportCategory id.
     */
    private Integer reportId;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getBookId() {
        return bookId;
    }

    public void setBookId(Integer bookId) {
        this.bookId = bookId;
    }

    public Integer getReportId() {
        return reportId;
    }

    public void setReportId(Integer reportId) {
        this.reportId = reportId;
    }
}
