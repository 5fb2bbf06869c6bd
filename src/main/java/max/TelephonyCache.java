package max;

/** Telephony details cached for the session. */
public interface TelephonyCache {
    void clear();
}
