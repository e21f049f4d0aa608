// Plain stand-in for the WeChat SDK (com.tencent.mm.sdk.openapi.n): makes the API object.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public final class n {
    private n() {
    }

    public static e a(Context context, String appId, boolean checkSignature) {
        return new e(context.getApplicationContext());
    }
}
