/*
 * Plain bean of nullable strings, and it is not Serializable, so buildIntent skips it as an extra.
 */
package com.hqf.app.common.model.sentence;

/**
 * One sentence in the user's collected or liked list.
 */
public class SentenceTopModel {

    private String content;
    /**
     * A string, not a parsed colour; turning it into a colour value, and handling bad text, is up
     * to the display code.
     */
    private String textColor;
    private String authorName;
    private String cover;
    private String backgroundColor;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }
}
