/*
 * Rx success callback bound to one BindPhoneActivity: create wraps the activity, and each emitted
 * Account is handed to its onBindSuccess.
 */
package com.loopeer.android.apps.marukoya.ui.activity;

import com.loopeer.android.apps.marukoya.model.Account;

import rx.functions.Action1;

final class BindPhoneDataConsumer implements Action1 {
    private final BindPhoneActivity activity;

    private BindPhoneDataConsumer(BindPhoneActivity bindPhoneActivity) {
        this.activity = bindPhoneActivity;
    }

    public static Action1 create(BindPhoneActivity bindPhoneActivity) {
        return new BindPhoneDataConsumer(bindPhoneActivity);
    }

    @Override
    public void call(Object obj) {
        // An item that is not an Account throws ClassCastException here.
        this.activity.onBindSuccess((Account) obj);
    }
}
