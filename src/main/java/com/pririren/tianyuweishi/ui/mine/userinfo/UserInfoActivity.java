/*
 * Shows the account screen: once ready it asks the presenter for the user's profile and fills in
 * the head image, and each row opens another screen or starts an action. Tapping the head row
 * opens an image picker. The result comes back through onActivityResult, which previews the file
 * at once and passes its path to the presenter for upload. Presenter replies arrive through
 * onGetUserInfo and onSaveUserImg. Logging out goes through a confirm dialog.
 */
package com.pririren.tianyuweishi.ui.mine.userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririren.tianyuweishi.App;
import com.pririren.tianyuweishi.R;
import com.pririren.tianyuweishi.ui.account.UserInfoModel;
import com.pririren.tianyuweishi.ui.mine.userinfo.changename.ChangeNameActivity;
import com.pririren.tianyuweishi.ui.mine.userinfo.changepassword.ChangePassWordActivity;
import com.pririren.tianyuweishi.ui.mine.userinfo.changephone.ChangePhoneActivity;
import com.pririren.tianyuweishi.ui.mine.userinfo.myaddress.MyAddressActivity;
import com.pririren.tianyuweishi.ui.mine.userinfo.traceinfo.TraceInfoActivity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mylhyl.circledialog.CircleDialog;

import lnkj.lnlibrary.helper.helper.ImageSelectHelper;
import lnkj.lnlibrary.helper.mvp.MVPBaseActivity;
import lnkj.lnlibrary.util.ImageLoader;

public class UserInfoActivity extends MVPBaseActivity<UserInfoContract.View, UserInfoPresenter> implements UserInfoContract.View {
    /**
     * The back button and title ids come from the jjh resource class, while the rest come from the
     * app's own R.
     */
    @BindView(com.pririren.tianyuweishi.jjh.R.id.btnLeft)
    ImageView btnLeft;
    @BindView(com.pririren.tianyuweishi.jjh.R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.iv_head)
    RoundedImageView ivHead;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.ll_nickName)
    LinearLayout llNickName;
    @BindView(R.id.ll_password)
    LinearLayout llPassword;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.btnEdit)
    Button btnEdit;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.ll_wuliuxinxi)
    LinearLayout llWuliuxinxi;
    @BindView(R.id.tv_btnLeft)
    TextView tvBtnLeft;
    @BindView(R.id.iv_search)
    ImageView ivSearch;


    @Override
    protected int getLayoutId() {
        return R.layout.userinfo_layout;
    }

    @Override
    protected void onFirstIn(Bundle savedInstanceState) {
        tvTitle.setText("账号信息");
    }

    @Override
    protected void initView_Bindings() {

    }

    @Override
    protected void onReady() {
        // The head image stays as laid out until this request answers through onGetUserInfo.
        mPresenter.getUserInfo();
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
        // ButterKnife searches the window's views, so the content view must already be set. The
        // annotated fields are null before this line runs.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btnLeft)
    public void onViewLeftClicked() {
        finish();
    }

    @OnClick(R.id.ll_head)
    public void onLlHeadClicked() {
        // Opens the image picker under the given title, and the pick comes back through
        // onActivityResult.
        ImageSelectHelper.with(this).seletcImage("修改头像",0);
    }

    @OnClick(R.id.ll_nickName)
    public void onLlNickNameClicked() {
        gotoActivity(ChangeNameActivity.class);
    }

    @OnClick(R.id.ll_password)
    public void onLlPasswordClicked() {
        gotoActivity(ChangePassWordActivity.class);
    }

    @OnClick(R.id.ll_phone)
    public void onLlPhoneClicked() {
        gotoActivity(ChangePhoneActivity.class);
    }


    @OnClick(R.id.ll_address)
    public void onLlAddressClicked() {
        gotoActivity(MyAddressActivity.class);
    }

    @OnClick(R.id.ll_wuliuxinxi)
    public void onLlWuliuxinxiClicked() {
        gotoActivity(TraceInfoActivity.class);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is handed to the helper. It calls onSelect with a file path, or
        // onSelectNone when nothing was chosen. The mark argument is not used in either branch.
        ImageSelectHelper.withActivityResult(requestCode, resultCode, data, new ImageSelectHelper.OnResult() {
            @Override
            public void onSelect(String filePath,int mark) {
                // The local file is shown before the upload, and it stays shown whatever
                // onSaveUserImg later reports.
                ImageLoader.loadHeadLocal(getContext(), ivHead, filePath);
                mPresenter.saveUserImg(filePath);
            }
            @Override
            public void onSelectNone(int mark) {
                showToast("取消选择");
            }
        });
    }

    @Override
    public void onSaveUserImg(int result, String msg) {
        // Only the server message is shown, and the result code of 1 or 0 is not checked.
        showToast(msg);
    }

    @Override
    public void onGetUserInfo(int result, String msg, UserInfoModel info) {
        // On failure (result 0) or a null model, nothing changes on screen.
        if (result == 1) {
            if (info != null) {
                initText(info);
            }
        }
    }

    /**
     * Only the head picture is filled from the model, so the other rows keep their layout text.
     */
    private void initText(UserInfoModel user){

        if (user!=null){
            ImageLoader.loadHead(getContext(), ivHead,user.getHead_pic());//头像
        }
    }
    @OnClick(R.id.tv_exit)
    public void onViewExitClicked() {
        // Exit runs only on the positive button, and the negative button has no listener.
        new CircleDialog.Builder(this).setText("确认退出?").setPositive("确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                App.Exit(getContext());
            }
        }).setNegative("取消", null).show();
    }
}
