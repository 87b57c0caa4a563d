/*
 * Holds one user review as plain data: the reviewer's photo, name and phone, the purchased
 * project, the order time, the review text, the consultant's reply, and the reviewed consultant as
 * a nested ConsultantEntity. Nothing is validated, and every field starts as null.
 */
package com.evtenix.consultation.bean.response;

//用户评价
public class UserEvaluationEntity {

    /**
     * The fields are public and the setters do nothing beyond assignment, so writing a field
     * directly and calling its setter give the same result.
     */
    public String userPhoto;   //咨询者头像
    public String userName;    //咨询者昵称
    public String userPhone;   //咨询者电话
    public String orderProject;    //购买项目
    public String orderTime;   //订单时间
    public String userEvaluation;  //评价内容
    public String consultantReply; //咨询师回复
    /**
     * Unlike the other fields this is a nested object, not a string; until it is set, toString
     * prints it as null.
     */
    public ConsultantEntity consultantEntity;

    public ConsultantEntity getConsultantEntity() {
        return consultantEntity;
    }

    public void setConsultantEntity(ConsultantEntity consultantEntity) {
        this.consultantEntity = consultantEntity;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getOrderProject() {
        return orderProject;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getUserEvaluation() {
        return userEvaluation;
    }

    public String getConsultantReply() {
        return consultantReply;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setOrderProject(String orderProject) {
        this.orderProject = orderProject;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public void setUserEvaluation(String userEvaluation) {
        this.userEvaluation = userEvaluation;
    }

    public void setConsultantReply(String consultantReply) {
        this.consultantReply = consultantReply;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and the consultant is not, so an unset string
        // shows as 'null' and an unset consultant as a bare null.
        return "UserEvaluationEntity{" +
                "userPhoto='" + userPhoto + '\'' +
                ", userName='" + userName + '\'' +
                ", userPhone='" + userPhone + '\'' +
                ", orderProject='" + orderProject + '\'' +
                ", orderTime='" + orderTime + '\'' +
                ", userEvaluation='" + userEvaluation + '\'' +
                ", consultantReply='" + consultantReply + '\'' +
                ", consultantEntity=" + consultantEntity +
                '}';
    }
}
