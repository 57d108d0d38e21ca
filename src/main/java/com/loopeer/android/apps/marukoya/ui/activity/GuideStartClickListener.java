/*
 * View click listener bound to one GuideActivity; each click hands the clicked view to the
 * activity's onStartClick.
 */
package com.loopeer.android.apps.marukoya.ui.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class GuideStartClickListener implements OnClickListener {
    private final GuideActivity activity;

    private GuideStartClickListener(GuideActivity guideActivity) {
        this.activity = guideActivity;
    }

    /**
     * The returned listener holds the activity strongly for its whole lifetime.
     */
    public static OnClickListener create(GuideActivity guideActivity) {
        return new GuideStartClickListener(guideActivity);
    }

    @Override
    public void onClick(View view) {
        this.activity.onStartClick(view);
    }
}
