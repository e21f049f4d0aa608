package com.calvario.ui;

import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;

/**
 * Slides the dialog's action panel up into place from one panel height below, over 300 ms with a
 * decelerate interpolator. The animation is stored in the dialog's shared field, and no end
 * listener is set.
 */
public final class ShowAnimationRunnable implements Runnable {
    final HelpMenuDialog dialog;

    public ShowAnimationRunnable(HelpMenuDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // With a 400 px panel the offset runs from 400 to 0. The height is read when the runnable
        // runs, after show() has posted it.
        dialog.animation = new TranslateAnimation(0, 0, dialog.actionView.getHeight(), 0);
        dialog.animation.setFillEnabled(true);
        dialog.animation.setInterpolator(AnimationUtils.loadInterpolator(dialog.context, android.R.anim.decelerate_interpolator));
        dialog.animation.setDuration(300);
        dialog.actionView.startAnimation(dialog.animation);
    }
}
