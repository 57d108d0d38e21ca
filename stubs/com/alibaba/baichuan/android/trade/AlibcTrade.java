// Stand-in for Alibaba Baichuan trade's com.alibaba.baichuan.android.trade.AlibcTrade
// (the Baichuan SDK can't be had): show() opens the item's Taobao page as a view intent.
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.AlibcTaokeParams;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;

import java.util.Map;

public class AlibcTrade {

    public static int show(Activity activity, AlibcDetailPage page, AlibcShowParams showParams,
                           AlibcTaokeParams taokeParams, Map<String, String> exParams,
                           AlibcTradeCallback callback) {
        // This never calls the callback, while the SDK reports the trade's outcome through it.
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://item.taobao.com/item.htm?id=" + page.itemId)));
        return 0;
    }
}
