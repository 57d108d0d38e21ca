/*
 * Turns the service's reply message into a LinkResult and notifies the client's listener. Only
 * what 0x2E1A is parsed, and after a reply the listener is cleared so it receives at most one
 * outcome. Any non-null message, whatever its what, leads to an unbind of the shared connection
 * through SdkContext.
 */
package com.bralelix.core.service;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.bralelix.core.util.SdkContext;
import com.bralelix.core.service.model.LinkResult;

final class ReplyCallback implements Handler.Callback {

    final LinkServiceClient client;

    ReplyCallback(LinkServiceClient client) {
        this.client = client;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        if (msg != null) {
            switch (msg.what) {
                case 0x2E1A:
                    LinkResult result = new LinkResult();
                    Bundle data = msg.getData();
                    if (data != null) {
                        // Only the exact string "true" counts as success. A missing key or any
                        // other value is a failure, and mixedNick and icon are read only on
                        // success.
                        result.success = "true".equals(data.getString("result"));
                        if (result.success) {
                            result.mixedNick = data.getString("mixedNick");
                            result.icon = data.getString("icon");
                            if (client.listener != null) {
                                client.listener.onSuccess(result);
                            }
                        } else if (client.listener != null) {
                            client.listener.onFailure();
                        }
                        Log.d("AppLink", result.toString());
                    } else if (client.listener != null) {
                        client.listener.onFailure();
                    }
                    // With the listener cleared, a later disconnect in LinkServiceConnection no
                    // longer reports a failure for this request.
                    client.listener = null;
                    break;
            }
            if (SdkContext.getInstance() != null) {
                SdkContext.getInstance().unbindService(LinkServiceClient.connection);
            }
        }
        // Returning false lets the Handler go on to its own handleMessage.
        return false;
    }
}
