package max;

import com.cysadex.cp.SonicNet_724.R;
import kotlin.jvm.functions.Function1;

/**
 * Whether an overlay row can be used now, and if not, the message (string resource) a tap on it
 * shows for that row's kind.
 */
public enum EnabledState {
    ENABLED(true, kind -> 0),
    /** Two calls are up (a merged or held call): chat and CRM work on one caller only. */
    DISABLED_TWO_CALLS(false, kind -> kind == RowKind.Crm.INSTANCE
            ? R.string.overlay_error_crm_not_available_in_two_calls
            : R.string.overlay_error_chat_not_available_in_two_calls),
    /** The caller has no number to act on. */
    DISABLED_NO_NUMBER(false, kind -> kind == RowKind.Crm.INSTANCE
            ? R.string.overlay_error_crm_not_available_with_no_number
            : R.string.overlay_error_chat_not_available_with_no_number),
    /** Not signed in to chat. */
    DISABLED_NOT_SIGNED_IN(false, kind -> R.string.overlay_error_chat_not_signed_in_to_chat);

    public final boolean enabled;
    public final Function1<RowKind, Integer> messageFor;

    EnabledState(boolean enabled, Function1<RowKind, Integer> messageFor) {
        this.enabled = enabled;
        this.messageFor = messageFor;
    }
}
