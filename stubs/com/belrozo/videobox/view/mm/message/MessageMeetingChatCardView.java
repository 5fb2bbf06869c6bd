// Stand-in for the meeting SDK's MessageMeetingChatCardView, which the host provides: a meeting card in a chat. c() is its click handler: it records the last view clicked.
package com.belrozo.videobox.view.mm.message;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class MessageMeetingChatCardView extends LinearLayout {
    public View lastClicked;

    public MessageMeetingChatCardView(Context context) {
        super(context);
    }

    public static void c(MessageMeetingChatCardView target, View view) {
        target.lastClicked = view;
    }
}
