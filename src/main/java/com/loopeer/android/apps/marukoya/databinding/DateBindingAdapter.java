package com.loopeer.android.apps.marukoya.databinding;

import android.text.format.DateFormat;
import android.widget.TextView;

public class DateBindingAdapter {

    /**
     * Formats a timestamp given in seconds as text.
     *
     * @param textView   text view instance.
     * @param timestamp  timestamp in seconds
     * @param dateFormat date format pattern
     */
    public static void setDateText(TextView textView, long timestamp, String dateFormat) {
        // Seconds become milliseconds, so 1500 becomes 1500000. The product overflows a long
        // beyond about 9.2e15 seconds.
        textView.setText(DateFormat.format(dateFormat, timestamp * 1000));
    }

}
