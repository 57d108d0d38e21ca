package com.loopeer.android.apps.marukoya.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.loopeer.android.apps.marukoya.R;
import com.loopeer.android.apps.marukoya.analytics.EventTracker;
import com.loopeer.android.apps.marukoya.api.ResultTransformer;
import com.loopeer.android.apps.marukoya.api.service.UserApis;
import com.loopeer.android.apps.marukoya.databinding.ActivityLoginBinding;
import com.loopeer.android.apps.marukoya.model.Account;
import com.loopeer.android.apps.marukoya.model.Gender;
import com.loopeer.android.apps.marukoya.model.SharePlatform;
import com.loopeer.android.apps.marukoya.util.AccountManager;
import com.loopeer.android.apps.marukoya.util.ToastUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import rx.subscriptions.CompositeSubscription;

public class LoginActivity extends AppCompatActivity {

    private ActivityLoginBinding binding;
    private EventTracker.LoginEvent loginEvent;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        binding.setActivity(this);
        loginEvent = EventTracker.LoginEvent.fromIntent(getIntent());
    }

    public void startOauth(SharePlatform platform) {
        UMShareAPI.get(this).getPlatformInfo(this, SharePlatform.toShareMedia(platform), new UMAuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA media, int action, Map<String, String> data) {
                login(platform, data);
            }

            @Override
            public void onError(SHARE_MEDIA media, int action, Throwable t) {
                ToastUtils.showToast(R.string.login_failed);
            }

            @Override
            public void onCancel(SHARE_MEDIA media, int action) {
            }
        });
    }

    private void login(SharePlatform platform, Map<String, String> data) {
        subscriptions.add(ResultTransformer.applySchedulers(UserApis.UserApi.login(platform, data.get("unionid"),
                data.get("name"), data.get("iconurl"), Gender.fromName(data.get("gender"))))
                .subscribe(LoginDataConsumer.create(this), ThrowablePrinter.getInstance()));
    }

    void onLoginSuccess(Account account) {
        AccountManager.login(account);
        if (loginEvent != null) loginEvent.sendSuccessEvent();
        finish();
    }

    @Override
    public void onBackPressed() {
        if (loginEvent != null) loginEvent.sendCancelEvent();
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        subscriptions.unsubscribe();
        super.onDestroy();
    }
}
