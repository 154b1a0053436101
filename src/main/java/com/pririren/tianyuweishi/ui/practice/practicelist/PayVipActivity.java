/*
 * Membership recharge screen. Tapping the Alipay or WeChat row sets type, and the pay button sends
 * type to the presenter. The presenter calls back onComfirmPay with a pay parameter string, which
 * is handed to PayUtil for the chosen channel. PayUtil reports the outcome through the callback
 * registered in onFirstIn. That callback must be registered before any payment starts.
 */
package com.pririren.tianyuweishi.ui.practice.practicelist;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririren.tianyuweishi.jjh.R;
import com.pririren.tianyuweishi.paytool.PayUtil;

import lnkj.lnlibrary.helper.mvp.MVPBaseActivity;

public class PayVipActivity extends MVPBaseActivity<PayVipContract.View, PayVipPresenter>
        implements PayVipContract.View {


    @BindView(R.id.btnLeft)
    ImageView btnLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(com.pririren.tianyuweishi.R.id.pay_price)
    TextView pay_price;
    @BindView(com.pririren.tianyuweishi.R.id.chk_alipay)
    CheckBox chkAlipay;
    @BindView(com.pririren.tianyuweishi.R.id.ll_alipay)
    LinearLayout llAlipay;
    @BindView(com.pririren.tianyuweishi.R.id.chk_wechat)
    CheckBox chkWechat;
    @BindView(com.pririren.tianyuweishi.R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(com.pririren.tianyuweishi.R.id.pay)
    TextView pay;
    /**
     * Payment channel: 1 for Alipay (the default) and 2 for WeChat. It is set by the row clicks
     * and comes back to onComfirmPay as pay_type.
     */
    int type = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return com.pririren.tianyuweishi.R.layout.activity_pay_vip;
    }

    @Override
    protected void onFirstIn(Bundle savedInstanceState) {
        setTitle();

        // On success, RESULT_OK is set before finishing so that a caller that started this screen
        // for a result can react. Failure and error only show the message and leave the screen
        // open.
        PayUtil.get().init(this, new PayUtil.PayCallback() {
            @Override
            public void onPaySuccess(String resultMsg) {
                setResult(RESULT_OK);
                PayVipActivity.this.finish();
                showToast(resultMsg);
            }

            @Override
            public void onPayFailed(String resultMsg) {
                showToast(resultMsg);
            }

            @Override
            public void onPayError(String resultMsg) {
                showToast(resultMsg);
            }
        });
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

    private void setTitle() {
        tvTitle.setText("会员充值");

    }

    @OnClick(R.id.btnLeft)
    public void onBtnBackClick() {
        this.finish();

    }


    @OnClick(com.pririren.tianyuweishi.R.id.pay)
    public void onPayOrderClicked() {
        mPresenter.confirmPay(type);
    }


    /**
     * Both checkboxes are set each time so that only one channel appears checked; type is what
     * actually chooses the channel.
     */
    @OnClick(com.pririren.tianyuweishi.R.id.ll_alipay)
    public void onLlAlipayClicked() {
        chkAlipay.setChecked(true);
        chkWechat.setChecked(false);
        type = 1;
    }

    @OnClick(com.pririren.tianyuweishi.R.id.ll_wechat)
    public void onLlWechatClicked() {
        chkWechat.setChecked(true);
        chkAlipay.setChecked(false);
        type = 2;
    }


    @Override
    public void onComfirmPay(int result, String msg, PayVipModel info, int pay_type) {
        // A failed request or a missing model shows the server message instead of starting a
        // payment.
        if (result == 1 && info != null) {
            String payInfo = info.getPay_param();
            // Any pay_type other than 1 goes to the WeChat path.
            if (pay_type == 1) {
                PayUtil.get().payOrderAli(payInfo);
            } else {
                PayUtil.get().payOrderWX(payInfo);
            }
        } else {
            showToast(msg);
        }
    }
}
