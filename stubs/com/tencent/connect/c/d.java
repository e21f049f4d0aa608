// Plain stand-in for the QQ open SDK's Qzone share (com.tencent.connect.c.d): a share answers its
// listener at once, as QQ does when the user has shared: done with a result object, or an error
// when the bundle lacks what the share needs.
package com.tencent.connect.c;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.tauth.b_2;
import com.tencent.tauth.c;

import org.json.JSONObject;

public final class d {
    private final b_2.Token token;

    public d(b_2.Token token) {
        this.token = token;
    }

    public void a(Activity activity, Bundle params, com.tencent.tauth.a_2 listener) {
        if (listener == null) {
            return;
        }
        if (params.getString("title") == null || params.getString("targetUrl") == null) {
            listener.a(new c("title and targetUrl are required for a Qzone share"));
            return;
        }
        listener.a(new JSONObject());
    }
}
