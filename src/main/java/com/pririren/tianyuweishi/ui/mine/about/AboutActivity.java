package com.pririren.tianyuweishi.ui.mine.about;

import android.os.Bundle;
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

import lnkj.lnlibrary.helper.mvp.MVPBaseActivity;
import lnkj.lnlibrary.util.utilcode.SPUtils;
import lnkj.lnlibrary.webview.CustomWebViewActivity;

public class AboutActivity extends MVPBaseActivity<AboutContract.View, AboutPresenter> implements AboutContract.View {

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
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_weibo)
    TextView tvWeibo;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.tv_banquan)
    TextView tvBanquan;
    @BindView(R.id.tv_appname)
    TextView tv_appname;

    @Override
    protected int getLayoutId() {
        return R.layout.about_layout;
    }

    @Override
    protected void onFirstIn(Bundle savedInstanceState) {
        tvTitle.setText("关于");
    }

    @Override
    protected void initView_Bindings() {
        // This reads the copy saved by onGetAboutUs. On the first visit the value is missing or
        // empty, and the labels keep their layout text until the server answers.
        String string = SPUtils.getInstance().getString("AboutUsModel");

        if(!TextUtils.isEmpty(string)){
            AboutUsModel info = JSON.parseObject(string, AboutUsModel.class);
            tv_appname.setText(info.getApp_name());
            // Each label puts its fixed prefix before the value through %s, and a null value
            // prints as "null".
            tvTel.setText(String.format("客服电话:%s",info.getMobile()));
            tvWeibo.setText(String.format("官方微博:%s",info.getWeibo()));
            tvWechat.setText(String.format("官方微信:%s",info.getWeixin()));
        }
    }

    @Override
    protected void onReady() {
        mPresenter.getAboutUs();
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
        // This fills the @BindView fields and wires the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }


    @OnClick({com.pririren.tianyuweishi.jjh.R.id.btnLeft, R.id.tv_banquan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.pririren.tianyuweishi.jjh.R.id.btnLeft:
                finish();
                break;
            case R.id.tv_banquan:
                String str_banquan = "https://app.example/api/Publics/getCopyright";
                CustomWebViewActivity.start(getContext(), "版权声明", str_banquan);
                break;
        }
    }

    @Override
    public void onGetAboutUs(int what, String message, AboutUsModel model) {
        // A failure, or a success with no parsed model, only shows the message as a toast and
        // leaves both the labels and the cache unchanged.
        if (what==1&&model!=null){
            tv_appname.setText(model.getApp_name());
            tvTel.setText(String.format("客服电话:%s",model.getMobile()));
            tvWeibo.setText(String.format("官方微博:%s",model.getWeibo()));
            tvWechat.setText(String.format("官方微信:%s",model.getWeixin()));
            // The model is stored as JSON so initView_Bindings can show it on the next visit
            // before this request returns.
            SPUtils.getInstance().put("AboutUsModel",JSON.toJSONString(model));
        }else {
            showToast(message);
        }
    }
}
