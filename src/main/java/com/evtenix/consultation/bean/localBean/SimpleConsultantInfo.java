package com.evtenix.consultation.bean.localBean;

/**
 * 类   名:SimpleConsultantInfo
 * 描   述: 简单的咨询师信息类
 */

public class SimpleConsultantInfo {
    /**
     * Public fields with no constructor. Each field is null until assigned.
     */
    public String id;
    public String name;
    public String photoUrl;
    public String types;
}
