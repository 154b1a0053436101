/*
 * Shows the signed-in user's profile page: a header image, the avatar and nickname, a VIP badge,
 * one scheduled course, and a set of rows that each open another screen. Once the view is ready,
 * the fragment asks the presenter for VIP status, the course schedule and the user info. The
 * presenter answers through the three onGet callbacks, which update the badge and isVip flag, the
 * datas list behind the course list, and the header. Tapping the course picks a live room, a
 * meeting room or a replay from the course's status and type.
 */
package com.pririren.tianyuweishi.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririren.tianyuweishi.R;
import com.pririren.tianyuweishi.ui.account.UserInfoModel;
import com.pririren.tianyuweishi.ui.course.meetinglive.MeetLiveRoomActivity;
import com.pririren.tianyuweishi.ui.course.videolive.LiveRoom2Activity;
import com.pririren.tianyuweishi.ui.course.videoplay.VideoPlayActivity;
import com.pririren.tianyuweishi.ui.discover.circle.MyCircleActivity;
import com.pririren.tianyuweishi.ui.mine.myagreement.MyAgreementActivity;
import com.pririren.tianyuweishi.ui.mine.mycourse.MyCourseActivity;
import com.pririren.tianyuweishi.ui.mine.myinvite.MyInviteActivity;
import com.pririren.tianyuweishi.ui.mine.mykefu.MyKefuActivity;
import com.pririren.tianyuweishi.ui.mine.mymessage.MyMessageActivity;
import com.pririren.tianyuweishi.ui.mine.myorder.MyOrderActivity;
import com.pririren.tianyuweishi.ui.mine.mywrong.MyWrongActivity;
import com.pririren.tianyuweishi.ui.mine.savedown.jiangyi.JiangyiActivity;
import com.pririren.tianyuweishi.ui.mine.setting.SettingActivity;
import com.pririren.tianyuweishi.ui.mine.userinfo.UserInfoActivity;
import com.pririren.tianyuweishi.ui.mine.vip.VipActivity;
import com.pririren.tianyuweishi.ui.mine.vip.VipModel;
import com.pririren.tianyuweishi.ui.mine.watchhistory.WatchHistoryActivity;
import com.pririren.tianyuweishi.ui.practice.practicelist.PayVipActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import lnkj.lnlibrary.helper.helper.MVPListBaseFragment;
import lnkj.lnlibrary.util.ImageLoader;
import lnkj.lnlibrary.util.utilcode.PermissionUtils;
import lnkj.lnlibrary.util.utilcode.ScreenUtils;
import lnkj.lnlibrary.util.utilcode.TimeUtils;

/**
 * The third type argument is the row type of the list that the base class builds through bindList,
 * with rows filled by convertView.
 */
public class MineFragment extends MVPListBaseFragment<MineContract.View, MinePresenter, MycourseInfoMode>
        implements MineContract.View {

    @BindView(R.id.iv_bg_img)
    ImageView ivBgImg;
    @BindView(R.id.iv_head)
    RoundedImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_userinfo)
    LinearLayout llUserinfo;
    @BindView(R.id.fl_bg)
    FrameLayout flBg;
    @BindView(R.id.rv_classList)
    RecyclerView rvClassList;
    @BindView(R.id.tv_noClass)
    TextView tvNoClass;
    @BindView(R.id.tv_view_all_class)
    TextView tvViewAllClass;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.ll_messages)
    LinearLayout llMessages;
    @BindView(R.id.ll_download)
    LinearLayout llDownload;
    @BindView(R.id.ll_my_agreement)
    LinearLayout llMyAgreement;
    @BindView(R.id.ll_my_service)
    LinearLayout llMyService;
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;
    @BindView(R.id.ll_my_order)
    LinearLayout ll_my_order;
    @BindView(R.id.ll_my_wrong)
    LinearLayout llMyWrong;
    @BindView(R.id.ll_my_invite)
    LinearLayout llMyInvite;
    @BindView(R.id.mine_vip_icon)
    ImageView mine_vip_icon;
    @BindView(R.id.ll_mypublish)
    LinearLayout ll_mypublish;
    /**
     * Holds the binding made in onCreateView so that onDestroyView can release the bound views and
     * their listeners.
     */
    Unbinder unbinder;
    /**
     * Backs the course list and is read by position in onItemClick. It holds at most one item,
     * because onGetMyClassSchedule clears it before adding the single returned course.
     */
    private List<MycourseInfoMode> datas = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.mine_layout;
    }

    @Override
    protected void onFirstIn(Bundle savedInstanceState) {

    }


    @Override
    protected void initView_Bindings() {

        ViewGroup.LayoutParams lp = ivBgImg.getLayoutParams();
        // Worked example: on a 1080 px wide screen the height below is 1080 / 750 × 360 = 518.4,
        // which the int cast truncates to 518 px.
        lp.width = ScreenUtils.getScreenWidth();
        //基于设计图比例 750:360
        lp.height = (int) (lp.width / 750f * 360f);
        ivBgImg.setLayoutParams(lp);
        //个人信息
        UserInfoModel user = UserInfoModel.getUser();
        initText(user);
        bindList(rvClassList, R.layout.mine_mycourse_item, datas, new LinearLayoutManager(getContext()));
    }

    /**
     * A null user leaves the header unchanged. An exception while loading the avatar is printed
     * and ignored, and in that case the nickname is not set either.
     */
    private void initText(UserInfoModel user) {
        if (user != null) {
            try {
                ImageLoader.loadHead(getContext(), ivHead, user.getHead_pic());
                tvName.setText(user.getNick_name());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onReady() {
        // The three requests write separate state (badge and isVip, datas, header), so the order
        // in which their answers arrive does not change the final screen.
        mPresenter.getIsVip();
        mPresenter.getMyClassSchedule();
        mPresenter.getUserInfo();
        // Asks for the storage and phone permission groups. The rationale and the denied callback
        // show the same toast, and a grant needs no further action.
        PermissionUtils.permission("android.permission-group.STORAGE",
                "android.permission-group.PHONE")
                .rationale(shouldRequest -> showToast("为保证正常使用,请授权本应用获取相关权限"))
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        showToast("为保证正常使用,请授权本应用获取相关权限");
                    }

                }).request();
    }

    @Override
    protected void onPaused() {

    }

    @Override
    protected void onDestroyed() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout; binding right after that fills the @BindView fields,
        // and unbinder keeps the binding for onDestroyView.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls the bound view fields and removes their click listeners, so it comes
        // after the base class has finished its own teardown.
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Picks the screen from the tapped course. Status 1 only shows a toast, status 2, 4 or 5
        // opens a live room chosen by type, and any other status plays the uploaded replay. For
        // example, status 4 with type 2 and a non-empty agora_id opens MeetLiveRoomActivity, while
        // a live status with a type other than 1 or 2 does nothing. Exceptions, such as a position
        // outside datas, are printed and swallowed.
        super.onItemClick(adapter, view, position);
        try {
            MycourseInfoMode info = datas.get(position);
            String agora_id = info.getAgora_id();
            String emchat_id = info.getEmchat_id();
            String course_category_id = info.getCourse_category_id();
            String schedule_id = info.getId();
            String video = info.getVideo();
            int status = info.getStatus();
            //status：1未开播，2、4、5进入直播间，其余播放回放视频
            if (status == 1)
                showToast("未开播");
            else if (status == 2 || status == 5 || status == 4) {
                // A video live room needs both agora_id and emchat_id; if either is empty, only a
                // toast appears.
                if (info.getType() == 1) {//type=1视频
                    if (!TextUtils.isEmpty(agora_id) && !TextUtils.isEmpty(emchat_id)) {
                        LiveRoom2Activity.start(getContext(), agora_id, 2, emchat_id);
                    } else showToast("数据不完整");
                }
                // A meeting room needs only agora_id. type holds a single value, so at most one of
                // these two ifs runs.
                if (info.getType() == 2) {//2.会议
                    if (!TextUtils.isEmpty(agora_id))
                        MeetLiveRoomActivity.start(getContext(), agora_id);
                    else showToast("数据不完整");
                }
            } else {//视频回放，如果上传了视频再进入
                if (!TextUtils.isEmpty(video)) {
                    // Besides the video, the replay screen receives the category id, the schedule
                    // id and the chat id of the course.
                    VideoPlayActivity.start(getActivity(), video, course_category_id, schedule_id, emchat_id);
                } else {
                    showToast("未上传视频");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void convertView(RecyclerView recyclerView, BaseViewHolder helper, MycourseInfoMode t) {
        helper.setText(R.id.tv_title, t.getCourse_name())
                .setText(R.id.tv_time, String.format("%s - %s",
                        TimeUtils.millis2String(t.getStart_time() * 1000L,
                                new SimpleDateFormat("MM-dd HH:mm")),
                        TimeUtils.millis2String(t.getEnd_time() * 1000L,
                                new SimpleDateFormat("MM-dd HH:mm")))
                );
    }

    @OnClick(R.id.ll_my_order)
    public void onLlOrderClicked() {
        gotoActivity(MyOrderActivity.class);
    }

    /**
     * The avatar, the nickname and iv_mine_user_into all share this one handler.
     */
    @OnClick({R.id.iv_head, R.id.tv_name,R.id.iv_mine_user_into})
    public void onLlUserinfoClicked() {
        gotoActivity(UserInfoActivity.class);
    }

    @OnClick(R.id.mine_vip_icon)
    public void onVip() {
        // isVip stays false until onGetIsVip confirms VIP, so a tap before that answer arrives
        // opens PayVipActivity.
        if (isVip)
            gotoActivity(VipActivity.class);
        else
            gotoActivity(PayVipActivity.class);
    }

    @OnClick(R.id.tv_view_all_class)
    public void onTvViewAllClassClicked() {
        gotoActivity(MyCourseActivity.class);
    }

    @OnClick(R.id.ll_history)
    public void onLlHistoryClicked() {
        gotoActivity(WatchHistoryActivity.class);
    }

    @OnClick(R.id.ll_messages)
    public void onLlMessagesClicked() {
        gotoActivity(MyMessageActivity.class);
    }

    @OnClick(R.id.ll_download)
    public void onLlDownloadClicked() {
        gotoActivity(JiangyiActivity.class);
    }

    @OnClick(R.id.ll_my_agreement)
    public void onLlMyAgreementClicked() {
        gotoActivity(MyAgreementActivity.class);
    }

    @OnClick(R.id.ll_my_service)
    public void onLlMyServiceClicked() {
        gotoActivity(MyKefuActivity.class);
    }

    @OnClick(R.id.ll_setting)
    public void onLlSettingClicked() {
        gotoActivity(SettingActivity.class);
    }


    @Override
    public void onGetMyClassSchedule(int result, String msg, final MycourseInfoMode info) {
        try {
            if (result == 1 && info != null) {
                datas.clear();
                datas.add(info);
                getAdapter().notifyDataSetChanged();
                tvNoClass.setVisibility(View.GONE);
            } else {
                datas.clear();
                tvNoClass.setVisibility(View.VISIBLE);
                getAdapter().notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onGetUserInfo(int result, String msg, UserInfoModel info) {
        // On success it repaints the header through initText, and a null info leaves the header as
        // it is. Otherwise it shows the message from the reply.
        if (result == 1)
            initText(info);
        else
            showToast(msg);
    }

    /**
     * Written only by onGetIsVip, which sets it true and never back to false; read by onVip.
     */
    private boolean isVip = false;

    @Override
    public void onGetIsVip(int result, String msg, VipModel vipModel) {
        // Only a successful reply with isvip equal to 1 switches the badge image and the flag. Any
        // other answer leaves both as they were.
        if (result == 1 && vipModel != null && vipModel.getIsvip() == 1) {
            mine_vip_icon.setImageResource(R.mipmap.vip);
            isVip = true;
        }
    }

    @OnClick({R.id.ll_my_wrong, R.id.ll_my_invite})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_my_wrong:
                gotoActivity(MyWrongActivity.class);
                break;
            case R.id.ll_my_invite:
                gotoActivity(MyInviteActivity.class);
                break;
        }
    }

    @OnClick(R.id.ll_mypublish)
    public void onViewClicked() {
        gotoActivity(MyCircleActivity.class);
    }
}
