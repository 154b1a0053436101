/*
 * Shows the mock-exam entry screen for one BaoMingInfo that arrives as JSON in the Intent's "data"
 * extra, together with the "type" and "mid" extras. The status value sets the main button's text
 * and whether it can be tapped. A tap either registers (status 0) through the presenter's
 * setPracticeApply or loads the questions (status 2) through getAnswerList. The presenter answers
 * through onsetPracticeApply, which switches the button state, and through onGetPractice, which
 * opens DoPracticeActivity with the questions. The header edit button opens the exam history.
 */
package com.pririren.tianyuweishi.ui.practice.monikaoshi;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.pririren.tianyuweishi.R;
import com.pririren.tianyuweishi.ui.practice.dopractice.DoPracticeActivity;
import com.pririren.tianyuweishi.ui.practice.dopractice.QuestionModel;
import com.pririren.tianyuweishi.ui.practice.monikaoshihistory.MoniKaoshiHistoryActivity;
import com.pririren.tianyuweishi.ui.practice.practicelist.BaoMingInfo;

import java.util.List;

import lnkj.lnlibrary.helper.mvp.MVPBaseActivity;

/**
 * 模拟考试首页
 */
public class MoNiKaoShiActivity extends MVPBaseActivity<MoNiKaoShiContract.View, MoNiKaoShiPresenter> implements MoNiKaoShiContract.View {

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
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_baoming)
    TextView tvBaoming;
    @BindView(R.id.tv_shuoming)
    TextView tvShuoming;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.tv_time)
    TextView tvTime;
    private String type = "";
    private int mid = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.monikaoshi_layout;
    }

    @Override
    protected void onFirstIn(Bundle savedInstanceState) {
        tvTitle.setText("模拟考试");
        type = getIntent().getStringExtra("type");
        mid = getIntent().getIntExtra("mid", 0);
        String data = getIntent().getStringExtra("data");
        mBaomingInfo = JSON.parseObject(data, BaoMingInfo.class);
        btnEdit.setText("考试记录");
        btnEdit.setVisibility(View.VISIBLE);
        btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoActivity(MoniKaoshiHistoryActivity.class);
            }
        });
        // Any exception while filling the texts, for example from a missing or unreadable "data"
        // extra, shows a toast and closes the screen.
        try {
            initText();
        } catch (Exception e) {
            e.printStackTrace();
            showToast("考试信息数据异常");
            finish();
        }
    }

    private void initText() {
        // The button starts disabled and only statuses 0 and 2 enable it. Status -1 means no exam,
        // 1 not started and 3 ended. Any other status leaves the button gray with its layout text.
        disableButton();
        if (mBaomingInfo.getStatus() == -1) {
            tvBaoming.setText("当前没有模拟考试");
        }
        if (mBaomingInfo.getStatus() == 0 || mBaomingInfo.getStatus() == 3) {
            if (mBaomingInfo.getStatus() == 0) {
                enableButton();
                tvBaoming.setText("我要报名");
            }
            if (mBaomingInfo.getStatus() == 3) {
                tvBaoming.setText("模拟考试已结束");
            }
        }
        if (mBaomingInfo.getStatus() == 1) {
            tvBaoming.setText("模拟考试未开始");
        }
        if (mBaomingInfo.getStatus() == 2) {
            enableButton();
            tvBaoming.setText("开始考试");
        }
        tvName.setText(mBaomingInfo.getName());
        tvCount.setText("" + mBaomingInfo.getCount());
        tvTime.setText(mBaomingInfo.getExam_time());
        Spanned content;
        // From Android N the flag-taking fromHtml is used with compact mode; older versions only
        // have the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            content = Html.fromHtml(mBaomingInfo.getPractice_content() + "", Html.FROM_HTML_MODE_COMPACT);
        } else {
            content = Html.fromHtml(mBaomingInfo.getPractice_content() + "");
        }
        tvShuoming.setText(content);
        TextUtils.isEmpty(mBaomingInfo.getPractice_content());
    }

    @Override
    protected void initView_Bindings() {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only type is put into the saved state, under the key "type", and read back in
        // onRestoreInstanceState.
        outState.putString("type", type);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        type = savedInstanceState.getString("type");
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
        // Binds the annotated views and click handlers to this activity through ButterKnife.
        ButterKnife.bind(this);
    }

    @OnClick({com.pririren.tianyuweishi.jjh.R.id.btnLeft, R.id.tv_baoming})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.pririren.tianyuweishi.jjh.R.id.btnLeft:
                finish();
                break;
            case R.id.tv_baoming:
                // disableButton only clears the clickable flag, so this check is what makes taps
                // on the gray button do nothing.
                if (!tvBaoming.isClickable())
                    return;
                if (mBaomingInfo == null) {
                    showToast("数据不正确,请返回重试");
                    return;
                }
                // The two statuses lead to different requests; both answers come back through the
                // View callbacks below.
                if (mBaomingInfo.getStatus() == 0) {//报名
                    mPresenter.setPracticeApply(mBaomingInfo.getId(), type, mid);
                }
                if (mBaomingInfo.getStatus() == 2) {//开始考试
                    mPresenter.getAnswerList(mBaomingInfo.getId());
                }
                break;
        }
    }


    private BaoMingInfo mBaomingInfo;

    @Override
    public void onsetPracticeApply(int result, String msg) {
        // Result 1 means registration succeeded, so the button turns gray to stop a second
        // registration. Any other result re-enables it for a retry. The server message is shown in
        // both cases.
        if (result == 1) {
            disableButton();
        } else enableButton();
        showToast(msg);
    }

    private void enableButton() {
        tvBaoming.setClickable(true);
        tvBaoming.setBackgroundResource(R.drawable.shape_blue_button_bg_2);
    }

    private void disableButton() {
        tvBaoming.setClickable(false);
        tvBaoming.setBackgroundResource(R.drawable.shape_gray_button_bg);
    }

    @Override
    public void onGetPractice(int result, String msg, List<QuestionModel> list) {
        // On success the loaded questions go straight to DoPracticeActivity with empty text
        // arguments and false; on failure only the message is shown.
        if (result == 1) {
            DoPracticeActivity.startTest(this, list, "", "", "", false);
        } else {
            showToast(msg);
        }
    }
}
