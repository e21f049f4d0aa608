package com.calvario.analytics;

import android.app.Activity;

import com.umeng.a.g;

/**
 * Activities extending this report each pause and resume to the Umeng SDK.
 */
public class AnalyticsActivity extends Activity{

	@Override
	public void onPause() {
		super.onPause();
		// notify the Umeng SDK that this page is paused
		g.a(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// notify the Umeng SDK that this page is resumed
		g.b(this);
	}

}
