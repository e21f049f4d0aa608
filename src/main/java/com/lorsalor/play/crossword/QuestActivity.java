/*
 * Lists the quests of one catalog, group by group, in an expandable list, deciding at build time
 * which quests are open. Tapping a quest opens a dialog: for an open quest it starts the battle,
 * for a locked one it offers to open it for OPEN_PRICE points. onQuestConfirmed takes the points,
 * stores an empty AnswerRecord for the quest so that later builds of the list find it open, and
 * rebinds the tapped row in place.
 */
package com.lorsalor.play.crossword;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.calvario.analytics.AnalyticsActivity;
import com.calvario.answer.store.AnswerRecord;
import com.calvario.answer.store.AnswerStore;
import com.calvario.buddy.ui.BuddyGroup;
import com.calvario.buddy.ui.BuddyItem;
import com.calvario.buddy.ui.BuddyItemHolder;
import com.calvario.buddy.ui.BuddyListAdapter;
import com.calvario.catalog.Group;
import com.calvario.catalog.PuzzleRepository;
import com.calvario.catalog.Quest;
import com.calvario.ui.DialogHelper;
import com.calvario.user.UserProfile;

import java.util.ArrayList;
import java.util.List;

/**
 * The quests of one catalog, in groups. Open quests start a battle; locked ones open for points.
 */
public class QuestActivity extends AnalyticsActivity implements ExpandableListView.OnChildClickListener
{
	/**
	 * Points that opening a locked quest takes.
	 */
	static final int OPEN_PRICE = 20;
	/**
	 * The mode handed to QuestConfirmClickListener for an unlock paid with points.
	 */
	static final int MODE_POINTS = 1;

	ExpandableListView listView;

	public static void start(Activity activity, int catalogId)
	{
		activity.startActivity(new Intent(activity, QuestActivity.class).putExtra("catalog", catalogId));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_quest);
		PuzzleRepository repository = PuzzleRepository.getInstance(this);
		AnswerStore store = AnswerStore.getInstance(this);

		List groups = new ArrayList();
		// A missing catalog extra gives catalog 0.
		for (Object group : repository.getGroupsByCatalog(getIntent().getIntExtra("catalog", 0)))
		{
			List items = new ArrayList();
			// Reset for each group, so the first quest of every group is open.
			boolean previousSolved = true;
			for (Object quest : repository.getQuestsByGroup(((Group) group).id))
			{
				AnswerRecord record = store.getRecord(((Quest) quest).id);
				BuddyItem item = new BuddyItem((Quest) quest, record);
				// Open: played before, first of its group, or after a solved quest.
				item.open = record != null || previousSolved;
				// The next quest follows this quest's best time, not its record: with A solved, B
				// played but unsolved and C never played, A and B are open and C is locked.
				previousSolved = item.hasBestTime();
				items.add(item);
			}
			BuddyGroup buddyGroup = new BuddyGroup((Group) group);
			buddyGroup.setItems(items);
			groups.add(buddyGroup);
		}

		listView = (ExpandableListView) findViewById(R.id.list_quest);
		listView.setAdapter(new BuddyListAdapter(groups));
		listView.setOnChildClickListener(this);
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
			int childPosition, long id)
	{
		// The item is read back from the adapter at the tapped position rather than from the row
		// view.
		BuddyItem item = (BuddyItem) parent.getExpandableListAdapter().getChild(groupPosition,
				childPosition);
		Dialog dialog = new Dialog(this, R.style.qZoneInputDialog);
		dialog.setContentView(R.layout.custom_dialog);
		View.OnClickListener confirm;
		View.OnClickListener cancel;
		if (item.open)
		{
			setDialogText(dialog, item.quest.title, item.quest.description, "开始", "取消");
			confirm = new BattleStartClickListener(this, dialog, item.quest.id);
			cancel = new CancelClickListener(this, dialog);
		}
		else
		{
			setDialogText(dialog, "解锁关卡", "使用" + OPEN_PRICE + "积分解锁「" + item.quest.title
					+ "」？当前积分：" + UserProfile.getInstance(this).points, "解锁", "取消");
			// The row's holder, from the view's tag, lets onQuestConfirmed redraw this row without
			// rebuilding the list.
			confirm = new QuestConfirmClickListener(this, dialog, (BuddyItemHolder) v.getTag(),
					item, item.quest.id, MODE_POINTS);
			cancel = new DismissClickListener(this, dialog);
		}
		dialog.findViewById(R.id.dialogLeftBtn).setOnClickListener(confirm);
		dialog.findViewById(R.id.dialogRightBtn).setOnClickListener(cancel);
		dialog.show();
		return true;
	}

	private static void setDialogText(Dialog dialog, String title, String text, String left,
			String right)
	{
		((TextView) dialog.findViewById(R.id.dialogTitle)).setText(title);
		((TextView) dialog.findViewById(R.id.dialogText)).setText(text);
		((TextView) dialog.findViewById(R.id.dialogLeftBtn)).setText(left);
		((TextView) dialog.findViewById(R.id.dialogRightBtn)).setText(right);
	}

	/**
	 * Opens a locked quest for OPEN_PRICE points: it gets a record, so it stays open.
	 */
	final void onQuestConfirmed(BuddyItemHolder holder, BuddyItem item, int mode)
	{
		UserProfile profile = UserProfile.getInstance(this);
		// Too few points explains how to earn more and changes nothing; with 25 points the unlock
		// leaves 5.
		if (profile.points < OPEN_PRICE)
		{
			DialogHelper.show(this, "积分不足", "解锁需要" + OPEN_PRICE + "积分，当前积分："
					+ profile.points + "。解开谜题或分享可得积分。", "知道了");
			return;
		}
		profile.points -= OPEN_PRICE;
		profile.save();
		AnswerStore store = AnswerStore.getInstance(this);
		// The record makes record != null on the next build of the list, so the quest stays open
		// whatever precedes it.
		store.putRecord(new AnswerRecord(item.quest.id));
		store.saveToDisk(this);
		item.open = true;
		// The row is rebound with the quest's position inside its group, taken from the
		// repository's order.
		holder.bind(item, PuzzleRepository.getInstance(this).getQuestsByGroup(item.quest.groupId)
				.indexOf(item.quest));
	}
}
