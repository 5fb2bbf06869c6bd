package max;

import java.util.concurrent.ConcurrentHashMap;

/** The connections of the session, by id. */
public class ConnectionStore {

    public final ConcurrentHashMap<String, Object> connections = new ConcurrentHashMap<>();

    public void clear() {
        connections.clear();
    }
}
