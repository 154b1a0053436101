/*
 * Forwards its own onDestroy to a PayUtil.LifecycleListener, which makes it a hook for the host
 * activity's teardown.
 */
package com.pririren.tianyuweishi.paytool;

import android.support.v4.app.Fragment;

/**
 * A fragment without a view, added to the paying activity so the listener hears when that activity
 * is destroyed.
 */
public class LifecycleFragment extends Fragment {
    /**
     * Null in a copy the system recreated, which is why onDestroy checks it before calling.
     */
    private PayUtil.LifecycleListener listener;

    /**
     * Used only when the system recreates the fragment; such a copy has no listener.
     */
    public LifecycleFragment() {
    }

    public LifecycleFragment(PayUtil.LifecycleListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (listener != null) {
            listener.onDestroy();
        }
    }
}
