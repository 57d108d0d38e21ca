/*
 * Rx no-argument action tied to one CreditsGuideActivity; each invocation calls the activity's
 * claimSignIn, and no value is passed in.
 */
package com.loopeer.android.apps.marukoya.ui.activity;

import rx.functions.Action0;

final class CreditsGuideRunnable implements Action0 {
    private final CreditsGuideActivity activity;

    private CreditsGuideRunnable(CreditsGuideActivity creditsGuideActivity) {
        this.activity = creditsGuideActivity;
    }

    /**
     * Returns a new wrapper on each call, holding the given activity.
     */
    public static Action0 create(CreditsGuideActivity creditsGuideActivity) {
        return new CreditsGuideRunnable(creditsGuideActivity);
    }

    @Override
    public void call() {
        this.activity.claimSignIn();
    }
}
