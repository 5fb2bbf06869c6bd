package max;

import android.content.Context;
import android.content.Intent;
import android.provider.ContactsContract;
import com.cysadex.call.frontend.InAudioCallActivity;
import java.util.Collections;

/**
 * What the in-call overlay's bar rows do. A row whose state is disabled announces why instead.
 * The call features (chat, meeting, transfer, CRM) are on the in-call screen, so those rows
 * collapse the bar and bring that screen up; open app starts the app, contacts the phone book.
 */
final class OverlayActions {

    private OverlayActions() {
    }

    /** Runs a row's action: logs and tracks the click, then (when enabled) collapses and starts target. */
    static UnitValue run(final InCallOverlay overlay, InCallOverlay.ActionRow row, String name, final Intent target) {
        InCallOverlay.LOG.info("Clicked '" + name + "' button");
        if (row != null && !row.enabledState.enabled) {
            row.announceState();
            return UnitValue.INSTANCE;
        }
        overlay.getDisplayPrefs().analytics.track("User - Call - Overlay", Collections.singletonMap("Action", name));
        overlay.collapse(() -> {
            target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            overlay.context.startActivity(target);
            return UnitValue.INSTANCE;
        });
        return UnitValue.INSTANCE;
    }

    static Intent callScreen(Context context) {
        return new Intent(context, InAudioCallActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
    }

    static Intent app(Context context) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return launch != null ? launch : callScreen(context);
    }

    static Intent contacts() {
        return new Intent(Intent.ACTION_VIEW, ContactsContract.Contacts.CONTENT_URI);
    }
}
