// Stand-in for Alibaba Baichuan trade's com.alibaba.baichuan.android.trade.AlibcTradeSDK
// (the Baichuan SDK can't be had): the init succeeds.
package com.alibaba.baichuan.android.trade;

import android.app.Application;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;

public class AlibcTradeSDK {

    public static void asyncInit(Application application, AlibcTradeInitCallback callback) {
        // Succeeds at once; the SDK's init can end in onFailure.
        callback.onSuccess();
    }
}
