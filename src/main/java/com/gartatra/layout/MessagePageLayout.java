package com.gartatra.layout;

import android.content.Context;
import android.support.annotation.IdRes;
import android.widget.TextView;

import java.util.HashMap;

/**
 * A PageLayout whose empty state is a message: showMessage sets its text and shows it.
 */
public class MessagePageLayout extends PageLayout {

    public MessagePageLayout(Context context, @IdRes int containerId, HashMap<String, String> config) {
        super(context, containerId, config);
    }

    /**
     * Shows the empty state, inflating it on first use. The EMPTY layout's root must be a
     * TextView, or the cast throws ClassCastException.
     */
    public void showMessage(String message) {
        ((TextView) showState(EMPTY)).setText(message);
    }
}
