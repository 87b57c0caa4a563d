/*
 * Holds one order number string, with a getter and setter and nothing else.
 */
package com.evtenix.consultation.bean.response;

public class OrderCreateEntity {
    private String order_no;

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }
}
