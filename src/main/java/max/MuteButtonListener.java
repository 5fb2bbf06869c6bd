package max;

import android.view.View;

/** The in-call mute button: hands the click to the call screen (BaseCallActivity.onMuteClicked). */
public final class MuteButtonListener implements View.OnClickListener {

    public final InCallButtonController controller;
    public final int kind;

    public MuteButtonListener(InCallButtonController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        controller.activity.onMuteClicked(view);
    }
}
