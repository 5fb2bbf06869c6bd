package max;

import android.view.View;

/** The in-call chat button: opens a chat with the caller (BaseCallActivity.onImClicked). */
public final class ImButtonListener implements View.OnClickListener {

    public final InCallButtonController controller;
    public final int kind;

    public ImButtonListener(InCallButtonController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        controller.activity.onImClicked();
    }
}
