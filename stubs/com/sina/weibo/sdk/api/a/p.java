// Plain stand-in for the Weibo SDK (com.sina.weibo.sdk.api.a.p): makes the share API object.
package com.sina.weibo.sdk.api.a;

import android.content.Context;

public final class p {
    private p() {
    }

    public static g a(Context context, String appKey) {
        return new g();
    }
}
