/*
 * Explains credits and offers a sign-in button whose click runs a runnable built from this
 * activity. claimSignIn sends the punch request and passes each response through a side-effect
 * consumer, a filter, a mapper and a final consumer, each a shared instance. showMessage toasts a
 * response's message, and extractData casts its data to Account. The request goes into a
 * CompositeSubscription that onDestroy unsubscribes.
 */
package com.loopeer.android.apps.marukoya.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.loopeer.android.apps.marukoya.R;
import com.loopeer.android.apps.marukoya.api.service.UserApis;
import com.loopeer.android.apps.marukoya.model.Account;
import com.loopeer.android.apps.marukoya.util.ToastUtils;
import com.ralmebex.data.ApiResponse;

import rx.subscriptions.CompositeSubscription;

public class CreditsGuideActivity extends AppCompatActivity {

    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credits_guide);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        setTitle(R.string.credits_guide_title);
        findViewById(R.id.sign_in_button).setOnClickListener(v -> CreditsGuideRunnable.create(this).call());
    }

    @Override
    protected void onDestroy() {
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    void claimSignIn() {
        subscriptions.add(UserApis.UserApi.punch()
                .doOnNext(CreditsGuideDataConsumer.getInstance())
                .filter(ResultExtractor.getInstance())
                .map(CreditsGuideResultMapper.getInstance())
                .subscribe(ApiResultUtilConsumer.getInstance(), StackTracePrinter.getInstance()));
    }

    /**
     * Toasts the server message whatever the outcome.
     */
    static void showMessage(ApiResponse response) {
        ToastUtils.showToast(response.mMsg);
    }

    /**
     * Casts the response's untyped data to Account; data of another type throws
     * ClassCastException.
     */
    static Account extractData(ApiResponse response) {
        return (Account) response.mData;
    }
}
