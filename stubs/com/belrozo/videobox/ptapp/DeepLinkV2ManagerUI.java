// Stand-in for the meeting SDK's DeepLinkV2ManagerUI, which the host provides: keeps the deep-link listeners and reports make-link and decode results to them.
package com.belrozo.videobox.ptapp;

import java.util.ArrayList;
import java.util.List;

public class DeepLinkV2ManagerUI {
    public static abstract class DeepLinkV2ManagerUIListener {
        public void onMakeLinkCallback(String requestContext, String outGroupId, String outSessionId, int reqResult) {
        }
    }

    public interface IDeepLinkV2ManagerUIDecodeListener {
        void onDecodeCallback(String inputUrl, String resvCode, String groupId, String messageId, long messageTime, int result);
    }

    private static final DeepLinkV2ManagerUI INSTANCE = new DeepLinkV2ManagerUI();
    private final List<DeepLinkV2ManagerUIListener> listeners = new ArrayList<>();
    private final List<IDeepLinkV2ManagerUIDecodeListener> decodeListeners = new ArrayList<>();

    public static DeepLinkV2ManagerUI getInstance() {
        return INSTANCE;
    }

    public synchronized void addListener(DeepLinkV2ManagerUIListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeListener(DeepLinkV2ManagerUIListener listener) {
        listeners.remove(listener);
    }

    public synchronized void addDecodeListener(IDeepLinkV2ManagerUIDecodeListener listener) {
        if (listener != null && !decodeListeners.contains(listener)) {
            decodeListeners.add(listener);
        }
    }

    public synchronized void removeDecodeListener(IDeepLinkV2ManagerUIDecodeListener listener) {
        decodeListeners.remove(listener);
    }

    public void onMakeLink(String requestContext, String groupId, String link, int result) {
        List<DeepLinkV2ManagerUIListener> copy;
        synchronized (this) {
            copy = new ArrayList<>(listeners);
        }
        for (DeepLinkV2ManagerUIListener listener : copy) {
            listener.onMakeLinkCallback(requestContext, groupId, link, result);
        }
    }

    public void onDecode(String inputUrl, String resvCode, String groupId, String messageId, long messageTime, int result) {
        List<IDeepLinkV2ManagerUIDecodeListener> copy;
        synchronized (this) {
            copy = new ArrayList<>(decodeListeners);
        }
        for (IDeepLinkV2ManagerUIDecodeListener listener : copy) {
            listener.onDecodeCallback(inputUrl, resvCode, groupId, messageId, messageTime, result);
        }
    }
}
