// Stand-in for Alibaba Baichuan trade's OpenType (the Baichuan SDK can't be had).
package com.alibaba.baichuan.android.trade.model;

public enum OpenType {
    Auto
}
