/*
 * Lets the user bind a phone number with a verification code. The phone field gates both buttons,
 * requestVerifyCode asks the server for a code, and on success a 60-second countdown relabels the
 * send button and keeps it disabled. bindPhone sends the phone and code; on success the returned
 * account replaces the saved one, a ProfileEvent tells other screens, and the activity closes.
 * Every request and the countdown go into one CompositeSubscription that onDestroy unsubscribes.
 */
package com.loopeer.android.apps.marukoya.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;

import com.loopeer.android.apps.marukoya.R;
import com.loopeer.android.apps.marukoya.api.ResultTransformer;
import com.loopeer.android.apps.marukoya.api.service.UserApis;
import com.loopeer.android.apps.marukoya.databinding.ActivityBindPhoneBinding;
import com.loopeer.android.apps.marukoya.event.ProfileEvent;
import com.loopeer.android.apps.marukoya.model.Account;
import com.loopeer.android.apps.marukoya.util.AccountManager;
import com.loopeer.android.apps.marukoya.util.RxBus;
import com.loopeer.android.apps.marukoya.util.ToastUtils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class BindPhoneActivity extends AppCompatActivity {
    private static final int COUNTDOWN_SECONDS = 60;

    private ActivityBindPhoneBinding binding;
    /**
     * True while the countdown runs; updateButtonState reads it, so the send button stays disabled
     * until resetSendCodeButton clears it.
     */
    private boolean countingDown;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bind_phone);
        binding.setActivity(this);
        // Tells the layout whether the saved account already has a phone.
        binding.setBound(AccountManager.getAccount().phone != null);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        setTitle(R.string.bind_phone_title);
        // Runs once at start, so with an empty phone field both buttons begin disabled.
        updateButtonState();
    }

    @Override
    protected void onDestroy() {
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    /**
     * Recomputes both buttons from the current inputs. The whole phone text must be a 1 followed
     * by ten digits, so "13800000000" passes and a 10- or 12-digit entry fails. Confirm also needs
     * a non-empty code, and send also needs no countdown running.
     */
    public void updateButtonState() {
        boolean phoneValid = binding.phoneInput.getText().toString().matches("1\\d{10}");
        binding.sendCodeButton.setEnabled(phoneValid && !countingDown);
        binding.confirmButton.setEnabled(phoneValid && !TextUtils.isEmpty(binding.codeInput.getText()));
    }

    public void requestVerifyCode(Editable phone) {
        subscriptions.add(ResultTransformer.applySchedulers(UserApis.UserApi.sendVerifyCode(phone.toString()))
                .subscribe(BindPhoneVoidConsumer.create(this), ThrowablePrinter.getInstance()));
    }

    /**
     * countingDown is set before updateButtonState so the send button disables at once.
     * interval(0, 1 s).take(60) emits 0 to 59, so the label reads 60, 59 … 1, one step per second
     * on the main thread. The completion action runs after the last tick.
     */
    void onSendCodeSuccess(Void v) {
        countingDown = true;
        updateButtonState();
        subscriptions.add(Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(COUNTDOWN_SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(second -> binding.sendCodeButton.setText(getString(R.string.bind_phone_countdown, COUNTDOWN_SECONDS - second)),
                        ThrowablePrinter.getInstance(), BindPhoneRunnable.create(this)));
    }

    /**
     * Undoes onSendCodeSuccess: it clears the flag, restores the label and re-evaluates the
     * buttons, so send re-enables only if the phone is still valid.
     */
    void resetSendCodeButton() {
        countingDown = false;
        binding.sendCodeButton.setText(R.string.bind_phone_send_code);
        updateButtonState();
    }

    public void bindPhone(Editable phone, Editable code) {
        subscriptions.add(ResultTransformer.applySchedulers(UserApis.UserApi.bindPhone(phone.toString(), code.toString()))
                .subscribe(BindPhoneDataConsumer.create(this), ThrowablePrinter.getInstance()));
    }

    /**
     * The account is saved before posting, so listeners reading AccountManager see the new phone.
     */
    void onBindSuccess(Account account) {
        AccountManager.saveAccount(account);
        RxBus.getInstance().post(new ProfileEvent(account));
        ToastUtils.showToast(R.string.bind_phone_success);
        finish();
    }
}
