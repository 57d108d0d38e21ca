// Stand-in for Alibaba Baichuan trade's AlibcTradeInitCallback (the Baichuan SDK can't be had).
package com.alibaba.baichuan.android.trade.callback;

public interface AlibcTradeInitCallback {

    void onSuccess();

    void onFailure(int code, String msg);
}
