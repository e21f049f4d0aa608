// Plain stand-in for the Weibo SDK (com.sina.weibo.sdk.api.a.j): a request that sends an
// api.i message.
package com.sina.weibo.sdk.api.a;

public final class j {
    /** The transaction. */
    public String a;
    public com.sina.weibo.sdk.api.i b;
}
