/*
 * Five fields of a notification's extras: a numeric type, a title and three ids kept as strings.
 */
package com.evtenix.consultation.bean.response;

/**
 * The extras of a push notification.
 */
public class NotifyMessageEntity {
    /**
     * A numeric kind code; which values exist is not set in this class, and an absent type reads
     * as 0, so callers switching on it need a default case.
     */
    private int type;
    private String title;
    private String counselor_id;
    private String order_no;
    private String msg_id;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCounselor_id() {
        return counselor_id;
    }

    public void setCounselor_id(String counselor_id) {
        this.counselor_id = counselor_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }
}
