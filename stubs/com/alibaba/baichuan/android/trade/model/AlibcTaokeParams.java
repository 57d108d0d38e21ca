// Stand-in for Alibaba Baichuan trade's AlibcTaokeParams (the Baichuan SDK can't be had).
package com.alibaba.baichuan.android.trade.model;

public class AlibcTaokeParams {

    public AlibcTaokeParams(String pid, String unionId, String subPid) {
    }
}
