/*
 * Carries one user's profile with no logic beyond one getter and one setter per field and a
 * toString. It holds identity and login fields, contact details, avatar, sex and age, region
 * codes, openid and unionid, status, device token, create and update times, a sex label and an
 * order count. Accessor names keep the fields' underscores, as in getProvince_code and
 * setOrder_count, so field names and accessor names line up exactly. Values are stored as given,
 * with no checks or conversions.
 */
package com.evtenix.consultation.bean.response;

//用户信息
public class UserInfoEntity {

    private String uuid;
    private String username;
    private String code;
    private String password;
    private String mobile;
    private String email;
    private String avatar;
    /**
     * Sex is an int code and sex_text is a separate string; neither setter touches the other, so a
     * caller that changes one must also set the other to keep them in step.
     */
    private int sex;
    /**
     * Age is stored on its own and is not derived from birthday, which stays an unparsed string.
     */
    private int age;
    private String birthday;
    /**
     * Region codes are kept as strings, so their text, including any leading zeros, stays exactly
     * as it was set.
     */
    private String province_code;
    private String city_code;
    private String area_code;
    /**
     * openid and unionid are independent strings; nothing here requires one when the other is
     * present.
     */
    private String openid;
    private String unionid;
    private String address;
    /**
     * An unset int field reads 0, so for status and order_count a 0 cannot be told apart from a
     * value that was never set.
     */
    private int status;
    private String device_token;
    /**
     * Create and update times are plain strings; nothing here parses or compares them.
     */
    private String create_time;
    private String update_time;
    private String sex_text;
    private int order_count;

    public String getUuid() {
        return uuid;
    }

    public String getUsername() {
        return username;
    }

    public String getCode() {
        return code;
    }

    public String getPassword() {
        return password;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getProvince_code() {
        return province_code;
    }

    public String getCity_code() {
        return city_code;
    }

    public String getArea_code() {
        return area_code;
    }

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getAddress() {
        return address;
    }

    public int getStatus() {
        return status;
    }

    public String getDevice_token() {
        return device_token;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getSex_text() {
        return sex_text;
    }

    public int getOrder_count() {
        return order_count;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setProvince_code(String province_code) {
        this.province_code = province_code;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setDevice_token(String device_token) {
        this.device_token = device_token;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setSex_text(String sex_text) {
        this.sex_text = sex_text;
    }

    public void setOrder_count(int order_count) {
        this.order_count = order_count;
    }

    @Override
    public String toString() {
        // Strings are printed inside single quotes and ints bare, so an unset string shows as
        // 'null' and an unset int as 0.
        return "UserInfoEntity{" +
                "uuid='" + uuid + '\'' +
                ", username='" + username + '\'' +
                ", code='" + code + '\'' +
                ", password='" + password + '\'' +
                ", mobile='" + mobile + '\'' +
                ", email='" + email + '\'' +
                ", avatar='" + avatar + '\'' +
                ", sex=" + sex +
                ", age=" + age +
                ", birthday='" + birthday + '\'' +
                ", province_code='" + province_code + '\'' +
                ", city_code='" + city_code + '\'' +
                ", area_code='" + area_code + '\'' +
                ", openid='" + openid + '\'' +
                ", unionid='" + unionid + '\'' +
                ", address='" + address + '\'' +
                ", status=" + status +
                ", device_token='" + device_token + '\'' +
                ", create_time='" + create_time + '\'' +
                ", update_time='" + update_time + '\'' +
                ", sex_text='" + sex_text + '\'' +
                ", order_count=" + order_count +
                '}';
    }
}
