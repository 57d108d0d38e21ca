/*
 * Turns a stream of API envelopes into a stream of their payloads. ResultFilter and ResultMapper
 * call back into checkSuccess and extractData, and a failed response produces a toast instead of
 * an error.
 */
package com.loopeer.android.apps.marukoya.api;

import android.content.Context;

import com.ralmebex.data.ApiResponse;
import com.loopeer.android.apps.marukoya.util.ToastUtils;

import rx.Observable;

public class ResultTransformer {
    private static final String TAG = ResultTransformer.class.getSimpleName();

    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    // Drops failed responses (after showing their message) and unwraps the data of the rest.
    public static <T> Observable<T> applySchedulers(Observable<ApiResponse<T>> responseObservable){
        return responseObservable
                .filter(ResultFilter.getInstance())
                .map(ResultMapper.getInstance());
    }

    /**
     * A failure shows mMsg and returns false, so that response is silently dropped and the stream
     * continues without emitting anything for it.
     */
    static Boolean checkSuccess(ApiResponse response) {
        if (!response.isSuccess()) {
            ToastUtils.showToast(response.mMsg);
        }
        return response.isSuccess();
    }

    /**
     * Casting to the caller's T happens implicitly downstream, so a payload of the wrong type
     * surfaces at the subscriber.
     */
    static Object extractData(ApiResponse response) {
        return response.mData;
    }
}
