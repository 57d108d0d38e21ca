/*
 * Stores a first-launch flag in the default shared preferences; isFirstLaunch reads true until
 * setFirstLaunch writes false.
 */
package com.loopeer.android.apps.marukoya.util;

import android.content.Context;
import android.preference.PreferenceManager;

public class FirstLaunchPrefs {
    public static boolean isFirstLaunch(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_first_in_app", true);
    }

    public static void setFirstLaunch(Context context, boolean value) {
        // commit writes synchronously, so the flag is on disk when the call returns.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("pref_first_in_app", value).commit();
    }
}
