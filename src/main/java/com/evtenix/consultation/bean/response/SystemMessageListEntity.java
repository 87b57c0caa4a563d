/*
 * Carries one page of system messages plus an unread count: the paging counters and
 * unread_msg_count sit beside a list of RowsBean rows, each holding the same fields as
 * SystemMessageDetailsEntity plus sub_name. Values pass through plain setters and getters with no
 * logic, and the row's toString prints every field in declaration order.
 */
package com.evtenix.consultation.bean.response;

import java.util.List;

/**
 * 消息列表
 */

public class SystemMessageListEntity {

    private int page_count;
    private int page_index;
    private int total_count;
    private int total_pages;
    /**
     * unread_msg_count is stored separately and never recounted from rows, so marking a row read
     * through setRead_status leaves it alone; with 20 unread overall and one row changed locally
     * it still returns 20.
     */
    private int unread_msg_count;
    private List<RowsBean> rows;

    public int getPage_count() {
        return page_count;
    }

    public int getPage_index() {
        return page_index;
    }

    public int getTotal_count() {
        return total_count;
    }

    public int getTotal_pages() {
        return total_pages;
    }

    public int getUnread_msg_count() {
        return unread_msg_count;
    }

    /**
     * Returns the held list itself, null until setRows runs; changes to it are seen by every
     * holder of this object.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    public void setPage_count(int page_count) {
        this.page_count = page_count;
    }

    public void setPage_index(int page_index) {
        this.page_index = page_index;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public void setTotal_pages(int total_pages) {
        this.total_pages = total_pages;
    }

    public void setUnread_msg_count(int unread_msg_count) {
        this.unread_msg_count = unread_msg_count;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * This row and SystemMessageDetailsEntity are distinct types, and neither class has a method
     * that converts one into the other.
     */
    public static class RowsBean {

        private String uuid;
        private String name;
        private String detail;
        /**
         * status and read_status are separate codes; setting one never touches the other or either
         * text field.
         */
        private int status;
        private int read_status;
        private String create_time;
        private String update_time;
        private String status_text;
        /**
         * sub_name exists only on the list row; the details class has no matching field.
         */
        private String sub_name;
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

        public String getSub_name() {
            return sub_name;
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

        public void setSub_name(String sub_name) {
            this.sub_name = sub_name;
        }

        public void setRead_status_text(String read_status_text) {
            this.read_status_text = read_status_text;
        }

        /**
         * Ints print without quotes and strings in single quotes, so status 1 with a null
         * status_text yields status=1, status_text='null'.
         */
        @Override
        public String toString() {
            return "RowsBean{" +
                    "uuid='" + uuid + '\'' +
                    ", name='" + name + '\'' +
                    ", detail='" + detail + '\'' +
                    ", status=" + status +
                    ", read_status=" + read_status +
                    ", create_time='" + create_time + '\'' +
                    ", update_time='" + update_time + '\'' +
                    ", status_text='" + status_text + '\'' +
                    ", sub_name='" + sub_name + '\'' +
                    ", read_status_text='" + read_status_text + '\'' +
                    '}';
        }
    }
}
