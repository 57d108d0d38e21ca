/*
 * Single shared Rx mapping function that casts each emitted item to Integer and emits the result
 * of the static InnerWebActivity.isAuthError.
 */
package com.loopeer.android.apps.marukoya.ui.activity;

import rx.functions.Func1;

final class InnerWebCodeMapper implements Func1 {
    private static final InnerWebCodeMapper instance = new InnerWebCodeMapper();

    private InnerWebCodeMapper() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return InnerWebActivity.isAuthError((Integer) obj);
    }
}
