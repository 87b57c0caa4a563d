/*
 * Holds one counselor's details: identity, counts, status flags, descriptive text and several
 * lists. Every field is private with a matching getter and setter that does nothing beyond
 * assignment, so each value is only what was last set. toString prints all twenty-three fields in
 * declaration order.
 */
package com.evtenix.consultation.bean.response;

import java.util.List;

/**
 * 类   名:ConsultantDetailsSimpleEntity
 * 描   述: 咨询师详情接收类
 */

public class ConsultantDetailsSimpleEntity {

    private String uuid;
    private String username;
    private String avatar;
    /**
     * is_auth, is_sure, is_can_consulted and is_follow read like flags but are ints, so callers
     * compare them against numbers; nothing here limits them to 0 or 1.
     */
    private int is_auth;
    private int is_sure;
    /**
     * Counts are ints that default to 0, so an absent count and a real zero look the same.
     */
    private int count_answer;
    /**
     * 评论数量
     */
    private int count_comment;
    /**
     * count_fans is set and read like the other counts, with no bound; a negative value is stored
     * as given.
     */
    private int count_fans;
    /**
     * work_time is a plain int whose unit is not fixed here.
     */
    private int work_time;
    private int count_case;
    private int is_can_consulted;
    /**
     * online_status is an int code with no constants defined on this class.
     */
    private int online_status;
    /**
     * desc_img is a single String kept beside desc; nothing here joins or checks them.
     */
    private String desc_img;
    private String desc;
    /**
     * forecast_experience is free text, unlike the list-typed experience fields that follow.
     */
    private String forecast_experience;
    private int is_follow;
    /**
     * The String lists default to null, not empty, and getters return them as stored.
     */
    private List<String> label_personal_arr;
    private List<String> label_field_arr;
    /**
     * List<?> lets the setter accept a list of any element type, while the getter hands elements
     * back only as Object, so callers must cast.
     */
    private List<?> train_experience_arr;
    private List<?> award_cert_arr;
    private List<String> project_experience_arr;
    private List<CostArrBean> cost_arr;
    private List<ProjectArrBean> project_arr;

    public String getUuid() {
        return uuid;
    }

    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getIs_auth() {
        return is_auth;
    }

    public int getIs_sure() {
        return is_sure;
    }

    public int getCount_answer() {
        return count_answer;
    }

    public int getCount_comment() {
        return count_comment;
    }

    public int getCount_fans() {
        return count_fans;
    }

    public int getWork_time() {
        return work_time;
    }

    public int getCount_case() {
        return count_case;
    }

    public int getIs_can_consulted() {
        return is_can_consulted;
    }

    public int getOnline_status() {
        return online_status;
    }

    public String getDesc_img() {
        return desc_img;
    }

    public String getDesc() {
        return desc;
    }

    public String getForecast_experience() {
        return forecast_experience;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public List<String> getLabel_personal_arr() {
        return label_personal_arr;
    }

    public List<String> getLabel_field_arr() {
        return label_field_arr;
    }

    /**
     * Each element needs a cast when read, and nothing but null can be added through the returned
     * List<?>.
     */
    public List<?> getTrain_experience_arr() {
        return train_experience_arr;
    }

    public List<?> getAward_cert_arr() {
        return award_cert_arr;
    }

    public List<String> getProject_experience_arr() {
        return project_experience_arr;
    }

    /**
     * Returns the stored list directly, so edits through it change this object.
     */
    public List<CostArrBean> getCost_arr() {
        return cost_arr;
    }

    public List<ProjectArrBean> getProject_arr() {
        return project_arr;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setIs_auth(int is_auth) {
        this.is_auth = is_auth;
    }

    public void setIs_sure(int is_sure) {
        this.is_sure = is_sure;
    }

    public void setCount_answer(int count_answer) {
        this.count_answer = count_answer;
    }

    public void setCount_comment(int count_comment) {
        this.count_comment = count_comment;
    }

    public void setCount_fans(int count_fans) {
        this.count_fans = count_fans;
    }

    public void setWork_time(int work_time) {
        this.work_time = work_time;
    }

    public void setCount_case(int count_case) {
        this.count_case = count_case;
    }

    public void setIs_can_consulted(int is_can_consulted) {
        this.is_can_consulted = is_can_consulted;
    }

    public void setOnline_status(int online_status) {
        this.online_status = online_status;
    }

    public void setDesc_img(String desc_img) {
        this.desc_img = desc_img;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setForecast_experience(String forecast_experience) {
        this.forecast_experience = forecast_experience;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public void setLabel_personal_arr(List<String> label_personal_arr) {
        this.label_personal_arr = label_personal_arr;
    }

    public void setLabel_field_arr(List<String> label_field_arr) {
        this.label_field_arr = label_field_arr;
    }

    /**
     * Stores any list as given; no element type is checked.
     */
    public void setTrain_experience_arr(List<?> train_experience_arr) {
        this.train_experience_arr = train_experience_arr;
    }

    public void setAward_cert_arr(List<?> award_cert_arr) {
        this.award_cert_arr = award_cert_arr;
    }

    public void setProject_experience_arr(List<String> project_experience_arr) {
        this.project_experience_arr = project_experience_arr;
    }

    public void setCost_arr(List<CostArrBean> cost_arr) {
        this.cost_arr = cost_arr;
    }

    /**
     * Keeps the caller's reference rather than a copy.
     */
    public void setProject_arr(List<ProjectArrBean> project_arr) {
        this.project_arr = project_arr;
    }

    /**
     * Lists print through List.toString and Strings print in quotes, so a null String shows as
     * 'null' and a null list as null without quotes.
     */
    @Override
    public String toString() {
        return "ConsultantDetailsSimpleEntity{" +
                "uuid='" + uuid + '\'' +
                ", username='" + username + '\'' +
                ", avatar='" + avatar + '\'' +
                ", is_auth=" + is_auth +
                ", is_sure=" + is_sure +
                ", count_answer=" + count_answer +
                ", count_comment=" + count_comment +
                ", count_fans=" + count_fans +
                ", work_time=" + work_time +
                ", count_case=" + count_case +
                ", is_can_consulted=" + is_can_consulted +
                ", online_status=" + online_status +
                ", desc_img='" + desc_img + '\'' +
                ", desc='" + desc + '\'' +
                ", forecast_experience='" + forecast_experience + '\'' +
                ", is_follow=" + is_follow +
                ", label_personal_arr=" + label_personal_arr +
                ", label_field_arr=" + label_field_arr +
                ", train_experience_arr=" + train_experience_arr +
                ", award_cert_arr=" + award_cert_arr +
                ", project_experience_arr=" + project_experience_arr +
                ", cost_arr=" + cost_arr +
                ", project_arr=" + project_arr +
                '}';
    }
}
