/*
 * Runs one puzzle, keyed by the level in the intent: it loads the puzzle and any saved letters
 * into a PuzzleGrid and wires the board, keyboards, clue list and pager around it. Keyboard input
 * reaches inputChar or deleteChar, which write into the grid and move the board's cursor;
 * onGridChanged then redraws, refreshes the clue list and calls saveProgress. saveProgress and
 * onResume share resumeTime, so play time is added in slices between one resume or save and the
 * next. The help button opens a menu whose choice shares a picture of the board.
 */
package com.lorsalor.play.crossword;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvario.analytics.AnalyticsActivity;
import com.calvario.answer.store.AnswerGrid;
import com.calvario.answer.store.AnswerRecord;
import com.calvario.answer.store.AnswerStore;
import com.calvario.battle.view.BattlePagerAdapter;
import com.calvario.battle.view.BattleView;
import com.calvario.battle.view.HintPanel;
import com.calvario.board.BoardStyle;
import com.calvario.board.CrosswordListener;
import com.calvario.board.CrosswordView;
import com.calvario.board.PuzzleGrid;
import com.calvario.catalog.Puzzle;
import com.calvario.catalog.PuzzleRepository;
import com.calvario.prefs.AppPrefs;
import com.calvario.qq.QqShareHelper;
import com.calvario.sina.SinaShareHelper;
import com.calvario.ui.DialogHelper;
import com.calvario.ui.HelpMenuDialog;
import com.calvario.ui.HelpMenuListener;
import com.calvario.ui.ToastHelper;
import com.calvario.user.UserProfile;
import com.calvario.wechat.WeChatShareHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * One puzzle: page 1 of the pager is the board with its keyboards, page 0 the clue list.
 */
public class BattleActivity extends AnalyticsActivity
		implements CrosswordListener, HelpMenuListener, View.OnClickListener
{
	/**
	 * Points for the first solve of a puzzle, as AnswerLoader gives one.
	 */
	static final int SOLVE_POINTS = 20;
	/**
	 * Passed as the link of the Qzone and Weibo shares.
	 */
	static final String SHARE_URL = "YOUR_SHARE_URL";

	public BattleView viewFinder;
	EnKeyboardHandler keyboardPanel;
	CnKeyboardHandler cnKeyboardPanel;
	HintPanel hintPanel;
	CrosswordView crosswordView;
	PuzzleGrid grid;
	ViewPager pager;
	TextView titleBar;
	/**
	 * The quest id; it keys the saved letters, the puzzle file and the AnswerRecord.
	 */
	int level;
	/**
	 * Set from the grid at load, so a puzzle opened already solved never shows the dialog or
	 * awards points again; saveProgress sets it on the first solve.
	 */
	boolean solved;
	/**
	 * Each saveProgress adds now minus this value to the record's duration and then moves it to
	 * now, so no interval is counted twice.
	 */
	long resumeTime;

	public static void start(Activity activity, int level)
	{
		activity.startActivity(new Intent(activity, BattleActivity.class).putExtra("level", level));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// A missing extra gives level 0.
		level = getIntent().getIntExtra("level", 0);
		Puzzle puzzle;
		try
		{
			// If loading throws, the toast is shown and the activity finishes; the return skips
			// all view setup, and grid stays null so onPause saves nothing.
			puzzle = PuzzleRepository.loadPuzzle(this, level);
		}
		catch (Exception e)
		{
			ToastHelper.show(this, -1, "题目读取失败");
			finish();
			return;
		}
		AnswerGrid answers = AnswerStore.loadAnswer(this, level);
		// With no saved letters the grid starts from an empty AnswerGrid built for the puzzle.
		grid = new PuzzleGrid(puzzle, answers != null ? answers : new AnswerGrid(puzzle));
		solved = grid.isSolved();

		setContentView(R.layout.activity_battle);
		titleBar = (TextView) findViewById(R.id.titlebar);
		viewFinder = new BattleView(this);
		hintPanel = new HintPanel(this);
		keyboardPanel = new EnKeyboardHandler(this);
		cnKeyboardPanel = new CnKeyboardHandler(this);
		// Only inputType 1 shows the letter keyboard; 0, the default, and 2 both show the pinyin
		// keyboard.
		boolean letters = AppPrefs.get(this).inputType == 1;
		keyboardPanel.setVisibility(letters ? View.VISIBLE : View.GONE);
		cnKeyboardPanel.setVisibility(letters ? View.GONE : View.VISIBLE);
		viewFinder.findChildView(R.id.btn_help).setOnClickListener(this);

		crosswordView = new CrosswordView(this);
		((ViewGroup) viewFinder.findChildView(R.id.ll_viewholder)).addView(crosswordView,
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		hintPanel.setPuzzle(grid);
		// This activity is the listener, so each selection change puts the new word's clue in the
		// title bar.
		crosswordView.attach(grid, new BoardStyle(), this);

		pager = (ViewPager) findViewById(R.id.vp_battle);
		pager.setAdapter(new BattlePagerAdapter(viewFinder, hintPanel));
		// Page 1 is the board, so the battle opens on it rather than on the clue list.
		pager.setCurrentItem(1);
	}

	@Override
	public void onResume()
	{
		super.onResume();
		resumeTime = SystemClock.elapsedRealtime();
	}

	@Override
	public void onPause()
	{
		super.onPause();
		// grid is null only when loading failed in onCreate.
		if (grid != null)
			saveProgress();
		// Writes the keyboard choice and the prompt count.
		AppPrefs.get(this).save();
	}

	@Override
	public void onSelectionChanged(int oldWordDirection, int oldWordIndex, int wordDirection,
			int wordIndex)
	{
		// A negative index means no word is selected, and the title keeps the last clue.
		if (wordIndex >= 0)
			titleBar.setText(grid.getClue(wordDirection, wordIndex));
	}

	@Override
	public void onTapOutside()
	{
	}

	/**
	 * The first letter of the cell's pinyin writes the cell's character, any other letter writes
	 * itself; the cursor then moves on.
	 */
	final void inputChar(char letter)
	{
		Point cell = crosswordView.getPosition();
		// The letter is compared in upper case with the first letter of this cell's pinyin; an
		// empty pinyin never matches, so the typed letter itself is written.
		String pinyin = grid.puzzle.grid[cell.y][cell.x];
		char value = letter;
		// Example: on a cell for 生 with pinyin starting with s, the key S writes 生, while A writes
		// the letter A.
		if (pinyin.length() > 0 && Character.toUpperCase(pinyin.charAt(0)) == letter)
			value = grid.puzzle.content[cell.y].charAt(cell.x);
		grid.setLetter(value, cell.y, cell.x);
		// Moving on after each write lets consecutive keys fill a word cell by cell.
		crosswordView.moveCursor(crosswordView.getNextPosition());
		onGridChanged();
	}

	/**
	 * Clears the cell under the cursor, stepping back first when that cell is empty.
	 */
	final void deleteChar()
	{
		Point cell = crosswordView.getPosition();
		// A space marks an empty cell.
		if (grid.userInput.cellAt(cell.y, cell.x) == ' ')
		{
			// Example: after 生 and a wrong A in a word, the cursor sits on the empty third cell;
			// delete steps back to the A and clears it.
			crosswordView.moveCursor(crosswordView.getPrePosition());
			cell = crosswordView.getPosition();
		}
		grid.setLetter(' ', cell.y, cell.x);
		onGridChanged();
	}

	public final void selectWord(int direction, int index)
	{
		crosswordView.selectWord(direction, index);
		// Choosing a clue on page 0 brings the player back to the board.
		pager.setCurrentItem(1);
	}

	private void onGridChanged()
	{
		crosswordView.invalidate();
		hintPanel.refresh();
		// Saving on every change keeps the stored letters no further behind than the last key.
		saveProgress();
	}

	/**
	 * Saves the letters and the quest's record: completed words and play time. The first time
	 * the grid is solved, the best time is kept and the points are awarded once.
	 */
	private void saveProgress()
	{
		AnswerStore.saveAnswer(this, grid.userInput);
		AnswerStore store = AnswerStore.getInstance(this);
		AnswerRecord record = store.getRecord(level);
		if (record == null)
			record = new AnswerRecord(level);
		long now = SystemClock.elapsedRealtime();
		record.duration += now - resumeTime;
		resumeTime = now;
		int words = 0;
		// Direction 1 walks the across clues, 2 the down clues; a word counts only when every one
		// of its letters is correct.
		for (int direction = 1; direction <= 2; direction++)
		{
			int count = (direction == 1 ? grid.puzzle.horizontalClues : grid.puzzle.verticalClues).length;
			for (int i = 0; i < count; i++)
				if (grid.countCorrectLetters(direction, i) == grid.getWordLength(direction, i))
					words++;
		}
		record.completion = words;
		// Only the change from unsolved to solved reaches this block, so the dialog and any points
		// come once per session.
		if (!solved && grid.isSolved())
		{
			solved = true;
			String award = "";
			// A bestTime of zero or less means the puzzle was never solved before, so points go
			// only with the first solve ever; a record with bestTime 60000 gets a dialog but no
			// points.
			if (record.bestTime <= 0)
			{
				UserProfile profile = UserProfile.getInstance(this);
				profile.points += SOLVE_POINTS;
				profile.save();
				award = "，获得" + SOLVE_POINTS + "积分";
			}
			// Integer division shows whole seconds: 42999 ms of play reads 42 seconds.
			DialogHelper.show(this, "恭喜过关", "用时" + record.duration / 1000 + "秒" + award + "！", "好的");
			// The best time is set when none exists or when this run is faster, e.g. 5000 ms
			// replaces 60000 ms.
			if (record.bestTime <= 0 || record.duration < record.bestTime)
				record.bestTime = record.duration;
		}
		store.putRecord(record);
		// The record is put into the store before the store is written, so the file carries this
		// update.
		store.saveToDisk(this);
	}

	@Override
	public void onClick(View v)
	{
		// Only the help button uses this listener.
		HelpMenuDialog dialog = HelpMenuDialog.create(this);
		dialog.setTitle("求助好友");
		dialog.setListener(this);
		dialog.show();
	}

	/**
	 * Shares a picture of the board on the chosen channel: 1 QQ, 2 Qzone, 3 WeChat friend, 4
	 * WeChat timeline, 5 Weibo.
	 */
	@Override
	public void onItemSelected(int item)
	{
		// The picture is written before the switch, for every item value; values outside 1 to 5
		// share nothing.
		File image = saveBoardImage();
		String title = getString(R.string.app_name);
		String text = "这道填字题难住我了，快来帮我看看：" + titleBar.getText();
		String message = "分享成功，获得" + AppPrefs.SHARE_POINTS + "积分";
		switch (item)
		{
			case 1:
				QqShareHelper.getInstance(this).shareImageToQq(this, image, message);
				break;
			case 2:
				QqShareHelper.getInstance(this).shareToQzone(this, title, text, image, SHARE_URL,
						message);
				break;
			case 3:
			case 4:
				// item - 2 gives 1 for a friend and 2 for the timeline.
				WeChatShareHelper.shareImage(this, title, text, image, item - 2, message);
				break;
			case 5:
				SinaShareHelper.shareToWeibo(this, text, image, SHARE_URL, message);
				break;
		}
	}

	/**
	 * Draws the board into a PNG in the cache folder.
	 */
	private File saveBoardImage()
	{
		// Bitmap.createBitmap rejects a width or height of zero, which the view has before layout;
		// the minimum of 1 avoids that.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, crosswordView.getWidth()),
				Math.max(1, crosswordView.getHeight()), Bitmap.Config.ARGB_8888);
		crosswordView.draw(new Canvas(bitmap));
		// Every share writes the same cache file, replacing the previous picture.
		File file = new File(getCacheDir(), "board.png");
		try
		{
			FileOutputStream out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
		}
		catch (IOException e)
		{
		}
		bitmap.recycle();
		return file;
	}
}
