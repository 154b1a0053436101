/*
 * Opens a face-to-face class room on top of VideoLiveActivity. start() puts only the channel id
 * into the intent. Right after the base creates the engine, it is switched to the communication
 * profile. Joining uses the inherited token, channel id and uid.
 */
package com.pririren.tianyuweishi.ui.course.meetinglive;

import android.content.Context;
import android.content.Intent;

import com.pririren.tianyuweishi.ui.course.videolive.VideoLiveActivity;

import io.agora.rtc.RtcEngine;

/**
 * The face-to-face (meeting) class room: an Agora communication channel with no chat room.
 */
public class MeetLiveRoomActivity extends VideoLiveActivity {

    /**
     * @param agoraChannelId the Agora channel to join
     */
    public static void start(Context ctx, String agoraChannelId) {
        Intent intent = new Intent(ctx, MeetLiveRoomActivity.class);
        intent.putExtra("agora_id", agoraChannelId);
        ctx.startActivity(intent);
    }

    /**
     * A meeting has no chat room, so only the video engine is set up.
     */
    @Override
    protected void initView_Bindings() {
        initializeAgoraEngine();
    }

    @Override
    protected void initializeAgoraEngine() {
        super.initializeAgoraEngine();
        // If the base did not create the engine, mRtcEngine stays null and the profile step is
        // skipped instead of throwing.
        if (mRtcEngine != null) {
            mRtcEngine.setChannelProfile(0); //通信
        }
    }

    @Override
    protected void joinChannel() {
        mRtcEngine.joinChannel(getUserToken(), getChannelId(), "", getUserUID());
        showToast("开始进入频道");
    }

    @Override
    protected void onDestroyed() {
        // Static call that frees the Agora engine when the room closes.
        RtcEngine.destroy();
    }
}
