/*
 * Listener that HideAnimationRunnable attaches to the slide-out animation. When the animation ends
 * it calls dismissNow, which actually closes the dialog. The start and repeat callbacks do
 * nothing.
 */
package com.calvario.ui;

import android.view.animation.Animation;

final class AnimationEndListener implements Animation.AnimationListener {
    final HelpMenuDialog dialog;

    AnimationEndListener(HelpMenuDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // ignore
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Any exception from closing is swallowed, so it does not propagate out of the animation
        // callback.
        try {
            dialog.dismissNow();
        } catch (Exception e) {
            // ignore exception
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        // ignore
    }
}
