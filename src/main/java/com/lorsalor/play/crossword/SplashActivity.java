package com.lorsalor.play.crossword;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.calvario.analytics.AnalyticsActivity;
import com.calvario.answer.store.AnswerLoader;
import com.calvario.catalog.PuzzleRepository;
import com.calvario.resolution.SolutionStore;
import com.calvario.user.UserProfile;

/**
 * The launcher: shows the splash, readies the data, then opens MainActivity.
 */
public class SplashActivity extends AnalyticsActivity
{
	static final long SPLASH_DELAY = 1500;
	static final String OLD_DATABASE = "resolution.db";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		new Handler(Looper.getMainLooper()).postDelayed(new SplashNavigateRunnable(this, this),
				SPLASH_DELAY);
	}

	/**
	 * Loads the catalogs, refreshes the working copy of puzzle.zip and imports the older
	 * version's progress once, when its database is still there.
	 */
	final void finishSplash()
	{
		PuzzleRepository.getInstance(this);
		PuzzleRepository.refreshPuzzleZip(this);
		if (getDatabasePath(OLD_DATABASE).exists())
		{
			AnswerLoader.importAnswers(this, new SolutionStore(this).getAllSolutions());
			deleteDatabase(OLD_DATABASE);
			UserProfile.getInstance(this).save();
		}
	}
}
