/*
 * Stateless Rx mapping function, shared as a single instance, that turns each ApiResponse into
 * whatever the static CreditsGuideActivity.extractData returns.
 */
package com.loopeer.android.apps.marukoya.ui.activity;

import com.ralmebex.data.ApiResponse;

import rx.functions.Func1;

final class CreditsGuideResultMapper implements Func1 {
    private static final CreditsGuideResultMapper instance = new CreditsGuideResultMapper();

    private CreditsGuideResultMapper() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return CreditsGuideActivity.extractData((ApiResponse) obj);
    }
}
