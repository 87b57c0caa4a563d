/*
 * Holds one consultant's profile: name, photo, ratings, prices, counters, tags, two nested lists
 * of cost and project entries, and flags for follow state, guarantee and certification. Each field
 * is set and read through its own plain setter and getter with no validation, so values keep
 * whatever the caller passed in. The only derived accessor is getConsultantNowPriceValue, which
 * turns a missing current price into 0. The class implements Serializable, and toString prints
 * most fields but leaves out the two lists and the follow flag.
 */
package com.evtenix.consultation.bean.response;

import java.io.Serializable;
import java.util.List;

/**
 * There is no explicit constructor, so the default one leaves object fields null, numbers at 0 and
 * booleans false until the setters run.
 */
public class ConsultantEntity implements Serializable {

    /**
     * The four float fields (attitude, quality, rating, speed) are stored as given, and nothing
     * here limits their range or rounds them.
     */
    private float consultantAttitude;
    private String consultantBackground;
    /**
     * consultantComment, consultantFan, consultantReply and the other int counters default to 0
     * when they are never set.
     */
    private int consultantComment;//评论数
    private String consultantEvaluation;
    private int consultantEvaluationNumber;
    private int consultantFan;//粉丝数
    /**
     * consultantFields and consultantFlags are held by reference: the setter keeps the caller's
     * list and the getter hands back that same list, so an edit made through either side shows up
     * in both.
     */
    private List<String> consultantFields;
    /**
     * consultantFlag1 and consultantFlag2 are single strings kept alongside the consultantFlags
     * list, and no code here keeps them in step with it.
     */
    private String consultantFlag1;
    private String consultantFlag2;
    private List<String> consultantFlags;
    private String consultantID;
    private String consultantIntroduction;
    private String consultantName;
    /**
     * Both prices are boxed Double, so a price can be absent (null) rather than 0; read the
     * current price through getConsultantNowPriceValue when arithmetic needs a primitive.
     */
    private Double consultantNowPrice;
    private Double consultantOldPrice;
    private String consultantPhotoUrl;
    private float consultantQuality;
    private float consultantRating;
    private int consultantReply;
    private float consultantSpeed;
    private int consultantWorkingTime;
    /**
     * cost_arr and project_arr keep their underscored names and, like the other lists, stay null
     * if never set.
     */
    private List<CostArrBean> cost_arr;
    private List<ProjectArrBean> project_arr;
    /**
     * Because the boolean fields carry an "is" prefix, their accessors are isFollow/setFollow,
     * isGuarantee/setGuarantee and isCertification/setCertification.
     */
    private boolean isFollow;   //是否关注
    /**
     * The explicit false matches Java's default for boolean, so both flags start off until a
     * setter turns them on.
     */
    private boolean isGuarantee = false;  //服务承诺
    private boolean isCertification = false;  //公司认证


    public float getConsultantAttitude() {
        return consultantAttitude;
    }

    public String getConsultantBackground() {
        return consultantBackground;
    }

    public int getConsultantComment() {
        return consultantComment;
    }

    public String getConsultantEvaluation() {
        return consultantEvaluation;
    }

    public int getConsultantEvaluationNumber() {
        return consultantEvaluationNumber;
    }

    public int getConsultantFan() {
        return consultantFan;
    }

    public List<String> getConsultantFields() {
        return consultantFields;
    }

    public String getConsultantFlag1() {
        return consultantFlag1;
    }

    public String getConsultantFlag2() {
        return consultantFlag2;
    }

    public List<String> getConsultantFlags() {
        return consultantFlags;
    }

    public String getConsultantID() {
        return consultantID;
    }

    public String getConsultantIntroduction() {
        return consultantIntroduction;
    }

    public String getConsultantName() {
        return consultantName;
    }

    /**
     * This can return null when no current price was set, and unboxing that directly would throw
     * NullPointerException.
     */
    public Double getConsultantNowPrice() {
        return consultantNowPrice;
    }

    /**
     * This is the null-safe form of the current price: a null field yields 0.0, and otherwise the
     * boxed value is unboxed, so 49.9 stays 49.9.
     */
    public double getConsultantNowPriceValue() {
        return consultantNowPrice == null ? 0 : consultantNowPrice;
    }

    /**
     * Unlike the current price, the old price has no null-safe variant, so callers get null when
     * it is absent.
     */
    public Double getConsultantOldPrice() {
        return consultantOldPrice;
    }

    public String getConsultantPhotoUrl() {
        return consultantPhotoUrl;
    }

    public float getConsultantQuality() {
        return consultantQuality;
    }

    public float getConsultantRating() {
        return consultantRating;
    }

    public int getConsultantReply() {
        return consultantReply;
    }

    public float getConsultantSpeed() {
        return consultantSpeed;
    }

    public int getConsultantWorkingTime() {
        return consultantWorkingTime;
    }

    public List<CostArrBean> getCost_arr() {
        return cost_arr;
    }

    public List<ProjectArrBean> getProject_arr() {
        return project_arr;
    }

    public boolean isCertification() {
        return isCertification;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public boolean isGuarantee() {
        return isGuarantee;
    }

    public void setCertification(boolean certification) {
        isCertification = certification;
    }

    public void setConsultantAttitude(float consultantAttitude) {
        this.consultantAttitude = consultantAttitude;
    }

    public void setConsultantBackground(String consultantBackground) {
        this.consultantBackground = consultantBackground;
    }

    public void setConsultantComment(int consultantComment) {
        this.consultantComment = consultantComment;
    }

    public void setConsultantEvaluation(String consultantEvaluation) {
        this.consultantEvaluation = consultantEvaluation;
    }

    public void setConsultantEvaluationNumber(int consultantEvaluationNumber) {
        this.consultantEvaluationNumber = consultantEvaluationNumber;
    }

    public void setConsultantFan(int consultantFan) {
        this.consultantFan = consultantFan;
    }

    public void setConsultantFields(List<String> consultantFields) {
        this.consultantFields = consultantFields;
    }

    public void setConsultantFlag1(String consultantFlag1) {
        this.consultantFlag1 = consultantFlag1;
    }

    public void setConsultantFlag2(String consultantFlag2) {
        this.consultantFlag2 = consultantFlag2;
    }

    public void setConsultantFlags(List<String> consultantFlags) {
        this.consultantFlags = consultantFlags;
    }

    public void setConsultantID(String consultantID) {
        this.consultantID = consultantID;
    }

    public void setConsultantIntroduction(String consultantIntroduction) {
        this.consultantIntroduction = consultantIntroduction;
    }

    public void setConsultantName(String consultantName) {
        this.consultantName = consultantName;
    }

    public void setConsultantNowPrice(Double consultantNowPrice) {
        this.consultantNowPrice = consultantNowPrice;
    }

    public void setConsultantOldPrice(Double consultantOldPrice) {
        this.consultantOldPrice = consultantOldPrice;
    }

    public void setConsultantPhotoUrl(String consultantPhotoUrl) {
        this.consultantPhotoUrl = consultantPhotoUrl;
    }

    public void setConsultantQuality(float consultantQuality) {
        this.consultantQuality = consultantQuality;
    }

    public void setConsultantRating(float consultantRating) {
        this.consultantRating = consultantRating;
    }

    public void setConsultantReply(int consultantReply) {
        this.consultantReply = consultantReply;
    }

    public void setConsultantSpeed(float consultantSpeed) {
        this.consultantSpeed = consultantSpeed;
    }

    public void setConsultantWorkingTime(int consultantWorkingTime) {
        this.consultantWorkingTime = consultantWorkingTime;
    }

    public void setCost_arr(List<CostArrBean> cost_arr) {
        this.cost_arr = cost_arr;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public void setGuarantee(boolean guarantee) {
        isGuarantee = guarantee;
    }

    public void setProject_arr(List<ProjectArrBean> project_arr) {
        this.project_arr = project_arr;
    }

    /**
     * Prints fields in a fixed order that differs from declaration order. cost_arr, project_arr
     * and isFollow are not printed, and a null string appears as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "ConsultantEntity{" +
                "consultantPhotoUrl='" + consultantPhotoUrl + '\'' +
                ", consultantName='" + consultantName + '\'' +
                ", consultantRating=" + consultantRating +
                ", consultantFlag1='" + consultantFlag1 + '\'' +
                ", consultantFlag2='" + consultantFlag2 + '\'' +
                ", consultantNowPrice=" + consultantNowPrice +
                ", consultantOldPrice=" + consultantOldPrice +
                ", consultantIntroduction='" + consultantIntroduction + '\'' +
                ", consultantReply=" + consultantReply +
                ", consultantComment=" + consultantComment +
                ", consultantFan=" + consultantFan +
                ", consultantWorkingTime=" + consultantWorkingTime +
                ", consultantEvaluation='" + consultantEvaluation + '\'' +
                ", isGuarantee=" + isGuarantee +
                ", isCertification=" + isCertification +
                ", consultantBackground='" + consultantBackground + '\'' +
                ", consultantFields=" + consultantFields +
                ", consultantFlags=" + consultantFlags +
                ", consultantEvaluationNumber=" + consultantEvaluationNumber +
                ", consultantQuality=" + consultantQuality +
                ", consultantAttitude=" + consultantAttitude +
                ", consultantSpeed=" + consultantSpeed +
                ", consultantID='" + consultantID + '\'' +
                '}';
    }

}
