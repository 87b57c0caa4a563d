/*
 * A single-field bean holding one content string, with a getter and setter and no other logic.
 */
package com.evtenix.consultation.bean.response;

public class AboutUsEntity {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
