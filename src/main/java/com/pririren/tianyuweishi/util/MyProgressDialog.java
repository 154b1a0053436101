/*
 * Lays out its content in code as a horizontal row holding a spinner and a label. Because the view
 * is built in onCreate, it exists only after the dialog is first shown. Nothing here dismisses the
 * dialog, so the caller shows and dismisses it around the upload.
 */
package com.pririren.tianyuweishi.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A spinner with "上传中..." shown while files upload. The content is set in onCreate, so callers
 * may still call requestWindowFeature after constructing it.
 */
public class MyProgressDialog extends Dialog {

    public MyProgressDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 16dp in pixels, for example 48 at density 3.0. It is used for the outer padding and
        // again as the gap before the text.
        int padding = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(getContext()));
        TextView text = new TextView(getContext());
        text.setText("上传中...");
        // Left padding only, so the gap falls between the spinner and the text and the text stays
        // centred vertically in the row.
        text.setPadding(padding, 0, 0, 0);
        layout.addView(text);
        setContentView(layout);
    }
}
