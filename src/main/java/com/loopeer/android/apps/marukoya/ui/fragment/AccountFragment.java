/*
 * Shows the account screen: it binds the account from AccountManager into the layout and exposes
 * the click handlers the layout calls. Every SharedInstance event posted on RxBus makes the screen
 * read the account again and rebind it, so a login elsewhere shows here. Each handler records an
 * analytics event and opens an activity. The points record, redeem and invite handlers first call
 * AccountManager.requireLogin and stop when it returns false.
 */
package com.loopeer.android.apps.marukoya.ui.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.loopeer.android.apps.marukoya.R;
import com.loopeer.android.apps.marukoya.analytics.EventTracker;
import com.loopeer.android.apps.marukoya.databinding.FragmentAccountBinding;
import com.loopeer.android.apps.marukoya.event.SharedInstance;
import com.loopeer.android.apps.marukoya.ui.activity.CreditsGuideActivity;
import com.loopeer.android.apps.marukoya.ui.activity.CreditsLogActivity;
import com.loopeer.android.apps.marukoya.ui.activity.FeedbackActivity;
import com.loopeer.android.apps.marukoya.ui.activity.GiftActivity;
import com.loopeer.android.apps.marukoya.ui.activity.InviteActivity;
import com.loopeer.android.apps.marukoya.ui.activity.LoginActivity;
import com.loopeer.android.apps.marukoya.ui.activity.ProfileActivity;
import com.loopeer.android.apps.marukoya.ui.activity.SettingsActivity;
import com.loopeer.android.apps.marukoya.util.AccountManager;
import com.loopeer.android.apps.marukoya.util.RxBus;

public class AccountFragment extends BaseRecyclerFragment {

    private FragmentAccountBinding binding;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_account, container, false);
        // The layout reaches the public on...Click methods through this listener variable.
        binding.setListener(this);
        // Binds once before returning, so the first frame already shows the current account.
        bindUser();
        // The event's content is ignored: any SharedInstance post triggers a rebind, and the
        // subscription is handed to addSubscription.
        addSubscription(RxBus.getInstance().toObservable(SharedInstance.class)
                .subscribe(this::onLoginEvent));
        return binding.getRoot();
    }

    /**
     * Rebinding reads AccountManager again instead of taking data from the event.
     */
    private void onLoginEvent(final SharedInstance event) {
        bindUser();
    }

    private void bindUser() {
        binding.setUser(AccountManager.getAccount());
    }

    /**
     * Starts the activity through the context rather than the fragment, and attaches
     * LoginEvent.LOGIN to the intent so the login screen receives where it was opened from.
     */
    public void onLoginClick() {
        EventTracker.trackEvent("Mine_LogIn_Click");
        Intent intent = new Intent(getContext(), LoginActivity.class);
        EventTracker.LoginEvent.LOGIN.attachToIntent(intent);
        getContext().startActivity(intent);
    }

    /**
     * Opens the profile without a login check, unlike the points record, redeem and invite
     * handlers.
     */
    public void onProfileClick() {
        EventTracker.trackEventWithUser("Mine_HPortrait_Click");
        startActivity(new Intent(getContext(), ProfileActivity.class));
    }

    public void onPointsRecordClick() {
        // Uses the requireLogin overload without a LoginEvent; the event is recorded only after
        // the check passes.
        if (AccountManager.requireLogin(getContext())) {
            EventTracker.trackEventWithUser("Mine_PointsRecord_Click");
            startActivity(new Intent(getContext(), CreditsLogActivity.class));
        }
    }

    public void onPointsGuideClick() {
        EventTracker.trackEventWithUser("Mine_PointsGuide_Click");
        startActivity(new Intent(getContext(), CreditsGuideActivity.class));
    }

    public void onRedeemClick() {
        // Passes REDEEM_LOGIN so any login prompt carries the redeem origin; nothing is tracked or
        // opened unless requireLogin returns true.
        if (AccountManager.requireLogin(getContext(), EventTracker.LoginEvent.REDEEM_LOGIN)) {
            EventTracker.trackEventWithUser("Mine_ Redeem_Click");
            startActivity(new Intent(getContext(), GiftActivity.class));
        }
    }

    public void onInviteClick() {
        // Same gate as redeem, tagged with INFRINEDS.
        if (AccountManager.requireLogin(getContext(), EventTracker.LoginEvent.INFRINEDS)) {
            EventTracker.trackEventWithUser("Mine_ InFriends_Click");
            startActivity(new Intent(getContext(), InviteActivity.class));
        }
    }

    /**
     * Feedback and settings use trackEvent rather than trackEventWithUser and need no login.
     */
    public void onFeedbackClick() {
        EventTracker.trackEvent("Mine_ Feedback_Click");
        startActivity(new Intent(getContext(), FeedbackActivity.class));
    }

    public void onSettingsClick() {
        EventTracker.trackEvent("Mine_ Setting_Click");
        startActivity(new Intent(getContext(), SettingsActivity.class));
    }
}
