// Stand-in for Alibaba Baichuan trade's AlibcShowParams (the Baichuan SDK can't be had).
package com.alibaba.baichuan.android.trade.model;

public class AlibcShowParams {

    public AlibcShowParams(OpenType openType, boolean isClose) {
    }
}
