/*
 * Tests the WeChat login flow in LoginActivity: a successful login that finishes the activity, and
 * a cancelled one followed by a back press. A login event passed in the starting intent determines
 * which tracking event the activity records. The success path also checks that the account JSON is
 * persisted and that an authenticated profile request returns the same account. This class keeps
 * its own copy of the polling await helper.
 */
package com.loopeer.android.apps.marukoya.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.loopeer.android.apps.marukoya.R;
import com.loopeer.android.apps.marukoya.analytics.EventTracker;
import com.loopeer.android.apps.marukoya.api.service.UserApis;
import com.loopeer.android.apps.marukoya.model.Account;
import com.loopeer.android.apps.marukoya.server.ServerRule;
import com.loopeer.android.apps.marukoya.util.AccountManager;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.socialize.UMShareAPI;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @ClassRule
    public static final ServerRule server = new ServerRule();

    @Before
    public void loggedOut() {
        // Every test starts as a guest with no recorded events, so event assertions see only that
        // test's events.
        AccountManager.logout();
        TCAgent.events.clear();
    }

    @Test
    public void loggingInWithWechatComesBackLoggedIn() {
        // COLLECTION is attached to the intent, so a successful login must record COLLECTION's
        // success event.
        LoginActivity activity = startLogin(EventTracker.LoginEvent.COLLECTION);

        activity.findViewById(R.id.wechat_button).performClick();
        await(activity::isFinishing);

        Account account = AccountManager.getAccount();
        assertEquals("微信用户", account.nickname);
        // The account is persisted as JSON under key_account_json in the account preferences.
        assertNotNull(RuntimeEnvironment.getApplication().getSharedPreferences("account", Context.MODE_PRIVATE)
                .getString("key_account_json", null));
        assertTrue(TCAgent.events.contains(EventTracker.LoginEvent.COLLECTION.successfulEvent));

        // the profile is refused to a guest: it answers only a request carrying account-id and token
        List<Account> profile = new ArrayList<>();
        // The returned id must match the logged-in account's id, which shows the request was sent
        // as that account.
        UserApis.UserApi.getProfile().subscribe(response -> profile.add(response.mData));
        await(() -> !profile.isEmpty());
        assertEquals(account.id, profile.get(0).id);
    }

    @Test
    public void leavingWithoutLoggingInTracksTheCancel() {
        LoginActivity activity = startLogin(EventTracker.LoginEvent.NOTICE);
        // Makes the next WeChat authorization answer with a cancel, so the click leaves the
        // activity open.
        UMShareAPI.nextAnswer = UMShareAPI.Answer.CANCEL;
        activity.findViewById(R.id.wechat_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());

        // Backing out finishes the activity as a guest and records NOTICE's cancel event, but not
        // its success event.
        activity.onBackPressed();

        assertTrue(activity.isFinishing());
        assertFalse(AccountManager.isLoggedIn());
        assertTrue(TCAgent.events.contains(EventTracker.LoginEvent.NOTICE.cancelEvent));
        assertFalse(TCAgent.events.contains(EventTracker.LoginEvent.NOTICE.successfulEvent));
    }

    private static LoginActivity startLogin(EventTracker.LoginEvent event) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
        event.attachToIntent(intent);
        // Builds the activity from an intent carrying the login event, which is how the activity
        // learns which event to track.
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    /**
     * Polls up to 500 rounds of main-looper idle plus a 10 ms sleep, then asserts so that a
     * timeout fails the test.
     */
    private static void await(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }
}
