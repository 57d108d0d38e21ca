package com.loopeer.android.apps.marukoya.shadow;

import android.content.Context;

import com.facebook.soloader.SoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Fresco initialises SoLoader, which under Robolectric finds no native library folder and throws:
 * here its init does nothing and loadLibrary answers, so Fresco.initialize runs.
 */
@Implements(SoLoader.class)
public class ShadowSoLoader {

    /**
     * The flags are ignored and nothing is set up.
     */
    @Implementation
    protected static void init(Context context, int flags) {
    }

    @Implementation
    protected static boolean loadLibrary(String shortName) {
        // Reports success without loading anything, so callers go on as if the native library were
        // there.
        return true;
    }
}
