// Part of the stand-in for the consultation app's backend: its seed data.
package com.evtenix.backend;

import java.util.List;

/** The stand-in's seed data: catalogue, two customers and a little order history. */
final class Seed {

    private static final String IMG = "http://{host}/img/";

    private Seed() {
    }

    static void fill(Backend b) {
        String[][] projects = {{"p1", "感情"}, {"p2", "事业"}, {"p3", "婚姻"}, {"p4", "运势"}, {"p5", "心理"}};
        for (String[] row : projects) {
            Backend.Project p = new Backend.Project();
            p.uuid = row[0];
            p.name = row[1];
            p.image = IMG + "project/" + row[0] + ".png";
            b.projects.add(p);
        }
        String[][] labels = {{"lb1", "情感挽回"}, {"lb2", "婚姻家庭"}, {"lb3", "职场发展"}, {"lb4", "亲子教育"},
                {"lb5", "运势分析"}, {"lb6", "心理疏导"}};
        for (String[] row : labels) {
            Backend.Label l = new Backend.Label();
            l.uuid = row[0];
            l.name = row[1];
            b.labels.add(l);
        }

        counselor(b, "t1001", "林清", 2, 1, 1, 8, 39.9, 320, 1250, "十年情感咨询经验，擅长恋爱关系修复与情绪疏导。",
                List.of("温柔", "耐心", "善于倾听"), List.of("lb1", "lb2", "lb6"), List.of("p1", "p3", "p5"),
                new double[][] {{15, 29.9}, {30, 49.9}, {60, 89}});
        counselor(b, "t1002", "周远", 1, 1, 1, 6, 0, 210, 860, "资深职业规划师，帮助你理清职业方向、缓解职场压力。",
                List.of("理性", "专业"), List.of("lb3", "lb6"), List.of("p2", "p5"),
                new double[][] {{15, 19.9}, {30, 39.9}, {60, 69.9}});
        counselor(b, "t1003", "苏晴", 2, 1, 1, 5, 0, 180, 640, "婚姻家庭咨询师，关注夫妻沟通与亲子关系。",
                List.of("亲和", "细致"), List.of("lb2", "lb4"), List.of("p3", "p1"),
                new double[][] {{15, 25}, {30, 45}, {60, 80}});
        counselor(b, "t1004", "陈默", 1, 1, 0, 3, 15, 95, 300, "擅长运势分析与人生阶段规划，说话直接。",
                List.of("直率", "幽默"), List.of("lb5", "lb3"), List.of("p4", "p2"),
                new double[][] {{15, 9.9}, {30, 19.9}, {60, 36}});
        counselor(b, "t1005", "何静", 2, 0, 0, 12, 0, 410, 2100, "资深情感导师，近期预约已满。",
                List.of("沉稳", "资深"), List.of("lb1", "lb5"), List.of("p1", "p4"),
                new double[][] {{30, 59}, {60, 99}});

        group(b.topics, "h1", "异地恋怎么维持", "", "", "t1001", "t1003");
        group(b.topics, "h2", "职场晋升焦虑", "", "", "t1002", "t1004");
        group(b.topics, "h3", "婚后沟通", "", "", "t1003", "t1001");
        group(b.topics, "h4", "今年运势", "", "", "t1004", "t1005");
        group(b.recommends, "r1", "走出失恋的七个步骤", "失恋后如何重新找回自己？听听咨询师怎么说。",
                "<h3>走出失恋的七个步骤</h3><p>允许自己难过，再一步步重建生活节奏。</p>", "t1001", "t1003");
        group(b.recommends, "r2", "如何面对职场压力", "压力大、没方向？先把问题拆小。",
                "<h3>如何面对职场压力</h3><p>列出压力来源，区分能改变与不能改变的部分。</p>", "t1002", "t1004");
        group(b.recommends, "r3", "婚姻中的沟通艺术", "好好说话，是婚姻里最重要的功课。",
                "<h3>婚姻中的沟通艺术</h3><p>先倾听，再表达；说感受，不指责。</p>", "t1003", "t1001");
        group(b.ranks, "k1", "情感榜", "", "", "t1001", "t1003", "t1005");
        group(b.ranks, "k2", "事业榜", "", "", "t1002", "t1004");
        group(b.ranks, "k3", "新人榜", "", "", "t1004", "t1003");

        banner(b, "b1", 1, 3, "林清老师", "t1001");
        banner(b, "b2", 1, 2, "感情", "p1");
        banner(b, "b3", 2, 1, "领券中心", "");
        banner(b, "b4", 2, 2, "事业", "p2");
        banner(b, "b5", 2, 3, "周远老师", "t1002");
        banner(b, "b6", 3, 0, "开屏广告", "");
        banner(b, "b7", 3, 0, "开屏广告二", "");
        banner(b, "b8", 4, 3, "苏晴老师", "t1003");
        banner(b, "b9", 4, 2, "运势", "p4");

        couponType(b, "cp1", "新人专享8折券", 1, 0.8, 0, 7);
        couponType(b, "cp2", "满50减10", 3, 10, 50, 15);
        couponType(b, "cp3", "满80减20", 3, 20, 80, 15, "t1001", "t1003");
        couponType(b, "cp4", "5元代金券", 2, 5, 0, 30);
        couponType(b, "cp5", "新人体验券", 2, 10, 0, 3);
        long now = System.currentTimeMillis();
        String[][] hall = {{"a1", "cp2", "全场满50元可用"}, {"a2", "cp3", "指定咨询师满80元可用"}, {"a3", "cp4", "全场通用"}};
        for (String[] row : hall) {
            Backend.HallActivity a = new Backend.HallActivity();
            a.uuid = row[0];
            a.couponId = row[1];
            a.name = row[2];
            a.start = now - 10 * Backend.DAY;
            a.end = now + 60 * Backend.DAY;
            b.hall.add(a);
        }

        message(b, "m1", "欢迎使用", "新用户指南", "<p>欢迎来到心理咨询平台，找到适合你的咨询师。</p>", now - 3 * Backend.DAY);
        message(b, "m2", "领券中心上新", "满减券限时领取", "<p>领券中心上新多张优惠券，先到先得。</p>", now - 2 * Backend.DAY);
        message(b, "m3", "服务升级通知", "咨询体验全面升级", "<p>咨询计时更准确，支持随时查看订单。</p>", now - Backend.DAY);
        b.questions.add(new String[] {"如何购买咨询服务？", "进入咨询师主页，点击“购买TA的服务”，选择项目和时长后支付即可。"});
        b.questions.add(new String[] {"订单可以取消吗？", "待支付的订单可以随时取消，取消后优惠券会退回。"});
        b.questions.add(new String[] {"咨询什么时候开始计时？", "点击“开始计时”后开始计时，时长用完后订单到期。"});
        b.questions.add(new String[] {"优惠券怎么使用？", "下单时在订单确认页选择可用的优惠券即可抵扣。"});
        b.aboutUs = "<p>我们是一个在线心理咨询平台，连接用户与专业咨询师，提供情感、事业、婚姻等方面的咨询服务。</p>";
        b.servicePhone = "400-000-0000";
        b.serviceWechat = "consult_service";
        String[][] regions = {{"110000", "", "北京市"}, {"110100", "110000", "北京市"}, {"110101", "110100", "东城区"},
                {"110105", "110100", "朝阳区"}, {"310000", "", "上海市"}, {"310100", "310000", "上海市"},
                {"310101", "310100", "黄浦区"}, {"310104", "310100", "徐汇区"}, {"440000", "", "广东省"},
                {"440100", "440000", "广州市"}, {"440103", "440100", "荔湾区"}, {"440106", "440100", "天河区"},
                {"440300", "440000", "深圳市"}, {"440304", "440300", "福田区"}, {"440305", "440300", "南山区"}};
        b.regions.addAll(List.of(regions));

        Backend.Customer lin = b.newCustomer("13800000001", "123456");
        lin.username = "小林";
        Backend.Customer wang = b.newCustomer("13800000002", "123456");
        wang.username = "小王";
        history(b, lin, "t1001", "p1", 1, 3 * Backend.DAY, 5, 5, 5, "老师很耐心，帮我理清了思路。", "感谢信任，祝你一切顺利。");
        history(b, lin, "t1002", "p2", 0, 2 * Backend.DAY, 4, 4, 5, "建议很实用，准备按计划试试。", "加油，有问题随时来聊。");
        history(b, wang, "t1003", "p3", 2, Backend.DAY, 5, 5, 4, "沟通很顺畅，心里轻松了很多。", "");
        history(b, wang, "t1004", "p4", 0, 5 * 60 * Backend.MINUTE, 4, 3, 4, "还可以，回复稍慢。", "");
        history(b, wang, "t1001", "p5", 1, 2 * 60 * Backend.MINUTE, 5, 5, 5, "第二次找林老师了，依旧很专业。", "谢谢你的认可。");
    }

    private static void counselor(Backend b, String uuid, String name, int sex, int online, int recommend, int years,
            double oldPrice, int fans, int answers, String desc, List<String> personal, List<String> fieldLabels,
            List<String> projects, double[][] costs) {
        Backend.Counselor c = new Backend.Counselor();
        c.uuid = uuid;
        c.username = name;
        c.avatar = IMG + "counselor/" + uuid + ".png";
        c.descImg = IMG + "counselor/" + uuid + "-bg.png";
        c.desc = desc;
        c.sex = sex;
        c.online = online;
        c.canConsult = online;
        c.isAuth = 1;
        c.isSure = years >= 5 ? 1 : 0;
        c.workTime = years;
        c.isRecommend = recommend;
        c.oldPrice = oldPrice;
        c.countFans = fans;
        c.countAnswer = answers;
        c.personal.addAll(personal);
        c.fieldLabels.addAll(fieldLabels);
        c.projects.addAll(projects);
        for (int i = 0; i < costs.length; i++) {
            Backend.Cost cost = new Backend.Cost();
            cost.id = uuid + "-c" + (i + 1);
            cost.time = (int) costs[i][0];
            cost.price = costs[i][1];
            cost.commission = Backend.round(cost.price * 0.3);
            c.costs.add(cost);
        }
        b.counselors.put(uuid, c);
    }

    private static void group(List<Backend.Group> list, String uuid, String name, String intro, String html,
            String... counselors) {
        Backend.Group g = new Backend.Group();
        g.uuid = uuid;
        g.name = name;
        g.image = IMG + "group/" + uuid + ".png";
        g.intro = intro;
        g.html = html;
        g.counselors.addAll(List.of(counselors));
        list.add(g);
    }

    private static void banner(Backend b, String uuid, int scene, int linkType, String title, String value) {
        Backend.Banner banner = new Backend.Banner();
        banner.uuid = uuid;
        banner.name = title;
        banner.image = IMG + "banner/" + uuid + ".png";
        banner.scene = scene;
        banner.linkType = linkType;
        banner.linkTitle = title;
        banner.linkValue = value;
        banner.sort = b.banners.size() + 1;
        b.banners.add(banner);
    }

    private static void couponType(Backend b, String id, String name, int type, double amount, double threshold,
            int days, String... counselors) {
        Backend.CouponType t = new Backend.CouponType();
        t.id = id;
        t.name = name;
        t.type = type;
        t.amount = amount;
        t.threshold = threshold;
        t.days = days;
        t.counselors.addAll(List.of(counselors));
        b.couponTypes.put(id, t);
    }

    private static void message(Backend b, String uuid, String name, String subName, String detail, long time) {
        Backend.Message m = new Backend.Message();
        m.uuid = uuid;
        m.name = name;
        m.subName = subName;
        m.detail = detail;
        m.time = time;
        b.messages.add(m);
    }

    /** A finished, paid and reviewed consultation some time ago. */
    private static void history(Backend b, Backend.Customer u, String counselorId, String projectId, int cost, long ago,
            double consult, double attitude, double reply, String content, String answer) {
        Backend.Counselor c = b.counselors.get(counselorId);
        long start = System.currentTimeMillis() - ago;
        Backend.Order o = b.createOrder(u, c, projectId, c.costs.get(cost).id, null, start);
        o.status = 2;
        o.payMethod = 1;
        o.payTime = start + Backend.MINUTE;
        o.transactionId = "tx" + o.no;
        o.startTime = start + 2 * Backend.MINUTE;
        b.endConsult(o, start + (2 + o.time) * Backend.MINUTE);
        b.addComment(o, content, consult, attitude, reply, answer, start + (5 + o.time) * Backend.MINUTE);
    }
}
