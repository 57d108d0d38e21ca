/*
 * Dialog click listener that forwards the dialog and the clicked button index to onLogoutConfirmed
 * on the SettingsActivity given to create.
 */
package com.loopeer.android.apps.marukoya.ui.activity;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

final class SettingsDialogClickListener implements OnClickListener {
    private final SettingsActivity activity;

    private SettingsDialogClickListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    public static OnClickListener create(SettingsActivity settingsActivity) {
        return new SettingsDialogClickListener(settingsActivity);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // This listener does not check which button was pressed; the activity makes that decision.
        this.activity.onLogoutConfirmed(dialogInterface, i);
    }
}
