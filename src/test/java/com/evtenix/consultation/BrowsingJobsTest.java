/*
 * Drives the browsing screens end to end under Robolectric: each test starts real activities,
 * waits with Robo.waitFor until lists fill from network answers, then taps views and checks texts,
 * started intents and shown dialogs. Small static helpers do the shared work: laidOut measures and
 * lays out a view so its rows exist as children, texts and text read what is drawn, started and
 * dialog pick up what a tap opened, and click and pause advance the main looper. Robo.reset runs
 * before each test and Robo.stopTimers after it.
 */
package com.evtenix.consultation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtenix.consultation.bean.response.ConsultantEntity;
import com.evtenix.consultation.bean.response.UserEvaluationEntity;
import com.evtenix.consultation.utils.SpUtil;
import com.evtenix.consultation.view.activity.ConsultantDetailsActivity;
import com.evtenix.consultation.view.activity.GetCouponActivity;
import com.evtenix.consultation.view.activity.HotRecommendDetailsActivity;
import com.evtenix.consultation.view.activity.MainActivity;
import com.evtenix.consultation.view.activity.MeAttentionActivity;
import com.evtenix.consultation.view.activity.SearchActivity;
import com.evtenix.consultation.view.activity.SearchJustResponseActivity;
import com.evtenix.consultation.view.activity.SearchResponseActivity;
import com.evtenix.consultation.view.activity.UserAllEvaluationActivity;
import com.evtenix.consultation.view.adapter.AdvisoryEvaluationListAdapter;
import com.evtenix.consultation.view.dialog.ClassificationDialog;
import com.evtenix.consultation.view.dialog.ConsultantSortDialog;
import com.evtenix.consultation.view.dialog.FilterDialog;
import com.evtenix.consultation.view.dialog.TextDialog;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Browsing: the consultation tab, hot topics, search, counselor lists, details, follows
 * and reviews, through the app's screens against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowsingJobsTest {

    /**
     * JUnit calls this before each test method; Robo.reset is the only setup step.
     */
    @Before
    public void setUp() {
        Robo.reset();
    }

    /**
     * JUnit calls this after each test, whether it passed or threw, so Robo.stopTimers runs even
     * when an assertion failed.
     */
    @After
    public void tearDown() {
        Robo.stopTimers();
    }

    /**
     * Builds an explicit intent against the application context; the helper does not start it,
     * Robo.start or a controller does.
     */
    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** The details screen of a counselor, opened as the lists and banners open it. */
    private static Intent detailsOf(String counselorId) {
        // Only the counselor ID is filled in; every other field keeps its default, and the tests
        // wait for the screen's own loading before reading the profile.
        ConsultantEntity entity = new ConsultantEntity();
        entity.setConsultantID(counselorId);
        return intent(ConsultantDetailsActivity.class).putExtra("CONSULTANT_ENTITY", entity);
    }

    /** Lays a view out on a phone-wide, very tall screen, so lists make all their rows. */
    private static <T extends View> T laidOut(T view) {
        // Width is EXACTLY 1080 pixels while height is AT_MOST 20000, so the view may take any
        // height up to that bound; layout then uses the measured height.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
        return view;
    }

    /** The texts of the views with this id in each row of a list. */
    private static List<String> texts(ViewGroup list, int id) {
        // Laying out first is what turns adapter items into child views that can be read here.
        laidOut(list);
        List<String> texts = new ArrayList<>();
        // Only attached child views are read, not adapter items, so header views and rows lacking
        // the id (findViewById gives null) are skipped rather than failing.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(id);
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    private static String text(View root, int id) {
        // findViewById searches depth-first and returns the first match, so on a list with headers
        // this reads the header's view, not a row's; a missing id throws NullPointerException.
        return root.<TextView>findViewById(id).getText().toString();
    }

    /** Whether a text (a snackbar tip, say) shows anywhere in the view tree. */
    private static boolean shows(View view, String text) {
        // The whole text must equal the given one, so a partial match does not count; the search
        // is depth-first and stops at the first hit.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** The next activity the app started, checked by class but not started. */
    private static Intent started(Class<?> expected) {
        // getNextStartedActivity takes the oldest start not yet read, so each call consumes one
        // and the tests call this once per tap, in tap order. If nothing was started the intent is
        // null and getComponent throws.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The newest shown dialog of a kind (requests show a loading dialog too). */
    private static Dialog dialog(Class<? extends Dialog> kind) {
        // getShownDialogs lists dialogs in the order they were shown; walking from the end returns
        // the newest match, skipping a loading dialog shown after it.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (kind.isInstance(shown.get(i))) {
                return shown.get(i);
            }
        }
        throw new AssertionError("no " + kind.getSimpleName());
    }

    /** A counselor row as a list is given it: a field label list, or none and two flags. */
    private static List<ConsultantEntity> tagged(List<String> fields, String flag1, String flag2) {
        // A single entity with a one-letter name; List.of makes the one-element list immutable.
        ConsultantEntity entity = new ConsultantEntity();
        entity.setConsultantName("甲");
        entity.setConsultantFields(fields);
        entity.setConsultantFlag1(flag1);
        entity.setConsultantFlag2(flag2);
        return List.of(entity);
    }

    private static int tagShown(RecyclerView list) {
        // Reads only the first row, after layout, and returns a visibility constant such as
        // View.GONE or View.VISIBLE.
        return laidOut(list).getChildAt(0).findViewById(R.id.tv_consultant_flag_1).getVisibility();
    }

    private static String counselorOf(Intent intent) {
        // If the intent carries no entity under this key the cast yields null and getConsultantID
        // throws.
        return ((ConsultantEntity) intent.getSerializableExtra("CONSULTANT_ENTITY")).getConsultantID();
    }

    /** A tap, then the main looper idles (ButterKnife's listeners take no second tap before). */
    private static void click(View view) {
        // performClick runs the listener at once; idling then drains whatever the listener posted
        // to the main thread.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the double-tap guard (ClickUtils, 300 ms) pass before the next tap on a screen. */
    private static void pause() {
        // With the main looper paused, idleFor advances its clock by 300 ms and runs tasks due in
        // that window; calling it between two taps on one screen keeps the second tap from being
        // swallowed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** Starts a counselor list screen and waits for its first page; answers the names shown. */
    private static List<String> listed(Intent intent, int count) {
        // The wait needs the exact count: a list that stops short of it, or grows past it, never
        // satisfies the condition.
        Activity screen = Robo.start(intent);
        RecyclerView list = screen.findViewById(R.id.rv_hot_search);
        Robo.waitFor(count + " counselors", () -> list.getAdapter().getItemCount() == count);
        return texts(list, R.id.tv_consultant_name);
    }

    /** A GET to the backend stand-in, for expected values only. */
    private static JsonObject get(String pathAndQuery) throws Exception {
        // The request goes to Robo.BACKEND's URL directly, not through the app; try-with-resources
        // closes the stream even if parsing throws.
        try (InputStreamReader in = new InputStreamReader(new URL(Robo.BACKEND.url() + pathAndQuery).openStream(),
                StandardCharsets.UTF_8)) {
            // Only the data member is returned; a response without one yields null.
            return new Gson().fromJson(in, JsonObject.class).getAsJsonObject("data");
        }
    }

    @Test
    public void consultationTabShowsCategoriesBannersRankingsHotReviewsAndTicker() {
        // setup() drives create, start, resume and visible; the controller is kept so the
        // lifecycle can be stepped by hand at the end.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, intent(MainActivity.class)).setup();
        MainActivity main = screen.get();
        // Selecting the nav item switches tabs; the advisory list exists only after that, hence
        // the wait before looking it up.
        main.<BottomNavigationView>findViewById(R.id.nav_view).setSelectedItemId(R.id.navigation_dashboard);
        Robo.waitFor("the tab", () -> main.findViewById(R.id.rv_advisory_list) != null);
        // The list is laid out once before its header views are looked up, so their ids resolve.
        ListView list = laidOut(main.findViewById(R.id.rv_advisory_list));
        RecyclerView sorts = list.findViewById(R.id.rl_sort_list);
        ViewGroup banner = list.findViewById(R.id.iv_promote);
        ViewGroup ranks = list.findViewById(R.id.ll_rank_layout);
        TextView ticker = list.findViewById(R.id.tv_notice_consultant_name);
        // All five conditions must hold at once: five categories, three banner pages, three
        // ranking panels, at least three rows past the headers, and a ticker no longer showing
        // that name.
        Robo.waitFor("the tab's data", () -> sorts.getAdapter().getItemCount() == 5 && banner.getChildCount() == 3
                && ranks.getChildCount() == 3 && list.getCount() - list.getHeaderViewsCount() >= 3
                && !"李明".equals(ticker.getText().toString()));
        // One known review must be among the laid-out rows and another must be absent.
        List<String> reviews = texts(list, R.id.tv_evaluation);
        assertTrue(reviews.contains("第二次找林老师了，依旧很专业。"));
        assertFalse(reviews.contains("还可以，回复稍慢。"));

        // The second category chip carries its UID to the results screen; started consumes that
        // intent, so the next check sees the banner's start.
        click(sorts.getChildAt(1));
        assertEquals("p2", started(SearchResponseActivity.class).getStringExtra("CLASSIFICATION_UID"));
        // Banner links: 1 the coupon hall, 2 a category, 3 a counselor.
        click(banner.getChildAt(0));
        started(GetCouponActivity.class);
        click(banner.getChildAt(1));
        assertEquals("p2", started(SearchResponseActivity.class).getStringExtra("CLASSIFICATION_UID"));
        // The third banner opens counselor details; the entity travels as a serializable extra
        // read by counselorOf.
        click(banner.getChildAt(2));
        assertEquals("t1002", counselorOf(started(ConsultantDetailsActivity.class)));

        // The first ranking panel is checked for its title, its more link and its first three
        // names.
        View rank = ranks.getChildAt(0);
        assertEquals("情感榜", text(rank, R.id.tv_rank_title));
        click(rank.findViewById(R.id.tv_rank_more));
        // The more link passes the ranking's key under RANK; the results screen is only checked by
        // intent, not started.
        assertEquals("k1", started(SearchResponseActivity.class).getStringExtra("RANK"));
        RecyclerView rankList = rank.findViewById(R.id.rv_rank);
        assertEquals(List.of("林清", "苏晴", "何静"), texts(rankList, R.id.tv_image_text));
        // Gold, silver and bronze badges on the first three.
        int[] colors = {0xfff5c242, 0xffc0c0c0, 0xffcd7f32};
        for (int i = 0; i < 3; i++) {
            ImageView badge = rankList.getChildAt(i).findViewById(R.id.iv_image_decoration);
            // Each badge image loads asynchronously, so the drawable is awaited until it is a
            // BitmapDrawable before a pixel is read.
            Robo.waitFor("badge " + i, () -> badge.getDrawable() instanceof BitmapDrawable);
            Bitmap bitmap = ((BitmapDrawable) badge.getDrawable()).getBitmap();
            // The centre pixel is sampled, and the ARGB ints are then compared one byte at a time.
            int pixel = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
            // Decoding into a reused bitmap may move a channel by some steps; any two of the three
            // colours differ by more than 48 in some channel.
            for (int shift = 0; shift < 32; shift += 8) {
                // Shifts 0, 8, 16 and 24 pick blue, green, red and alpha, each allowed to be off
                // by 24. Gold against silver: red 0xf5 (245) and 0xc0 (192) differ by 53, so no
                // pixel passes both.
                assertEquals(colors[i] >>> shift & 0xff, pixel >>> shift & 0xff, 24);
            }
        }
        // The second rank row opens the second-ranked counselor's details.
        click(rankList.getChildAt(1));
        assertEquals("t1003", counselorOf(started(ConsultantDetailsActivity.class)));
        click(list.findViewById(R.id.tv_user_comment_more));
        // The consultation tab's more link sends no counselor ID, so the extra is null.
        assertNull(started(UserAllEvaluationActivity.class).getStringExtra("USER_EVALUATION"));

        // A review without a counselor, drawn in a row that showed one, shows no counselor card.
        UserEvaluationEntity bare = new UserEvaluationEntity();
        // Only the phone is set; every counselor field stays unset, which is the case under test.
        bare.setUserPhone("13800000002");
        ((AdvisoryEvaluationListAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter())
                .setDatas(new ArrayList<>(List.of(bare)));
        // The row's index skips the header views; laying out again rebinds it with the bare
        // review.
        View row = laidOut(list).getChildAt(list.getHeaderViewsCount());
        assertEquals(View.GONE, row.findViewById(R.id.cl_consultant).getVisibility());

        // The ticker's orders answer after the tab stopped: no ticker runs until it resumes.
        screen.pause().stop().restart().resume().pause().stop();
        // Clearing the text first means any later write by the ticker would show; the wait uses
        // System.currentTimeMillis, the wall clock, so it passes only after 1.5 s of real time.
        ticker.setText("");
        long end = System.currentTimeMillis() + 1500;
        Robo.waitFor("the answer", () -> System.currentTimeMillis() > end);
        assertEquals("", ticker.getText().toString());
        // Resuming again must restart the ticker, which writes a non-empty name.
        screen.restart().resume();
        Robo.waitFor("the ticker again", () -> !ticker.getText().toString().isEmpty());
    }

    @Test
    public void hotRecommendationShowsItsTextAndCounselors() {
        // Robo.start returns the started activity; the hot list sits on the screen shown first.
        MainActivity main = Robo.start(intent(MainActivity.class));
        RecyclerView hot = main.findViewById(R.id.rv_hot_list);
        Robo.waitFor("recommendations", () -> hot.getAdapter().getItemCount() == 3);
        // The second recommendation is tapped, and Robo.next yields the details screen that tap
        // started.
        click(laidOut(hot).getChildAt(1));
        HotRecommendDetailsActivity details = Robo.next(HotRecommendDetailsActivity.class);
        RecyclerView list = details.findViewById(R.id.rv_topic_consultant);
        Robo.waitFor("its counselors", () -> list.getAdapter().getItemCount() == 3);
        // Advances the main looper clock by 200 ms, running tasks posted with a delay up to then,
        // before the title is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("如何面对职场压力", text(details.getWindow().getDecorView(), R.id.title));
        // Three adapter items give two names: texts skips the item without a name view, and the
        // web content view is found inside the same list.
        assertEquals(List.of("周远", "陈默"), texts(list, R.id.tv_consultant_name));
        WebView web = list.findViewById(R.id.web_content);
        // getLastLoadDataWithBaseURL records the HTML given to loadDataWithBaseURL; the check
        // matches a substring of it.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("列出压力来源"));
        // The third child is a counselor row, and tapping it opens that counselor's details.
        click(list.getChildAt(2));
        assertEquals("t1004", counselorOf(started(ConsultantDetailsActivity.class)));
    }

    @Test
    public void searchKeepsHistoryAndOpensResults() {
        MainActivity main = Robo.start(intent(MainActivity.class));
        click(main.findViewById(R.id.tv_search));
        SearchActivity search = Robo.next(SearchActivity.class);
        RecyclerView hot = search.findViewById(R.id.rv_hot_search);
        Robo.waitFor("hot searches", () -> hot.getAdapter().getItemCount() == 4);
        // The history panel stays hidden while no search has been stored.
        assertEquals(View.GONE, search.findViewById(R.id.cl_history).getVisibility());
        search.<EditText>findViewById(R.id.et_input_search).setText("情感");
        // Searching finishes the search screen and starts the plain results screen; listed starts
        // that intent itself, since started only reads it.
        click(search.findViewById(R.id.tv_search));
        assertTrue(search.isFinishing());
        Intent query = started(SearchJustResponseActivity.class);
        assertEquals(List.of("林清", "何静"), listed(query, 2));

        // The main screen stays alive under the finished search screen, so its search box can be
        // tapped again.
        click(main.findViewById(R.id.tv_search));
        search = Robo.next(SearchActivity.class);
        search.<EditText>findViewById(R.id.et_input_search).setText("周");
        click(search.findViewById(R.id.tv_search));
        assertEquals("周", started(SearchJustResponseActivity.class).getStringExtra("SEARCH"));

        click(main.findViewById(R.id.tv_search));
        search = Robo.next(SearchActivity.class);
        assertEquals(View.VISIBLE, search.findViewById(R.id.cl_history).getVisibility());
        // History lists the newest search first.
        assertEquals(List.of("周", "情感"), texts(search.findViewById(R.id.rv_history), R.id.tv_history));
        // A tapped entry searches again and moves to the front for the next time.
        click(search.<RecyclerView>findViewById(R.id.rv_history).getChildAt(1).findViewById(R.id.tv_history));
        assertEquals("情感", started(SearchJustResponseActivity.class).getStringExtra("SEARCH"));
        click(main.findViewById(R.id.tv_search));
        search = Robo.next(SearchActivity.class);
        assertEquals(List.of("情感", "周"), texts(search.findViewById(R.id.rv_history), R.id.tv_history));
        // Clearing history asks through a TextDialog; confirming hides the panel and stores an
        // empty string under HISTORY.
        click(search.findViewById(R.id.iv_delete_history));
        Dialog ask = dialog(TextDialog.class);
        click(ask.findViewById(R.id.tv_confirm));
        assertEquals(View.GONE, search.findViewById(R.id.cl_history).getVisibility());
        assertEquals("", SpUtil.getInstance().getString("HISTORY"));
        // Shown again, the same dialog still answers its buttons.
        ask.show();
        click(ask.findViewById(R.id.tv_cancel));
        assertFalse(ask.isShowing());
        // The hot list is looked up again and awaited, then its first entry opens the topic
        // results with its ID under SEARCH_HOT.
        RecyclerView hotAgain = search.findViewById(R.id.rv_hot_search);
        Robo.waitFor("hot searches", () -> hotAgain.getAdapter().getItemCount() == 4);
        click(laidOut(hotAgain).getChildAt(0));
        Intent topic = started(SearchResponseActivity.class);
        assertEquals("h1", topic.getStringExtra("SEARCH_HOT"));
        assertEquals(List.of("林清", "苏晴"), listed(topic, 2));

        // An empty search is harmless: no name is sent, every counselor is listed.
        click(main.findViewById(R.id.tv_search));
        search = Robo.next(SearchActivity.class);
        // No text is entered before the tap, so the query is empty and all five counselors must
        // come back.
        click(search.findViewById(R.id.tv_search));
        assertEquals(5, listed(started(SearchJustResponseActivity.class), 5).size());
    }

    @Test
    public void counselorListsFilterSortAndPage() {
        // The home tab keeps the categories that the classification dialog offers.
        Robo.start(intent(MainActivity.class));
        // Waits on SpUtil rather than on a view, since the stored string is what later screens
        // read; an empty string means nothing stored yet.
        Robo.waitFor("categories kept", () -> !SpUtil.getInstance().getString("PROJECT_ITEM").isEmpty());
        // A ranking key and a coupon ID each narrow the list to two counselors.
        assertEquals(List.of("苏晴", "陈默"), listed(intent(SearchResponseActivity.class).putExtra("RANK", "k3"), 2));
        assertEquals(List.of("林清", "苏晴"), listed(intent(SearchResponseActivity.class).putExtra("COUPON_ID", "cp3"), 2));

        // The category arrives by name for the header and by UID for the query.
        Intent category = intent(SearchResponseActivity.class).putExtra("IS_CLASSIFICATION", true)
                .putExtra("CLASSIFICATION", "事业").putExtra("CLASSIFICATION_UID", "p2");
        SearchResponseActivity screen = Robo.start(category);
        RecyclerView list = screen.findViewById(R.id.rv_hot_search);
        // Waits on the names themselves, not a count, because the first page's order matters.
        Robo.waitFor("the category", () -> texts(list, R.id.tv_consultant_name).equals(List.of("周远", "陈默")));
        assertEquals("事业", text(screen.getWindow().getDecorView(), R.id.tv_classification));

        // The sort dialog's five names are awaited before tapping; the third picks the
        // cheapest-first order, which the sort button then shows.
        click(screen.findViewById(R.id.tv_sort));
        RecyclerView sorts = dialog(ConsultantSortDialog.class).findViewById(R.id.rl_dialog_text_list);
        Robo.waitFor("sort names", () -> sorts.getAdapter().getItemCount() == 5);
        click(laidOut(sorts).getChildAt(2));
        assertEquals("价格最低", text(screen.getWindow().getDecorView(), R.id.tv_sort));
        Robo.waitFor("cheapest first", () -> texts(list, R.id.tv_consultant_name).equals(List.of("陈默", "周远")));

        // Lets the double-tap guard lapse, since the sort and filter buttons are tapped on the
        // same screen.
        pause();
        click(screen.findViewById(R.id.tv_filter));
        Dialog filter = dialog(FilterDialog.class);
        RecyclerView labels = laidOut(filter.findViewById(R.id.rl_label));
        // The sixth label must be the expected one before tapping; ticking it and confirming
        // narrows the category to one counselor.
        assertEquals("心理疏导", text(labels.getChildAt(5), R.id.cb_label));
        click(labels.getChildAt(5));
        click(filter.findViewById(R.id.tv_confirm));
        Robo.waitFor("the label filter", () -> texts(list, R.id.tv_consultant_name).equals(List.of("周远")));

        // Nobody in 运势 has that label: the old rows go and the hint shows.
        pause();
        click(screen.findViewById(R.id.tv_classification));
        click(laidOut(dialog(ClassificationDialog.class).<RecyclerView>findViewById(R.id.rl_dialog_text_list)).getChildAt(4));
        // Both conditions are awaited together, so stale rows or a hidden hint each fail the wait.
        Robo.waitFor("no counselor", () -> texts(list, R.id.tv_consultant_name).isEmpty()
                && screen.findViewById(R.id.default_view).getVisibility() == View.VISIBLE);

        pause();
        click(screen.findViewById(R.id.tv_classification));
        Dialog classification = dialog(ClassificationDialog.class);
        RecyclerView categories = laidOut(classification.findViewById(R.id.rl_dialog_text_list));
        // Entry 0 is the all-categories choice and entry 1 the first stored category; picking
        // entry 0 lifts the category, and the button reads the all-categories text.
        assertEquals("全部分类", ((TextView) categories.getChildAt(0)).getText().toString());
        assertEquals("感情", ((TextView) categories.getChildAt(1)).getText().toString());
        click(categories.getChildAt(0));
        Robo.waitFor("all categories", () -> texts(list, R.id.tv_consultant_name).equals(List.of("周远", "林清")));
        assertEquals("全部分类", text(screen.getWindow().getDecorView(), R.id.tv_classification));

        // Paging: the next page (empty) adds nothing, a refresh replaces the first page.
        SmartRefreshLayout refresh = screen.findViewById(R.id.refreshLayout);
        // Each paging call is awaited until the layout leaves its loading or refreshing state
        // before the next is made.
        refresh.autoLoadMore();
        Robo.waitFor("the next page", () -> !refresh.isLoading());
        refresh.autoRefresh();
        Robo.waitFor("the refresh", () -> !refresh.isRefreshing());
        // After an empty next page and a refresh, the same two names remain, neither doubled nor
        // lost.
        assertEquals(List.of("周远", "林清"), texts(list, R.id.tv_consultant_name));

        // A labelled row drawn again for a counselor without labels, then for one with two flags.
        screen.setIsRefresh(true);
        screen.setListData(tagged(new ArrayList<>(), null, null));
        assertEquals(View.GONE, tagShown(list));
        screen.setIsRefresh(true);
        screen.setListData(tagged(null, "占星", "流年运势"));
        assertEquals(View.VISIBLE, tagShown(list));

        // Shown again, the same panels still answer their buttons.
        classification.show();
        click(classification.findViewById(R.id.tv_cancel));
        assertFalse(classification.isShowing());
        filter.show();
        click(filter.findViewById(R.id.tv_confirm));
        assertFalse(filter.isShowing());

        // Without a network the first page fails; the next load asks for that page again.
        long failed = Robo.logged("搜索加载失败");
        Robo.offline();
        SearchResponseActivity offline = Robo.start(intent(SearchResponseActivity.class).putExtra("RANK", "k3"));
        Robo.waitFor("the failed page", () -> Robo.logged("搜索加载失败") > failed);
        Robo.online();
        // Back online, a load-more must fetch the first page, not a second, so the ranking's two
        // names appear.
        offline.<SmartRefreshLayout>findViewById(R.id.refreshLayout).autoLoadMore();
        RecyclerView again = offline.findViewById(R.id.rv_hot_search);
        Robo.waitFor("the first page", () -> texts(again, R.id.tv_consultant_name).equals(List.of("苏晴", "陈默")));
    }

    @Test
    public void counselorDetailsShowProfileRatingsTagsAndReviews() {
        ConsultantDetailsActivity details = Robo.start(detailsOf("t1001"));
        ListView list = details.findViewById(R.id.rv_evaluation_list);
        // Two header views plus at least two review rows make getCount at least 4.
        Robo.waitFor("profile and reviews", () -> list.getHeaderViewsCount() == 2 && list.getCount() >= 4);
        laidOut(list);
        // text() finds the first match depth-first, which here lies inside the header views.
        assertEquals("林清", text(list, R.id.tv_consultant_name));
        assertEquals("8年", text(list, R.id.tv_work_time));
        assertEquals("5.0", text(list, R.id.tv_consultant_quality_value));
        ViewGroup labels = list.findViewById(R.id.rv_label_list);
        // Labels and fields are counted as laid-out children, three each, and the first text of
        // each is checked.
        assertEquals(3, labels.getChildCount());
        assertEquals("温柔", ((TextView) labels.getChildAt(0)).getText().toString());
        ViewGroup fields = list.findViewById(R.id.rv_field_list);
        assertEquals(3, fields.getChildCount());
        assertEquals("情感挽回", ((TextView) fields.getChildAt(0)).getText().toString());
        List<String> reviews = texts(list, R.id.tv_evaluation);
        assertTrue(reviews.contains("老师很耐心，帮我理清了思路。"));
        assertTrue(reviews.contains("第二次找林老师了，依旧很专业。"));
        assertTrue(texts(list, R.id.tv_consultant_reply_content).contains("谢谢你的认可。"));
        assertEquals("购买TA的服务", text(details.getWindow().getDecorView(), R.id.tv_buy_service));
        // the embedded page loads no insecure content
        WebView page = (WebView) list.<ViewGroup>findViewById(R.id.web_details).getChildAt(0);
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, page.getSettings().getMixedContentMode());
        // The more link passes this counselor's ID under USER_EVALUATION.
        click(list.findViewById(R.id.tv_evaluation_more));
        assertEquals("t1001", started(UserAllEvaluationActivity.class).getStringExtra("USER_EVALUATION"));
    }

    @Test
    public void detailsRateQualityByConsultStarsAndSpeedByReplyStars() throws Exception {
        // Expected averages are read before the screen opens, so the check holds for whatever
        // stars are stored.
        JsonObject stars = get("/v1/counselor/myComment?counselor_id=t1002");
        ConsultantDetailsActivity details = Robo.start(detailsOf("t1002"));
        ListView list = details.findViewById(R.id.rv_evaluation_list);
        Robo.waitFor("ratings", () -> list.getHeaderViewsCount() == 2);
        laidOut(list);
        // String.format with %.1f rounds half up in the default locale: an average of 4.25 gives
        // "4.3", and 5 gives "5.0".
        assertEquals(String.format("%.1f", stars.get("avg_consult_star").getAsFloat()),
                text(list, R.id.tv_consultant_quality_value));
        assertEquals(String.format("%.1f", stars.get("avg_reply_star").getAsFloat()),
                text(list, R.id.tv_consultant_speed_value));
    }

    @Test
    public void followFromDetailsAndUnfollowInMyFollows() {
        // Robo.signIn precedes the direct follow calls, which pass Constants.token; two counselors
        // are followed before any screen opens.
        Robo.signIn();
        Robo.call("/v1/customer/follow", Map.of("counselor_id", "t1002"), Constants.token);
        Robo.call("/v1/customer/follow", Map.of("counselor_id", "t1003"), Constants.token);

        ConsultantDetailsActivity details = Robo.start(detailsOf("t1001"));
        ListView list = details.findViewById(R.id.rv_evaluation_list);
        Robo.waitFor("the details", () -> list.getHeaderViewsCount() == 2);
        CheckBox follow = details.findViewById(R.id.checkBox);
        // t1001 is not followed yet, so the box starts unchecked; tapping follows and a toast
        // confirms.
        assertFalse(follow.isChecked());
        click(follow);
        Robo.waitFor("followed", () -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));

        ConsultantDetailsActivity followed = Robo.start(detailsOf("t1003"));
        ListView followedList = followed.findViewById(R.id.rv_evaluation_list);
        Robo.waitFor("the details", () -> followedList.getHeaderViewsCount() == 2);
        CheckBox unfollow = followed.findViewById(R.id.checkBox);
        // t1003 was followed by the direct call, so its box starts checked; after tapping, the tip
        // is searched in the view tree rather than as a toast.
        assertTrue(unfollow.isChecked());
        click(unfollow);
        Robo.waitFor("unfollowed", () -> shows(followed.getWindow().getDecorView(), "取消关注"));

        // My follows, as the Me tab opens it: newest first; unfollowing asks first.
        MeAttentionActivity mine = Robo.start(intent(MeAttentionActivity.class));
        RecyclerView rows = mine.findViewById(R.id.rv_attention_list);
        Robo.waitFor("my follows", () -> rows.getAdapter().getItemCount() == 2);
        // Two follows remain, t1001 and t1002, with the newest follow first; t1003 was removed
        // above.
        assertEquals(List.of("林清", "周远"), texts(rows, R.id.tv_consultant_name));
        // Unfollowing the first row asks through a TextDialog, whose confirm button must read the
        // expected label.
        click(rows.getChildAt(0).findViewById(R.id.tv_un_attention));
        TextView confirm = dialog(TextDialog.class).findViewById(R.id.tv_confirm);
        assertEquals("确定", confirm.getText().toString());
        click(confirm);
        Robo.waitFor("one follow left", () -> rows.getAdapter().getItemCount() == 1);
        assertEquals(List.of("周远"), texts(rows, R.id.tv_consultant_name));
        // The remaining row opens t1002's details.
        click(rows.getChildAt(0));
        assertEquals("t1002", counselorOf(started(ConsultantDetailsActivity.class)));

        // The row drawn again for a counselor without labels, then for one with two flags.
        mine.setListData(tagged(new ArrayList<>(), null, null), true);
        assertEquals(View.GONE, tagShown(rows));
        mine.setListData(tagged(null, "占星", "流年运势"), true);
        assertEquals(View.VISIBLE, tagShown(rows));

        // Without a network the first page fails; the next load asks for that page again.
        long failed = Robo.logged("关注列表加载失败");
        Robo.offline();
        MeAttentionActivity offline = Robo.start(intent(MeAttentionActivity.class));
        Robo.waitFor("the failed page", () -> Robo.logged("关注列表加载失败") > failed);
        Robo.online();
        offline.<SmartRefreshLayout>findViewById(R.id.refreshLayout).autoLoadMore();
        RecyclerView again = offline.findViewById(R.id.rv_attention_list);
        // One follow remains, so the reloaded first page holds one row.
        Robo.waitFor("my follow", () -> again.getAdapter().getItemCount() == 1);
    }

    @Test
    public void allReviewsOfOneCounselorAndOfEveryone() {
        // USER_EVALUATION limits the reviews to t1001: two of its reviews appear and one for
        // another counselor does not.
        UserAllEvaluationActivity one = Robo.start(intent(UserAllEvaluationActivity.class)
                .putExtra("USER_EVALUATION", "t1001"));
        ListView list = one.findViewById(R.id.rv_evaluation_list);
        Robo.waitFor("the counselor's reviews", () -> list.getCount() >= 2);
        List<String> reviews = texts(list, R.id.tv_evaluation);
        assertTrue(reviews.contains("老师很耐心，帮我理清了思路。"));
        assertTrue(reviews.contains("第二次找林老师了，依旧很专业。"));
        assertFalse(reviews.contains("建议很实用，准备按计划试试。"));
        // The count is kept so that the next, empty page can be shown to add no rows.
        int count = list.getCount();
        SmartRefreshLayout refresh = one.findViewById(R.id.refreshLayout);
        refresh.autoLoadMore();
        Robo.waitFor("the next page", () -> !refresh.isLoading());
        assertEquals(count, list.getCount());

        // The consultation tab's "more" passes no counselor: every review.
        UserAllEvaluationActivity all = Robo.start(intent(UserAllEvaluationActivity.class));
        ListView allList = all.findViewById(R.id.rv_evaluation_list);
        // At least five rows are awaited, including the review left out of the single counselor's
        // list.
        Robo.waitFor("every review", () -> allList.getCount() >= 5);
        assertTrue(texts(allList, R.id.tv_evaluation).contains("建议很实用，准备按计划试试。"));
    }
}
