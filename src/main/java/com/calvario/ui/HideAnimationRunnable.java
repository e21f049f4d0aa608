package com.calvario.ui;

import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;

/**
 * Slides the dialog's action panel down by its own height over 200 ms with a decelerate
 * interpolator. fillAfter keeps the panel at its end position. It attaches AnimationEndListener so
 * the dialog closes once the slide finishes.
 */
public final class HideAnimationRunnable implements Runnable {
    final HelpMenuDialog dialog;

    public HideAnimationRunnable(HelpMenuDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // Example: a 400 px tall panel moves from offset 0 to 400, ending fully below its resting
        // place.
        dialog.animation = new TranslateAnimation(0, 0, 0, dialog.actionView.getHeight());
        dialog.animation.setFillAfter(true);
        dialog.animation.setInterpolator(AnimationUtils.loadInterpolator(dialog.context, android.R.anim.decelerate_interpolator));
        dialog.animation.setDuration(200);
        dialog.actionView.startAnimation(dialog.animation);
        dialog.animation.setAnimationListener(new AnimationEndListener(dialog));
    }
}
