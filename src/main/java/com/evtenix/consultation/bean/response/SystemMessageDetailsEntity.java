/*
 * Plain holder for one system message's full record: its id, title and detail text, two int status
 * codes each paired with a text form, and two time strings.
 */
package com.evtenix.consultation.bean.response;

/**
 * 系统信息的详情
 */

public class SystemMessageDetailsEntity {

    private String uuid;
    private String name;
    private String detail;
    /**
     * Each int code sits beside a text field, and nothing here keeps them in step, so setting
     * status leaves status_text unchanged.
     */
    private int status;
    /**
     * read_status defaults to 0 when never set, which cannot be told apart from a received 0.
     */
    private int read_status;
    /**
     * Times stay as raw strings; no parsing or time zone handling happens in this class.
     */
    private String create_time;
    private String update_time;
    private String status_text;
    private String read_status_text;

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public String getDetail() {
        return detail;
    }

    public int getStatus() {
        return status;
    }

    public int getRead_status() {
        return read_status;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getStatus_text() {
        return status_text;
    }

    public String getRead_status_text() {
        return read_status_text;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setRead_status(int read_status) {
        this.read_status = read_status;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setStatus_text(String status_text) {
        this.status_text = status_text;
    }

    public void setRead_status_text(String read_status_text) {
        this.read_status_text = read_status_text;
    }
}
