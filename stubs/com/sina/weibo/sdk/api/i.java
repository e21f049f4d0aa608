// Plain stand-in for the Weibo SDK (com.sina.weibo.sdk.api.i): a message of text, image and web
// page parts.
package com.sina.weibo.sdk.api;

public final class i {
    public TextObject a;
    public ImageObject b;
    public WebpageObject c;
}
