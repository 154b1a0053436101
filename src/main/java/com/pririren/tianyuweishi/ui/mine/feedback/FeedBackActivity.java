/*
 * Shows a feedback form and sends what the user types. A tap on submit reads the text box; if the
 * box is empty, its hint is shown as a toast, otherwise the text goes to the presenter. The
 * presenter answers later through onPost, which closes the screen when the result is 1 and always
 * toasts the server message.
 */
package com.pririren.tianyuweishi.ui.mine.feedback;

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

//意见反馈
public class FeedBackActivity extends MVPBaseActivity<FeedBackContract.View, FeedBackPresenter> implements FeedBackContract.View {
    @BindView(R.id.btnLeft)
    ImageView btnLeft;
    @BindView(R.id.tv_btnLeft)
    TextView tvBtnLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.btnEdit)
    Button btnEdit;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @Override
    protected int getLayoutId() {
        return R.layout.feedback_layout;
    }


    @Override
    protected void initView_Bindings() {

    }

    @Override
    protected void onFirstIn(Bundle savedInstanceState) {

        tvTitle.setText("问题反馈");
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
        // Binds the @BindView fields and @OnClick handlers to views in this activity's layout;
        // each such field stays null until this call runs.
        ButterKnife.bind(this);

    }


    @OnClick(R.id.btnLeft)
    public void onBtnLeftClicked() {
        //退出
        finish();
    }

    @OnClick(R.id.tv_submit)
    public void onTvSubmitClicked() {
        String strCotent = etContent.getText().toString();


        //验证
        if (TextUtils.isEmpty(strCotent)) {
            showToast(etContent.getHint()
                    .toString());
            return;
        }
        //提交
        mPresenter.setFeedBack(strCotent);
    }

    @Override
    public void onPost(int result, String msg) {
        // The presenter passes 1 on success and 0 on failure; finish() does not return from this
        // method, so the message is toasted in both cases.
        if (result == 1) {
            finish();
        }
        showToast(msg);

    }
}
