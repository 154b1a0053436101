/*
 * Stand-in for RWidgetHelper (com.ruffian.library.widget): only the members the app calls, written from its callers.
 */
package com.ruffian.library.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ruffian.library.widget.helper.RImageViewHelper;

/** An ImageView whose corners can be rounded through getHelper().setCorner(radius). */
public class RImageView extends ImageView {

    private final RImageViewHelper helper = new RImageViewHelper(this);
    private final Path clip = new Path();
    private final RectF bounds = new RectF();

    public RImageView(Context context) {
        this(context, null);
    }

    /**
     * No XML attributes are read, so corners come only from getHelper().setCorner, while the
     * library also takes corner radius and border from layout attributes.
     */
    public RImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RImageViewHelper getHelper() {
        return helper;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float corner = helper.getCorner();
        if (corner <= 0) {
            super.onDraw(canvas);
            return;
        }
        bounds.set(0, 0, getWidth(), getHeight());
        clip.reset();
        clip.addRoundRect(bounds, corner, corner, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
