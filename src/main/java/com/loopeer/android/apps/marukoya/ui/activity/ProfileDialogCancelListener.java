/*
 * Dialog button listener bound to one ProfileActivity; each click passes the dialog and the
 * clicked button or item index to the activity's onAvatarOptionSelected.
 */
package com.loopeer.android.apps.marukoya.ui.activity;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

final class ProfileDialogCancelListener implements OnClickListener {
    private final ProfileActivity activity;

    private ProfileDialogCancelListener(ProfileActivity profileActivity) {
        this.activity = profileActivity;
    }

    public static OnClickListener create(ProfileActivity profileActivity) {
        return new ProfileDialogCancelListener(profileActivity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The index is forwarded unchanged, and the activity decides what it means.
        this.activity.onAvatarOptionSelected(dialog, which);
    }
}
