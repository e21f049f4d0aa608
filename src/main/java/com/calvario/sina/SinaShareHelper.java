/*
 * Sends a share request through the Weibo SDK. shareToWeibo builds the API object for the
 * activity, calls its d(), and stops with a toast if a() or b() returns false. Otherwise it stores
 * shareText on WBShareActivity and chooses the request shape by the value c() returns. At or above
 * 10351, sendMultiMessage builds a combined text, image and web-page message; below that, a
 * single-image message is sent. The static clientInstalled and apiVersion fields keep the results
 * of the most recent call.
 */
package com.calvario.sina;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.lorsalor.play.crossword.R;
import com.lorsalor.play.crossword.sinaapi.WBShareActivity;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.a.g;
import com.sina.weibo.sdk.api.a.j;
import com.sina.weibo.sdk.api.a.p;
import com.sina.weibo.sdk.api.h;
import com.sina.weibo.sdk.api.i;
import com.sina.weibo.sdk.c.k;

import java.io.File;

public final class SinaShareHelper {

    public static boolean clientInstalled;
    public static int apiVersion;

    /**
     * Builds one message with three parts: text holding extTitle, the decoded picFile bitmap, and
     * a fixed web page pointing at url. It sends the message through api.a, and the boolean result
     * is printed, not returned.
     */
    public static void sendMultiMessage(Activity activity, g api, String extTitle, File picFile, String url) {
        final i weiboMessage = new i();//初始化微博的分享消息
        {
            final TextObject textObject = new TextObject();
            textObject.c = k.a();
            textObject.g = extTitle;
            weiboMessage.a = textObject;
        }

        {
            final ImageObject imageObj = new ImageObject();
            imageObj.c = k.a();
            // decodeFile returns null if the file cannot be decoded, and that null is what
            // imageObj.b receives.
            Bitmap bitmap = BitmapFactory.decodeFile(picFile.getAbsolutePath());
            imageObj.b(bitmap);
            weiboMessage.b = imageObj;
        }

        {
            final WebpageObject webObj = new WebpageObject();
            webObj.c = k.a();
            webObj.d = "《填字达人》";

            webObj.e = "非常好玩的中文填字游戏，一起来玩吧！";
            webObj.a(BitmapFactory.decodeResource(activity.getResources(), R.raw.ic_share));
            webObj.a = url;
            // The g field reuses the same description string that was set on e.
            webObj.g = webObj.e;
            weiboMessage.c = webObj;
        }

        //初始化从第三方到微博的消息请求
        final j request = new j();
        // The current time in milliseconds as text, so requests made in different milliseconds get
        // different values.
        request.a = String.valueOf(System.currentTimeMillis());
        request.b = weiboMessage;

        //发送请求消息到微博，唤起微博分享界面
        final boolean result = api.a(activity, request);
        System.out.println("sina send result = " + result);
    }

    public static void shareToWeibo(Activity activity, String text, File shareImageFile, String url, String shareText) {
        final g mWeiboShareAPI = p.a(activity, "YOUR_WEIBO_APP_KEY");//创建微博 SDK 接口的实例
        mWeiboShareAPI.d();
        //检查是否安装了微博客户端
        clientInstalled = mWeiboShareAPI.a();
        // Both failure branches only show a toast and return without sending anything.
        if (!clientInstalled) {

            Toast.makeText(activity, "没有找到“微博”，发送失败", Toast.LENGTH_SHORT).show();

        } else {

            //检查微博Client接口是否支持
            if (!mWeiboShareAPI.b()) {
                Toast.makeText(activity, "发送失败", Toast.LENGTH_SHORT).show();
            } else {
                // Set before either send path, so it is in place whichever message type follows.
                WBShareActivity.shareText = shareText;
                //获取微博客户端支持的接口版本，新版本支持多消息分享
                apiVersion = mWeiboShareAPI.c();
                if (apiVersion >= 10351) {
                    sendMultiMessage(activity, mWeiboShareAPI, text, shareImageFile, url);
                } else {

                    // Fallback path: only the image is sent, and the text and url arguments are
                    // not used here.
                    final h weiboMessage = new h();//初始化微博的分享消息

                    final ImageObject imageObj = new ImageObject();
                    imageObj.c = k.a();
                    Bitmap bitmap = BitmapFactory.decodeFile(shareImageFile.getAbsolutePath());
                    imageObj.b(bitmap);
                    weiboMessage.a = imageObj;

                    //初始化从第三方到微博的消息请求
                    final com.sina.weibo.sdk.api.a.h request = new com.sina.weibo.sdk.api.a.h();
                    request.a = String.valueOf(System.currentTimeMillis());
                    request.b = weiboMessage;

                    //发送请求消息到微博，唤起微博分享界面
                    final boolean result = mWeiboShareAPI.a(activity, request);
                    System.out.println("sina send result = " + result);
                }
            }
        }

    }
}
