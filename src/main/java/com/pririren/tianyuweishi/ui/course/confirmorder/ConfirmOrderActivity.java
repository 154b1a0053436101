/*
 * Order confirmation and payment screen for one item. It reads the item id and group flag from the
 * launching intent, then asks the presenter for the order details and the default address. Those
 * answers arrive in onGet and onGetDefaultAddress and decide which sections show and what the
 * prices read. An address can also be picked from the address list and comes back through
 * onActivityResult. Confirming payment checks the address and the agreement, asks the presenter
 * for payment parameters, and onComfirmPay hands them to Alipay or WeChat through PayUtil, whose
 * success callback closes the screen with RESULT_OK.
 */
package com.pririren.tianyuweishi.ui.course.confirmorder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.pririren.tianyuweishi.R;
import com.pririren.tianyuweishi.paytool.PayUtil;
import com.pririren.tianyuweishi.ui.account.UserInfoModel;
import com.pririren.tianyuweishi.ui.mine.userinfo.myaddress.AddressModel;
import com.pririren.tianyuweishi.ui.mine.userinfo.myaddress.MyAddressActivity;
import com.pririren.tianyuweishi.ui.mine.userinfo.myaddress.newaddress.AddressInfoModel;

import lnkj.lnlibrary.helper.mvp.MVPBaseActivity;

public class ConfirmOrderActivity extends MVPBaseActivity<ConfirmOrderContract.View, ConfirmOrderPresenter> implements ConfirmOrderContract.View {


    /**
     * Request code shared by both address rows, so onActivityResult accepts a pick started from
     * either one.
     */
    private static final int REQ_CHOSE_ADDRESS = 0x23;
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
    @BindView(R.id.iv_open_close)
    ImageView ivOpenClose;
    @BindView(R.id.tv_open_close)
    TextView tvOpenClose;
    @BindView(R.id.ll_open_close)
    LinearLayout llOpenClose;
    @BindView(R.id.ll_user_info)
    LinearLayout llUserInfo;
    @BindView(R.id.ll_agreement)
    LinearLayout llAgreement;
    @BindView(R.id.ll_alipay)
    LinearLayout llAlipay;
    @BindView(R.id.chk_alipay)
    CheckBox chkAlipay;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.chk_wechat)
    CheckBox chkWechat;
    @BindView(R.id.tv_confirm_pay)
    LinearLayout tvConfirmPay;
    @BindView(R.id.chk_agree)
    CheckBox chkAgree;
    @BindView(R.id.tv_price2)
    TextView tvPrice2;
    @BindView(R.id.tv_price1)
    TextView tvPrice1;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_gift_content)
    TextView tvGiftContent;
    @BindView(R.id.fl_address)
    FrameLayout flAddress;
    @BindView(R.id.ll_add_address)
    LinearLayout llAddAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_xieyi)
    LinearLayout llXieyi;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_id_Num)
    EditText etIdNum;
    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;
    /**
     * Whether the details section is expanded; only onLlOpenCloseClicked flips it.
     */
    private boolean isOpened = false;

    @Override
    protected int getLayoutId() {
        return R.layout.confirm_order_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Replaced in onFirstIn by the intent's "id" extra, which is null when that extra is absent.
     */
    private String id = "";
    private String is_group;

    @Override
    protected void onFirstIn(Bundle savedInstanceState) {
        tvTitle.setText("确认订单");

        // initView_Bindings uses id and is_group, so these must be read before it runs.
        id = getIntent().getStringExtra("id");
        is_group = getIntent().getStringExtra("is_group");
        // PayUtil is set up here with this activity before any payment; its callbacks report the
        // outcome of payOrderAli or payOrderWX.
        PayUtil.get().init(this, new PayUtil.PayCallback() {
            @Override
            public void onPaySuccess(String resultMsg) {
                // RESULT_OK is set before finish so the screen that opened this one receives it.
                setResult(RESULT_OK);
                finish();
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
        // Requests the order details and the default address using the id and group flag read in
        // onFirstIn.
        mPresenter.confirmOrder(id, is_group);
        mPresenter.getDefaultAddress();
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

    @OnClick(R.id.ll_open_close)
    public void onLlOpenCloseClicked() {
        // Collapsed shows five lines of content and hides the buyer-info and agreement rows;
        // expanded raises the limit to 1000 lines and shows both rows.
        if (isOpened) {
            llUserInfo.setVisibility(View.GONE);
            llAgreement.setVisibility(View.GONE);
            isOpened = false;
            tvContent.setMaxLines(5);
            tvOpenClose.setText("打开查看");
            ivOpenClose.setImageResource(R.mipmap.icon_down);
        } else {
            llUserInfo.setVisibility(View.VISIBLE);
            llAgreement.setVisibility(View.VISIBLE);
            isOpened = true;
            tvContent.setMaxLines(1000);
            tvOpenClose.setText("收起");
            ivOpenClose.setImageResource(R.mipmap.icon_up);
        }
    }

    @OnClick(R.id.ll_address)
    public void onLlAddressClicked() {
        Intent intent = new Intent(getContext(), MyAddressActivity.class);
        intent.putExtra("isChoseAddress", true);//选择地址进入
        startActivityForResult(intent, REQ_CHOSE_ADDRESS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the current address unchanged.
        if (requestCode == REQ_CHOSE_ADDRESS && resultCode == RESULT_OK) {
            String addressJson = data.getStringExtra("address");
            // The picked address arrives as JSON and replaces any default address, so payment uses
            // the latest choice.
            address = JSON.parseObject(addressJson, AddressModel.class);
            tvName.setText(address.getConsignee());
            tvPhone.setText(address.getMobile());
            tvAddress.setText(address.getAddress());
            llAddAddress.setVisibility(View.GONE);
            llAddress.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.ll_agreement)
    public void onLlAgreementClicked() {
        chkAgree.toggle();
    }

    /**
     * The two checkboxes act as one choice: each row checks its own box and clears the other.
     */
    @OnClick(R.id.ll_alipay)
    public void onLlAlipayClicked() {
        chkAlipay.setChecked(true);
        chkWechat.setChecked(false);
    }

    @OnClick(R.id.ll_wechat)
    public void onLlWechatClicked() {
        chkWechat.setChecked(true);
        chkAlipay.setChecked(false);
    }

    private AddressModel address;

    @OnClick(R.id.tv_confirm_pay)
    public void onTvConfirmPayClicked() {
        // addressId stays empty while the address row is hidden; while it is shown, a chosen
        // address is required.
        String addressId = "";
        if (llAddress.getVisibility() == View.VISIBLE) {
            if (address == null) {
                showToast("请选择地址");
                return;
            }
            addressId = address.getId();
        }
        // While the agreement is shown, it must be ticked before paying.
        if (llXieyi.getVisibility() == View.VISIBLE && !chkAgree.isChecked()) {
            showToast("请先阅读并同意课程协议");
            return;
        }

        final String goodId = id;
        // A checked Alipay box gives 1; anything else, including neither box checked, gives 2 for
        // WeChat. onComfirmPay reads the same codes.
        int payType = chkAlipay.isChecked() ? 1 : 2;

        // Buyer fields are trimmed and sent even when empty.
        String buy_name = etName.getText().toString().trim();
        String buy_mobile = etPhoneNum.getText().toString().trim();
        String buy_id = etIdNum.getText().toString().trim();

        String isgroup;
        // Maps the intent's group flag to the request's flag: "2" becomes "1", and any other value
        // becomes "0".
        if (is_group.equals("2")) {
            isgroup = "1";
        } else {
            isgroup = "0";
        }
        mPresenter.confirmPay(addressId, goodId, payType, buy_name, buy_mobile, buy_id, isgroup, UserInfoModel.getUser().getId());
    }

    @OnClick(R.id.ll_add_address)
    public void onLlAddAddressClicked() {
        Intent intent = new Intent(getContext(), MyAddressActivity.class);
        intent.putExtra("isChoseAddress", true);//选择地址进入
        startActivityForResult(intent, REQ_CHOSE_ADDRESS);
    }

    @Override
    public void onGet(int result, String msg, ConfirmOrderModel info) {
        // Any exception while laying out is caught and printed, so views set before the failure
        // keep their new state.
        try {
            // Result 6 shows the message and closes the screen without laying anything out.
            if (result == 6) {
                showToast(msg);
                finish();
                return;
            }
            if (result == 1 && info != null) {
                // The address frame shows only when the order details report booking as on.
                if (info.getIs_book() == 1) {//    是否开启预定：1是，0否
                    flAddress.setVisibility(View.VISIBLE);
                } else {
                    flAddress.setVisibility(View.GONE);
                }

                // Protocol type 1 shows the agreement rows; the buyer fields stay empty for the
                // buyer to fill in. Any other value hides them.
                if (info.getProtocol_type() == 1) {
                    llXieyi.setVisibility(View.VISIBLE);
                    llAgreement.setVisibility(View.VISIBLE);
                } else {
                    //不需要协议
                    llAgreement.setVisibility(View.GONE);
                    llXieyi.setVisibility(View.GONE);
                }
                if ("2".equals(is_group)) {//拼团
                    // For a group order both price labels show the group price, so a group price
                    // of 99 reads "¥ 99"; otherwise both show the normal price.
                    tvPrice1.setText(String.format("¥ %s", info.getGroup_price()));
                    tvPrice2.setText(String.format("¥ %s", info.getGroup_price()));
                } else {
                    tvPrice1.setText(String.format("¥ %s", info.getPrice()));
                    tvPrice2.setText(String.format("¥ %s", info.getPrice()));
                }
                tvGiftContent.setText(info.getClass_name());
                tvContent.setText(info.getName());
            } else {
                showToast(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onComfirmPay(int result, String msg, PayResultModel info, int pay_type) {
        if (result == 1 && info != null) {
            String payInfo = info.getPay_param();
            // pay_type is the code sent with confirmPay: 1 opens Alipay and any other value opens
            // WeChat, each with the server's pay_param string.
            if (pay_type == 1) {
                PayUtil.get().payOrderAli(payInfo);
            } else {
                PayUtil.get().payOrderWX(payInfo);
            }
        } else {
            showToast(msg);
        }
    }

    @Override
    public void onGetDefaultAddress(int result, String msg, AddressInfoModel info) {
        // The default address is copied into an AddressModel so that payment and the
        // picked-address path share one type; on failure the add-address row stays as it was.
        if (result == 1 && info != null) {
            address = new AddressModel();
            address.setId(info.getId());
            address.setAddress(info.getAddress());
            address.setConsignee(info.getConsignee());
            address.setUid(info.getUid());
            address.setMobile(info.getMobile());
            address.setIs_default(info.getIs_default());
            tvName.setText(address.getConsignee());
            tvPhone.setText(address.getMobile());
            tvAddress.setText(address.getAddress());
            llAddAddress.setVisibility(View.GONE);
            llAddress.setVisibility(View.VISIBLE);
        }
    }
}
