/*
 * Shows a short custom toast inflated from the toast_view layout, with an optional icon and the
 * given text.
 */
package com.calvario.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorsalor.play.crossword.R;

public final class ToastHelper {

    public static void show(Context context, int iconResId, String text) {
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View toastView = inflater.inflate(R.layout.toast_view, null);

        final ImageView imageView = (ImageView) toastView.findViewById(R.id.imageView);
        // Only positive ids set an icon. The share listeners pass -1, which hides the ImageView,
        // and 0 does the same.
        if (iconResId > 0) {
            imageView.setImageResource(iconResId);
        } else {
            imageView.setVisibility(View.GONE);
        }

        final TextView textView = (TextView) toastView.findViewById(R.id.textView);
        textView.setText(text);

        // A new Toast is made on every call, with the inflated view as its content.
        final Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(toastView);
        toast.show();
    }

}
