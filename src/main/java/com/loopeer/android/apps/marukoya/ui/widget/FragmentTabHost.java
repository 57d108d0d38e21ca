package com.loopeer.android.apps.marukoya.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

// The main screen's tab host: each tab's fragment shown in the container given to setup().
public class FragmentTabHost extends android.support.v4.app.FragmentTabHost {

    public FragmentTabHost(Context context) {
        super(context);
    }

    public FragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
