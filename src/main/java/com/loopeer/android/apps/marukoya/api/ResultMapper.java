/*
 * Stateless singleton Rx map step that replaces each ApiResponse kept by the filter with its data
 * payload, via ResultTransformer.extractData.
 */
package com.loopeer.android.apps.marukoya.api;

import com.ralmebex.data.ApiResponse;

import rx.functions.Func1;

final class ResultMapper implements Func1 {
    private static final ResultMapper INSTANCE = new ResultMapper();

    private ResultMapper() {}

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object apiResponse) {
        return ResultTransformer.extractData((ApiResponse)apiResponse);
    }
}
