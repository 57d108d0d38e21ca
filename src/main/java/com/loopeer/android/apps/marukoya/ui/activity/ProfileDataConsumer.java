/*
 * Rx callback that routes each emitted ProfileEvent to onProfileEvent on the ProfileActivity given
 * to create.
 */
package com.loopeer.android.apps.marukoya.ui.activity;

import com.loopeer.android.apps.marukoya.event.ProfileEvent;

import rx.functions.Action1;

final class ProfileDataConsumer implements Action1 {
    private final ProfileActivity activity;

    private ProfileDataConsumer(ProfileActivity profileActivity) {
        this.activity = profileActivity;
    }

    public static Action1 create(ProfileActivity profileActivity) {
        return new ProfileDataConsumer(profileActivity);
    }

    @Override
    public void call(Object obj) {
        // Items that are not a ProfileEvent throw ClassCastException.
        this.activity.onProfileEvent((ProfileEvent) obj);
    }
}
