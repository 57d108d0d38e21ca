/*
 * Lets the user submit an invite code. The binding gets this activity so the layout can call
 * refreshSubmitState, which enables submit only while the code field is non-empty. submit sends
 * the text, and onInviteCodeResult shows the server's message. Only a successful response saves
 * the returned account and closes the screen, so a rejected code leaves it open to try again.
 */
package com.loopeer.android.apps.marukoya.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.loopeer.android.apps.marukoya.R;
import com.loopeer.android.apps.marukoya.api.service.UserApis;
import com.loopeer.android.apps.marukoya.databinding.ActivityInviteCodeBinding;
import com.loopeer.android.apps.marukoya.model.Account;
import com.loopeer.android.apps.marukoya.util.AccountManager;
import com.loopeer.android.apps.marukoya.util.ToastUtils;
import com.loopeer.android.apps.marukoya.util.TextViewUtils;
import com.ralmebex.data.ApiResponse;

import rx.subscriptions.CompositeSubscription;

public class InviteCodeActivity extends AppCompatActivity {

    private ActivityInviteCodeBinding binding;
    private View submitButton;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_invite_code);
        binding.setActivity(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        setTitle(R.string.invite_enter_code);
        submitButton = findViewById(R.id.submit_button);
        submitButton.setOnClickListener(v -> submit());
    }

    @Override
    protected void onDestroy() {
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    public void refreshSubmitState() {
        submitButton.setEnabled(!TextViewUtils.isEmpty(binding.codeEdit));
    }

    private void submit() {
        // Sends the code as currently typed; the request is tracked so onDestroy cancels it.
        subscriptions.add(UserApis.UserApi.submitInviteCode(TextViewUtils.getText(binding.codeEdit))
                .subscribe(InviteCodeDataConsumer.create(this), ThrowablePrinter.getInstance()));
    }

    /**
     * The message is toasted for success and failure alike. mData is cast to Account only on
     * success, so a failure response's data is never read.
     */
    void onInviteCodeResult(ApiResponse response) {
        ToastUtils.showToast(response.mMsg);
        if (response.isSuccess()) {
            AccountManager.saveAccount((Account) response.mData);
            finish();
        }
    }
}
