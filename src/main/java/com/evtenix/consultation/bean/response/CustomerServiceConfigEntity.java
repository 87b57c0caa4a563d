/*
 * Holds two contact strings, a phone number and a WeChat account, as plain fields with no checks
 * on their form.
 */
package com.evtenix.consultation.bean.response;

public class CustomerServiceConfigEntity {
    private String phone;
    private String wechat;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }
}
