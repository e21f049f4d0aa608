/*
 * Callback that QqShareHelper.shareImageToQq attaches to each request. The no-argument method does
 * nothing. A non-null error shows its b text as a short toast. The Object callback records the
 * share in AppPrefs and then shows the helper's pendingMessage.
 */
package com.calvario.qq;

import android.app.Activity;
import android.widget.Toast;

import com.calvario.ui.ToastHelper;

final class QqShareListener implements com.tencent.tauth.a_2 {
    final QqShareHelper owner;
    private final Activity activity;

    QqShareListener(QqShareHelper helper, Activity activity) {
        this.owner = helper;
        this.activity = activity;
    }

    @Override
    public final void a() {// cancel
        // ignore
    }

    @Override
    public final void a(com.tencent.tauth.c error) {
        if (error != null) {
            Toast.makeText(activity, error.b, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void a(Object result) {
        // success
        com.calvario.prefs.AppPrefs.get(activity).onShareSuccess(activity);
        // Passing -1 makes ToastHelper hide the icon. The message is read from the helper at
        // callback time, not when the request was made.
        ToastHelper.show(activity, -1, owner.pendingMessage);
    }
}
