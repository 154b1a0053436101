/*
 * Lets the user edit their nickname. The field is prefilled from the stored user. The save click
 * checks that the text is not empty and passes it to the presenter. The result comes back through
 * onSetNickname, which closes the screen on success and shows the server message in either case.
 * The back button and the save text share one click handler that switches on view id.
 */
package com.pririren.tianyuweishi.ui.mine.userinfo.changename;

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

import lnkj.lnlibrary.helper.mvp.MVPBaseActivity;

public class ChangeNameActivity extends MVPBaseActivity<ChangeNameContract.View, ChangeNamePresenter> implements ChangeNameContract.View {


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
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.et_name)
    EditText etName;


    @Override
    protected int getLayoutId() {
        return R.layout.change_name_layout;
    }

    @Override
    protected void onFirstIn(Bundle savedInstanceState) {
        tvTitle.setText("修改昵称");
    }

    @Override
    protected void initView_Bindings() {
        // Any exception thrown while reading the stored user's nickname is printed and swallowed,
        // so the screen still opens with the field left as the layout defines it.
        try {
            etName.setText(UserInfoModel.getUser().getNick_name());
        } catch (Exception e) {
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
    public void onSetNickname(int result, String msg) {
        // The presenter passes 1 for success and 0 for failure; only success closes the screen,
        // and the message toast is shown in both cases.
        if (result == 1) {
            finish();
        }
        showToast(msg);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({com.pririren.tianyuweishi.jjh.R.id.btnLeft, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.pririren.tianyuweishi.jjh.R.id.btnLeft:
                finish();
                break;
            case R.id.tv_save:
                String name = etName.getText().toString();
                // The text is not trimmed, so only a truly empty field is rejected, and the
                // field's hint doubles as the error toast.
                if (TextUtils.isEmpty(name)) {
                    showToast(etName.getHint().toString());
                    return;
                }
                mPresenter.saveNickName(name);
                break;
        }
    }
}
