/*
 * Rx callback that delivers each emitted Account to onProfileFetched on the ProfileActivity
 * captured by create.
 */
package com.loopeer.android.apps.marukoya.ui.activity;

import com.loopeer.android.apps.marukoya.model.Account;

import rx.functions.Action1;

final class ProfileUpdateConsumer implements Action1 {
    private final ProfileActivity activity;

    private ProfileUpdateConsumer(ProfileActivity profileActivity) {
        this.activity = profileActivity;
    }

    public static Action1 create(ProfileActivity profileActivity) {
        return new ProfileUpdateConsumer(profileActivity);
    }

    @Override
    public void call(Object obj) {
        // A non-Account item throws ClassCastException.
        this.activity.onProfileFetched((Account) obj);
    }
}
