/*
 * Stand-in for the Agora RTC SDK (io.agora.rtc): only the members the app calls, written from its callers. Agora is
 * an outside video service; this is a plain stand-in for it: no audio or video is sent or received.
 */
package io.agora.rtc.video;

import android.view.View;

/** Where a user's video is drawn: the view, the render mode and the user's uid. */
public class VideoCanvas {

    public View view;
    public int renderMode;
    public int uid;

    public VideoCanvas(View view, int renderMode, int uid) {
        this.view = view;
        this.renderMode = renderMode;
        this.uid = uid;
    }
}
