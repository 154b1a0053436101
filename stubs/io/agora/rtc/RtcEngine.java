/*
 * Stand-in for the Agora RTC SDK (io.agora.rtc): only the members the app calls, written from its callers. Agora is
 * an outside video service; this is a plain stand-in for it: no audio or video is sent or received.
 */
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

/**
 * The video engine. Settings are kept and otherwise ignored; joinChannel reports onJoinChannelSuccess (channel and
 * uid as given) to the handler on the main thread after the current work, unless the channel is left or the engine
 * destroyed first. Methods return 0 (success).
 */
public class RtcEngine {

    private static RtcEngine instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final IRtcEngineEventHandler handler;
    private String channel;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler)
            throws Exception {
        destroy();
        instance = new RtcEngine(handler);
        return instance;
    }

    public static synchronized void destroy() {
        if (instance != null) {
            instance.channel = null;
            instance.main.removeCallbacksAndMessages(null);
            instance = null;
        }
    }

    /** A plain SurfaceView to draw a user's video in. */
    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public int setChannelProfile(int profile) {
        return 0;
    }

    public int setClientRole(int role) {
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        return 0;
    }

    public int enableVideo() {
        return 0;
    }

    public int disableVideo() {
        return 0;
    }

    public int disableAudio() {
        return 0;
    }

    public int setupLocalVideo(VideoCanvas local) {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas remote) {
        return 0;
    }

    public int startPreview() {
        return 0;
    }

    public int stopPreview() {
        return 0;
    }

    public int joinChannel(String token, final String channelName, String optionalInfo, final int optionalUid) {
        channel = channelName;
        // The join event is delivered on the main thread here, unlike the Agora SDK, whose event
        // callbacks arrive on its own worker thread.
        main.post(new Runnable() {
            @Override
            public void run() {
                if (channelName != null && channelName.equals(channel)) {
                    // optionalUid is reported as given, so 0 stays 0, where the Agora SDK picks a
                    // uid of its own when given 0.
                    handler.onJoinChannelSuccess(channelName, optionalUid, 0);
                }
            }
        });
        return 0;
    }

    public int leaveChannel() {
        channel = null;
        return 0;
    }
}
