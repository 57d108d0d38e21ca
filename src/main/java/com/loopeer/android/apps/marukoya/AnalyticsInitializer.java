/*
 * Starts the TCAgent analytics SDK with the given channel id and turns on reporting of uncaught
 * exceptions.
 */
package com.loopeer.android.apps.marukoya;

import android.content.Context;

import com.tendcloud.tenddata.TCAgent;

public class AnalyticsInitializer {
    public static void init(Context context, String channelId) {
        // 初始化 SDK
        TCAgent.init(context, "", channelId);
        // 设置上报未捕获的异常
        TCAgent.setReportUncaughtExceptions(true);
    }
}
