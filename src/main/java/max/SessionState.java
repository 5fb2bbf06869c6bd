package max;

import java.util.ArrayList;
import java.util.List;

/** The platform session of the signed-in user: whether it is active, and its entries. */
public class SessionState {

    public volatile boolean active;

    public final List<Object> entries = new ArrayList<>();
}
