/*
 * Event carrying a single text message.
 */
package com.loopeer.android.apps.marukoya.event;

public class MessageEvent {
    public String message;

    public MessageEvent(String message) {
        this.message = message;
    }
}
