/*
 * Shows a course video page in a WebView beside a group chat fragment for the same session. The
 * static start method checks the chat room id, sets message alert settings and logs in to the chat
 * server. On success, or when a session is already open, it starts this activity with the video
 * address, category, schedule and room id as extras. onFirstIn reads those extras back into
 * fields, adds the chat fragment for the room and joins the group, while onDestroy tears down the
 * WebView and leaves the group. The WebView pauses and resumes with the activity, and the back key
 * walks its page history before closing the screen.
 */
package com.pririren.tianyuweishi.ui.course.videoplay;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseUI;
import com.pririren.tianyuweishi.FullWindowsUtils;
import com.pririren.tianyuweishi.R;
import com.pririren.tianyuweishi.ui.account.UserInfoModel;
import com.pririren.tianyuweishi.ui.course.chat.EaseChatFixFragment;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import lnkj.lnlibrary.helper.mvp.MVPBaseActivity;
import lnkj.lnlibrary.util.utilcode.LogUtils;
import lnkj.lnlibrary.util.utilcode.ToastUtils;

public class VideoPlayActivity extends MVPBaseActivity<VideoPlayContract.View, VideoPlayPresenter> implements VideoPlayContract.View {
    @BindView(com.pririren.tianyuweishi.jjh.R.id.btnLeft)
    ImageView btnLeft;
    @BindView(R.id.ll_chatView)
    LinearLayout ll_chatView;
    @BindView(R.id.tv_btnLeft)
    TextView tvBtnLeft;
    @BindView(com.pririren.tianyuweishi.jjh.R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.btnEdit)
    Button btnEdit;
    @BindView(R.id.tv_msgs)
    TextView tvMsgs;
    @BindView(R.id.tbsWebView)
    WebView tbsWebView;
    /**
     * Chat panel for the room. Its arguments are built in onFirstIn from the room id and the
     * current user's nickname and avatar.
     */
    private EaseChatFixFragment chatFragment;
    /**
     * These four fields are filled from the launch extras in onFirstIn. emchat_id is also the
     * group id that is joined on entry and left in onDestroy.
     */
    private String course_category_id;
    private String schedule_id;
    private String video;
    private String emchat_id;

    @Override
    protected int getLayoutId() {
        return R.layout.video_play_layout;
    }

    @Override
    protected void initView_Bindings() {
        // This reads the video field, so it relies on onFirstIn having already copied it from the
        // intent. The settings below are applied after the load has been requested.
        tbsWebView.loadUrl(video);// 填写需要加载的地址
        WebSettings settings =  tbsWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // 设置支持缩放
        settings.setSupportZoom(true);
        // 启用内置缩放装置
        settings.setBuiltInZoomControls(true);
        // 显示原生的缩放控件
        settings.setDisplayZoomControls(true);

        // Loading the URL in the same view and returning true keeps every link the page follows
        // inside this WebView instead of handing it to another app.
        tbsWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView view, String url) {
                Log.e("WebView ", "shouldOverrideUrlLoading " + url);
                view.loadUrl(url);
                return true;
            }
        });

        // This only forwards progress to the base client, so no loading progress is shown.
        tbsWebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

        });


    }
    /**
     * Nothing opens synchronously. An empty room id stops here with a toast before any settings or
     * login. Otherwise the activity is started from the login callback.
     */
    public static void start(Context ctx,String video,String course_category_id,String schedule_id,String emchat_id){
        if(TextUtils.isEmpty(emchat_id)){
            ToastUtils.showShort("聊天室id为空");
            return;
        }

        // Allows vibration, sound and notification for every message and reports the speaker as
        // on, all set on the shared EaseUI instance before login.
        EaseUI.getInstance().setSettingsProvider(new EaseUI.EaseSettingsProvider() {

            @Override
            public boolean isMsgVibrateAllowed(EMMessage message) {
                return true;
            }

            @Override
            public boolean isMsgSoundAllowed(EMMessage message) {
                return true;
            }

            @Override
            public boolean isMsgNotifyAllowed(EMMessage message) {
                return true;
            }

            @Override
            public boolean isSpeakerOpened() {

                return true;
            }
        });
        // Login is asynchronous. On any error but an already open session the user stays on the
        // calling screen with only a toast, and no activity is started.
        EMClient.getInstance().login(UserInfoModel.getUser().getChat_user_name(), UserInfoModel.getUser().getChat_password(), new EMCallBack() {//回调
            @Override
            public void onSuccess() {
                // Groups and stored conversations are loaded into the client before the activity
                // is started.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                Log.d("main", "登录聊天服务器成功！");
                // The four extras use the same keys that onFirstIn reads back.
                Intent intent=new Intent(ctx, VideoPlayActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("video",video);
                bundle.putString("course_category_id",course_category_id);
                bundle.putString("schedule_id",schedule_id);
                bundle.putString("emchat_id",emchat_id);
                intent.putExtras(bundle);
                ctx.startActivity(intent);
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String message) {
                // A session from an earlier login is still open and serves this video too.
                if (code == EMError.USER_ALREADY_LOGIN) {
                    onSuccess();
                    return;
                }
                ToastUtils.showShort( "该群组暂不可加入！");
                Log.d("main", "登录聊天服务器失败！");
            }
        });


    }

    @Override
    protected void onFirstIn(Bundle savedInstanceState) {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        new FullWindowsUtils().fullScreen(this);
        tvTitle.setText("播放详情");
        ivSearch.setBackgroundResource(R.mipmap.navbar_icon_share);

        // A missing extra gives null here. Only emchat_id was checked as non-empty, in start.
        course_category_id=getIntent().getStringExtra("course_category_id");
        schedule_id=getIntent().getStringExtra("schedule_id");
        video=getIntent().getStringExtra("video");
        emchat_id=getIntent().getStringExtra("emchat_id");
        chatFragment = new EaseChatFixFragment();
        // This Intent only serves to build the fragment's argument bundle. userId is the room id
        // and chatType is 3, plus the user's nickname and avatar.
        Intent intent=new Intent();
        intent.putExtra("userId",emchat_id);
        intent.putExtra("chatType", 3);
        intent.putExtra("mynick", UserInfoModel.getUser().getNick_name());
        String head_pic=UserInfoModel.getUser().getHead_pic();
        // Relative avatar paths get the server base prepended, so "/img/a.png" becomes the base
        // followed by "/img/a.png". Values already starting with "http", including https, are kept
        // as they are.
        if(!head_pic.startsWith("http")){
            head_pic="https://app-server.example"+head_pic;
        }
        intent.putExtra("myhead",head_pic);
        chatFragment.setArguments(intent.getExtras());
        // commit is asynchronous, so the fragment is attached to R.id.container after this method
        // returns, not at this line.
        getSupportFragmentManager().beginTransaction().add(R.id.container
                ,chatFragment).commit();
        // The join happens after the chat fragment is added. Only a failure is shown.
        joinGroup();
    }


    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy. Leaving the group happens after that,
        // completes asynchronously, and each outcome is only logged.
        if(tbsWebView!=null){
            tbsWebView.destroy();
        }
        super.onDestroy();
        leaveGroup();
    }

    /**
     * Success is ignored and a failed join only shows a toast. The catch covers only exceptions
     * thrown while issuing the call, not a failed join.
     */
    private void joinGroup(){
        try {
            EMClient.getInstance().groupManager().asyncJoinGroup(emchat_id, new EMCallBack() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onProgress(int i, String s) {

                }

                @Override
                public void onError(int i, String s) {
                    ToastUtils.showShort("该群组暂不可加入！");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Asynchronously leaves the group in emchat_id. Success, progress and error are only logged,
     * and the catch covers only exceptions thrown while issuing the call.
     */
    private void leaveGroup(){

        try {
            EMClient.getInstance().groupManager().asyncLeaveGroup(emchat_id, new EMCallBack() {

                @Override
                public void onSuccess() {
                    LogUtils.d("离开群聊onSuccess");
                }

                @Override
                public void onProgress(int i, String s) {
                    LogUtils.d("离开群聊onProgress"+s);
                }

                @Override
                public void onError(int i, String s) {
                    LogUtils.d("离开群聊onError"+s);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These base-class hooks are left empty. The screen's work sits in onFirstIn and the Android
     * lifecycle overrides.
     */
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
        // Binding needs the layout in place, which is why it comes after super.onCreate.
        ButterKnife.bind(this);
        // Fullscreen and no-limits layout are set in landscape and cleared in portrait. This is
        // decided once, at creation, and onConfigurationChanged below leaves the flags as they
        // are.
        if(this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;  //设置全屏
            getWindow().setAttributes(params);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }else if(this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
            WindowManager.LayoutParams params = getWindow().getAttributes();
            // The &= ~ clears only the fullscreen bit and keeps the other window flags.
            params.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;  //退出全屏
            getWindow().setAttributes(params);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }



    @OnClick(com.pririren.tianyuweishi.jjh.R.id.btnLeft)
    public void onBtnLeftClicked() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with tbsWebView.onPause in onPause, so the page's work stops while the screen is
        // hidden and restarts when it returns.
        tbsWebView.onResume();

    }



    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        tbsWebView.onPause();
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back walks the page history first and is consumed. Only when there is no history does
        // the default handling run, which reaches onBackPressed and closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && tbsWebView.canGoBack()) {
            tbsWebView.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

}
