// Plain stand-in for the Weibo SDK (com.sina.weibo.sdk.api.h): a message of one image.
package com.sina.weibo.sdk.api;

public final class h {
    public ImageObject a;
}
