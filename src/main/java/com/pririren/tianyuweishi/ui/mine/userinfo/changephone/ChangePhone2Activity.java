/*
 * Second step of changing the account's phone number: it collects a new number and submits it
 * through ChangePhone2Presenter. ButterKnife.bind in onCreate fills the view fields and sends
 * clicks on btnLeft and tv_save to the handlers here. The presenter answers through onSave, which
 * on success returns RESULT_OK to ChangePhoneActivity and closes this screen.
 */
package com.pririren.tianyuweishi.ui.mine.userinfo.changephone;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririren.tianyuweishi.R;

import lnkj.lnlibrary.helper.mvp.MVPBaseActivity;

public class ChangePhone2Activity extends MVPBaseActivity<ChangePhone2Contract.View, ChangePhone2Presenter>
        implements ChangePhone2Contract.View {
    /**
     * The ids here must match the ones ChangePhone2Activity_ViewBinding looks up, because that
     * class, not these annotations, does the lookup at run time.
     */
    @BindView(com.pririren.tianyuweishi.jjh.R.id.btnLeft) ImageView btnLeft;
    @BindView(R.id.tv_btnLeft) TextView tvBtnLeft;
    @BindView(com.pririren.tianyuweishi.jjh.R.id.tvTitle) TextView tvTitle;
    @BindView(R.id.iv_search) ImageView ivSearch;
    @BindView(R.id.btnEdit) Button btnEdit;
    @BindView(R.id.et_phone) EditText etPhone;
    @BindView(R.id.tv_save) TextView tvSave;

    @Override
    protected int getLayoutId() {
        return R.layout.change_phone_2_layout;
    }

    @Override
    protected void onFirstIn(Bundle savedInstanceState) {
        tvTitle.setText("更换手机号");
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
        // Fills the @BindView fields and click handlers from this activity's views; any field read
        // before this call is still null.
        ButterKnife.bind(this);
    }

    @OnClick(com.pririren.tianyuweishi.jjh.R.id.btnLeft) public void onBtnLeftClicked() {
        finish();
    }

    @OnClick(R.id.tv_save) public void onTvSaveClicked() {
        final String newPhone = etPhone.getText().toString();
        // An empty number is never sent; the field's hint text is shown instead as the prompt.
        if (TextUtils.isEmpty(newPhone)){
            showToast(etPhone.getHint().toString());
            return;
        }
        mPresenter.saveMobile(newPhone);
    }

    @Override
    public void onSave(int result, String msg) {
        // Result 1 means the request succeeded, and RESULT_OK lets ChangePhoneActivity finish as
        // well. The server message is shown in both cases, even after finish.
        if(result == 1){
            setResult(RESULT_OK);
            finish();
        }
        showToast(msg);
    }
}
