/*
 * Links a counselor id and a customer id under one uuid, all Strings set and read through plain
 * accessors; with no toString override, printing shows only the class name and hash.
 */
package com.evtenix.consultation.bean.response;

/**
 * 类   名:ConsultantAttentionEntity
 * 描   述: 元素属性类
 */

public class ConsultantAttentionEntity {
    private String counselor_id;
    private String customer_id;
    private String uuid;

    public String getCounselor_id() {
        return counselor_id;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setCounselor_id(String counselor_id) {
        this.counselor_id = counselor_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
