/*
 * Flat order record with camelCase names, holding order number, counselor details, a price, a time
 * string, status text with a separate int status type, and a commented flag. Each of the ten
 * fields has one getter and one setter, and nothing is derived or validated. toString lists all
 * ten fields.
 */
package com.evtenix.consultation.bean.response;

/**
 * Unlike the int is_comment in the snake_case order classes, the commented state here is a
 * boolean, so any conversion from 0 or 1 happens in calling code.
 */
public class OrderListEntity {

    /**订单号*/
    private String orderNumber;
    /**头像*/
    private String consultantPhotoUrl;
    /**咨询师名称*/
    private String consultantName;
    /**咨询师ID*/
    private String consultantID;
    /**咨询类型*/
    private String consultantTypes;
    /**订单价格*/
    private double consultantOrderPrice;
    /**咨询时间*/
    private String consultantTime;
    /**订单状态*/
    private String orderStatus;
    /**订单状态类型*/
    private int orderStatusType;
    /**是否已评价*/
    private boolean isComment;

    /**
     * Because the field is named isComment, the JavaBeans accessors are isComment() and
     * setComment(), which makes the bean property name comment, not isComment.
     */
    public boolean isComment() {
        return isComment;
    }

    public void setComment(boolean comment) {
        isComment = comment;
    }

    public String getConsultantID() {
        return consultantID;
    }

    public void setConsultantID(String consultantID) {
        this.consultantID = consultantID;
    }

    public String  getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String  orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getConsultantPhotoUrl() {
        return consultantPhotoUrl;
    }

    public void setConsultantPhotoUrl(String consultantPhotoUrl) {
        this.consultantPhotoUrl = consultantPhotoUrl;
    }

    public String getConsultantName() {
        return consultantName;
    }

    public void setConsultantName(String consultantName) {
        this.consultantName = consultantName;
    }

    public String getConsultantTypes() {
        return consultantTypes;
    }

    public void setConsultantTypes(String consultantTypes) {
        this.consultantTypes = consultantTypes;
    }

    /**
     * The price is a double returned as given, with no rounding or currency formatting applied.
     */
    public double getConsultantOrderPrice() {
        return consultantOrderPrice;
    }

    public void setConsultantOrderPrice(double  consultantOrderPrice) {
        this.consultantOrderPrice = consultantOrderPrice;
    }

    public String getConsultantTime() {
        return consultantTime;
    }

    public void setConsultantTime(String consultantTime) {
        this.consultantTime = consultantTime;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * orderStatusType is the numeric form and orderStatus the text; they are set separately, and
     * nothing keeps them consistent.
     */
    public int  getOrderStatusType() {
        return orderStatusType;
    }

    public void setOrderStatusType(int  orderStatusType) {
        this.orderStatusType = orderStatusType;
    }

    /**
     * Concatenation renders unset strings as null and the boolean as true or false, so this can be
     * called at any point without throwing.
     */
    @Override
    public String toString() {
        return "OrderListEntity{" +
                "orderNumber='" + orderNumber + '\'' +
                ", consultantPhotoUrl='" + consultantPhotoUrl + '\'' +
                ", consultantName='" + consultantName + '\'' +
                ", consultantID='" + consultantID + '\'' +
                ", consultantTypes='" + consultantTypes + '\'' +
                ", consultantOrderPrice=" + consultantOrderPrice +
                ", consultantTime='" + consultantTime + '\'' +
                ", orderStatus='" + orderStatus + '\'' +
                ", orderStatusType=" + orderStatusType +
                ", isComment=" + isComment +
                '}';
    }
}
