package com.evtenix.consultation.bean.response;

/**
 * Answer of statusLogin, wechatLogin and bindWechatUserMobile. An empty token means the WeChat
 * user has no phone bound yet.
 */
public class IsLoginEntity {
    private String token;
    private String customer_id;
    private String mobile;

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
}
