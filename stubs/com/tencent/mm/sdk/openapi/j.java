// Plain stand-in for the WeChat SDK (com.tencent.mm.sdk.openapi.j): a send request.
package com.tencent.mm.sdk.openapi;

public final class j {
    /** The transaction. */
    public String a;
    /** The message. */
    public WXMediaMessage b;
    /** The scene: 0 a chat, 1 the timeline. */
    public int c;
}
