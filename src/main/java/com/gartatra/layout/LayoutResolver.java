/*
 * Resolves a layout name to its resource id in the app package.
 */
package com.gartatra.layout;

import android.content.Context;

public class LayoutResolver {
    public static int resolveLayoutId(Context c, String name) {
        // getIdentifier returns 0 when no layout has this name.
        return c.getResources().getIdentifier(name, "layout", c.getPackageName());
    }
}
