/*
 * Carries the full detail of one order: identifiers, status as both an int code and display text,
 * three money amounts, counselor and project names, a comment flag and a time value. Fields are
 * read and written through matching getters and setters. The int constants at the end give names
 * to the status codes 1 to 7, and toString joins every field into one line.
 */
package com.evtenix.consultation.bean.response;

//订单详情
public class OrderListDetailEntity {

    private String order_no;
    /**
     * Compare this with BE_PAID through CANCELLED below. Nothing keeps it within 1 to 7 or in step
     * with order_status_text, which is set separately.
     */
    private int order_status;
    private String order_status_text;
    private String counselor_id;
    private String counselor_name;
    private String coupon_name;
    /**
     * The three amounts are independent doubles. payment_amount is not computed here as
     * total_amount minus discount_amount, so for 100.0 and 20.0 the 80.0 must come from whoever
     * sets it.
     */
    private double discount_amount;
    private double payment_amount;
    private double total_amount;
    private String project_name;
    private String counselor_avatar;
    private int is_comment;//是否已评论： 0：否 1：是

    @Override
    public String toString() {
        // String concatenation prints unset references as null, so this never throws on a partly
        // filled object; time is included even though it is declared further down.
        return "OrderListDetailEntity{" +
                "order_no='" + order_no + '\'' +
                ", order_status=" + order_status +
                ", order_status_text='" + order_status_text + '\'' +
                ", counselor_id='" + counselor_id + '\'' +
                ", counselor_name='" + counselor_name + '\'' +
                ", payment_amount=" + payment_amount +
                ", counselor_avatar='" + counselor_avatar + '\'' +
                ", total_amount=" + total_amount +
                ", discount_amount=" + discount_amount +
                ", project_name='" + project_name + '\'' +
                ", time=" + time +
                ", coupon_name='" + coupon_name + '\'' +
                ", is_comment=" + is_comment +
                '}';
    }

    public int getIs_comment() {
        return is_comment;
    }

    public void setIs_comment(int is_comment) {
        this.is_comment = is_comment;
    }

    public String getCounselor_id() {
        return counselor_id;
    }

    public void setCounselor_id(String counselor_id) {
        this.counselor_id = counselor_id;
    }

    public String getOrder_status_text() {
        return order_status_text;
    }

    public void setOrder_status_text(String order_status_text) {
        this.order_status_text = order_status_text;
    }

    public double getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(double total_amount) {
        this.total_amount = total_amount;
    }

    public double getDiscount_amount() {
        return discount_amount;
    }

    public void setDiscount_amount(double discount_amount) {
        this.discount_amount = discount_amount;
    }

    public double getPayment_amount() {
        return payment_amount;
    }

    public void setPayment_amount(double payment_amount) {
        this.payment_amount = payment_amount;
    }

    /**
     * A normal instance field despite its position, 0 until setTime is called; as a bare int, any
     * unit it carries is set by the caller.
     */
    private int time;

    public String getCoupon_name() {
        return coupon_name;
    }

    public void setCoupon_name(String coupon_name) {
        this.coupon_name = coupon_name;
    }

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

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    /**
     * Consecutive ints from 1 to 7. Code that switches on getOrder_status() should use these
     * names, and a value outside the range matches none of them.
     */
    public static final int BE_PAID = 1;//待支付  去支付
    public static final int BE_COMMUNICATED = 2;//待沟通  去沟通
    public static final int COMMUNICATING = 3;//沟通中
    public static final int BE_EXPIRED = 4;//过期
    public static final int COMPLETED = 5;//已完成 评价
    public static final int  REFUNDED = 6;//已退款 评价
    public static final int CANCELLED = 7;//已取消 删除

}
