/*
 * Holds the outcome of a payment check: the order number, a transaction id and an int is_pay flag,
 * each with a getter and setter, plus a toString that prints all three.
 */
package com.evtenix.consultation.bean.response;

//pay
//校验支付结果
public class PayResponseEntity {

    /**
     * order_no	string		订单号	是
     * transaction_id	string		交易号	是
     * is_pay
     */
    private String order_no;
    private String transaction_id;
    /**
     * An int rather than a boolean, so any value can be stored; it reads as 0 until set.
     */
    private int is_pay;

    public int getIs_pay() {
        return is_pay;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getTransaction_id() {
        return transaction_id;
    }

    public void setIs_pay(int is_pay) {
        this.is_pay = is_pay;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }

    @Override
    public String toString() {
        return "PayResponseEntity{" +
                "order_no='" + order_no + '\'' +
                ", transaction_id='" + transaction_id + '\'' +
                ", is_pay=" + is_pay +
                '}';
    }
}
