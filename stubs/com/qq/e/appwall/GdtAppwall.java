// Plain stand-in for the GDT app wall SDK (com.qq.e.appwall.GdtAppwall): showing the wall writes a
// log line; there is no wall screen.
package com.qq.e.appwall;

import android.app.Activity;
import android.util.Log;

public final class GdtAppwall {
    private final Activity activity;

    public GdtAppwall(Activity activity, String appId, String positionId, boolean testMode) {
        this.activity = activity;
    }

    public void doShowAppWall() {
        Log.i("GdtAppwall", "app wall shown on " + activity.getClass().getName());
    }
}
