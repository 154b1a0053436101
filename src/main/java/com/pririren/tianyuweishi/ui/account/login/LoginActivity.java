/*
 * Login screen: it fills the phone field from the last successful login, checks the two fields and
 * passes them to LoginPresenter. A result of 1 in onLogin saves the phone under "login_mobile" in
 * SPUtils and opens MainActivity, and either result shows the server message. The register and
 * forgot-password links open their own screens, and the checkbox toggles whether the password is
 * masked.
 */
package com.pririren.tianyuweishi.ui.account.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.View;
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
import com.pririren.tianyuweishi.ui.account.forget.ForgetActivity;
import com.pririren.tianyuweishi.ui.account.register.RegisterActivity;
import com.pririren.tianyuweishi.ui.main.MainActivity;

import lnkj.lnlibrary.helper.mvp.MVPBaseActivity;
import lnkj.lnlibrary.util.PgyUpdateUtil;
import lnkj.lnlibrary.util.utilcode.SPUtils;

public class LoginActivity extends MVPBaseActivity<LoginContract.View, LoginPresenter> implements LoginContract.View {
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
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.chk_showPwd)
    CheckBox chkShowPwd;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_forgetPwd)
    TextView tvForgetPwd;
    @BindView(R.id.tv_login)
    TextView tvLogin;

    @Override
    protected int getLayoutId() {
        return R.layout.login_layout;
    }

    @Override
    protected void onFirstIn(Bundle savedInstanceState) {
        tvTitle.setText("登录");
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        // Unlike on the reset screen, no click handler is bound to btnLeft here, and it is hidden.
        btnLeft.setVisibility(View.GONE);
    }

    @Override
    protected void initView_Bindings() {
        // Checked shows the password as plain text and unchecked masks it; the typed text itself
        // is unchanged.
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
        // getMobile falls back to an empty string, so on first use the field starts blank.
        etPhone.setText(getMobile());
        // The update check runs each time the bindings are set up, before any login attempt.
        PgyUpdateUtil.checkUpdate();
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

    @OnClick(R.id.tv_register)
    public void onTvRegisterClicked() {
        gotoActivity(RegisterActivity.class);
    }

    @OnClick(R.id.tv_forgetPwd)
    public void onTvForgetPwdClicked() {
        gotoActivity(ForgetActivity.class);
    }

    @OnClick(R.id.tv_login)
    public void onTvLoginClicked() {
        // The phone is trimmed, so input of only spaces counts as empty. The password is sent as
        // typed, as register and reset store it.
        String mobile = etPhone.getText().toString().trim();
        String pwd = etPassword.getText().toString();
        // Checks stop at the first empty field, phone before password, and that field's hint
        // becomes the toast; e.g. with both fields empty only the phone hint is shown.
        if (TextUtils.isEmpty(mobile)) {
            showToast(etPhone.getHint().toString());
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            showToast(etPassword.getHint().toString());
            return;
        }
        mPresenter.login(mobile, pwd);
    }

    //------------------------------------------ contract Overrides ---------------------------------

    @Override
    public void onLogin(int result, String msg) {
        // Only result 1 saves the phone and leaves the screen; on 0 the fields stay as typed for
        // another try.
        if (result == 1) {
            try {
                // The phone is read again and trimmed at reply time, so it matches what was sent
                // unless the field was edited while waiting.
                String mobile = etPhone.getText().toString().trim();
                saveMobile(mobile);
            } catch (Exception e) {
                e.printStackTrace();
            }

            gotoActivity(MainActivity.class, true);
        }
        // The message is shown for both outcomes, and on success it comes after the navigation
        // call.
        showToast(msg);
    }

//--------------------------------------------mobile-----------------------------------------------

    private void saveMobile(String mobile){
        // Empty input is not stored, so a blank never replaces a saved phone.
        if (!TextUtils.isEmpty(mobile)) {
            SPUtils.getInstance().put("login_mobile",mobile);
        }
    }

    private String getMobile(){
        // This uses the same key as saveMobile; a missing key yields the empty default.
        return SPUtils.getInstance().getString("login_mobile","");
    }
}
