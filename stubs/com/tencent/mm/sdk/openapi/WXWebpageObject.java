// Plain stand-in for the WeChat SDK (com.tencent.mm.sdk.openapi.WXWebpageObject): a web page link.
package com.tencent.mm.sdk.openapi;

public final class WXWebpageObject implements WXMediaObject {
    public String webpageUrl;
}
