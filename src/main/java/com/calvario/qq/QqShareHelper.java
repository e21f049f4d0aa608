/*
 * Process-wide helper that fills Bundles with share parameters and hands them, along with a
 * callback, to Tencent SDK objects. getInstance must come first, because it builds the tencent
 * field that every share method needs. Each share method lazily builds qqShare or qzoneShare from
 * tencent.a.a and reuses it afterwards. shareImageToQq and shareToQzone store pendingMessage and
 * supply their own listener, which reads it back on success. shareToQq and
 * shareToQzoneWithListener take the caller's listener and leave pendingMessage alone.
 */
package com.calvario.qq;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.lorsalor.play.crossword.R;
import com.tencent.connect.c.d;

import java.io.File;
import java.util.ArrayList;

public final class QqShareHelper {
    /**
     * Single shared instance, created by the first getInstance call and never replaced.
     */
    private static QqShareHelper instance = null;

    public com.tencent.tauth.b_2 tencent;

    public com.tencent.connect.c.a_2 qqShare;
    public d qzoneShare;

    /**
     * Text shown by QqShareListener and QqShareFallbackListener on success. Each shareImageToQq or
     * shareToQzone call overwrites it, so only the latest call's text is kept.
     */
    String pendingMessage;

    public String shareTitle = "";
    public String shareSummary = "";
    public String shareTargetUrl = "";
    public String shareImagePath = "";
    public String shareAppName = "";

    public int resultCode = -100;
    int retryCount = 0;

    private QqShareHelper() {
    }

    /**
     * Only the first call's context is used to build tencent. Later calls return the same object
     * whatever context they pass.
     */
    public static QqShareHelper getInstance(Context context) {
        if (instance == null) {
            instance = new QqShareHelper();
            instance.tencent = com.tencent.tauth.b_2.a("YOUR_QQ_APP_ID", context);
        }

        return instance;
    }

    public final void shareImageToQq(Activity activity, File imageFile, String message) {
        pendingMessage = message;
        final Bundle params = new Bundle();
        params.putString("appName", activity.getResources().getString(R.string.app_name));
        params.putInt("req_type", 5);
        params.putInt("cflag", 0);
        // Without a file, the imageLocalUrl key is simply absent from the bundle.
        if (imageFile != null) {
            params.putString("imageLocalUrl", imageFile.getAbsolutePath());
        }

        // Built once from the shared tencent object and then reused, including by shareToQq.
        if (qqShare == null) {
            qqShare = new com.tencent.connect.c.a_2(tencent.a.a);
        }

        qqShare.a(activity, params, new QqShareListener(this, activity));
    }

    /**
     * Same lazy qqShare setup as shareImageToQq, but the caller's listener receives the result,
     * and pendingMessage is neither set nor read.
     */
    public final void shareToQq(Activity activity, String title, String text, File imageFile, String url, com.tencent.tauth.a_2 listener) {
        final Bundle params = new Bundle();
        final String appName = activity.getResources().getString(R.string.app_name);
        params.putString("title", title);
        params.putString("targetUrl", url);
        params.putString("summary", text);
        if (imageFile != null) {
            params.putString("imageLocalUrl", imageFile.getAbsolutePath());
        }
        params.putString("appName", appName);
        params.putInt("req_type", 1);
        params.putInt("cflag", 0);

        if (qqShare == null) {
            qqShare = new com.tencent.connect.c.a_2(tencent.a.a);
        }

        qqShare.a(activity, params, listener);
    }

    public final void shareToQzone(Activity activity, String title, String text, File imageFile, String url, String message) {
        pendingMessage = message;
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", text);
        params.putString("targetUrl", url);

        // This path takes a list of paths. With no file the list is empty, but the imageUrl key is
        // still put in the bundle.
        final ArrayList<String> imagePath = new ArrayList<String>();
        if (imageFile != null) {
            imagePath.add(imageFile.getAbsolutePath());
        }
        params.putStringArrayList("imageUrl", imagePath);

        if (qzoneShare == null) {
            qzoneShare = new d(tencent.a.a);
        }

        qzoneShare.a(activity, params, new QqShareFallbackListener(this, activity));
    }

    /**
     * Counts calls and returns true once the count passes 10, then resets it to 0. From a fresh
     * start, calls 1 to 10 return false, the 11th returns true, and the cycle starts again.
     */
    public final boolean checkRetryLimit() {
        retryCount++;
        boolean exceeded = false;
        if (retryCount > 10) {
            exceeded = true;
        }
        if (exceeded) {
            retryCount = 0;
        }
        return exceeded;
    }

    public final void shareToQzoneWithListener(Activity activity, String title, String text, File imageFile, String url, com.tencent.tauth.a_2 listener) {
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", text);
        params.putString("targetUrl", url);

        final ArrayList<String> imagePath = new ArrayList<String>();
        if (imageFile != null) {
            imagePath.add(imageFile.getAbsolutePath());
        }
        params.putStringArrayList("imageUrl", imagePath);

        if (qzoneShare == null) {
            qzoneShare = new d(tencent.a.a);
        }
        qzoneShare.a(activity, params, listener);
    }

}
