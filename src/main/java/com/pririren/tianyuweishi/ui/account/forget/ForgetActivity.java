/*
 * Screen for resetting a password by phone: it checks the phone, code and password fields, passes
 * them to ForgetPresenter and reacts to its replies. Tapping the code link sends the phone to
 * sendSmsCode. A result of 1 in onGetCode starts a 60-second countdown on that link, kept under
 * the tag "forgetTag". Submitting calls setRetrieve, and a result of 1 in onSetRetrieve closes the
 * screen. In both replies the server's message is toasted whatever the result.
 */
package com.pririren.tianyuweishi.ui.account.forget;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririren.tianyuweishi.R;

import lnkj.lnlibrary.helper.helper.SendCodeTextTimerHelper;
import lnkj.lnlibrary.helper.mvp.MVPBaseActivity;

public class ForgetActivity extends MVPBaseActivity<ForgetContract.View, ForgetPresenter> implements ForgetContract.View {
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
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_getCode)
    TextView tvGetCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.chk_showPwd)
    CheckBox chkShowPwd;
    @BindView(R.id.tv_register)
    TextView tvRegister;

    @Override
    protected int getLayoutId() {
        return R.layout.forget_layout;
    }

    @Override
    protected void onFirstIn(Bundle savedInstanceState) {
        tvTitle.setText("忘记密码");
        // The size is given in sp, so the title follows the system font scale.
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
    }

    @Override
    protected void initView_Bindings() {
        //限制重复发送验证码
        SendCodeTextTimerHelper.with(getContext()).load("forgetTag", tvGetCode);
        // Checked shows the password as plain text and unchecked masks it again; only the
        // transformation changes, so the typed text is kept.
        chkShowPwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isChecked 表示是否选中
                if (isChecked) {
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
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
        // Binding after super.onCreate fills the annotated view fields and click handlers; until
        // this runs those fields are null.
        ButterKnife.bind(this);
    }

    //------------------------------------------ 按钮点击--------------------------------------------

    @OnClick(com.pririren.tianyuweishi.jjh.R.id.btnLeft)
    public void onBtnLeftClicked() {
        finish();
    }


    @OnClick(R.id.tv_getCode)
    public void onTvGetCodeClicked() {
        // Unlike login, the phone is not trimmed here, so only a truly empty field is rejected,
        // and its hint text becomes the toast.
        String mobile = etPhone.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            showToast(etPhone.getHint().toString());
            return;
        }
        mPresenter.sendSmsCode(mobile);
    }

    @OnClick(R.id.tv_register)
    public void onTvRegisterClicked() {
        // Fields are checked in screen order and the method stops at the first empty one, whose
        // hint is toasted; e.g. with the phone filled and the code empty, the code hint is shown
        // and the password is never read.
        String mobile = etPhone.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            showToast(etPhone.getHint().toString());
            return;
        }
        String code = etCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            showToast(etCode.getHint().toString());
            return;
        }
        String pwd = etPassword.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            showToast(etPassword.getHint().toString());
            return;
        }
        // No confirmation field is bound, so the typed password is sent as both pwd and repwd.
        String repwd = pwd;

        mPresenter.setRetrieve(mobile, code, pwd, repwd);
    }

    //------------------------------------------ contract Overrides ---------------------------------

    @Override
    public void onGetCode(int result, String msg) {
        // Only result 1 starts the countdown, so after a failure the link can be tapped again at
        // once.
        if (result == 1) {
            SendCodeTextTimerHelper.with(getContext()).startTimer("forgetTag", tvGetCode, 60);
        }
        showToast(msg);
    }

    @Override
    public void onSetRetrieve(int result, String msg) {
        // On success the screen closes, and the toast below still shows the server message.
        if (1 == result) {
            finish();
        }
        showToast(msg);
    }
}
