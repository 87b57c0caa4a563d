/*
 * A plain bean for the order tied to an open chat: order number, numeric status and its text,
 * project, consultant id, name and avatar, a follow flag and the remaining time in two forms. With
 * Gson, which maps by field name, the snake_case names are the keys the bean is filled from, so
 * renaming a field would leave it unset.
 */
package com.evtenix.consultation.bean.response;

public class CurrentChatOrderEntity {
    private String order_no;
    /**
     * The status as a number, with order_status_text as the text shown for it; nothing in this
     * class ties the two together.
     */
    private int order_status;
    private String order_status_text;
    private String project_name;
    private String counselor_id;
    private String counselor_name;
    private String counselor_avatar;
    /**
     * An int flag rather than a boolean; its allowed values are not fixed here, and an absent key
     * reads as 0.
     */
    private int is_follow;
    /**
     * The remaining time as a raw number, beside remain_time_format as a ready-made string; this
     * class does not set the unit or keep the two in step.
     */
    private long remain_time;
    private String remain_time_format;

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public String getOrder_status_text() {
        return order_status_text;
    }

    public void setOrder_status_text(String order_status_text) {
        this.order_status_text = order_status_text;
    }

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public String getCounselor_id() {
        return counselor_id;
    }

    public void setCounselor_id(String counselor_id) {
        this.counselor_id = counselor_id;
    }

    public String getCounselor_name() {
        return counselor_name;
    }

    public void setCounselor_name(String counselor_name) {
        this.counselor_name = counselor_name;
    }

    public String getCounselor_avatar() {
        return counselor_avatar;
    }

    public void setCounselor_avatar(String counselor_avatar) {
        this.counselor_avatar = counselor_avatar;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public long getRemain_time() {
        return remain_time;
    }

    public void setRemain_time(long remain_time) {
        this.remain_time = remain_time;
    }

    public String getRemain_time_format() {
        return remain_time_format;
    }

    public void setRemain_time_format(String remain_time_format) {
        this.remain_time_format = remain_time_format;
    }
}
