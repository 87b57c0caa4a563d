/*
 * Carries one page of coupon rows: paging counters plus a list of RowsBean entries, each holding
 * coupon ids, use status and type as int codes with text forms, an amount, a remaining-time string
 * and an overdue flag. All members are plain accessors; no status, expiry or amount is computed or
 * checked here.
 */
package com.evtenix.consultation.bean.response;

import java.util.List;

/**
 * 优惠券列表
 */

public class UserCouponEntity {

    private int page_count;
    private int page_index;
    private int total_count;
    private int total_pages;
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

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Rows are compared by identity, since equals and hashCode are not overridden, so two rows
     * with the same uuid or log_id count as different in sets and maps.
     */
    public static class RowsBean {

        private String uuid;
        /**
         * Three ids sit side by side, uuid, log_id and coupon_id, and the class enforces no
         * relation among them, so the same coupon_id may appear on several rows.
         */
        private String log_id;
        private String coupon_id;
        private int use_status;
        private String use_status_text;
        private String coupon_name;
        private int coupon_type;
        /**
         * use_amount is a double, so sums of amounts can pick up binary rounding, for example 0.1
         * + 0.2 giving 0.30000000000000004.
         */
        private double use_amount;
        /**
         * remain_time is text, not a duration, so it cannot be compared or counted down without
         * parsing.
         */
        private String remain_time;
        /**
         * is_overdue is an int rather than a boolean, and nothing here ties it to remain_time or
         * use_status.
         */
        private int is_overdue;
        private String coupon_type_text;

        public String getUuid() {
            return uuid;
        }

        public String getLog_id() {
            return log_id;
        }

        public String getCoupon_id() {
            return coupon_id;
        }

        public int getUse_status() {
            return use_status;
        }

        public String getUse_status_text() {
            return use_status_text;
        }

        public String getCoupon_name() {
            return coupon_name;
        }

        public int getCoupon_type() {
            return coupon_type;
        }

        public double getUse_amount() {
            return use_amount;
        }

        public String getRemain_time() {
            return remain_time;
        }

        public int getIs_overdue() {
            return is_overdue;
        }

        public String getCoupon_type_text() {
            return coupon_type_text;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public void setLog_id(String log_id) {
            this.log_id = log_id;
        }

        public void setCoupon_id(String coupon_id) {
            this.coupon_id = coupon_id;
        }

        public void setUse_status(int use_status) {
            this.use_status = use_status;
        }

        public void setUse_status_text(String use_status_text) {
            this.use_status_text = use_status_text;
        }

        public void setCoupon_name(String coupon_name) {
            this.coupon_name = coupon_name;
        }

        public void setCoupon_type(int coupon_type) {
            this.coupon_type = coupon_type;
        }

        public void setUse_amount(double use_amount) {
            this.use_amount = use_amount;
        }

        public void setRemain_time(String remain_time) {
            this.remain_time = remain_time;
        }

        public void setIs_overdue(int is_overdue) {
            this.is_overdue = is_overdue;
        }

        public void setCoupon_type_text(String coupon_type_text) {
            this.coupon_type_text = coupon_type_text;
        }

        /**
         * Fields print in declaration order; use_amount sits inside quotes, so 10.0 appears as
         * use_amount='10.0', while coupon_type_text has no quotes and a null shows as null.
         */
        @Override
        public String toString() {
            return "RowsBean{" +
                    "uuid='" + uuid + '\'' +
                    ", log_id='" + log_id + '\'' +
                    ", coupon_id='" + coupon_id + '\'' +
                    ", use_status=" + use_status +
                    ", use_status_text='" + use_status_text + '\'' +
                    ", coupon_name='" + coupon_name + '\'' +
                    ", coupon_type=" + coupon_type +
                    ", use_amount='" + use_amount + '\'' +
                    ", remain_time='" + remain_time + '\'' +
                    ", is_overdue=" + is_overdue +
                    ", coupon_type_text=" + coupon_type_text +
                    '}';
        }
    }
}
