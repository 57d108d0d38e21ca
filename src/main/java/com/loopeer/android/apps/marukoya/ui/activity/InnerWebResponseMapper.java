/*
 * Shared, stateless Rx mapping function that maps each retrofit2 Response to the value returned by
 * the static InnerWebActivity.getResponseCode.
 */
package com.loopeer.android.apps.marukoya.ui.activity;

import retrofit2.Response;
import rx.functions.Func1;

final class InnerWebResponseMapper implements Func1 {
    private static final InnerWebResponseMapper instance = new InnerWebResponseMapper();

    private InnerWebResponseMapper() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return InnerWebActivity.getResponseCode((Response) obj);
    }
}
