package com.lorsalor.play.crossword;

import android.app.Activity;

/**
 * When run, calls finishSplash on the splash activity and starts MainActivity from nextActivity.
 * Only then does it finish nextActivity, because the start still uses it as context.
 */
final class SplashNavigateRunnable implements Runnable
{
	final SplashActivity activity;
	private final Activity nextActivity;

	SplashNavigateRunnable(SplashActivity activity, Activity nextActivity)
	{
		this.activity = activity;
		this.nextActivity = nextActivity;
	}

	@Override
	public final void run()
	{
		this.activity.finishSplash();
		MainActivity.start(nextActivity);
		nextActivity.finish();
	}
}
