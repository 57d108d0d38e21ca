/*
 * Rx callback bound to one LoginActivity: every emitted Account is handed to the activity's
 * onLoginSuccess.
 */
package com.loopeer.android.apps.marukoya.ui.activity;

import com.loopeer.android.apps.marukoya.model.Account;

import rx.functions.Action1;

final class LoginDataConsumer implements Action1 {
    private final LoginActivity activity;

    private LoginDataConsumer(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    public static Action1 create(LoginActivity loginActivity) {
        return new LoginDataConsumer(loginActivity);
    }

    @Override
    public void call(Object obj) {
        // Non-Account items throw ClassCastException.
        this.activity.onLoginSuccess((Account) obj);
    }
}
