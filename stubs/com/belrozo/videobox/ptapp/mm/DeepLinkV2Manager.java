// Stand-in for the meeting SDK's DeepLinkV2Manager, which the host provides (native): links are made and decoded by the host's servers, which are not here. It records the requests, answers linking as disabled, and reports every make-link and decode request through DeepLinkV2ManagerUI as failed (result 1), after the caller has registered.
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

    public synchronized String makeLink(String sessionId, String messageId, long messageTime) {
        String requestContext = "make:" + sessionId + "/" + messageId + "@" + messageTime;
        requests.add(requestContext);
        new Handler(Looper.getMainLooper()).post(
                () -> DeepLinkV2ManagerUI.getInstance().onMakeLink(requestContext, null, null, RESULT_FAILED));
        return requestContext;
    }

    public synchronized String decodeLink(String url) {
        requests.add("decode:" + url);
        new Handler(Looper.getMainLooper()).post(
                () -> DeepLinkV2ManagerUI.getInstance().onDecode(url, "", null, null, 0, RESULT_FAILED));
        return url;
    }

    public synchronized List<String> getRequests() {
        return new ArrayList<>(requests);
    }
}
