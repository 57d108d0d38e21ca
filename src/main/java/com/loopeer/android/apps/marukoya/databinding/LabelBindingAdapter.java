/*
 * Shows an array of strings as label views in a container, reusing existing children, inflating
 * more when needed and hiding the rest.
 */
package com.loopeer.android.apps.marukoya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.loopeer.android.apps.marukoya.R;

public class LabelBindingAdapter {

    /**
     * @param labelsContainer container for label items
     * @param labels          label strings
     */
    public static void setLabels(ViewGroup labelsContainer, String[] labels) {
        LayoutInflater inflater = LayoutInflater.from(labelsContainer.getContext());

        // A null array counts as empty, which hides every child and then the container.
        int labelsCount = labels != null ? labels.length : 0;
        int childCount = labelsContainer.getChildCount();

        for (int i = 0, count = Math.max(labelsCount, childCount); i < count; i++) {
            boolean labelsExist = i < labelsCount;

            // Inflating with attach set to true appends at the end, so the new child lands at
            // index i. Example: 3 labels in 1 child inflates at i = 1 and i = 2.
            if (labelsExist && i >= childCount) {
                inflater.inflate(R.layout.list_item_label, labelsContainer, true);
            }

            // Every child, reused or new, must be a TextView for the cast below.
            View childView = labelsContainer.getChildAt(i);
            childView.setVisibility(labelsExist ? View.VISIBLE : View.GONE);
            if (labelsExist) {
                assert labels != null;
                ((TextView) childView).setText(labels[i]);
            }
        }

        labelsContainer.setVisibility(labelsCount > 0 ? View.VISIBLE : View.GONE);
    }

}
