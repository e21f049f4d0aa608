// Plain stand-in for the WeChat SDK (com.tencent.mm.sdk.openapi.WXMediaMessage): the message a
// share sends.
package com.tencent.mm.sdk.openapi;

public final class WXMediaMessage {
    public String title;
    public String description;
    public WXMediaObject mediaObject;
    public byte[] thumbData;

    public WXMediaMessage() {
    }

    public WXMediaMessage(WXMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
