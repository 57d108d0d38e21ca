/*
 * Rx no-argument action that calls resetSendCodeButton on the BindPhoneActivity captured by create
 * each time it is invoked.
 */
package com.loopeer.android.apps.marukoya.ui.activity;

import rx.functions.Action0;

final class BindPhoneRunnable implements Action0 {
    /**
     * Held strongly for as long as this action is referenced.
     */
    private final BindPhoneActivity activity;

    private BindPhoneRunnable(BindPhoneActivity bindPhoneActivity) {
        this.activity = bindPhoneActivity;
    }

    public static Action0 create(BindPhoneActivity bindPhoneActivity) {
        return new BindPhoneRunnable(bindPhoneActivity);
    }

    @Override
    public void call() {
        this.activity.resetSendCodeButton();
    }
}
