/*
 * Holds one shared SharedInstance in INSTANCE.
 */
package com.loopeer.android.apps.marukoya.event;

public class SharedInstance {
    public static final SharedInstance INSTANCE = new SharedInstance();
}
