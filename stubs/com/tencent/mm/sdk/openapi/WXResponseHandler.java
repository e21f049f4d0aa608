// Plain stand-in for the WeChat SDK: what receives a send's result in WXEntryActivity.
package com.tencent.mm.sdk.openapi;

public interface WXResponseHandler {
    void onResponse(WXResponse response);
}
