/*
 * Hosts a share exchange whose handler is made in onCreate and fed every incoming intent, with
 * this activity as the callback. The callback reads response.b to pick the outcome. It always
 * finishes the activity afterwards.
 */
package com.lorsalor.play.crossword.sinaapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.calvario.prefs.AppPrefs;
import com.calvario.ui.ToastHelper;
import com.sina.weibo.sdk.api.a.c;
import com.sina.weibo.sdk.api.a.f;
import com.sina.weibo.sdk.api.a.g;
import com.sina.weibo.sdk.api.a.p;

public class WBShareActivity extends Activity implements f
{
	private g shareHandler = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// The handler is created and given its d call before the first intent is passed on.
		shareHandler = p.a(this, "YOUR_WEIBO_APP_KEY");
		shareHandler.d();
		shareHandler.a(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent newIntent)
	{
		super.onNewIntent(newIntent);
		
		// New intents go to shareHandler, made in onCreate, with this activity as the callback.
		shareHandler.a(newIntent, this);
	}

	@Override
	public void a(c response)
	{		
		String msg = shareText;
		// With 0, onShareSuccess runs and the static shareText is shown as a toast, so shareText
		// must be set before this activity starts. With 2, "send failed, unknown reason" is shown.
		// Any other value shows nothing.
		switch (response.b)
		{
			case 0: 
				AppPrefs.get(this).onShareSuccess(this);
				ToastHelper.show(this, -1, shareText);
				break;
			case 2:
				Toast.makeText(this, "未知原因，发送失败", Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
		}

		// This runs after every outcome, including the silent default case.
		finish();
	}


	public static String shareText;
}
