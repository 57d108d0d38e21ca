/*
 * Click handler for one row of the share dialog, fixed at creation to a channel, the caller's
 * OnShareListener and the dialog itself. A tap forwards all three, plus the clicked view, to
 * ShareHelper.onShareItemClicked, which notifies the listener and then dismisses the dialog.
 */
package com.loopeer.android.apps.marukoya.share;

import android.support.design.widget.BottomSheetDialog;
import android.view.View;

final class ShareItemClickListener implements View.OnClickListener {

    private final ShareHelper.OnShareListener listener;
    private final ShareChannel channel;
    private final BottomSheetDialog dialog;

    private ShareItemClickListener(ShareHelper.OnShareListener listener, ShareChannel channel, BottomSheetDialog dialog) {
        this.listener = listener;
        this.channel = channel;
        this.dialog = dialog;
    }

    public static View.OnClickListener create(ShareHelper.OnShareListener listener, ShareChannel channel, BottomSheetDialog dialog) {
        return new ShareItemClickListener(listener, channel, dialog);
    }

    @Override
    public void onClick(View v) {
        ShareHelper.onShareItemClicked(listener, channel, dialog, v);
    }
}
