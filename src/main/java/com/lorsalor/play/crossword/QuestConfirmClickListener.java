package com.lorsalor.play.crossword;

import android.app.Dialog;
import android.view.View;

import com.calvario.buddy.ui.BuddyItem;
import com.calvario.buddy.ui.BuddyItemHolder;

/**
 * Confirms a quest by closing the dialog and then passing its row, item and mode to the activity.
 */
final class QuestConfirmClickListener implements View.OnClickListener
{
	final QuestActivity activity;
	private final Dialog dialog;
	private final BuddyItemHolder holder;
	private final BuddyItem item;
	private final int level;
	private final int mode;

	QuestConfirmClickListener(QuestActivity activity, Dialog dialog,
			BuddyItemHolder holder, BuddyItem item, int level, int mode)
	{
		this.activity = activity;
		this.dialog = dialog;
		this.holder = holder;
		this.item = item;
		this.level = level;
		this.mode = mode;
	}

	@Override
	public final void onClick(View v)
	{
		// The dialog is dismissed before onQuestConfirmed runs.
		dialog.dismiss();
		activity.onQuestConfirmed(holder, item, mode);
	}
}
