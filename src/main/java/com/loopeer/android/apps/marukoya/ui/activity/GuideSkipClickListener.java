/*
 * View click listener that forwards every click, with the clicked view, to onSkipClick of the
 * GuideActivity given to create.
 */
package com.loopeer.android.apps.marukoya.ui.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class GuideSkipClickListener implements OnClickListener {
    private final GuideActivity activity;

    private GuideSkipClickListener(GuideActivity guideActivity) {
        this.activity = guideActivity;
    }

    /**
     * Returns a new listener on each call; the listener keeps a reference to the activity.
     */
    public static OnClickListener create(GuideActivity guideActivity) {
        return new GuideSkipClickListener(guideActivity);
    }

    @Override
    public void onClick(View view) {
        this.activity.onSkipClick(view);
    }
}
