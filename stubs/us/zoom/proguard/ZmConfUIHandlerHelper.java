// Stand-in for the meeting SDK's ZmConfUIHandlerHelper, which the host provides: keeps which external handlers listen to which command kinds, and hands each command to them.
package us.zoom.proguard;

import com.belrozo.videobox.conference.context.ZmUISessionType;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ZmConfUIHandlerHelper {
    private static final Map<ZmWeakConfUIExternalHandler<?>, Set<ZmConfUICmdType>> HANDLERS = new LinkedHashMap<>();

    public static synchronized void addConfUIExternalHandler(Object owner, ZmUISessionType session, ZmWeakConfUIExternalHandler<?> handler, Set<ZmConfUICmdType> types) {
        HANDLERS.put(handler, new HashSet<>(types));
    }

    public static synchronized void removeConfUIExternalHandler(Object owner, ZmUISessionType session, ZmWeakConfUIExternalHandler<?> handler, Set<ZmConfUICmdType> types) {
        HANDLERS.remove(handler);
    }

    public static <T> boolean dispatch(ZmConfUICommand<T> command) {
        List<ZmWeakConfUIExternalHandler<?>> targets = new ArrayList<>();
        synchronized (ZmConfUIHandlerHelper.class) {
            for (Map.Entry<ZmWeakConfUIExternalHandler<?>, Set<ZmConfUICmdType>> entry : HANDLERS.entrySet()) {
                if (entry.getValue().contains(command.getMessage().getCmdType())) {
                    targets.add(entry.getKey());
                }
            }
        }
        boolean handled = false;
        for (ZmWeakConfUIExternalHandler<?> handler : targets) {
            handled |= handler.handleUICommand(command);
        }
        return handled;
    }
}
