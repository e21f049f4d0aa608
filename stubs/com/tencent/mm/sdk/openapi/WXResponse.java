// Plain stand-in for the WeChat SDK: the result of a send, as e.a(Intent, WXResponseHandler) reads
// it from the intent that WeChat hands to <package>.wxapi.WXEntryActivity.
package com.tencent.mm.sdk.openapi;

public final class WXResponse {
    /** 0 when the share succeeded. */
    public final int errCode;

    WXResponse(int errCode) {
        this.errCode = errCode;
    }
}
