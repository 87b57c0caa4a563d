/*
 * Drives the app under Robolectric through its start, the first-run privacy dialog, the home tab,
 * the session check on resume and the new-customer gift dialog. Each test starts activities
 * through Robo, taps views or dialogs, and then polls with Robo.waitFor until the asynchronous
 * result shows before asserting. Tests share state through SpUtil preferences and static fields of
 * Constants, so setUp calls Robo.reset before every test and tearDown calls Robo.stopTimers after
 * it. Tests that need the home screen without the privacy dialog call agreePrivacy first, and
 * signed-in tests call Robo.signIn before startMain.
 */
package com.evtenix.consultation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.evtenix.consultation.utils.SpUtil;
import com.evtenix.consultation.view.activity.MainActivity;
import com.evtenix.consultation.view.activity.MeCouponActivity;
import com.evtenix.consultation.view.activity.SplashActivity;
import com.evtenix.consultation.view.activity.WebActivity;
import com.evtenix.consultation.view.dialog.GiftPackageDialog;
import com.evtenix.consultation.view.dialog.PrivacyDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start, the first-run privacy dialog, the home tab, the session keep-alive and the
 * new-customer gift package.
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    @Before
    public void setUp() {
        Robo.reset();
    }

    @After
    public void tearDown() {
        Robo.stopTimers();
    }

    private static MainActivity startMain() {
        return Robo.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /**
     * Returns the first dialog of the given type that Robolectric recorded as shown and that is
     * still showing, or null. Dismissed dialogs stay in ShadowDialog's list, so the isShowing
     * check is what lets a test assert that a dialog has gone.
     */
    private static Dialog shown(Class<? extends Dialog> type) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }

    private static void agreePrivacy() {
        SpUtil.getInstance().put("FIRST", false);
    }

    @Test
    public void startGoesFromTheLauncherThroughTheSplashToTheHomeTab() {
        // The launcher activity is checked by its simple name only, since its class is not
        // imported here.
        Activity advertising = Robo.launch();
        assertEquals("AdvertisingActivity", advertising.getClass().getSimpleName());
        Robo.next(SplashActivity.class);
        MainActivity main = Robo.next(MainActivity.class);
        assertEquals(R.id.navigation_home, Navigation.findNavController(main, R.id.nav_host_fragment).getCurrentDestination().getId());
    }

    @Test
    public void skipOnTheSplashGoesOnAtOnce() {
        SplashActivity splash = Robo.start(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        splash.findViewById(R.id.leapfrog).performClick();
        Robo.waitFor("the next screen", () -> true);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void privacyDialogShowsUntilAgreedAndItsLinksOpenTheirPages() {
        MainActivity main = startMain();
        for (int link = 0; link < 2; link++) {
            Dialog dialog = shown(PrivacyDialog.class);
            assertNotNull(dialog);
            TextView text = dialog.findViewById(R.id.tv_context);
            ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)[link].onClick(text);
            // Read from the application's shadow rather than from main's.
            Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
            assertTrue(web.getStringExtra("WEB_URL").startsWith("https://"));
            WebView page = Robo.<WebActivity>start(web).findViewById(R.id.tv_content);
            assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, page.getSettings().getMixedContentMode());
            assertNull(shown(PrivacyDialog.class));
            // any touch brings it back while it has not been agreed to
            main.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        }

        // Tapping agree must close the dialog and store FIRST as false. A second startMain then
        // shows no dialog, which proves the choice outlives the activity.
        shown(PrivacyDialog.class).findViewById(R.id.tv_config).performClick();
        assertNull(shown(PrivacyDialog.class));
        assertFalse(SpUtil.getInstance().getBoolean("FIRST", true));
        startMain();
        assertNull(shown(PrivacyDialog.class));
    }

    @Test
    public void homeTabShowsTheBackendsDataAndTheBottomNavSwitchesTabs() {
        agreePrivacy();
        MainActivity main = startMain();
        RecyclerView recommended = main.findViewById(R.id.rv_recommend_list);
        RecyclerView hot = main.findViewById(R.id.rv_hot_list);
        // The home data arrives asynchronously, so both lists must hold more than one item before
        // the banner and category checks run.
        Robo.waitFor("the home data", () -> recommended.getAdapter().getItemCount() > 1 && hot.getAdapter().getItemCount() > 1);
        assertEquals(2, ((ViewGroup) main.findViewById(R.id.banner)).getChildCount());
        assertEquals("感情", ((TextView) main.findViewById(R.id.tv_feeling)).getText().toString());
        assertEquals("事业", ((TextView) main.findViewById(R.id.tv_cause)).getText().toString());
        assertEquals("婚姻", ((TextView) main.findViewById(R.id.tv_marriage)).getText().toString());
        assertEquals("运势", ((TextView) main.findViewById(R.id.tv_luck)).getText().toString());

        NavController nav = Navigation.findNavController(main, R.id.nav_host_fragment);
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        main.findViewById(R.id.navigation_dashboard).performClick();
        Robo.waitFor("the consultation tab", () -> nav.getCurrentDestination().getId() == R.id.navigation_dashboard);

        // Back goes to the home page kept below, not a new one; Back on home leaves
        main.onBackPressed();
        Robo.waitFor("the home tab", () -> nav.getCurrentDestination().getId() == R.id.navigation_home);
        assertSame(home, main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment());
        // A second Back, now on the home tab, finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void resumeKeepsAValidSessionAndA401ClearsTheStoredLogin() {
        agreePrivacy();
        Robo.signIn();
        // Captured right after sign-in. The wait passes only if the session check keeps the user
        // logged in with this exact token.
        String token = Constants.token;
        startMain();
        Robo.waitFor("the session check", () -> Constants.IS_LOGIN && token.equals(Constants.token));

        // The stored token is one the backend never issued, and Backend.statusLogin answers an
        // unknown non-empty token with code 401. The wait and asserts then expect the stored
        // login, Constants.token, IS_LOGIN and the is_login preference all to be cleared.
        SpUtil.getInstance().put("login", "{\"token\":\"stale\",\"customer_id\":\"c0\",\"mobile\":\"13900000000\"}");
        startMain();
        Robo.waitFor("the stale login to be cleared", () -> SpUtil.getInstance().getString("login").isEmpty());
        assertEquals("", Constants.token);
        assertFalse(Constants.IS_LOGIN);
        assertFalse(SpUtil.getInstance().getBoolean("is_login", true));
    }

    @Test
    public void giftPackageShowsForANewCustomerOnceAndOpensTheCoupons() {
        agreePrivacy();
        Robo.signIn();
        MainActivity main = startMain();
        // A freshly signed-in customer should still count as new, and Backend.home only sends the
        // gift activity while the customer's isNew is 1.
        Robo.waitFor("the gift package", () -> shown(GiftPackageDialog.class) != null);
        Dialog gift = shown(GiftPackageDialog.class);
        gift.findViewById(R.id.layout_root).performClick();
        Intent coupons = shadowOf(main).getNextStartedActivity();
        assertNotNull(coupons);
        assertEquals(MeCouponActivity.class.getName(), coupons.getComponent().getClassName());
        assertFalse(Constants.isFirst);

        // Shown again, the same dialog still answers a tap.
        shadowOf(Looper.getMainLooper()).idle();
        gift.show();
        gift.findViewById(R.id.layout_root).performClick();
        assertFalse(gift.isShowing());
    }

    @Test
    public void giftPackageStaysAwayForACustomerWhoIsNotNew() {
        agreePrivacy();
        // Logs in straight through the backend as a separate phone number and stores the returned
        // data object under login, in place of Robo.signIn. That customer is expected not to be
        // new.
        SpUtil.getInstance().put("login", Robo.call("/v1/customer/login",
                java.util.Map.of("mobile", "13800000001", "password", "123456"), "").getAsJsonObject("data").toString());
        MainActivity main = startMain();
        RecyclerView recommended = main.findViewById(R.id.rv_recommend_list);
        Robo.waitFor("the home data", () -> recommended.getAdapter().getItemCount() > 1);
        assertNull(shown(GiftPackageDialog.class));
        // Stays true because the gift dialog was never shown or tapped.
        assertTrue(Constants.isFirst);
    }
}
