/*
 * Runs the settings screen, which shows the cache size and the push switch and links to the
 * feedback and about screens. Tapping the push row flips the check box, then asks the presenter to
 * change the setting. The presenter's answer comes back through onSetPush. Clearing the cache asks
 * for confirmation, then deletes the internal and external cache folders and refreshes the size
 * label.
 */
package com.pririren.tianyuweishi.ui.mine.setting;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririren.tianyuweishi.R;
import com.pririren.tianyuweishi.ui.account.UserInfoModel;
import com.pririren.tianyuweishi.ui.mine.about.AboutActivity;
import com.pririren.tianyuweishi.ui.mine.feedback.FeedBackActivity;

import lnkj.lnlibrary.helper.mvp.MVPBaseActivity;
import lnkj.lnlibrary.util.utilcode.FileUtils;

public class SettingActivity extends MVPBaseActivity<SettingContract.View, SettingPresenter> implements SettingContract.View {
    @BindView(com.pririren.tianyuweishi.jjh.R.id.btnLeft)
    ImageView btnLeft;
    @BindView(R.id.tv_btnLeft)
    TextView tvBtnLeft;
    @BindView(com.pririren.tianyuweishi.jjh.R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.btnEdit)
    Button btnEdit;
    @BindView(R.id.chk_switcher)
    CheckBox chkSwitcher;
    @BindView(R.id.ll_liveNotify)
    LinearLayout llLiveNotify;
    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.ll_clearCache)
    LinearLayout llClearCache;
    @BindView(R.id.ll_feedBack)
    LinearLayout llFeedBack;
    @BindView(R.id.ll_about)
    LinearLayout llAbout;

    @Override
    protected int getLayoutId() {
        return R.layout.setting_layout;
    }

    @Override
    protected void onFirstIn(Bundle savedInstanceState) {

        tvTitle.setText("设置");
    }

    @Override
    protected void initView_Bindings() {
        // The label measures only the internal cache folder, even though clearing also empties the
        // external one.
        tvCache.setText(FileUtils.getDirSize(getCacheDir()));

        // The switch is on only when is_push equals 1. If reading the user throws for any reason,
        // the switch defaults to on.
        try {
            chkSwitcher.setChecked(UserInfoModel.getUser().getIs_push() == 1);
        } catch (Exception e) {
            e.printStackTrace();
            chkSwitcher.setChecked(true);
        }

    }

    @Override
    protected void onReady() {

    }

    @Override
    protected void onDestroyed() {

    }

    @Override
    protected void onPaused() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(com.pririren.tianyuweishi.jjh.R.id.btnLeft)
    public void onBtnLeftClicked() {
        finish();
    }

    @OnClick(R.id.ll_liveNotify)
    public void onLlLiveNotifyClicked() {
        // The box flips locally before the request is sent. onSetPush flips it back if the
        // request fails.
        chkSwitcher.toggle();
        mPresenter.setCoursePush();
    }

    @OnClick(R.id.ll_clearCache)
    public void onLlClearCacheClicked() {
        // The negative button has no listener, so "否" only closes the dialog.
        new AlertDialog.Builder(getContext()).setMessage("确认清理空间?")
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showToast("开始清理...");
                        // The deletion runs synchronously on the main thread inside the click
                        // handler, so both toasts are queued before the size is measured again.
                        FileUtils.deleteAllInDir(getCacheDir());
                        FileUtils.deleteAllInDir(getExternalCacheDir());
                        showToast("空间清理成功!");
                        tvCache.setText(FileUtils.getDirSize(getCacheDir()));
                    }
                })
                .setNegativeButton("否", null)
                .show();
    }

    @OnClick(R.id.ll_feedBack)
    public void onLlFeedBackClicked() {
        gotoActivity(FeedBackActivity.class);
    }

    @OnClick(R.id.ll_about)
    public void onLlAboutClicked() {
        gotoActivity(AboutActivity.class);
    }

    @Override
    public void onSetPush(int result, String msg) {
        // The presenter sends 0 on failure. For example, a checked box is tapped and shows
        // unchecked, the request fails, and this toggle restores it to checked. The server's
        // message is shown either way.
        if (result == 0) {
            chkSwitcher.toggle();
        }
        showToast(msg);
    }
}
