/*
 * Rx callback that passes each emitted Account to onSaveSuccess of the ProfileActivity supplied to
 * create.
 */
package com.loopeer.android.apps.marukoya.ui.activity;

import com.loopeer.android.apps.marukoya.model.Account;

import rx.functions.Action1;

final class ProfileRefreshConsumer implements Action1 {
    private final ProfileActivity activity;

    private ProfileRefreshConsumer(ProfileActivity profileActivity) {
        this.activity = profileActivity;
    }

    public static Action1 create(ProfileActivity profileActivity) {
        return new ProfileRefreshConsumer(profileActivity);
    }

    @Override
    public void call(Object obj) {
        // Items of another type throw ClassCastException.
        this.activity.onSaveSuccess((Account) obj);
    }
}
