// Plain stand-in for the QQ open SDK (com.tencent.tauth.b_2): the SDK entry object. Its field a
// holds, in its own field a, the token that the share classes take.
package com.tencent.tauth;

import android.content.Context;

public final class b_2 {
    public final Auth a;

    private b_2(Auth auth) {
        a = auth;
    }

    public static b_2 a(String appId, Context context) {
        return new b_2(new Auth(new Token(appId)));
    }

    public static final class Auth {
        public final Token a;

        Auth(Token token) {
            a = token;
        }
    }

    public static final class Token {
        public final String appId;

        Token(String appId) {
            this.appId = appId;
        }
    }
}
