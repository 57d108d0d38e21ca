/*
 * Binds to a remote service named by target and sends the outcome to a LinkListener. attach
 * replaces the listener with an ActionCallback that wraps the result callback, but only when both
 * context and callback are non-null. execute then creates a LinkServiceClient and binds it. With
 * no listener, execute does nothing, and release does no work at all.
 */
package com.bralelix.core.action;

import android.content.Context;

import com.bralelix.core.callback.result.ResultCallback;
import com.bralelix.core.service.LinkListener;
import com.bralelix.core.service.LinkServiceClient;

public final class ServiceLinkAction extends LinkAction {
    public String target;
    public LinkListener listener;

    public ServiceLinkAction(LinkListener listener, String target) {
        this.listener = listener;
        this.target = target;
    }

    @Override
    public final void execute() {
        if (listener != null) {
            LinkServiceClient client = new LinkServiceClient(listener);
            client.bind(target);
        }
    }

    @Override
    public final void attach(Context context, ResultCallback callback) {
        if (context != null && callback != null) {
            this.callback = callback;
            this.listener = new ActionCallback(this, callback);
        }
    }

    @Override
    public final void release() {

    }
}
