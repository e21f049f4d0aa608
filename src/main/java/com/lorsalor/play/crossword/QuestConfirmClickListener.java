package com.lorsalor.play.crossword;

import android.app.Dialog;
import android.view.View;

import com.calvario.buddy.ui.BuddyItem;
import com.calvario.buddy.ui.BuddyItemHolder;

/**
 * Confirms a quest by closing the dialog and then passing quest, award and mode to the activity.
 */
final class QuestConfirmClickListener implements View.OnClickListener
{
	final QuestActivity activity;
	private final Dialog dialog;
	private final BuddyItemHolder quest;
	private final BuddyItem award;
	private final int level;
	private final int mode;

	QuestConfirmClickListener(QuestActivity activity, Dialog dialog,
			BuddyItemHolder quest, BuddyItem award, int level, int mode)
	{
		this.activity = activity;
		this.dialog = dialog;
		this.quest = quest;
		this.award = award;
		this.level = level;
		this.mode = mode;
	}

	@Override
	public final void onClick(View v)
	{
		// The dialog is dismissed before onQuestConfirmed runs.
		dialog.dismiss();
		activity.onQuestConfirmed(quest, award, mode);
	}
}
