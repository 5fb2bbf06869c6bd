// Stand-in for the meeting SDK's ZMImageButton, which the host provides: a plain image button.
package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

public class ZMImageButton extends AppCompatImageButton {
    public ZMImageButton(Context context) {
        super(context);
    }

    public ZMImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
