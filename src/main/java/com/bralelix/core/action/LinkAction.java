/*
 * Subclasses receive a context and a ResultCallback through attach, then run through execute and
 * finish through release.
 */
package com.bralelix.core.action;

import android.content.Context;

import com.bralelix.core.callback.result.ResultCallback;

public abstract class LinkAction {
    public ResultCallback callback;

    public abstract void attach(Context context, ResultCallback callback);

    public abstract void execute();

    public abstract void release();
}
