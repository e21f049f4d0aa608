// Plain stand-in for the Weibo SDK (com.sina.weibo.sdk.api.WebpageObject): the web page part of a
// message.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public final class WebpageObject {
    /** The page address. */
    public String a;
    /** The identifier. */
    public String c;
    /** The title. */
    public String d;
    /** The description. */
    public String e;
    /** The text. */
    public String g;
    private Bitmap thumb;

    /** Sets the thumbnail. */
    public void a(Bitmap bitmap) {
        thumb = bitmap;
    }
}
