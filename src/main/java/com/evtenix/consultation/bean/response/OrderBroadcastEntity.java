/*
 * A list of order rows, each a customer mobile, a consultant name, a project name and a creation
 * time, all as strings with no logic beyond getters and setters.
 */
package com.evtenix.consultation.bean.response;

import java.util.List;

public class OrderBroadcastEntity {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {
        /**
         * Kept as a string exactly as received; this class does no formatting.
         */
        private String customer_mobile;
        private String counselor_name;
        private String project_name;
        /**
         * Already formatted text, so the row carries no raw timestamp to sort or compare by.
         */
        private String format_create_time;

        public String getCustomer_mobile() {
            return customer_mobile;
        }

        public void setCustomer_mobile(String customer_mobile) {
            this.customer_mobile = customer_mobile;
        }

        public String getCounselor_name() {
            return counselor_name;
        }

        public void setCounselor_name(String counselor_name) {
            this.counselor_name = counselor_name;
        }

        public String getProject_name() {
            return project_name;
        }

        public void setProject_name(String project_name) {
            this.project_name = project_name;
        }

        public String getFormat_create_time() {
            return format_create_time;
        }

        public void setFormat_create_time(String format_create_time) {
            this.format_create_time = format_create_time;
        }
    }
}
