/*
 * Loads a drawable resource by id and sets it as a TextView's top compound drawable, using the
 * setDrawableTop helper inherited from TextViewBindingAdapter.
 */
package com.loopeer.android.apps.marukoya.databinding;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

public class TextViewDrawableAdapter extends android.databinding.adapters.TextViewBindingAdapter {
    public TextViewDrawableAdapter() {
    }

    public static void setDrawableRes(TextView textView, int resId) {
        // The drawable is resolved against the text view's own context.
        setDrawableTop(textView, loadDrawable(textView, resId));
    }

    // A resource id of 0 means no drawable.
    private static Drawable loadDrawable(View view, int resId) {
        // ContextCompat.getDrawable resolves the resource with the view context's theme.
        return resId != 0 ? ContextCompat.getDrawable(view.getContext(), resId) : null;
    }
}
