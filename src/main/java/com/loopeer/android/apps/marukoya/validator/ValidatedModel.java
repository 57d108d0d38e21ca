/*
 * Serves as the base for form models that cache their validity in a public enable flag and notify
 * bound views whenever it is recomputed.
 */
package com.loopeer.android.apps.marukoya.validator;

import android.databinding.BaseObservable;

public abstract class ValidatedModel extends BaseObservable {

    public boolean enable;

    String oldContent;

    public abstract boolean isValid();

    /**
     * Subclasses call this after any change that can alter isValid; enable is only as current as
     * the most recent call.
     */
    public void refreshEnable() {
        enable = isValid();
        // binding property id of "enable"
        notifyPropertyChanged(14);
    }
}
