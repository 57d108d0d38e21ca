/*
 * Rx callback created per InnerWebActivity that forwards each emitted Integer to the activity's
 * handleStatusCode.
 */
package com.loopeer.android.apps.marukoya.ui.activity;

import rx.functions.Action1;

final class InnerWebProgressConsumer implements Action1 {
    private final InnerWebActivity activity;

    private InnerWebProgressConsumer(InnerWebActivity innerWebActivity) {
        this.activity = innerWebActivity;
    }

    public static Action1 create(InnerWebActivity innerWebActivity) {
        return new InnerWebProgressConsumer(innerWebActivity);
    }

    @Override
    public void call(Object obj) {
        // The cast throws ClassCastException for non-Integer items; null passes through.
        this.activity.handleStatusCode((Integer) obj);
    }
}
