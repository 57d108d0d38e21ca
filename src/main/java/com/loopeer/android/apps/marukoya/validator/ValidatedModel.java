package com.loopeer.android.apps.marukoya.validator;

public abstract class ValidatedModel extends ObservableModel {

    public boolean enable;

    String oldContent;

    public abstract boolean isValid();

    public void refreshEnable() {
        enable = isValid();
        // binding property id of "enable"
        notifyPropertyChanged(14);
    }
}
