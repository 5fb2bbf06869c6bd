package max;

/**
 * Where call jumps go: the SIP URI of the carrier's call jump service, provisioned into the
 * settings under KEY (never built in code). Null until provisioned.
 */
public class CallJumpTargetProvider {

    public static final String KEY = "call_jump_target";

    public String getTarget() {
        String target = AppPrefs.INSTANCE.getString(KEY, "", false);
        return target == null || target.isEmpty() ? null : target;
    }

    public void setTarget(String target) {
        AppPrefs.INSTANCE.putString(KEY, target, false);
    }

    /** The click-to-dial call in progress, null when none. */
    public volatile ActiveCall activeCall;
}
