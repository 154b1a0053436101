/*
 * Opens a QQ chat with the customer-service account, then closes itself. On first entry it asks
 * the presenter for the account number. The reply arrives in ongetQQ, which caches a non-empty
 * number or falls back to the cached one. It then launches the chat link and finishes whether or
 * not the launch worked.
 */
package com.pririren.tianyuweishi.ui.mine.mykefu;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririren.tianyuweishi.R;

import lnkj.lnlibrary.helper.mvp.MVPBaseActivity;
import lnkj.lnlibrary.util.utilcode.SPUtils;

public class MyKefuActivity extends MVPBaseActivity<MyKefuContract.View, MyKefuPresenter> implements MyKefuContract.View {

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
    /**
     * Popup row that is hidden on binding and by each of its two option taps; nothing in this
     * class makes it visible.
     */
    @BindView(R.id.ll_pop)
    LinearLayout ll_pop;


    @Override
    protected int getLayoutId() {
        return R.layout.my_kefu_layout;
    }

    @Override
    protected void onFirstIn(Bundle savedInstanceState) {
        tvTitle.setText("客服");
        // Only starts the request; the rest of the screen's work happens when the presenter calls
        // ongetQQ back.
        mPresenter.getQQ();
    }

    @Override
    protected void initView_Bindings() {
        ll_pop.setVisibility(View.GONE);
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

    @OnClick({R.id.btnLeft, R.id.tv_meeting, R.id.tv_testing})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnLeft:
                finish();
                break;
            case R.id.tv_meeting:
                ll_pop.setVisibility(View.GONE);
                break;
            case R.id.tv_testing:
                ll_pop.setVisibility(View.GONE);
                break;
        }
    }
    @Override
    public void ongetQQ(int result, String msg, String data) {
        String qqNum = "";
        if (result == 1 && !TextUtils.isEmpty(data)) {
            qqNum = data;
            // Caching every good reply lets a later failed request still open the same chat.
            SPUtils.getInstance().put("qq", data);
        }
        // fall back to the last QQ number that was cached
        if (TextUtils.isEmpty(qqNum)){
            qqNum = SPUtils.getInstance().getString("qq");
        }
        try {
            showToast("启动腾讯QQ");
            // If neither the reply nor the cache had a number, the link is built with whatever the
            // cache returned.
            String customerQq = "mqqwpa://im/chat?chat_type=wpa&uin=" + qqNum;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(customerQq));
            // Throws ActivityNotFoundException when no installed app handles the mqqwpa scheme;
            // the catch turns that into a toast.
            startActivity(intent);
            // Both the success and failure paths finish, so the activity never stays open after
            // the reply is handled.
            finish();
        } catch (Exception e) {
            showToast("无法启动腾讯QQ");
            e.printStackTrace();
            finish();
        }
    }
}
