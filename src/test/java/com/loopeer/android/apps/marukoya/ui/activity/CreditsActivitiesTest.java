/*
 * Drives the credits screens (daily sign-in from the guide, the credit log, invite sharing and
 * invite-code entry, and gift redemption) as Robolectric-built activities against a class-wide
 * ServerRule. The tests check toasts, dialogs, started intents and the account held by
 * AccountManager. Each test begins with login(), which registers a fresh account, so the credit
 * totals it asserts come only from that test's own actions. Server calls and UI waits go through
 * the two await helpers, which poll while idling the main looper. Other test classes import login
 * and await statically.
 */
package com.loopeer.android.apps.marukoya.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.loopeer.android.apps.marukoya.R;
import com.loopeer.android.apps.marukoya.api.service.UserApis;
import com.loopeer.android.apps.marukoya.databinding.ListItemGiftBinding;
import com.loopeer.android.apps.marukoya.model.Account;
import com.loopeer.android.apps.marukoya.model.CreditRecord;
import com.loopeer.android.apps.marukoya.model.Gender;
import com.loopeer.android.apps.marukoya.model.Product;
import com.loopeer.android.apps.marukoya.model.SharePlatform;
import com.loopeer.android.apps.marukoya.server.ServerRule;
import com.loopeer.android.apps.marukoya.share.ShareChannel;
import com.loopeer.android.apps.marukoya.util.AccountManager;
import com.ralmebex.data.ApiResponse;
import com.tendcloud.tenddata.TCAgent;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CreditsActivitiesTest {

    /**
     * Static class rule, so one ServerRule instance wraps every test in this class rather than one
     * per test.
     */
    @ClassRule
    public static final ServerRule server = new ServerRule();

    @Test
    public void signInFromTheGuideOnceThenTheLogShowsIt() {
        login();
        CreditsGuideActivity guide = Robolectric.buildActivity(CreditsGuideActivity.class).setup().get();

        guide.findViewById(R.id.sign_in_button).performClick();
        // The sign-in result arrives asynchronously, so the test polls until the locally held
        // account shows 5 credits before reading the toast.
        await(() -> AccountManager.getAccount().credits == 5);
        assertEquals("签到成功，积分+5", ShadowToast.getTextOfLatestToast());

        // A second sign-in on the same day must be refused with its own toast, and the balance
        // must stay at 5.
        guide.findViewById(R.id.sign_in_button).performClick();
        await(() -> "今天已经签到过了，明天再来吧".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5, AccountManager.getAccount().credits);

        CreditsLogActivity log = Robolectric.buildActivity(CreditsLogActivity.class).setup().get();
        RecyclerView records = (RecyclerView) log.findViewById(R.id.recycler_view);
        // The log loads asynchronously; exactly one record is expected, from the single successful
        // sign-in.
        await(() -> records.getAdapter().getItemCount() == 1);
        assertEquals("5", ((TextView) log.findViewById(R.id.credits_text)).getText().toString());
        // Under Robolectric a RecyclerView creates no child views until it is measured and laid
        // out, so getChildAt(0) would be null without this.
        layout(records);
        assertEquals("每日签到", ((TextView) records.getChildAt(0).findViewById(R.id.credits_entry_type)).getText().toString());
    }

    @Test
    public void inviteCodeIsSharedAndAnotherAccountsCodeGivesCredits() {
        Account inviter = login();
        InviteActivity invite = Robolectric.buildActivity(InviteActivity.class).setup().get();
        assertEquals(inviter.inviteCode, ((TextView) invite.findViewById(R.id.invite_code_text)).getText().toString());
        invite.findViewById(R.id.invite_share_button).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof BottomSheetDialog);
        // a completed invite is tracked
        ((ViewGroup) share.findViewById(R.id.gridLayout)).getChildAt(ShareChannel.WECHAT.ordinal()).performClick();
        // Idling lets the posted share callback run, so the tracking event is recorded before it
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TCAgent.events.contains(ShareChannel.WECHAT.inviteEvent));

        // The second account is now current, so its own code must be refused and the activity must
        // stay open.
        Account invitee = login();
        assertFalse(enterInviteCode(invitee.inviteCode).isFinishing());
        assertEquals("不能填写自己的邀请码", ShadowToast.getTextOfLatestToast());

        // The invitee gets 20 credits for entering the inviter's code; AccountManager now holds
        // the invitee, not the inviter.
        assertTrue(enterInviteCode(inviter.inviteCode).isFinishing());
        assertEquals(20, AccountManager.getAccount().credits);
    }

    @Test
    public void redeemingNeedsAnAddressAndEnoughCredits() {
        // 40 credits: invited by two accounts
        Account account = login();
        // Each new login switches the current account, so each submitInviteCode is sent by a
        // different invitee. Two invites at 20 each give the inviter 40.
        login();
        await(UserApis.UserApi.submitInviteCode(account.inviteCode));
        login();
        await(UserApis.UserApi.submitInviteCode(account.inviteCode));
        // Switching back to the inviter and saving the refreshed profile makes the local balance
        // show the 40 credits earned on the server.
        AccountManager.login(account);
        AccountManager.saveAccount(await(UserApis.UserApi.getProfile()).mData);

        GiftActivity gifts = Robolectric.buildActivity(GiftActivity.class).setup().get();
        RecyclerView list = (RecyclerView) gifts.findViewById(R.id.recycler_view);
        // Four gifts are expected; layout is needed before the redeem buttons can be read from
        // child views.
        await(() -> list.getAdapter().getItemCount() == 4);
        layout(list);
        // the 30-credit gift is in reach, the 100-credit one isn't
        assertTrue(redeemButton(list, 0).isEnabled());
        assertFalse(redeemButton(list, 1).isEnabled());

        // The account has no address yet, so redeeming opens EditAddressActivity instead of a
        // confirmation dialog.
        redeemButton(list, 0).performClick();
        assertEquals(EditAddressActivity.class.getName(),
                shadowOf(gifts).getNextStartedActivity().getComponent().getClassName());

        // The address is set through the API, and the returned account is saved so the activity
        // sees the address on the next click.
        AccountManager.saveAccount(await(UserApis.UserApi.updateAddress("小丸子", "杭州市西湖区", "13800000000")).mData);
        redeemButton(list, 0).performClick();
        confirmLatestDialog();
        // 40 credits minus the 30-credit gift leaves 10.
        await(() -> AccountManager.getAccount().credits == 10);
        // Page "1" with size "10"; the first record is expected to be the newest, which is this
        // redemption at -30.
        CreditRecord latest = await(UserApis.UserApi.getCreditRecords("1", "10")).mData.get(0);
        assertEquals(CreditRecord.CreditType.REDEEM, latest.type);
        assertEquals(-30, latest.credits);

        // more than the credits reach: refused
        layout(list);
        // After another layout pass the rows are rebound against 10 credits, so even the 30-credit
        // gift is now disabled.
        assertFalse(redeemButton(list, 0).isEnabled());
        // The 100-credit gift's button cannot be clicked, so its dialog is opened directly to
        // check that the server refuses the redemption.
        gifts.showRedeemDialog((Product) gifts.getRecycler().getLoader().getItems().get(1));
        confirmLatestDialog();
        await(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal must leave the balance at 10.
        assertEquals(10, AccountManager.getAccount().credits);
    }

    /**
     * Returns the activity so the caller can check whether a submission closed it (accepted) or
     * left it open (refused).
     */
    private static InviteCodeActivity enterInviteCode(String code) {
        InviteCodeActivity activity = Robolectric.buildActivity(InviteCodeActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.code_edit)).setText(code);
        // Idling runs any work posted by setText before the submit click.
        shadowOf(Looper.getMainLooper()).idle();
        // Clearing earlier toasts makes the wait below end only on the toast produced by this
        // submission.
        ShadowToast.reset();
        activity.findViewById(R.id.submit_button).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        return activity;
    }

    /**
     * Assumes the latest dialog is an AlertDialog and presses its positive button.
     */
    private static void confirmLatestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** A new account, logged in. */
    static Account login() {
        // Logging out first ensures the new account replaces whichever one was current.
        AccountManager.logout();
        // A random UUID as the platform id makes each call register a distinct account.
        Account account = await(UserApis.UserApi.login(SharePlatform.WECHAT, UUID.randomUUID().toString(),
                "小丸子", null, Gender.UNKNOWN)).mData;
        AccountManager.login(account);
        return account;
    }

    /**
     * Position is a child index, so it refers to laid-out visible rows; call layout() first.
     */
    private static View redeemButton(RecyclerView list, int position) {
        return ((ListItemGiftBinding) DataBindingUtil.getBinding(list.getChildAt(position))).redeemButton;
    }

    private static void layout(RecyclerView list) {
        // Gives the list a phone-sized 1080x1920 area so the rows under test get created.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
    }

    /**
     * Subscribes directly and keeps emissions in a list; only the first response is returned, and
     * later ones are ignored.
     */
    static <T> ApiResponse<T> await(Observable<ApiResponse<T>> call) {
        List<ApiResponse<T>> result = new ArrayList<>();
        call.subscribe(result::add);
        await(() -> !result.isEmpty());
        return result.get(0);
    }

    /**
     * Polls up to 500 times, each round idling the main looper and sleeping 10 ms, which is about
     * 5 seconds of wall time. The final assertion turns a timeout into a test failure. An
     * interrupt is rethrown as an AssertionError.
     */
    static void await(BooleanSupplier condition) {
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
