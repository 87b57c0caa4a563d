/*
 * Runs the order flows under Robolectric against the Robo backend: choosing a service in the buy
 * dialog, applying a coupon, paying by WeChat Pay or Alipay, the order list tabs and their row
 * buttons, order details, evaluation and the coupon screens. Orders are created straight through
 * Robo.call and moved along by order(status), so each test starts from the backend state it needs.
 * Screens are started with Robo.start and followed through the intents the app starts, read by
 * nextIntent or Robo.next. Helpers such as row, tip, paid and querying wrap the lookups and waits
 * the flows repeat; the statuses checked are 1 unpaid, 2 paid, 3 timing, 5 ended and 7 cancelled.
 */
package com.evtenix.consultation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alipay.sdk.app.PayTask;
import com.evtenix.consultation.bean.response.ConsultantEntity;
import com.evtenix.consultation.view.activity.ConsultantDetailsActivity;
import com.evtenix.consultation.view.activity.EvaluationActivity;
import com.evtenix.consultation.view.activity.GetCouponActivity;
import com.evtenix.consultation.view.activity.LoginActivity;
import com.evtenix.consultation.view.activity.MeCouponActivity;
import com.evtenix.consultation.view.activity.MessageActivity;
import com.evtenix.consultation.view.activity.OrderDetailsActivity;
import com.evtenix.consultation.view.activity.OrderListActivity;
import com.evtenix.consultation.view.activity.OrderPayActivity;
import com.evtenix.consultation.view.activity.SearchResponseActivity;
import com.evtenix.consultation.view.dialog.BuyServiceDialog;
import com.evtenix.consultation.view.dialog.LoadingDialog;
import com.evtenix.consultation.view.dialog.TextDialog;
import com.evtenix.consultation.view.fragment.OrderListFragment;
import com.evtenix.consultation.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Order jobs: buy a service, confirm with a coupon, pay, order list and details,
 * evaluate, coupon hall, my coupons. Billing answers unpaid unless a test sets it to paid.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    @Before
    public void setUp() {
        Robo.reset();
    }

    @After
    public void tearDown() {
        // Only the timers are stopped after each test here.
        Robo.stopTimers();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private static void click(View v) {
        v.performClick();
        // The always-true wait hands control to Robo.waitFor once after the click, so the caller
        // reads the screen only after that call returns.
        Robo.waitFor("click", () -> true);
    }

    /** The snackbar tip shown on a screen, or "" when there is none. */
    private static String tip(Activity activity) {
        // Searched from the decor view so a snackbar anywhere in the window is found; with none,
        // the lookup gives null and the tip is an empty string.
        View v = activity.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        return v == null ? "" : text(v);
    }

    private static void confirm() {
        // Taps the confirm button of the most recently shown dialog, which must have a tv_confirm
        // view.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
    }

    /** Row i of a list, laid out and shown. */
    private static View row(RecyclerView list, int i) {
        // Rows are bound only during layout, so each check measures and lays the list out at 1080
        // × 4000 px, tall enough for the rows these tests read, before looking for the holder at
        // position i.
        Robo.waitFor("row " + i, () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            return list.findViewHolderForAdapterPosition(i) != null;
        });
        // Looked up again after the wait, since the lambda can only answer true or false.
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The next screen the app starts, not started. */
    private static Intent nextIntent() {
        // The intent is returned without being started, so a test can inspect it or start it
        // later, as payByWeChatPay does.
        Intent[] next = new Intent[1];
        Robo.waitFor("next screen", () -> (next[0] = Robo.started()) != null);
        return next[0];
    }

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /** A new order of t1001's 15 minutes (29.90), taken on to status 2 (paid), 3 (timing) or 5 (ended). */
    private static String order(int status) {
        // One product line for t1001 with cost t1001-c1, the 15-minute choice priced 29.90.
        JsonObject data = Robo.call("/v1/order/create", Map.of("counselor_id", "t1001", "product_detail",
                List.of(Map.of("project_id", "p1", "counselor_id", "t1001", "cost_id", "t1001-c1"))), Constants.token)
                .getAsJsonObject("data");
        String no = data.get("order_no").getAsString();
        // The steps build on each other: 3 goes through payment first, and 5 through payment,
        // consultStart and then consultEnd, each with type 1; status 1 stops after creation.
        if (status >= 2) {
            Robo.BACKEND.confirmPayment(no);
        }
        if (status >= 3) {
            Robo.call("/v1/order/consultStart", Map.of("order_no", no, "type", 1), Constants.token);
        }
        if (status >= 5) {
            Robo.call("/v1/order/consultEnd", Map.of("order_no", no, "type", 1), Constants.token);
        }
        return no;
    }

    private static <T extends Activity> T open(Class<T> cls, String orderNo) {
        // Every order screen here reads the order number from ORDER_NUMBER.
        return Robo.start(new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("ORDER_NUMBER", orderNo));
    }

    /** The counselor's details screen, with its buy dialog open on the default choice. */
    private static BuyServiceDialog buyDialog(String counselor) {
        ConsultantEntity entity = new ConsultantEntity();
        entity.setConsultantID(counselor);
        // The details screen is keyed by a ConsultantEntity that carries only the counselor id.
        ConsultantDetailsActivity details = Robo.start(new Intent(RuntimeEnvironment.getApplication(),
                ConsultantDetailsActivity.class).putExtra("CONSULTANT_ENTITY", entity));
        // The buy button is clicked on each check until a BuyServiceDialog is the latest dialog,
        // so clicks made before the screen is ready are simply repeated.
        Robo.waitFor("counselor", () -> {
            details.findViewById(R.id.tv_buy_service).performClick();
            return ShadowDialog.getLatestDialog() instanceof BuyServiceDialog;
        });
        BuyServiceDialog dialog = (BuyServiceDialog) ShadowDialog.getLatestDialog();
        // The default choice is the 15-minute one, which gives the 29.90 price later asserted on
        // the order.
        Robo.waitFor("default choice", () -> text(dialog.findViewById(R.id.tv_project_time)).contains("15分钟"));
        // The dialog picks its default choice again 500 ms after it shows; let that pass before a
        // test picks its own.
        long end = System.currentTimeMillis() + 600;
        // Wall-clock time, so this wait lasts the full 600 ms, 100 ms past the dialog's second
        // pick.
        Robo.waitFor("the default choice again", () -> System.currentTimeMillis() > end);
        return dialog;
    }

    /** Starts paying an order by WeChat Pay or Alipay from the pay screen, as order details do. */
    private static OrderPayActivity pay(String orderNo, boolean aliPay) {
        // The extras match what order details pass: order number, counselor t1001 and price 29.9.
        OrderPayActivity pay = Robo.start(new Intent(RuntimeEnvironment.getApplication(), OrderPayActivity.class)
                .putExtra("ORDER_NUMBER", orderNo).putExtra("ID_CONSULTANT", "t1001").putExtra("ORDER_PRICE", 29.9));
        // WeChat Pay is taken when nothing is ticked, so only Alipay needs its title clicked.
        if (aliPay) {
            click(pay.findViewById(R.id.tv_ali_pay_title));
        }
        click(pay.findViewById(R.id.tv_confirm));
        return pay;
    }

    /** Waits for the pay screen's result and follows its button: true when it leads to the chat (paid). */
    private static boolean paid(OrderPayActivity pay) {
        // cv_pay_info turns visible once the result is known; the same tv_confirm that started
        // paying then leads on.
        Robo.waitFor("pay result", () -> pay.findViewById(R.id.cv_pay_info).getVisibility() == View.VISIBLE);
        click(pay.findViewById(R.id.tv_confirm));
        Intent next = nextIntent();
        // Paid leads to the chat with t1001 and unpaid to order details; any other screen fails
        // the assertion.
        if (screen(next).equals(MessageActivity.class.getName())) {
            assertEquals("t1001", ((ChatInfo) next.getSerializableExtra("CHAT_INFO")).getId());
            return true;
        }
        assertEquals(OrderDetailsActivity.class.getName(), screen(next));
        return false;
    }

    /** True while the pay screen asks the server whether the order is paid. */
    private static boolean querying(OrderPayActivity pay) {
        // The loading dialog's content holds a box whose second child is its message; any message
        // other than Loading... while it shows is taken as the server query.
        LoadingDialog loading = LoadingDialog.getInstance(pay);
        ViewGroup box = (ViewGroup) ((ViewGroup) loading.findViewById(android.R.id.content)).getChildAt(0);
        return loading.isShowing() && !"Loading...".equals(text(box.getChildAt(1)));
    }

    @Test
    public void chooseServiceAndDuration_asksToLogInWhenLoggedOut() {
        // Logged out, buying shows a TextDialog whose confirm leads to the login screen.
        BuyServiceDialog dialog = buyDialog("t1001");
        click(dialog.findViewById(R.id.tv_buy_service));
        assertTrue(ShadowDialog.getLatestDialog() instanceof TextDialog);
        confirm();
        Robo.next(LoginActivity.class);

        // The buy dialog opened before signing in stays in use.
        Robo.signIn();
        // Row 1 of the type list and row 1 of the duration list pick 婚姻 and 30 minutes, priced
        // 49.90.
        click(row(dialog.findViewById(R.id.rv_consultant_type), 1));
        click(row(dialog.findViewById(R.id.rv_consultant_time), 1));
        assertEquals("婚姻,30分钟", text(dialog.findViewById(R.id.tv_project_time)));
        assertEquals("￥49.90", text(dialog.findViewById(R.id.tv_price)));
        click(dialog.findViewById(R.id.tv_buy_service));
        // Buying opens order details with that counselor, type and price.
        OrderDetailsActivity order = Robo.next(OrderDetailsActivity.class);
        assertEquals("林清", text(order, R.id.tv_consultant_name));
        assertEquals("婚姻", text(order, R.id.tv_advisory_type));
        assertEquals("￥49.90", text(order, R.id.tv_pay_value));
    }

    @Test
    public void confirmOrderWithCoupon_priceChangesAndOrderIsCreated() {
        String phone = Robo.signIn();
        // Claims coupon cp2 from activity a1 through the backend before any screen opens.
        Robo.call("/v1/coupon/customerReceive", Map.of("coupon_id", "cp2", "activity_id", "a1"), Constants.token);
        BuyServiceDialog dialog = buyDialog("t1001");
        click(dialog.findViewById(R.id.tv_buy_service));
        OrderDetailsActivity order = Robo.next(OrderDetailsActivity.class);
        assertEquals("￥29.90", text(order, R.id.tv_pay_value));

        click(order.findViewById(R.id.tv_order_coupon_check));
        MeCouponActivity coupons = Robo.next(MeCouponActivity.class);
        RecyclerView list = coupons.findViewById(R.id.rv_coupon_list);
        // 满50减10 does not apply to 29.90
        assertEquals("满50减10", text(row(list, 0).findViewById(R.id.tv_coupon_title)));
        click(row(list, 0).findViewById(R.id.tv_coupon_get));
        Robo.waitFor("refusal", () -> tip(coupons).contains("订单金额未满"));
        click(row(list, 1).findViewById(R.id.tv_coupon_get));
        // A usable coupon finishes the coupon screen and hands the choice back to order details.
        Robo.waitFor("coupon chosen", coupons::isFinishing);
        // With the 8折 coupon, 29.90 × 0.8 = 23.92.
        Robo.waitFor("price with coupon", () -> text(order, R.id.tv_pay_value).equals("￥23.92"));
        assertEquals("新人专享8折券", text(order, R.id.tv_order_discount_info));

        // The pay screen shows the discounted price.
        click(order.findViewById(R.id.tv_pay));
        OrderPayActivity pay = Robo.next(OrderPayActivity.class);
        assertEquals("￥23.92", text(pay, R.id.tv_pay_price));
        // The order exists on the backend unpaid; orderNumbers(phone).get(0) is taken as that
        // order.
        assertEquals(1, Robo.BACKEND.orderStatus(Robo.BACKEND.orderNumbers(phone).get(0)));
    }

    @Test
    public void payByWeChatPay_unpaidFailsThenPaidTurnsOrderPaid() {
        Robo.signIn();
        String no = order(1);
        OrderPayActivity pay = pay(no, false);
        // The pay flow starts WXPayEntryActivity; before payErrCode is set below, the result is
        // unpaid and the order stays at 1.
        Robo.next(WXPayEntryActivity.class);
        assertFalse(paid(pay));
        assertEquals(1, Robo.BACKEND.orderStatus(no));

        // 0 is the WeChat SDK's success code.
        WXAPIFactory.payErrCode = 0;
        pay = pay(no, false);
        // The entry intent is held back while the backend confirms payment, then started, so the
        // pay screen's check finds the order paid.
        Intent answer = nextIntent();
        Robo.BACKEND.confirmPayment(no);
        Robo.start(answer);
        assertTrue(paid(pay));
        assertEquals(2, Robo.BACKEND.orderStatus(no));

        // Back closes the waiting dialog and Alipay is ticked before the answer for WeChat Pay comes:
        // the answer still goes to WeChat Pay
        pay = Robo.start(new Intent(RuntimeEnvironment.getApplication(), OrderPayActivity.class)
                .putExtra("ORDER_NUMBER", order(1)).putExtra("ID_CONSULTANT", "t1001").putExtra("ORDER_PRICE", 29.9));
        // The click is made directly, with no wait, so the loading dialog is cancelled and Alipay
        // ticked before WeChat's answer; the next screen must still be WeChat's entry.
        pay.findViewById(R.id.tv_confirm).performClick();
        LoadingDialog.getInstance(pay).cancel();
        pay.findViewById(R.id.rb_ali_pay).performClick();
        assertEquals(WXPayEntryActivity.class.getName(), screen(nextIntent()));
    }

    @Test
    public void payByAliPay_unpaidOrUnconfirmedFails_confirmedTurnsOrderPaid() {
        Robo.signIn();
        String no = order(1);
        // With the default Alipay result the order is not paid.
        assertFalse(paid(pay(no, true)));

        // the wallet answers paid but the server never hears of it: polling gives up
        PayTask.resultStatus = "9000";
        // Despite the 9000 result the server still reports unpaid, so the screen ends on order
        // details and the order stays at 1.
        assertFalse(paid(pay(no, true)));
        assertEquals(1, Robo.BACKEND.orderStatus(no));

        OrderPayActivity pay = pay(no, true);
        // Confirming only once the screen is querying means a later round of its polling finds the
        // order paid.
        Robo.waitFor("asking the server", () -> querying(pay));
        Robo.BACKEND.confirmPayment(no);
        assertTrue(paid(pay));
        assertEquals(2, Robo.BACKEND.orderStatus(no));
    }

    /** The order list opened on a tab the way the Me tab's shortcuts open it, and that tab's list. */
    private static RecyclerView orderList(int tab) {
        OrderListActivity screen = Robo.start(new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class)
                .putExtra("ORDER_TABLE", tab));
        // The tab extra is a string resource id; its place in this list is the page index, for
        // example R.string.communicating gives 2.
        int index = Arrays.asList(R.string.all, R.string.waiting_payment, R.string.communicating,
                R.string.beEvaluated).indexOf(tab);
        Robo.waitFor("tab", () -> ((ViewPager) screen.findViewById(R.id.view_pager)).getCurrentItem() == index);
        // Picks the OrderListFragment whose section_number argument is that index; get throws when
        // there is none.
        Fragment page = screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OrderListFragment && f.getArguments().getInt("section_number") == index)
                .findFirst().get();
        return page.getView().findViewById(R.id.rcv_order_list);
    }

    private static int rows(RecyclerView list) {
        // Counts adapter items rather than laid-out views, so it holds before any layout.
        return list.getAdapter().getItemCount();
    }

    @Test
    public void orderListByStatus_pagesAndRowActions() {
        String phone = Robo.signIn();
        // One paid and eleven unpaid orders: the 待支付 tab lists the eleven, ten on the first page
        // and one on the second.
        order(2);
        for (int i = 0; i < 11; i++) {
            order(1);
        }
        RecyclerView list = orderList(R.string.waiting_payment);
        Robo.waitFor("first page", () -> rows(list) == 10);
        SmartRefreshLayout refresh = (SmartRefreshLayout) list.getParent();
        refresh.autoLoadMore();
        Robo.waitFor("second page", () -> rows(list) == 11);
        // A further load finds nothing more and the count stays 11.
        refresh.autoLoadMore();
        Robo.waitFor("the end", () -> !refresh.isLoading());
        assertEquals(11, rows(list));

        // Row 0 of the unpaid tab offers payment for t1001.
        click(row(list, 0).findViewById(R.id.bt_event));
        Intent payIntent = nextIntent();
        assertEquals(OrderPayActivity.class.getName(), screen(payIntent));
        assertEquals("t1001", payIntent.getStringExtra("ID_CONSULTANT"));

        // get(0) is taken as the newest order, which the list shows in row 0.
        String newest = Robo.BACKEND.orderNumbers(phone).get(0);
        click(row(list, 0).findViewById(R.id.bt_cancel));
        // Declining the cancel dialog leaves the order unpaid; confirming it moves the order to 7.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        assertEquals(1, Robo.BACKEND.orderStatus(newest));
        click(row(list, 0).findViewById(R.id.bt_cancel));
        confirm();
        Robo.waitFor("cancelled", () -> Robo.BACKEND.orderStatus(newest) == 7);

        // Without a network the first page of each shown tab fails (the tab stays on 全部); the
        // next load asks for that page again.
        long failed = Robo.logged("订单加载失败");
        Robo.offline();
        RecyclerView again = orderList(R.string.all);
        // Each OrderListFragment in the pager logs one failure, so the wait is for at least that
        // many new log lines beyond the count taken before going offline.
        long tabs = FragmentManager.findFragment(again).getParentFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OrderListFragment).count();
        Robo.waitFor("the failed pages", () -> Robo.logged("订单加载失败") >= failed + tabs);
        Robo.online();
        ((SmartRefreshLayout) again.getParent()).autoLoadMore();
        // The load-more after going online fetches the first page again, giving ten rows.
        Robo.waitFor("the first page", () -> rows(again) == 10);
    }

    @Test
    public void orderList_emptyTabShowsPlaceholderAfterLastUnpaidOrderIsCancelled() {
        Robo.signIn();
        order(1);
        RecyclerView list = orderList(R.string.waiting_payment);
        Robo.waitFor("order", () -> rows(list) == 1);
        // Cancelling the only unpaid order empties the tab, and default_view, two parents up from
        // the list, turns visible.
        click(row(list, 0).findViewById(R.id.bt_cancel));
        confirm();
        Robo.waitFor("empty tab", () -> rows(list) == 0);
        assertEquals(View.VISIBLE, ((View) list.getParent().getParent()).findViewById(R.id.default_view).getVisibility());
    }

    @Test
    public void orderList_rowActionFollowsStatus() {
        Robo.signIn();
        // Created ended, then timing, then waiting, and listed newest first: row 0 is the paid
        // order, row 1 the timing one and row 2 the ended one.
        String ended = order(5);
        String timing = order(3);
        String waiting = order(2);
        RecyclerView list = orderList(R.string.all);
        Robo.waitFor("orders", () -> rows(list) == 3);

        assertEquals("开始计时", text(row(list, 0).findViewById(R.id.bt_event)));
        // Starting from the row opens the chat and moves the paid order to 3.
        click(row(list, 0).findViewById(R.id.bt_event));
        confirm();
        assertEquals(MessageActivity.class.getName(), screen(nextIntent()));
        assertEquals(3, Robo.BACKEND.orderStatus(waiting));

        assertEquals("结束计时", text(row(list, 1).findViewById(R.id.bt_event)));
        // Ending from the row opens evaluation for that order and moves it to 5.
        click(row(list, 1).findViewById(R.id.bt_event));
        confirm();
        Intent evaluate = nextIntent();
        assertEquals(EvaluationActivity.class.getName(), screen(evaluate));
        assertEquals(timing, evaluate.getStringExtra("ORDER_NUMBER"));
        assertEquals(5, Robo.BACKEND.orderStatus(timing));

        // The ended order's button opens evaluation at once, with no confirm dialog.
        click(row(list, 2).findViewById(R.id.bt_event));
        evaluate = nextIntent();
        assertEquals(EvaluationActivity.class.getName(), screen(evaluate));
        assertEquals(ended, evaluate.getStringExtra("ORDER_NUMBER"));
    }

    @Test
    public void orderList_rowOfAReviewedOrderDrawnAgainForAnUnpaidOneCanPay() {
        Robo.signIn();
        String ended = order(5);
        // The review is created through the backend route with three five-star ratings and text.
        Robo.call("/v1/order/commentCreate", Map.of("order_no", ended, "content", "很有帮助", "consult_star", 5,
                "attitude_star", 5, "reply_star", 5), Constants.token);
        RecyclerView list = orderList(R.string.all);
        Robo.waitFor("orders", () -> rows(list) == 1);
        // A reviewed order's row button is disabled.
        assertFalse(row(list, 0).findViewById(R.id.bt_event).isEnabled());

        order(1);
        SmartRefreshLayout refresh = (SmartRefreshLayout) list.getParent();
        // After a refresh the new unpaid order takes row 0, the row the reviewed order had used,
        // and its button must show 立即支付 and be enabled again.
        refresh.autoRefresh();
        Robo.waitFor("the new order", () -> rows(list) == 2);
        assertEquals("立即支付", text(row(list, 0).findViewById(R.id.bt_event)));
        assertTrue(row(list, 0).findViewById(R.id.bt_event).isEnabled());
    }

    @Test
    public void orderDetails_unpaidOrderIsPaidOrCancelled() {
        Robo.signIn();
        String no = order(1);
        OrderDetailsActivity details = open(OrderDetailsActivity.class, no);
        // An unpaid order's details show 待支付, the full 29.90 and the pay button.
        Robo.waitFor("details", () -> text(details, R.id.tv_advisory_status).equals("待支付"));
        assertEquals("￥29.90", text(details, R.id.tv_order_actually_paid));
        assertEquals("立刻支付", text(details, R.id.tv_positive));
        // Declining the cancel dialog leaves the order at 1; confirming it shows 已取消 and moves it
        // to 7.
        click(details.findViewById(R.id.tv_negative));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        assertEquals(1, Robo.BACKEND.orderStatus(no));
        click(details.findViewById(R.id.tv_negative));
        confirm();
        Robo.waitFor("cancelled", () -> text(details, R.id.tv_advisory_status).equals("已取消"));
        assertEquals(7, Robo.BACKEND.orderStatus(no));

        String other = order(1);
        OrderDetailsActivity unpaid = open(OrderDetailsActivity.class, other);
        Robo.waitFor("details", () -> text(unpaid, R.id.tv_advisory_status).equals("待支付"));
        // Paying from details passes the order number and its 29.9 price to the pay screen.
        click(unpaid.findViewById(R.id.tv_positive));
        Intent pay = nextIntent();
        assertEquals(OrderPayActivity.class.getName(), screen(pay));
        assertEquals(other, pay.getStringExtra("ORDER_NUMBER"));
        assertEquals(29.9, pay.getDoubleExtra("ORDER_PRICE", 0), 0.001);
    }

    @Test
    public void orderDetails_actionsFollowStatus() {
        Robo.signIn();
        String no = order(2);
        OrderDetailsActivity waiting = open(OrderDetailsActivity.class, no);
        // A paid order offers 开始计时; confirming opens the chat and moves it to 3.
        Robo.waitFor("paid order", () -> text(waiting, R.id.tv_positive).equals("开始计时"));
        click(waiting.findViewById(R.id.tv_positive));
        confirm();
        assertEquals(MessageActivity.class.getName(), screen(nextIntent()));
        assertEquals(3, Robo.BACKEND.orderStatus(no));

        // Reopened on the same order, now being timed, so 结束计时 is offered.
        OrderDetailsActivity timing = open(OrderDetailsActivity.class, no);
        Robo.waitFor("timing order", () -> text(timing, R.id.tv_positive).equals("结束计时"));
        click(timing.findViewById(R.id.tv_positive));
        confirm();
        assertEquals(EvaluationActivity.class.getName(), screen(nextIntent()));
        assertEquals(5, Robo.BACKEND.orderStatus(no));

        // Once ended, the positive button offers evaluation and the negative one opens the
        // counselor's details again for t1001.
        OrderDetailsActivity ended = open(OrderDetailsActivity.class, no);
        Robo.waitFor("ended order", () -> text(ended, R.id.tv_positive).equals("评价订单"));
        assertEquals("查看咨询", text(ended, R.id.tv_consultant_communication));
        click(ended.findViewById(R.id.tv_negative));
        Intent again = nextIntent();
        assertEquals(ConsultantDetailsActivity.class.getName(), screen(again));
        assertEquals("t1001", ((ConsultantEntity) again.getSerializableExtra("CONSULTANT_ENTITY")).getConsultantID());
        click(ended.findViewById(R.id.tv_positive));
        assertEquals(EvaluationActivity.class.getName(), screen(nextIntent()));
    }

    @Test
    public void evaluateFinishedConsultation_threeRatingsAndText() {
        Robo.signIn();
        String no = order(5);
        EvaluationActivity screen = open(EvaluationActivity.class, no);
        Robo.waitFor("header", () -> text(screen, R.id.tv_consultant_name).equals("林清"));
        ((RatingBar) screen.findViewById(R.id.rb_consultant_quality)).setRating(5);
        ((RatingBar) screen.findViewById(R.id.rb_consultant_attitude)).setRating(4);
        // Speed is still unrated, so submitting is refused with 请评选星级.
        click(screen.findViewById(R.id.tv_submit));
        assertEquals("请评选星级", ShadowToast.getTextOfLatestToast());
        ((RatingBar) screen.findViewById(R.id.rb_consultant_speed)).setRating(4);
        // With all three ratings set, an empty text is refused next.
        click(screen.findViewById(R.id.tv_submit));
        assertEquals("评价内容不能为空", ShadowToast.getTextOfLatestToast());
        ((TextView) screen.findViewById(R.id.et_host)).setText("很有帮助");
        click(screen.findViewById(R.id.tv_submit));
        // With ratings and text the evaluation is sent and the screen finishes.
        Robo.waitFor("sent", screen::isFinishing);

        OrderDetailsActivity details = open(OrderDetailsActivity.class, no);
        // Order details then show 已评价 with the button disabled.
        Robo.waitFor("evaluated", () -> text(details, R.id.tv_positive).equals("已评价"));
        assertFalse(details.findViewById(R.id.tv_positive).isEnabled());
    }

    @Test
    public void couponHall_browseAndClaim() {
        // reached from a banner while logged out: the claim is refused
        GetCouponActivity hall = Robo.start(new Intent(RuntimeEnvironment.getApplication(), GetCouponActivity.class));
        RecyclerView list = hall.findViewById(R.id.rv_coupon_list);
        // Row 2 is the 5元代金券; claiming it while logged out gives a tip starting 领取优惠券失败.
        Robo.waitFor("coupons", () -> rows(list) == 3);
        assertEquals("5元代金券", text(row(list, 2).findViewById(R.id.tv_coupon_title)));
        click(row(list, 2).findViewById(R.id.tv_coupon_get));
        Robo.waitFor("refusal", () -> tip(hall).startsWith("领取优惠券失败"));

        Robo.signIn();
        GetCouponActivity again = Robo.start(new Intent(RuntimeEnvironment.getApplication(), GetCouponActivity.class));
        RecyclerView rows = again.findViewById(R.id.rv_coupon_list);
        Robo.waitFor("coupons", () -> rows(rows) == 3);
        // Signed in, the same row's button is enabled and claiming turns it to 已领取.
        assertTrue(row(rows, 2).findViewById(R.id.tv_coupon_get).isEnabled());
        click(row(rows, 2).findViewById(R.id.tv_coupon_get));
        Robo.waitFor("claimed", () -> tip(again).equals("领取优惠券：领取成功"));
        assertEquals("已领取", text(row(rows, 2).findViewById(R.id.tv_coupon_get)));

        // My coupons then list two, with the claimed 5元代金券 first.
        MeCouponActivity mine = Robo.start(new Intent(RuntimeEnvironment.getApplication(), MeCouponActivity.class));
        RecyclerView coupons = mine.findViewById(R.id.rv_coupon_list);
        Robo.waitFor("my coupons", () -> rows(coupons) == 2);
        assertEquals("5元代金券", text(row(coupons, 0).findViewById(R.id.tv_coupon_title)));

        // Without a network the hall's first page fails; the next load asks for that page again.
        long failed = Robo.logged("优惠券大厅列表加载失败");
        Robo.offline();
        GetCouponActivity offline = Robo.start(new Intent(RuntimeEnvironment.getApplication(), GetCouponActivity.class));
        Robo.waitFor("the failed page", () -> Robo.logged("优惠券大厅列表加载失败") > failed);
        Robo.online();
        ((SmartRefreshLayout) offline.findViewById(R.id.refreshLayout)).autoLoadMore();
        // The hall recovers to its three coupons after the load-more.
        RecyclerView offlineRows = offline.findViewById(R.id.rv_coupon_list);
        Robo.waitFor("coupons", () -> rows(offlineRows) == 3);
    }

    @Test
    public void myCoupons_validAndExpired_useOpensCounselorList() {
        Robo.signIn();
        MeCouponActivity mine = Robo.start(new Intent(RuntimeEnvironment.getApplication(), MeCouponActivity.class));
        RecyclerView list = mine.findViewById(R.id.rv_coupon_list);
        // One valid coupon, 新人专享8折券.
        Robo.waitFor("valid coupons", () -> text(mine, R.id.tv_effective_coupon).equals("可使用优惠券（1）"));
        assertEquals("新人专享8折券", text(row(list, 0).findViewById(R.id.tv_coupon_title)));

        // The toggle switches the list to expired coupons.
        click(mine.findViewById(R.id.tv_lockFailureCoupon));
        // The count shows before the rows are converted, so the wait is for the row too.
        Robo.waitFor("expired coupons", () -> text(mine, R.id.tv_effective_coupon).equals("已失效优惠券（1）")
                && text(row(list, 0).findViewById(R.id.tv_coupon_title)).equals("新人体验券"));
        // Expired coupons hide their use button.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tv_coupon_get).getVisibility());

        // Toggling again returns to the valid coupons.
        click(mine.findViewById(R.id.tv_lockFailureCoupon));
        Robo.waitFor("valid coupons", () -> text(mine, R.id.tv_effective_coupon).equals("可使用优惠券（1）")
                && text(row(list, 0).findViewById(R.id.tv_coupon_title)).equals("新人专享8折券"));
        // Using the valid coupon opens the counselor search with COUPON_ID cp1.
        click(row(list, 0).findViewById(R.id.tv_coupon_get));
        Intent search = nextIntent();
        assertEquals(SearchResponseActivity.class.getName(), screen(search));
        assertEquals("cp1", search.getStringExtra("COUPON_ID"));
    }
}
