// Plain stand-in for the QQ open SDK's QQ share (com.tencent.connect.c.a_2): a share answers its
// listener at once, as QQ does when the user has shared: done with a result object, or an error
// when the bundle lacks what the share needs.
package com.tencent.connect.c;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.tauth.b_2;
import com.tencent.tauth.c;

import org.json.JSONObject;

public final class a_2 {
    private final b_2.Token token;

    public a_2(b_2.Token token) {
        this.token = token;
    }

    public void a(Activity activity, Bundle params, com.tencent.tauth.a_2 listener) {
        if (listener == null) {
            return;
        }
        // req_type 5 shares an image alone; other types share a link.
        if (params.getInt("req_type", 1) == 5) {
            if (params.getString("imageLocalUrl") == null) {
                listener.a(new c("imageLocalUrl is required for an image share"));
                return;
            }
        } else if (params.getString("title") == null || params.getString("targetUrl") == null) {
            listener.a(new c("title and targetUrl are required for a link share"));
            return;
        }
        listener.a(new JSONObject());
    }
}
