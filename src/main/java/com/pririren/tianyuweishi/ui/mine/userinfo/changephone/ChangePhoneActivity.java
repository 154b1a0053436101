/*
 * First step of changing the phone number: it shows the stored mobile, has an SMS code sent to it,
 * and checks number and code through ChangePhonePresenter. A countdown on tvGetCode, keyed by
 * "ChangePhoneActivity", starts once a code is sent. After a successful check it opens
 * ChangePhone2Activity for a result. It closes itself when that screen reports RESULT_OK, so both
 * steps end together.
 */
package com.pririren.tianyuweishi.ui.mine.userinfo.changephone;

import android.content.Intent;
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
import com.pririren.tianyuweishi.ui.account.UserInfoModel;

import lnkj.lnlibrary.helper.helper.SendCodeTextTimerHelper;
import lnkj.lnlibrary.helper.mvp.MVPBaseActivity;

public class ChangePhoneActivity extends MVPBaseActivity<ChangePhoneContract.View, ChangePhonePresenter>
        implements ChangePhoneContract.View {
    /**
     * Request code that ties the ChangePhone2Activity launch to its result in onActivityResult.
     */
    private static final int REQ_CHANGE_PHONE = 36;

    @BindView(com.pririren.tianyuweishi.jjh.R.id.btnLeft) ImageView btnLeft;
    @BindView(R.id.tv_btnLeft) TextView tvBtnLeft;
    @BindView(com.pririren.tianyuweishi.jjh.R.id.tvTitle) TextView tvTitle;
    @BindView(R.id.iv_search) ImageView ivSearch;
    @BindView(R.id.btnEdit) Button btnEdit;
    @BindView(R.id.tv_phone) TextView tvPhone;
    @BindView(R.id.et_code) EditText etCode;
    @BindView(R.id.tv_getCode) TextView tvGetCode;
    @BindView(R.id.tv_next) TextView tvNext;
    @BindView(R.id.tv_call_server) TextView tvCallServer;

    @Override
    protected int getLayoutId() {
        return R.layout.change_phone_1_layout;
    }

    @Override
    protected void onFirstIn(Bundle savedInstanceState) {
        tvTitle.setText("验证当前手机号");
    }

    @Override
    protected void initView_Bindings() {
        // Registers tvGetCode with the timer helper under the same key that sendSmsCode later
        // passes to startTimer, so the two keys must stay identical.
        SendCodeTextTimerHelper.with(getContext()).load("ChangePhoneActivity", tvGetCode);
        // 加载手机号码信息
        try{
            tvPhone.setText(UserInfoModel.getUser().getMobile());
        }catch (Exception e){
            e.printStackTrace();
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

    /**
     * One handler serves all four clickable views and picks the action by view id.
     */
    @OnClick({com.pririren.tianyuweishi.jjh.R.id.btnLeft, R.id.tv_getCode, R.id.tv_next, R.id.tv_call_server}) public void onViewClicked(View view) {
        switch (view.getId()){
            case com.pririren.tianyuweishi.jjh.R.id.btnLeft: // 左边返回
                finish();
                break;
            case R.id.tv_getCode: // 获取验证码
                // The number sent is the one shown in tvPhone, which was loaded from the stored
                // user.
                final String phone = tvPhone.getText().toString();
                mPresenter.sendSmsCode(phone);
                break;
            case R.id.tv_next: // 下一步
                final String phone1 = tvPhone.getText().toString();
                final String code = etCode.getText().toString();
                // No request is made without a code; the input's hint is shown as the prompt
                // instead.
                if(TextUtils.isEmpty(code)){
                    showToast(etCode.getHint().toString());
                    return;
                }
                mPresenter.checkOldMobile(phone1, code);
                break;
            case R.id.tv_call_server: // 联系客服
                showToast("联系客服");
                break;
        }
    }

    @Override
    public void sendSmsCode(int result, String msg) {
        // Only a successful send starts the countdown of 60 on tvGetCode; the server message is
        // shown in both cases.
        if(result == 1){
            SendCodeTextTimerHelper.with(getContext()).startTimer("ChangePhoneActivity", tvGetCode, 60);
        }
        showToast(msg);
    }

    @Override
    public void onCheckOldMobile(int result, String msg) {
        // A successful check moves on to the second step; on failure the user stays here and sees
        // the message.
        if(result == 1){
            Intent intent = new Intent(getContext(), ChangePhone2Activity.class);
            startActivityForResult(intent, REQ_CHANGE_PHONE);
        }
        showToast(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a second step that ends without RESULT_OK, leaves this screen
        // open.
        if(requestCode == REQ_CHANGE_PHONE && resultCode == RESULT_OK){
            finish();
        }
    }
}
