/*
 * Dialog click listener that forwards the dialog and the chosen index to onSexSelected on the
 * ProfileActivity captured by create.
 */
package com.loopeer.android.apps.marukoya.ui.activity;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

final class ProfileDialogClickListener implements OnClickListener {
    private final ProfileActivity activity;

    private ProfileDialogClickListener(ProfileActivity profileActivity) {
        this.activity = profileActivity;
    }

    public static OnClickListener create(ProfileActivity profileActivity) {
        return new ProfileDialogClickListener(profileActivity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Keeps no state of its own; the activity decides what the index means.
        this.activity.onSexSelected(dialog, which);
    }
}
