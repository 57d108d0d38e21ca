/*
 * Base for config-driven widgets: it stores the Context and the name map by reference for
 * subclasses to read, without checking either.
 */
package com.gartatra;

import android.content.Context;

import java.util.HashMap;

public class DynamicWidget {
    protected Context context;
    protected HashMap<String, String> config;

    public DynamicWidget(Context context, HashMap<String, String> config) {
        this.context = context;
        this.config = config;
    }
}
