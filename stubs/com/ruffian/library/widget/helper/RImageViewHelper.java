/*
 * Stand-in for RWidgetHelper (com.ruffian.library.widget): only the members the app calls, written from its callers.
 */
package com.ruffian.library.widget.helper;

import android.widget.ImageView;

/** Holds the corner radius of an RImageView. */
public class RImageViewHelper {

    private final ImageView view;
    private float corner;

    public RImageViewHelper(ImageView view) {
        this.view = view;
    }

    /** Sets the corner radius in pixels and redraws. */
    public RImageViewHelper setCorner(float corner) {
        this.corner = corner;
        view.invalidate();
        return this;
    }

    public float getCorner() {
        return corner;
    }
}
