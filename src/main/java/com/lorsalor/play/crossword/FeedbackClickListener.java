/*
 * On each click, makes a new m from the owning MainActivity and calls d on it. Nothing is kept
 * between clicks.
 */
package com.lorsalor.play.crossword;

import android.view.View;

final class FeedbackClickListener implements View.OnClickListener
{
	final MainActivity activity;

	FeedbackClickListener(MainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		new com.umeng.fb.m(activity).d();
	}
}
