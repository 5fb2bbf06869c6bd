// Stand-in for the meeting SDK's CommandEditText, which the host provides: an edit text for chat commands; c is its command-input callback holder.
package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class CommandEditText extends AppCompatEditText {
    public static class c {
    }

    public CommandEditText(Context context) {
        super(context);
    }

    public CommandEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
