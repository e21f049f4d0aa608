// Plain stand-in for the WeChat SDK (com.tencent.mm.sdk.openapi.e): the API object. It reports a
// version that allows the timeline; a send hands its result to the app's
// <package>.wxapi.WXEntryActivity in an explicit intent, as WeChat does when the user has shared,
// and a(Intent, WXResponseHandler) reads that result back. Like the SDK, it sends nothing when the
// message's thumbnail is over 32 KB.
package com.tencent.mm.sdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public final class e {
    /** The lowest version that allows sharing to the timeline. */
    private static final int SUPPORTED_VERSION = 0x21020001;
    private static final String EXTRA_ERR_CODE = "com.tencent.mm.sdk.openapi.err_code";
    /** The largest thumbnail, in bytes, that a message may carry. */
    private static final int MAX_THUMB_BYTES = 32 * 1024;

    private final Context context;

    e(Context context) {
        this.context = context;
    }

    /** Registers the app id: nothing to register with here. */
    public void a(String appId) {
    }

    /** The supported SDK version. */
    public int a() {
        return SUPPORTED_VERSION;
    }

    /**
     * Sends the request; the result goes to <package>.wxapi.WXEntryActivity. A thumbnail over the
     * limit refuses the request.
     */
    public void a(j request) {
        byte[] thumb = request.b.thumbData;
        if (thumb != null && thumb.length > MAX_THUMB_BYTES) {
            return;
        }
        String pkg = context.getPackageName();
        Intent result = new Intent();
        result.setComponent(new ComponentName(pkg, pkg + ".wxapi.WXEntryActivity"));
        result.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        result.putExtra(EXTRA_ERR_CODE, 0);
        context.startActivity(result);
    }

    /**
     * Reads a send's result from intent and hands it to handler. Returns false, without calling
     * handler, when intent carries no result.
     */
    public boolean a(Intent intent, WXResponseHandler handler) {
        if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
            return false;
        }
        handler.onResponse(new WXResponse(intent.getIntExtra(EXTRA_ERR_CODE, 0)));
        return true;
    }
}
