// Stand-in for the meeting SDK's DeepLinkV2Manager, which the host provides (native): links are made and decoded by the host's servers, which are not here. It records the requests, answers linking as disabled, and reports each make-link and decode request through DeepLinkV2ManagerUI, after the caller has registered: for a link the host's servers know (putLink) with result 0, else as failed (result 1).
package com.belrozo.videobox.ptapp.mm;

import android.os.Handler;
import android.os.Looper;

import com.belrozo.videobox.ptapp.DeepLinkV2ManagerUI;

import java.util.ArrayList;
import java.util.List;

public class DeepLinkV2Manager {
    private static final int RESULT_FAILED = 1;
    private final List<String> requests = new ArrayList<>();

    public boolean isLinkingEnable(String sessionId, String messageId, long serverTime) {
        return false;
    }

    public boolean isZoomLink(String link) {
        return false;
    }

    /** Link -> {group id, message id ("" for the channel itself), message time}, as the host's servers know them. */
    private final java.util.Map<String, Object[]> links = new java.util.LinkedHashMap<>();

    /** The host's servers know this link to a channel (messageId "") or to one of its messages. */
    public synchronized void putLink(String link, String groupId, String messageId, long messageTime) {
        links.put(link, new Object[] {groupId, messageId == null ? "" : messageId, messageTime});
    }

    public synchronized String makeLink(String sessionId, String messageId, long messageTime) {
        String requestContext = "make:" + sessionId + "/" + messageId + "@" + messageTime;
        requests.add(requestContext);
        String made = null;
        for (java.util.Map.Entry<String, Object[]> entry : links.entrySet()) {
            Object[] target = entry.getValue();
            if (target[0].equals(sessionId) && target[1].equals(messageId == null ? "" : messageId)) {
                made = entry.getKey();
            }
        }
        final String link = made;
        // A message link names its group; a channel link does not.
        final String groupId = link == null || "".equals(links.get(link)[1]) ? null : sessionId;
        new Handler(Looper.getMainLooper()).post(
                () -> DeepLinkV2ManagerUI.getInstance().onMakeLink(requestContext, groupId, link,
                        link == null ? RESULT_FAILED : 0));
        return requestContext;
    }

    public synchronized String decodeLink(String url) {
        requests.add("decode:" + url);
        final Object[] target = links.get(url);
        new Handler(Looper.getMainLooper()).post(
                () -> {
                    if (target == null) {
                        DeepLinkV2ManagerUI.getInstance().onDecode(url, "", null, null, 0, RESULT_FAILED);
                    } else {
                        DeepLinkV2ManagerUI.getInstance().onDecode(url, "", (String) target[0], (String) target[1], (Long) target[2], 0);
                    }
                });
        return url;
    }

    public synchronized List<String> getRequests() {
        return new ArrayList<>(requests);
    }
}
