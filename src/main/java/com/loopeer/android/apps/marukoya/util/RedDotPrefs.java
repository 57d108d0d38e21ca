/*
 * Keeps red-dot badge flags as booleans in a private preferences file and mirrors them onto views.
 * Callers set flags by key; bindToView shows the current state at once and re-applies it whenever
 * that key changes, listening only while the view is attached. init must run before setRedDot and
 * bindToView, which throw otherwise, and showRedDot and hideRedDot go through setRedDot.
 */
package com.loopeer.android.apps.marukoya.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

public class RedDotPrefs {

    private static SharedPreferences sharedPreferences;

    public static void init(Context context) {
        sharedPreferences = context.getApplicationContext().getSharedPreferences("red-dot", Context.MODE_PRIVATE);
    }

    public static void showRedDot(String key) {
        setRedDot(key, true);
    }

    public static void hideRedDot(String key) {
        setRedDot(key, false);
    }

    public static void setRedDot(String key, boolean value) {
        checkInit();

        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    public static void applyVisibility(View view, String key) {
        // Keys never set read as false; INVISIBLE keeps the dot's layout space so nearby views do
        // not shift.
        view.setVisibility(sharedPreferences.getBoolean(key, false) ? View.VISIBLE : View.INVISIBLE);
    }

    public static void bindToView(final View view, final String key) {
        checkInit();

        applyVisibility(view, key);

        final SharedPreferences.OnSharedPreferenceChangeListener changeListener = RedDotPrefListener.create(key, view);

        // Registers right away because the view may already be attached, and then no attach
        // callback arrives.
        sharedPreferences.registerOnSharedPreferenceChangeListener(changeListener);
        
        // This closure holds changeListener, so the listener stays reachable as long as the view
        // keeps this attach listener; detaching unregisters it and reattaching registers it again.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                sharedPreferences.registerOnSharedPreferenceChangeListener(changeListener);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                sharedPreferences.unregisterOnSharedPreferenceChangeListener(changeListener);
            }
        });
    }

    /*package */ static void onPreferenceChanged(String key, View view, SharedPreferences sharedPreferences, String changedKey) {
        // Changes to any other key are ignored.
        if (TextUtils.equals(changedKey, key)) {
            applyVisibility(view, changedKey);
        }
    }

    private static void checkInit() {
        if (sharedPreferences == null) {
            throw new IllegalStateException("call init() first");
        }
    }
}
