// Stand-in for the meeting SDK's ThreadDataProvider, which the host provides: keeps the messages it holds by session and id; a thread-data request for a message it lacks answers through ThreadDataUI with the request's id.
package com.belrozo.videobox.ptapp;

import android.os.Handler;
import android.os.Looper;

import com.belrozo.videobox.ptapp.mm.ZoomMessage;

import java.util.HashMap;
import java.util.Map;

public class ThreadDataProvider {
    private final Map<String, ZoomMessage> messages = new HashMap<>();
    private int nextRequest = 1;

    private static String key(String sessionId, String messageId) {
        return sessionId + "/" + messageId;
    }

    public synchronized void putMessage(String sessionId, ZoomMessage message) {
        messages.put(key(sessionId, message.getMessageID()), message);
    }

    public synchronized ZoomMessage getMessagePtr(String sessionId, String messageId) {
        return messages.get(key(sessionId, messageId));
    }

    public IMProtos.ThreadDataResult getThreadData(String sessionId, int count, String messageId, long messageTime, int direction) {
        String reqId;
        synchronized (this) {
            reqId = "thread-" + nextRequest++;
        }
        IMProtos.ThreadDataResult result = new IMProtos.ThreadDataResult(reqId);
        new Handler(Looper.getMainLooper()).post(() -> ThreadDataUI.getInstance().onGetThreadData(result));
        return result;
    }
}
