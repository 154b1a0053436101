/*
 * Stand-in for the maker's library lnkj.lnlibrary, written from the app's callers (only what they use).
 * MVP screen base. onCreate: setContentView(getLayoutId()) -> ButterKnife.bind(this) -> presenter created
 * from the type argument P and attached -> onFirstIn(saved) -> initView_Bindings(). onResume -> onReady()
 * (every time), onPause -> onPaused(), onDestroy -> onDestroyed() then the presenter detaches.
 */
package lnkj.lnlibrary.helper.mvp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.Toast;

import butterknife.ButterKnife;

public abstract class MVPBaseActivity<V extends BaseView, P extends BasePresenterImpl<V>> extends AppCompatActivity {
    protected P mPresenter;

    protected abstract int getLayoutId();

    protected abstract void onFirstIn(Bundle savedInstanceState);

    protected abstract void initView_Bindings();

    protected abstract void onReady();

    protected abstract void onPaused();

    protected abstract void onDestroyed();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        mPresenter = PresenterFactory.create(getClass(), MVPBaseActivity.class);
        mPresenter.attachView((V) this);
        onFirstIn(savedInstanceState);
        initView_Bindings();
    }

    @Override
    protected void onResume() {
        super.onResume();
        onReady();
    }

    @Override
    protected void onPause() {
        super.onPause();
        onPaused();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        onDestroyed();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    public Context getContext() {
        return this;
    }

    /** Short toast; safe from any thread, ignores a null or empty message. */
    public void showToast(final String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(MVPBaseActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void gotoActivity(Class<?> cls) {
        gotoActivity(cls, false, null);
    }

    public void gotoActivity(Class<?> cls, boolean finish) {
        gotoActivity(cls, finish, null);
    }

    public void gotoActivity(Class<?> cls, boolean finish, Bundle extras) {
        Intent intent = new Intent(this, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
        if (finish) {
            finish();
        }
    }
}
