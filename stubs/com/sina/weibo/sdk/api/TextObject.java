// Plain stand-in for the Weibo SDK (com.sina.weibo.sdk.api.TextObject): the text part of a message.
package com.sina.weibo.sdk.api;

public final class TextObject {
    /** The identifier. */
    public String c;
    /** The text. */
    public String g;
}
