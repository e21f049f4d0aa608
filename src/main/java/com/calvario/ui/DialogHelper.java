/*
 * Shows a one-button message dialog from the custom_msg_dialog layout. The title, text and button
 * label are each set only if their view is found, and the button closes the dialog.
 */
package com.calvario.ui;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.lorsalor.play.crossword.R;

public final class DialogHelper {

    public static void show(Context context, String title, String text, String buttonText) {
        final Dialog dialog = new Dialog(context, R.style.qZoneInputDialog);
        // Back presses and outside touches are both disabled, so the button's
        // DialogDismissListener is the only close path set up here.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.custom_msg_dialog);

        final TextView titleView = (TextView) dialog.findViewById(R.id.dialogTitle);
        if (titleView != null) {
            titleView.setText(title);
        }

        final TextView textView = (TextView) dialog.findViewById(R.id.dialogText);
        if (textView != null) {
            textView.setText(text);
        }

        final TextView buttonView = (TextView) dialog.findViewById(R.id.dialogBtn);
        if (buttonView != null) {
            buttonView.setText(buttonText);
            buttonView.setOnClickListener(new DialogDismissListener(dialog));
        }

        dialog.show();
    }

}
