package max;

import java.util.ArrayList;
import java.util.List;

/** The calls of this session kept in memory, and whether the SIP side is registering. */
public class CallHistory {

    public final List<Object> calls = new ArrayList<>();

    public boolean registering;

    public synchronized void clear() {
        calls.clear();
    }
}
