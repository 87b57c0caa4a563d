/*
 * Holds one consultant record as it appears in a page of results: account fields, counters, price,
 * status and sex codes with their text forms, and three nested lists of cost entries, field labels
 * and personal labels. Every member is a plain field with a matching getter and setter, so nothing
 * is derived, converted or validated here. The class defines no toString, equals or hashCode, so
 * printing or comparing instances falls back to Object's identity-based behaviour.
 */
package com.evtenix.consultation.bean.response;

import java.util.List;

public class ConsultantResponseEntity {

    private String avatar;
    /**
     * balance and star are strings, not numbers, so any arithmetic or comparison on them needs
     * parsing first.
     */
    private String balance;
    /**
     * The count_ fields are ints that default to 0 when never set.
     */
    private int count_answer;
    private int count_comment;
    private int count_fans;
    /**
     * create_time and update_time, here and in the nested entries, are strings and are not parsed
     * or compared in this class.
     */
    private String create_time;
    private String detail;
    private String email;
    /**
     * is_recommend is an int rather than a boolean, and this class assigns no meaning to its
     * values.
     */
    private int is_recommend;
    private String mobile;
    /**
     * online_status and online_status_text are set independently, so nothing keeps the text in
     * step with the code; the same holds for sex and sex_text.
     */
    private int online_status;
    private String online_status_text;
    private String password;
    /**
     * The top-level price is a double that defaults to 0.0, while each CostBean holds its own
     * price as a String; the two are separate values.
     */
    private double price;
    /**
     * sex defaults to 0 and sex_text to null when they are never set.
     */
    private int sex;
    private String sex_text;
    /**
     * sort and status are raw ints, and no ordering or status meaning is defined here.
     */
    private int sort;
    private String star;
    private int status;
    private String update_time;
    /**
     * username, email and mobile are stored as plain strings with no format checks.
     */
    private String username;
    private String uuid;
    /**
     * The three lists are kept by reference and may be null, and each getter returns the same list
     * its setter received.
     */
    private List<CostBean> cost;
    private List<LabelFieldBean> label_field;
    private List<LabelPersonalBean> label_personal;

    public String getAvatar() {
        return avatar;
    }

    public String getBalance() {
        return balance;
    }

    /**
     * This returns the stored cost list itself or null, so adding to the returned list changes
     * this object's list too.
     */
    public List<CostBean> getCost() {
        return cost;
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

    public String getCreate_time() {
        return create_time;
    }

    public String getDetail() {
        return detail;
    }

    public String getEmail() {
        return email;
    }

    public int getIs_recommend() {
        return is_recommend;
    }

    public List<LabelFieldBean> getLabel_field() {
        return label_field;
    }

    public List<LabelPersonalBean> getLabel_personal() {
        return label_personal;
    }

    public String getMobile() {
        return mobile;
    }

    public int getOnline_status() {
        return online_status;
    }

    public String getOnline_status_text() {
        return online_status_text;
    }

    public String getPassword() {
        return password;
    }

    public double getPrice() {
        return price;
    }

    public int getSex() {
        return sex;
    }

    public String getSex_text() {
        return sex_text;
    }

    public int getSort() {
        return sort;
    }

    public String getStar() {
        return star;
    }

    public int getStatus() {
        return status;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getUsername() {
        return username;
    }

    public String getUuid() {
        return uuid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setCost(List<CostBean> cost) {
        this.cost = cost;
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

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setIs_recommend(int is_recommend) {
        this.is_recommend = is_recommend;
    }

    public void setLabel_field(List<LabelFieldBean> label_field) {
        this.label_field = label_field;
    }

    public void setLabel_personal(List<LabelPersonalBean> label_personal) {
        this.label_personal = label_personal;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOnline_status(int online_status) {
        this.online_status = online_status;
    }

    public void setOnline_status_text(String online_status_text) {
        this.online_status_text = online_status_text;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSex_text(String sex_text) {
        this.sex_text = sex_text;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Holds one cost entry for the consultant: price and commission are strings, time and sort are
     * ints, and counselor_id is stored without any check against the outer uuid.
     */
    public static class CostBean {

        /**
         * commission is a String here, while CostArrBean keeps commission and price as doubles, so
         * moving data between the two needs parsing.
         */
        private String commission;
        private String counselor_id;
        private String create_time;
        private String price;
        private int sort;
        /**
         * time is an int, and this class states no unit for it.
         */
        private int time;
        private String update_time;
        private String uuid;

        public String getCommission() {
            return commission;
        }

        public String getCounselor_id() {
            return counselor_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getPrice() {
            return price;
        }

        public int getSort() {
            return sort;
        }

        public int getTime() {
            return time;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public String getUuid() {
            return uuid;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        public void setCounselor_id(String counselor_id) {
            this.counselor_id = counselor_id;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
    }

    /**
     * Holds one field label entry. It is identical in fields to LabelPersonalBean but a separate
     * type, so the two lists cannot be mixed without copying.
     */
    public static class LabelFieldBean {

        private String counselor_id;
        private String create_time;
        /**
         * label_id and label_name are held side by side, and nothing here looks one up from the
         * other.
         */
        private String label_id;
        private String label_name;
        private int type;
        private String update_time;
        private String uuid;

        public String getCounselor_id() {
            return counselor_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getLabel_id() {
            return label_id;
        }

        public String getLabel_name() {
            return label_name;
        }

        public int getType() {
            return type;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public String getUuid() {
            return uuid;
        }

        public void setCounselor_id(String counselor_id) {
            this.counselor_id = counselor_id;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setLabel_id(String label_id) {
            this.label_id = label_id;
        }

        public void setLabel_name(String label_name) {
            this.label_name = label_name;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
    }

    /**
     * Holds one personal label entry with the same seven fields as LabelFieldBean. Its type int is
     * stored as given and is not checked against the list the entry sits in.
     */
    public static class LabelPersonalBean {

        private String counselor_id;
        private String create_time;
        private String label_id;
        private String label_name;
        private int type;
        private String update_time;
        /**
         * uuid and label_id are separate strings, and neither is derived from the other here.
         */
        private String uuid;

        public String getCounselor_id() {
            return counselor_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getLabel_id() {
            return label_id;
        }

        public String getLabel_name() {
            return label_name;
        }

        public int getType() {
            return type;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public String getUuid() {
            return uuid;
        }

        public void setCounselor_id(String counselor_id) {
            this.counselor_id = counselor_id;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setLabel_id(String label_id) {
            this.label_id = label_id;
        }

        public void setLabel_name(String label_name) {
            this.label_name = label_name;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
    }
}
