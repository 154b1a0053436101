/*
 * Shows the user's agreement. When the screen is ready, it asks the presenter to load the data,
 * and the presenter answers through onGetAg. On success with a model, the name, phone and card id
 * fields and the content text are filled; otherwise the server message is toasted. The back button
 * only closes the screen.
 */
package com.pririren.tianyuweishi.ui.mine.myagreement;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririren.tianyuweishi.R;

import lnkj.lnlibrary.helper.mvp.MVPBaseActivity;

//我的协议
public class MyAgreementActivity extends MVPBaseActivity<MyAgreementContract.View, MyAgreementPresenter> implements MyAgreementContract.View {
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
    @BindView(R.id.fl_address)
    FrameLayout flAddress;
    @BindView(R.id.tv_price1)
    TextView tvPrice1;
    @BindView(R.id.tv_gift_content)
    TextView tvGiftContent;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;
    @BindView(R.id.et_id_Num)
    EditText etIdNum;
    @BindView(R.id.ll_user_info)
    LinearLayout llUserInfo;
    @BindView(R.id.ll_xieyi)
    LinearLayout llXieyi;

    @Override
    protected int getLayoutId() {
        return R.layout.my_agreement_layout;
    }


    @Override
    protected void initView_Bindings() {

    }

    @Override
    protected void onFirstIn(Bundle savedInstanceState) {
        tvTitle.setText("我的协议");
    }

    @Override
    protected void onReady() {
        // Starts the network load. The reply arrives later on onGetAg, so the form stays empty
        // until then.
        mPresenter.getMyAg();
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


    @OnClick({R.id.btnLeft})
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onGetAg(int result, String msg, AgreeMentModel info) {
        // A success that carries a null model takes the same branch as result 0 and only toasts
        // msg, leaving the fields as they were.
        if (1 == result && info != null) {
            etName.setText(info.getReal_name());

            // A missing number shows empty, as the name field above does.
            etPhoneNum.setText(info.getBuy_mobile());

            etIdNum.setText(info.getCard_id());

            tvContent.setText(info.getAg());
        } else {
            // msg is the server's info text, both for a failed call and for a success that came
            // with no model.
            showToast(msg);
        }
    }
}
