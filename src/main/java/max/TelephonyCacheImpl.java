package max;

import java.util.HashMap;
import java.util.Map;

/** The telephony details cached for the session, by key. */
public class TelephonyCacheImpl implements TelephonyCache {

    public final Map<String, Object> values = new HashMap<>();

    @Override
    public synchronized void clear() {
        values.clear();
    }
}
