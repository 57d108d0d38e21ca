package com.loopeer.android.apps.marukoya.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;

import com.loopeer.android.apps.marukoya.R;
import com.loopeer.android.apps.marukoya.analytics.EventTracker;
import com.loopeer.android.apps.marukoya.databinding.ActivityMainBinding;
import com.loopeer.android.apps.marukoya.databinding.TabHostIndicatorBinding;
import com.loopeer.android.apps.marukoya.event.DefaultSettings;
import com.loopeer.android.apps.marukoya.ui.fragment.AccountFragment;
import com.loopeer.android.apps.marukoya.ui.fragment.CollectionFragment;
import com.loopeer.android.apps.marukoya.ui.fragment.NotificationFragment;
import com.loopeer.android.apps.marukoya.ui.fragment.ShoppingFragment;
import com.loopeer.android.apps.marukoya.util.AccountManager;
import com.loopeer.android.apps.marukoya.util.DoubleTapTouchListener;
import com.loopeer.android.apps.marukoya.util.RedDotPrefs;
import com.loopeer.android.apps.marukoya.util.RxBus;

public class MainActivity extends AppCompatActivity {

    public enum MainTab {
        SHOPPING(R.string.main_tab_shopping, R.drawable.ic_main_tab_shopping, null, ShoppingFragment.class),
        COLLECTION(R.string.main_tab_collection, R.drawable.ic_main_tab_collection, null, CollectionFragment.class),
        NOTIFICATION(R.string.main_tab_notification, R.drawable.ic_main_tab_notification, "main_tab_notification", NotificationFragment.class),
        ACCOUNT(R.string.main_tab_account, R.drawable.ic_main_tab_account, null, AccountFragment.class);

        public final int titleRes;
        public final int iconRes;
        public final String redDotKey;
        public final Class<? extends Fragment> clss;

        MainTab(int titleRes, int iconRes, String redDotKey, Class<? extends Fragment> clss) {
            this.titleRes = titleRes;
            this.iconRes = iconRes;
            this.redDotKey = redDotKey;
            this.clss = clss;
        }
    }

    private ActivityMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        binding.tabHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);

        for (MainTab tab : MainTab.values()) {
            TabHostIndicatorBinding indicator = DataBindingUtil.inflate(getLayoutInflater(), R.layout.tab_host_indicator, null, false);
            indicator.setTabItem(tab);
            binding.tabHost.addTab(binding.tabHost.newTabSpec(tab.name()).setIndicator(indicator.getRoot()), tab.clss, null);
        }
        binding.tabHost.setOnTabChangedListener(tabId -> onTabChanged(MainTab.valueOf(tabId)));

        binding.tabs.getChildTabViewAt(MainTab.COLLECTION.ordinal()).setOnClickListener(v -> onLoginTabClick(MainTab.COLLECTION, EventTracker.LoginEvent.COLLECTION));
        binding.tabs.getChildTabViewAt(MainTab.NOTIFICATION.ordinal()).setOnClickListener(v -> onLoginTabClick(MainTab.NOTIFICATION, EventTracker.LoginEvent.NOTICE));

        final DoubleTapTouchListener doubleTapTouchListener = new DoubleTapTouchListener(this, e -> onShoppingTabDoubleTap(e));
        binding.tabs.getChildTabViewAt(MainTab.SHOPPING.ordinal()).setOnTouchListener((v, event) -> {
            doubleTapTouchListener.onTouch(v, event);
            return false;
        });
    }

    private void onLoginTabClick(MainTab tab, EventTracker.LoginEvent loginEvent) {
        if (AccountManager.requireLogin(this, loginEvent)) {
            binding.tabHost.setCurrentTab(tab.ordinal());
        }
    }

    private void onShoppingTabDoubleTap(MotionEvent e) {
        RxBus.getInstance().post(DefaultSettings.DEFAULT);
    }

    private void onTabChanged(MainTab tab) {
        if (tab.redDotKey != null) {
            RedDotPrefs.hideRedDot(tab.redDotKey);
        }
    }
}
