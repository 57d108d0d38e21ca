/*
 * Collects feedback into a GoodsFeedback view model bound to the layout and submits it. The submit
 * button's enabled state follows the model's enable field through a property callback. A
 * successful submit thanks the user and closes the screen.
 */
package com.loopeer.android.apps.marukoya.ui.activity;

import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.loopeer.android.apps.marukoya.R;
import com.loopeer.android.apps.marukoya.api.ResultTransformer;
import com.loopeer.android.apps.marukoya.api.service.system.FeedbackApi;
import com.loopeer.android.apps.marukoya.databinding.ActivityFeedbackBinding;
import com.loopeer.android.apps.marukoya.util.ToastUtils;
import com.loopeer.android.apps.marukoya.validator.GoodsFeedback;

import rx.subscriptions.CompositeSubscription;

public class FeedbackActivity extends AppCompatActivity {

    /**
     * Shared by the layout binding and submit, so what the user enters is exactly what gets sent.
     */
    private final GoodsFeedback feedback = new GoodsFeedback();
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityFeedbackBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_feedback);
        binding.setActivity(this);
        binding.setViewModel(feedback);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        setTitle(R.string.account_feedback);

        View submitButton = findViewById(R.id.submit_button);
        submitButton.setOnClickListener(v -> submit());
        // Keeps the button in step with the model; changes to other properties are ignored.
        feedback.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // property 14: "enable"
                if (propertyId == 14) submitButton.setEnabled(feedback.enable);
            }
        });
    }

    @Override
    protected void onDestroy() {
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    /**
     * Sends the whole view model as it is at click time. The request is tracked so onDestroy
     * cancels it.
     */
    private void submit() {
        subscriptions.add(ResultTransformer.applySchedulers(FeedbackApi.submitFeedback(feedback))
                .subscribe(FeedbackDoneConsumer.create(this), ThrowablePrinter.getInstance()));
    }

    /**
     * Reached only on success; errors go to the printer and leave the screen open.
     */
    void onSubmitSuccess(Void v) {
        ToastUtils.showToast(R.string.feedback_thanks);
        finish();
    }
}
