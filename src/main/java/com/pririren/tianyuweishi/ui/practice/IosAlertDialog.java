/*
 * Builds a small confirmation dialog entirely in code, with no layout resource. builder() creates
 * every view once and stores them in fields, the setters reveal and fill the parts they touch, and
 * show() adds the divider before displaying. Calls must follow that order: the setters and show()
 * dereference fields that only builder() assigns, so calling them first throws a
 * NullPointerException. Any part that is never set stays GONE and takes no space.
 */
package com.pririren.tianyuweishi.ui.practice;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * iOS-style alert: a title, a message and up to two buttons side by side on a rounded white card.
 * Built with builder(), filled with the setters and shown with show(). A button first closes the
 * dialog and then runs its listener.
 */
public class IosAlertDialog {

    /**
     * Used to create every view and to read the screen density and width.
     */
    private final Context context;
    /**
     * Created in builder(), shown by show() and dismissed by whichever button is tapped.
     */
    private Dialog dialog;
    private TextView tvTitle;
    private TextView tvMsg;
    private View buttonLine;
    private TextView btnNeg;
    private View buttonDivider;
    private TextView btnPos;

    public IosAlertDialog(Context context) {
        this.context = context;
    }

    public IosAlertDialog builder() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        // dp rounds to whole pixels, so at density 2.0 the corner radius is 20 px.
        bg.setCornerRadius(dp(10));
        root.setBackground(bg);

        tvTitle = new TextView(context);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setTextColor(Color.BLACK);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvTitle.setPadding(dp(15), dp(15), dp(15), 0);
        // Hidden until setTitle, so an untitled dialog gets no empty top band from this padding.
        tvTitle.setVisibility(View.GONE);
        root.addView(tvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        tvMsg = new TextView(context);
        tvMsg.setGravity(Gravity.CENTER);
        tvMsg.setTextColor(Color.BLACK);
        tvMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvMsg.setPadding(dp(15), dp(10), dp(15), dp(15));
        tvMsg.setVisibility(View.GONE);
        root.addView(tvMsg, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        buttonLine = new View(context);
        buttonLine.setBackgroundColor(Color.parseColor("#FFC9C9C9"));
        // Stays hidden until a button is set, so a dialog without buttons ends at the message.
        buttonLine.setVisibility(View.GONE);
        // The height 1 is raw pixels, not dp, so the line stays one pixel thick at any density.
        root.addView(buttonLine, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        btnNeg = button();
        // Width 0 with weight 1 makes two visible buttons split the row equally. A GONE button is
        // skipped by LinearLayout, so a single button takes the full width.
        buttons.addView(btnNeg, new LinearLayout.LayoutParams(0, dp(43), 1));
        buttonDivider = new View(context);
        buttonDivider.setBackgroundColor(Color.parseColor("#FFC9C9C9"));
        buttonDivider.setVisibility(View.GONE);
        // One pixel wide and as tall as the button row; it only appears when show() finds both
        // buttons visible.
        buttons.addView(buttonDivider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        btnPos = button();
        btnPos.setTypeface(Typeface.DEFAULT_BOLD);
        buttons.addView(btnPos, new LinearLayout.LayoutParams(0, dp(43), 1));

        dialog = new Dialog(context);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            // Makes the window transparent so that only the rounded white background of root
            // shows, not the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The width is 85 percent of the screen, truncated to an int: on a 1080 px wide screen
            // that is 918 px.
            window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.85),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return this;
    }

    public IosAlertDialog setTitle(String title) {
        tvTitle.setText(title);
        tvTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public IosAlertDialog setMsg(String msg) {
        tvMsg.setText(msg);
        tvMsg.setVisibility(View.VISIBLE);
        return this;
    }

    public IosAlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        setButton(btnPos, text, listener);
        return this;
    }

    public IosAlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        setButton(btnNeg, text, listener);
        return this;
    }

    public void show() {
        // Both buttons must be visible for the divider to show, so a single-button dialog has no
        // separator beside it.
        if (btnPos.getVisibility() == View.VISIBLE && btnNeg.getVisibility() == View.VISIBLE) {
            buttonDivider.setVisibility(View.VISIBLE);
        }
        dialog.show();
    }

    /**
     * Calling this again for the same button replaces its text and listener. Any button made
     * visible also reveals the line above the row.
     */
    private void setButton(TextView button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        buttonLine.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs, so a null listener still
                // closes it, and a listener that opens another dialog does so after this one is
                // closing.
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }

    /**
     * Buttons start GONE, so only the ones passed to a setter ever appear.
     */
    private TextView button() {
        TextView button = new TextView(context);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(Color.parseColor("#FF037BFF"));
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setVisibility(View.GONE);
        return button;
    }

    /**
     * Adds 0.5 before the int cast to round to the nearest pixel. For example, 43 dp at density
     * 1.5 is 64.5, plus 0.5 gives 65 px.
     */
    private int dp(float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
