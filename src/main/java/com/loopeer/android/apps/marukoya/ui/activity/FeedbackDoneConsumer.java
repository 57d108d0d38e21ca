/*
 * Rx callback for FeedbackActivity that forwards each emitted item, cast to Void, to the
 * activity's onSubmitSuccess.
 */
package com.loopeer.android.apps.marukoya.ui.activity;

import rx.functions.Action1;

final class FeedbackDoneConsumer implements Action1 {
    private final FeedbackActivity activity;

    private FeedbackDoneConsumer(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    public static Action1 create(FeedbackActivity feedbackActivity) {
        return new FeedbackDoneConsumer(feedbackActivity);
    }

    @Override
    public void call(Object obj) {
        // Void has no public constructor, so the value passed on is normally null.
        this.activity.onSubmitSuccess((Void) obj);
    }
}
