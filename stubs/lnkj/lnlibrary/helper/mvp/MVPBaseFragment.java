/*
 * Stand-in for the maker's library lnkj.lnlibrary, written from the app's callers (only what they use).
 * MVP fragment base. onCreate creates and attaches the presenter; onCreateView inflates getLayoutId()
 * (not attached) and binds it with ButterKnife; onViewCreated runs onFirstIn(saved) then
 * initView_Bindings() (again for a recreated view). onResume -> onReady(), onPause -> onPaused(),
 * onDestroy -> onDestroyed() then the presenter detaches (not in onDestroyView).
 */
package lnkj.lnlibrary.helper.mvp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import lnkj.lnlibrary.util.utilcode.ToastUtils;

public abstract class MVPBaseFragment<V extends BaseView, P extends BasePresenterImpl<V>> extends Fragment {
    protected P mPresenter;

    protected abstract int getLayoutId();

    protected abstract void onFirstIn(Bundle savedInstanceState);

    protected abstract void initView_Bindings();

    protected abstract void onReady();

    protected abstract void onPaused();

    protected abstract void onDestroyed();

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = PresenterFactory.create(getClass(), MVPBaseFragment.class);
        mPresenter.attachView((V) this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onFirstIn(savedInstanceState);
        initView_Bindings();
    }

    @Override
    public void onResume() {
        super.onResume();
        onReady();
    }

    @Override
    public void onPause() {
        super.onPause();
        onPaused();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        onDestroyed();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    /** Short toast; safe from any thread, ignores a null or empty message. */
    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    public void gotoActivity(Class<?> cls) {
        gotoActivity(cls, false, null);
    }

    public void gotoActivity(Class<?> cls, boolean finish, Bundle extras) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
        if (finish) {
            activity.finish();
        }
    }
}
