/*
 * Robolectric tests of the app's launch path. On a first launch the splash forwards to the guide,
 * and on later launches it goes to the main tabs. The guide's start button opens the four-tab main
 * screen, a guest touching the collection tab is sent to login, and two quick taps on the shopping
 * tab post one DefaultSettings event. Each test builds its activities itself and reads the intents
 * they try to start from Robolectric shadows, then builds the next activity from that intent by
 * hand.
 */
package com.loopeer.android.apps.marukoya.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TabHost;
import android.widget.TabWidget;

import com.loopeer.android.apps.marukoya.R;
import com.loopeer.android.apps.marukoya.analytics.EventTracker;
import com.loopeer.android.apps.marukoya.event.DefaultSettings;
import com.loopeer.android.apps.marukoya.server.ServerRule;
import com.loopeer.android.apps.marukoya.shadow.ShadowRealTabHost;
import com.loopeer.android.apps.marukoya.ui.fragment.ShoppingFragment;
import com.loopeer.android.apps.marukoya.util.AccountManager;
import com.loopeer.android.apps.marukoya.util.FirstLaunchPrefs;
import com.loopeer.android.apps.marukoya.util.RxBus;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowRealTabHost.class, ShadowRealTabHost.ShadowRealTabSpec.class})
public class StartTest {

    // Static, so JUnit applies the rule once around the whole class rather than around each test;
    // JUnit requires a @ClassRule field to be public and static.
    @ClassRule
    public static final ServerRule server = new ServerRule();

    @Before
    public void loggedOut() {
        // Runs before every test so no account from an earlier test carries over; the
        // collection-tab test relies on starting as a guest.
        AccountManager.logout();
    }

    @Test
    public void firstStartShowsTheGuideAndEnteringItLeadsToTheTabs() {
        // Robolectric gives each test fresh shared preferences, so nothing has marked a launch yet
        // and the splash must route to the guide.
        Intent guide = startFromSplash();
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());

        GuideActivity guideActivity = Robolectric.buildActivity(GuideActivity.class, guide).setup().get();
        ViewPager pager = (ViewPager) guideActivity.findViewById(R.id.guide_pager);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        // The pager may hold several pages as children in no set order, so the loop clicks only
        // the page whose start view is visible, not a fixed child.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View start = pager.getChildAt(i).findViewById(R.id.guide_start);
            if (start.getVisibility() == View.VISIBLE) start.performClick();
        }
        // getNextStartedActivity removes the intent from the shadow's queue; passing it to
        // buildActivity gives MainActivity the same extras the guide set.
        Intent main = shadowOf(guideActivity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(guideActivity.isFinishing());
        // Entering from the guide must clear the first-launch flag; the next test relies on this
        // flag to skip the guide.
        assertFalse(FirstLaunchPrefs.isFirstLaunch(guideActivity));

        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        assertEquals(4, ((TabWidget) mainActivity.findViewById(android.R.id.tabs)).getTabCount());
        assertTrue(mainActivity.getSupportFragmentManager().findFragmentByTag("SHOPPING") instanceof ShoppingFragment);
    }

    @Test
    public void theNextStartGoesStraightToTheTabs() {
        // Marks the app as already launched before the splash runs, so the splash must skip the
        // guide.
        FirstLaunchPrefs.setFirstLaunch(RuntimeEnvironment.getApplication(), false);

        assertEquals(MainActivity.class.getName(), startFromSplash().getComponent().getClassName());
    }

    @Test
    public void theCollectionTabAsksForLogin() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabWidget tabs = (TabWidget) activity.findViewById(android.R.id.tabs);

        // Tab views are looked up by MainTab ordinal, so this only holds while the enum order
        // matches the tab order.
        tabs.getChildTabViewAt(MainActivity.MainTab.COLLECTION.ordinal()).performClick();

        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(EventTracker.LoginEvent.COLLECTION, EventTracker.LoginEvent.fromIntent(login));
        // A refused switch must leave the shopping tab current and must not create the collection
        // fragment, which the next line checks by its tag.
        assertEquals(MainActivity.MainTab.SHOPPING.ordinal(), ((TabHost) activity.findViewById(android.R.id.tabhost)).getCurrentTab());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("COLLECTION"));
    }

    @Test
    public void doubleTappingTheShoppingTabPostsDefaultSettings() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View shopping = ((TabWidget) activity.findViewById(android.R.id.tabs))
                .getChildTabViewAt(MainActivity.MainTab.SHOPPING.ordinal());
        List<DefaultSettings> posted = new ArrayList<>();
        // Collects every DefaultSettings posted while the taps run; unsubscribing before the
        // assertion stops later posts from landing in this list.
        Subscription subscription = RxBus.getInstance().toObservable(DefaultSettings.class).subscribe(posted::add);

        long time = SystemClock.uptimeMillis();
        // Two taps 100 ms apart, each a down and an up 50 ms later at (10, 10): down t, up t+50,
        // down t+100, up t+150, so the second tap begins 50 ms after the first ends.
        for (long down : new long[]{time, time + 100}) {
            shopping.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
            shopping.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        }
        subscription.unsubscribe();

        // The pair of taps must yield one event in total, not one per tap.
        assertEquals(1, posted.size());
    }

    // Advancing the main looper's clock by two seconds lets the splash's delayed forwarding run.
    // The splash must then be finishing, and the intent it started is returned for the caller to
    // check or launch.
    private Intent startFromSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }
}
