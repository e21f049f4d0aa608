/*
 * Callback that QqShareHelper.shareToQzone attaches to each request. The no-argument method does
 * nothing. A non-null error shows its b text in a short toast. The Object callback records the
 * share through AppPrefs, then shows the helper's pendingMessage.
 */
package com.calvario.qq;

import android.app.Activity;
import android.widget.Toast;

import com.calvario.ui.ToastHelper;

final class QqShareFallbackListener implements com.tencent.tauth.a_2 {
    final QqShareHelper owner;
    private final Activity activity;

    QqShareFallbackListener(QqShareHelper helper, Activity activity) {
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
        // -1 is not positive, so ToastHelper hides the icon. pendingMessage is read only now, so a
        // later share call on the same helper will already have replaced it.
        ToastHelper.show(activity, -1, owner.pendingMessage);
    }
}
