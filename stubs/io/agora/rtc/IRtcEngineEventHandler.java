/*
 * Stand-in for the Agora RTC SDK (io.agora.rtc): only the members the app calls, written from its callers. Agora is
 * an outside video service; this is a plain stand-in for it: no audio or video is sent or received.
 */
package io.agora.rtc;

/** Engine events; every callback does nothing unless overridden. */
public abstract class IRtcEngineEventHandler {

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }
}
