// Stand-in for the meeting SDK's MMChatInputFragment, which the host provides: the chat input box. It keeps the last input event observed.
package com.belrozo.videobox.fragment;

import androidx.fragment.app.Fragment;

import us.zoom.proguard.ChatInputEvent;

public class MMChatInputFragment extends Fragment {
    private ChatInputEvent lastEvent;

    public static void onChatInputEvent(MMChatInputFragment fragment, ChatInputEvent event) {
        fragment.lastEvent = event;
    }

    public ChatInputEvent getLastEvent() {
        return lastEvent;
    }
}
