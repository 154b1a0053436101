/*
 * Shows the user's invite details: avatar, phone and id from the cached UserInfoModel, plus a QR
 * image fetched through MyInvitePresenter. onReady starts the request, and onGetInfo fills the
 * screen. The back button closes the activity.
 */
package com.pririren.tianyuweishi.ui.mine.myinvite;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririren.tianyuweishi.R;
import com.pririren.tianyuweishi.ui.account.UserInfoModel;
import com.makeramen.roundedimageview.RoundedImageView;

import lnkj.lnlibrary.helper.mvp.MVPBaseActivity;
import lnkj.lnlibrary.util.ImageLoader;

/**
 * description:我的邀请
 */
public class MyInviteActivity extends MVPBaseActivity<MyInviteContract.View, MyInvitePresenter> implements MyInviteContract.View {


    /**
     * These ids come from com.pririren.tianyuweishi.jjh.R and the others from
     * com.pririren.tianyuweishi.R; MyInviteActivity_ViewBinding uses the same split.
     */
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
    @BindView(R.id.iv_head)
    RoundedImageView ivHead;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_invitetext)
    TextView tvInvitetext;
    @BindView(R.id.tv_inviteCode)
    TextView tvInviteCode;
    @BindView(R.id.iv_QrCode)
    ImageView ivQrCode;
    @BindView(R.id.tv_aaa)
    TextView tvAaa;

    @Override
    protected int getLayoutId() {
        return R.layout.my_invite_layout;
    }

    @Override
    protected void onFirstIn(Bundle savedInstanceState) {
        tvTitle.setText("我的邀请码");
    }

    @Override
    protected void initView_Bindings() {

    }

    @Override
    protected void onReady() {
        // The answer arrives in onGetInfo.
        mPresenter.getInfo();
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

    @OnClick(com.pririren.tianyuweishi.jjh.R.id.btnLeft)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onGetInfo(int result, String msg, MyInviteInfo info) {
        // The user fields are filled from local data whatever the request result, so they show
        // even when the QR request fails.
        UserInfoModel user = UserInfoModel.getUser();
        if (user != null) {
            ImageLoader.loadHead(getContext(), ivHead, user.getHead_pic());
            tvPhone.setText(user.getMobile());
            tvInviteCode.setText(user.getId());
        }
        // The QR image loads only when result is 1 and info is not null; otherwise the server
        // message is shown as a toast.
        if (result == 1 && info != null) {
            ImageLoader.loadImage(getContext(), ivQrCode, info.getImg());
        } else {
            showToast(msg);
        }
    }
}
