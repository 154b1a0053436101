/*
 * Builds the whole layout in code: a black FrameLayout holding a full-size ViewPager, with a page
 * counter overlaid at the top. The pager adapter creates one ImageView per page when it is needed,
 * loads the image from its local path, and removes the view when the pager discards the page. The
 * counter is updated by the page-change listener and also once after the start page is set, so it
 * is correct even when no swipe happens.
 */
package com.pririren.tianyuweishi.util;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import lnkj.lnlibrary.util.ImageLoader;

/**
 * Full-screen preview of picked local images. Extras: "previewSelectList" (the LocalMedia list) and
 * "position" (the page to open). Swipe between images; tap one to close.
 */
public class CustomPicturePreviewActivity extends AppCompatActivity {
    /**
     * Starts as an empty list so that getCount and showIndex work with zero pages when the extra
     * is missing or is not a List.
     */
    private List<LocalMedia> images = new ArrayList<>();
    private TextView tvIndex;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object list = getIntent().getSerializableExtra("previewSelectList");
        // instanceof guards the cast. A missing extra is null and fails the check, so the empty
        // list is kept.
        if (list instanceof List) {
            images = (List<LocalMedia>) list;
        }
        int position = getIntent().getIntExtra("position", 0);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        // A ViewPager saves and restores its current page only if it has an id; generateViewId
        // supplies one without a layout resource.
        pager.setId(View.generateViewId());
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        tvIndex = new TextView(this);
        tvIndex.setTextColor(Color.WHITE);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // Converts 16dp to pixels; at density 2.0 this gives 32 px.
        lp.topMargin = (int) (16 * getResources().getDisplayMetrics().density);
        root.addView(tvIndex, lp);
        setContentView(root);

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so an identity
                // comparison is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView iv = new ImageView(CustomPicturePreviewActivity.this);
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // The page must be attached to the container here, because ViewPager shows only
                // the views that instantiateItem adds.
                container.addView(iv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                ImageLoader.loadImageLocal(CustomPicturePreviewActivity.this, iv, images.get(position).getPath());
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // Zero and out-of-range positions are skipped. Page 0 is already the default, and a value
        // at or past images.size(), such as 5 with 3 images, leaves the pager on page 0.
        if (position > 0 && position < images.size()) {
            pager.setCurrentItem(position, false);
        }
        // The listener fires only on page changes, so the counter for the starting page is set
        // here.
        showIndex(pager.getCurrentItem());
    }

    private void showIndex(int position) {
        // Shows 1-based text: index 2 of 5 images gives "3/5". With no images the counter stays
        // empty instead of showing "1/0".
        tvIndex.setText(images.isEmpty() ? "" : (position + 1) + "/" + images.size());
    }
}
