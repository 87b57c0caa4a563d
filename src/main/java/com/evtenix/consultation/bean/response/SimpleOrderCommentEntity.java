/*
 * Carries one page of order comments together with three float star averages. The outer object
 * pairs those averages and the paging counters with a list of RowsBean entries, and each entry
 * joins the comment text and reply with customer and counselor details. All members are plain
 * accessors, so the averages are stored as received and never recomputed from the rows.
 */
package com.evtenix.consultation.bean.response;

import java.util.List;

public class SimpleOrderCommentEntity {

    /**
     * The three averages are independent floats; nothing here derives them from rows, so a page
     * with no rows can still report, say, 4.5 for each.
     */
    private float avg_attitude_star;
    private float avg_consult_star;
    private float avg_reply_star;
    /**
     * The paging counters are stored unchecked; total_count 0 alongside a non-empty rows list is
     * kept as set.
     */
    private int page_count;
    private int page_index;
    private int total_count;
    private int total_pages;
    private List<RowsBean> rows;

    public float getAvg_attitude_star() {
        return avg_attitude_star;
    }

    public float getAvg_consult_star() {
        return avg_consult_star;
    }

    public float getAvg_reply_star() {
        return avg_reply_star;
    }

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

    /**
     * Returns the live list reference, so adding to it changes this object; it stays null until
     * setRows is called.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    public void setAvg_attitude_star(float avg_attitude_star) {
        this.avg_attitude_star = avg_attitude_star;
    }

    public void setAvg_consult_star(float avg_consult_star) {
        this.avg_consult_star = avg_consult_star;
    }

    public void setAvg_reply_star(float avg_reply_star) {
        this.avg_reply_star = avg_reply_star;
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

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Each row mixes three groups: the comment's own id, project_name, text, reply and time; the
     * customer's avatar, mobile and id; and the counselor's name, avatar, work time, description
     * and id.
     */
    public static class RowsBean {

        private String uuid;
        private String project_name;
        private String content;
        /**
         * reply_content is held apart from content, so a comment with no reply can keep null here
         * while content is set.
         */
        private String reply_content;
        private String create_time;
        private String customer_avatar;
        /**
         * customer_mobile is a plain String with no masking or format check in this class, and
         * toString prints it in full.
         */
        private String customer_mobile;
        private String counselor_name;
        private String counselor_avatar;
        /**
         * counselor_work_time is a String, not a number, so any arithmetic on it needs the caller
         * to parse it first.
         */
        private String counselor_work_time;
        private String counselor_desc;
        private String customer_id;
        private String counselor_id;

        public String getUuid() {
            return uuid;
        }

        public String getProject_name() {
            return project_name;
        }

        public String getContent() {
            return content;
        }

        public String getReply_content() {
            return reply_content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getCustomer_avatar() {
            return customer_avatar;
        }

        public String getCustomer_mobile() {
            return customer_mobile;
        }

        public String getCounselor_name() {
            return counselor_name;
        }

        public String getCounselor_avatar() {
            return counselor_avatar;
        }

        public String getCounselor_work_time() {
            return counselor_work_time;
        }

        public String getCounselor_desc() {
            return counselor_desc;
        }

        public String getCustomer_id() {
            return customer_id;
        }

        public String getCounselor_id() {
            return counselor_id;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public void setProject_name(String project_name) {
            this.project_name = project_name;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setReply_content(String reply_content) {
            this.reply_content = reply_content;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setCustomer_avatar(String customer_avatar) {
            this.customer_avatar = customer_avatar;
        }

        public void setCustomer_mobile(String customer_mobile) {
            this.customer_mobile = customer_mobile;
        }

        public void setCounselor_name(String counselor_name) {
            this.counselor_name = counselor_name;
        }

        public void setCounselor_avatar(String counselor_avatar) {
            this.counselor_avatar = counselor_avatar;
        }

        public void setCounselor_work_time(String counselor_work_time) {
            this.counselor_work_time = counselor_work_time;
        }

        public void setCounselor_desc(String counselor_desc) {
            this.counselor_desc = counselor_desc;
        }

        public void setCustomer_id(String customer_id) {
            this.customer_id = customer_id;
        }

        public void setCounselor_id(String counselor_id) {
            this.counselor_id = counselor_id;
        }

        /**
         * Prints all thirteen row fields in declaration order; quoted fields show a null as
         * 'null', while counselor_work_time is written without quotes, so its null shows as null.
         */
        @Override
        public String toString() {
            return "RowsBean{" +
                    "uuid='" + uuid + '\'' +
                    ", project_name='" + project_name + '\'' +
                    ", content='" + content + '\'' +
                    ", reply_content='" + reply_content + '\'' +
                    ", create_time='" + create_time + '\'' +
                    ", customer_avatar='" + customer_avatar + '\'' +
                    ", customer_mobile='" + customer_mobile + '\'' +
                    ", counselor_name='" + counselor_name + '\'' +
                    ", counselor_avatar='" + counselor_avatar + '\'' +
                    ", counselor_work_time=" + counselor_work_time +
                    ", counselor_desc='" + counselor_desc + '\'' +
                    ", customer_id='" + customer_id + '\'' +
                    ", counselor_id='" + counselor_id + '\'' +
                    '}';
        }
    }
}
