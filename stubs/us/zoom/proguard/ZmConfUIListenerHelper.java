// Stand-in for the meeting SDK's ZmConfUIListenerHelper, which the host provides: keeps which handlers listen to which command kinds in a UI session, and hands each command to them.
package us.zoom.proguard;

import com.belrozo.videobox.conference.context.ZmUISessionType;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ZmConfUIListenerHelper {
    private static final Map<ZmWeakConfUIHandler<?>, Set<ZmConfUICmdType>> HANDLERS = new LinkedHashMap<>();

    public static synchronized void addListener(Object owner, ZmUISessionType session, ZmWeakConfUIHandler<?> handler, Set<ZmConfUICmdType> types) {
        HANDLERS.put(handler, new HashSet<>(types));
    }

    public static synchronized void removeListener(Object owner, ZmUISessionType session, ZmWeakConfUIHandler<?> handler, Set<ZmConfUICmdType> types) {
        HANDLERS.remove(handler);
    }

    /** Hands the command to every handler listening to its kind; true if one handled it. */
    public static <T> boolean dispatch(ZmConfUICmd<T> cmd) {
        List<ZmWeakConfUIHandler<?>> targets = new ArrayList<>();
        synchronized (ZmConfUIListenerHelper.class) {
            for (Map.Entry<ZmWeakConfUIHandler<?>, Set<ZmConfUICmdType>> entry : HANDLERS.entrySet()) {
                if (entry.getValue().contains(cmd.getCmdInfo().getType())) {
                    targets.add(entry.getKey());
                }
            }
        }
        boolean handled = false;
        for (ZmWeakConfUIHandler<?> handler : targets) {
            handled |= handler.handleUICommand(cmd);
        }
        return handled;
    }
}
