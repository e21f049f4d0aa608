/*
 * Shares an image file or a webpage link through the WeChat SDK. Both public methods take the same
 * path: registerApp prepares the static wxApi, and the int from wxApi.a() decides whether to send.
 * A zero value, or scene 2 with a value below the threshold, only shows a toast. Otherwise the
 * method stores the tag, builds a WXMediaMessage with a 144-pixel-wide JPEG thumbnail decoded from
 * the file, wraps it in a j request and passes it to wxApi.
 */
package com.calvario.wechat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.lorsalor.play.crossword.wxapi.WXEntryActivity;
import com.tencent.mm.sdk.openapi.WXImageObject;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;
import com.tencent.mm.sdk.openapi.e;
import com.tencent.mm.sdk.openapi.j;
import com.tencent.mm.sdk.openapi.n;

import java.io.ByteArrayOutputStream;
import java.io.File;

public final class WeChatShareHelper {

    /**
     * Created on the first registerApp call and then reused by every later share in the process.
     */
    private static e wxApi;

    /**
     * Null gives only the current milliseconds; "img" gives "img" followed by those digits.
     */
    private static String appendTimestamp(String type) {
        return type == null ? String.valueOf(System.currentTimeMillis())
                : new StringBuilder(type).append(System.currentTimeMillis())
                .toString();
    }

    /**
     * The null check means the context from the first call is the one used to create wxApi, while
     * the one-argument call below runs on every share.
     */
    private static void registerApp(Context context) {
        if (wxApi == null) {
            wxApi = n.a(context, "YOUR_WECHAT_APP_ID", true);
        }
        wxApi.a("YOUR_WECHAT_APP_ID");
    }

    public static void shareImage(Context context, String title,
                                  String desc, File file, int scene, String tag) {

        registerApp(context);

        // Both checks below read this single value, so it is fetched only once per share.
        int wxSdkVersion = wxApi.a();

        if(wxSdkVersion == 0){
            Toast.makeText(context,
                    "没有找到“微信”，发送失败", Toast.LENGTH_SHORT).show();
        }else if(scene == 2 && wxSdkVersion < 0x21020001){
            Toast.makeText(context,
                    "wxSdkVersion = " + Integer.toHexString(wxSdkVersion) + "\ntimeline not supported",
                    Toast.LENGTH_SHORT).show();
        }else {
            // Overwrites any tag left by an earlier share; the two toast branches leave the
            // previous tag in place.
            WXEntryActivity.shareTag = tag;

            String picPath = file.getAbsolutePath();

            WXMediaMessage msg = new WXMediaMessage();
            msg.title = title;
            msg.description = desc;

            WXImageObject imgObj = new WXImageObject();
            imgObj.setImagePath(picPath);
            msg.mediaObject = imgObj;

            // 设置缩略图
            {
                Bitmap bmp = BitmapFactory.decodeFile(picPath);
                // Width is fixed at 144 and height keeps the aspect ratio with integer division,
                // so a 1000x750 image becomes 144x108 and a 1000x333 image becomes 144x47.
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 144, 144 * bmp.getHeight() / bmp.getWidth(), true);
                // Only the scaled copy is needed from here; compressBitmap recycles that copy in
                // turn.
                bmp.recycle();
                msg.thumbData = compressBitmap(thumbBmp, Bitmap.CompressFormat.JPEG);
            }

            // scene 2 from the caller selects the timeline (1), anything else the chat session (0)
            j req = new j();
            // Two shares in the same millisecond produce the same string here.
            req.a = appendTimestamp("img");
            req.b = msg;
            req.c = scene == 2 ? 1 : 0;

            wxApi.a(req);
        }
    }

    public static void shareWebpage(Context context, String title, String desc, File file, String url, int scene, String tag) {

        registerApp(context);

        int wxSdkVersion = wxApi.a();

        if(wxSdkVersion == 0){
            Toast.makeText(context,
                    "没有找到“微信”，发送失败", Toast.LENGTH_SHORT).show();
        }else if(scene == 2 && wxSdkVersion < 0x21020001){
            Toast.makeText(context,
                    "wxSdkVersion = " + Integer.toHexString(wxSdkVersion) + "\ntimeline not supported",
                    Toast.LENGTH_SHORT).show();
        }else {

            // Set before the message is built, just as in shareImage.
            WXEntryActivity.shareTag = tag;

            String filePath = file.getAbsolutePath();

            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = url;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = title;
            msg.description = desc;
            Bitmap bmp = BitmapFactory.decodeFile(filePath);
            // Scaled and compressed as shareImage does, to stay within the thumbnail size limit.
            Bitmap thumb = Bitmap.createScaledBitmap(bmp, 144, 144 * bmp.getHeight() / bmp.getWidth(), true);
            bmp.recycle();
            msg.thumbData = compressBitmap(thumb, Bitmap.CompressFormat.JPEG);

            j req = new j();
            // The "webpage" prefix keeps this string apart from image shares made in the same
            // millisecond.
            req.a = appendTimestamp("webpage");
            req.b = msg;
            req.c = scene == 2 ? 1 : 0;

            wxApi.a(req);
        }
    }

    /**
     * Compresses the bitmap at quality 80, recycles it and returns the bytes.
     */
    private static byte[] compressBitmap(Bitmap bmp,
                                         Bitmap.CompressFormat format) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();

        // Quality 80 applies to JPEG; the caller must not use the bitmap after this method,
        // because it is recycled next.
        bmp.compress(format, 80, os);
        bmp.recycle();

        byte[] byteArray = os.toByteArray();
        try {
            // The bytes were already copied out by toByteArray, so the result does not depend on
            // the close succeeding.
            os.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return byteArray;
    }

}
