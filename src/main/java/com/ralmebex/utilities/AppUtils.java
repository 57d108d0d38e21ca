/*
 * Reads the app's version name, its version code as a string and a channel meta-data value from
 * the PackageManager, plus the device's ANDROID_ID. Everything is read once, in the constructor,
 * into final fields. A missing package becomes an IllegalStateException. Absent meta-data or an
 * absent ID become empty strings rather than null.
 */
package com.ralmebex.utilities;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

public class AppUtils {

    public final String version;
    public final String build;
    public final String deviceId;
    public final String channelId;

    public AppUtils(Context context) {
        PackageManager manager = context.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            ApplicationInfo app = manager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            version = info.versionName;
            // The int versionCode is kept as text, so 12 becomes "12".
            build = String.valueOf(info.versionCode);
            // With no meta-data block at all, or with the key missing from it, channelId is "".
            channelId = app.metaData == null ? "" : app.metaData.getString("UMENG_CHANNEL", "");
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        deviceId = androidId == null ? "" : androidId; // no ANDROID_ID on some hosts (e.g. Robolectric)
    }
}
