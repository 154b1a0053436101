/*
 * Stand-in for the EaseUI chat kit (com.hyphenate.easeui): only the members the app calls, written from its callers.
 * It belongs to the Hyphenate chat service; this is a plain stand-in for it.
 */
package com.hyphenate.easeui;

import com.hyphenate.chat.EMMessage;

public class EaseUI {

    private static final EaseUI INSTANCE = new EaseUI();

    private EaseSettingsProvider settingsProvider;

    private EaseUI() {
    }

    public static EaseUI getInstance() {
        return INSTANCE;
    }

    /** Sets the app-wide answers to "may this message vibrate / sound / notify" and "is the speaker on". */
    public void setSettingsProvider(EaseSettingsProvider provider) {
        this.settingsProvider = provider;
    }

    public EaseSettingsProvider getSettingsProvider() {
        return settingsProvider;
    }

    public interface EaseSettingsProvider {
        boolean isMsgNotifyAllowed(EMMessage message);

        boolean isMsgSoundAllowed(EMMessage message);

        boolean isMsgVibrateAllowed(EMMessage message);

        boolean isSpeakerOpened();
    }
}
