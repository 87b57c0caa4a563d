/*
 * Drives the chat, consultation timing, voice call, message list and push routing screens under
 * Robolectric against the Robo backend; each test starts from Robo.reset and signs in itself.
 * Screens are built through open, which records each ActivityController in opened so tearDown can
 * pause, stop and destroy them before Robo.stopTimers; next pairs the intent the app starts, read
 * from Robo.started, with open. View checks go through find, which walks a window's view tree for
 * a shown TextView with exact text, and dialog, which picks the newest showing dialog other than
 * LoadingDialog. lastSent and peerSends read and inject IM messages with COUNSELOR, and call
 * builds the JSON payload whose videoState the call tests check.
 */
package com.evtenix.consultation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtenix.consultation.bean.response.CurrentChatOrderEntity;
import com.evtenix.consultation.controller.IMessageController;
import com.evtenix.consultation.view.activity.BaseActivity;
import com.evtenix.consultation.view.activity.CallActivity;
import com.evtenix.consultation.view.activity.EvaluationActivity;
import com.evtenix.consultation.view.activity.MainActivity;
import com.evtenix.consultation.view.activity.MessageActivity;
import com.evtenix.consultation.view.activity.MessageDetailsActivity;
import com.evtenix.consultation.view.activity.MessageListActivity;
import com.evtenix.consultation.view.activity.OrderDetailsActivity;
import com.evtenix.consultation.view.dialog.LoadingDialog;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.trtc.TRTCCloud;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Messaging: chat, consultation timing, voice call, message list, push routing.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagingJobsTest {
    /**
     * The IM peer id, the counselor of every order created here and the counselor_id in the push
     * extras are all this value, so the JSON literals below that spell out t1001 must match it.
     */
    private static final String COUNSELOR = "t1001";

    /** The screens a test opened: destroyed after it, so their timers stop polling. */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        // Every test here signs in after this reset rather than relying on a session from an
        // earlier test.
        Robo.reset();
    }

    @After
    public void tearDown() {
        // Screens are torn down in the order they were opened; pushRouting takes one controller
        // out of this list and destroys it itself, so it is not destroyed twice.
        for (ActivityController<?> screen : opened) {
            screen.pause().stop().destroy();
        }
        // Runs after every recorded screen is destroyed, whatever state the test left them in.
        Robo.stopTimers();
    }

    @SuppressWarnings("unchecked")
    private <T extends Activity> T open(Intent intent) {
        try {
            // The activity class comes from the intent's component name, so the intent must name
            // an explicit component; a name that resolves to no class becomes an unchecked
            // IllegalStateException.
            ActivityController<T> screen = Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
            // Added before setup runs, so a screen whose setup throws is still in opened for
            // tearDown.
            opened.add(screen);
            // setup takes the activity through create, start, post-create, resume and visible
            // before it is returned.
            return screen.setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits for the next screen the app starts, checks it and opens it. */
    private <T extends Activity> T next(Class<T> expected) {
        // The one-element array lets the condition lambda hand back the intent it read, since a
        // lambda cannot assign a local variable.
        Intent[] intent = new Intent[1];
        Robo.waitFor(expected.getSimpleName(), () -> (intent[0] = Robo.started()) != null);
        // Comparing class names fails the test when the app starts a different screen than
        // expected, before that screen is opened.
        assertEquals(expected.getName(), intent[0].getComponent().getClassName());
        return open(intent[0]);
    }

    private static void tap(View view) {
        // performClick runs the listener; idling the main looper then runs whatever the listener
        // posted, so the caller sees its effects at once.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** An order of the signed-in user with the counselor; answers its number. */
    private static String order(boolean paid) {
        // Creates the order through the backend route with one product line for COUNSELOR and the
        // signed-in token, then reads data.order_no from the JSON reply.
        String no = Robo.call("/v1/order/create", Map.of("counselor_id", COUNSELOR, "product_detail",
                List.of(Map.of("project_id", "p1", "counselor_id", COUNSELOR, "cost_id", COUNSELOR + "-c1"))),
                Constants.token).getAsJsonObject("data").get("order_no").getAsString();
        if (paid) {
            // An unpaid order keeps the chat input hidden until payment is confirmed, as
            // chatWithCounselorOfOrder checks.
            Robo.BACKEND.confirmPayment(no);
        }
        return no;
    }

    /** The main screen (it logs into IM), then the chat with the counselor as the order screens open it. */
    private MessageActivity chat() {
        open(new Intent(app(), MainActivity.class));
        ChatInfo info = new ChatInfo();
        info.setType(TIMConversationType.C2C);
        info.setId(COUNSELOR);
        info.setChatName("林清");
        // ChatInfo travels under CHAT_INFO as a Serializable extra; messageList and pushRouting
        // read the same key from the intents the app starts itself.
        return open(new Intent(app(), MessageActivity.class).putExtra("CHAT_INFO", info));
    }

    private MessageActivity chatReady() {
        MessageActivity chat = chat();
        // Waiting for the drop-down icon to be shown gives the chat time to load the order before
        // a test taps it or reads its state.
        Robo.waitFor("order in chat", () -> chat.findViewById(R.id.iv_drop_down).isShown());
        return chat;
    }

    /** The text or custom data of the last message this user sent to the counselor. */
    private static String lastSent() {
        // Starts empty, so a conversation with no message from this user answers an empty string.
        String last = "";
        // The loop keeps overwriting last, so the result is the latest self-sent message in the
        // order getMessages gives; only element 0 of each message is read, text elements as text
        // and any other as the bytes of a custom element turned into a string.
        for (TIMMessage m : TIMManager.getInstance().getMessages(COUNSELOR)) {
            TIMElem e = m.getElement(0);
            if (m.isSelf()) {
                last = e instanceof TIMTextElem ? ((TIMTextElem) e).getText() : new String(((TIMCustomElem) e).getData());
            }
        }
        return last;
    }

    private static void peerSends(String data) {
        // Builds a custom message from data and hands it to the IM manager as received from
        // COUNSELOR, so the chat and call code see it as a peer message.
        TIMManager.getInstance().receive(COUNSELOR, MessageInfoUtil.buildCustomMessage(data).getTIMMessage());
    }

    private static String call(int state, int room) {
        // For example call(4, 4321) gives
        // {"requestUser":"t1001","roomID":4321,"version":3,"videoState":4}; in these tests
        // videoState 0 is an offer, 1 a call refused before the peer joins, 2 a refused incoming
        // call, 3 an unanswered call, 4 answered and 5 ended.
        return "{\"requestUser\":\"" + COUNSELOR + "\",\"roomID\":" + room + ",\"version\":3,\"videoState\":" + state + "}";
    }

    /** The shown text view with this text, in the view tree of view, or null. */
    private static View find(View view, String text) {
        // A view matches only when it is a TextView whose text equals the string exactly and
        // isShown is true, so hidden views with the same text are passed over.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        // The ViewGroup check sits in the loop condition, so for a leaf the loop runs zero times;
        // children are searched depth first in index order and the first match wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static boolean shows(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    private static boolean dialogShows(String text) {
        // Answers false rather than throwing when no non-loading dialog is showing, so waits can
        // poll it safely before the dialog appears.
        return dialog() != null && find(dialog().getWindow().getDecorView(), text) != null;
    }

    /** The latest dialog still showing, leaving out the loading dialog the order polling flashes. */
    private static Dialog dialog() {
        // The shown list can hold dialogs that have since closed, so it is walked newest first and
        // each entry's isShowing is checked.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && !(shown.get(i) instanceof LoadingDialog)) {
                return shown.get(i);
            }
        }
        return null;
    }

    private static void click(Dialog dialog, int id) {
        tap(dialog.findViewById(id));
    }

    private static CurrentChatOrderEntity orderIn(MessageActivity chat) {
        try {
            // The presenter sits in BaseActivity's private field mPresenter and is read by
            // reflection.
            Field presenter = BaseActivity.class.getDeclaredField("mPresenter");
            presenter.setAccessible(true);
            // The returned object is the order the chat last loaded; chatWithCounselorOfOrder
            // compares its identity to notice that one more poll has landed.
            return ((IMessageController.IPresenter) presenter.get(chat)).getOrderInfo();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void push(boolean opened, String extras) {
        NotificationMessage message = new NotificationMessage();
        message.notificationExtras = extras;
        // deliver must accept the message; opened is true for a tapped notification and false for
        // one arriving while the app runs.
        assertTrue(JPushInterface.deliver(app(), message, opened));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void resume(Activity activity) {
        // Finds this activity's controller among opened and cycles it through pause and resume, so
        // its onResume runs again; messageList relies on that to see the read mark.
        for (ActivityController<?> screen : opened) {
            if (screen.get() == activity) {
                screen.pause().resume();
            }
        }
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void chatWithCounselorOfOrder() {
        Robo.signIn();
        String no = order(false);
        MessageActivity chat = chat();
        ChatLayout layout = chat.getChatLayout();
        // not paid yet: the chat shows, the input does not
        Robo.waitFor("title", () -> shows(chat, "林清"));
        assertFalse(layout.getInputLayout().isShown());
        assertTrue(chat.findViewById(R.id.ll_over_input).isShown());
        // Payment is confirmed only on the backend; the chat notices it on its own, hence the wait
        // for the input to show.
        Robo.BACKEND.confirmPayment(no);
        Robo.waitFor("input", () -> layout.getInputLayout().isShown());
        assertFalse(chat.findViewById(R.id.ll_over_input).isShown());

        // Child 0 of the input layout is taken as the text field and child 1 as the send button.
        ViewGroup input = layout.getInputLayout();
        ((EditText) input.getChildAt(0)).setText("你好，林老师");
        tap(input.getChildAt(1));
        assertEquals("你好，林老师", lastSent());
        // An answered-call payload from the peer must be drawn in the chat as a call message.
        peerSends(call(4, 4321));
        Robo.waitFor("custom message drawn", () -> shows(chat, "开始通话"));

        tap(chat.findViewById(R.id.cb_attention));
        Robo.waitFor("followed", () -> shows(chat, "关注成功"));
        // opened again, the chat shows the follow it loads and sends none of its own
        MessageActivity again = open(new Intent(app(), MessageActivity.class).putExtras(chat.getIntent()));
        CheckBox followed = again.findViewById(R.id.cb_attention);
        Robo.waitFor("follow shown", followed::isChecked);
        // Holding the loaded object and waiting until the presenter holds a different one lets a
        // further poll pass, so a follow tip shown by that poll would already be visible at the
        // assertion.
        CurrentChatOrderEntity loaded = orderIn(again);
        Robo.waitFor("next poll", () -> orderIn(again) != loaded);
        assertFalse(shows(again, "关注成功"));

        // Opened without extras, the chat says so and stays; its header taps do nothing.
        MessageActivity bare = open(new Intent(app(), MessageActivity.class));
        Robo.waitFor("tip", () -> {
            // The main looper is advanced 100 ms on each check so delayed work posted by the
            // screen can run and show the tip.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shows(bare, "非有效对话");
        });
        tap(bare.findViewById(R.id.cb_user));
        tap(bare.findViewById(R.id.cb_attention));
        assertFalse(bare.isFinishing());
    }

    @Test
    public void startAndEndTimingFromDropDown() {
        Robo.signIn();
        String no = order(true);
        MessageActivity chat = chatReady();
        tap(chat.findViewById(R.id.iv_drop_down));
        Dialog panel = dialog();
        // A paid order, status 2, offers 开始 in the drop-down panel.
        assertEquals("开始", ((TextView) panel.findViewById(R.id.tv_action)).getText().toString());
        click(panel, R.id.tv_action);
        // second thoughts: wait
        click(dialog(), R.id.tv_cancel);
        // Cancelling the confirm dialog leaves the order paid, still status 2.
        assertEquals(2, Robo.BACKEND.orderStatus(no));
        tap(chat.findViewById(R.id.iv_drop_down));
        click(dialog(), R.id.tv_action);
        assertEquals("开始计时", ((TextView) dialog().findViewById(R.id.tv_title)).getText().toString());
        click(dialog(), R.id.tv_confirm);
        // Starting moves the backend order to status 3 and sends 咨询开始 as this user's latest
        // message.
        Robo.waitFor("started", () -> Robo.BACKEND.orderStatus(no) == 3 && "咨询开始".equals(lastSent()));

        // The chat's own copy of the order must reach 3 before the panel can offer 结束 instead of
        // 开始.
        Robo.waitFor("status in chat", () -> orderIn(chat).getOrder_status() == 3);

        tap(chat.findViewById(R.id.iv_drop_down));
        assertEquals("结束", ((TextView) dialog().findViewById(R.id.tv_action)).getText().toString());
        click(dialog(), R.id.tv_action);
        assertEquals("结束计时", ((TextView) dialog().findViewById(R.id.tv_title)).getText().toString());
        click(dialog(), R.id.tv_confirm);
        // Ending starts evaluation with the order number, moves the order to 5, sends 咨询结束 and
        // finishes the chat.
        EvaluationActivity evaluation = next(EvaluationActivity.class);
        assertEquals(no, evaluation.getIntent().getStringExtra("ORDER_NUMBER"));
        assertEquals(5, Robo.BACKEND.orderStatus(no));
        assertEquals("咨询结束", lastSent());
        assertTrue(chat.isFinishing());
    }

    @Test
    public void counselorRequestsByPush() {
        Robo.signIn();
        String no = order(true);
        open(new Intent(app(), MainActivity.class));
        NotificationMessage push = new NotificationMessage();
        // Type 4 asks to start; the dialog names the counselor from the title text before 发起对话, 林清
        // here, and the type 5 title below with no name there gives 未知.
        push.notificationExtras = "{\"type\":4,\"title\":\"林清发起对话\",\"counselor_id\":\"t1001\",\"order_no\":\"" + no + "\"}";
        // false delivers the push as arriving while the app runs, which shows a dialog rather than
        // starting a screen.
        assertTrue(JPushInterface.deliver(app(), push, false));
        Robo.waitFor("start request", () -> dialogShows("咨询师（林清）发起对话开始申请"));
        click(dialog(), R.id.tv_confirm);
        Robo.waitFor("started", () -> Robo.BACKEND.orderStatus(no) == 3);
        // a request whose title names nobody
        push.notificationExtras = "{\"type\":5,\"title\":\"发起对话\",\"counselor_id\":\"t1001\",\"order_no\":\"" + no + "\"}";
        // Unlike the first delivery, the result is not asserted here.
        JPushInterface.deliver(app(), push, false);
        Robo.waitFor("stop request", () -> dialogShows("咨询师（未知）发起对话结束申请"));
        click(dialog(), R.id.tv_confirm);
        next(EvaluationActivity.class);
        assertEquals(5, Robo.BACKEND.orderStatus(no));
    }

    @Test
    public void voiceCall() {
        Robo.signIn();
        order(true);
        MessageActivity chat = chatReady();
        // The voice-call button in the input layout is found by its 语音通话 label.
        tap(find(chat.getChatLayout().getInputLayout(), "语音通话"));
        // not now
        click(dialog(), R.id.tv_cancel);
        // Cancelling the confirm dialog leaves no call window open.
        assertFalse(dialog() instanceof CallActivity);
        tap(find(chat.getChatLayout().getInputLayout(), "语音通话"));
        click(dialog(), R.id.tv_confirm);
        // The call window is found through dialog() and is an instance of CallActivity.
        Dialog call = dialog();
        assertTrue(call instanceof CallActivity);
        assertTrue(find(call.getWindow().getDecorView(), "等待对方接听") != null);
        // The room is entered as soon as the call is offered, before the counselor joins, and the
        // offer goes out with videoState 0.
        TRTCCloud trtc = TRTCCloud.sharedInstance(app());
        assertTrue(trtc.isInRoom());
        assertTrue(lastSent().contains("\"videoState\":0"));
        // remoteUserEnter reports the counselor entering the room, after which the mute control
        // shows.
        trtc.remoteUserEnter(COUNSELOR);
        Robo.waitFor("talking", () -> call.findViewById(R.id.ic_mute).isShown());
        tap(call.findViewById(R.id.ic_mute));
        assertTrue(trtc.isLocalAudioMuted());
        // Hanging up closes the window, leaves the room and sends videoState 5.
        tap(call.findViewById(R.id.iv_refuse));
        assertFalse(call.isShowing());
        assertFalse(trtc.isInRoom());
        assertTrue(lastSent().contains("\"videoState\":5"));

        // the counselor calls: answered, then the counselor hangs up
        peerSends(call(0, 4321));
        Robo.waitFor("incoming call", () -> dialog() instanceof CallActivity);
        Dialog incoming = dialog();
        tap(incoming.findViewById(R.id.iv_answer));
        TRTCCloud answered = TRTCCloud.sharedInstance(app());
        // Answering joins the room number taken from the offer's roomID.
        assertEquals(4321, answered.getRoomParams().roomId);
        assertTrue(lastSent().contains("\"videoState\":4"));
        Robo.waitFor("talking", () -> incoming.findViewById(R.id.ic_mute).isShown());
        // The peer leaving ends the call on this side without any tap.
        answered.remoteUserLeave(COUNSELOR, 0);
        assertFalse(incoming.isShowing());

        // the counselor calls again: refused
        peerSends(call(0, 4322));
        Robo.waitFor("incoming call", () -> dialog() instanceof CallActivity);
        Dialog refused = dialog();
        tap(refused.findViewById(R.id.iv_refuse));
        assertFalse(refused.isShowing());
        assertTrue(lastSent().contains("\"videoState\":2"));
    }

    @Test
    public void messageList() {
        Robo.signIn();
        MainActivity main = open(new Intent(app(), MainActivity.class));
        // A text from COUNSELOR arriving while the main screen is open lights the unread dot on
        // its message icon.
        TIMManager.getInstance().receive(COUNSELOR, MessageInfoUtil.buildTextMessage("在吗？").getTIMMessage());
        Robo.waitFor("unread dot", () -> main.findViewById(R.id.v_dot).isShown());
        tap(main.findViewById(R.id.iv_message));
        MessageListActivity list = next(MessageListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_system_message);
        // The backend's system message list has three entries.
        Robo.waitFor("system messages", () -> rows.getChildCount() == 3);
        // Both the list header dot and the first row's dot show while that message is unread.
        assertTrue(list.findViewById(R.id.v_dot).isShown());
        assertTrue(rows.getChildAt(0).findViewById(R.id.iv_dot).isShown());

        // The conversation row is found by the peer id shown in it.
        tap(find(list.findViewById(R.id.conversation_layout), COUNSELOR));
        // Read but not opened; only the target screen and the CHAT_INFO id are checked.
        Intent chat = Robo.started();
        assertEquals(MessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(COUNSELOR, ((ChatInfo) chat.getSerializableExtra("CHAT_INFO")).getId());

        tap(rows.getChildAt(0));
        MessageDetailsActivity details = next(MessageDetailsActivity.class);
        Robo.waitFor("details", () -> shows(details, "服务升级通知"));
        WebView page = details.findViewById(R.id.web_details);
        // The details web view must refuse mixed content.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, page.getSettings().getMixedContentMode());
        // After a resume the opened first row loses its dot while the second row and the header
        // dot stay.
        resume(list);
        Robo.waitFor("read", () -> !rows.getChildAt(0).findViewById(R.id.iv_dot).isShown());
        assertTrue(rows.getChildAt(1).findViewById(R.id.iv_dot).isShown());
        assertTrue(list.findViewById(R.id.v_dot).isShown());
    }

    @Test
    public void pushRouting() {
        Robo.signIn();
        // a system message notice without its id opens nothing
        push(true, "{\"type\":1,\"msg_id\":\"\"}");
        assertNull(Robo.started());
        // A tapped type 1 with a msg_id opens message details with that id under
        // SYSTEM_MESSAGE_UUID.
        push(true, "{\"type\":1,\"msg_id\":\"m2\"}");
        assertEquals("m2", next(MessageDetailsActivity.class).getIntent().getStringExtra("SYSTEM_MESSAGE_UUID"));
        // Type 7 opens order details with the order number under ORDER_NUMBER.
        push(true, "{\"type\":7,\"order_no\":\"202601010000000001\"}");
        Intent order = Robo.started();
        assertEquals(OrderDetailsActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("202601010000000001", order.getStringExtra("ORDER_NUMBER"));
        // Type 6 opens the chat with ORDER_STATE 6 and a ChatInfo whose id is the push's
        // counselor_id.
        push(true, "{\"type\":6,\"counselor_id\":\"t1001\"}");
        Intent chat = Robo.started();
        assertEquals(6, chat.getIntExtra("ORDER_STATE", 0));
        assertEquals(COUNSELOR, ((ChatInfo) chat.getSerializableExtra("CHAT_INFO")).getId());
        // arriving while the app is in front: the chat opens, and while it is open no other notice does
        push(false, "{\"type\":3,\"counselor_id\":\"t1001\"}");
        assertEquals(3, next(MessageActivity.class).getIntent().getIntExtra("ORDER_STATE", 0));
        // The same notice again, while the chat opened above is in front, starts nothing.
        push(false, "{\"type\":3,\"counselor_id\":\"t1001\"}");
        assertNull(Robo.started());
        // once the chat is left for the background, notices come through again
        ActivityController<?> left = opened.remove(opened.size() - 1);
        left.pause().stop();
        push(false, "{\"type\":3,\"counselor_id\":\"t1001\"}");
        assertEquals(3, next(MessageActivity.class).getIntent().getIntExtra("ORDER_STATE", 0));
        // Destroyed here, since tearDown no longer sees this controller.
        left.destroy();
    }

    // ---------------------------------------------------------------- rules the jobs rest on

    @Test
    public void counselorRequestsInOpenChat() {
        Robo.signIn();
        String no = order(true);
        open(new Intent(app(), MainActivity.class));
        ChatInfo info = new ChatInfo();
        info.setId(COUNSELOR);
        // opened from the counselor's start request (push type 4)
        MessageActivity chat = open(new Intent(app(), MessageActivity.class).putExtra("CHAT_INFO", info).putExtra("ORDER_STATE", 4));
        // This dialog text uses ASCII parentheses, unlike the full-width ones in the push-driven
        // dialog of counselorRequestsByPush.
        Robo.waitFor("start request", () -> dialogShows("咨询师(林清)发起对话开始申请"));
        click(dialog(), R.id.tv_confirm);
        // Both the backend and the chat's copy reach 3 before the end message, so the end request
        // arrives for an order being timed.
        Robo.waitFor("started", () -> Robo.BACKEND.orderStatus(no) == 3 && orderIn(chat).getOrder_status() == 3);
        // the counselor ends it with a custom message
        peerSends("咨询结束");
        Robo.waitFor("stop request", () -> dialogShows("咨询师(林清)发起对话结束申请"));
        click(dialog(), R.id.tv_confirm);
        next(EvaluationActivity.class);
        assertEquals(5, Robo.BACKEND.orderStatus(no));
    }

    @Test
    public void counselorsCallEndIsShown() {
        Robo.signIn();
        order(true);
        MessageActivity chat = chatReady();
        // A videoState 5 payload from the peer is drawn in the chat as 结束通话.
        peerSends(call(5, 4321));
        Robo.waitFor("call end", () -> shows(chat, "结束通话"));
    }

    @Test
    public void unansweredCallEndsAfter30Seconds() {
        Robo.signIn();
        order(true);
        MessageActivity chat = chatReady();
        TestScheduler clock = new TestScheduler();
        // Every computation scheduler RxJava hands out becomes this TestScheduler, so the call's
        // wait only advances when the test moves the clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            tap(find(chat.getChatLayout().getInputLayout(), "语音通话"));
            click(dialog(), R.id.tv_confirm);
            Dialog call = dialog();
            // At 29 s the call still shows; the 30th second fires the timeout, whose UI work runs
            // once the main looper is idled, closing the call with videoState 3.
            clock.advanceTimeBy(29, TimeUnit.SECONDS);
            assertTrue(call.isShowing());
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(call.isShowing());
            assertTrue(lastSent().contains("\"videoState\":3"));
            // a call refused before the counselor joins ends its wait with it
            tap(find(chat.getChatLayout().getInputLayout(), "语音通话"));
            click(dialog(), R.id.tv_confirm);
            click(dialog(), R.id.iv_refuse);
            // Moving the full 30 s after refusing checks that no timeout message follows the
            // refusal, so the latest message stays videoState 1.
            clock.advanceTimeBy(30, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(lastSent().contains("\"videoState\":1"));
        } finally {
            // The scheduler handler is global, so it is reset even when an assertion failed,
            // keeping later tests on RxJava's default schedulers.
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void incomingCallOpensChatOnceAfterIMReLogin() {
        Robo.signIn();
        // Built directly rather than through open, then added to opened by hand so tearDown still
        // destroys it.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        opened.add(main);
        // Logging out of IM and cycling the main screen through pause and resume makes it log in
        // again.
        TIMManager.getInstance().logout(null);
        main.pause().resume();
        Robo.waitFor("IM login again", () -> TIMManager.getInstance().getLoginStatus() == TIMManager.STATUS_LOGINED);
        peerSends(call(0, 4321));
        shadowOf(Looper.getMainLooper()).idle();
        // The second started() below answers null, so the incoming call opened the chat once and
        // not once per login.
        Intent chat = Robo.started();
        assertEquals(COUNSELOR, ((ChatInfo) chat.getSerializableExtra("CHAT_INFO")).getId());
        assertNull(Robo.started());
    }
}
