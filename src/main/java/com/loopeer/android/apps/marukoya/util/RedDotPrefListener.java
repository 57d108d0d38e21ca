/*
 * Preference change listener that carries one key and view and forwards each change to
 * RedDotPrefs.onPreferenceChanged, which updates the view only when the changed key matches. Being
 * one named object lets the same instance be registered and later unregistered.
 */
package com.loopeer.android.apps.marukoya.util;

import android.content.SharedPreferences;
import android.view.View;

final class RedDotPrefListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    private final String key;
    private final View view;

    private RedDotPrefListener(String key, View view) {
        this.key = key;
        this.view = view;
    }

    public static SharedPreferences.OnSharedPreferenceChangeListener create(String key, View view) {
        return new RedDotPrefListener(key, view);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String changedKey) {
        RedDotPrefs.onPreferenceChanged(key, view, sharedPreferences, changedKey);
    }
}
