/*
 * Flat record for one consultant summary: identity and display strings, a float rating, two double
 * prices, three counters and two string lists. Instances are filled field by field through the
 * setters and read back through the getters, and toString prints all thirteen fields in
 * declaration order.
 */
package com.evtenix.consultation.bean.response;

import java.util.List;

public class SimpleConsultantEntity {

    private String uuid;
    private String avatar;
    private String username;
    /**
     * star uses float precision, unlike the double prices below; widening it to double later can
     * show digits such as 4.699999809265137 for 4.7f.
     */
    private float star;
    /**
     * old_price and price are stored independently; nothing here requires price to be lower or
     * works out a discount between them.
     */
    private double old_price;
    private double price;
    private String desc;
    private int count_answer;
    private int count_comment;
    private int count_fans;
    private String first_label;
    /**
     * The two label lists are separate references with no size link, so label_field_text and
     * label_field_arr may differ in length; first_label is not derived from either.
     */
    private List<String> label_field_text;
    private List<String> label_field_arr;

    public String getUuid() {
        return uuid;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUsername() {
        return username;
    }

    public float getStar() {
        return star;
    }

    public double getOld_price() {
        return old_price;
    }

    public double getPrice() {
        return price;
    }

    public String getDesc() {
        return desc;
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

    public String getFirst_label() {
        return first_label;
    }

    public List<String> getLabel_field_text() {
        return label_field_text;
    }

    public List<String> getLabel_field_arr() {
        return label_field_arr;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setStar(float star) {
        this.star = star;
    }

    public void setOld_price(double old_price) {
        this.old_price = old_price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setDesc(String desc) {
        this.desc = desc;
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

    public void setFirst_label(String first_label) {
        this.first_label = first_label;
    }

    public void setLabel_field_text(List<String> label_field_text) {
        this.label_field_text = label_field_text;
    }

    public void setLabel_field_arr(List<String> label_field_arr) {
        this.label_field_arr = label_field_arr;
    }

    /**
     * Strings are wrapped in single quotes and a null one prints as 'null', so a null uuid gives
     * uuid='null'; numbers and lists appear without quotes.
     */
    @Override
    public String toString() {
        return "SimpleConsultantEntity{" +
                "uuid='" + uuid + '\'' +
                ", avatar='" + avatar + '\'' +
                ", username='" + username + '\'' +
                ", star=" + star +
                ", old_price=" + old_price +
                ", price=" + price +
                ", desc='" + desc + '\'' +
                ", count_answer=" + count_answer +
                ", count_comment=" + count_comment +
                ", count_fans=" + count_fans +
                ", first_label='" + first_label + '\'' +
                ", label_field_text=" + label_field_text +
                ", label_field_arr=" + label_field_arr +
                '}';
    }
}
