/*
 * Rx callback that saves each emitted Account through AccountManager.saveAccount; one shared,
 * stateless instance is returned by getInstance to every subscriber.
 */
package com.loopeer.android.apps.marukoya.ui.activity;

import com.loopeer.android.apps.marukoya.model.Account;
import com.loopeer.android.apps.marukoya.util.AccountManager;

import rx.functions.Action1;

final class ApiResultUtilConsumer implements Action1 {
    private static final ApiResultUtilConsumer instance = new ApiResultUtilConsumer();

    private ApiResultUtilConsumer() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        // Throws ClassCastException if the stream emits anything other than an Account.
        AccountManager.saveAccount((Account) obj);
    }
}
