/*
 * Binds to a remote service through an intent and owns the Messenger that receives its replies.
 * connection and bound are static, so one binding at a time is tracked across all clients. bind
 * first drops any earlier binding, then builds the Handler, reply Messenger and
 * LinkServiceConnection. ReplyCallback and LinkServiceConnection read and clear this object's
 * fields directly.
 */
package com.bralelix.core.service;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Messenger;
import android.util.Log;

import com.bralelix.core.util.SdkContext;

public final class LinkServiceClient {
    static ServiceConnection connection;
    private static boolean bound = false;
    Messenger replyMessenger;
    LinkListener listener;
    Handler handler;

    static void unbind() {
        try {
            if (connection != null && bound) {
                // bound is cleared before unbindService, so it stays false even if that call
                // throws, and repeated unbind calls skip the work.
                bound = false;
                SdkContext.getInstance().getApplicationContext().unbindService(connection);
            }
        } catch (Throwable e) {
            Log.d("AppLink", e.toString());
        }
    }

    public LinkServiceClient(LinkListener listener) {
        if (listener != null) {
            this.listener = listener;
        }
    }

    public final void bind(String target) {
        if (SdkContext.getInstance() != null) {
            unbind();
            // These must exist before binding, because LinkServiceConnection hands replyMessenger
            // to the service as soon as it connects.
            handler = new Handler(new ReplyCallback(this));
            replyMessenger = new Messenger(handler);
            connection = new LinkServiceConnection(this);
            Intent intent = new Intent();
            intent.setAction(SdkContext.getActionName(target));
            intent.setPackage(SdkContext.getPackageName(target));
            try {
                SdkContext.getInstance().getApplicationContext().bindService(intent, connection, Context.BIND_AUTO_CREATE);
                // bound is set only when bindService did not throw. A throw is reported to the
                // listener as a failure instead.
                bound = true;
            } catch (Throwable e) {
                Log.d("AppLink", e.toString());
                if (listener != null) {
                    listener.onFailure();
                }
            }
        }
    }

}
