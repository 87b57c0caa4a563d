package com.evtenix.consultation.bean.response;

/**
 * Answer of the password and SMS logins. It is stored as JSON under "login"; userPassword is kept
 * locally only, for signing in again.
 */
public class LoginEntity {
    private String token;
    private String customer_id;
    private String mobile;
    private int is_new_customer;
    private String userPassword;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getIs_new_customer() {
        return is_new_customer;
    }

    public void setIs_new_customer(int is_new_customer) {
        this.is_new_customer = is_new_customer;
    }

    public String getUserPassword() {
        return userPassword;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }
}
