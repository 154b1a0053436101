/*
 * Stand-in for the maker's library lnkj.lnlibrary, written from the app's callers (only what they use).
 * Plain screen base: onCreate runs loadViewLayout() (which sets its own content view) then processLogic().
 */
package lnkj.lnlibrary.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.Toast;

public abstract class BaseActivity extends AppCompatActivity {

    protected abstract void loadViewLayout();

    protected abstract void processLogic();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadViewLayout();
        processLogic();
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
                Toast.makeText(BaseActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void gotoActivity(Class<?> cls, boolean finish) {
        startActivity(new Intent(this, cls));
        if (finish) {
            finish();
        }
    }
}
