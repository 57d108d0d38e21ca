package com.loopeer.android.apps.marukoya.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.loopeer.android.apps.marukoya.model.PushMessage;
import com.loopeer.android.apps.marukoya.model.PushType;
import com.loopeer.android.apps.marukoya.ui.activity.MainActivity;
import com.loopeer.android.apps.marukoya.ui.fragment.NotificationFragment;
import com.loopeer.android.apps.marukoya.util.RedDotPrefs;
import com.loopeer.android.apps.marukoya.util.gson.GsonHelper;

/**
 * Receives a push delivered to the app's package: the message's JSON in {@link #EXTRA_MESSAGE}.
 * A comment or notice push turns on the notification tab's red dot and the one of its page.
 */
public class PushReceiver extends BroadcastReceiver {

    public static final String ACTION_PUSH = "com.loopeer.android.apps.marukoya.action.PUSH";
    public static final String EXTRA_MESSAGE = "push_message";

    @Override
    public void onReceive(Context context, Intent intent) {
        PushMessage message;
        try {
            message = GsonHelper.getDefault().fromJson(intent.getStringExtra(EXTRA_MESSAGE), PushMessage.class);
        } catch (RuntimeException e) {
            return; // a push type this version doesn't know
        }
        // Gson returns null when the extra is missing, and pushType stays null when the JSON has
        // no known type; both are dropped without touching any red dot.
        if (message == null || message.pushType == null) {
            return;
        }
        // Every accepted push lights the notification tab's dot, whatever its type.
        RedDotPrefs.showRedDot(MainActivity.MainTab.NOTIFICATION.redDotKey);
        // Only COMMENT_MESSAGE goes to the comment page's dot; every other type lights the notice
        // page's dot.
        RedDotPrefs.showRedDot(message.pushType == PushType.COMMENT_MESSAGE
                ? NotificationFragment.NotificationTab.COMMENT.redDotKey
                : NotificationFragment.NotificationTab.NOTICE.redDotKey);
    }
}
