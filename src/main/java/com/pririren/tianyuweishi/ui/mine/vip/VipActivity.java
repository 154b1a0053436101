/*
 * Shows the user's membership status: on first entry it asks the presenter for VIP data and sets
 * the title, and the presenter answers through onGetIsVip, which stores the status and dates in
 * fields and writes a status line and a start--end date range.
 */
package com.pririren.tianyuweishi.ui.mine.vip;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririren.tianyuweishi.jjh.R;

import lnkj.lnlibrary.helper.mvp.MVPBaseActivity;

public class VipActivity extends MVPBaseActivity<VipContract.View, VipPresenter>
        implements VipContract.View {


    @BindView(R.id.btnLeft)
    ImageView btnLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(com.pririren.tianyuweishi.R.id.vip_title)
    TextView vip_title;
    @BindView(com.pririren.tianyuweishi.R.id.vip_time)
    TextView vip_time;

    private VipModel vipModel;
    /**
     * isVip and the two dates keep their last values when a request fails, and start at 0 and
     * empty strings.
     */
    private int isVip = 0;
    private String vipStartTime="";
    private String vipEndTime="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return com.pririren.tianyuweishi.R.layout.activity_vip;
    }

    @OnClick({R.id.btnLeft})
    public void OnBack() {
        finish();
    }

    @Override
    protected void onFirstIn(Bundle savedInstanceState) {
        mPresenter.getIsVip();
        tvTitle.setText("会员中心");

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

    @Override
    public void onGetIsVip(int result, String msg, VipModel data) {
        if(result==1){
            isVip=data.getIsvip();
            vipStartTime=data.getStart_time();
            vipEndTime=data.getEnd_time();
        }
        // Only isvip equal to 1 gives the full-member text; any other value, including the default
        // after a failed first request, gives the temporary-member text. Example: a failure on
        // first load shows the temporary text with the date line reading just "--".
        if(isVip==1){
            vip_title.setText("你是VIP会员");
            vip_time.setText(vipStartTime+"--"+vipEndTime);
        }else{
            vip_title.setText("你是VIP临时会员");
            vip_time.setText(vipStartTime+"--"+vipEndTime);
        }
    }
}
