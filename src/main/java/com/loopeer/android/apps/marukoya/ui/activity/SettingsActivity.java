package com.loopeer.android.apps.marukoya.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.loopeer.android.apps.marukoya.R;
import com.loopeer.android.apps.marukoya.databinding.ActivitySettingsBinding;
import com.loopeer.android.apps.marukoya.util.AccountManager;
import com.loopeer.android.apps.marukoya.util.CacheUtils;
import com.loopeer.android.apps.marukoya.util.ToastUtils;

public class SettingsActivity extends AppCompatActivity {

    private ActivitySettingsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        setTitle(R.string.account_settings);
        showCacheSize();

        findViewById(R.id.clear_layout).setOnClickListener(v -> clearCache());
        findViewById(R.id.about_text).setOnClickListener(v -> startActivity(new Intent(this, AboutActivity.class)));
        View logout = findViewById(R.id.logout_text);
        logout.setVisibility(AccountManager.isLoggedIn() ? View.VISIBLE : View.GONE);
        logout.setOnClickListener(v -> new AlertDialog.Builder(this)
                .setMessage(R.string.settings_logout_confirm)
                .setPositiveButton(android.R.string.ok, SettingsDialogClickListener.create(this))
                .setNegativeButton(android.R.string.cancel, null)
                .show());
    }

    private void showCacheSize() {
        long size = CacheUtils.getCacheSize(this);
        binding.setCacheSize(size / 1024.0 / 1024.0);
        binding.setHasCache(size > 0);
    }

    private void clearCache() {
        CacheUtils.clearCache(this);
        showCacheSize();
        ToastUtils.showToast(R.string.settings_cache_cleared);
    }

    void onLogoutConfirmed(DialogInterface dialog, int which) {
        AccountManager.logout();
        finish();
    }
}
