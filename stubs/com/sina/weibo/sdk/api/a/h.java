// Plain stand-in for the Weibo SDK (com.sina.weibo.sdk.api.a.h): a request that sends an
// api.h message.
package com.sina.weibo.sdk.api.a;

public final class h {
    /** The transaction. */
    public String a;
    public com.sina.weibo.sdk.api.h b;
}
