// Plain stand-in for the Umeng feedback SDK (com.umeng.fb.m): only the members the app calls.
// Opening feedback writes a log line; there is no feedback screen.
package com.umeng.fb;

import android.content.Context;
import android.util.Log;

public final class m {
    private final Context context;

    public m(Context context) {
        this.context = context;
    }

    /** Opens feedback. */
    public void d() {
        Log.i("UmengFeedback", "feedback opened from " + context.getClass().getName());
    }
}
