/*
 * Shared, stateless Rx mapping function that maps each emitted ApiResponse to its isSuccess()
 * value.
 */
package com.loopeer.android.apps.marukoya.ui.activity;

import com.ralmebex.data.ApiResponse;

import rx.functions.Func1;

final class ResultExtractor implements Func1 {
    private static final ResultExtractor instance = new ResultExtractor();

    private ResultExtractor() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        // Items that are not an ApiResponse throw ClassCastException; a null item throws
        // NullPointerException.
        return ((ApiResponse) obj).isSuccess();
    }
}
