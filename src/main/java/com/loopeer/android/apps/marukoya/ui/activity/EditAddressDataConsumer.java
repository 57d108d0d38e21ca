/*
 * Rx callback that hands each emitted Account to onSaveSuccess of the EditAddressActivity captured
 * when create was called.
 */
package com.loopeer.android.apps.marukoya.ui.activity;

import com.loopeer.android.apps.marukoya.model.Account;

import rx.functions.Action1;

final class EditAddressDataConsumer implements Action1 {
    private final EditAddressActivity activity;

    private EditAddressDataConsumer(EditAddressActivity editAddressActivity) {
        this.activity = editAddressActivity;
    }

    public static Action1 create(EditAddressActivity editAddressActivity) {
        return new EditAddressDataConsumer(editAddressActivity);
    }

    @Override
    public void call(Object obj) {
        // An item of another type throws ClassCastException before the activity is reached.
        this.activity.onSaveSuccess((Account) obj);
    }
}
