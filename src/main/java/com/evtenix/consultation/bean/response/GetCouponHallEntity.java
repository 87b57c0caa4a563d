/*
 * A list of coupon rows, each a plain bean of ids, names, a type code, a validity window and a
 * receive status. RowsBean is a static nested class, so it can be created without an outer
 * instance, which a reflective JSON reader needs.
 */
package com.evtenix.consultation.bean.response;

import java.util.List;

public class GetCouponHallEntity {
    /**
     * Null until set, not an empty list, so callers iterating it should check for null first.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {
        /**
         * Two separate ids are kept, uuid and coupon_id; nothing here requires them to match.
         */
        private String uuid;
        private String name;
        private String coupon_id;
        private String coupon_name;
        /**
         * The coupon type as a number; its meaning is not fixed in this class.
         */
        private int coupon_type;
        /**
         * Start and end dates stay strings, so any parsing or comparison is left to the caller.
         */
        private String date_start;
        private String date_end;
        /**
         * An int status rather than a boolean, so it can carry more than two states; an absent key
         * reads as 0.
         */
        private int receive_status;

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCoupon_id() {
            return coupon_id;
        }

        public void setCoupon_id(String coupon_id) {
            this.coupon_id = coupon_id;
        }

        public String getCoupon_name() {
            return coupon_name;
        }

        public void setCoupon_name(String coupon_name) {
            this.coupon_name = coupon_name;
        }

        public int getCoupon_type() {
            return coupon_type;
        }

        public void setCoupon_type(int coupon_type) {
            this.coupon_type = coupon_type;
        }

        public String getDate_start() {
            return date_start;
        }

        public void setDate_start(String date_start) {
            this.date_start = date_start;
        }

        public String getDate_end() {
            return date_end;
        }

        public void setDate_end(String date_end) {
            this.date_end = date_end;
        }

        public int getReceive_status() {
            return receive_status;
        }

        public void setReceive_status(int receive_status) {
            this.receive_status = receive_status;
        }
    }
}
