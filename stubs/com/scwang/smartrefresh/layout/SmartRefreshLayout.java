/*
 * Stand-in for SmartRefreshLayout 1.0 (com.scwang.smartrefresh.layout): only the members the app calls, written from
 * its callers.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * Holds the list as its child. A refresh starts from autoRefresh() or from pulling down at the top of the list; a
 * load-more starts when the list (a RecyclerView) is scrolled to its end or when the user drags up past the end.
 * A load-more stays in progress (no second one starts) until finishLoadmore.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private OnRefreshLoadmoreListener listener;
    private boolean loading;
    private float downY;
    private boolean dragHandled;

    private final Runnable endLoadmore = new Runnable() {
        @Override
        public void run() {
            loading = false;
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    /**
     * No layout attributes are read, so refresh and load-more are always enabled, where the
     * library lets attributes turn them off.
     */
    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SmartRefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        this.listener = listener;
        return this;
    }

    /** Starts a refresh: onRefresh runs on the main thread after the current work (as after the real widget's pull animation). */
    public boolean autoRefresh() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                startRefresh();
            }
        });
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        // No refresh state is kept, so this does nothing and a new refresh can begin while one
        // runs; the library tracks that state and closes its header here.
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmore() {
        handler.removeCallbacks(endLoadmore);
        loading = false;
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmore(int delayed) {
        handler.removeCallbacks(endLoadmore);
        handler.postDelayed(endLoadmore, delayed);
        return this;
    }

    private void startRefresh() {
        finishLoadmore();
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    private void startLoadmore() {
        if (loading) {
            return;
        }
        loading = true;
        if (listener != null) {
            listener.onLoadmore(this);
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        startLoadmore();
                    }
                }
            });
        }
    }

    /**
     * Gestures are only watched and always passed on to the list: nothing is drawn and a drag past
     * the touch slop is enough, unlike the library's header and footer that follow the finger.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragHandled = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (content == null || dragHandled) {
                    break;
                }
                if (dy > touchSlop && !content.canScrollVertically(-1)) {
                    dragHandled = true;
                    startRefresh();
                } else if (dy < -touchSlop && !content.canScrollVertically(1)) {
                    dragHandled = true;
                    startLoadmore();
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
