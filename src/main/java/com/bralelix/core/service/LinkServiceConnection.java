/*
 * Connects the bind callbacks to a LinkServiceClient. On connect it sends one request message
 * whose replyTo is the client's reply Messenger, so the answer reaches ReplyCallback. On
 * disconnect it unbinds, reports failure, and clears the client's handler and messenger together
 * with the shared static connection.
 */
package com.bralelix.core.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.util.Log;

final class LinkServiceConnection implements ServiceConnection {

    final LinkServiceClient client;

    LinkServiceConnection(LinkServiceClient client) {
        this.client = client;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        Messenger request = new Messenger(service);
        // The service's answer is expected with what 0x2E1A, the only case ReplyCallback handles.
        Message msg = Message.obtain(null, 0x2E19);
        msg.replyTo = client.replyMessenger;
        try {
            request.send(msg);
        } catch (Throwable e) {
            // A failed send is only logged, so the listener hears nothing.
            Log.d("AppLink", e.toString());
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        Log.v("AppLink", "服务已断开");
        LinkServiceClient.unbind();
        if (client.listener != null) {
            client.listener.onFailure();
        }
        client.handler = null;
        client.replyMessenger = null;
        LinkServiceClient.connection = null;
    }
}
