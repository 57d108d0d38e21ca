/*
 * Rx callback for BindPhoneActivity that forwards each emitted item to onSendCodeSuccess.
 */
package com.loopeer.android.apps.marukoya.ui.activity;

import rx.functions.Action1;

final class BindPhoneVoidConsumer implements Action1 {
    private final BindPhoneActivity activity;

    private BindPhoneVoidConsumer(BindPhoneActivity bindPhoneActivity) {
        this.activity = bindPhoneActivity;
    }

    public static Action1 create(BindPhoneActivity bindPhoneActivity) {
        return new BindPhoneVoidConsumer(bindPhoneActivity);
    }

    @Override
    public void call(Object obj) {
        // Void has no public constructor, so the forwarded value is normally null; any other
        // non-null item throws ClassCastException.
        this.activity.onSendCodeSuccess((Void) obj);
    }
}
