package com.loopeer.android.apps.marukoya.shadow;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Lets android.widget.TabHost and its TabSpec run their own code: Robolectric's ShadowTabHost and ShadowTabSpec
 * fake them, putting the tab indicators on the host itself instead of its TabWidget.
 */
@Implements(TabHost.class)
public class ShadowRealTabHost extends ShadowViewGroup {

    /**
     * Empty on purpose: registering it keeps Robolectric's ShadowTabSpec out, so the real TabSpec
     * code runs.
     */
    @Implements(TabHost.TabSpec.class)
    public static class ShadowRealTabSpec {
    }
}
