/*
 * Holds one page of rating records along with three average star scores for the whole set. The
 * outer object carries the paging counters and the averages. Its rows list has one RowsBean per
 * rating, and each row nests a CounselorBean and a CustomerBean describing the two parties. Every
 * member is a plain getter or setter over a private field, so nothing is computed, validated or
 * cross-checked here. Until the setters run, numbers read as 0 and references as null.
 */
package com.evtenix.consultation.bean.response;

import java.util.List;

//历史评价评论列表
public class OrderCommentEntity {

    /**
     * Average attitude score across the ratings, held as a float, while each row's attitude_star
     * is a String. Nothing in this class relates the two, so the average is not recomputed when
     * rows change.
     */
    private float avg_attitude_star;
    /**
     * Average consult score stored as given. It defaults to 0.0 when never set, which a caller
     * cannot tell apart from a real zero average.
     */
    private float avg_consult_star;
    private float avg_reply_star;
    /**
     * Page-size value as received. No code here checks that rows.size() stays at or below it, so a
     * page may hold fewer rows than this, or more.
     */
    private int page_count;
    /**
     * Index of this page as supplied; whether counting starts at 0 or 1 is not fixed by this
     * class.
     */
    private int page_index;
    /**
     * Total number of ratings across all pages, not the size of rows. For example, a total of 23
     * with a page size of 10 still comes with a rows list of at most 10 for any one page.
     */
    private int total_count;
    /**
     * Page count as supplied, never derived here from total_count and page_count. With 23 and 10,
     * a caller expecting 3 must trust the sender or compute ceil(23 / 10.0) = 3 itself.
     */
    private int total_pages;
    private List<RowsBean> rows;

    public float getAvg_attitude_star() {
        return avg_attitude_star;
    }

    public float getAvg_consult_star() {
        return avg_consult_star;
    }

    public float getAvg_reply_star() {
        return avg_reply_star;
    }

    public int getPage_count() {
        return page_count;
    }

    public int getPage_index() {
        return page_index;
    }

    /**
     * Returns the same list object that setRows stored, not a copy, so edits made through it are
     * seen by every holder of this entity; it is null if setRows never ran.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    public int getTotal_count() {
        return total_count;
    }

    public int getTotal_pages() {
        return total_pages;
    }

    /**
     * The average setters accept any float, including negatives and NaN; no range check applies.
     */
    public void setAvg_attitude_star(float avg_attitude_star) {
        this.avg_attitude_star = avg_attitude_star;
    }

    public void setAvg_consult_star(float avg_consult_star) {
        this.avg_consult_star = avg_consult_star;
    }

    public void setAvg_reply_star(float avg_reply_star) {
        this.avg_reply_star = avg_reply_star;
    }

    public void setPage_count(int page_count) {
        this.page_count = page_count;
    }

    public void setPage_index(int page_index) {
        this.page_index = page_index;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public void setTotal_pages(int total_pages) {
        this.total_pages = total_pages;
    }

    /**
     * One rating entry. It repeats counselor_id and customer_id next to the nested counselor and
     * customer objects. Nothing here keeps those ids equal to the uuid inside the nested objects,
     * so the two can disagree if set separately.
     */
    public static class RowsBean {
        /**
         * Star scores are Strings, so Float.parseFloat on an empty or non-numeric value throws
         * NumberFormatException; callers that average or compare them must guard the parse.
         */
        private String attitude_star;
        private String consult_star;
        private String content;
        /**
         * Null unless setCounselor is called, so a chain like getCounselor().getAvatar() throws
         * NullPointerException on a row without one.
         */
        private CounselorBean counselor;
        private String counselor_id;
        /**
         * Timestamps are kept as the raw strings received; no parsing or time zone handling
         * happens in this class.
         */
        private String create_time;
        private CustomerBean customer;
        private String customer_id;
        /**
         * Stored as a plain int; the class does not restrict it to 0 or 1.
         */
        private int is_hot;
        private String order_no;
        private String project_id;
        private String project_name;
        private String reply_content;
        private String reply_star;
        /**
         * Ordering value carried as data only; rows keep the order of the list given to setRows,
         * and nothing here sorts by it.
         */
        private int sort;
        /**
         * Raw int status with no constants or checks attached in this class.
         */
        private int status;
        private String update_time;
        private String uuid;

        public String getAttitude_star() {
            return attitude_star;
        }

        public String getConsult_star() {
            return consult_star;
        }

        public String getContent() {
            return content;
        }

        public CounselorBean getCounselor() {
            return counselor;
        }

        public String getCounselor_id() {
            return counselor_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public CustomerBean getCustomer() {
            return customer;
        }

        public String getCustomer_id() {
            return customer_id;
        }

        public int getIs_hot() {
            return is_hot;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getProject_id() {
            return project_id;
        }

        public String getProject_name() {
            return project_name;
        }

        public String getReply_content() {
            return reply_content;
        }

        public String getReply_star() {
            return reply_star;
        }

        public int getSort() {
            return sort;
        }

        public int getStatus() {
            return status;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public String getUuid() {
            return uuid;
        }

        public void setAttitude_star(String attitude_star) {
            this.attitude_star = attitude_star;
        }

        public void setConsult_star(String consult_star) {
            this.consult_star = consult_star;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCounselor(CounselorBean counselor) {
            this.counselor = counselor;
        }

        public void setCounselor_id(String counselor_id) {
            this.counselor_id = counselor_id;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setCustomer(CustomerBean customer) {
            this.customer = customer;
        }

        public void setCustomer_id(String customer_id) {
            this.customer_id = customer_id;
        }

        public void setIs_hot(int is_hot) {
            this.is_hot = is_hot;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public void setProject_id(String project_id) {
            this.project_id = project_id;
        }

        public void setProject_name(String project_name) {
            this.project_name = project_name;
        }

        public void setReply_content(String reply_content) {
            this.reply_content = reply_content;
        }

        public void setReply_star(String reply_star) {
            this.reply_star = reply_star;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        /**
         * Counselor profile nested inside a rating. Twelve fields are declared above the accessors
         * and ten below them. Java permits this, and the later fields back getOnline_status
         * through getUuid exactly like the earlier ones.
         */
        public static class CounselorBean {
            private String avatar;
            /**
             * Counters held as ints that default to 0 when absent; none is updated from the rows
             * list or from any other field.
             */
            private int count_answer;
            private int count_comment;
            private int count_fans;
            private String create_time;
            private String detail_id;
            private String email;
            /**
             * Flag-like ints with no enforced values, so any int, not only 0 or 1, can be stored
             * and read back.
             */
            private int is_auth;
            private int is_recommend;
            private int is_sure;
            private String mobile;
            /**
             * Both old_price and price are Strings, so any arithmetic or comparison between them
             * needs parsing by the caller.
             */
            private String old_price;

            public String getAvatar() {
                return avatar;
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

            public String getDetail_id() {
                return detail_id;
            }

            public String getEmail() {
                return email;
            }

            public int getIs_auth() {
                return is_auth;
            }

            public int getIs_recommend() {
                return is_recommend;
            }

            public int getIs_sure() {
                return is_sure;
            }

            public String getMobile() {
                return mobile;
            }

            public String getOld_price() {
                return old_price;
            }

            public int getOnline_status() {
                return online_status;
            }

            public String getPassword() {
                return password;
            }

            public String getPrice() {
                return price;
            }

            public int getSex() {
                return sex;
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

            public void setDetail_id(String detail_id) {
                this.detail_id = detail_id;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public void setIs_auth(int is_auth) {
                this.is_auth = is_auth;
            }

            public void setIs_recommend(int is_recommend) {
                this.is_recommend = is_recommend;
            }

            public void setIs_sure(int is_sure) {
                this.is_sure = is_sure;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setOld_price(String old_price) {
                this.old_price = old_price;
            }

            public void setOnline_status(int online_status) {
                this.online_status = online_status;
            }

            public void setPassword(String password) {
                this.password = password;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setSex(int sex) {
                this.sex = sex;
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
             * Declared after the accessors but initialised like any field: 0 for ints and null for
             * Strings until set.
             */
            private int online_status;
            private String password;
            private String price;
            private int sex;
            private int sort;
            private String star;
            private int status;
            private String update_time;
            private String username;
            private String uuid;
        }

        /**
         * Customer profile nested inside a rating, with one getter and one setter per private
         * field; no field depends on another.
         */
        public static class CustomerBean {
            /**
             * Age is stored independently of birthday; setting one does not update the other, so
             * the two can disagree.
             */
            private int age;
            private String area_code;
            private String avatar;
            private String birthday;
            /**
             * Region codes are Strings, so leading zeros survive exactly as received.
             */
            private String city_code;
            /**
             * Plain int carried with the customer; its meaning is not defined in this class.
             */
            private int code;
            private String create_time;
            private String email;
            private String mobile;
            private String openid;
            private String password;
            private String province_code;
            private int sex;
            private int status;
            private String unionid;
            private String update_time;
            private String username;
            private String uuid;

            public int getAge() {
                return age;
            }

            public String getArea_code() {
                return area_code;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getBirthday() {
                return birthday;
            }

            public String getCity_code() {
                return city_code;
            }

            public int getCode() {
                return code;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getEmail() {
                return email;
            }

            public String getMobile() {
                return mobile;
            }

            public String getOpenid() {
                return openid;
            }

            public String getPassword() {
                return password;
            }

            public String getProvince_code() {
                return province_code;
            }

            public int getSex() {
                return sex;
            }

            public int getStatus() {
                return status;
            }

            public String getUnionid() {
                return unionid;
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

            public void setAge(int age) {
                this.age = age;
            }

            public void setArea_code(String area_code) {
                this.area_code = area_code;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public void setCity_code(String city_code) {
                this.city_code = city_code;
            }

            public void setCode(int code) {
                this.code = code;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setOpenid(String openid) {
                this.openid = openid;
            }

            public void setPassword(String password) {
                this.password = password;
            }

            public void setProvince_code(String province_code) {
                this.province_code = province_code;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setUnionid(String unionid) {
                this.unionid = unionid;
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
        }
    }
}
