/*
 * Runs the one-time, app-wide setup when the process starts. Multidex comes first, then the base
 * application, then each static helper that keeps this context, and finally analytics and the
 * asynchronous trade SDK.
 */
package com.loopeer.android.apps.marukoya;

import android.support.multidex.MultiDex;
import android.util.Log;

import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.ralmebex.LaputApplication;
import com.loopeer.android.apps.marukoya.api.RetrofitProvider;
import com.loopeer.android.apps.marukoya.api.ResultTransformer;
import com.loopeer.android.apps.marukoya.umengsocial.UmengSocialInitializer;
import com.loopeer.android.apps.marukoya.util.AccountManager;
import com.loopeer.android.apps.marukoya.util.QiniuTokenStore;
import com.loopeer.android.apps.marukoya.util.RedDotPrefs;
import com.loopeer.android.apps.marukoya.util.ToastUtils;

public class MarukoyaApp extends LaputApplication {

    @Override
    public void onCreate() {
        // Installed before super.onCreate so that classes in secondary dex files can be loaded by
        // the base class and by every helper initialised below.
        MultiDex.install(getApplicationContext());

        super.onCreate();
        // RetrofitProvider.getRetrofit throws IllegalStateException until this has run, so no API
        // call may start before this point.
        RetrofitProvider.init(this);
        ResultTransformer.init(this);
        AccountManager.init(this);
        UmengSocialInitializer.init();
        QiniuTokenStore.init(this);
        ToastUtils.init(this);
        RedDotPrefs.init(this);

        AnalyticsInitializer.init(this, "");

        AlibcTradeSDK.asyncInit(this, new AlibcTradeInitCallback() {
            @Override
            public void onSuccess() {
                Log.e("AlibcTradeSDK", "AlibcTradeSDK");
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

}
