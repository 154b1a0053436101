/*
 * Collects the old password and a new password typed twice, validates them locally and passes them
 * to the presenter. The presenter reports back through onChangePassword; success closes the
 * screen, and the server message is toasted in either case. Back and submit share one click
 * handler that dispatches on view id.
 */
package com.pririren.tianyuweishi.ui.mine.userinfo.changepassword;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririren.tianyuweishi.R;

import lnkj.lnlibrary.helper.mvp.MVPBaseActivity;

public class ChangePassWordActivity extends MVPBaseActivity<ChangePassWordContract.View, ChangePassWordPresenter> implements ChangePassWordContract.View {

    @BindView(com.pririren.tianyuweishi.jjh.R.id.btnLeft)
    ImageView btnLeft;
    @BindView(R.id.tv_btnLeft)
    TextView tvBtnLeft;
    @BindView(com.pririren.tianyuweishi.jjh.R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_oldPwd)
    EditText tvOldPwd;
    @BindView(R.id.tv_newPwd)
    EditText tvNewPwd;
    @BindView(R.id.tv_newPwd2)
    EditText tvNewPwd2;
    @BindView(R.id.btnEdit)
    Button btnEdit;
    @BindView(com.pririren.tianyuweishi.jjh.R.id.tv_submit)
    TextView tvSubmit;

    @Override
    protected int getLayoutId() {
        return R.layout.change_password_layout;
    }

    @Override
    protected void onFirstIn(Bundle savedInstanceState) {
        tvTitle.setText("修改密码");
    }

    @Override
    protected void initView_Bindings() {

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

    @OnClick({com.pririren.tianyuweishi.jjh.R.id.btnLeft, com.pririren.tianyuweishi.jjh.R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.pririren.tianyuweishi.jjh.R.id.btnLeft:
                finish();
                break;
            case com.pririren.tianyuweishi.jjh.R.id.tv_submit:
                String oldp = tvOldPwd.getText().toString();
                String newp = tvNewPwd.getText().toString();
                String newp2 = tvNewPwd2.getText().toString();
                // Checks run in the order old, new, repeat, and the first empty field stops the
                // submit with its own hint as the toast; values are not trimmed, so a field of
                // spaces passes.
                if (TextUtils.isEmpty(oldp)) {
                    showToast(tvOldPwd.getHint().toString());
                    return;
                }
                if (TextUtils.isEmpty(newp)) {
                    showToast(tvNewPwd.getHint().toString());
                    return;
                }
                if (TextUtils.isEmpty(newp2)) {
                    showToast(tvNewPwd2.getHint().toString());
                    return;
                }
                // The comparison is exact and case sensitive: new "abc123" with repeat "abc124" or
                // "abc123 " shows the mismatch toast, and no request is sent.
                if (!newp2.equals(newp)) {
                    showToast("两次输入密码不一致");
                    return;
                }
                // The repeat is sent as well, even though by this point it equals the new
                // password.
                mPresenter.changePassword(oldp, newp, newp2);
                break;
        }
    }

    @Override
    public void onChangePassword(int result, String msg) {
        // 1 means the presenter saw success and 0 means failure; on success finish runs first, and
        // the toast is still shown afterwards.
        if (result == 1) {
            finish();
        }
        showToast(msg);
    }
}
