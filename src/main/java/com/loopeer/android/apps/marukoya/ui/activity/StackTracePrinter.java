/*
 * Shared, stateless Rx error callback that prints the stack trace of each emitted Throwable to
 * standard error.
 */
package com.loopeer.android.apps.marukoya.ui.activity;

import rx.functions.Action1;

final class StackTracePrinter implements Action1 {
    private static final StackTracePrinter instance = new StackTracePrinter();

    private StackTracePrinter() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        ((Throwable) obj).printStackTrace();
    }
}
