// Stand-in for the meeting SDK's module message dispatcher, which the host provides: hands each message to the registered receivers and keeps the last ones sent.
package us.zoom.proguard;

import java.util.ArrayList;
import java.util.List;

public class MsgDispatcher {
    public interface Receiver {
        void onMessage(ExternalMsg<?> msg);
    }

    private static final MsgDispatcher INSTANCE = new MsgDispatcher();
    private static final int KEEP = 50;
    private final List<Receiver> receivers = new ArrayList<>();
    private final List<ExternalMsg<?>> sent = new ArrayList<>();

    public static MsgDispatcher a() {
        return INSTANCE;
    }

    public synchronized void addReceiver(Receiver receiver) {
        if (receiver != null && !receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    public synchronized void removeReceiver(Receiver receiver) {
        receivers.remove(receiver);
    }

    public void a(ExternalMsg<?> msg) {
        List<Receiver> copy;
        synchronized (this) {
            sent.add(msg);
            if (sent.size() > KEEP) {
                sent.remove(0);
            }
            copy = new ArrayList<>(receivers);
        }
        for (Receiver receiver : copy) {
            receiver.onMessage(msg);
        }
    }

    public synchronized List<ExternalMsg<?>> getSentMessages() {
        return new ArrayList<>(sent);
    }
}
