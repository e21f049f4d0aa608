/*
 * Closes the dialog that QuestActivity passed in when the bound view is clicked. Nothing else is
 * changed, and the activity is not called.
 */
package com.lorsalor.play.crossword;

import android.app.Dialog;
import android.view.View;

final class CancelClickListener implements View.OnClickListener
{
	final QuestActivity activity;
	private final Dialog dialog;

	CancelClickListener(QuestActivity activity, Dialog dialog)
	{
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v)
	{
		dialog.dismiss();
	}
}
