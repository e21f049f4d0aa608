// Plain stand-in for the Weibo SDK (com.sina.weibo.sdk.api.ImageObject): the image part of a
// message.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public final class ImageObject {
    /** The identifier. */
    public String c;
    private Bitmap image;

    /** Sets the image. */
    public void b(Bitmap bitmap) {
        image = bitmap;
    }
}
