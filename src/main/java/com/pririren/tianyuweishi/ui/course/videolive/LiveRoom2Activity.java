/*
 * Opens a live class room. start() puts the channel id, the chat room id and the client role into
 * the intent. Once the base activity has created the engine, the role extra is applied to it.
 */
package com.pririren.tianyuweishi.ui.course.videolive;

import android.content.Context;
import android.content.Intent;

/**
 * The live class room: the Agora live channel of a schedule entry together with its chat room, as
 * set up by VideoLiveActivity, with the client role the caller asks for.
 */
public class LiveRoom2Activity extends VideoLiveActivity {

    /**
     * @param agoraChannelId the Agora channel to join
     * @param role           the Agora client role (2 = audience)
     * @param emchat_id      the chat room of the class
     */
    public static void start(Context ctx, String agoraChannelId, int role, String emchat_id) {
        Intent intent = new Intent(ctx, LiveRoom2Activity.class);
        intent.putExtra("agora_id", agoraChannelId);
        intent.putExtra("emchat_id", emchat_id);
        intent.putExtra("role", role);
        ctx.startActivity(intent);
    }

    @Override
    protected void initializeAgoraEngine() {
        super.initializeAgoraEngine();
        if (mRtcEngine != null) {
            // Read back from the intent; when the starter put no "role" extra, the room joins as
            // audience (2).
            mRtcEngine.setClientRole(getIntent().getIntExtra("role", 2));
        }
    }
}
