/*
 * Drives the account screens against one MarukoyaServer shared by the whole class: the account tab
 * in MainActivity, login, profile editing, avatar upload, phone binding and shipping address.
 * Apart from the guest test, each test first logs in a new account under a random third-party id,
 * so the account-specific data they change is not shared. await alternates looper idling with
 * short sleeps until a condition holds. codeSentTo reads SMS codes out of System.out, which
 * startServer captures before the server starts.
 */
package com.loopeer.android.apps.marukoya.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.facebook.drawee.view.SimpleDraweeView;
import com.loopeer.android.apps.marukoya.R;
import com.loopeer.android.apps.marukoya.api.service.UserApis;
import com.loopeer.android.apps.marukoya.event.ProfileEvent;
import com.loopeer.android.apps.marukoya.model.Account;
import com.loopeer.android.apps.marukoya.model.Gender;
import com.loopeer.android.apps.marukoya.model.SharePlatform;
import com.loopeer.android.apps.marukoya.server.MarukoyaServer;
import com.loopeer.android.apps.marukoya.shadow.ShadowRealTabHost;
import com.loopeer.android.apps.marukoya.util.AccountManager;
import com.loopeer.android.apps.marukoya.util.QiniuTokenStore;
import com.loopeer.android.apps.marukoya.util.RxBus;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The real TabHost shadows let MainActivity switch tabs through TabHost's own code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowRealTabHost.class, ShadowRealTabHost.ShadowRealTabSpec.class})
public class AccountProfileTest {

    private static MarukoyaServer server;
    // Holds everything printed to System.out since the class began. Both the write in the tee
    // stream and codeSentTo lock on it, so reading while output is being written stays consistent.
    private static final ByteArrayOutputStream serverOutput = new ByteArrayOutputStream();
    private static PrintStream originalOut;

    @BeforeClass
    public static void startServer() throws IOException {
        originalOut = System.out;
        // the server prints the SMS codes it sends: keep a copy of what it prints
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                originalOut.write(b);
                synchronized (serverOutput) {
                    serverOutput.write(b);
                }
            }
        }, true));
        // Started after the tee is in place, so the codes it prints are captured.
        server = MarukoyaServer.start(MarukoyaServer.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Restored after the server stops, so its last output is still captured.
        System.setOut(originalOut);
    }

    @Test
    public void theAccountTabShowsTheLoginEntryToAGuestAndTheUserAfterLogin() {
        // Logged out, the account tab is expected to show the switcher's first child, the login
        // entry.
        AccountManager.logout();
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabHost) host.findViewById(android.R.id.tabhost)).setCurrentTab(MainActivity.MainTab.ACCOUNT.ordinal());
        idle();
        ViewSwitcher switcher = (ViewSwitcher) host.findViewById(R.id.avatar_switcher);
        // Child 0 is the guest view; after login the test expects child 1.
        assertEquals(0, switcher.getDisplayedChild());

        host.findViewById(R.id.login_button).performClick();
        // The click only starts LoginActivity, so the test builds that activity itself from the
        // started intent.
        Intent login = shadowOf(host).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        LoginActivity loginActivity = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        loginActivity.findViewById(R.id.wechat_button).performClick();
        // LoginActivity finishes once the login is done; the still-open MainActivity should then
        // show the new user with 0 credits.
        await(loginActivity::isFinishing);
        idle();

        assertEquals(1, switcher.getDisplayedChild());
        assertEquals("微信用户", text(host, R.id.nickname_text));
        assertEquals("0 积分", text(host, R.id.credits_button));
    }

    @Test
    public void theProfileShowsTheServersDataAndSavesNicknameAndSex() {
        login("小丸子");
        List<Account> updated = new ArrayList<>();
        // Sets a nickname straight through the API, so the profile has to show the server's value,
        // not the login nickname.
        UserApis.UserApi.updateProfile("服务器昵称", null, null).subscribe(response -> updated.add(response.mData));
        await(() -> !updated.isEmpty());

        ProfileActivity profile = openProfile();
        // openProfile has already waited for this field to fill.
        assertEquals("服务器昵称", text(profile, R.id.profile_nickname_input));

        ((EditText) profile.findViewById(R.id.profile_nickname_input)).setText("新昵称");
        profile.findViewById(R.id.profile_sex).performClick();
        // Item 1 of the sex dialog is expected to be shown as 女 when the profile is reopened.
        clickDialogItem(1);
        save(profile);
        // The profile finishes once the save is done, and the saved account then holds the new
        // nickname.
        await(profile::isFinishing);
        assertEquals("新昵称", AccountManager.getAccount().nickname);

        // A new ProfileActivity, so the values are loaded again rather than kept from the edited
        // screen.
        ProfileActivity reopened = openProfile();
        assertEquals("新昵称", text(reopened, R.id.profile_nickname_input));
        assertEquals("女", rowValue(reopened, R.id.profile_sex));
    }

    @Test
    public void aPickedImageBecomesTheAvatarAfterTheUpload() throws IOException {
        login("头像用户");
        // The upload needs a token in the upload token store; wait until it is there.
        await(() -> QiniuTokenStore.getQiniuToken() != null);
        ProfileActivity profile = openProfile();
        // Child 1 of the avatar row is the image view.
        SimpleDraweeView avatar = (SimpleDraweeView) ((ViewGroup) profile.findViewById(R.id.profile_avatar)).getChildAt(1);
        String files = RuntimeEnvironment.getApplication().getString(R.string.qiniu_file_base_url);

        profile.findViewById(R.id.profile_avatar).performClick();
        // Item 1 of the avatar dialog is expected to start an ACTION_PICK for a result.
        clickDialogItem(1);
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri image = Uri.parse("content://media/external/images/media/1");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8×8 PNG is registered under the picked content URI, so the app can read it through
        // its ContentResolver.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(profile.getContentResolver()).registerInputStream(image, new ByteArrayInputStream(png.toByteArray()));
        // Delivers the pick result carrying that URI, as the picker would.
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
        // the avatar view shows the uploaded file (Fresco reuses the controller: its request names the uri)
        await(() -> avatar.getController().toString().contains("uri=" + files));

        save(profile);
        await(profile::isFinishing);
        String url = AccountManager.getAccount().avatar;
        // The saved URL lies under the file base URL, and the controller names exactly it; the
        // trailing comma ends the uri field.
        assertTrue(url, url.startsWith(files) && avatar.getController().toString().contains("uri=" + url + ","));
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // A real HTTP request to the uploaded file must return 200.
        assertEquals(200, connection.getResponseCode());
        // an uploaded file, not the placeholder the server answers for unknown names
        assertEquals("application/octet-stream", connection.getContentType());
    }

    @Test
    public void bindingAPhoneTakesTheCodeTheServerSentAndRefusesAWrongOne() {
        login("手机用户");
        ProfileActivity profile = openProfile();
        profile.findViewById(R.id.profile_phone).performClick();
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();
        View send = bind.findViewById(R.id.send_code_button);
        View confirm = bind.findViewById(R.id.confirm_button);
        // Send starts disabled and enables once a phone number is typed.
        assertFalse(send.isEnabled());

        String phone = "13800138000";
        ((EditText) bind.findViewById(R.id.phone_input)).setText(phone);
        assertTrue(send.isEnabled());
        send.performClick();
        // First wait for the server to print a code for this number, then for the countdown that
        // disables send.
        await(() -> codeSentTo(phone) != null);
        // counting down
        await(() -> !send.isEnabled());
        // The last code printed for this number.
        String code = codeSentTo(phone);

        ((EditText) bind.findViewById(R.id.code_input)).setText(code.equals("000000") ? "111111" : "000000");
        confirm.performClick();
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code only shows a toast; the activity stays open.
        assertFalse(bind.isFinishing());

        ((EditText) bind.findViewById(R.id.code_input)).setText(code);
        confirm.performClick();
        await(bind::isFinishing);
        // After binding, the saved account is expected to hold 30 credits.
        assertEquals(30, AccountManager.getAccount().credits);
        // Lets the still-open profile run its posted update before its phone row is read.
        idle();
        assertEquals(phone, rowValue(profile, R.id.profile_phone));
    }

    @Test
    public void anAddressWithAnEmptyFieldCannotBeSavedAndAFullOneShowsOnTheProfile() {
        login("地址用户");
        ProfileActivity profile = openProfile();
        profile.findViewById(R.id.profile_address).performClick();
        EditAddressActivity edit = Robolectric.buildActivity(EditAddressActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();

        ((EditText) edit.findViewById(R.id.name_edit)).setText("张三");
        ((EditText) edit.findViewById(R.id.address_edit)).setText("上海市黄浦区南京东路1号");
        // Runs posted work after the text changes before the save is tried.
        idle();
        // With the contact field empty, performIdentifierAction returns false, so no save happens.
        assertFalse(save(edit));

        ((EditText) edit.findViewById(R.id.contact_edit)).setText("13900139000");
        idle();
        assertTrue(save(edit));
        await(edit::isFinishing);
        idle();
        assertEquals("张三", text(profile, R.id.profile_address_name));
        // The name shows on the profile row, and the address is kept on the saved account.
        assertEquals("上海市黄浦区南京东路1号", AccountManager.getAccount().shippingAddress.address);
    }

    @Test
    public void anAddressSavedBeforeTheProfileHasComeShowsOnIt() {
        login("地址先到");
        List<Account> saved = new ArrayList<>();
        UserApis.UserApi.updateAddress("李四", "北京市朝阳区", "13700137000").subscribe(response -> saved.add(response.mData));
        await(() -> !saved.isEmpty());

        // Only create() runs, so the event arrives before start and resume, as when the address
        // save answers before the profile is showing.
        ActivityController<ProfileActivity> controller = Robolectric.buildActivity(ProfileActivity.class).create();
        // The event carries the account with its saved address, which the profile is expected to
        // show once it resumes.
        RxBus.getInstance().post(new ProfileEvent(saved.get(0)));
        ProfileActivity profile = controller.start().resume().visible().get();
        idle();
        assertEquals("李四", text(profile, R.id.profile_address_name));
    }

    private static void login(String nickname) {
        List<Account> accounts = new ArrayList<>();
        // A random third-party id gives each test its own account on the shared server.
        UserApis.UserApi.login(SharePlatform.WECHAT, UUID.randomUUID().toString(), nickname, null, Gender.UNKNOWN)
                .subscribe(response -> accounts.add(response.mData));
        await(() -> !accounts.isEmpty());
        // Stores the account so later calls and screens use it.
        AccountManager.login(accounts.get(0));
    }

    private static ProfileActivity openProfile() {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // The screen counts as open only once the nickname field is filled from the loaded
        // profile.
        await(() -> ((TextView) profile.findViewById(R.id.profile_nickname_input)).length() > 0);
        return profile;
    }

    private static String rowValue(Activity activity, int rowId) {
        // A row is a ViewGroup whose second child holds the value text.
        return ((TextView) ((ViewGroup) activity.findViewById(rowId)).getChildAt(1)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void clickDialogItem(int position) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clicks the item in the latest AlertDialog's list, then idles so the click's work runs.
        dialog.getListView().performItemClick(null, position, position);
        idle();
    }

    private static boolean save(Activity activity) {
        // Idles first so posted menu setup runs before the save item is looked up; returns whether
        // the item was handled.
        idle();
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_save, 0);
    }

    private static String codeSentTo(String phone) {
        synchronized (serverOutput) {
            // Scans every code printed for this phone and keeps the last, so a resent code wins;
            // null if none was printed.
            Matcher matcher = Pattern.compile("SMS code for " + phone + ": (\\d+)").matcher(serverOutput.toString());
            String code = null;
            while (matcher.find()) {
                code = matcher.group(1);
            }
            return code;
        }
    }

    private static void idle() {
        // Runs what is already due on the paused main looper, without advancing its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier condition) {
        // Up to 500 rounds of idle plus a 10 ms sleep, about 5 s; the sleep lets network threads
        // post their results.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Fails the test if the condition still does not hold after the last round.
        assertTrue(condition.getAsBoolean());
    }
}
