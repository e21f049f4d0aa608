/*
 * Closes the quest dialog, opens BattleActivity at the chosen level, then finishes the
 * QuestActivity so it leaves the back stack once the battle starts.
 */
package com.lorsalor.play.crossword;

import android.app.Dialog;
import android.view.View;

final class BattleStartClickListener implements View.OnClickListener
{
	final QuestActivity activity;
	private final Dialog dialog;
	private final int level;

	BattleStartClickListener(QuestActivity activity, Dialog dialog, int level)
	{
		this.activity = activity;
		this.dialog = dialog;
		this.level = level;
	}

	@Override
	public final void onClick(View v)
	{
		dialog.dismiss();
		BattleActivity.start(activity, level);
		this.activity.finish();
	}
}
