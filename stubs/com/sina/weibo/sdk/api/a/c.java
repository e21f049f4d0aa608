// Plain stand-in for the Weibo SDK (com.sina.weibo.sdk.api.a.c): the result of a share.
package com.sina.weibo.sdk.api.a;

public final class c {
    /** The status: 0 when the share succeeded. */
    public final int b;

    c(int status) {
        b = status;
    }
}
