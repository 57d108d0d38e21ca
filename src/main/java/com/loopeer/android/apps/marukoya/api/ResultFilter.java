/*
 * Stateless singleton Rx predicate: it keeps an ApiResponse only when
 * ResultTransformer.checkSuccess reports success, and that check toasts the message of any
 * failure.
 */
package com.loopeer.android.apps.marukoya.api;

import com.ralmebex.data.ApiResponse;

import rx.functions.Func1;

final class ResultFilter implements Func1 {
    private static final ResultFilter INSTANCE = new ResultFilter();
    private ResultFilter() {}
    public static Func1 getInstance() {
        return INSTANCE;
    }
    @Override
    public Object call(Object apiResponse) {
        return ResultTransformer.checkSuccess((ApiResponse) apiResponse);
    }
}
