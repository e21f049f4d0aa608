// Plain stand-in for the WeChat SDK: the type that WXImageObject and WXWebpageObject share, held in
// WXMediaMessage.mediaObject.
package com.tencent.mm.sdk.openapi;

public interface WXMediaObject {
}
