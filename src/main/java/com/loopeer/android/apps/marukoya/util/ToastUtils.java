/*
 * Shows short toasts centred on the screen using an application context saved by init; either
 * showToast overload throws IllegalStateException if init has not been called.
 */
package com.loopeer.android.apps.marukoya.util;

import android.content.Context;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtils {

    private static Context appContext;

    public static void init(Context context) {
        // Keeping the application context rather than the caller's avoids holding an activity past
        // its life.
        appContext = context.getApplicationContext();
    }

    public static void showToast(@StringRes int resId) {
        checkInit();

        Toast toast = Toast.makeText(appContext, resId, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showToast(CharSequence msg) {
        checkInit();

        Toast toast = Toast.makeText(appContext, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    private static void checkInit() {
        if (appContext == null) {
            throw new IllegalStateException("call init() first");
        }
    }
}
