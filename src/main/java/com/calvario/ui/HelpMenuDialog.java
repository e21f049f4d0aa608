/*
 * Menu dialog whose action panel slides in and out. show() opens the window and then posts
 * ShowAnimationRunnable. dismiss() does not close at once: it posts HideAnimationRunnable, whose
 * end listener calls dismissNow to actually close. Both runnables read and write the
 * package-visible actionView, context and animation fields. Item clicks report numbers 1 to 5 to
 * the HelpMenuListener, and every click then dismisses the dialog.
 */
package com.calvario.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorsalor.play.crossword.R;

public final class HelpMenuDialog extends Dialog implements View.OnClickListener {
	private View rootView;
	LinearLayout actionView;
	private LinearLayout contentView;
	private HelpMenuListener listener;
	Context context;
	private Handler handler;
	private boolean animating;

	/**
	 * Holds the slide animation most recently built by either runnable.
	 */
	TranslateAnimation animation;

	private HelpMenuDialog(Context context) {
		super(context, R.style.MenuDialogStyle);
        this.context = context;
		animating = false;
		handler = new Handler(Looper.getMainLooper());

		rootView = LayoutInflater.from(context).inflate(R.layout.layout_help_grid_dialog, null);
		super.setContentView(rootView);

		actionView = (LinearLayout) rootView.findViewById(R.id.action_sheet_actionView);
		contentView = (LinearLayout) rootView.findViewById(R.id.action_sheet_contentView);

		// Clicks on the root view itself go through the animated dismiss.
		rootView.setOnClickListener(new HelpDialogDismissListener(this));
		contentView.findViewById(R.id.rl_qq_help).setOnClickListener(this);
		contentView.findViewById(R.id.rl_qzone_help).setOnClickListener(this);
        contentView.findViewById(R.id.rl_wx_friend_help).setOnClickListener(this);
        contentView.findViewById(R.id.rl_friend_circle_help).setOnClickListener(this);
        contentView.findViewById(R.id.rl_sina_help).setOnClickListener(this);
		contentView.findViewById(R.id.rl_cancel).setOnClickListener(this);
	}

	/**
	 * Factory that also sets the window animation style, which the private constructor does not
	 * do.
	 */
	public static HelpMenuDialog create(Context context) {
		final HelpMenuDialog helpMenuDialog = new HelpMenuDialog(context);
		helpMenuDialog.getWindow().setWindowAnimations(R.style.MenuDialogAnimation);
		return helpMenuDialog;
	}


    /**
     * Dismiss the dialog immediately without an animation.
     */
    public final void dismissNow() {
        // super.dismiss bypasses the overridden animated dismiss. Exceptions are swallowed so
        // callers such as AnimationEndListener need no handling.
        try {
            super.dismiss();
        } catch (Exception e) {
            // ignore exception
        }
    }

	public final void setListener(HelpMenuListener listener) {
		this.listener = listener;
	}


	public final void setTitle(String text) {
		final TextView title = (TextView) contentView.findViewById(R.id.action_sheet_title);
		title.setText(text);
	}


	@Override
	public final void dismiss() {
		// Posted with zero delay, so the hide animation starts on a later main-looper message
		// rather than inside the caller. The window stays open until that animation ends.
		handler.postDelayed(new HideAnimationRunnable(HelpMenuDialog.this), 0);
	}


	@Override
	public final void onClick(View view) {
		// Example: tapping rl_sina_help sends 5. rl_cancel and any other id send nothing but still
		// reach dismiss below. A null listener just skips the callback.
		final int id = view.getId();
        if (id == R.id.rl_qq_help) {
            if (listener != null) {
                listener.onItemSelected(1);
            }
        } else if (id == R.id.rl_qzone_help) {
            if (listener != null) {
                listener.onItemSelected(2);
            }
        } else if (id == R.id.rl_wx_friend_help) {
            if (listener != null) {
                listener.onItemSelected(3);
            }
        } else if (id == R.id.rl_friend_circle_help) {
            if (listener != null) {
                listener.onItemSelected(4);
            }
        } else if (id == R.id.rl_sina_help) {
            if (listener != null) {
                listener.onItemSelected(5);
            }
        }
		dismiss();
	}


	@Override
	public final boolean onPrepareOptionsMenu(Menu menu) {
		// Opening the options menu closes this dialog instead and reports true. Only if dismiss
		// throws does the method fall back to Dialog's own handling.
		try {
			dismiss();
		} catch (Exception e) {
			return super.onPrepareOptionsMenu(menu);
		}
		return true;
	}


	@Override
	public final void show() {
		// The window is shown first, so the posted ShowAnimationRunnable later animates a panel
		// that is already attached.
		super.show();
		handler.postDelayed(new ShowAnimationRunnable(HelpMenuDialog.this), 0);
	}
}
