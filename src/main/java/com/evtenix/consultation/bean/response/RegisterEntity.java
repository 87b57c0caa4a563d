/*
 * Holds one customer id string, with a getter and setter and no other logic.
 */
package com.evtenix.consultation.bean.response;

public class RegisterEntity {
    private String customer_id;

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }
}
