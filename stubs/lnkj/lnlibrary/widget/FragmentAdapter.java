/*
 * Stand-in for the maker's library lnkj.lnlibrary, written from the app's callers (only what they use).
 * Pager adapter over a list of fragments with tab titles. A title object's text is its getMenuname()
 * when it has one (the app passes its tab models), else String.valueOf(title). It is a state adapter, so
 * a new adapter over rebuilt lists shows the new fragments rather than re-attaching the old pages.
 */
package lnkj.lnlibrary.widget;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.lang.reflect.Method;
import java.util.List;

public class FragmentAdapter extends FragmentStatePagerAdapter {
    private final List<Fragment> fragments;
    private final List<?> titles;

    public FragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<?> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (titles == null || position >= titles.size()) {
            return "";
        }
        Object title = titles.get(position);
        if (title == null || title instanceof CharSequence) {
            return (CharSequence) title;
        }
        try {
            Method getter = title.getClass().getMethod("getMenuname");
            return String.valueOf(getter.invoke(title));
        } catch (Exception e) {
            return String.valueOf(title);
        }
    }
}
