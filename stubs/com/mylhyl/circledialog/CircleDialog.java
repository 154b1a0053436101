/*
 * Stand-in for CircleDialog (com.mylhyl.circledialog): only the members the app calls, written from its callers.
 */
package com.mylhyl.circledialog;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;

/** A message dialog with a confirm and a cancel button, built as an AlertDialog. */
public final class CircleDialog {

    private CircleDialog() {
    }

    public static class Builder {

        private final FragmentActivity activity;
        private String text;
        private String positiveText;
        private View.OnClickListener positiveListener;
        private String negativeText;
        private View.OnClickListener negativeListener;

        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        /** The button closes the dialog and then calls the listener (if any) with the button view. */
        public Builder setPositive(String text, View.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegative(String text, View.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public AlertDialog show() {
            // A plain AlertDialog stands in for the library's own rounded dialog fragment.
            final AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(text);
            final AlertDialog[] shown = new AlertDialog[1];
            if (positiveText != null) {
                builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (positiveListener != null) {
                            positiveListener.onClick(shown[0].getButton(which));
                        }
                    }
                });
            }
            if (negativeText != null) {
                builder.setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (negativeListener != null) {
                            negativeListener.onClick(shown[0].getButton(which));
                        }
                    }
                });
            }
            shown[0] = builder.show();
            return shown[0];
        }
    }
}
