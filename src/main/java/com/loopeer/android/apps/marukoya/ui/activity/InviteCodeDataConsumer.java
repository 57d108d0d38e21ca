/*
 * Rx callback that passes each emitted ApiResponse to onInviteCodeResult of the InviteCodeActivity
 * captured by create.
 */
package com.loopeer.android.apps.marukoya.ui.activity;

import com.ralmebex.data.ApiResponse;

import rx.functions.Action1;

final class InviteCodeDataConsumer implements Action1 {
    private final InviteCodeActivity activity;

    private InviteCodeDataConsumer(InviteCodeActivity inviteCodeActivity) {
        this.activity = inviteCodeActivity;
    }

    public static Action1 create(InviteCodeActivity inviteCodeActivity) {
        return new InviteCodeDataConsumer(inviteCodeActivity);
    }

    @Override
    public void call(Object obj) {
        // Items of other types throw ClassCastException here rather than reaching the activity.
        this.activity.onInviteCodeResult((ApiResponse) obj);
    }
}
