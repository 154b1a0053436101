/*
 * Stand-in for NineGridView (com.lzy.ninegrid): only the members the app calls, written from its callers.
 */
package com.lzy.ninegrid;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * Up to nine pictures in a grid of three square columns. Each cell is filled by the shared ImageLoader when the grid is
 * laid out; a tap goes to the adapter's onImageItemClick.
 */
public class NineGridView extends ViewGroup {

    private static final int MAX_SIZE = 9;
    private static final int COLUMNS = 3;
    private static ImageLoader imageLoader;

    private final int spacing;
    private NineGridViewAdapter adapter;
    private int cellSize;
    /** Url last loaded into each cell (not the view tag, which Glide uses). */
    private String[] shownUrls = new String[0];

    public NineGridView(Context context) {
        this(context, null);
    }

    /**
     * Spacing is fixed at 3 dp and XML attributes are ignored, while the library reads its grid
     * spacing and maximum count from layout attributes.
     */
    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (3 * context.getResources().getDisplayMetrics().density);
    }

    public static void setImageLoader(ImageLoader loader) {
        imageLoader = loader;
    }

    public static ImageLoader getImageLoader() {
        return imageLoader;
    }

    public void setAdapter(NineGridViewAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        final List<ImageInfo> infos = adapter.getImageInfo();
        int count = infos == null ? 0 : Math.min(infos.size(), MAX_SIZE);
        for (int i = 0; i < count; i++) {
            final int index = i;
            ImageView imageView = adapter.generateImageView(getContext());
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    NineGridView.this.adapter.onImageItemClick(getContext(), NineGridView.this, index, infos);
                }
            });
            addView(imageView);
        }
        shownUrls = new String[count];
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        // Every count gets three equal square columns, so one picture takes a third of the width
        // and four sit as three plus one; the library gives a single picture its own size and lays
        // four out two by two.
        cellSize = (width - getPaddingLeft() - getPaddingRight() - spacing * (COLUMNS - 1)) / COLUMNS;
        int rows = (count + COLUMNS - 1) / COLUMNS;
        int height = rows == 0 ? 0 : rows * cellSize + spacing * (rows - 1) + getPaddingTop() + getPaddingBottom();
        int cellSpec = MeasureSpec.makeMeasureSpec(Math.max(cellSize, 0), MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        List<ImageInfo> infos = adapter == null ? null : adapter.getImageInfo();
        for (int i = 0; i < getChildCount(); i++) {
            ImageView child = (ImageView) getChildAt(i);
            int left = getPaddingLeft() + (i % COLUMNS) * (cellSize + spacing);
            int top = getPaddingTop() + (i / COLUMNS) * (cellSize + spacing);
            child.layout(left, top, left + cellSize, top + cellSize);
            String url = infos == null ? null : infos.get(i).getThumbnailUrl();
            if (imageLoader != null && url != null && !url.equals(shownUrls[i])) {
                shownUrls[i] = url;
                imageLoader.onDisplayImage(getContext(), child, url);
            }
        }
    }

    /** Loads pictures into the cells; shared by every grid. */
    public interface ImageLoader {
        void onDisplayImage(Context context, ImageView imageView, String url);

        Bitmap getCacheImage(String url);
    }
}
