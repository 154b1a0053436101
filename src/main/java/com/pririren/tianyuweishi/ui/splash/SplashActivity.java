/*
 * Shows the splash layout, waits two seconds on a countdown timer, then asks for permission to
 * write to external storage. If permission is granted, control passes to NCUtils.splashAction, and
 * its listener callback opens MainActivity. A denial that can still be asked again closes the
 * screen. A permanent denial only shows a toast and leaves the screen open. The timer is created
 * in initView_Bindings and cancelled in onDestroyed.
 */
package com.pririren.tianyuweishi.ui.splash;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.Toast;

import com.downloadtool.SplashLietener;
import com.downloadtool.utils.NCUtils;
import com.pririren.tianyuweishi.R;
import com.pririren.tianyuweishi.ui.main.MainActivity;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import lnkj.lnlibrary.helper.mvp.MVPBaseActivity;

public class SplashActivity extends MVPBaseActivity<SplashContract.View, SplashPresenter> implements SplashContract.View {

    //默认延时时长（秒）
    private int count = 2;

    // Cancelled when the screen is destroyed, so leaving early opens nothing.
    private CountDownTimer timer;

    @Override
    protected int getLayoutId() {
        return R.layout.splash_layout;
    }

    @Override
    protected void onFirstIn(Bundle savedInstanceState) {

    }


    /**
     * requestEach emits a separate Permission result for each requested name, so accept handles
     * the result for the single storage permission.
     */
    private void checkPermission() {
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission.requestEach(
                "android.permission.WRITE_EXTERNAL_STORAGE"
        )
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        // MainActivity is opened only after NCUtils calls startMySplash, not right
                        // after the grant.
                        if (permission.granted) {
                            //用户同意授权
                            NCUtils.splashAction(SplashActivity.this, new SplashLietener() {
                                @Override
                                public void startMySplash() {
                                    gotoActivity(MainActivity.class, true);
                                }
                            });
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            //用户拒绝授权，但是没有勾选不再询问
                            finish();
                        } else {
                            //用户拒绝授权并且勾选了不再询问
                            Toast.makeText(SplashActivity.this, "请开通相关权限，否则无法正常使用本应用！", Toast.LENGTH_SHORT).show();

                        }
                    }
                });
    }

    @Override
    protected void initView_Bindings() {

        //利用CountDownTimer来实现延时
        timer = new CountDownTimer(count * 1000, 1000) {

            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                checkPermission();
            }
        }.start();
    }

    @Override
    protected void onReady() {

    }

    @Override
    protected void onDestroyed() {
        timer.cancel();
    }

    @Override
    protected void onPaused() {

    }
}
