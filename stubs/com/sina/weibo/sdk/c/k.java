// Plain stand-in for the Weibo SDK (com.sina.weibo.sdk.c.k): makes identifiers.
package com.sina.weibo.sdk.c;

import java.util.UUID;

public final class k {
    private k() {
    }

    /** A unique identifier. */
    public static String a() {
        return UUID.randomUUID().toString();
    }
}
