/*
 * Shows the main menu: each catalog from PuzzleRepository is given to one of the fixed catalog
 * buttons in order, and a click opens QuestActivity for that catalog. One AdScheduler lives in a
 * static field for the whole process; the first onCreate creates it and raises its counter
 * interval times, and every onResume reports an entry to it.
 */
package com.lorsalor.play.crossword;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.calvario.ads.AdConfig;
import com.calvario.ads.AdScheduler;
import com.calvario.analytics.AnalyticsActivity;
import com.calvario.catalog.Catalog;
import com.calvario.catalog.PuzzleRepository;

import java.util.List;

/**
 * The main screen: one button per catalog, the app wall and feedback.
 */
public class MainActivity extends AnalyticsActivity implements View.OnClickListener
{
	/**
	 * Buttons are matched to catalogs by position; buttons beyond the number of catalogs are
	 * hidden.
	 */
	private static final int[] CATALOG_BUTTONS = {
			R.id.btn_classic, R.id.btn_know, R.id.btn_idiom };

	/**
	 * One scheduler for the process, so its counter runs across every entry to this screen.
	 */
	static AdScheduler adScheduler;

	public static void start(Activity activity)
	{
		activity.startActivity(new Intent(activity, MainActivity.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		if (adScheduler == null)
		{
			adScheduler = new AdScheduler();
			// With an interval of 2 the counter is raised twice; an interval of zero or less
			// raises it not at all.
			for (int i = AdConfig.getIntervalMain(this); i > 0; i--)
				adScheduler.incrementCounter();
		}

		List catalogs = PuzzleRepository.getInstance(this).catalogs.items;
		for (int i = 0; i < CATALOG_BUTTONS.length; i++)
		{
			Button button = (Button) findViewById(CATALOG_BUTTONS[i]);
			if (i < catalogs.size())
			{
				Catalog catalog = (Catalog) catalogs.get(i);
				button.setText(catalog.title);
				// The tag carries the catalog to onClick.
				button.setTag(catalog);
				button.setOnClickListener(this);
			}
			else
				button.setVisibility(View.GONE);
		}
		findViewById(R.id.btn_app_wall).setOnClickListener(new AppWallClickListener(this));
		findViewById(R.id.btn_feedback).setOnClickListener(new FeedbackClickListener(this));
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Each resume counts as an entry, including a return from a quest list.
		adScheduler.onActivityEntered(this);
	}

	@Override
	public void onClick(View v)
	{
		QuestActivity.start(this, ((Catalog) v.getTag()).id);
	}
}
