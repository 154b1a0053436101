/*
 * Registration screen where the user enters a phone number, an SMS code, a password and an
 * optional invite code. Tapping the get-code label checks that the phone is not empty and asks the
 * presenter to send a code. The presenter answers through onGetCode, which starts a 60-second
 * countdown on that label only on success. Tapping register checks the three required fields in
 * order and passes them, with the invite code, to the presenter, whose answer arrives in
 * onRegister.
 */
package com.pririren.tianyuweishi.ui.account.register;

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

public class RegisterActivity extends MVPBaseActivity<RegisterContract.View, RegisterPresenter> implements RegisterContract.View {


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
    @BindView(R.id.et_inviteCode)
    EditText et_inviteCode;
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
        return R.layout.register_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills every @BindView field and wires the @OnClick methods from the
        // activity's current view tree, so any view used before this line is still null.
        ButterKnife.bind(this);
    }

    @Override
    protected void onFirstIn(Bundle savedInstanceState) {
        tvTitle.setText("注册");
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
    }

    /**
     * Registers tvGetCode with the countdown helper under "regTag", the same tag onGetCode later
     * passes to startTimer, so the countdown runs on this label; it also lets the checkbox switch
     * the password between plain and masked text.
     */
    @Override
    protected void initView_Bindings() {
        //获取验证码
        SendCodeTextTimerHelper.with(getContext()).load("regTag", tvGetCode);
        chkShowPwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the password as plain text; unchecked masks it again.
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
    protected void onPaused() {

    }

    @Override
    protected void onDestroyed() {

    }

    @OnClick(R.id.btnLeft)
    public void onBtnLeftClicked() {
        finish();
    }

    @OnClick(R.id.tv_getCode)
    public void onTvGetCodeClicked() {
        // Only emptiness is checked: the phone is not trimmed, so a phone made of spaces is sent
        // as typed.
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast(etPhone.getHint().toString());
            return;
        }
        mPresenter.sendSmsCode(phone);
    }

    @OnClick(R.id.tv_register)
    public void onTvRegisterClicked() {
        // Fields are checked in the order phone, code, password; the first empty one shows its own
        // hint as a toast and stops, so at most one message appears per tap.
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
        String password = etPassword.getText().toString();
        if (TextUtils.isEmpty(password)) {
            showToast(etPassword.getHint().toString());
            return;
        }
        // The invite code is optional and trimmed; an empty string is still sent as inviter_id.
        String inviteCode = et_inviteCode.getText().toString().trim();
        mPresenter.registerr(mobile, password, code, inviteCode);
    }

    @Override
    public void onRegister(int result, String msg) {
        // Result 1 closes the screen; in either case the server's message is shown.
        if (result == 1) {
            finish();
        }
        showToast(msg);
    }

    @Override
    public void onGetCode(int result, String msg) {
        if (result == 1) {
            // Only a successful send starts the 60-second countdown under the same "regTag" tag,
            // so a failed request leaves the label as it was.
            SendCodeTextTimerHelper.with(getContext()).startTimer("regTag", tvGetCode, 60);
        }
        showToast(msg);
    }
}
