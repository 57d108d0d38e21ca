// Stand-in for Alibaba Baichuan trade's AlibcDetailPage (the Baichuan SDK can't be had):
// the Taobao item a trade shows.
package com.alibaba.baichuan.android.trade.page;

public class AlibcDetailPage {

    public final String itemId;

    public AlibcDetailPage(String itemId) {
        this.itemId = itemId;
    }
}
