// Plain stand-in for the QQ open SDK (com.tencent.tauth.a_2): the share listener the app
// implements.
package com.tencent.tauth;

public interface a_2 {
    /** The user cancelled. */
    void a();

    /** The share failed. */
    void a(c error);

    /** The share is done. */
    void a(Object result);
}
