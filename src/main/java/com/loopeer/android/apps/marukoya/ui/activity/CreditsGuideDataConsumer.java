/*
 * Stateless Rx callback shared through getInstance that passes each emitted ApiResponse to the
 * static CreditsGuideActivity.showMessage, so it needs no activity instance.
 */
package com.loopeer.android.apps.marukoya.ui.activity;

import com.ralmebex.data.ApiResponse;

import rx.functions.Action1;

final class CreditsGuideDataConsumer implements Action1 {
    private static final CreditsGuideDataConsumer instance = new CreditsGuideDataConsumer();

    private CreditsGuideDataConsumer() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        CreditsGuideActivity.showMessage((ApiResponse) obj);
    }
}
