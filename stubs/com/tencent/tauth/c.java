// Plain stand-in for the QQ open SDK (com.tencent.tauth.c): a share error.
package com.tencent.tauth;

public final class c {
    /** The error message. */
    public final String b;

    public c(String message) {
        b = message;
    }
}
