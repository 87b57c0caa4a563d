package com.evtenix.consultation.bean.response;

/**
 * Answer of the password and SMS logins. It is stored as JSON under "login" (where an
 * IsLoginEntity is stored too); userPassword is kept locally only, for signing in again.
 */
public class LoginEntity extends IsLoginEntity {
    private int is_new_customer;
    private String userPassword;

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
