/*
 * Holds two int code constants. The constructor can be reached only from this package.
 */
package com.bralelix.core.action;

public final class ResultCode {
    public final static int CODE_ONE = 1;
    public final static int CODE_TWO = 2;
    private static final int[] VALUES = {CODE_ONE, CODE_TWO};

    protected ResultCode() {
    }
}
