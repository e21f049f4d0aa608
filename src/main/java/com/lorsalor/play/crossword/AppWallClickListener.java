/*
 * On each click, builds a new GdtAppwall for the owning MainActivity from two fixed ID strings and
 * false, then calls doShowAppWall.
 */
package com.lorsalor.play.crossword;

import android.view.View;

import com.qq.e.appwall.GdtAppwall;

final class AppWallClickListener implements View.OnClickListener
{
	final MainActivity activity;

	AppWallClickListener(MainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		new GdtAppwall(activity, "YOUR_APP_ID", "YOUR_POSITION_ID", false)
				.doShowAppWall();
	}
}
