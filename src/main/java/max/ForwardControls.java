package max;

import android.view.View;

/** A set of playback controls on the forward-voicemail screen whose speaker view shows the speaker state. */
public final class ForwardControls {
    public final View speakerView;

    public ForwardControls(View speakerView) {
        this.speakerView = speakerView;
    }
}
