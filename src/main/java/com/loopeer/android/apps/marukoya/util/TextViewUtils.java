/*
 * Reads a TextView's text with surrounding whitespace trimmed, so text of only spaces counts as
 * empty.
 */
package com.loopeer.android.apps.marukoya.util;

import android.widget.TextView;

public class TextViewUtils {
    public static String getText(TextView textView) {
        return textView.getText().toString().trim();
    }

    public static boolean isEmpty(TextView textView) {
        return getText(textView).isEmpty();
    }
}
