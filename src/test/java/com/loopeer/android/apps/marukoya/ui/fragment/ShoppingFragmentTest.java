/*
 * End-to-end Robolectric tests of MainActivity's shopping tab against the HTTP server whose base
 * URL ServerRule gives. They cover the home list's paging, refresh and banners; the like, collect
 * and share buttons on a product card; the daily punch; and the inner web page's login prompt.
 * Every check that depends on a response goes through waitFor, which alternates advancing the main
 * looper with real sleeps until a condition holds. call runs an API observable the same way, so
 * assertions can compare what the UI shows with what the server now holds. Card buttons are found
 * by child index inside the card's action bar, which ties the tests to that layout's order.
 */
package com.loopeer.android.apps.marukoya.ui.fragment;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.loopeer.android.apps.marukoya.R;
import com.loopeer.android.apps.marukoya.api.ResultTransformer;
import com.loopeer.android.apps.marukoya.api.repository.CollectionRepository;
import com.loopeer.android.apps.marukoya.api.service.CategoryApis;
import com.loopeer.android.apps.marukoya.api.service.UserApis;
import com.loopeer.android.apps.marukoya.model.Account;
import com.loopeer.android.apps.marukoya.model.Category;
import com.loopeer.android.apps.marukoya.model.Gender;
import com.loopeer.android.apps.marukoya.model.ProductDetail;
import com.loopeer.android.apps.marukoya.model.SharePlatform;
import com.loopeer.android.apps.marukoya.server.ServerRule;
import com.loopeer.android.apps.marukoya.shadow.ShadowRealTabHost;
import com.loopeer.android.apps.marukoya.ui.activity.InnerWebActivity;
import com.loopeer.android.apps.marukoya.ui.activity.LoginActivity;
import com.loopeer.android.apps.marukoya.ui.activity.MainActivity;
import com.loopeer.android.apps.marukoya.util.AccountManager;
import com.loopeer.android.librarys.autolooppager.AutoLoopLayout;
import com.ralmebex.data.ApiResponse;
import com.ralmebex.ui.adapter.BaseFooterAdapter;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The shopping home, product cards and the inner web page, against the server stand-in.
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowRealTabHost.class, ShadowRealTabHost.ShadowRealTabSpec.class})
public class ShoppingFragmentTest {

    @ClassRule
    public static final ServerRule server = new ServerRule();

    @Before
    public void loggedOut() {
        // Tests that need an account log in themselves through login() after this runs.
        AccountManager.logout();
    }

    @Test
    public void homeShowsBannersAndTabs_pagesAndRefreshesTheList_bannersAndGuestLikeOpenTheirPages() {
        AppCompatActivity activity = start();
        TabLayout tabs = find(activity.getWindow().getDecorView(), TabLayout.class);
        // The categories are fetched from the server here, so the expected tab count and names
        // follow whatever it returns instead of being fixed in the test.
        List<Category> categories = call(CategoryApis.CategoryApi.getCategories());
        // One tab per category plus the leading tab whose title is checked next; categories then
        // start at index 1.
        waitFor(() -> tabs.getTabCount() == categories.size() + 1);
        assertEquals("推荐", tabs.getTabAt(0).getText().toString());
        assertEquals(categories.get(0).name, tabs.getTabAt(1).getText().toString());

        RecyclerView list = recommendationList(activity);
        // products() leaves out the footer row, so 10 is the first page's product count.
        waitFor(() -> products(list) == 10);
        Application app = RuntimeEnvironment.getApplication();
        // Child 7 of the action bar is the like button, as the card test's colour check shows; for
        // a guest a click must open login instead of liking.
        actionBar(list, 0).getChildAt(7).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Scrolling to the last row makes the list load its next page. A count of 12 means the
        // second page added two products, and the refresh below brings the list back to the first
        // page's 10.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> products(list) == 12);
        // The swipe listener is read from SwipeRefreshLayout's private mListener field and called
        // directly; this runs the same refresh a pull would, and ties the test to that field name.
        SwipeRefreshLayout.OnRefreshListener pull = ReflectionHelpers.getField(
                activity.findViewById(R.id.swipe_refresh_layout), "mListener");
        pull.onRefresh();
        waitFor(() -> products(list) == 10);

        // The AutoLoopLayout's first child is taken as its ViewPager, and its three child views
        // are the banners clicked below.
        ViewPager banners = (ViewPager) find(activity.getWindow().getDecorView(), AutoLoopLayout.class).getChildAt(0);
        assertEquals(3, banners.getChildCount());
        Set<String> opened = new HashSet<>();
        for (int i = 0; i < banners.getChildCount(); i++) {
            banners.getChildAt(i).performClick();
            Intent intent = shadowOf(app).getNextStartedActivity();
            // An explicit intent is recorded as its short class name plus the value of the first
            // key in its extras, e.g. ".ui.activity.ProductDetailActivity 7". Any other intent is
            // recorded as its action and data URI. The first-key lookup is only meaningful when
            // the intent carries one extra.
            opened.add(intent.getComponent() != null
                    ? intent.getComponent().getShortClassName() + " " + intent.getExtras().get(intent.getExtras().keySet().iterator().next())
                    : intent.getAction() + " " + intent.getDataString());
        }
        assertTrue(opened.contains(".ui.activity.ProductDetailActivity 7"));
        assertTrue(opened.contains(".ui.activity.InnerWebActivity " + server.getBaseUrl() + "pages/spring"));
        // A banner with an outer link leaves the app through a plain view intent instead of an
        // activity of its own.
        assertTrue(opened.contains(Intent.ACTION_VIEW + " https://www.taobao.com"));
    }

    @Test
    public void cardLikesAndUnlikes_collects_sharesThroughWechat_copiesTheLink() {
        // Logs in with a union id of its own, different from the punch test's.
        login("home_cards");
        AppCompatActivity activity = start();
        RecyclerView list = recommendationList(activity);
        waitFor(() -> products(list) == 10);
        ProductDetail product = ((BaseFooterAdapter<ProductDetail>) list.getAdapter()).getItem(0);
        // The count before any click. A like must show and store one more, and the unlike must
        // restore this value both on screen and on the server.
        int likes = product.likeCount;

        actionBar(list, 0).getChildAt(7).performClick();
        waitFor(() -> likeCount(list).equals(String.valueOf(likes + 1)));
        // The liked button's drawable must be a GradientDrawable in 0xffff5a5f; the cast itself
        // fails if the button shows another drawable type.
        assertEquals(0xffff5a5f, ((GradientDrawable) ((ImageButton) actionBar(list, 0).getChildAt(7)).getDrawable()).getColor().getDefaultColor());
        assertEquals(likes + 1, call(CollectionRepository.INSTANCE.getProduct(product.id)).likeCount);
        actionBar(list, 0).getChildAt(7).performClick();
        waitFor(() -> likeCount(list).equals(String.valueOf(likes)));
        assertEquals(likes, call(CollectionRepository.INSTANCE.getProduct(product.id)).likeCount);

        // Child 2 is the collect button; the server's collection list must then hold exactly this
        // product.
        actionBar(list, 0).getChildAt(2).performClick();
        waitFor(() -> call(CollectionRepository.INSTANCE.getCollections()).size() == 1);
        assertEquals(product.id, call(CollectionRepository.INSTANCE.getCollections()).get(0).id);

        // Only a rise in the profile's credits after the first share channel is checked, not its
        // size.
        int credits = call(UserApis.UserApi.getProfile()).credits;
        ViewGroup channels = shareDialog(list);
        channels.getChildAt(0).performClick();
        waitFor(() -> call(UserApis.UserApi.getProfile()).credits > credits);

        // The dialog is opened again for the last channel, the copy action, which must put the
        // product's share URL on the clipboard as a URI item. The index reuses the child count of
        // the first dialog's grid.
        shareDialog(list).getChildAt(channels.getChildCount() - 1).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(product.shareUrl, clipboard.getPrimaryClip().getItemAt(0).getUri().toString());
    }

    @Test
    public void punchAddsCreditsOnceADayWithTheServersMessage() {
        // Keeps the credits that login reported, so the first punch is judged by a rise over them.
        int credits = login("home_punch").credits;
        AppCompatActivity activity = start();
        View punch = activity.findViewById(R.id.punch_button);
        // Runs pending main-thread work so the tab has finished starting before the button is
        // clicked.
        idle();

        punch.performClick();
        waitFor(() -> AccountManager.getAccount().credits > credits);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("签到成功"));
        int punched = AccountManager.getAccount().credits;

        // A second punch on the same day must show the already-punched message and leave the
        // credits as they were after the first.
        punch.performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("今天已经签到过了"));
        assertEquals(punched, AccountManager.getAccount().credits);
    }

    @Test
    public void innerPageLoadsItsUrlAndAsksAGuestToLogInWhereItNeedsLogin() {
        Application app = RuntimeEnvironment.getApplication();
        // launch only starts an intent on the application, so the test takes that intent from the
        // shadow and builds the activity itself.
        InnerWebActivity.launch(app, server.getBaseUrl() + "pages/credits");
        InnerWebActivity page = Robolectric.buildActivity(InnerWebActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals(server.getBaseUrl() + "pages/credits", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        // The login request comes after the page load, so the test waits for any started activity
        // before checking which one it is.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    // Child 0 of the first card's action bar opens the share dialog. After idling, the channel
    // grid is taken from the latest dialog Robolectric recorded.
    private static ViewGroup shareDialog(RecyclerView list) {
        actionBar(list, 0).getChildAt(0).performClick();
        idle();
        return (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.gridLayout);
    }

    // The union id is passed twice and names the account on the server; the returned account is
    // then handed to AccountManager so the app runs as that user.
    private static Account login(String unionId) {
        Account account = call(UserApis.UserApi.login(SharePlatform.WECHAT, unionId, unionId, null, Gender.UNKNOWN));
        AccountManager.login(account);
        return account;
    }

    // the main tabs, opening on the shopping tab
    private static AppCompatActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    // Waits until the shopping fragment has child fragments, then takes the first as the
    // recommendation CategoryFragment and returns its inner RecyclerView.
    private static RecyclerView recommendationList(AppCompatActivity activity) {
        ShoppingFragment shopping = (ShoppingFragment) activity.getSupportFragmentManager().findFragmentByTag("SHOPPING");
        waitFor(() -> shopping.getChildFragmentManager().getFragments() != null);
        CategoryFragment recommendation = (CategoryFragment) shopping.getChildFragmentManager().getFragments().get(0);
        return recommendation.getRecycler().getRecyclerView();
    }

    // Row count minus the footer when it is shown, e.g. 11 rows with a footer give 10 products.
    private static int products(RecyclerView list) {
        BaseFooterAdapter<?> adapter = (BaseFooterAdapter<?>) list.getAdapter();
        return adapter.getItemCount() - (adapter.hasFooter() ? 1 : 0);
    }

    // Idles first so the row is bound. findViewHolderForAdapterPosition gives null for an unbound
    // row, so position must be laid out. Child 4 of the row is the action bar the tests index: 0
    // share, 2 collect, 7 like, 9 like count.
    private static ViewGroup actionBar(RecyclerView list, int position) {
        idle();
        return (ViewGroup) ((ViewGroup) list.findViewHolderForAdapterPosition(position).itemView).getChildAt(4);
    }

    private static String likeCount(RecyclerView list) {
        return ((TextView) actionBar(list, 0).getChildAt(9)).getText().toString();
    }

    // Runs the request through the app's ResultTransformer and waits for its first value. The
    // value is wrapped in an array so that a null result still counts as having arrived.
    private static <T> T call(Observable<ApiResponse<T>> request) {
        AtomicReference<Object[]> result = new AtomicReference<>();
        ResultTransformer.applySchedulers(request).subscribe(value -> result.set(new Object[] {value}));
        waitFor(() -> result.get() != null);
        @SuppressWarnings("unchecked") T value = (T) result.get()[0];
        return value;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Up to 250 rounds of 20 ms of looper time plus a 20 ms real sleep, about five seconds of real
    // time, before the final assertion fails. Advancing the looper runs posted main-thread work,
    // and sleeping gives other threads time. An interrupt becomes an AssertionError.
    private static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }

    // Depth-first search that checks the view itself before its children and returns the first
    // match of the type, or null if none is found.
    private static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
