/*
 * Shows a live video channel from the RtcEngine SDK next to a chat fragment tied to an EMClient
 * chat group. Two ids from the launching intent drive both sides: agora_id names the video channel
 * and emchat_id names the chat group. initView_Bindings builds the chat fragment, starts the chat
 * login and creates the engine with its local renderer. onReady then joins the channel and the
 * group, so the engine must already exist. onStop leaves the channel, onDestroyed destroys the
 * engine and leaves the group, and engine callbacks add a remote renderer or shut media down as
 * users come and go.
 */
package com.pririren.tianyuweishi.ui.course.videolive;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.pririren.tianyuweishi.R;
import com.pririren.tianyuweishi.ui.account.UserInfoModel;
import com.pririren.tianyuweishi.ui.course.chat.EaseChatFixFragment;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import lnkj.lnlibrary.helper.mvp.MVPBaseActivity;
import lnkj.lnlibrary.util.utilcode.LogUtils;
import lnkj.lnlibrary.util.utilcode.ToastUtils;

@Deprecated
public class VideoLiveActivity extends MVPBaseActivity<VideoLiveContract.View, VideoLivePresenter> implements VideoLiveContract.View {

    /**
     * Built from the runtime class, so a subclass logs under its own name.
     */
    protected final String LOG_TAG = this.getClass().getSimpleName();
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.container)
    FrameLayout container;
    private EaseChatFixFragment chatFragment;

    /**
     * Overridable hooks that feed joinChannel and the local canvas; the base gives uid 0 and a
     * null token, and the channel id comes from the intent.
     */
    protected int getUserUID() {
        return 0;
    }

    protected String getChannelId() {
        return agora_id;
    }

    protected String getUserToken() {
        return null;
    }

    /**
     * Both stay null until onFirstIn reads them; getChannelId, the fragment arguments and the
     * group join and leave calls all read them afterwards.
     */
    private String agora_id; //直播频道ID
    private String emchat_id; //聊天室id


    @Override
    protected int getLayoutId() {
        return R.layout.video_live_layout;
    }

    @Override
    protected void onFirstIn(Bundle savedInstanceState) {
        agora_id = getIntent().getStringExtra("agora_id");
        emchat_id = getIntent().getStringExtra("emchat_id");
        LogUtils.d("agora_id:" + agora_id, "emchat_id:" + emchat_id);
    }

    @Override
    protected void initView_Bindings() {
        // 初始化聊天fragment
        chatFragment = new EaseChatFixFragment();

        // The Intent is used only to build a bundle; its extras become the fragment's arguments.
        Intent intent = new Intent();
        intent.putExtra("userId", emchat_id);
        intent.putExtra("chatType", 3);
        intent.putExtra("mynick", UserInfoModel.getUser().getNick_name());
        intent.putExtra("myhead", UserInfoModel.getUser().getHead_pic());

        chatFragment.setArguments(intent.getExtras());

        // Replace drops anything already in the container before the chat fragment is added.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, chatFragment).commit();


        String user = UserInfoModel.getUser().getChat_user_name();  // 用户名
        String pwd = UserInfoModel.getUser().getChat_password();   // 密码
        try {
            // With a blank user name or password no login is tried; the video setup below runs
            // either way.
            if (!TextUtils.isEmpty(user) && !TextUtils.isEmpty(pwd)) {
                EMClient.getInstance().login(user, pwd, new EMCallBack() {

                    @Override
                    public void onSuccess() {
                        // Runs only once a session exists, whether from this login or, through
                        // onError, from an earlier one.
                        EMClient.getInstance().groupManager().loadAllGroups();
                        EMClient.getInstance().chatManager().loadAllConversations();
                        Log.d("main", "登录聊天服务器成功！");
                    }

                    @Override
                    public void onProgress(int progress, String status) {
                    }

                    @Override
                    public void onError(int code, String error) {
                        // A session from an earlier login is still open and serves this room too.
                        if (code == EMError.USER_ALREADY_LOGIN) {
                            onSuccess();
                            return;
                        }
                        ToastUtils.showShort("该群组暂不可加入！");
                        Log.d("main", "登录聊天服务器失败！");
                    }
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Login is asynchronous, so the engine is created right after the login starts, without
        // waiting for its result.
        initializeAgoraEngine();
    }

    @Override
    protected void onReady() {
        try {
            // Relies on mRtcEngine from initializeAgoraEngine; if creation failed, the null engine
            // throws here and the catch only prints it.
            joinChannel();

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    protected void onPaused() {

    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            // Leaves only the video channel; the chat group is left in onDestroyed.
            leaveChannel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroyed() {
        // The engine is released first, then the chat group is left.
        RtcEngine.destroy();

        leaveGroup();

    }


    protected RtcEngine mRtcEngine;

    protected int get_local_video_view_container() {
        return R.id.local_video_view_container;
    }

    protected void initializeAgoraEngine() {
        try {
            // The handler passed here receives every channel callback defined below.
            mRtcEngine = RtcEngine.create(getContext(), getString(R.string.agora_app_id), mRtcEventHandler);
            mRtcEngine.setChannelProfile(1); //直播
            mRtcEngine.setClientRole(2);

            VideoEncoderConfiguration.ORIENTATION_MODE orientation_mode = VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE;
            // Encodes 360x640 frames at 10 fps with adaptive orientation.
            VideoEncoderConfiguration.VideoDimensions dimension = new VideoEncoderConfiguration.VideoDimensions(360, 640);
            VideoEncoderConfiguration.FRAME_RATE frame_rate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_10;
            VideoEncoderConfiguration configuration = new VideoEncoderConfiguration(dimension, frame_rate, 0, orientation_mode);

            mRtcEngine.setVideoEncoderConfiguration(configuration);
            mRtcEngine.enableVideo();

            setupLocalVideo();
        } catch (Exception e) {
            showToast("初始化错误");
            Log.e(LOG_TAG, Log.getStackTraceString(e));
            LogUtils.d("初始化错误");
            Log.e(LOG_TAG, "NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }

        // This sits outside the try, so the completion toast also follows the error toast when
        // setup threw.
        showToast("初始化完成");
    }


    private void setupLocalVideo() {
        FrameLayout container = findViewById(get_local_video_view_container());
        SurfaceView surface = RtcEngine.CreateRendererView(getBaseContext());

        // Keeps the local preview drawn above other surfaces, such as a remote renderer later
        // added to the same container.
        surface.setZOrderMediaOverlay(true);

        container.addView(surface);
        // Binds the local preview to the hook uid, 0 unless a subclass overrides it.
        mRtcEngine.setupLocalVideo(new VideoCanvas(surface, 3, getUserUID()));

    }

    private void setupRemoteVideo(int uid) {
        try {
            // Remote video shares the local preview's container rather than having one of its own.
            FrameLayout container = findViewById(get_local_video_view_container());
            int count = container.getChildCount();

            // The local surface is the first child; once a remote renderer sits beside it, no
            // other is added. At most one view is ever added here.
            if (count >= 2) {
                return;
            }

            SurfaceView surface = RtcEngine.CreateRendererView(getBaseContext());
            container.addView(surface);

            mRtcEngine.setupRemoteVideo(new VideoCanvas(surface, 2, uid));
            // The tag records which uid this renderer shows.
            surface.setTag(uid);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    protected void joinChannel() {
        // An empty string is passed as the optional info argument.
        mRtcEngine.joinChannel(getUserToken(), getChannelId(), "", getUserUID());
        showToast("开始进入频道");
        //加入聊天群
        joinGroup();

    }

    protected void leaveChannel() {

        showToast("离开频道");
        try {
            mRtcEngine.leaveChannel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the chat group join in the background; an exception from starting the call is only
     * printed.
     */
    private void joinGroup() {
        try {
            // A failed join is told to the user; success and progress need nothing.
            EMClient.getInstance().groupManager().asyncJoinGroup(emchat_id, new EMCallBack() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(int i, String s) {
                    ToastUtils.showShort("该群组暂不可加入！");
                }

                @Override
                public void onProgress(int i, String s) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {

        /**
         *
         * 进入频道成功
         * @param channel 频道名
         * @param uid 用户uid
         * @param elapsed
         */
        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            showToast("进入频道成功" + ":频道号:" + channel);
            super.onJoinChannelSuccess(channel, uid, elapsed);
            // Local preview starts only after the join succeeds.
            mRtcEngine.startPreview();
        }

        /**
         * 重新加入成功
         * @param channel 频道id
         * @param uid 用户uid
         * @param elapsed
         */
        @Override
        public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
            showToast("重新进入频道成功" + ":频道号:" + channel);
            super.onRejoinChannelSuccess(channel, uid, elapsed);
        }

/**
 *
 * 用户加入
 * @param uid 用户uid
 * @param elapsed
 */
@Override
public void onUserJoined(int uid, int elapsed) {
    super.onUserJoined(uid, elapsed);

        showToast("用户加入" + ":uid:" + uid);
        // Engine callbacks may come off the main thread, so the view work is posted to it.
        runOnUiThread(() -> setupRemoteVideo(uid));
}

        /**
         * 用户离线
         * @param uid 用户uid
         * @param reason 离开原因
         */
        @Override
        public void onUserOffline(int uid, int reason) {
            showToast("用户离线" + ":uid:" + uid);
            try {
                // Any user going offline turns off audio, video and preview for the whole engine,
                // not just that user's stream.
                mRtcEngine.disableAudio();
                mRtcEngine.disableVideo();
                mRtcEngine.stopPreview();
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onUserOffline(uid, reason);
        }
    };

/**
 * 离开 聊天群
 */
private void leaveGroup() {
    try {
        // The outcome is only logged; nothing in the UI changes.
        EMClient.getInstance().groupManager().asyncLeaveGroup(emchat_id, new EMCallBack() {
            @Override
            public void onSuccess() {
                LogUtils.d("离开群聊onSuccess");
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.d("离开群聊onError" + s);
            }

            @Override
            public void onProgress(int i, String s) {
                LogUtils.d("离开群聊onProgress" + s);
            }
        });
    } catch (Exception e) {
        e.printStackTrace();
    }
}


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the back-button click to this activity.
        ButterKnife.bind(this);
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }


    @BindView(R.id.local_video_view_container)
    FrameLayout localVideoViewContainer;
    @BindView(R.id.rv_list_users)
    RecyclerView rvListUsers;

}
