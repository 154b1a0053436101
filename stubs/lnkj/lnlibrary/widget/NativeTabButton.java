/*
 * Stand-in for the maker's library lnkj.lnlibrary, written from the app's callers (only what they use).
 * A bottom-tab button inflated from XML: an icon over a title, built in code. setSelectedButton swaps the
 * icon and the title colour (colours given as colour resource ids). A tap calls the host activity's public
 * setFragmentShow(int) with this button's index.
 */
package lnkj.lnlibrary.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class NativeTabButton extends LinearLayout {
    private final ImageView icon;
    private final TextView title;
    private int index;
    private boolean selected;
    private Drawable selectedImage;
    private Drawable unselectedImage;
    private int selectedColorRes;
    private int unselectedColorRes;

    public NativeTabButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        icon = new ImageView(context);
        addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        title.setGravity(Gravity.CENTER);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showOwnPage();
            }
        });
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setSelectedImage(Drawable drawable) {
        selectedImage = drawable;
        refresh();
    }

    public void setUnselectedImage(Drawable drawable) {
        unselectedImage = drawable;
        refresh();
    }

    public void setmSelectedColorRes(int colorRes) {
        selectedColorRes = colorRes;
        refresh();
    }

    public void setmUnselectedColorRes(int colorRes) {
        unselectedColorRes = colorRes;
        refresh();
    }

    public void setSelectedButton(boolean selected) {
        this.selected = selected;
        refresh();
    }

    private void refresh() {
        icon.setImageDrawable(selected ? selectedImage : unselectedImage);
        int colorRes = selected ? selectedColorRes : unselectedColorRes;
        if (colorRes != 0) {
            title.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        }
    }

    private void showOwnPage() {
        Context c = getContext();
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        if (c == null) {
            return;
        }
        try {
            Method show = c.getClass().getMethod("setFragmentShow", int.class);
            show.invoke(c, index);
        } catch (NoSuchMethodException e) {
            Log.w("NativeTabButton", c.getClass().getName() + " has no public setFragmentShow(int)");
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
