/*
 * Drives the account jobs end to end through the real screens under Robolectric: phone entry,
 * password and SMS login, registration, password reset, WeChat sign-in, phone rebinding, profile
 * edits, the Me tab, settings, about and help. The helpers keep each step close to a user's: tap
 * waits out the click guard and runs what the click queued, waitTip and Robo.waitFor poll until
 * the UI or Robo.BACKEND reaches a state, and Robo.next returns the screen a step opened as the
 * given class. Accounts are made per test through registered() or Robo.signIn().
 */
package com.evtenix.consultation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtenix.consultation.utils.SpUtil;
import com.evtenix.consultation.view.activity.AboutActivity;
import com.evtenix.consultation.view.activity.BindPhoneActivity;
import com.evtenix.consultation.view.activity.ChangeBindPhoneActivity;
import com.evtenix.consultation.view.activity.ChangePasswordActivity;
import com.evtenix.consultation.view.activity.ChangeUsernameActivity;
import com.evtenix.consultation.view.activity.ForgetPasswordActivity;
import com.evtenix.consultation.view.activity.GetCouponActivity;
import com.evtenix.consultation.view.activity.HelpAndCustomerServiceActivity;
import com.evtenix.consultation.view.activity.ImageActivity;
import com.evtenix.consultation.view.activity.LoginActivity;
import com.evtenix.consultation.view.activity.LoginVerificationActivity;
import com.evtenix.consultation.view.activity.MainActivity;
import com.evtenix.consultation.view.activity.MeAttentionActivity;
import com.evtenix.consultation.view.activity.MeCouponActivity;
import com.evtenix.consultation.view.activity.OrderListActivity;
import com.evtenix.consultation.view.activity.OtherLoginBindPhoneActivity;
import com.evtenix.consultation.view.activity.RegisterSetPasswordActivity;
import com.evtenix.consultation.view.activity.RegisteredVerificationActivity;
import com.evtenix.consultation.view.activity.ResetPasswordActivity;
import com.evtenix.consultation.view.activity.ServerAgreementActivity;
import com.evtenix.consultation.view.activity.SettingActivity;
import com.evtenix.consultation.view.activity.UserAgreementActivity;
import com.evtenix.consultation.view.activity.UserInfoActivity;
import com.evtenix.consultation.view.activity.UserSafetyActivity;
import com.evtenix.consultation.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import okhttp3.OkHttpClient;

/**
 * The account jobs, through the app's screens against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * The phone entry screen last opened by enter(); logInWithPassword checks that it finishes
     * after a login.
     */
    private LoginActivity entry;

    @Before
    public void setUp() {
        Robo.reset();
    }

    @After
    public void tearDown() {
        Robo.stopTimers();
    }

    // ---------------------------------------------------------------- helpers

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Taps a view once the screens' 300 ms click guard has passed, and runs what the tap posted. */
    private static void tap(Activity screen, int id) {
        tap(screen.findViewById(id));
    }

    private static void tap(View view) {
        // 400 ms is more than the 300 ms guard, so even a tap right after another one is accepted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // performClick returns false when the view has no click listener, so tapping a dead view
        // fails the test here.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Confirms the dialog shown last. */
    private static void confirm() {
        // Takes whichever dialog Robolectric saw last, so it must come right after the tap that
        // opened the dialog.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
    }

    /** Whether some text view of the screen (a label, a row, a snackbar tip) holds the text. */
    private static boolean shows(Activity screen, String text) {
        return holds(screen.getWindow().getDecorView(), text);
    }

    private static boolean holds(View view, String text) {
        // Edit fields are skipped so text the test typed itself never counts as shown; contains,
        // not equals, lets a label match with text around it.
        if (view instanceof TextView && !(view instanceof EditText) && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        // Searches the view tree depth-first and stops at the first match.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (holds(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Waits for a snackbar tip. Time passes meanwhile, so that a tip still showing (or left in the shared
     * SnackbarManager by an earlier test) can go first.
     */
    private static void waitTip(Activity screen, String tip) {
        Robo.waitFor("tip " + tip, () -> {
            // Each poll advances the main looper clock by 100 ms, which lets snackbar timers run
            // out.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shows(screen, tip);
        });
    }

    /** Whether the screen's input field takes text (its input type has the text class). */
    private static boolean takesText(Activity screen) {
        int type = ((EditText) screen.findViewById(R.id.et_input)).getInputType();
        // Masks off the variation bits, so a text password variation still counts as text while a
        // number field does not.
        return (type & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_TEXT;
    }

    private static String code(String phone, int type) {
        // Waits until Robo.BACKEND has recorded a code for this phone and type, then reads it; the
        // type must match the one the app's request used, or no code turns up.
        Robo.waitFor("sms code", () -> Robo.BACKEND.lastSmsCode(phone, type) != null);
        return Robo.BACKEND.lastSmsCode(phone, type);
    }

    /** A phone registered with the backend (password Robo.PASSWORD); the app stays logged out. */
    private static String registered() {
        String phone = Robo.newPhone();
        // Registers through the API alone: send a code, verify it with the value read straight
        // from Robo.BACKEND, then register, so no screen takes part.
        Robo.call("/v1/util/sendSms", Map.of("phone", phone, "type", 2), "");
        Robo.call("/v1/util/verifySMSCode", Map.of("phone", phone, "type", 2, "sms_code", Robo.BACKEND.lastSmsCode(phone, 2)), "");
        Robo.call("/v1/customer/register", Map.of("mobile", phone, "password", Robo.PASSWORD), "");
        return phone;
    }

    private static boolean canLogIn(String phone, String password) {
        // True only when the login reply's status is 0; any other status, such as for a wrong
        // password, gives false.
        return Robo.call("/v1/customer/login", Map.of("mobile", phone, "password", password), "").get("status").getAsInt() == 0;
    }

    /** The phone entry screen: enters the phone and answers the screen it leads to. */
    private <T extends Activity> T enter(String phone, Class<T> next) {
        // Always opens a fresh LoginActivity and keeps it in entry for later checks.
        entry = Robo.start(new Intent(app(), LoginActivity.class));
        type(entry, R.id.et_input, phone);
        tap(entry, R.id.bt_next_step);
        return Robo.next(next);
    }

    private static MainActivity meTab() {
        MainActivity main = Robo.start(new Intent(app(), MainActivity.class));
        main.setSelectedItemId(R.id.navigation_notifications);
        Robo.waitFor("Me tab", () -> main.findViewById(R.id.cl_user_layout) != null);
        // The loop ends only when Robo.started returns null, so it drains whatever opening the tab
        // started; later checks of Robo.started then see only intents their own taps caused.
        while (Robo.started() != null) {
        }
        return main;
    }

    /** The profile's name row → ChangeUsernameActivity; its result goes back to the profile. */
    private static void rename(UserInfoActivity info, String name) {
        tap(info, R.id.siv_user_name);
        // The name row starts ChangeUsernameActivity for a result; Robolectric does not run that
        // activity on its own, so the test starts it from the recorded intent.
        ShadowActivity.IntentForResult request = shadowOf(info).getNextStartedActivityForResult();
        ChangeUsernameActivity change = Robo.start(request.intent);
        type(change, R.id.textEdit, name);
        tap(change, R.id.bt_next_step);
        // Hands the edit screen's result code and data back to the profile, as the system would
        // when that screen finishes.
        shadowOf(info).receiveResult(request.intent, shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());
    }

    private static String loadedUrl(Activity screen) {
        // The agreement and about screens show their page in a WebView with the id tv_content;
        // this reads the URL it was last asked to load, null before any load.
        return shadowOf((WebView) screen.findViewById(R.id.tv_content)).getLastLoadedUrl();
    }

    // ---------------------------------------------------------------- jobs

    /** The logged-out Me tab asks to log in; the phone entry routes by registration. */
    @Test
    public void phoneEntryRoutesToLoginOrRegistration() {
        MainActivity main = meTab();
        assertTrue(shows(main, "登录/注册"));
        // Logged out, the coupon row opens nothing directly; it shows a dialog, and only
        // confirming it leads to LoginActivity.
        tap(main, R.id.siv_coupon);
        assertNull(Robo.started());
        confirm();
        LoginActivity login = Robo.next(LoginActivity.class);

        // Eleven digits, yet refused by the app's number rule, so a tip shows and no screen opens.
        type(login, R.id.et_input, "12345678901");
        tap(login, R.id.bt_next_step);
        waitTip(login, "手机号不符合规则");
        assertNull(Robo.started());

        // The same entry screen is reused: a registered phone leads to the password step, flagged
        // HAS_PASSWORD.
        type(login, R.id.et_input, registered());
        tap(login, R.id.bt_next_step);
        assertTrue(Robo.next(LoginVerificationActivity.class).getIntent().getBooleanExtra("HAS_PASSWORD", false));

        // A phone the backend has never seen leads to registration, which receives the phone as
        // LOGIN_PHONE.
        String phone = Robo.newPhone();
        type(login, R.id.et_input, phone);
        tap(login, R.id.bt_next_step);
        assertEquals(phone, Robo.next(RegisteredVerificationActivity.class).getIntent().getStringExtra("LOGIN_PHONE"));
    }

    /** The app (not a debuggable build) logs neither the password nor the token it sends. */
    @Test
    public void logInWithPassword() {
        StringBuilder logged = new StringBuilder();
        // Collects each message written to the OkHttpClient logger during the whole login, so the
        // checks below can search it.
        Handler okHttpLog = new Handler() {
            @Override
            public void publish(LogRecord record) {
                logged.append(record.getMessage()).append('\n');
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        Logger.getLogger(OkHttpClient.class.getName()).addHandler(okHttpLog);
        String phone = registered();
        LoginVerificationActivity screen = enter(phone, LoginVerificationActivity.class);
        // A wrong password first: the tip shows and the screen stays open for the second try.
        type(screen, R.id.et_input, "not-the-one");
        tap(screen, R.id.bt_next_step);
        waitTip(screen, "手机号或密码错误");

        type(screen, R.id.et_input, Robo.PASSWORD);
        tap(screen, R.id.bt_next_step);
        Robo.next(MainActivity.class);
        // Both the password step and the phone entry behind it are finishing once the main screen
        // opens.
        assertTrue(screen.isFinishing() && entry.isFinishing());
        assertEquals(Robo.BACKEND.customerId(phone), Constants.userId);
        assertTrue(Constants.IS_LOGIN);
        assertTrue(SpUtil.getInstance().getBoolean("is_login", false));
        Logger.getLogger(OkHttpClient.class.getName()).removeHandler(okHttpLog);
        assertFalse(logged.toString().contains(Robo.PASSWORD));
        // Constants.token holds the token the app received at this login.
        assertFalse(logged.toString().contains(Constants.token));
    }

    @Test
    public void logInWithSmsCode() {
        String phone = registered();
        LoginVerificationActivity screen = enter(phone, LoginVerificationActivity.class);
        // Switches the password step to code login, after which its field takes text.
        tap(screen, R.id.tv_verification_login);
        assertTrue(takesText(screen));
        tap(screen, R.id.tv_get_verification);
        String code = code(phone, 3);
        // A wrong code is tried before the real one; the backend's refusal comes back as the tip.
        type(screen, R.id.et_input, "12345");
        tap(screen, R.id.bt_next_step);
        waitTip(screen, "验证码错误");

        type(screen, R.id.et_input, code);
        tap(screen, R.id.bt_next_step);
        Robo.next(MainActivity.class);
        assertEquals(Robo.BACKEND.customerId(phone), Constants.userId);
    }

    /** Code check, licence box, password rules; the agreement opens from the password step. */
    @Test
    public void registerAndReadAgreement() {
        String phone = Robo.newPhone();
        RegisteredVerificationActivity verify = enter(phone, RegisteredVerificationActivity.class);
        // The code must be requested from the screen first; code() then waits for it to reach
        // Robo.BACKEND.
        tap(verify, R.id.tv_get_verification);
        String code = code(phone, 2);
        type(verify, R.id.et_input, "12345");
        tap(verify, R.id.bt_next_step);
        waitTip(verify, "验证失败");
        type(verify, R.id.et_input, code);
        tap(verify, R.id.bt_next_step);
        RegisterSetPasswordActivity set = Robo.next(RegisterSetPasswordActivity.class);

        // The agreement opens while the password step stays open beneath it; the test keeps using
        // both.
        tap(set, R.id.tv_license_agreement);
        ServerAgreementActivity agreement = Robo.next(ServerAgreementActivity.class);
        Robo.waitFor("agreement", () -> loadedUrl(agreement) != null);
        assertTrue(loadedUrl(agreement).endsWith("/index/index/services"));
        WebView page = agreement.findViewById(R.id.tv_content);
        // The agreement page is set never to load http content inside an https page.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, page.getSettings().getMixedContentMode());

        // A valid password with the licence box unchecked is refused with the agreement tip.
        type(set, R.id.et_input, Robo.PASSWORD);
        tap(set, R.id.bt_next_step);
        waitTip(set, "需同意用户协议");
        ((CheckBox) set.findViewById(R.id.cb_license_agreement)).setChecked(true);
        ((CheckBox) set.findViewById(R.id.cb_see_password)).setChecked(true);
        // With the see-password box ticked the field takes plain text.
        assertTrue(takesText(set));
        type(set, R.id.et_input, "12345");
        tap(set, R.id.bt_next_step);
        waitTip(set, "密码不符合规则");
        // Neither refused attempt created the account.
        assertNull(Robo.BACKEND.customerId(phone));

        type(set, R.id.et_input, Robo.PASSWORD);
        tap(set, R.id.bt_next_step);
        // A finished registration goes to the password login step, and the new password works
        // against the API.
        Robo.next(LoginVerificationActivity.class);
        assertTrue(canLogIn(phone, Robo.PASSWORD));
    }

    @Test
    public void resetForgottenPasswordThenLogIn() {
        String phone = registered();
        LoginVerificationActivity login = enter(phone, LoginVerificationActivity.class);
        // The login screen stays beneath the reset flow and is used again once the reset finishes.
        tap(login, R.id.tv_forgetPassword);
        ForgetPasswordActivity forget = Robo.next(ForgetPasswordActivity.class);
        assertTrue(takesText(forget));
        tap(forget, R.id.tv_get_verification);
        type(forget, R.id.et_input, code(phone, 4));
        tap(forget, R.id.bt_next_step);
        ResetPasswordActivity reset = Robo.next(ResetPasswordActivity.class);
        ((CheckBox) reset.findViewById(R.id.cb_see_password)).setChecked(true);
        assertTrue(takesText(reset));
        type(reset, R.id.et_input, "12345");
        tap(reset, R.id.bt_next_step);
        waitTip(reset, "密码不符合规则");
        type(reset, R.id.et_input, "renewed77");
        tap(reset, R.id.bt_next_step);
        // The reset screen finishing means the new password was accepted; the test then logs in
        // with it on the screen it left.
        Robo.waitFor("reset done", reset::isFinishing);

        type(login, R.id.et_input, "renewed77");
        tap(login, R.id.bt_next_step);
        Robo.next(MainActivity.class);
        assertEquals(Robo.BACKEND.customerId(phone), Constants.userId);
    }

    @Test
    public void weChatSignInBindsPhoneAndSetsPassword() {
        LoginActivity login = Robo.start(new Intent(app(), LoginActivity.class));
        // The tap goes through WXEntryActivity before the bind screen appears.
        tap(login, R.id.iv_wechat_login);
        Robo.next(WXEntryActivity.class);
        OtherLoginBindPhoneActivity bind = Robo.next(OtherLoginBindPhoneActivity.class);
        // Seven digits are refused by the phone rule.
        type(bind, R.id.et_input, "1390000");
        tap(bind, R.id.bt_next_step);
        waitTip(bind, "手机号不符合规则");

        String phone = Robo.newPhone();
        type(bind, R.id.et_input, phone);
        // One field serves both steps: the phone first, then the code sent to it.
        tap(bind, R.id.bt_next_step);
        type(bind, R.id.et_input, code(phone, 11));
        tap(bind, R.id.bt_next_step);
        ResetPasswordActivity reset = Robo.next(ResetPasswordActivity.class);
        // The user counts as logged in once the phone is bound, before any password is set.
        assertTrue(Constants.IS_LOGIN);
        type(reset, R.id.et_input, Robo.PASSWORD);
        tap(reset, R.id.bt_next_step);
        Robo.waitFor("password set", reset::isFinishing);
        assertTrue(canLogIn(phone, Robo.PASSWORD));
    }

    /** Settings → account security → change the bound phone. */
    @Test
    public void changeBoundPhone() {
        String phone = Robo.signIn();
        String id = Robo.BACKEND.customerId(phone);
        SettingActivity setting = Robo.start(new Intent(app(), SettingActivity.class));
        tap(setting, R.id.siv_setting_safety);
        UserSafetyActivity safety = Robo.next(UserSafetyActivity.class);
        tap(safety, R.id.siv_change_phone);
        ChangeBindPhoneActivity change = Robo.next(ChangeBindPhoneActivity.class);
        // The bound phone shows masked: the first three digits, ****, then the digits from the
        // eighth on.
        assertTrue(shows(change, phone.substring(0, 3) + "****" + phone.substring(7)));
        tap(change, R.id.bt_next_step);
        BindPhoneActivity bind = Robo.next(BindPhoneActivity.class);
        type(bind, R.id.et_input, "1390000");
        tap(bind, R.id.bt_next_step);
        waitTip(bind, "手机号不符合规则");

        String newPhone = Robo.newPhone();
        type(bind, R.id.et_input, newPhone);
        tap(bind, R.id.bt_next_step);
        // a wrong code says the binding failed
        type(bind, R.id.et_input, "000000".equals(code(newPhone, 11)) ? "111111" : "000000");
        tap(bind, R.id.bt_next_step);
        waitTip(bind, "绑定失败");
        type(bind, R.id.et_input, code(newPhone, 11));
        tap(bind, R.id.bt_next_step);
        Robo.waitFor("bound", bind::isFinishing);
        // The account keeps its id and moves to the new phone; the old phone maps to no account.
        assertEquals(id, Robo.BACKEND.customerId(newPhone));
        assertNull(Robo.BACKEND.customerId(phone));
    }

    @Test
    public void changePasswordWhileLoggedIn() {
        String phone = Robo.signIn();
        UserSafetyActivity safety = Robo.start(new Intent(app(), UserSafetyActivity.class));
        tap(safety, R.id.siv_change_password);
        ChangePasswordActivity change = Robo.next(ChangePasswordActivity.class);
        // A wrong old password draws the backend's tip, and the new password stays in its field
        // for the retry.
        type(change, R.id.et_old_input, "not-mine-1");
        type(change, R.id.et_input, "changed55");
        tap(change, R.id.bt_next_step);
        waitTip(change, "原密码错误");

        type(change, R.id.et_old_input, Robo.PASSWORD);
        tap(change, R.id.bt_next_step);
        // The screen closes only after a successful change; the API login then proves the new
        // password.
        Robo.waitFor("changed", change::isFinishing);
        assertTrue(canLogIn(phone, "changed55"));
    }

    @Test
    public void changeDisplayName() {
        Robo.signIn();
        UserInfoActivity info = Robo.start(new Intent(app(), UserInfoActivity.class));
        // The new name shows on the profile once the edit screen's result comes back.
        rename(info, "小林同学");
        Robo.waitFor("new name", () -> shows(info, "小林同学"));
    }

    /** The profile, opened from the Me tab, shows the user's data; a bad name is refused. */
    @Test
    public void profileShowsAndUpdatesUserData() {
        String phone = Robo.signIn();
        MainActivity main = meTab();
        tap(main, R.id.cl_user_layout);
        UserInfoActivity info = Robo.next(UserInfoActivity.class);
        // The default display name is 用户 followed by the phone's digits from the eighth on.
        String name = "用户" + phone.substring(7);
        Robo.waitFor("profile", () -> shows(info, name));
        // The shown user code is the customer id without its first character.
        assertTrue(shows(info, Robo.BACKEND.customerId(phone).substring(1)));
        assertTrue(shows(info, phone.substring(0, 3) + "****" + phone.substring(7)));
        assertTrue(shows(info, "保密"));

        // 21 characters, one past the 20 the tip allows, so the rename is refused and the old name
        // stays.
        rename(info, "一二三四五六七八九十一二三四五六七八九十一");
        waitTip(info, "修改失败：昵称长度为1-20个字");
        assertTrue(shows(info, name));
    }

    @Test
    public void meTabShowsUserAndOpensShortcuts() {
        String phone = Robo.signIn();
        MainActivity main = meTab();
        String code = Robo.BACKEND.customerId(phone).substring(1);
        // The header shows ID： with the customer id minus its first character, next to the default
        // name.
        Robo.waitFor("header", () -> shows(main, "ID：" + code) && shows(main, "用户" + phone.substring(7)));

        // Map.of has no fixed order, so each tap is checked on its own without relying on the one
        // before.
        Map<Integer, Class<?>> shortcuts = Map.of(R.id.cl_user_layout, UserInfoActivity.class,
                R.id.iv_setting, SettingActivity.class, R.id.siv_coupon_center, GetCouponActivity.class,
                R.id.siv_coupon, MeCouponActivity.class, R.id.siv_attention, MeAttentionActivity.class,
                R.id.siv_customer_service, HelpAndCustomerServiceActivity.class, R.id.siv_about, AboutActivity.class,
                R.id.rl_waiting_payment, OrderListActivity.class);
        shortcuts.forEach((id, screen) -> {
            tap(main, id);
            // Compares class names because Robo.started gives the started intent, not the
            // activity.
            assertEquals(screen.getName(), Robo.started().getComponent().getClassName());
        });
        tap(main, R.id.rl_serving);
        // The serving row passes the string resource id R.string.communicating as ORDER_TABLE.
        assertEquals(R.string.communicating, Robo.started().getIntExtra("ORDER_TABLE", 0));
    }

    @Test
    public void settingsOpenAgreementsAndSignOut() {
        Robo.signIn();
        SettingActivity setting = Robo.start(new Intent(app(), SettingActivity.class));
        tap(setting, R.id.siv_setting_protocol);
        ServerAgreementActivity services = Robo.next(ServerAgreementActivity.class);
        // Both agreement screens open in turn from the same settings screen and are checked once
        // both have loaded.
        tap(setting, R.id.siv_setting_policy);
        UserAgreementActivity policy = Robo.next(UserAgreementActivity.class);
        Robo.waitFor("agreements", () -> loadedUrl(services) != null && loadedUrl(policy) != null);
        assertTrue(loadedUrl(services).endsWith("/services"));
        assertTrue(loadedUrl(policy).endsWith("/agreement"));
        WebView page = policy.findViewById(R.id.tv_content);
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, page.getSettings().getMixedContentMode());

        tap(setting, R.id.tv_sign_out);
        assertTrue(setting.isFinishing());
        assertEquals("", Constants.token);
        assertFalse(Constants.IS_LOGIN);
        // The default ? tells a missing key from one written empty, so this checks the stored
        // login was emptied.
        assertEquals("", SpUtil.getInstance().getString("login", "?"));
        // A fresh Me tab shows the login prompt again.
        assertTrue(shows(meTab(), "登录/注册"));
    }

    @Test
    public void aboutUsShowsBackendText() {
        AboutActivity about = Robo.start(new Intent(app(), AboutActivity.class));
        WebView web = about.findViewById(R.id.tv_content);
        // The about text arrives through loadDataWithBaseURL rather than a URL load, so that is
        // what the wait checks.
        Robo.waitFor("about text", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("在线心理咨询平台"));
    }

    @Test
    public void helpShowsFaqDialsCopiesAndShowsQrCode() {
        HelpAndCustomerServiceActivity help = Robo.start(new Intent(app(), HelpAndCustomerServiceActivity.class));
        // Ready means four question rows and a non-empty phone, read from the screen's private
        // field.
        Robo.waitFor("help loaded", () -> ((LinearLayout) help.findViewById(R.id.ll_qa)).getChildCount() == 4
                && !field(help, "phone").isEmpty());
        assertTrue(shows(help, "订单可以取消吗？"));

        // The phone icon acts only after its dialog is confirmed, and it opens the dialer with the
        // number rather than placing a call.
        tap(help, R.id.iv_phone);
        confirm();
        Intent dial = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());

        // The WeChat icon, once confirmed, copies a labelled account name to the clipboard.
        tap(help, R.id.iv_wechat);
        confirm();
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("微信号：consult_service", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The QR code opens ImageActivity without a dialog; the check only needs some drawable to
        // be set.
        tap(help, R.id.iv_qr_code);
        ImageActivity image = Robo.next(ImageActivity.class);
        assertNotNull(((ImageView) image.findViewById(R.id.image)).getDrawable());
    }

    /** A private string field of a screen (what it loaded and shows only in its dialogs). */
    private static String field(Object screen, String name) {
        try {
            // getDeclaredField sees only fields declared by the screen's own class, not inherited
            // ones.
            Field field = screen.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (String) field.get(screen);
        } catch (ReflectiveOperationException e) {
            // A missing or mistyped field fails the test as an IllegalStateException with the
            // cause attached.
            throw new IllegalStateException(e);
        }
    }
}
