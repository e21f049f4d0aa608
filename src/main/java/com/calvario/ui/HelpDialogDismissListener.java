/*
 * Click listener set on the help dialog's root view. It calls the overridden dismiss, so tapping
 * the root runs the slide-out animation before the dialog closes.
 */
package com.calvario.ui;

import android.view.View;

public final class HelpDialogDismissListener implements View.OnClickListener {
    final HelpMenuDialog dialog;

    public HelpDialogDismissListener(HelpMenuDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
