// Plain stand-in for the WeChat SDK (com.tencent.mm.sdk.openapi.WXImageObject): an image by path.
package com.tencent.mm.sdk.openapi;

public final class WXImageObject implements WXMediaObject {
    private String imagePath;

    public void setImagePath(String path) {
        imagePath = path;
    }
}
