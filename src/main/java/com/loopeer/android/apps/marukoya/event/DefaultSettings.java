/*
 * Holds one shared DefaultSettings instance in DEFAULT.
 */
package com.loopeer.android.apps.marukoya.event;

public class DefaultSettings {
    public static final DefaultSettings DEFAULT = new DefaultSettings();
}
