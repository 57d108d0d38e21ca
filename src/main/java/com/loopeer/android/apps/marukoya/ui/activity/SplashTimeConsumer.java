/*
 * Rx callback that casts each emitted item to Long and forwards it to onDelayFinished on the
 * captured SplashActivity.
 */
package com.loopeer.android.apps.marukoya.ui.activity;

import rx.functions.Action1;

final class SplashTimeConsumer implements Action1 {
    private final SplashActivity activity;

    private SplashTimeConsumer(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    public static Action1 create(SplashActivity splashActivity) {
        return new SplashTimeConsumer(splashActivity);
    }

    @Override
    public void call(Object obj) {
        // Non-Long items throw ClassCastException.
        this.activity.onDelayFinished((Long) obj);
    }
}
