package max;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.cysadex.cp.SonicNet_724.R;

/**
 * An overlay over other apps that shows one message (e.g. a call status) at the top of the screen
 * until the user dismisses it or the state says it is no longer shown. Its close button dismisses
 * it (ClickDispatcher case 22).
 */
public final class MessageOverlay extends BaseOverlay {
    public static final Logger2 LOG = new Logger2(MessageOverlay.class);

    /** Whether the overlay is shown, and the message it shows. */
    public static final class MessageOverlayState {
        public final boolean shown;
        public final String message;

        public MessageOverlayState(boolean shown, String message) {
            this.shown = shown;
            this.message = message;
        }

        @Override
        public String toString() {
            return "MessageOverlayState(shown=" + shown + ", message=" + message + ")";
        }
    }

    private final TextView messageView;

    public MessageOverlay(Context context) {
        super(context, R.layout.message_overlay, Gravity.TOP);
        messageView = (TextView) view.findViewById(R.id.messageOverlayText);
        view.findViewById(R.id.messageOverlayClose).setOnClickListener(new ClickDispatcher(this, 22));
    }

    public TextView getMessageView() {
        return messageView;
    }

    public void setMessage(CharSequence message) {
        handler.post(() -> messageView.setText(message));
    }

    public void showOverlay() {
        show();
    }

    public void hideOverlay() {
        hide();
    }
}
