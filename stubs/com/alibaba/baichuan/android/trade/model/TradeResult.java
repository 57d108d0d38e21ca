// Stand-in for Alibaba Baichuan trade's TradeResult (the Baichuan SDK can't be had).
package com.alibaba.baichuan.android.trade.model;

public class TradeResult {
}
