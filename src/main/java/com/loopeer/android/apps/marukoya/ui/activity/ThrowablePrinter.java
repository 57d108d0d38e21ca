/*
 * Single shared Rx callback that casts each emitted item to Throwable and prints its stack trace
 * to standard error.
 */
package com.loopeer.android.apps.marukoya.ui.activity;

import rx.functions.Action1;

final class ThrowablePrinter implements Action1 {
    private static final ThrowablePrinter instance = new ThrowablePrinter();

    private ThrowablePrinter() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        ((Throwable) obj).printStackTrace();
    }
}
