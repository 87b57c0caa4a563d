/*
 * Describes one page of a customer's order history: four paging integers and a rows list of
 * RowsBean order summaries, each with status, payment amount, counselor and project. Both levels
 * are plain fields behind getters and setters. Nothing here fetches pages, derives totals or
 * validates status codes. Only RowsBean overrides toString; printing the outer object shows the
 * default class-name-and-hash text.
 */
package com.evtenix.consultation.bean.response;

import java.util.List;

//历史订单列表
public class OrderListResponseEntity {

    /**
     * page_count	int		每页最多显示条数	是
     * page_index	int		页码	是
     * total_count	int		总记录数	是
     * total_pages	int		总页数	是
     * rows	array		CustomerOrderSimple 订单列表CustomerOrderSimple	是
     * <p>
     * CustomerOrderSimple
     * order_no	string		订单号	是
     * order_status
     * <p>
     * payment_amount
     * <p>
     * counselor_id
     * counselor_name
     * counselor_avatar
     * project_name
     * is_comment
     */
    private int page_count;
    /**
     * Page number as supplied; its base, 0 or 1, is not fixed here.
     */
    private int page_index;
    /**
     * Count across all pages, independent of rows.size(); a page of 10 taken from a total of 23
     * still stores 23 here.
     */
    private int total_count;
    /**
     * Stored, not computed: with total_count 23 and page_count 10, the sender must supply 3, since
     * ceil(23 / 10.0) is never worked out here.
     */
    private int total_pages;
    private List<RowsBean> rows;

    public int getPage_count() {
        return page_count;
    }

    public int getPage_index() {
        return page_index;
    }

    /**
     * Returns the stored list itself, or null if setRows was never called, so iterate only after a
     * null check.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    public int getTotal_count() {
        return total_count;
    }

    public int getTotal_pages() {
        return total_pages;
    }

    public void setPage_count(int page_count) {
        this.page_count = page_count;
    }

    public void setPage_index(int page_index) {
        this.page_index = page_index;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public void setTotal_pages(int total_pages) {
        this.total_pages = total_pages;
    }

    /**
     * Summary of one order. Compared with OrderListDetailEntity, it has no discount, total or time
     * field but adds create_time as a raw string.
     */
    public static class RowsBean {
        private String counselor_avatar;
        private String counselor_id;
        private String counselor_name;
        private String create_time;
        /**
         * Int flag for whether the order has been commented on; values are not limited to 0 or 1
         * here.
         */
        private int is_comment;
        private String order_no;
        /**
         * Numeric status that can be matched against the constants in OrderListDetailEntity;
         * order_status_text is stored alongside it, not derived from it.
         */
        private int order_status;
        private String order_status_text;
        /**
         * A single double amount, returned without rounding.
         */
        private double payment_amount;
        private String project_name;

        public String getCounselor_avatar() {
            return counselor_avatar;
        }

        public String getCounselor_id() {
            return counselor_id;
        }

        public String getCounselor_name() {
            return counselor_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getIs_comment() {
            return is_comment;
        }

        public String getOrder_no() {
            return order_no;
        }

        public int getOrder_status() {
            return order_status;
        }

        public String getOrder_status_text() {
            return order_status_text;
        }

        public double getPayment_amount() {
            return payment_amount;
        }

        public String getProject_name() {
            return project_name;
        }

        public void setCounselor_avatar(String counselor_avatar) {
            this.counselor_avatar = counselor_avatar;
        }

        public void setCounselor_id(String counselor_id) {
            this.counselor_id = counselor_id;
        }

        public void setCounselor_name(String counselor_name) {
            this.counselor_name = counselor_name;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setIs_comment(int is_comment) {
            this.is_comment = is_comment;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }

        public void setOrder_status_text(String order_status_text) {
            this.order_status_text = order_status_text;
        }

        public void setPayment_amount(double payment_amount) {
            this.payment_amount = payment_amount;
        }

        public void setProject_name(String project_name) {
            this.project_name = project_name;
        }

        /**
         * Prints the fields in a different order from their declarations; null strings appear as
         * null instead of causing an exception.
         */
        @Override
        public String toString() {
            return "RowsBean{" +
                    "order_no='" + order_no + '\'' +
                    ", order_status_text='" + order_status_text + '\'' +
                    ", order_status=" + order_status +
                    ", counselor_name='" + counselor_name + '\'' +
                    ", counselor_avatar='" + counselor_avatar + '\'' +
                    ", project_name='" + project_name + '\'' +
                    ", counselor_id='" + counselor_id + '\'' +
                    ", payment_amount=" + payment_amount +
                    ", create_time='" + create_time + '\'' +
                    ", is_comment=" + is_comment +
                    '}';
        }
    }
}
