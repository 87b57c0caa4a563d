// Part of the stand-in for the consultation app's backend: the in-memory state and every endpoint.
package com.evtenix.backend;

import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;

/**
 * The backend's state and the endpoints that read and change it. BackendServer does the HTTP side;
 * Seed fills the catalogue. Every public method is synchronized: one request or test call at a time.
 */
public class Backend {

    static final long MINUTE = 60_000L;
    static final long DAY = 24 * 60 * MINUTE;
    static final String[] STATUS_TEXT = {"", "待支付", "待沟通", "沟通中", "已到期", "已完成", "已退款", "已取消"};
    static final List<String> SORT_TYPES = List.of("综合排序", "好评优先", "价格最低", "价格最高", "咨询最多");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter ORDER_NO = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

    // ---------------------------------------------------------------- model

    static class Customer {
        String uuid, code, mobile = "", password, username, avatar, openid = "";
        String email = "", birthday = "", provinceCode = "", cityCode = "", areaCode = "", address = "";
        int sex, age, isNew = 1;
        long createTime = System.currentTimeMillis(), updateTime = createTime;
        final Set<String> follows = new LinkedHashSet<>();
        final Set<String> readMessages = new HashSet<>();
        final Set<String> activities = new HashSet<>();
    }

    static class Project {
        String uuid, name, image;
    }

    static class Label {
        String uuid, name;
    }

    static class Cost {
        String id;
        double price, commission;
        int time;
    }

    static class Counselor {
        String uuid, username, avatar, desc, descImg;
        int sex, online, canConsult, isAuth, isSure, workTime, isRecommend, countFans, countAnswer;
        double oldPrice;
        List<String> personal = new ArrayList<>(), fieldLabels = new ArrayList<>(), projects = new ArrayList<>();
        List<Cost> costs = new ArrayList<>();
    }

    /** A hot topic, a recommendation or a rank list: a named group of counselors. */
    static class Group {
        String uuid, name, image = "", intro = "", html = "";
        List<String> counselors = new ArrayList<>();
    }

    static class Banner {
        String uuid, name, image, linkTitle, linkValue;
        int scene, linkType, sort;
    }

    /** Coupon template. type 1 discount (amount = rate, e.g. 0.8), 3 full reduction (amount off from threshold), 2 amount off. */
    static class CouponType {
        String id, name;
        int type, days;
        double amount, threshold;
        List<String> counselors = new ArrayList<>();
    }

    static class HallActivity {
        String uuid, couponId, name;
        long start, end;
    }

    static class UserCoupon {
        String uuid, couponId, customerId, orderNo = "";
        boolean used;
        long expire;
    }

    static class Order {
        String no, customerId, counselorId, projectId, projectName, costId, couponUuid = "", couponName = "";
        String transactionId = "";
        int time, status = 1, isComment, payMethod, consultType;
        double total, discount, payment;
        long createTime, payTime, startTime, endTime;
    }

    static class Comment {
        String uuid, orderNo, counselorId, customerId, customerMobile, customerAvatar, projectName, content;
        String reply = "";
        double consult, attitude, replyStar;
        int isHot;
        long time;
    }

    static class Message {
        String uuid, name, subName, detail;
        long time;
    }

    /** A success that also carries a message for the user. */
    record Answer(Object data, String message) {
    }

    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: query and body keys together, the caller (null when anonymous) and the Host header. */
    record Req(Map<String, Object> params, Customer user, String token, String host) {

        String str(String key) {
            Object v = params.get(key);
            if (v instanceof Double d && d == Math.rint(d)) {
                return Long.toString(d.longValue());
            }
            return v == null ? null : v.toString();
        }

        String str(String key, String def) {
            String s = str(key);
            return s == null || s.isEmpty() ? def : s;
        }

        double num(String key, double def) {
            try {
                return Double.parseDouble(str(key));
            } catch (RuntimeException e) {
                return def;
            }
        }

        int integer(String key, int def) {
            return (int) num(key, def);
        }

        String required(String key) {
            String s = str(key, null);
            failIf(s == null, "缺少参数 " + key);
            return s;
        }

        Customer need() {
            if (user == null) {
                throw new Fail(401, "登录已失效，请重新登录");
            }
            return user;
        }
    }

    static Fail fail(String message) {
        return new Fail(200, message);
    }

    static void failIf(boolean bad, String message) {
        if (bad) {
            throw fail(message);
        }
    }

    // ---------------------------------------------------------------- state

    final Map<String, Customer> customers = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Set<String> smsVerified = new HashSet<>();
    final List<Project> projects = new ArrayList<>();
    final List<Label> labels = new ArrayList<>();
    final Map<String, Counselor> counselors = new LinkedHashMap<>();
    final List<Group> topics = new ArrayList<>(), recommends = new ArrayList<>(), ranks = new ArrayList<>();
    final List<Banner> banners = new ArrayList<>();
    final Map<String, CouponType> couponTypes = new LinkedHashMap<>();
    final List<HallActivity> hall = new ArrayList<>();
    final List<UserCoupon> userCoupons = new ArrayList<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final List<Comment> comments = new ArrayList<>();
    final List<Message> messages = new ArrayList<>();
    final List<String[]> questions = new ArrayList<>();
    final List<String[]> regions = new ArrayList<>();
    String aboutUs = "", servicePhone = "", serviceWechat = "";
    final Map<String, Function<Req, Object>> routes = new HashMap<>();
    final SecureRandom random = new SecureRandom();
    int seq, customerSeq;

    public Backend() {
        route("POST /v1/customer/isRegistered", this::isRegistered);
        route("POST /v1/util/sendSms", this::sendSms);
        route("POST /v1/util/verifySMSCode", this::verifySmsCode);
        route("POST /v1/customer/register", this::register);
        route("POST /v1/customer/login", this::login);
        route("POST /v1/customer/smsLogin", this::smsLogin);
        route("POST /v1/customer/statusLogin", this::statusLogin);
        route("POST /v1/customer/wechatLogin", this::wechatLogin);
        route("POST /v1/customer/bindWechatUserMobile", this::bindWechatUserMobile);
        route("POST /v1/customer/resetPassword", this::resetPassword);
        route("GET /v1/util/agreement", this::agreement);
        route("POST /v1/home/index", this::home);
        route("GET /v1/banner/list", this::banners);
        route("GET /v1/counselor/simpleList", this::counselorList);
        route("GET /v1/recommend/list", this::recommendList);
        route("GET /v1/recommend/view", this::recommendView);
        route("POST /v1/hot_topic/list", this::hotTopics);
        route("GET /v1/counselor/sort_type", r -> Map.of("list", SORT_TYPES));
        route("GET /v1/counselor/myComment", this::counselorComments);
        route("GET /v1/counselor/searchCond", this::searchCond);
        route("GET /v1/counselor/simpleView", this::counselorView);
        route("POST /v1/rank/simpleList", this::rankList);
        route("GET /v1/project/list", this::projectList);
        route("POST /v1/customer/follow", this::follow);
        route("POST /v1/customer/cancelFollow", this::cancelFollow);
        route("GET /v1/customer/myFollow", this::myFollow);
        route("POST /v1/order/create", this::orderCreate);
        route("POST /v1/order/checkUseCoupon", this::checkUseCoupon);
        route("POST /v1/order/checkCoupon", this::checkCoupon);
        route("POST /v1/coupon/customerReceive", this::receiveCoupon);
        route("GET /v1/activity/receiveCouponHallList", this::couponHall);
        route("GET /v1/customer/coupon/list", this::myCoupons);
        route("GET /v1/order/CustomerOrderList", this::orderList);
        route("GET /v1/order/customerOrderDetail", this::orderDetail);
        route("POST /v1/order/status", this::orderStatusTabs);
        route("POST /v1/order/commentCreate", this::commentCreate);
        route("POST /v1/order/consultStart", this::consultStart);
        route("POST /v1/order/consultEnd", this::consultEnd);
        route("POST /v1/order/cancel", this::cancel);
        route("GET /v1/order/lastOrder", this::lastOrder);
        route("GET /v1/order/currentChatOrder", this::lastOrder);
        route("GET /v1/order/latestOrder", this::latestOrders);
        route("POST /v1/order/orderPay", this::orderPay);
        route("GET /v1/order/searchOrderPay", this::searchOrderPay);
        route("GET /v1/system_msg/list", this::messageList);
        route("GET /v1/system_msg/view", this::messageView);
        route("POST /v1/system_msg/read", this::messageRead);
        route("GET /v1/question/list", this::questionList);
        route("GET /v1/util/aboutUs", r -> Map.of("content", aboutUs));
        route("GET /v1/util/getCustomerServiceConfig", r -> Map.of("phone", servicePhone, "wechat", serviceWechat));
        route("GET /v1/customer/info", this::userInfo);
        route("POST /v1/customer/update", this::userUpdate);
        route("GET /v1/util/region", this::regionTree);
        route("GET /v1/util/sex", r -> new String[] {"保密", "男", "女"});
        Seed.fill(this);
    }

    private void route(String key, Function<Req, Object> handler) {
        routes.put(key, handler);
    }

    /** Answers one call: its data, or a Fail (code 401, or a message for status 1). Null handler = no such endpoint. */
    public synchronized Object handle(String method, String path, Map<String, Object> params, String token, String host) {
        Function<Req, Object> handler = routes.get(method + " " + path);
        if (handler == null) {
            throw new Fail(404, "接口不存在: " + method + " " + path);
        }
        String id = token == null ? null : tokens.get(token);
        return handler.apply(new Req(params, id == null ? null : customers.get(id), token, host));
    }

    public synchronized String lastSmsCode(String phone, int type) {
        return smsCodes.get(phone + "#" + type);
    }

    /** The payment provider's notification that an order was paid: status 1 becomes 2. */
    public synchronized void confirmPayment(String orderNo) {
        Order o = orders.get(orderNo);
        if (o == null || o.status != 1) {
            throw new IllegalStateException("order " + orderNo + " is not waiting for payment");
        }
        o.status = 2;
        o.payTime = System.currentTimeMillis();
        o.transactionId = "tx" + o.no;
        if (o.payMethod == 0) {
            o.payMethod = 1;
        }
    }

    /** Order numbers of the customer with this phone, newest first. */
    public synchronized List<String> orderNumbers(String phone) {
        return ordersOf(byMobile(phone)).stream().map(o -> o.no).toList();
    }

    public synchronized int orderStatus(String orderNo) {
        Order o = orders.get(orderNo);
        return o == null ? 0 : refresh(o).status;
    }

    public synchronized String customerId(String phone) {
        Customer c = byMobile(phone);
        return c == null ? null : c.uuid;
    }

    // ---------------------------------------------------------------- helpers

    static String time(long ms) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(ms), ZoneId.systemDefault()).format(TIME);
    }

    static String date(long ms) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(ms), ZoneId.systemDefault()).format(DATE);
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String mask(String mobile) {
        return mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static Map<String, Object> page(Req r, List<?> all) {
        int size = Math.max(1, r.integer("page_size", 10));
        int index = Math.max(1, r.integer("page_index", 1));
        int from = (int) Math.min(all.size(), (long) (index - 1) * size);
        List<Object> rows = new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
        return map("page_index", index, "page_count", rows.size(), "total_count", all.size(),
                "total_pages", (all.size() + size - 1) / size, "rows", rows);
    }

    static boolean inList(String csv, String value) {
        return Arrays.asList(csv.split(",")).contains(value);
    }

    String nextId(String prefix) {
        return prefix + (++seq);
    }

    Customer byMobile(String mobile) {
        return customers.values().stream().filter(c -> !c.mobile.isEmpty() && c.mobile.equals(mobile)).findFirst().orElse(null);
    }

    Customer newCustomer(String mobile, String password) {
        Customer c = new Customer();
        c.code = String.valueOf(100000 + ++customerSeq);
        c.uuid = "c" + c.code;
        c.mobile = mobile;
        c.password = password;
        c.username = "用户" + (mobile.length() > 4 ? mobile.substring(mobile.length() - 4) : c.code);
        c.avatar = "http://{host}/img/avatar/default.png";
        customers.put(c.uuid, c);
        // The new-customer gift: a usable discount coupon, and a trial coupon that has already run out.
        grantCoupon(c, "cp1", System.currentTimeMillis() + 7 * DAY);
        grantCoupon(c, "cp5", System.currentTimeMillis() - DAY);
        return c;
    }

    UserCoupon grantCoupon(Customer c, String couponId, long expire) {
        UserCoupon u = new UserCoupon();
        u.uuid = nextId("uc");
        u.couponId = couponId;
        u.customerId = c.uuid;
        u.expire = expire;
        userCoupons.add(u);
        return u;
    }

    Map<String, Object> session(Customer c) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, c.uuid);
        return map("token", token, "customer_id", c.uuid, "mobile", c.mobile, "is_new_customer", c.isNew);
    }

    /** Checks and uses up the code sent to phone for type. */
    void checkCode(String phone, int type, String code) {
        String key = phone + "#" + type;
        failIf(code == null || !code.equals(smsCodes.get(key)), "验证码错误或已失效");
        smsCodes.remove(key);
    }

    Counselor counselor(String uuid) {
        Counselor c = uuid == null ? null : counselors.get(uuid);
        failIf(c == null, "咨询师不存在");
        return c;
    }

    List<Comment> commentsOf(String counselorId) {
        return comments.stream().filter(c -> c.counselorId.equals(counselorId)).toList();
    }

    static double avg(List<Comment> list, Function<Comment, Double> f) {
        return round(list.stream().mapToDouble(f::apply).average().orElse(5.0));
    }

    double star(Counselor c) {
        return avg(commentsOf(c.uuid), m -> (m.consult + m.attitude + m.replyStar) / 3);
    }

    double minPrice(Counselor c) {
        return c.costs.stream().mapToDouble(cost -> cost.price).min().orElse(0);
    }

    List<String> labelNames(Counselor c) {
        return labels.stream().filter(l -> c.fieldLabels.contains(l.uuid)).map(l -> l.name).toList();
    }

    Project project(String uuid) {
        return projects.stream().filter(p -> p.uuid.equals(uuid)).findFirst().orElse(null);
    }

    Map<String, Object> simpleCounselor(Counselor c) {
        List<String> names = labelNames(c);
        return map("uuid", c.uuid, "avatar", c.avatar, "username", c.username, "star", star(c),
                "old_price", c.oldPrice, "price", minPrice(c), "desc", c.desc, "count_answer", c.countAnswer,
                "count_comment", commentsOf(c.uuid).size(), "count_fans", c.countFans,
                "first_label", names.isEmpty() ? "" : names.get(0), "label_field_text", names,
                "label_field_arr", names, "online_status", c.online, "sex", c.sex);
    }

    Group group(List<Group> list, String uuid) {
        return list.stream().filter(g -> g.uuid.equals(uuid)).findFirst().orElseThrow(() -> fail("内容不存在"));
    }

    // ---------------------------------------------------------------- account

    Object isRegistered(Req r) {
        Customer c = byMobile(r.required("mobile"));
        return map("is_registered", c != null, "has_password", c != null && c.password != null);
    }

    Object sendSms(Req r) {
        String phone = r.required("phone");
        int type = r.integer("type", 0);
        failIf(!phone.matches("1[3-9]\\d{9}"), "手机号格式不正确");
        failIf(type != 2 && type != 3 && type != 4 && type != 11, "短信类型不正确");
        failIf(type == 2 && byMobile(phone) != null, "该手机号已注册");
        failIf((type == 3 || type == 4) && byMobile(phone) == null, "该手机号未注册");
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone + "#" + type, code);
        // The code is only printed to standard output and no SMS is sent, so a test reads it back
        // through lastSmsCode. A real backend delivers it to the phone through an SMS provider.
        System.out.println("[sms] to " + phone + " (type " + type + "): 您的验证码是 " + code);
        return null;
    }

    Object verifySmsCode(Req r) {
        String phone = r.required("phone");
        int type = r.integer("type", 0);
        checkCode(phone, type, r.str("sms_code"));
        smsVerified.add(phone + "#" + type);
        return null;
    }

    static String checkPassword(String password) {
        failIf(password == null || password.length() < 6 || password.length() > 16, "密码长度为6-16位");
        return password;
    }

    Object register(Req r) {
        String mobile = r.required("mobile");
        String password = checkPassword(r.str("password"));
        failIf(byMobile(mobile) != null, "该手机号已注册");
        failIf(!smsVerified.remove(mobile + "#2"), "请先完成短信验证");
        Customer c = newCustomer(mobile, password);
        return map("customer_id", c.uuid, "mobile", c.mobile);
    }

    Object login(Req r) {
        Customer c = byMobile(r.required("mobile"));
        failIf(c == null || c.password == null || !c.password.equals(r.str("password")), "手机号或密码错误");
        return session(c);
    }

    Object smsLogin(Req r) {
        String mobile = r.required("mobile");
        Customer c = byMobile(mobile);
        failIf(c == null, "该手机号未注册");
        checkCode(mobile, 3, r.str("sms_code"));
        return session(c);
    }

    Object statusLogin(Req r) {
        if (r.user() == null && r.token() != null && !r.token().isEmpty()) {
            throw new Fail(401, "登录已失效，请重新登录");
        }
        Customer c = r.user();
        return c == null ? null : map("token", r.token(), "customer_id", c.uuid, "mobile", c.mobile, "is_new_customer", c.isNew);
    }

    /** The code stands for the WeChat identity (openid): same code, same WeChat user. */
    Object wechatLogin(Req r) {
        String code = r.required("code");
        Customer c = customers.values().stream().filter(x -> code.equals(x.openid)).findFirst().orElse(null);
        if (c == null) {
            c = newCustomer("", null);
            c.openid = code;
            c.username = "微信用户" + c.code;
        }
        if (c.mobile.isEmpty()) {
            return map("token", "", "customer_id", c.uuid, "mobile", "", "is_new_customer", c.isNew);
        }
        return session(c);
    }

    Object bindWechatUserMobile(Req r) {
        String mobile = r.required("mobile");
        Customer c = customers.get(r.required("customer_id"));
        failIf(c == null, "用户不存在");
        if (!c.mobile.isEmpty() && r.user() != c) {
            throw new Fail(401, "登录已失效，请重新登录");
        }
        checkCode(mobile, 11, r.str("sms_code"));
        Customer owner = byMobile(mobile);
        if (owner == c) {
            return session(c);
        }
        failIf(owner != null && (!c.mobile.isEmpty() || !owner.openid.isEmpty()), "该手机号已被其他账号绑定");
        if (owner != null) {
            // A WeChat account without a phone joins the existing account of that phone.
            owner.openid = c.openid;
            customers.remove(c.uuid);
            userCoupons.removeIf(u -> u.customerId.equals(c.uuid));
            return session(owner);
        }
        c.mobile = mobile;
        c.updateTime = System.currentTimeMillis();
        return session(c);
    }

    Object resetPassword(Req r) {
        String mobile = r.required("mobile");
        String password = checkPassword(r.str("password"));
        Customer c = byMobile(mobile);
        failIf(c == null, "该手机号未注册");
        String old = r.str("old_password", null);
        if (old != null) {
            failIf(c.password == null || !c.password.equals(old), "原密码错误");
        } else if (r.user() != c && !smsVerified.remove(mobile + "#4")) {
            throw fail("请先完成短信验证");
        }
        c.password = password;
        c.updateTime = System.currentTimeMillis();
        return null;
    }

    Object agreement(Req r) {
        String base = "http://" + r.host() + "/index/index/";
        return map("agreement", base + "agreement", "services", base + "services");
    }

    Object userInfo(Req r) {
        Customer c = r.need();
        int count = ordersOf(c).size();
        return map("uuid", c.uuid, "username", c.username, "code", c.code, "mobile", c.mobile, "email", c.email,
                "avatar", c.avatar, "sex", c.sex, "age", c.age, "birthday", c.birthday,
                "province_code", c.provinceCode, "city_code", c.cityCode, "area_code", c.areaCode,
                "openid", c.openid, "unionid", c.openid, "address", c.address, "status", 1,
                "create_time", time(c.createTime), "update_time", time(c.updateTime),
                "sex_text", new String[] {"保密", "男", "女"}[c.sex], "order_count", count);
    }

    Object userUpdate(Req r) {
        Customer c = r.need();
        if (r.str("username") != null) {
            String name = r.str("username").trim();
            failIf(name.isEmpty() || name.length() > 20, "昵称长度为1-20个字");
            c.username = name;
        }
        if (r.str("sex") != null) {
            int sex = r.integer("sex", -1);
            failIf(sex < 0 || sex > 2, "性别不正确");
            c.sex = sex;
        }
        c.avatar = r.str("avatar", c.avatar);
        c.age = r.integer("age", c.age);
        c.birthday = r.str("birthday", c.birthday);
        c.provinceCode = r.str("province_code", c.provinceCode);
        c.cityCode = r.str("city_code", c.cityCode);
        c.areaCode = r.str("area_code", c.areaCode);
        c.address = r.str("address", c.address);
        c.email = r.str("email", c.email);
        c.updateTime = System.currentTimeMillis();
        return "更新成功";
    }

    /** regions rows: code, parent code ("" for provinces), name. */
    Object regionTree(Req r) {
        return children("", 1);
    }

    List<Map<String, Object>> children(String parent, int level) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String[] row : regions) {
            if (row[1].equals(parent)) {
                out.add(map("uuid", "rg" + row[0], "code", row[0], "parent_code", row[1], "name", row[2],
                        "level", level, "created_at", "", "updated_at", "", "child", children(row[0], level + 1)));
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- home and catalogue

    Object home(Req r) {
        Customer c = r.user();
        Object activity = c != null && c.isNew == 1
                ? map("status", 1, "type", 2, "name", "新人礼包", "image", "http://{host}/img/activity/gift.png")
                : null;
        return map("slider_banner", banners.stream().filter(b -> b.scene == 1).map(this::banner).toList(),
                "project_arr", projects.stream().map(p -> map("uuid", p.uuid, "name", p.name, "image", p.image)).toList(),
                "activity", activity,
                "counselor_arr", counselors.values().stream().filter(k -> k.isRecommend == 1).map(this::simpleCounselor).toList(),
                "unread_msg_count", c == null ? 0 : unread(c), "is_login", c != null);
    }

    Map<String, Object> banner(Banner b) {
        return map("uuid", b.uuid, "name", b.name, "image", b.image, "scene_type", b.scene, "link_type", b.linkType,
                "link_title", b.linkTitle, "link_value", b.linkValue, "status", 1, "sort", b.sort,
                "create_time", "", "update_time", "");
    }

    Object banners(Req r) {
        int scene = r.integer("scene_type", 1);
        return page(r, banners.stream().filter(b -> b.scene == scene).map(this::banner).toList());
    }

    Object projectList(Req r) {
        return page(r, projects.stream().map(p -> map("uuid", p.uuid, "name", p.name, "image", p.image,
                "sort", projects.indexOf(p) + 1, "status", 1, "create_time", "", "update_time", "")).toList());
    }

    Object counselorList(Req r) {
        String project = r.str("project_id", null), coupon = r.str("coupon_id", null);
        String labelIds = r.str("label_ids", null), online = r.str("online_status", null), sex = r.str("sex", null);
        String name = r.str("username", null);
        List<String> among = r.str("hot_topic_id", null) != null ? group(topics, r.str("hot_topic_id")).counselors
                : r.str("rank_id", null) != null ? group(ranks, r.str("rank_id")).counselors
                : r.str("recommend_id", null) != null ? group(recommends, r.str("recommend_id")).counselors : null;
        CouponType ct = coupon == null ? null : couponTypes.get(coupon);
        List<Counselor> found = new ArrayList<>(counselors.values().stream().filter(c ->
                (project == null || c.projects.contains(project)) && (among == null || among.contains(c.uuid))
                && (coupon == null || ct != null && appliesTo(ct, c.uuid))
                && (labelIds == null || c.fieldLabels.stream().anyMatch(l -> inList(labelIds, l)))
                && (online == null || inList(online, String.valueOf(c.online)))
                && (sex == null || inList(sex, String.valueOf(c.sex)))
                && (name == null || c.username.contains(name) || c.desc.contains(name))).toList());
        switch (r.integer("sort_type", 0)) {
            case 1 -> found.sort(Comparator.comparingDouble(c -> -star(c)));
            case 2 -> found.sort(Comparator.comparingDouble(this::minPrice));
            case 3 -> found.sort(Comparator.comparingDouble(c -> -minPrice(c)));
            case 4 -> found.sort(Comparator.comparingInt(c -> -c.countAnswer));
            default -> found.sort(Comparator.comparingInt(c -> -c.online));
        }
        return page(r, found.stream().map(this::simpleCounselor).toList());
    }

    Object counselorView(Req r) {
        Counselor c = counselor(r.str("uuid"));
        int follows = r.user() != null && r.user().follows.contains(c.uuid) ? 1 : 0;
        return map("uuid", c.uuid, "username", c.username, "avatar", c.avatar, "is_auth", c.isAuth, "is_sure", c.isSure,
                "count_answer", c.countAnswer, "count_comment", commentsOf(c.uuid).size(), "count_fans", c.countFans,
                "work_time", c.workTime, "count_case", c.countAnswer, "is_can_consulted", c.canConsult,
                "online_status", c.online, "desc_img", c.descImg, "desc", c.desc, "forecast_experience", "",
                "is_follow", follows, "star", star(c), "label_personal_arr", c.personal, "label_field_arr", labelNames(c),
                "train_experience_arr", List.of(), "award_cert_arr", List.of(), "project_experience_arr", List.of(),
                "cost_arr", c.costs.stream().map(x -> map("cost_id", x.id, "price", x.price, "time", x.time,
                        "commission", x.commission)).toList(),
                "project_arr", c.projects.stream().map(id -> map("project_id", id, "name", project(id).name)).toList());
    }

    Object searchCond(Req r) {
        return map("label_list", map("title", "擅长领域", "value", labels.stream().map(l -> map("uuid", l.uuid, "name", l.name)).toList()),
                "sex_arr", map("title", "性别", "value", List.of(map("uuid", 1, "name", "男"), map("uuid", 2, "name", "女"))),
                "online_status_arr", map("title", "状态", "value", List.of(map("uuid", 1, "name", "在线"))));
    }

    Object counselorComments(Req r) {
        String counselorId = r.str("counselor_id", null);
        boolean hot = r.integer("is_hot", 0) == 1;
        List<Comment> list = comments.stream().filter(c -> (counselorId == null || c.counselorId.equals(counselorId))
                && (!hot || c.isHot == 1)).sorted(Comparator.comparingLong(c -> -c.time)).toList();
        Map<String, Object> data = page(r, list.stream().map(m -> {
            Counselor k = counselors.get(m.counselorId);
            return map("uuid", m.uuid, "project_name", m.projectName, "content", m.content, "reply_content", m.reply,
                    "create_time", time(m.time), "customer_avatar", m.customerAvatar,
                    "customer_mobile", mask(m.customerMobile), "customer_id", m.customerId,
                    "counselor_id", k.uuid, "counselor_name", k.username, "counselor_avatar", k.avatar,
                    "counselor_work_time", String.valueOf(k.workTime), "counselor_desc", k.desc,
                    "consult_star", m.consult, "attitude_star", m.attitude, "reply_star", m.replyStar);
        }).toList());
        data.put("avg_consult_star", avg(list, m -> m.consult));
        data.put("avg_attitude_star", avg(list, m -> m.attitude));
        data.put("avg_reply_star", avg(list, m -> m.replyStar));
        return data;
    }

    Object rankList(Req r) {
        return page(r, ranks.stream().map(g -> map("uuid", g.uuid, "name", g.name, "counselor",
                g.counselors.stream().map(counselors::get).map(c -> map("counselor_id", c.uuid,
                        "counselor_name", c.username, "counselor_avatar", c.avatar)).toList())).toList());
    }

    Object hotTopics(Req r) {
        return page(r, topics.stream().map(g -> map("uuid", g.uuid, "name", g.name)).toList());
    }

    Object recommendList(Req r) {
        return page(r, recommends.stream().map(g -> map("uuid", g.uuid, "name", g.name, "image", g.image,
                "description", g.intro)).toList());
    }

    Object recommendView(Req r) {
        Group g = group(recommends, r.str("uuid", ""));
        return map("uuid", g.uuid, "name", g.name, "image", g.image, "description", g.html);
    }

    // ---------------------------------------------------------------- follows

    Object follow(Req r) {
        Customer u = r.need();
        Counselor c = counselor(r.str("counselor_id"));
        if (u.follows.add(c.uuid)) {
            c.countFans++;
        }
        return map("uuid", u.uuid + "-" + c.uuid, "counselor_id", c.uuid, "customer_id", u.uuid);
    }

    Object cancelFollow(Req r) {
        Customer u = r.need();
        Counselor c = counselor(r.str("counselor_id"));
        if (u.follows.remove(c.uuid)) {
            c.countFans--;
        }
        return map();
    }

    Object myFollow(Req r) {
        List<String> ids = new ArrayList<>(r.need().follows);
        Collections.reverse(ids);
        return page(r, ids.stream().map(counselors::get).map(c -> map("uuid", c.uuid, "avatar", c.avatar,
                "username", c.username, "desc", c.desc, "star", star(c), "label_field_arr", labelNames(c))).toList());
    }

    // ---------------------------------------------------------------- coupons

    boolean expired(UserCoupon u) {
        return u.expire <= System.currentTimeMillis();
    }

    static boolean appliesTo(CouponType t, String counselorId) {
        return t.counselors.isEmpty() || t.counselors.contains(counselorId);
    }

    /** Why the caller's coupon cannot be used for this price and counselor, or null when it can. */
    String couponProblem(Customer u, UserCoupon uc, String counselorId, double total) {
        if (uc == null || !uc.customerId.equals(u.uuid)) {
            return "优惠券不存在";
        }
        CouponType t = couponTypes.get(uc.couponId);
        if (uc.used) {
            return "优惠券已使用";
        }
        if (expired(uc)) {
            return "优惠券已过期";
        }
        if (!appliesTo(t, counselorId)) {
            return "该咨询师不可使用此优惠券";
        }
        if (total < t.threshold) {
            return "订单金额未满" + t.threshold + "元";
        }
        return null;
    }

    static double discount(CouponType t, double total) {
        return round(t.type == 1 ? total * (1 - t.amount) : t.amount);
    }

    UserCoupon userCoupon(String uuid) {
        return userCoupons.stream().filter(u -> u.uuid.equals(uuid)).findFirst().orElse(null);
    }

    Object checkCoupon(Req r) {
        Customer u = r.need();
        String problem = couponProblem(u, userCoupon(r.str("coupon_customer_uuid")), r.str("counselor_id"),
                r.num("total_amount", 0));
        return problem == null ? map("use_flag", true) : new Answer(map("use_flag", false), problem);
    }

    Object checkUseCoupon(Req r) {
        Customer u = r.need();
        String counselorId = r.str("counselor_id");
        double total = r.num("total_amount", 0);
        String uuid = r.str("coupon_customer_uuid", null);
        Map<String, Object> data = map("counselor_id", counselorId, "coupon_customer_uuid", "", "coupon_id", "",
                "coupon_name", "", "total_amount", total, "discount_amount", 0.0, "payment_amount", total);
        if (uuid != null) {
            UserCoupon uc = userCoupon(uuid);
            String problem = couponProblem(u, uc, counselorId, total);
            failIf(problem != null, problem);
            CouponType t = couponTypes.get(uc.couponId);
            double off = discount(t, total);
            data.putAll(map("coupon_customer_uuid", uuid, "coupon_id", t.id, "coupon_name", t.name,
                    "discount_amount", off, "payment_amount", round(Math.max(0, total - off))));
        }
        return data;
    }

    static String remain(long expire) {
        long left = expire - System.currentTimeMillis();
        return left <= 0 ? "已过期" : left > DAY ? (left + DAY - 1) / DAY + "天" : (left + 60 * MINUTE - 1) / (60 * MINUTE) + "小时";
    }

    Object myCoupons(Req r) {
        Customer u = r.need();
        String filter = r.str("use_status", r.str("is_overdue", null));
        String counselorId = r.str("counselor_id", null);
        List<UserCoupon> mine = new ArrayList<>(userCoupons.stream().filter(uc -> uc.customerId.equals(u.uuid)
                && (filter == null || (uc.used || expired(uc)) == filter.equals("1"))
                && (counselorId == null || appliesTo(couponTypes.get(uc.couponId), counselorId))).toList());
        Collections.reverse(mine);
        return page(r, mine.stream().map(uc -> {
            CouponType t = couponTypes.get(uc.couponId);
            return map("uuid", uc.uuid, "log_id", uc.orderNo, "coupon_id", t.id, "use_status", uc.used ? 1 : 0,
                    "use_status_text", uc.used ? "已使用" : "未使用", "coupon_name", t.name, "coupon_type", t.type,
                    "coupon_type_text", typeText(t), "use_amount", t.amount, "remain_time", remain(uc.expire),
                    "is_overdue", uc.used || expired(uc) ? 1 : 0);
        }).toList());
    }

    static String typeText(CouponType t) {
        return t.type == 1 ? "折扣券" : t.type == 3 ? "满" + (int) t.threshold + "元可用" : "代金券";
    }

    Object couponHall(Req r) {
        return page(r, hall.stream().map(a -> {
            CouponType t = couponTypes.get(a.couponId);
            return map("uuid", a.uuid, "coupon_id", t.id, "coupon_name", t.name, "name", a.name,
                    "date_start", date(a.start), "date_end", date(a.end), "coupon_type", t.type,
                    "receive_status", r.user() != null && r.user().activities.contains(a.uuid) ? 1 : 0);
        }).toList());
    }

    Object receiveCoupon(Req r) {
        Customer u = r.need();
        String activityId = r.str("activity_id"), couponId = r.str("coupon_id");
        HallActivity a = hall.stream().filter(x -> x.uuid.equals(activityId) && x.couponId.equals(couponId))
                .findFirst().orElse(null);
        long now = System.currentTimeMillis();
        failIf(a == null || now < a.start || now > a.end, "活动不存在或已结束");
        failIf(!u.activities.add(a.uuid), "已领取过该优惠券");
        grantCoupon(u, couponId, now + couponTypes.get(couponId).days * DAY);
        return new Answer(null, "领取成功");
    }

    // ---------------------------------------------------------------- orders

    List<Order> ordersOf(Customer c) {
        return orders.values().stream().filter(o -> c != null && o.customerId.equals(c.uuid)).map(this::refresh)
                .sorted(Comparator.comparingLong(o -> -o.createTime)).toList();
    }

    /** A consultation whose time has run out is expired (3 becomes 4). */
    Order refresh(Order o) {
        if (o.status == 3 && System.currentTimeMillis() - o.startTime >= o.time * MINUTE) {
            o.status = 4;
        }
        return o;
    }

    Order myOrder(Req r) {
        Customer u = r.need();
        Order o = orders.get(r.str("order_no", ""));
        failIf(o == null || !o.customerId.equals(u.uuid), "订单不存在");
        return refresh(o);
    }

    Order createOrder(Customer u, Counselor c, String projectId, String costId, String couponUuid, long now) {
        failIf(c.online != 1 || c.canConsult != 1, "该咨询师暂不接单");
        failIf(projectId != null && !c.projects.contains(projectId), "该咨询师不提供此服务");
        Cost cost = c.costs.stream().filter(x -> x.id.equals(costId)).findFirst().orElse(null);
        failIf(cost == null, "请选择服务时长");
        Order o = new Order();
        o.no = LocalDateTime.ofInstant(Instant.ofEpochMilli(now), ZoneId.systemDefault()).format(ORDER_NO)
                + String.format("%04d", ++seq % 10000);
        o.customerId = u.uuid;
        o.counselorId = c.uuid;
        o.projectId = projectId == null ? c.projects.get(0) : projectId;
        o.projectName = project(o.projectId).name;
        o.costId = cost.id;
        o.time = cost.time;
        o.total = cost.price;
        o.createTime = now;
        if (couponUuid != null) {
            UserCoupon uc = userCoupon(couponUuid);
            String problem = couponProblem(u, uc, c.uuid, o.total);
            failIf(problem != null, problem);
            CouponType t = couponTypes.get(uc.couponId);
            o.discount = discount(t, o.total);
            o.couponUuid = uc.uuid;
            o.couponName = t.name;
            uc.used = true;
            uc.orderNo = o.no;
        }
        o.payment = round(Math.max(0, o.total - o.discount));
        orders.put(o.no, o);
        u.isNew = 0;
        return o;
    }

    Object orderCreate(Req r) {
        Customer u = r.need();
        Counselor c = counselor(r.str("counselor_id"));
        String projectId = null, costId = null;
        if (r.params().get("product_detail") instanceof List<?> list && !list.isEmpty() && list.get(0) instanceof Map<?, ?> item) {
            Map<String, Object> keys = new HashMap<>();
            item.forEach((k, v) -> keys.put(String.valueOf(k), v));
            Req detail = new Req(keys, u, r.token(), r.host());
            projectId = detail.str("project_id", null);
            costId = detail.str("cost_id", null);
        }
        Order o = createOrder(u, c, projectId, costId, r.str("coupon_customer_uuid", null), System.currentTimeMillis());
        return map("order_no", o.no, "payment_amount", o.payment);
    }

    Map<String, Object> orderRow(Order o) {
        Counselor c = counselors.get(o.counselorId);
        return map("order_no", o.no, "order_status", o.status, "order_status_text", STATUS_TEXT[o.status],
                "counselor_id", c.uuid, "counselor_name", c.username, "counselor_avatar", c.avatar,
                "project_name", o.projectName, "create_time", time(o.createTime), "is_comment", o.isComment,
                "payment_amount", o.payment);
    }

    Object orderList(Req r) {
        int status = r.integer("order_status", 0), isComment = r.integer("is_comment", -1);
        return page(r, ordersOf(r.need()).stream().filter(o -> (status == 0 || o.status == status)
                && (isComment < 0 || o.isComment == isComment)).map(this::orderRow).toList());
    }

    Object orderDetail(Req r) {
        Order o = myOrder(r);
        Map<String, Object> data = orderRow(o);
        data.putAll(map("coupon_name", o.couponName, "total_amount", o.total, "discount_amount", o.discount,
                "time", o.time, "pay_time", o.payTime == 0 ? "" : time(o.payTime)));
        return data;
    }

    Object orderStatusTabs(Req r) {
        return map("list", List.of(map("status", 0, "name", "全部"), map("status", 1, "name", "待付款"),
                map("status", 3, "name", "沟通中"), map("status", 5, "name", "待评价")));
    }

    Object cancel(Req r) {
        Order o = myOrder(r);
        failIf(o.status != 1, "只有待支付的订单可以取消");
        o.status = 7;
        UserCoupon uc = userCoupon(o.couponUuid);
        if (uc != null) {
            uc.used = false;
            uc.orderNo = "";
        }
        return null;
    }

    Object consultStart(Req r) {
        Order o = myOrder(r);
        failIf(o.status != 2, "订单当前状态不能开始计时");
        o.status = 3;
        o.startTime = System.currentTimeMillis();
        o.consultType = r.integer("type", 0);
        return null;
    }

    Object consultEnd(Req r) {
        Order o = myOrder(r);
        failIf(o.status != 3 && o.status != 4, "订单当前状态不能结束计时");
        endConsult(o, System.currentTimeMillis());
        return null;
    }

    void endConsult(Order o, long now) {
        o.status = 5;
        o.endTime = now;
        counselors.get(o.counselorId).countAnswer++;
    }

    Object commentCreate(Req r) {
        Order o = myOrder(r);
        String content = r.str("content", "").trim();
        double consult = r.num("consult_star", 0), attitude = r.num("attitude_star", 0), reply = r.num("reply_star", 0);
        failIf(o.status != 5 || o.isComment == 1, "该订单不能评价");
        failIf(content.isEmpty(), "请填写评价内容");
        for (double s : new double[] {consult, attitude, reply}) {
            failIf(s < 1 || s > 5, "评分为1-5星");
        }
        addComment(o, content, consult, attitude, reply, "", System.currentTimeMillis());
        return null;
    }

    Comment addComment(Order o, String content, double consult, double attitude, double reply, String answer, long now) {
        Customer u = customers.get(o.customerId);
        Comment m = new Comment();
        m.uuid = nextId("cm");
        m.orderNo = o.no;
        m.counselorId = o.counselorId;
        m.customerId = u.uuid;
        m.customerMobile = u.mobile;
        m.customerAvatar = u.avatar;
        m.projectName = o.projectName;
        m.content = content;
        m.reply = answer;
        m.consult = consult;
        m.attitude = attitude;
        m.replyStar = reply;
        m.isHot = (consult + attitude + reply) / 3 >= 4.5 ? 1 : 0;
        m.time = now;
        comments.add(m);
        o.isComment = 1;
        return m;
    }

    Object lastOrder(Req r) {
        String counselorId = r.str("counselor_id", "");
        for (Order o : ordersOf(r.need())) {
            if (o.counselorId.equals(counselorId)) {
                Counselor c = counselors.get(o.counselorId);
                long remain = o.status == 2 ? o.time * 60L
                        : o.status == 3 ? Math.max(0, o.time * 60L - (System.currentTimeMillis() - o.startTime) / 1000) : 0;
                Map<String, Object> data = orderRow(o);
                data.putAll(map("is_follow", r.user().follows.contains(c.uuid) ? 1 : 0, "remain_time", remain,
                        "remain_time_format", String.format("%02d:%02d:%02d", remain / 3600, remain / 60 % 60, remain % 60),
                        "time", o.time));
                return data;
            }
        }
        return null;
    }

    static String ago(long ms) {
        long s = Math.max(1, (System.currentTimeMillis() - ms) / 1000);
        return s < 60 ? s + "秒前" : s < 3600 ? s / 60 + "分钟前" : s < 86400 ? s / 3600 + "小时前" : s / 86400 + "天前";
    }

    Object latestOrders(Req r) {
        return map("rows", orders.values().stream().filter(o -> o.status >= 2 && o.status <= 5)
                .sorted(Comparator.comparingLong(o -> -o.payTime)).limit(10)
                .map(o -> map("order_no", o.no, "customer_mobile", mask(customers.get(o.customerId).mobile),
                        "counselor_name", counselors.get(o.counselorId).username, "project_name", o.projectName,
                        "format_create_time", ago(o.payTime))).toList());
    }

    Object orderPay(Req r) {
        Order o = myOrder(r);
        int method = r.integer("payment_method_id", 0);
        failIf(o.status != 1, "订单不是待支付状态");
        failIf(method != 1 && method != 2, "请选择支付方式");
        o.payMethod = method;
        String nonce = UUID.randomUUID().toString().replace("-", "");
        String stamp = String.valueOf(System.currentTimeMillis() / 1000);
        String prepay = "wxprepay" + o.no;
        // The sign here is the upper-case hex of String.hashCode over the prepay id, nonce and
        // timestamp, and the app and partner ids are fixed strings. WeChat Pay and Alipay expect
        // parameters signed with the merchant's key by their own signature schemes.
        String sign = Integer.toHexString((prepay + nonce + stamp).hashCode()).toUpperCase();
        String url = "app_id=standin&method=alipay.trade.app.pay&out_trade_no=" + o.no + "&total_amount="
                + String.format("%.2f", o.payment) + "&subject=" + o.projectName + "&timestamp=" + stamp + "&sign=" + sign;
        return map("appid", "wxstandin", "partnerid", "standin", "prepayid", prepay, "package", "Sign=WXPay",
                "packageX", "Sign=WXPay", "noncestr", nonce, "timestamp", stamp, "sign", sign, "url", url);
    }

    Object searchOrderPay(Req r) {
        Order o = myOrder(r);
        return map("order_no", o.no, "transaction_id", o.transactionId, "is_pay", o.payTime > 0 ? 1 : 0);
    }

    // ---------------------------------------------------------------- messages, help

    int unread(Customer c) {
        return (int) messages.stream().filter(m -> !c.readMessages.contains(m.uuid)).count();
    }

    Message message(String uuid) {
        return messages.stream().filter(m -> m.uuid.equals(uuid)).findFirst().orElseThrow(() -> fail("消息不存在"));
    }

    Map<String, Object> messageRow(Message m, Customer c) {
        int read = c != null && c.readMessages.contains(m.uuid) ? 1 : 0;
        return map("uuid", m.uuid, "name", m.name, "sub_name", m.subName, "detail", m.detail, "status", 1,
                "status_text", "正常", "read_status", read, "read_status_text", read == 1 ? "已读" : "未读",
                "create_time", time(m.time), "update_time", time(m.time));
    }

    Object messageList(Req r) {
        List<Object> rows = new ArrayList<>(messages.stream().map(m -> messageRow(m, r.user())).toList());
        Collections.reverse(rows);
        Map<String, Object> data = page(r, rows);
        data.put("unread_msg_count", r.user() == null ? messages.size() : unread(r.user()));
        return data;
    }

    Object messageView(Req r) {
        return messageRow(message(r.str("uuid", "")), r.user());
    }

    Object messageRead(Req r) {
        r.need().readMessages.add(message(r.str("uuid", "")).uuid);
        return null;
    }

    Object questionList(Req r) {
        return page(r, questions.stream().map(q -> map("uuid", "q" + (questions.indexOf(q) + 1), "question", q[0],
                "answer", q[1], "sort", questions.indexOf(q) + 1, "status", 1, "create_time", "", "update_time", "")).toList());
    }
}
