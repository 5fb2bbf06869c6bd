package max;

import android.view.View;

/** The in-call speaker button: hands the click to the call screen (BaseCallActivity.onSpeakerClicked). */
public final class SpeakerButtonListener implements View.OnClickListener {

    public final InCallButtonController controller;
    public final int kind;

    public SpeakerButtonListener(InCallButtonController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        controller.activity.onSpeakerClicked(view);
    }
}
