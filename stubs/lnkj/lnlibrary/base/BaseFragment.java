/*
 * Stand-in for the maker's library lnkj.lnlibrary, written from the app's callers (only what they use).
 * Plain fragment base: onCreateView returns getLayout(inflater); processLogic() runs once the view exists.
 */
package lnkj.lnlibrary.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment extends Fragment {

    protected abstract View getLayout(LayoutInflater inflater);

    protected abstract void processLogic();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getLayout(inflater);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        processLogic();
    }
}
