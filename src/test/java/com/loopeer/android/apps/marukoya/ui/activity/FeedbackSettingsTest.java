/*
 * Covers two flows. The feedback form must enable submit only when both the goods name and the
 * link are filled in, and it closes after a successful submission. The settings screen shows the
 * cache size and clears it, opens About, and logs out only after confirmation. Logout is checked
 * against an AccountFragment hosted in a plain AppCompatActivity, whose header has to switch back
 * to the guest view. login and await come from CreditsActivitiesTest.
 */
package com.loopeer.android.apps.marukoya.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.loopeer.android.apps.marukoya.R;
import com.loopeer.android.apps.marukoya.server.ServerRule;
import com.loopeer.android.apps.marukoya.ui.fragment.AccountFragment;
import com.loopeer.android.apps.marukoya.util.AccountManager;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static com.loopeer.android.apps.marukoya.ui.activity.CreditsActivitiesTest.await;
import static com.loopeer.android.apps.marukoya.ui.activity.CreditsActivitiesTest.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeedbackSettingsTest {

    @ClassRule
    public static final ServerRule server = new ServerRule();

    @Test
    public void feedbackNeedsTheGoodsNameAndLink() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // Lets work posted during setup run before submit's enabled state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        View submit = activity.findViewById(R.id.submit_button);

        ((EditText) activity.findViewById(R.id.goods_name_edit)).setText("碎花连衣裙");
        // With only the name filled in, submit stays disabled. With both fields filled in it is
        // enabled, and clearing the name disables it again.
        assertFalse(submit.isEnabled());
        ((EditText) activity.findViewById(R.id.goods_link_edit)).setText("https://item.taobao.com/item.htm?id=1");
        assertTrue(submit.isEnabled());
        ((EditText) activity.findViewById(R.id.goods_name_edit)).setText("");
        assertFalse(submit.isEnabled());

        ((EditText) activity.findViewById(R.id.goods_name_edit)).setText("碎花连衣裙");
        submit.performClick();
        // Submission is asynchronous; the activity finishes once the server answers, and then the
        // thank-you toast is checked.
        await(activity::isFinishing);
        assertEquals("感谢你的反馈", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsClearTheCacheShowAboutAndLogOutAfterConfirming() throws IOException {
        // Writes 1024*1024 zero bytes into the cache directory, so the settings screen shows 1.00M
        // before clearing.
        try (FileOutputStream out = new FileOutputStream(
                new File(RuntimeEnvironment.getApplication().getCacheDir(), "image.cache"))) {
            out.write(new byte[1024 * 1024]);
        }
        // A logged-in account makes the header show its logged-in child and gives logout something
        // to undo.
        login();
        AppCompatActivity main = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views can be found right away.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new AccountFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        ViewSwitcher accountHeader = (ViewSwitcher) main.findViewById(R.id.avatar_switcher);
        // Child 1 is the logged-in header; the end of the test expects child 0 once logout is
        // confirmed.
        assertEquals(1, accountHeader.getDisplayedChild());

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        TextView cacheSize = (TextView) settings.findViewById(R.id.cache_size_text);
        assertEquals("1.00M", cacheSize.getText().toString());
        settings.findViewById(R.id.clear_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After clearing, the size drops to 0.00M and the clear label is hidden.
        assertEquals("0.00M", cacheSize.getText().toString());
        assertEquals(View.GONE, settings.findViewById(R.id.clear_text).getVisibility());

        settings.findViewById(R.id.about_text).performClick();
        Intent about = shadowOf(settings).getNextStartedActivity();
        // The About activity is built from the exact intent that settings started.
        AboutActivity aboutActivity = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        assertEquals("版本 2.0.0", ((TextView) aboutActivity.findViewById(R.id.version_text)).getText().toString());

        settings.findViewById(R.id.logout_text).performClick();
        // The click only opens a confirmation dialog, so the account is still logged in here.
        assertTrue(AccountManager.isLoggedIn());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AccountManager.isLoggedIn());
        assertTrue(settings.isFinishing());
        // The header in the other activity switches back to child 0, so logout reaches the already
        // displayed AccountFragment.
        assertEquals(0, accountHeader.getDisplayedChild());
    }
}
