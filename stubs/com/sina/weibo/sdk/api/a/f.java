// Plain stand-in for the Weibo SDK (com.sina.weibo.sdk.api.a.f): what receives a share's result.
package com.sina.weibo.sdk.api.a;

public interface f {
    void a(c response);
}
