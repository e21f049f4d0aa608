package com.lorsalor.play.crossword.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.calvario.prefs.AppPrefs;
import com.calvario.ui.ToastHelper;
import com.tencent.mm.sdk.openapi.WXResponse;
import com.tencent.mm.sdk.openapi.WXResponseHandler;
import com.tencent.mm.sdk.openapi.n;

public class WXEntryActivity extends Activity implements WXResponseHandler
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// WeChat hands the share's result in the intent that starts this activity; this activity
		// is the callback.
		n.a(this, "YOUR_WECHAT_APP_ID", true).a(getIntent(), this);

		// The activity finishes whatever the result is.
		finish();
	}

	@Override
	public void onResponse(WXResponse response)
	{
		// Error code 0 records the share and shows shareTag; other codes show nothing.
		if (response.errCode == 0)
		{
			AppPrefs.get(this).onShareSuccess(this);
			ToastHelper.show(this, -1, shareTag);
		}
	}


	/**
	 * Static, set by WeChatShareHelper before each share; the callback reads it.
	 */
	public static String shareTag;
}
