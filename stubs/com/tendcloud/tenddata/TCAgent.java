// Stand-in for TalkingData's com.tendcloud.tenddata.TCAgent (the TalkingData SDK can't be had):
// logs each event and keeps its id in events, which a test can read.
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TCAgent {

    private static final String TAG = "TCAgent";

    public static final List<String> events = new ArrayList<>();

    public static void init(Context context, String appId, String channelId) {
        Log.i(TAG, "init channel=" + channelId);
    }

    /**
     * Does nothing here; TalkingData turns on crash reporting.
     */
    public static void setReportUncaughtExceptions(boolean report) {
    }

    public static void onEvent(Context context, String eventId) {
        onEvent(context, eventId, null, null);
    }

    public static void onEvent(Context context, String eventId, String label, Map<String, Object> params) {
        Log.i(TAG, "event " + eventId + (params == null ? "" : " " + params));
        events.add(eventId);
    }
}
