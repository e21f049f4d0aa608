// Plain stand-in for the Weibo SDK (com.sina.weibo.sdk.api.a.g): the share API object. It reports
// the client installed and supported, at a version that takes multi-part messages; a send hands
// its result to the app's WBShareActivity, as Weibo does when the user has shared, and
// a(Intent, f) reads that result back.
package com.sina.weibo.sdk.api.a;

import android.app.Activity;
import android.content.Intent;

public final class g {
    /** The action that the app's WBShareActivity declares in the manifest. */
    private static final String ACTION_RESULT = "com.sina.weibo.sdk.action.ACTION_SDK_REQ_ACTIVITY";
    private static final String EXTRA_STATUS = "com.sina.weibo.sdk.extra.status";
    private static final int VERSION = 10351;

    g() {
    }

    /** Registers the app: nothing to register with here. */
    public void d() {
    }

    /** Whether the client is installed. */
    public boolean a() {
        return true;
    }

    /** Whether the client supports the API. */
    public boolean b() {
        return true;
    }

    /** The client's API version. */
    public int c() {
        return VERSION;
    }

    public boolean a(Activity activity, j request) {
        return request != null && request.b != null && send(activity);
    }

    public boolean a(Activity activity, h request) {
        return request != null && request.b != null && send(activity);
    }

    private static boolean send(Activity activity) {
        Intent result = new Intent(ACTION_RESULT);
        result.setPackage(activity.getPackageName());
        result.putExtra(EXTRA_STATUS, 0);
        activity.startActivity(result);
        return true;
    }

    /**
     * Reads a share's result from intent and hands it to callback. Returns false, without calling
     * callback, when intent carries no result.
     */
    public boolean a(Intent intent, f callback) {
        if (intent == null || !intent.hasExtra(EXTRA_STATUS)) {
            return false;
        }
        callback.a(new c(intent.getIntExtra(EXTRA_STATUS, 0)));
        return true;
    }
}
