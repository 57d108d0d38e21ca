/*
 * Reports a fixed JSON boolean through the attached callback: execute sends true and release sends
 * false. Both do nothing until attach has stored a callback, and the context passed to attach is
 * ignored.
 */
package com.bralelix.core.action;

import android.content.Context;

import com.bralelix.core.callback.result.ResultCallback;

public final class BooleanResultAction extends LinkAction {

    @Override
    public final void execute() {
        if (callback != null) {
            callback.onResult("{\"result\":true}");
        }
    }

    @Override
    public final void attach(Context context, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void release() {
        if (callback != null) {
            callback.onResult("{\"result\":false}");
        }
    }
}
