package com.ralmebex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The LinearLayout the list item layouts use as their root.
 */
public class ForegroundLinearLayout extends LinearLayout {

    /**
     * Only the XML inflation constructor exists, so it can't be built with a context alone.
     */
    public ForegroundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
